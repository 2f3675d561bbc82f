package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Stand-in for Tika's ExternalParser lambda that feeds a process its input. */
public final class ExternalParser {
    public static void b(Process process, InputStream in) {
        try {
            in.transferTo(process.getOutputStream());
            process.getOutputStream().flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
