/*
 * Lists the favourites stored in GetResult, each shown with its latitude and longitude under the
 * key "position". A tap builds a geo URI from that position and the name, and hands it to any app
 * that handles ACTION_VIEW.
 */
package com.syvozo.favorites;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.syvozo.GetResult;
import com.syvozo.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favourites handed on through GetResult with their positions; one opens in the system's
 * map app. No map library is served here.
 */
public class FavMap extends ListActivity {
    private ArrayList<HashMap<String, String>> favs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        ((TextView) findViewById(R.id.listheader)).setText("Favourites on the Map");
        // The list must have been set through setTrafficFav before this screen opens; a null list
        // makes the loop throw.
        favs = new GetResult().getTrafficFav();
        for (HashMap<String, String> fav : favs) {
            // This adds a "position" key to the shared maps themselves, so other holders of the
            // list see it too.
            fav.put("position", fav.get("Latitude") + ", " + fav.get("Longitude"));
        }
        setListAdapter(new SimpleAdapter(this, favs, android.R.layout.simple_list_item_2,
            new String[] {"Name", "position"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        HashMap<String, String> fav = favs.get(position);
        // Spaces are removed, so "28.6, 77.2" becomes "28.6,77.2". The name is encoded so spaces
        // and parentheses can't break the label in parentheses.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + fav.get("position")
            .replace(" ", "") + "(" + Uri.encode(fav.get("Name")) + ")")));
    }
}
