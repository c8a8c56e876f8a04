/*
 * Tests MeraCollectorActivity and MeraVideoloadActivity. The song list should load from the "url"
 * extra, row colours should cycle through R.array.rainbow, and a tap should open the player with
 * that song's videourl. Pausing should remove the posted ad runnable, and going offline should
 * show a toast and an empty list. The player should start with the URL it was given.
 */
package videos.lyrical.ly;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;

import videos.lyrical.ly.Activity.MeraCollectorActivity;
import videos.lyrical.ly.Activity.MeraVideoloadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    /**
     * The same address that MeraHomepage_Activity passes; the request reaches StubServer through
     * the HTTP proxy that the server sets.
     */
    private static final String SONGS = "http://apps.example/localat/songs.json";
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Keeps the controller so a test can drive later lifecycle steps, such as pause, after setup()
     * has run create, start, resume and visible.
     */
    private ActivityController<MeraCollectorActivity> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeraCollectorActivity.class).putExtra("url", SONGS);
        return Robolectric.buildActivity(MeraCollectorActivity.class, intent).setup();
    }

    private MeraCollectorActivity open() {
        return build().get();
    }

    @Test
    public void listsSongsAndOpensTappedOne() {
        MeraCollectorActivity songs = open();
        RecyclerView list = (RecyclerView) songs.findViewById(R.id.recyclerview);
        Poll.until(() -> list.getChildCount() > 0);
        assertEquals("Morning Sun", ((TextView) list.getChildAt(0).findViewById(R.id.txt_description)).getText().toString());

        // Row 8 is past the 7 rainbow colours, which repeat.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // Binding position 8 directly reaches a row that is off screen without scrolling; 8 % 7 =
        // 1, so the card should have rainbow[1].
        list.getAdapter().bindViewHolder(row, 8);
        int[] rainbow = songs.getResources().getIntArray(R.array.rainbow);
        assertEquals(rainbow[1], ((ColorDrawable) row.itemView.findViewById(R.id.cardview).getBackground()).getColor());
        assertEquals("Golden Hour", ((TextView) row.itemView.findViewById(R.id.txt_description)).getText().toString());

        // The click goes to the row just bound, so the started intent should carry the videourl
        // for position 8.
        row.itemView.performClick();
        Intent video = shadowOf(songs).getNextStartedActivity();
        assertEquals(MeraVideoloadActivity.class.getName(), video.getComponent().getClassName());
        // "videourl" is the key that MeraVideoloadActivity reads.
        assertEquals("http://apps.example/videos/9.mp4", video.getStringExtra("videourl"));
    }

    @Test
    public void leavingCancelsTheTimedAd() throws ReflectiveOperationException {
        ActivityController<MeraCollectorActivity> controller = build();
        // handler and runnable are private fields read by reflection, so these strings must match
        // the field names.
        Handler handler = (Handler) field(controller.get(), "handler");
        Runnable showAd = (Runnable) field(controller.get(), "runnable");
        // By the time setup() returns, the ad runnable is already posted.
        assertTrue(handler.hasCallbacks(showAd));
        // Pausing must remove it, so that no ad appears after the user has left.
        controller.pause();
        assertFalse(handler.hasCallbacks(showAd));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the class itself, not at its superclasses, so the fields
        // must be declared on MeraCollectorActivity.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void offlineAsksForConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MeraCollectorActivity songs = open();
        assertEquals("Please check the internet connectivity", ShadowToast.getTextOfLatestToast());
        // The adapter is still set, but it holds zero items.
        assertEquals(0, ((RecyclerView) songs.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void videoScreenPlaysGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeraVideoloadActivity.class).putExtra("videourl", "http://apps.example/videos/3.mp4");
        MeraVideoloadActivity player = Robolectric.buildActivity(MeraVideoloadActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoview));
        assertEquals("http://apps.example/videos/3.mp4", video.getVideoURIString());
        // START is the shadow's record that start() was called; no media is actually decoded.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
