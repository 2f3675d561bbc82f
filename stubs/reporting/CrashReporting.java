package reporting;

/** Stand-in for ACRA's entry point: its error reporter. */
public final class CrashReporting {
    public static org.acra.ErrorReporter errorReporter;
}
