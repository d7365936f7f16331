/*
 * Robolectric tests of the home screen Index and of some Utils helpers. start() from Screens
 * launches Index. Each tile click is then checked through the intent it starts, using
 * getNextStartedActivity. Stored positions go into the same "twitprefsdw" preferences that the app
 * reads. Robolectric gives each test a fresh application, so a test begins with no stored
 * position.
 */
package com.syvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.Button;

import com.syvozo.generaldbcalls.PortAndLandListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.util.HashSet;

public class IndexTest extends Screens {
    /**
     * Looks up a view id by its resource name, so the loop can build "index_1" to "index_40".
     * getIdentifier returns 0 for an unknown name.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
            .getIdentifier(name, "id", "com.syvozo");
    }

    @Test
    public void homeShowsFortyTilesWithTheirArtAndWordsAndBothButtons() {
        Index index = start(Index.class, null);
        HashSet<Integer> art = new HashSet<Integer>();
        // Each of the 40 tiles must be visible, have text, and have a background drawable whose
        // source resource is recorded.
        for (int n = 1; n <= 40; n++) {
            Button tile = (Button) index.findViewById(id("index_" + n));
            assertTrue(tile.isShown());
            assertFalse(tile.getText().toString().isEmpty());
            Drawable background = tile.getBackground();
            art.add(shadowOf(background).getCreatedFromResId());
        }
        // The set keeps only distinct resources, so two tiles sharing one drawable would make this
        // count fall below 40.
        assertEquals(40, art.size());
        Button nightlife = (Button) index.findViewById(R.id.index_5);
        assertEquals("Nightlife", nightlife.getText().toString());
        assertEquals(R.drawable.home_nightlife, shadowOf(nightlife.getBackground()).getCreatedFromResId());
        assertEquals("Search", ((Button) index.findViewById(R.id.sc_button)).getText().toString());
        assertEquals("Location", ((Button) index.findViewById(R.id.loc_button)).getText().toString());
    }

    @Test
    public void everyTileStartsItsScreenWithItsExtras() {
        // Each row holds the view name, the expected target, the expected server extra and the
        // expected heading. The target is a class name, "list" for PortAndLandListView, or "web"
        // for the web view screen.
        String[][] tiles = {
            {"index_1", "com.syvozo.cities", null, null}, {"index_2", "com.syvozo.mystuff.MyStuff", null, null},
            {"index_3", "com.syvozo.tourism.TourismLandingPage", null, null},
            {"index_4", "com.syvozo.dining.Dining", null, null},
            {"index_5", "list", "Delhi_Nightlife", "Nightlife"}, {"index_6", "list", "Delhi_Hotels", "Hotels"},
            {"index_7", "list", "Delhi_Coffee_Shop", "Coffee Shops"},
            {"index_8", "com.syvozo.Common_landingpage", null, "Things To Do"},
            {"index_9", "com.syvozo.transit.TransitLandingPage", null, null}, {"index_10", "com.syvozo.map.Map", null, null},
            {"index_11", "com.syvozo.beauty.Beauty", null, null}, {"index_12", "web", null, "Events"},
            {"index_13", "com.syvozo.movies.MovieList", null, null}, {"index_14", "list", "Delhi_Wifi", "WiFi"},
            {"index_15", "com.syvozo.airports.AirPorts", null, null},
            {"index_16", "com.syvozo.Common_landingpage", null, "Shopping"},
            {"index_17", "com.syvozo.Common_landingpage", null, "Services"},
            {"index_18", "list", "Delhi_Grocery", "Groceries"}, {"index_19", "web", null, "Weather"},
            {"index_20", "list", "Delhi_Banks", "Banks & ATMs"}, {"index_21", "list", "Delhi_Taxi", "Taxis"},
            {"index_22", "list", "Delhi_Petrol_Pumps", "Fuel Stations"}, {"index_23", "list", "Delhi_Ice_Cream", "Quick Bites"},
            {"index_24", "list", "Delhi_Pan_Shops", "Paan Shops"},
            {"index_25", "com.syvozo.Common_landingpage", null, "Medical Services"},
            {"index_26", "list", "Delhi_Pharmacy", "Pharmacies"},
            {"index_27", "list", "Delhi_Sacred_Places_Churches", "Religious Places"},
            {"index_28", "list", "Delhi_Kids_Store", "Kids"}, {"index_29", "com.syvozo.Common_landingpage", null, "Shipping"},
            {"index_30", "list", "Delhi_Health_Clubs", "Health Clubs"}, {"index_31", "list", "Delhi_Art_Gallery", "Art Galleries"},
            {"index_32", "com.syvozo.deals.DealsList", null, null}, {"index_33", "list", "Delhi_Florists", "Florists"},
            {"index_34", "list", "Delhi_Recreation_Cricket_Coaching", "Sports"}, {"index_35", "list", "Delhi_Blood_Bank", "Safety"},
            {"index_36", "list", "Delhi_Services_Real_Estate", "Real Estate"}, {"index_37", "web", null, "Jobs"},
            {"index_38", "web", null, "Classifieds"}, {"index_39", "com.syvozo.news.News", null, null},
            {"index_40", "web", null, "eBay Deals"}, {"sc_button", "com.syvozo.SearchByName", null, null},
            {"loc_button", "com.syvozo.settings.NewLocationSetting", null, null}};
        Index index = start(Index.class, null);
        for (String[] tile : tiles) {
            index.findViewById(id(tile[0])).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own.
            Intent started = shadowOf(index).getNextStartedActivity();
            String screen = tile[1].equals("list") ? PortAndLandListView.class.getName()
                : tile[1].equals("web") ? "com.syvozo.generalwebviews.WebViewForAUrl" : tile[1];
            assertEquals(tile[0], screen, started.getComponent().getClassName());
            // For tiles whose expected server is null, this asserts that the extra is absent.
            assertEquals(tile[0], tile[2], started.getStringExtra("server"));
            if (tile[3] != null) {
                // Web screens take their heading from "heading"; the other screens take it from
                // "listtitle".
                assertEquals(tile[0], tile[3], started.getStringExtra(tile[1].equals("web") ? "heading" : "listtitle"));
            }
            if (tile[1].equals("list")) {
                // Every list tile must also send a "flurry_event" extra.
                assertNotNull(tile[0], started.getStringExtra("flurry_event"));
            }
        }
        index.findViewById(R.id.sc_button).performClick();
        // The search button sends "next" = "1" in addition to opening SearchByName.
        assertEquals("1", shadowOf(index).getNextStartedActivity().getStringExtra("next"));
    }

    @Test
    public void eventsAndEbayCarryTheStoredPositionOrTheDefaultOutsideTheBox() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("twitprefsdw", Context.MODE_PRIVATE);
        prefs.edit().putString("lat", "28.5").putString("long", "77.1").commit();
        Index index = start(Index.class, null);
        index.findViewById(R.id.index_12).performClick();
        // The stored 28.5/77.1 is passed through unchanged to both position-based URLs.
        assertTrue(shadowOf(index).getNextStartedActivity().getStringExtra("url").contains("?lat=28.5&lon=77.1&city=delhi"));
        index.findViewById(R.id.index_40).performClick();
        assertTrue(shadowOf(index).getNextStartedActivity().getStringExtra("url").endsWith("?latitude=28.5&longitude=77.1"));

        prefs.edit().putString("lat", "19.07").putString("long", "72.87").commit();
        index = start(Index.class, null);
        index.findViewById(R.id.index_40).performClick();
        // 19.07/72.87 is not passed through for tile 40; the default 28.641576/77.22456 goes into
        // its URL instead.
        assertTrue(shadowOf(index).getNextStartedActivity().getStringExtra("url")
            .endsWith("?latitude=28.641576&longitude=77.22456"));
    }

    @Test
    public void backClosesHomeAndComingBackEndsTripMode() {
        // setup() drives the activity through create, start and resume.
        ActivityController<Index> controller = Robolectric.buildActivity(Index.class).setup();
        MyConstant constant = (MyConstant) RuntimeEnvironment.getApplication();
        constant.inTrips(true);
        // A pause followed by a resume must clear the trip flag set just before.
        controller.pause().resume();
        assertFalse(constant.outTrips());
        // Back is handled (returns true) and finishes Index. Menu is not handled and returns
        // false.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(controller.get().isFinishing());
        assertFalse(controller.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    @Test
    public void utilsHelpers() {
        assertTrue(Utils.isBlank(null));
        assertTrue(Utils.isBlank(" \t"));
        assertFalse(Utils.isBlank(" a"));
        // The CRLF line break becomes "\n", and the last line also gains a "\n". An empty stream
        // gives "".
        assertEquals("a\nb\n", Utils.convertStreamToString(new ByteArrayInputStream("a\r\nb".getBytes())));
        assertEquals("", Utils.convertStreamToString(new ByteArrayInputStream(new byte[0])));

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("twitprefsdw", Context.MODE_PRIVATE);
        // Nothing is stored yet, so gPSArray returns the default latitude.
        assertEquals("28.641576", Utils.gPSArray(prefs)[0]);
        prefs.edit().putString("lat", "29.641576").putString("long", "76.22456").commit();
        // gPSArrayForNYCOnly keeps 29.641576/76.22456 but replaces 28.6/78.3 with the defaults,
        // while gPSArray still returns the stored 78.3.
        assertEquals("29.641576", Utils.gPSArrayForNYCOnly(prefs)[0]);
        assertEquals("76.22456", Utils.gPSArrayForNYCOnly(prefs)[1]);
        prefs.edit().putString("lat", "28.6").putString("long", "78.3").commit();
        assertEquals("28.641576", Utils.gPSArrayForNYCOnly(prefs)[0]);
        assertEquals("77.22456", Utils.gPSArrayForNYCOnly(prefs)[1]);
        assertEquals("78.3", Utils.gPSArray(prefs)[1]);

        String[] titles = Utils.getTitleName().get(Utils.HOTEL);
        String[] columns = Utils.getColName().get(Utils.HOTEL);
        // Titles and column names pair by index. For example, index 2 of the hotel category is
        // "Neighbourhood" over "Neighbourhood_Map".
        assertEquals(titles.length, columns.length);
        assertEquals("Neighbourhood", titles[2]);
        assertEquals("Neighbourhood_Map", columns[2]);
        // A category with no entry gives null, which Info.columns() relies on to skip its request.
        assertEquals(null, Utils.getColName().get("Delhi_Nowhere"));
        assertEquals("Nearest Train", Utils.getTitleName().get(Utils.ATTRACTION)[2]);
        assertEquals("nearest_train", Utils.getColName().get(Utils.ATTRACTION)[2]);
    }
}
