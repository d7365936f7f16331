/*
 * Lists the sub-categories in subs under listtitle, and a tap opens PortAndLandListView with
 * server, listtitle and the chosen sub. The fields are protected so subclasses can set them in
 * their constructors, which run before onCreate reads them.
 */
package com.syvozo.dining;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.generaldbcalls.PortAndLandListView;

/**
 * The cuisines; one opens the restaurants serving it.
 */
public class Dining extends ListActivity {
    protected String server = Utils.ZOMOTO_RESTAURANT;
    protected String listtitle = "Restaurants";
    protected String[] subs = {"Chinese", "Mughlai", "Italian", "Continental", "Thai", "Punjabi"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list);
        ((TextView) findViewById(R.id.listheader)).setText(listtitle);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, subs));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(this, PortAndLandListView.class);
        i.putExtra("server", server);
        i.putExtra("listtitle", listtitle);
        // The same sub is passed under two keys, "sub" and "subCategory".
        i.putExtra("sub", subs[position]);
        i.putExtra("subCategory", subs[position]);
        i.putExtra("like", "NONE");
        startActivity(i);
    }
}
