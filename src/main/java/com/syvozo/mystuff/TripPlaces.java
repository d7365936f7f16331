/*
 * Shows one trip's places, reloaded from the database on every resume. "Add Places" stores this
 * trip's id and the in-trips flag in the MyConstant application object, then opens the Things To
 * Do grid with the same extras Common_landingpage reads. Other screens can then read that state to
 * add places to this trip.
 */
package com.syvozo.mystuff;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.syvozo.Common_landingpage;
import com.syvozo.MyConstant;
import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The places of one trip; "Add Places" makes it the current trip and opens Things To Do.
 */
public class TripPlaces extends ListActivity {
    private long tripid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_places);
        // If the extra is missing, tripid is 0.
        tripid = getIntent().getLongExtra("tripid", 0);
        ((TextView) findViewById(R.id.listheader)).setText(getIntent().getStringExtra("listtitle"));
        findViewById(R.id.add_places).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The cast holds only when the application class is MyConstant.
                MyConstant constant = (MyConstant) getApplicationContext();
                // Both the id and the flag are shared state; MyConstant.outTrips returns the flag
                // and getTripPkid returns the id.
                constant.setTripPkid(tripid);
                constant.inTrips(true);
                Intent i = new Intent(TripPlaces.this, Common_landingpage.class);
                // These are the parallel arrays Common_landingpage indexes by grid position, so
                // they must line up.
                i.putExtra("icons", Utils.THINGS_LANDING_ICONS);
                i.putExtra("icon_url", Utils.THINGS_URL);
                i.putExtra("title", Utils.THINGS_TITLS);
                i.putExtra("label", Utils.THINGS_LABELS);
                i.putExtra("listtitle", "Things To Do");
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means places added through Things To Do show up when the user comes back.
        CommonDBCalls db = new CommonDBCalls(this);
        ArrayList<HashMap<String, String>> places = new ArrayList<HashMap<String, String>>();
        try {
            db.createDataBase();
            db.openDataBase();
            places = db.getTripPlaces(tripid);
        } catch (Exception e) {
        }
        db.close();
        setListAdapter(new SimpleAdapter(this, places, android.R.layout.simple_list_item_2,
            new String[] {"Name", "Address"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }
}
