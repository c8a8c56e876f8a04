/*
 * Drives VideoProgressView with a 10000 ms a_2 player. It changes the player's position and
 * publishes k, c and i events on the player's EventBus, then checks the ProgressBar after each
 * step. After view.b(player), a later position change and k event must leave the bar unchanged.
 */
package videos.lyrical.ly;

import android.os.Looper;
import android.widget.ProgressBar;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.c.VideoProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoProgressViewTest {

    /**
     * 300 ms of looper time lets any updates the view has posted run before the check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void followsPlayerUntilDetached() {
        VideoProgressView view = new VideoProgressView(RuntimeEnvironment.getApplication());
        ProgressBar bar = (ProgressBar) view.getChildAt(0);
        a_2 player = new a_2(10000);
        view.a(player);
        player.setCurrentPositionInMillis(1000);
        player.getEventBus().publish(new k());
        idle();
        // Position 1000 of 10000 is expected to give progress 1250, not 1000.
        assertEquals(1250, bar.getProgress());

        player.getEventBus().publish(new c());
        idle();
        // After a c event the bar is expected to be back at 0.
        assertEquals(0, bar.getProgress());

        player.setCurrentPositionInMillis(2000);
        player.getEventBus().publish(new k());
        player.getEventBus().publish(new i());
        idle();
        // Both k and i are published before idling, so the check sees their combined effect: 2000.
        assertEquals(2000, bar.getProgress());

        view.b(player);
        player.setCurrentPositionInMillis(5000);
        player.getEventBus().publish(new k());
        idle();
        // The value is still 2000 even though position 5000 was published, so the view no longer
        // follows the player.
        assertEquals(2000, bar.getProgress());
    }
}
