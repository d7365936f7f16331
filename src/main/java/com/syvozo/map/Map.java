/*
 * Lists titles() under heading(), and a tap opens WebViewForAUrl with the URL and title at that
 * position. Subclasses can override all three methods.
 */
package com.syvozo.map;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.generalwebviews.WebViewForAUrl;

/**
 * The maps of Delhi; one opens in the web view under its name.
 */
public class Map extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        ((TextView) findViewById(R.id.listheader)).setText(heading());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles()));
    }

    protected String heading() {
        return "Maps";
    }

    /**
     * titles() and urls() must list the same items in the same order, because a tap indexes both
     * by one position.
     */
    protected String[] titles() {
        return new String[] {"City Map", "Rail Map", "Road Map", "Major Airports"};
    }

    protected String[] urls() {
        return new String[] {Utils.CITY_MAP, Utils.RAIL_MAP, Utils.ROAD_MAP, Utils.MAJOR_AIRPORT};
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(this, WebViewForAUrl.class);
        // Each call builds a fresh array, but in the same order, so indexing by position is
        // consistent.
        i.putExtra(Utils.WEBVIEW_URL, urls()[position]);
        i.putExtra(Utils.WEBVIEW_TITLE, titles()[position]);
        startActivity(i);
    }
}
