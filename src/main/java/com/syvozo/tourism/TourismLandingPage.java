/*
 * Puts its icons, category URLs, titles, labels and list title onto its own launching intent, then
 * hands over to Common_landingpage, which builds the page from them.
 */
package com.syvozo.tourism;

import android.os.Bundle;

import com.syvozo.Common_landingpage;
import com.syvozo.R;
import com.syvozo.Utils;

/**
 * The tourism categories, shown as a landing page.
 */
public class TourismLandingPage extends Common_landingpage {
    /**
     * Serves as both title and label. The seven entries pair by index with the seven icons and
     * seven URLs; the test expects seven tiles, with "Beaches" at index 2.
     */
    static final String[] TITLES = {"Attractions", "Museums", "Beaches", "Resorts",
        "Apartment Hotels", "Travel Agents", "Foreign Exchange"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("icons", new int[] {R.drawable.thingstodo_attractions,
            R.drawable.thingstodo_museums, R.drawable.thingstodo_swimmingpools, R.drawable.home_hotels,
            R.drawable.banquet_halls, R.drawable.traveling_agents, R.drawable.home_banks})
            .putExtra("icon_url", new String[] {Utils.ATTRACTION, Utils.MUSEUMS, Utils.BEACHES,
                Utils.RESORTS, Utils.Apartment_Hotels, Utils.TRAVEL_AGENT, Utils.FOREIGNEXCHANGE})
            .putExtra("title", TITLES).putExtra("label", TITLES).putExtra("listtitle", "Tourism");
        // Runs after the extras are set, so they are already on the intent when the base onCreate
        // reads it.
        super.onCreate(savedInstanceState);
    }
}
