/*
 * Robolectric tests against the local YouTube stub. They cover the full run through both channel
 * screens, a server that cannot be reached, and items that lack fields being dropped from the
 * list.
 */
package com.ellenex.ellenex_banai_ghar_bethe;

import static com.ellenex.ellenex_banai_ghar_bethe.Start.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    static final String DATA = "stubs/youtube/data", LO = "UUMW_-C49t8ZioNMQNQsyZug.jsonl";

    @Test
    public void eachLogoShowsAndOpensItsChannelsListUnderTheBanner() throws Exception {
        // Expected text: the colour of each logo's top-left pixel, then for each screen its short
        // class name, rows, banner view and latest toast text. Null means no toast was shown.
        assertEquals("mylogo ffc62828, lologo ff1565c0\n.MainActivity:\nMy 1 | First my video | ffe91e63\n"
                + "banner: AdView\nToast: null\n.pakka_local:\n"
                + "Lo 1 | First lo video | ff4caf50\nLo 2 | Second lo video | ff3f51b5\n"
                + "Lo 3 | Third lo video | ff795548\nbanner: AdView\nToast: null\n", run(DATA));
    }

    @Test
    public void unreachableServerShowsTheErrorInAToast() throws Exception {
        // Stopping the stub right after it starts leaves its port and URL hooks in place but
        // refuses connections, so the screen's request fails and the error text appears in a
        // toast.
        serve(DATA).stop(0);
        assertEquals("banner: AdView\nToast: java.net.ConnectException: Connection refused\n",
                show(Robolectric.setupActivity(pakka_local.class)));
    }

    @Test
    public void itemWithoutResourceIdOrThumbnailIsSkipped() throws Exception {
        Path data = Files.createTempDirectory("data");
        List<String> lo = Files.readAllLines(Paths.get(DATA, LO));
        // Two malformed items are placed between the first two real lines, so only the two real
        // videos should become rows.
        Files.write(data.resolve(LO), List.of(lo.get(0), "{\"snippet\":{}}",
                "{\"snippet\":{\"resourceId\":{},\"thumbnails\":{}}}", lo.get(1)));
        serve(data.toString());
        pakka_local activity = Robolectric.setupActivity(pakka_local.class);
        show(activity);
        assertEquals(2, activity.listView.getCount());
    }
}
