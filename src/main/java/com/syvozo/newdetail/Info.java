/*
 * Shows one place's name, address and phone, taking the data either from the local database
 * through CommonDBCalls or from the intent's extras. In the extras case an ExtraFieldsTask then
 * fetches the same record by id from the JSON service and writes its non-blank columns into the
 * extra view. columns() and titles() choose which fields that task reads and how they are
 * labelled, so a subclass can change both. onCreate sets the fields place, server, table and id,
 * and both the task and the add-favourite button read them later.
 */
package com.syvozo.newdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.generalParser.JsonParserForServiceCalls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Details of one place: from the extras for a web row, with its category's extra fields fetched
 * by id, or from the local table named by tablename (or by server when only an Id is given).
 */
public class Info extends Activity {
    /**
     * Starts as an empty map so the extras branch can fill it; the table branch replaces it with
     * the database result, or null on failure.
     */
    private HashMap<String, String> place = new HashMap<String, String>();
    String server;
    String table;
    String id;
    CommonDBCalls myDbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        Intent in = getIntent();
        server = in.getStringExtra("server");
        table = in.getStringExtra(Utils.TABLENAME);
        // An intent without the primary-key extra can still name the record through a plain "Id"
        // extra.
        id = in.getStringExtra(Utils.PKID_OF_SELECTED_RECORD);
        if (id == null) {
            id = in.getStringExtra("Id");
        }
        // A favourite saved from a local table comes with that table as server and only its Id.
        if (table == null && in.getStringExtra("Name") == null) {
            // Once table takes the server name, the place is read from that table and is later
            // saved as a favourite with flag "0" instead of "1".
            table = server;
        }
        myDbHelper = new CommonDBCalls(this);
        if (table != null) {
            try {
                myDbHelper.createDataBase();
                myDbHelper.openDataBase();
                place = myDbHelper.getPlaceDetails(table, id);
            } catch (Exception e) {
                // Any failure here, including in createDataBase, is handled like a missing row:
                // the screen closes below.
                place = null;
            }
            myDbHelper.close();
            // The return is needed because the setText calls below would dereference a null place.
            if (place == null) {
                Toast.makeText(this, R.string.newNoResults, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        } else {
            // Each key is stored even when its extra is absent, so a missing field is kept as a
            // null value.
            for (String key : new String[] {"Name", "Address", "Area", "City", "State", "ZipCode",
                    "Phone", "Latitude", "Longitude"}) {
                place.put(key, in.getStringExtra(key));
            }
            place.put("Id", id);
            // The Address falls back to Area, then to "". For example, Area "Saket" with no
            // Address shows "Saket" on the address line.
            if (place.get("Address") == null) {
                place.put("Address", place.get("Area") == null ? "" : place.get("Area"));
            }
            // Starts only on the extras path; the task's result touches no view but R.id.extra.
            new ExtraFieldsTask().execute();
        }
        ((TextView) findViewById(R.id.name)).setText(place.get("Name"));
        ((TextView) findViewById(R.id.address)).setText(place.get("Address"));
        ((TextView) findViewById(R.id.phone)).setText(place.get("Phone"));
        findViewById(R.id.add_fav).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Stays -1 when createDataBase or openDataBase throws IOException, which selects
                // the error toast below.
                long rowid = -1;
                try {
                    myDbHelper.createDataBase();
                    myDbHelper.openDataBase();
                    // A place built from extras is saved under its server with "1", and a place
                    // from a table under that table with "0".
                    rowid = table == null ? myDbHelper.addFavorite(place, server, "1")
                            : myDbHelper.addFavorite(place, table, "0");
                } catch (IOException e) {
                }
                myDbHelper.close();
                Toast.makeText(Info.this, rowid == -1 ? getString(R.string.toast_msg_for_exception)
                        : "Added to your Favourites", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The columns fetched by id for this category. */
    protected String[] columns() {
        // Returns null for a category that has no entry; the test shows this for an unknown key.
        // The task then skips the request.
        return Utils.getColName().get(server);
    }

    /** The headings of those columns, index by index. */
    protected String[] titles() {
        // Headings line up with columns() by index; for one category the test checks that both
        // arrays have the same length.
        return Utils.getTitleName().get(server);
    }

    /** Fetches the place by id and lists the fields that it has under their headings. */
    private class ExtraFieldsTask extends AsyncTask<Void, Void, HashMap<String, String>> {
        @Override
        protected HashMap<String, String> doInBackground(Void... params) {
            if (columns() == null) {
                return null;
            }
            JsonParserForServiceCalls parser = new JsonParserForServiceCalls(columns(), "item",
                    "content", new ArrayList<HashMap<String, String>>());
            try {
                // For example, server "Delhi_Hotels" and id "9" request JSONIDURL +
                // "Delhi_Hotels&id=9". Only the first parsed record is used, and an empty result
                // gives null.
                parser.startParsingString(Utils.JSONIDURL + server + "&id=" + id);
                return parser.getParseResult().isEmpty() ? null : parser.getParseResult().get(0);
            } catch (Exception e) {
                // A failed request or parse gives null, which leaves the extra view empty.
                return null;
            }
        }

        @Override
        protected void onPostExecute(HashMap<String, String> fields) {
            if (fields == null) {
                return;
            }
            StringBuilder text = new StringBuilder();
            String[] columns = columns();
            String[] titles = titles();
            for (int i = 0; i < columns.length; i++) {
                // Blank values are skipped. When titles is shorter than columns, the raw column
                // name is used as the heading: columns {a,b}, titles {A} give "A: x" and "b: y".
                // The final trim drops the trailing newline.
                if (!Utils.isBlank(fields.get(columns[i]))) {
                    text.append(i < titles.length ? titles[i] : columns[i]).append(": ")
                        .append(fields.get(columns[i])).append('\n');
                }
            }
            ((TextView) findViewById(R.id.extra)).setText(text.toString().trim());
        }
    }
}
