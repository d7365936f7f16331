/*
 * Robolectric tests of the screens that read places from local tables and keep the user's own
 * lists: a table list, the place info screens, favourites with their map and edit mode, and trips.
 * Each test drives screens through the Screens helpers, which settle background work after every
 * start and tap, and reads lists through the adapter of the view with id android.R.id.list.
 * Favourites and trips saved by one screen are read back by a screen started later in the same
 * test, so each test adds its data before opening the screen that lists it.
 */
package com.syvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.favorites.FavMap;
import com.syvozo.favorites.Favorite;
import com.syvozo.generaldbcalls.PortAndLandListView;
import com.syvozo.mystuff.MyStuff;
import com.syvozo.mystuff.TripPlaces;
import com.syvozo.newdetail.Info;
import com.syvozo.newdetail.Info_cusine1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class LocalDataTest extends Screens {
    /**
     * Every list screen here holds its list under android.R.id.list; a screen without one makes
     * the first adapter call throw a NullPointerException.
     */
    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(android.R.id.list);
    }

    /**
     * The cast to HashMap is checked at run time and only its type arguments are not, so an
     * adapter holding another item type fails here with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static HashMap<String, String> row(Activity screen, int n) {
        return (HashMap<String, String>) list(screen).getAdapter().getItem(n);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Passing null as the recycled view makes the adapter build a fresh row on each call, so two
     * calls give two separate views and a click acts only on the view it is made on.
     */
    private static View rowView(Activity screen, int n) {
        return list(screen).getAdapter().getView(n, null, list(screen));
    }

    @Test
    public void aLocalTableListsItsRowsNearestFirstAndARowOpensInfoFromTheTable() {
        // The list is asked for "d-Hotels" near 28.59, 77.227, yet the info screen it opens
        // reports "Delhi_Hotels" as its table, so the table name the list passes on differs from
        // the extra it was given.
        PortAndLandListView list = start(PortAndLandListView.class, new Intent()
            .putExtra("tablename", "d-Hotels").putExtra("lat", "28.59").putExtra("log", "77.227")
            .putExtra("like", "NONE").putExtra("listtitle", "Hotels"));
        // With "like" set to NONE, three rows come back, and the expected order puts Lodhi Stay
        // nearest the given point and Hotel Ajanta farthest.
        assertEquals(3, list(list).getAdapter().getCount());
        assertEquals("Lodhi Stay", row(list, 0).get("Name"));
        assertEquals("Hotel Ajanta", row(list, 2).get("Name"));
        Activity info = tapRow(list, list(list), 0);
        assertEquals("Delhi_Hotels", info.getIntent().getStringExtra("tablename"));
        assertEquals("Lodhi Stay", text(info, R.id.name));
        assertEquals("Lodhi Road", text(info, R.id.address));

        // No position is given here, and the "like" text Khas narrows the nightlife table to one
        // row.
        PortAndLandListView nightlife = start(PortAndLandListView.class, new Intent()
            .putExtra("tablename", "Delhi_Nightlife").putExtra("like", "Khas").putExtra("listtitle", "Nightlife"));
        assertEquals(1, list(nightlife).getAdapter().getCount());
    }

    @Test
    public void aTableWithNoMatchSaysSoAndCloses() {
        PortAndLandListView list = start(PortAndLandListView.class, new Intent()
            .putExtra("tablename", "Delhi_Wifi").putExtra("like", "zzz").putExtra("listtitle", "WiFi"));
        // The expected text is read from the app's own string resource, so the check holds
        // whatever that string says.
        assertEquals(list.getString(R.string.newNoResults), ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void infoShowsThePlaceAndItsExtraFieldsAndStoresItAsFavourite() {
        // The loop has no bound, so Rohini Hotel must be among the hotels; it is searched for
        // because this test does not fix its place in the list.
        PortAndLandListView hotels = (PortAndLandListView) tap(start(Index.class, null), R.id.index_6);
        int first = 0;
        while (!"Rohini Hotel".equals(row(hotels, first).get("Name"))) {
            first++;
        }
        Activity info = tapRow(hotels, list(hotels), first);
        assertEquals("Rohini Hotel", text(info, R.id.name));
        assertEquals("Rohini", text(info, R.id.address));
        // The extra field joins an Hours line and a Description line with a newline.
        assertEquals("Hours: 10am - 9pm\nDescription: Popular hotel in Rohini", text(info, R.id.extra));
        info.findViewById(R.id.add_fav).performClick();

        // A restaurant is opened straight from its extras, with the ZOMOTO_RESTAURANT server and
        // record id 299, and is saved as the second favourite.
        Info_cusine1 restaurant = start(Info_cusine1.class, new Intent().putExtra("server", Utils.ZOMOTO_RESTAURANT)
            .putExtra("Name", "Connaught Place Chinese Kitchen").putExtra("Latitude", "28.6351")
            .putExtra("Longitude", "77.2131").putExtra("id_of_selected_record", "299"));
        assertTrue(text(restaurant, R.id.extra).contains("Cost for Two: Rs 600"));
        restaurant.findViewById(R.id.add_fav).performClick();

        Favorite favourites = start(Favorite.class, new Intent());
        // The restaurant is listed first although it was saved second, and the hotel row keeps
        // serviceCallFlag "1" with its table name as server.
        assertEquals(2, list(favourites).getAdapter().getCount());
        assertEquals("Connaught Place Chinese Kitchen", row(favourites, 0).get("Name"));
        assertEquals("1", row(favourites, 1).get("serviceCallFlag"));
        assertEquals("Delhi_Hotels", row(favourites, 1).get("server"));
    }

    /**
     * Opens the info screen directly by table and record id and saves it, and the favourite stays
     * stored for screens started later in the same test.
     */
    private static void addFavourite(String table, String id) {
        Info info = start(Info.class, new Intent().putExtra("tablename", table).putExtra("id_of_selected_record", id));
        info.findViewById(R.id.add_fav).performClick();
    }

    @Test
    public void favouritesNearestFirstEditDeleteMapAndOpen() {
        // commit() writes synchronously, so the position is stored before any screen below starts,
        // and the favourites' distances are expected relative to it.
        getSharedPrefs().edit().putString("lat", "28.6315").putString("long", "77.2167").commit();
        addFavourite("Delhi_Hotels", "12");
        addFavourite("Delhi_Nightlife", "1");
        Activity myStuff = start(MyStuff.class, new Intent());
        Favorite favourites = (Favorite) tap(myStuff, R.id.favourites);
        assertEquals("Club Connaught", row(favourites, 0).get("Name"));
        // The nearest favourite shows "Nearby" instead of a number, while the other shows
        // kilometres with two decimals, such as "1.25 Km".
        assertEquals("Nearby", text(rowView(favourites, 0), R.id.dist));
        assertTrue(text(rowView(favourites, 1), R.id.dist).matches("\\d+\\.\\d\\d Km"));
        // Delete buttons stay invisible until edit mode is switched on below.
        assertEquals(View.INVISIBLE, rowView(favourites, 0).findViewById(R.id.del_fav).getVisibility());

        // The map screen lists the same two favourites. Tapping one starts an intent with a geo:
        // URI and no component, which follow() leaves queued, so getNextStartedActivity can read
        // it here.
        Activity map = tap(favourites, R.id.map);
        assertTrue(map instanceof FavMap);
        assertEquals(2, list(map).getAdapter().getCount());
        tapRow(map, list(map), 0);
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith("geo:"));

        Activity info = tapRow(favourites, list(favourites), 0);
        assertEquals("Club Connaught", text(info, R.id.name));

        // Edit makes the delete buttons visible. The click works on a freshly built row because
        // the adapter attaches the delete listener while building it, and removing Club Connaught
        // leaves Hotel Imperial as the only row.
        tap(favourites, R.id.edit);
        assertEquals(View.VISIBLE, rowView(favourites, 0).findViewById(R.id.del_fav).getVisibility());
        rowView(favourites, 0).findViewById(R.id.del_fav).performClick();
        assertEquals(1, list(favourites).getAdapter().getCount());
        assertEquals("Hotel Imperial", row(favourites, 0).get("Name"));
        tap(favourites, R.id.done);
        assertEquals(View.INVISIBLE, rowView(favourites, 0).findViewById(R.id.del_fav).getVisibility());
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and this test writes the user's position into this file
     * under the keys lat and long.
     */
    private static android.content.SharedPreferences getSharedPrefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("twitprefsdw", 0);
    }

    /**
     * A favourite saved from a restaurant screen reopens that same screen type, with its name and
     * record id carried in the intent.
     */
    @Test
    public void aWebFavouriteOpensInfoWithItsData() {
        Info_cusine1 restaurant = start(Info_cusine1.class, new Intent().putExtra("server", Utils.ZOMOTO_RESTAURANT)
            .putExtra("Name", "Thai House").putExtra("Latitude", "28.6").putExtra("Longitude", "77.2")
            .putExtra("Area", "Saket").putExtra("id_of_selected_record", "309"));
        restaurant.findViewById(R.id.add_fav).performClick();
        Favorite favourites = start(Favorite.class, new Intent());
        Activity info = tapRow(favourites, list(favourites), 0);
        assertTrue(info instanceof Info_cusine1);
        assertEquals("Thai House", text(info, R.id.name));
        assertEquals("309", info.getIntent().getStringExtra("id_of_selected_record"));
    }

    @Test
    public void tripsCollectPlacesFromThingsToDo() {
        MyStuff myStuff = start(MyStuff.class, new Intent());
        // Without a trip name, the tap only shows a toast and adds no trip.
        tap(myStuff, R.id.new_trip);
        assertEquals("Please enter a name for the trip", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(myStuff).getAdapter().getCount());
        ((EditText) myStuff.findViewById(R.id.trip_name)).setText("Weekend");
        tap(myStuff, R.id.new_trip);
        // Trip rows store their title under the lowercase key "name".
        assertEquals("Weekend", row(myStuff, 0).get("name"));

        TripPlaces trip = (TripPlaces) tapRow(myStuff, list(myStuff), 0);
        assertEquals("Weekend", text(trip, R.id.listheader));
        // Places are added through the Things To Do grid, whose first tile opens a list with a
        // visible add-to-trip button on its rows.
        Activity things = tap(trip, R.id.add_places);
        assertEquals("Things To Do", text(things, R.id.listheader));
        Activity museums = tapRow(things, (android.widget.GridView) things.findViewById(R.id.grid), 0);
        View first = rowView(museums, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.addtrip).getVisibility());
        first.findViewById(R.id.addtrip).performClick();
        assertEquals("The place has been successfully added to the trip", ShadowToast.getTextOfLatestToast());
        // A second click on the same place is refused as a duplicate.
        first.findViewById(R.id.addtrip).performClick();
        assertEquals("This is already found in your Trips", ShadowToast.getTextOfLatestToast());

        // Restarting the trip screen with the same intent reloads its places from storage, and it
        // shows the one museum that was added.
        TripPlaces again = start(TripPlaces.class, trip.getIntent());
        assertEquals(1, list(again).getAdapter().getCount());
        assertEquals(row(museums, 0).get("Name"), row(again, 0).get("Name"));

        Index home = start(Index.class, null);
        // After returning home, outTrips() is false, and a list opened from home hides the
        // add-to-trip button entirely (GONE), unlike the same button reached through a trip.
        assertFalse(((MyConstant) home.getApplication()).outTrips());
        Activity hotels = tap(home, R.id.index_6);
        assertEquals(View.GONE, rowView(hotels, 0).findViewById(R.id.addtrip).getVisibility());
        assertNotNull(hotels);
    }
}
