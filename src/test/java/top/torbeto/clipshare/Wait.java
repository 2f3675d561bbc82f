/*
 * Repeatedly idles the main looper and checks the condition, sleeping 10 ms between tries, and
 * fails with an AssertionError once about five seconds have passed.
 */
package top.torbeto.clipshare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Pumps the main looper until a condition holds, for work that runs on other threads. */
public final class Wait {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
