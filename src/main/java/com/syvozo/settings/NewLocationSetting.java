/*
 * Shows the stored place as a name with its coordinates, and stores a new one typed into the form.
 * A valid entry is written to the "twitprefsdw" preferences and to the saved-locations table, and
 * the display is then read back from the preferences. The favourites button opens Favorite with
 * fromLocation set. Because onResume refreshes the display, a place stored while another screen
 * was in front appears on return.
 */
package com.syvozo.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.favorites.Favorite;

/**
 * Shows the stored place and sets a new one, typed in or taken from the favourites.
 */
public class NewLocationSetting extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        findViewById(R.id.save_loc).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String name = text(R.id.loc_name);
                String lat = text(R.id.loc_lat);
                String lon = text(R.id.loc_lon);
                // text() has already trimmed each value. A blank name or a latitude such as
                // "north" is rejected. No range is checked, so a latitude of "200" passes.
                if (Utils.isBlank(name) || !isNumber(lat) || !isNumber(lon)) {
                    Toast.makeText(NewLocationSetting.this, "Please enter a name, a latitude and a longitude",
                        Toast.LENGTH_SHORT).show();
                    return;
                }
                // The display is refreshed from the preferences just written, not from the form.
                saveLocation(lat, lon, name);
                showLocation();
            }
        });
        findViewById(R.id.from_fav).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(NewLocationSetting.this, Favorite.class);
                i.putExtra("fromLocation", true);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showLocation();
    }

    private static boolean isNumber(String value) {
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", and all of them count
            // as numbers here.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void showLocation() {
        SharedPreferences settings = getSharedPreferences("twitprefsdw", MODE_PRIVATE);
        // Supplies the stored latitude and longitude, or the defaults when none are stored. The
        // result reads, for example, "Rohini (28.7495, 77.0565)".
        String[] gps = Utils.gPSArray(settings);
        ((TextView) findViewById(R.id.current)).setText(settings.getString("city", Utils.default_city)
            + " (" + gps[0] + ", " + gps[1] + ")");
    }

    /** Stores the place in the preferences and in the saved locations. */
    private void saveLocation(String lat, String lon, String name) {
        // The preferences are committed before the database is touched, so they change even when
        // the database step fails. state is reset to "-" and activate is cleared.
        getSharedPreferences("twitprefsdw", MODE_PRIVATE).edit().putString("lat", lat)
            .putString("long", lon).putString("city", name).putString("state", "-")
            .putBoolean("activate", false).commit();
        CommonDBCalls db = new CommonDBCalls(this);
        try {
            db.createDataBase();
            db.openDataBase();
            // -1 means no saved row has these coordinates. Otherwise that row is renamed, so
            // saving the same coordinates twice adds no second row.
            int rowid = db.checkLocation(lat, lon);
            if (rowid == -1) {
                db.addLocation(name, "", lat, lon);
            } else {
                db.updateLocation(rowid, name, " ", lat, lon);
            }
            Toast.makeText(this, "Your location has been changed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Shown after the preferences are already updated; only the saved-locations table may
            // be missing the entry.
            Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_LONG).show();
        }
        // Runs on both the success path and the failure path.
        db.close();
    }
}
