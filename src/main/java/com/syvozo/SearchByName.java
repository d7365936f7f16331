/*
 * Searches places by name on a server and lists the results. A tap on the button checks for a
 * non-blank keyword and a data connection, and only then runs search. search fetches in the
 * background while a progress dialog blocks the screen, then shows the names and areas. A tap on a
 * result opens Info with the place's fields, read from results by the tapped position.
 */
package com.syvozo;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.syvozo.generalParser.JsonParserForServiceCalls;
import com.syvozo.newdetail.Info;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds places by a keyword in their name; a result opens its details.
 */
public class SearchByName extends ListActivity {
    private ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        findViewById(R.id.search_button).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String keyword = ((EditText) findViewById(R.id.keyword)).getText().toString().trim();
                // The keyword is already trimmed, so a field holding only spaces counts as blank.
                if (Utils.isBlank(keyword)) {
                    Toast.makeText(SearchByName.this, "Please enter a name to search", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isDataConnected(SearchByName.this)) {
                    Toast.makeText(SearchByName.this, R.string.toast_msg_for_no_net_connection, Toast.LENGTH_LONG).show();
                } else {
                    search(keyword);
                }
            }
        });
    }

    private void search(final String keyword) {
        // The dialog is dismissed only in onPostExecute, so it stays up for the whole fetch.
        final ProgressDialog pd = ProgressDialog.show(this, "Please Wait ...", "Loading ...", true);
        new AsyncTask<Void, Void, ArrayList<HashMap<String, String>>>() {
            @Override
            protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
                // Entry 0 of the array is used as the latitude and entry 1 as the longitude in the
                // query below.
                String[] gps = Utils.gPSArray(getSharedPreferences("twitprefsdw", MODE_PRIVATE));
                // Only the tags in Utils.GENERALTAG are kept from each item, read from "item"
                // entries under the "content" root.
                JsonParserForServiceCalls parser = new JsonParserForServiceCalls(Utils.GENERALTAG,
                    "item", "content", new ArrayList<HashMap<String, String>>());
                try {
                    // The keyword is URL-encoded, so spaces and symbols in a name can't break the
                    // query string; the results are sent for page 1 only.
                    parser.startParsingString(Utils.JSONSEARCHURL + URLEncoder.encode(keyword, "UTF-8")
                        + "&lat=" + gps[0] + "&lon=" + gps[1] + "&page=1&limit=" + Utils.GENERAL_LIMIT);
                } catch (Exception e) {
                }
                // If the fetch or parse fails, the list keeps whatever items were appended before
                // the failure, possibly none, so the empty-results toast also covers network
                // errors.
                return parser.getParseResult();
            }

            @Override
            protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
                pd.dismiss();
                // results is replaced by the list being shown, so onListItemClick indexes the same
                // rows the user sees.
                results = list;
                if (list.isEmpty()) {
                    Toast.makeText(SearchByName.this, R.string.newNoResults, Toast.LENGTH_LONG).show();
                }
                setListAdapter(new SimpleAdapter(SearchByName.this, list,
                    android.R.layout.simple_list_item_2, new String[] {"Name", "Area"},
                    new int[] {android.R.id.text1, android.R.id.text2}));
            }
        }.execute();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        HashMap<String, String> place = results.get(position);
        Intent i = new Intent(this, Info.class);
        // The place's table name travels under the "server" key.
        i.putExtra("server", place.get("table_name"));
        for (String key : new String[] {"Name", "Area", "City", "State", "ZipCode", "Phone",
                "Latitude", "Longitude"}) {
            i.putExtra(key, place.get(key));
        }
        // The place's "Id" is passed under the Utils.PKID_OF_SELECTED_RECORD key.
        i.putExtra(Utils.PKID_OF_SELECTED_RECORD, place.get("Id"));
        startActivity(i);
    }
}
