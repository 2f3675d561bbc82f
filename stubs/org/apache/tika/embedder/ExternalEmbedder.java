package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Tika's ExternalEmbedder stream-copy lambda (tika-core lacks this name). */
public final class ExternalEmbedder {
    public static void a(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            System.err.println("ERROR: " + e.getMessage());
        }
    }
}
