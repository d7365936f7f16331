/*
 * Keeps lists in static fields, so a setter called on one instance and a getter called on a new
 * instance see the same list; FavMap reads trafficFav this way. The reference is stored, not
 * copied.
 */
package com.syvozo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands lists from one screen to the next one it starts.
 */
public class GetResult {
    private static ArrayList<HashMap<String, String>> trafficFav;
    private static ArrayList<HashMap<String, String>> serviceList;

    public void setTrafficFav(ArrayList<HashMap<String, String>> list) {
        trafficFav = list;
    }

    public ArrayList<HashMap<String, String>> getTrafficFav() {
        return trafficFav;
    }

    public void setServiceList(ArrayList<HashMap<String, String>> list) {
        serviceList = list;
    }
}
