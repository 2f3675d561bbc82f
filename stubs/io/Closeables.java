package io;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's closeFinally; hands on to kotlin-stdlib. */
public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
