package top.torbeto.clipshare.clipboard_listener;

import E3.i_2;

import P3.h_2;

import X3.k;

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
        h_2.e(uri, "uri");
        return "image/*";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        h_2.e(uri, "uri");
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        h_2.e(uri, "uri");
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        h_2.e(uri, "uri");
        return 0;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor parcelFileDescriptor;
        h_2.e(uri, "uri");
        h_2.e(mode, "mode");
        // Map the mode string to ParcelFileDescriptor open flags
        int flags = 0;
        if (k.H(mode, "w")) {
            flags = 536870912;
        }
        if (k.H(mode, "r")) {
            flags |= 268435456;
        }
        if (k.H(mode, "+")) {
            flags |= 33554432;
        }
        // The uri path segments form the file path
        List<String> pathSegments = uri.getPathSegments();
        h_2.d(pathSegments, "getPathSegments(...)");
        String path = i_2.J(pathSegments, "/", null, null, null, 62);
        Log.d("fileProvider", path);
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(path), flags);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("fileProvider", "can not open");
            throw e;
        }
        return parcelFileDescriptor;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        h_2.e(uri, "uri");
        return null;
    }
}
