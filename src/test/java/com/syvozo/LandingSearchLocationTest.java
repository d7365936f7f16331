/*
 * Robolectric tests that go from Index into the landing grids, web pages, search, the location
 * form and favourites, checking what each screen shows. start, tap and tapRow from Screens launch
 * screens and follow clicks. Expected names and coordinates come from the app's bundled place
 * data.
 */
package com.syvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.favorites.Favorite;
import com.syvozo.generaldbcalls.PortAndLandListView;
import com.syvozo.newdetail.Info;
import com.syvozo.settings.NewLocationSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class LandingSearchLocationTest extends Screens {
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> row(Activity screen, int n) {
        // Each list item is read as the map that backs the row.
        return (HashMap<String, String>) ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getItem(n);
    }

    private static int count(Activity screen, int list) {
        // Typed as AdapterView so the same helper counts both GridView and ListView entries.
        return ((AdapterView<?>) screen.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void landingPagesShowTheirIconsAndOpenTheirCategories() {
        // Each row holds the tile id, the grid header, the tile count, the index of one tile, that
        // tile's label, and the category expected in the first row of the list it opens.
        Object[][] pages = {{R.id.index_8, "Things To Do", 11, 3, "Attractions", "Delhi_Attractions"},
            {R.id.index_16, "Shopping", 18, 2, "Jewelleries", "Delhi_Shopping_Jewellery"},
            {R.id.index_17, "Services", 9, 8, "Travel Agents", "Delhi_Travel_Agents"},
            {R.id.index_25, "Medical Services", 5, 0, "Hospitals", "Delhi_Hospitals"},
            {R.id.index_29, "Shipping", 6, 5, "Shipping Companies", "Delhi_Shipping_Companies"},
            {R.id.index_3, "Tourism", 7, 2, "Beaches", "Extra_Delhi_Beaches"},
            {R.id.index_15, "Airports", 7, 5, "Ground Transport", "Delhi_Airport_Ground_Transportation"}};
        for (Object[] page : pages) {
            Activity landing = tap(start(Index.class, null), (Integer) page[0]);
            assertEquals(page[1], text(landing, R.id.listheader));
            GridView grid = (GridView) landing.findViewById(R.id.grid);
            assertEquals(page[2], grid.getAdapter().getCount());
            // getView builds the tile directly. Index 1 of getCompoundDrawables is the top
            // drawable, which holds the icon.
            TextView tile = (TextView) grid.getAdapter().getView((Integer) page[3], null, grid);
            assertEquals(page[4], tile.getText().toString());
            assertTrue(tile.getCompoundDrawables()[1] != null);
            PortAndLandListView list = (PortAndLandListView) tapRow(landing, grid, (Integer) page[3]);
            assertEquals(page[4], text(list, R.id.listheader));
            // The opened list must hold at least two rows, and its first row must carry the
            // expected category.
            assertTrue(count(list, android.R.id.list) >= 2);
            assertEquals(page[5], row(list, 0).get("category"));
        }
    }

    @Test
    public void webTilesOpenTheirPageUnderTheirHeading() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("twitprefsdw", 0);
        prefs.edit().putString("lat", "28.55").putString("long", "77.2").commit();
        // Each expectation is a substring of the loaded URL. The first two must carry the stored
        // 28.55/77.2.
        Object[][] pages = {{R.id.index_12, "Events", "?lat=28.55&lon=77.2&city=delhi"},
            {R.id.index_40, "eBay Deals", "?latitude=28.55&longitude=77.2"},
            {R.id.index_19, "Weather", Utils.WEATHERURL}, {R.id.index_37, "Jobs", "http://m.naukri.com/"},
            {R.id.index_38, "Classifieds", "http://delhi.quikr.com/"}};
        for (Object[] page : pages) {
            Activity web = tap(start(Index.class, null), (Integer) page[0]);
            assertEquals(page[1], text(web, R.id.listheader));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.contains((String) page[2]));
        }
    }

    @Test
    public void searchListsTheMatchingPlacesAndOpensOne() {
        Activity search = tap(start(Index.class, null), R.id.sc_button);
        tap(search, R.id.search_button);
        // A blank keyword only shows a prompt; no search is run.
        assertEquals("Please enter a name to search", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.keyword)).setText("golf");
        tap(search, R.id.search_button);
        // "golf" matches exactly two places, and both names end in "Golf Course".
        assertEquals(2, count(search, android.R.id.list));
        for (int n = 0; n < 2; n++) {
            assertTrue(row(search, n).get("Name").endsWith("Golf Course"));
        }
        Info info = (Info) tapRow(search, (ListView) search.findViewById(android.R.id.list), 1);
        assertEquals(row(search, 1).get("Name"), text(info, R.id.name));
        // The opened row's category reaches Info as its server extra, so Info takes the extras
        // path.
        assertEquals("Delhi_Recreation_Golf_Courses", info.getIntent().getStringExtra("server"));

        ((EditText) search.findViewById(R.id.keyword)).setText("zzzz");
        tap(search, R.id.search_button);
        assertEquals(0, count(search, android.R.id.list));
        // When nothing matches, the list is emptied and the no-results toast appears.
        assertEquals(search.getString(R.string.newNoResults), ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Activity screen, String name, String lat, String lon) {
        ((EditText) screen.findViewById(R.id.loc_name)).setText(name);
        ((EditText) screen.findViewById(R.id.loc_lat)).setText(lat);
        ((EditText) screen.findViewById(R.id.loc_lon)).setText(lon);
        // Types the three fields and presses save, so each call is one attempt.
        tap(screen, R.id.save_loc);
    }

    @Test
    public void theLocationFormStoresANewPlaceThatLaterListsUse() {
        ActivityController<Index> home = Robolectric.buildActivity(Index.class).setup();
        Activity location = tap(home.get(), R.id.loc_button);
        // Nothing is stored yet, so the default city and coordinates are shown.
        assertEquals("Delhi (28.641576, 77.22456)", text(location, R.id.current));
        fill(location, "", "28.7", "77.1");
        assertEquals("Please enter a name, a latitude and a longitude", ShadowToast.getTextOfLatestToast());
        // A non-numeric latitude fails in the same way as a blank name.
        fill(location, "Rohini", "north", "77.1");
        assertEquals("Please enter a name, a latitude and a longitude", ShadowToast.getTextOfLatestToast());

        fill(location, "Rohini", "28.7495", "77.0565");
        assertEquals("Your location has been changed", ShadowToast.getTextOfLatestToast());
        assertEquals("Rohini (28.7495, 77.0565)", text(location, R.id.current));
        SharedPreferences prefs = location.getSharedPreferences("twitprefsdw", 0);
        assertEquals("28.7495", prefs.getString("lat", null));
        CommonDBCalls db = new CommonDBCalls(location);
        db.openDataBase();
        // The saved-locations table now has a row with these coordinates.
        assertTrue(db.checkLocation("28.7495", "77.0565") > 0);
        db.close();
        Activity hotels = tap(start(Index.class, null), R.id.index_6);
        // The first hotel listed is one at the new place, which shows that the list follows the
        // stored position.
        assertEquals("Rohini Hotel", row(hotels, 0).get("Name"));
        // Pausing and resuming home makes the events tile use the newly stored coordinates.
        home.pause().resume();
        home.get().findViewById(R.id.index_12).performClick();
        assertTrue(shadowOf(home.get()).getNextStartedActivity().getStringExtra("url").contains("?lat=28.7495&lon=77.0565"));
    }

    @Test
    public void aFavouriteCanBecomeTheLocation() {
        // Info with a table name and id takes the database path for record 9, so the favourite is
        // stored under that table with flag "0".
        start(Info.class, new Intent().putExtra("tablename", "Delhi_Coffee_Shop").putExtra("id_of_selected_record", "9"))
            .findViewById(R.id.add_fav).performClick();
        NewLocationSetting location = start(NewLocationSetting.class, new Intent());
        Favorite favourites = (Favorite) tap(location, R.id.from_fav);
        assertTrue(favourites.getIntent().getBooleanExtra("fromLocation", false));
        tapRow(favourites, (ListView) favourites.findViewById(android.R.id.list), 0);
        // Picking a favourite in this mode closes Favorite.
        assertTrue(favourites.isFinishing());
        SharedPreferences prefs = location.getSharedPreferences("twitprefsdw", 0);
        // The stored latitude and name come from coffee-shop record 9, which was saved as a
        // favourite above.
        assertEquals("28.5210", prefs.getString("lat", null));
        assertEquals("Blue Tokai Saket", prefs.getString("city", null));
    }
}
