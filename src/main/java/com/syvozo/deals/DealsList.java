/*
 * Reuses TransitLandingPage with its own heading, and with its URL made by swapping the
 * nearby-transit part for the deals URL, keeping the rest.
 */
package com.syvozo.deals;

import com.syvozo.Utils;
import com.syvozo.transit.TransitLandingPage;

/**
 * The deals nearest the stored place.
 */
public class DealsList extends TransitLandingPage {
    @Override
    protected String heading() {
        return "Deals Nearby";
    }

    @Override
    protected String url() {
        return super.url().replace(Utils.TRANSIT_NEARBY_URL, Utils.DEAL_LIST_URL);
    }
}
