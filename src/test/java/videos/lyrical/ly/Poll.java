/*
 * Waits for a condition for at most 500 rounds, about 5 seconds of real time. Each round sleeps 10
 * ms and then advances the paused main looper by 10 ms, and the test fails if the condition is
 * still false at the end.
 */
package videos.lyrical.ly;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until Volley's answer has reached the screen. */
final class Poll {

    static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                // The sleep gives Volley's worker threads real time to run; idleFor only moves the
                // looper's clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
