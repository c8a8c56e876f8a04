/*
 * Runs the app the way a user starts it. It starts StubServer, launches the activity that the
 * manifest marks as launcher, and waits until rvAppList shows rows from the server's answer. It
 * then prints the text of every TextView on screen and saves the whole window as target/home.png.
 */
package videos.lyrical.ly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): launches the manifest's launcher activity in Robolectric, the app's host,
 * with the stand-in server up, prints the texts on the screen and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is read from the package manager instead of being named, so this run
        // follows the manifest's entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, resume and visible, so the window is attached and measured
        // before it is drawn.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rvAppList);
        // Rows appear only after Volley's answer is posted to the main looper, which Poll keeps
        // running.
        Poll.until(() -> list.getChildCount() > 0);
        View screen = home.getWindow().getDecorView();
        printTexts(screen);
        // NATIVE graphics mode makes draw() produce real pixels; the size comes from the layout
        // that setup() performed.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
        server.stop(0);
    }

    /**
     * Walks the view tree depth first. TextView subclasses such as Button are printed too, and
     * leaf views of other kinds are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
