package top.torbeto.clipshare;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app under Robolectric (see AppLaunch) outside the test suite; exit code 0 on success. */
public final class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLaunch.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getMessage() + "\n" + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
