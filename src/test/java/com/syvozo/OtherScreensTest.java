/*
 * Robolectric tests of home tiles whose screens mostly hand off elsewhere: the city list to store
 * pages, dining and beauty to sub-category lists, transit, deals and movies to nearby lists, and
 * maps and news to a web view. Three tests are table-driven: each array row holds a tile id
 * followed by the values expected for that tile, and the loop repeats the same steps for each row.
 */
package com.syvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.generaldbcalls.PortAndLandListView;
import com.syvozo.newdetail.Info_cusine1;

import org.junit.Test;

import java.util.Map;

public class OtherScreensTest extends Screens {
    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(android.R.id.list);
    }

    /**
     * Rows of these lists are plain TextViews, so a row's whole view is cast and its text read.
     */
    private static String rowText(Activity screen, int n) {
        TextView row = (TextView) list(screen).getAdapter().getView(n, null, list(screen));
        return row.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(Activity screen, int n) {
        return (Map<String, String>) list(screen).getAdapter().getItem(n);
    }

    @Test
    public void citiesOpenTheSisterAppsStorePages() {
        Activity cities = tap(start(Index.class, null), R.id.index_1);
        assertEquals(4, list(cities).getAdapter().getCount());
        assertEquals("Mumbai", rowText(cities, 2));
        // The store intent has no component, so follow() returns null and leaves the intent for
        // getNextStartedActivity to read.
        tapRow(cities, list(cities), 2);
        Intent store = shadowOf(cities).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + Utils.Mumbai_App, store.getDataString());
    }

    @Test
    public void diningAndBeautyListTheirSubCategoriesAndOpenTheirPlaces() {
        // Each entry is a tile id, a sub-category label, that label's row position, and the
        // category value the places carry.
        Object[][] screens = {{R.id.index_4, "Thai", 4, Utils.ZOMOTO_RESTAURANT},
            {R.id.index_11, "Spas", 1, Utils.BEAUTY}};
        for (Object[] screen : screens) {
            Activity subs = tap(start(Index.class, null), (Integer) screen[0]);
            assertEquals(screen[1], rowText(subs, (Integer) screen[2]));
            PortAndLandListView places = (PortAndLandListView) tapRow(subs, list(subs), (Integer) screen[2]);
            assertEquals(screen[1], ((TextView) places.findViewById(R.id.subheader)).getText().toString());
            assertEquals(2, list(places).getAdapter().getCount());
            assertEquals(screen[3], row(places, 0).get("category"));
            Activity info = tapRow(places, list(places), 0);
            assertTrue(info instanceof Info_cusine1);
            assertEquals(row(places, 0).get("Name"), info.getIntent().getStringExtra("Name"));
        }
    }

    @Test
    public void transitDealsAndMoviesListWhatIsNearOrShowing() {
        Object[][] screens = {{R.id.index_9, "Bus Stop"}, {R.id.index_32, "Deal"}};
        for (Object[] screen : screens) {
            Activity near = tap(start(Index.class, null), (Integer) screen[0]);
            assertEquals(2, list(near).getAdapter().getCount());
            // before starts at 0, so a negative distance, or a row nearer than the one above it,
            // fails. The detail must end with the same distance string: "1.2" gives "... - 1.2
            // Km".
            double before = 0;
            for (int n = 0; n < 2; n++) {
                assertTrue(row(near, n).get("Name").endsWith((String) screen[1]));
                double km = Double.parseDouble(row(near, n).get("distance"));
                assertTrue(km >= before);
                before = km;
                assertTrue(row(near, n).get("detail").endsWith(" - " + row(near, n).get("distance") + " Km"));
            }
        }
        Activity movies = tap(start(Index.class, null), R.id.index_13);
        assertEquals(3, list(movies).getAdapter().getCount());
        boolean found = false;
        // The film's row position is not fixed, so any row may match, and its detail puts the
        // cinema and the show times on separate lines.
        for (int n = 0; n < 3; n++) {
            found |= row(movies, n).get("Name").equals("Dilli Nights")
                && row(movies, n).get("detail").equals("Delite Cinema\n12:00pm 4:15pm 9:30pm");
        }
        assertTrue(found);
    }

    @Test
    public void mapsAndNewsOpenTheirPagesUnderTheirNames() {
        // Each entry is a tile id, the expected row count, the row to tap, the header text, and
        // the URL the web view must have loaded.
        Object[][] screens = {{R.id.index_10, 4, 2, "Road Map", Utils.ROAD_MAP},
            {R.id.index_39, 5, 4, "The Hindu", Utils.HINDUURL}};
        for (Object[] screen : screens) {
            Activity pages = tap(start(Index.class, null), (Integer) screen[0]);
            assertEquals(screen[1], list(pages).getAdapter().getCount());
            Activity web = tapRow(pages, list(pages), (Integer) screen[2]);
            assertEquals(screen[3], ((TextView) web.findViewById(R.id.listheader)).getText().toString());
            assertEquals(screen[4], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
