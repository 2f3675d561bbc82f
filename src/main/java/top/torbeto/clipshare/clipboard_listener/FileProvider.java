/*
 * A ContentProvider that serves files by turning a content URI's path segments into a filesystem
 * path and opening it as a ParcelFileDescriptor. Only openFile does real work; insert, query,
 * delete and update just check that the uri is non-null and return null or 0.
 */
package top.torbeto.clipshare.clipboard_listener;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public final class FileProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The same MIME type is reported for every uri, whatever file it names.
        return "image/*";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor parcelFileDescriptor;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Map the mode string to ParcelFileDescriptor open flags
        int flags = 0;
        // Each mode letter adds a flag independently, so "r" gives read-only, "w" write-only, and
        // "rw" ORs both bits, which together equal MODE_READ_WRITE; "+" adds append.
        if (StringsKt.contains(mode, "w", false)) {
            flags = ParcelFileDescriptor.MODE_WRITE_ONLY;
        }
        if (StringsKt.contains(mode, "r", false)) {
            flags |= ParcelFileDescriptor.MODE_READ_ONLY;
        }
        if (StringsKt.contains(mode, "+", false)) {
            flags |= ParcelFileDescriptor.MODE_APPEND;
        }
        // The uri path segments form the file path
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // Segments are joined with "/" and no prefix, and a limit of -1 means nothing is
        // truncated; segments data and x.png become "data/x.png", with no leading slash.
        String path = CollectionsKt.joinToString(pathSegments, "/", "", "", -1, "...", null);
        Log.d("fileProvider", path);
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(path), flags);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("fileProvider", "can not open");
            // After logging, the exception is rethrown so the caller still gets the failure.
            throw e;
        }
        return parcelFileDescriptor;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }
}
