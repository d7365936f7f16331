/*
 * Fills the intent extras that Common_landingpage reads and then hands over to it. super.onCreate
 * must come after the putExtra calls, because the parent reads the extras there.
 */
package com.syvozo.airports;

import android.os.Bundle;

import com.syvozo.Common_landingpage;
import com.syvozo.R;
import com.syvozo.Utils;

/**
 * The airport categories, shown as a landing page.
 */
public class AirPorts extends Common_landingpage {
    /**
     * One array serves both as the grid labels and as the list titles passed on a tap.
     */
    static final String[] TITLES = {"Airports", "Airlines", "Airport Taxis", "Food & Shopping",
        "Airport Hotels", "Ground Transport", "Parking"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The icon and URL arrays each hold seven entries in the same order as TITLES, so each
        // tile matches its icon and URL.
        getIntent().putExtra("icons", new int[] {R.drawable.home_airports, R.drawable.shipping_fedex,
            R.drawable.home_taxis, R.drawable.home_quickbites, R.drawable.home_hotels,
            R.drawable.home_transit, R.drawable.automobiles})
            .putExtra("icon_url", new String[] {Utils.AIRPORT_LOCATIONS, Utils.AIRPORT_AIRLINES,
                Utils.AIRPORT_TAXI, Utils.AIRPORT_FOOD_SHOPPING, Utils.AIRPORT_HOTELS,
                Utils.AIRPORT_GROUND_TRANSPORT, Utils.AIRPORT_PARKING})
            .putExtra("title", TITLES).putExtra("label", TITLES).putExtra("listtitle", "Airports");
        super.onCreate(savedInstanceState);
    }
}
