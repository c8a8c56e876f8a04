/*
 * Tests MeraHomepage_Activity with StubServer. The list should show three apps, and Common should
 * receive the privacy and account links. A row tap, the songs button and the back key should each
 * start the right screen. Any broken or missing app list answer should reach OnAppListReceived as
 * null, and in that case the screen must stay open with no adapter.
 */
package videos.lyrical.ly;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import videos.lyrical.ly.Activity.MeraBackActivity;
import videos.lyrical.ly.Activity.MeraCollectorActivity;
import videos.lyrical.ly.Activity.MeraHomepage_Activity;
import videos.lyrical.ly.Model.AppList;
import videos.lyrical.ly.util.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HttpServer server;
    private String answer;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start();
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // this handler takes /test/26 ahead of StubServer's "/" handler. It returns whatever the
        // answer field holds when the request arrives, so each case can set the body before it
        // opens the screen.
        server.createContext("/test/26", exchange -> {
            byte[] body = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void listsAppsAndOpensSongsAndExit() {
        MeraHomepage_Activity home = Robolectric.setupActivity(MeraHomepage_Activity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rvAppList);
        // Three rows are expected from the file that StubServer serves for the default api_main.
        Poll.until(() -> list.getChildCount() == 3);
        assertEquals("Ringtone Maker", ((TextView) list.getChildAt(1).findViewById(R.id.txtname)).getText().toString());
        assertEquals("http://apps.example/privacy.html", Common.privacyPolicy);
        assertEquals("http://apps.example/account.html", Common.accountLink);

        // The tapped row's app link should come back as an ACTION_VIEW intent.
        list.getChildAt(1).performClick();
        Intent app = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("http://apps.example/apps/ringtone-maker", app.getDataString());

        home.findViewById(R.id.btnSongs).performClick();
        Intent songs = shadowOf(home).getNextStartedActivity();
        assertEquals(MeraCollectorActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("http://apps.example/localat/songs.json", songs.getStringExtra("url"));

        home.onBackPressed();
        assertEquals(MeraBackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** Every failure of the app list answer reaches the screen as null, and the screen stays up. */
    @Test
    public void badAnswersGiveNoList() {
        // The second entry lacks application_link and icon_link, so the whole answer should give
        // null, yet privacy_link "p" is still expected in Common.
        answer = "{\"privacy_link\": \"p\", \"ac_link\": \"a\", \"data\": [{\"application_name\": \"A\","
                + " \"application_link\": \"l\", \"icon_link\": \"i\"}, {\"application_name\": \"B\"}]}";
        assertNull(receivedFrom("http://apps.example/test"));
        assertEquals("p", Common.privacyPolicy);

        // With privacy_link missing, the result should be null even though data is an empty array.
        answer = "{\"ac_link\": \"a\", \"data\": []}";
        assertNull(receivedFrom("http://apps.example/test"));

        // No file matches this path, so StubServer answers 404, which should also give null.
        assertNull(receivedFrom("http://apps.example/missing"));
    }

    private ArrayList<AppList> receivedFrom(String apiMain) {
        // SecureEnvironment.getString returns this system property, so setting it before the
        // activity starts changes where the app list request goes.
        System.setProperty("api_main", apiMain);
        Recording home = Robolectric.setupActivity(Recording.class);
        // The test waits for the callback, not for rows, because a failed answer never adds rows.
        Poll.until(() -> home.answered);
        assertFalse(home.isFinishing());
        // No adapter means OnAppListReceived took its null branch.
        assertNull(((RecyclerView) home.findViewById(R.id.rvAppList)).getAdapter());
        return home.received;
    }

    /**
     * Records what the parser delivers and then lets the real callback run. The class is public
     * and static so Robolectric can create it with its no-argument constructor.
     */
    public static class Recording extends MeraHomepage_Activity {
        boolean answered;
        ArrayList<AppList> received;

        @Override
        public void OnAppListReceived(ArrayList<AppList> alAppList) {
            answered = true;
            received = alAppList;
            super.OnAppListReceived(alAppList);
        }
    }
}
