/*
 * Checks for a data connection, parses the JSON from url() in the background into rows, then shows
 * each row's Name over a detail line in a two-line list. heading(), url() and detail() can be
 * overridden to list other feeds the same way. A failed request or an empty result shows a toast
 * and closes the screen.
 */
package com.syvozo.transit;

import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.generalParser.JsonParserForServiceCalls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The transit stops nearest the stored place. Deals and Movies list their items the same way.
 */
public class TransitLandingPage extends ListActivity {
    /**
     * Filled on the background thread and read only in onPostExecute, which runs after the fill
     * has finished.
     */
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        ((TextView) findViewById(R.id.listheader)).setText(heading());
        // Without a connection the screen closes before any request is made.
        if (!Utils.isDataConnected(this)) {
            Toast.makeText(this, R.string.toast_msg_for_no_net_connection, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The parser appends each record's Name, Address, distance and times to rows.
                    new JsonParserForServiceCalls(new String[] {"Name", "Address", "distance", "times"},
                        "item", "content", rows).startParsingString(url());
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                // A failed request and an empty result are treated the same.
                if (!ok || rows.isEmpty()) {
                    Toast.makeText(TransitLandingPage.this, R.string.newNoResults, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                for (HashMap<String, String> row : rows) {
                    // The detail is added on the UI thread before the adapter is built, so the
                    // list can map it to the second text line.
                    row.put("detail", detail(row));
                }
                setListAdapter(new SimpleAdapter(TransitLandingPage.this, rows,
                    android.R.layout.simple_list_item_2, new String[] {"Name", "detail"},
                    new int[] {android.R.id.text1, android.R.id.text2}));
            }
        }.execute();
    }

    protected String heading() {
        return "Transit Stops Nearby";
    }

    protected String url() {
        String[] gps = Utils.gPSArray(getSharedPreferences("twitprefsdw", MODE_PRIVATE));
        // For a stored latitude of 28.5 and longitude of 77.1, this gives TRANSIT_NEARBY_URL +
        // "lat=28.5&lon=77.1".
        return Utils.TRANSIT_NEARBY_URL + "lat=" + gps[0] + "&lon=" + gps[1];
    }

    protected String detail(HashMap<String, String> row) {
        // Address "Rajiv Chowk" with distance "0.4" gives "Rajiv Chowk - 0.4 Km". A missing field
        // prints as "null".
        return row.get("Address") + " - " + row.get("distance") + " Km";
    }
}
