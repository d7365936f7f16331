/*
 * Robolectric tests of the paged place list, PortAndLandListView, reached from a home tile or
 * started with "server" and "listtitle" extras. They cover row layout, the load-more and previous
 * buttons that move between pages of 15, category tabs, the no-network dialog, empty results,
 * opening a place, and keeping state across recreation. The content server set up by Screens
 * answers every fetch; the last test clears and restores its proxy so that a fetch during
 * recreation could not reach it. The paging tests rely on the nightlife data holding 15 rows on
 * page one and 3 on page two.
 */
package com.syvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.generaldbcalls.PortAndLandListView;
import com.syvozo.newdetail.Info;
import com.syvozo.newdetail.Info_cusine1;
import com.syvozo.stubs.ContentServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class PlaceListTest extends Screens {
    /** The list that a home tile opens. */
    private static PortAndLandListView fromHome(int tile) {
        Index index = start(Index.class, null);
        return (PortAndLandListView) tap(index, tile);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> row(Activity list, int n) {
        return (HashMap<String, String>) ((ListView) list.findViewById(android.R.id.list)).getAdapter().getItem(n);
    }

    /**
     * Counts the adapter's rows, which hold only the current page and not the whole category.
     */
    private static int rows(Activity list) {
        return ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    private static View rowView(Activity list, int n) {
        ListView view = (ListView) list.findViewById(android.R.id.list);
        return view.getAdapter().getView(n, null, view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aListTileShowsItsCategoryNearestFirst() {
        PortAndLandListView list = fromHome(R.id.index_6);
        assertEquals("Hotels", ((TextView) list.findViewById(R.id.listheader)).getText().toString());
        assertEquals(2, rows(list));
        assertEquals("Delhi_Hotels", row(list, 0).get("category"));
        // Distances are compared as numbers, because as strings "10.2" would sort before "9.8".
        assertTrue(Double.parseDouble(row(list, 0).get("distance")) <= Double.parseDouble(row(list, 1).get("distance")));
        View first = rowView(list, 0);
        assertEquals(row(list, 0).get("Name"), text(first, R.id.name));
        // The address line begins with the row's Area and a comma: Area "Saket" gives a line
        // starting "Saket, ".
        assertTrue(text(first, R.id.address).startsWith(row(list, 0).get("Area") + ", "));
        assertEquals(row(list, 0).get("distance"), text(first, R.id.dis));
        // With only two hotels there is no further page, so the load bar is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.b_load).getVisibility());
        boolean logged = false;
        // The analytics call shows up in the log under the tag FlurryAgent, with a message ending
        // in the category name HOTEL.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            logged |= item.msg.endsWith("HOTEL");
        }
        assertTrue(logged);
    }

    @Test
    public void priceIsHiddenWhenMissingOrNull() {
        PortAndLandListView list = fromHome(R.id.index_5);
        int shown = 0, hidden = -1, priced = -1;
        for (int n = 0; n < rows(list); n++) {
            // A price counts as missing when the key is absent or holds the literal string "NULL".
            String price = row(list, n).get("PriceRange");
            View priceView = rowView(list, n).findViewById(R.id.price);
            assertEquals(price == null || price.equals("NULL") ? View.GONE : View.VISIBLE, priceView.getVisibility());
            shown += priceView.getVisibility() == View.VISIBLE ? 1 : 0;
            // The last hidden and last priced row indexes are kept for the recycling check; each
            // stays -1 if no row of its kind exists, so the data must hold at least one of each.
            hidden = priceView.getVisibility() == View.GONE ? n : hidden;
            priced = priceView.getVisibility() == View.VISIBLE ? n : priced;
        }
        assertTrue(shown > 0);
        ListView view = (ListView) list.findViewById(android.R.id.list);
        // A view first built for a hidden-price row is passed back as the recycled view for a
        // priced row, and the adapter must make the price visible again instead of keeping the
        // GONE it inherited.
        View recycled = view.getAdapter().getView(priced, view.getAdapter().getView(hidden, null, view), view);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.price).getVisibility());
    }

    @Test
    public void loadMoreAndPreviousPageThroughTheCategory() {
        PortAndLandListView list = fromHome(R.id.index_5);
        // The nightlife category (tile index_5) has 15 rows on page one and 3 on page two, 18 in
        // all.
        assertEquals(15, rows(list));
        String firstOfPageOne = row(list, 0).get("Name");
        assertEquals(View.VISIBLE, list.findViewById(R.id.loadmore).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.previousloadmore).getVisibility());

        tap(list, R.id.loadmore);
        // Page two holds the last 3 places, so load more hides and previous shows.
        assertEquals(3, rows(list));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.loadmore).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.previousloadmore).getVisibility());

        tap(list, R.id.previousloadmore);
        assertEquals(15, rows(list));
        assertEquals(firstOfPageOne, row(list, 0).get("Name"));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.previousloadmore).getVisibility());

        // performClick fires even on the invisible load-more button, so the second tap asks for a
        // third page. That page is empty, so a toast reports no more records, the load bar goes,
        // and page two's 3 rows remain.
        tap(list, R.id.loadmore);
        tap(list, R.id.loadmore);
        assertEquals(list.getString(R.string.newNoMoreRecords), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.findViewById(R.id.b_load).getVisibility());
        assertEquals(3, rows(list));
    }

    @Test
    public void loadMoreKeepsTheSubCategory() {
        // The subCategory extra narrows nightlife to 6 bars. If the next-page request dropped it,
        // the unfiltered page two with its 3 rows would replace them, so 6 rows after the tap
        // shows the filter was kept.
        Intent intent = new Intent().putExtra("server", "Delhi_Nightlife").putExtra("listtitle", "Bars").putExtra("subCategory", "bars");
        PortAndLandListView list = start(PortAndLandListView.class, intent);
        assertEquals(6, rows(list));
        tap(list, R.id.loadmore);
        assertEquals(list.getString(R.string.newNoMoreRecords), ShadowToast.getTextOfLatestToast());
        assertEquals(6, rows(list));
    }

    @Test
    public void leavingTheScreenWhileAPageLoadsCancelsTheLoad() {
        Intent intent = new Intent().putExtra("server", "Delhi_Nightlife").putExtra("listtitle", "Nightlife");
        ActivityController<PortAndLandListView> controller = Robolectric.buildActivity(PortAndLandListView.class, intent).setup();
        // Page one loads here; the click below only queues the next page's background work, which
        // Screens runs at the next settle().
        settle();
        controller.get().findViewById(R.id.loadmore).performClick();
        // The screen is torn down while that work is still queued.
        controller.pause().stop().destroy();
        ShadowDialog.getLatestDialog().dismiss(); // the system closes a destroyed screen's windows
        // The queued work runs now, and the destroyed screen must still hold its first 15 rows, so
        // a late result is not applied to it. A progress dialog left showing would keep settle()
        // looping until its 10 s limit.
        settle();
        assertEquals(15, rows(controller.get()));
    }

    @Test
    public void tabsHighlightSwitchTheCategoryAndReload() {
        // Each entry is a home tile, the tab to tap, the category every row must then carry, and
        // the drawable the tab's background must come from once active. Two-tab layouts use tab21
        // and tab22; three-tab layouts use tab31 to tab33.
        Object[][] groups = {
            {R.id.index_20, R.id.tab22, "Delhi_Atm", R.drawable.atms_ative},
            {R.id.index_30, R.id.tab22, "Delhi_Yoga", R.drawable.yoga_active},
            {R.id.index_23, R.id.tab33, "Delhi_Bakeries", R.drawable.bakeries_active},
            {R.id.index_35, R.id.tab32, "Delhi_Police_Stations", R.drawable.police_stations_active},
            {R.id.index_27, R.id.tab33, "Delhi_Sacred_Places_Temples", R.drawable.temples_active},
            {R.id.index_28, R.id.tab32, "Delhi_Kids_Summer_Camps", R.drawable.summer_camps_active},
            {R.id.index_34, R.id.tab33, "Delhi_Recreation_Tennis", R.drawable.tennis_clubs_active},
            {R.id.index_5, R.id.tab33, "Delhi_Nightlife", R.drawable.others_active}};
        for (Object[] group : groups) {
            PortAndLandListView list = fromHome((Integer) group[0]);
            // Tapping tab22 marks a two-tab layout, which shows tab21 and hides tab31; three-tab
            // layouts do the reverse.
            boolean twoTabs = ((Integer) group[1]) == R.id.tab22;
            assertEquals(twoTabs ? View.GONE : View.VISIBLE, list.findViewById(R.id.tab31).getVisibility());
            assertEquals(twoTabs ? View.VISIBLE : View.GONE, list.findViewById(R.id.tab21).getVisibility());
            tap(list, (Integer) group[1]);
            // getCreatedFromResId gives the resource the background drawable was loaded from, so
            // the check names the exact active image.
            assertEquals(group[3], shadowOf(list.findViewById((Integer) group[1]).getBackground()).getCreatedFromResId());
            assertTrue(rows(list) >= 2);
            for (int n = 0; n < rows(list); n++) {
                assertEquals(group[2], row(list, n).get("category"));
            }
        }
        PortAndLandListView nightlife = fromHome(R.id.index_5);
        // After a tab switch the list is on its first page, so previous stays invisible.
        tap(nightlife, R.id.tab32);
        assertEquals(6, rows(nightlife));
        assertEquals(View.INVISIBLE, nightlife.findViewById(R.id.previousloadmore).getVisibility());
        // A copy of the nightlife intent with areaconten set to Saket; the first row is the same
        // before and after tapping tab31.
        PortAndLandListView area = start(PortAndLandListView.class, new Intent(nightlife.getIntent()).putExtra("areaconten", "Saket"));
        String first = row(area, 0).get("Name");
        tap(area, R.id.tab31);
        assertEquals(first, row(area, 0).get("Name"));
    }

    @Test
    public void noNetworkShowsTheDialogAndOkClosesTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // After this, Robolectric's connectivity shadow reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        PortAndLandListView list = fromHome(R.id.index_6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Connection", shadowOf(dialog).getTitle().toString());
        // settle() runs whatever the OK click posts before the screen is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCategoryWithNoPlacesSaysSoAndCloses() {
        Intent intent = new Intent().putExtra("server", "Delhi_Nowhere").putExtra("listtitle", "Nowhere");
        PortAndLandListView list = start(PortAndLandListView.class, intent);
        // The same outcome as a local table with no match: a toast from the newNoResults string,
        // then the screen finishes.
        assertEquals(list.getString(R.string.newNoResults), ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRowOpensInfoWithItsDataAndHomeClearsTheScreensAbove() {
        PortAndLandListView list = fromHome(R.id.index_7);
        // The row is read before the tap, because its values are the ones the opened screen must
        // carry.
        HashMap<String, String> place = row(list, 1);
        Activity info = tapRow(list, (ListView) list.findViewById(android.R.id.list), 1);
        assertTrue(info instanceof Info);
        assertEquals(place.get("Name"), info.getIntent().getStringExtra("Name"));
        // The row's Id reaches the info screen as id_of_selected_record, and the tile's category
        // arrives as server.
        assertEquals(place.get("Id"), info.getIntent().getStringExtra("id_of_selected_record"));
        assertEquals("Delhi_Coffee_Shop", info.getIntent().getStringExtra("server"));

        list.findViewById(R.id.home).performClick();
        // The home click is not made through tap(), so the started intent is still queued and is
        // read directly. CLEAR_TOP closes the screens above an existing home screen.
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(Index.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aListOpenedWithSubOpensInfoCusineAndItsSubheaderCloses() {
        Intent intent = new Intent().putExtra("server", Utils.ZOMOTO_RESTAURANT).putExtra("listtitle", "Restaurants")
            .putExtra("sub", "Thai").putExtra("subCategory", "Thai");
        PortAndLandListView list = start(PortAndLandListView.class, intent);
        assertEquals("Thai", ((TextView) list.findViewById(R.id.subheader)).getText().toString());
        Activity info = tapRow(list, (ListView) list.findViewById(android.R.id.list), 0);
        assertTrue(info instanceof Info_cusine1);
        list.findViewById(R.id.subheader).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aConfigurationChangeKeepsTheListAndPageWithoutFetching() throws Exception {
        Intent intent = new Intent().putExtra("server", "Delhi_Nightlife").putExtra("listtitle", "Nightlife");
        ActivityController<PortAndLandListView> controller = Robolectric.buildActivity(PortAndLandListView.class, intent).setup();
        settle();
        // Moves to page two and records its first row, goes back to record page one's first row,
        // then returns to page two before recreating.
        tap(controller.get(), R.id.loadmore);
        String name = row(controller.get(), 0).get("Name");
        tap(controller.get(), R.id.previousloadmore);
        String firstOfPageOne = row(controller.get(), 0).get("Name");
        tap(controller.get(), R.id.loadmore);
        // With the proxy cleared, no fetch made during recreation could reach the content server.
        ContentServer.clearProxy();
        controller.recreate();
        settle();
        // The recreated screen still shows page two's 3 rows with the same first place, and no
        // toast was raised, so the list and page were kept and not fetched again.
        assertEquals(3, rows(controller.get()));
        assertEquals(name, row(controller.get(), 0).get("Name"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // With the proxy back, previous loads page one again, which shows that the page number
        // survived recreation.
        ContentServer.useProxy();
        tap(controller.get(), R.id.previousloadmore);
        assertEquals(firstOfPageOne, row(controller.get(), 0).get("Name"));
    }
}
