/*
 * Tests MeraBackActivity against StubServer's answers. The grid should fill with three apps, and a
 * tap should open the tapped app's link with ACTION_VIEW, or show a toast when no activity can
 * take the link. The yes button should close the screen, and the no button should reopen
 * MeraHomepage_Activity. With no network, both the grid and adslayout should be hidden.
 */
package videos.lyrical.ly;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import videos.lyrical.ly.Activity.MeraBackActivity;
import videos.lyrical.ly.Activity.MeraHomepage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        // A new server for each test also resets the proxy and api_main properties that the
        // activity's request depends on.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void listsAppsAndOpensThem() {
        MeraBackActivity exit = Robolectric.setupActivity(MeraBackActivity.class);
        GridView grid = (GridView) exit.findViewById(R.id.gvAppList);
        Poll.until(() -> grid.getAdapter().getCount() == 3);
        // getView builds the cell at position 1 directly, whether or not the grid has laid it out
        // yet.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Video Cutter", ((TextView) cell.findViewById(R.id.txtname)).getText().toString());

        // This calls the grid's item click listener with position 1 and id 1, as a tap would.
        grid.performItemClick(cell, 1, 1);
        Intent app = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("http://apps.example/apps/video-cutter", app.getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no installed activity resolves, so the same tap must now end in the activity's
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(cell, 1, 1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesClosesAndNoGoesHome() {
        MeraBackActivity exit = Robolectric.setupActivity(MeraBackActivity.class);
        // The back key alone must leave the screen open; only the yes button closes it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());

        // A new instance is needed because the first one is already finishing.
        exit = Robolectric.setupActivity(MeraBackActivity.class);
        exit.findViewById(R.id.no).performClick();
        assertEquals(MeraHomepage_Activity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineHidesGrid() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the activity sees when the device is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MeraBackActivity exit = Robolectric.setupActivity(MeraBackActivity.class);
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.gvAppList).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.adslayout).getVisibility());
    }
}
