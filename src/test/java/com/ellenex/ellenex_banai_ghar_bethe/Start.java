/*
 * Drives the app under Robolectric against the local YouTube stub and renders what the screens
 * show as text. run opens the chooser, waits until both logos have loaded, then clicks each logo
 * and renders the list screen it starts through show and rows. serve must come before any screen
 * opens, because the stub sets the port property and URL hooks that the app's requests go through.
 */
package com.ellenex.ellenex_banai_ghar_bethe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import youtube.YouTubeStub;

// The README's start; the tests share its host's part.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The data folder can be overridden with -Ddata.
        System.out.print(run(System.getProperty("data", "stubs/youtube/data")));
    }

    static String run(String data) throws Exception {
        serve(data);
        choose_channel chooser = Robolectric.setupActivity(choose_channel.class);
        View my = chooser.findViewById(R.id.mylogo), lo = chooser.findViewById(R.id.lologo);
        idle(() -> !(image(my) + image(lo)).contains("none"));
        String text = "mylogo " + image(my) + ", lologo " + image(lo) + "\n";
        for (View logo : new View[] {my, lo}) {
            // Clearing toasts here means the toast reported for each screen is that screen's own.
            ShadowToast.reset();
            logo.performClick();
            // The click only records the intent; the target screen is then built with that same
            // intent, so its extras reach the screen.
            var intent = shadowOf(chooser).getNextStartedActivity();
            text += intent.getComponent().getShortClassName() + ":\n" + show(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(pakka_local.class), intent).setup().get());
        }
        return text;
    }

    static HttpServer serve(String data) throws Exception {
        return YouTubeStub.serve(Paths.get(data), RuntimeEnvironment.getApplication());
    }

    // Volley and Picasso deliver on the main looper; Picasso's images as the clock moves.
    static void idle(BooleanSupplier done) throws Exception {
        // At most 200 rounds, each sleeping 20 ms of real time and advancing the looper by 100 ms,
        // so about 4 s real time and 20 s looper time. A timeout does not fail; the caller's
        // assertion then shows what had arrived.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String image(View view) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view).getDrawable();
        // The top-left pixel as unpadded ARGB hex, for example ffc62828, or "none" while nothing
        // has been drawn.
        return drawable == null ? "none" : Integer.toHexString(drawable.getBitmap().getPixel(0, 0));
    }

    // A list screen once its answer is in: title | description | thumbnail, a row a line.
    static String show(pakka_local screen) throws Exception {
        ListView list = screen.listView;
        // The screen is done once a toast appears, or once it has items and either has no adapter
        // yet or its drawn rows all have thumbnails.
        idle(() -> ShadowToast.getLatestToast() != null || !screen.videoDetailsArrayList.isEmpty()
                && (list.getAdapter() == null || list.getChildCount() > 0 && !rows(list).contains("none")));
        ViewGroup banner = screen.findViewById(R.id.banner_container2);
        // Only the banner container's first child is named; in these tests that is the stubbed
        // AdView.
        return rows(list) + "banner: " + banner.getChildAt(0).getClass().getSimpleName()
                + "\nToast: " + ShadowToast.getTextOfLatestToast() + "\n";
    }

    static String rows(ListView list) {
        String rows = "";
        // Counts only rows currently laid out as children, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows += ((TextView) row.findViewById(R.id.title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.description)).getText() + " | "
                    + image(row.findViewById(R.id.thumbnail)) + "\n";
        }
        return rows;
    }
}
