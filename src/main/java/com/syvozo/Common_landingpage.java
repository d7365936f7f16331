/*
 * Builds a grid screen from parallel arrays carried in the starting intent: "icons" holds drawable
 * ids, "label" the text under each icon, and "icon_url" and "title" what a tap passes on. The
 * adapter reads icons and labels by position, and the click listener reads urls and titles by the
 * same position, so all four arrays must line up index for index. Subclasses can put these extras
 * into their own intent before calling onCreate.
 */
package com.syvozo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvozo.generaldbcalls.PortAndLandListView;

/**
 * A grid of category icons with their labels under the "listtitle" header; an icon opens the
 * place list of its category ("icon_url") under its "title".
 */
public class Common_landingpage extends Activity {
    private int[] icons;
    private String[] labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing);
        icons = getIntent().getIntArrayExtra("icons");
        labels = getIntent().getStringArrayExtra("label");
        final String[] urls = getIntent().getStringArrayExtra("icon_url");
        final String[] titles = getIntent().getStringArrayExtra("title");
        ((TextView) findViewById(R.id.listheader)).setText(getIntent().getStringExtra("listtitle"));
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                // The grid size comes from icons alone, so labels, urls and titles need at least
                // as many entries, or a position past their end throws
                // ArrayIndexOutOfBoundsException.
                return icons.length;
            }

            public Object getItem(int position) {
                return labels[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled tile is reused; gravity, icon and text are all set again below, so it
                // never keeps the previous item's content.
                TextView tile = convertView == null ? new TextView(Common_landingpage.this)
                        : (TextView) convertView;
                tile.setGravity(Gravity.CENTER);
                // The icon goes in the top slot, so it sits above the label.
                tile.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
                tile.setText(labels[position]);
                return tile;
            }
        });
        grid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Common_landingpage.this, PortAndLandListView.class);
                i.putExtra("server", urls[position]);
                i.putExtra("listtitle", titles[position]);
                // "NONE" is the same value that CommonDBCalls.getNewGeneralDetails treats as no
                // name filter.
                i.putExtra("like", "NONE");
                startActivity(i);
            }
        });
    }
}
