package org.acra;

/** Stand-in for ACRA's ErrorReporter. */
public interface ErrorReporter {
}
