/*
 * Shows the saved trips from the local database and adds new ones. onResume reloads the list on
 * every return. A tap on "new trip" adds a trimmed, non-blank name and reloads. A tap on a trip
 * opens TripPlaces with its id and name, and the favourites button opens Favorite.
 */
package com.syvozo.mystuff;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.favorites.Favorite;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's favourites and trips: a new trip by name, and the list of trips.
 */
public class MyStuff extends ListActivity {
    private CommonDBCalls myDbHelper;
    private ArrayList<HashMap<String, String>> trips = new ArrayList<HashMap<String, String>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystuff);
        // One helper is kept for the screen's life, and opened and closed around each use.
        myDbHelper = new CommonDBCalls(this);
        findViewById(R.id.favourites).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MyStuff.this, Favorite.class));
            }
        });
        findViewById(R.id.new_trip).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                EditText name = (EditText) findViewById(R.id.trip_name);
                if (Utils.isBlank(name.getText())) {
                    Toast.makeText(MyStuff.this, "Please enter a name for the trip", Toast.LENGTH_SHORT).show();
                    return;
                }
                // createDataBase is not called here; it is loadTrips, run from onResume before any
                // tap, that makes sure the database exists.
                myDbHelper.openDataBase();
                myDbHelper.addTrip(name.getText().toString().trim());
                myDbHelper.close();
                name.setText("");
                // The list is reloaded so the new trip appears right away.
                loadTrips();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTrips();
    }

    private void loadTrips() {
        try {
            // On first run, this builds the database from the asset script.
            myDbHelper.createDataBase();
            myDbHelper.openDataBase();
            trips = myDbHelper.getTrips();
        } catch (Exception e) {
            Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
        }
        myDbHelper.close();
        setListAdapter(new SimpleAdapter(this, trips, android.R.layout.simple_list_item_1,
            new String[] {"name"}, new int[] {android.R.id.text1}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(this, TripPlaces.class);
        // tripid comes back from the query as text and is sent as a long, because TripPlaces reads
        // it with getLongExtra.
        i.putExtra("tripid", Long.parseLong(trips.get(position).get("tripid")));
        i.putExtra("listtitle", trips.get(position).get("name"));
        startActivity(i);
    }
}
