/*
 * Reuses TransitLandingPage with its own heading, and with a URL built from scratch for the region
 * code. detail gives each row's address and times.
 */
package com.syvozo.movies;

import com.syvozo.Utils;
import com.syvozo.transit.TransitLandingPage;

import java.util.HashMap;

/**
 * The shows of the Utils.Movies_region_code region: movie, theatre and times.
 */
public class MovieList extends TransitLandingPage {
    @Override
    protected String heading() {
        return "Movies";
    }

    @Override
    protected String url() {
        return Utils.JSONSHOWTIME_URL + "region=" + Utils.Movies_region_code;
    }

    @Override
    protected String detail(HashMap<String, String> row) {
        // The address and times are on separate lines.
        return row.get("Address") + "\n" + row.get("times");
    }
}
