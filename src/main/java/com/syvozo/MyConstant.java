package com.syvozo;

import android.app.Application;

/**
 * Application class: the flags and the current trip that the screens set and read.
 */
public class MyConstant extends Application {
    private boolean backToSearchOrAddPlaces;
    private boolean fav;
    private boolean trips;
    private long tripPkid;

    public void setBackToSearchOrAddPlaces(boolean b) {
        backToSearchOrAddPlaces = b;
    }

    public void inFav(boolean b) {
        fav = b;
    }

    public void inTrips(boolean b) {
        trips = b;
    }

    /** True while places are being added to the trip of getTripPkid(). */
    public boolean outTrips() {
        return trips;
    }

    public long getTripPkid() {
        return tripPkid;
    }

    public void setTripPkid(long id) {
        tripPkid = id;
    }
}
