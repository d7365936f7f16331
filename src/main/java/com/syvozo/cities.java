/*
 * Lists the city names, and a tap opens the store page of that city's app.
 */
package com.syvozo;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The guides for the other cities; one opens that app's store page.
 */
public class cities extends ListActivity {
    static final String[] NAMES = {"Chennai", "Bangalore", "Mumbai", "Hyderabad"};
    /**
     * APPS must stay parallel to NAMES, since a tap uses the same position in both arrays.
     */
    static final String[] APPS = {Utils.Chennai_App, Utils.Bangalore_App, Utils.Mumbai_App,
        Utils.Hyderabad_App};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        ((TextView) findViewById(R.id.listheader)).setText("Cities");
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, NAMES));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APPS[position])));
    }
}
