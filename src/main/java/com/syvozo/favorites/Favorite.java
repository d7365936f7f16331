/*
 * Shows the user's saved favorites from a local database table as a list, each row with a name, an
 * HTML address and a formatted distance computed by the query from coordinates kept in shared
 * preferences. An edit/done button pair flips selected_position, which the adapter reads to show
 * or hide a delete button on each row; a delete removes the record and re-queries the table.
 * Tapping a row either stores that place as the current location (when started with the
 * fromLocation extra) or opens a detail screen. The loaded rows survive configuration changes
 * through onRetainNonConfigurationInstance, so onCreate queries the database only when nothing was
 * retained.
 */
package com.syvozo.favorites;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syvozo.GetResult;
import com.syvozo.MyConstant;
import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.newdetail.Info;
import com.syvozo.newdetail.Info_cusine1;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Favorite extends ListActivity {
	LayoutInflater mInflater;
	/**
	 * Table name passed to getAllFavDetails on every reload.
	 */
	static final String Favtablename = "tableFAV";
	/**
	 * Read from the launching intent's fromLocation extra; decides whether a row tap saves a
	 * location or opens details.
	 */
	boolean isFromLocation = false;
	
	CommonDBCalls myDbHelper;
	ArrayList<HashMap<String, String>> citysearchlist = new ArrayList<HashMap<String, String>>();
	/**
	 * mylist holds the rows from the last query and stays null until the first load or restore.
	 */
	ArrayList<HashMap<String, String>> mylist,orderByDistance = new ArrayList<HashMap<String, String>>();
	/**
	 * Set when the query throws; loadList then shows an error toast and finishes the activity.
	 */
	boolean isErrorOcured = false;
	private MyAdapter adap;
	AsyncTask<String, Void, ArrayList<HashMap<String, String>>> mTask;
	/**
	 * 0 means edit mode with delete buttons visible, 1 means normal mode; the screen starts in
	 * normal mode.
	 */
	int selected_position = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_list);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// Portrait is forced only on medium-density screens; other densities keep free rotation.
		if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		FlurryAgent.onEvent("Favorites");
		
		isFromLocation = getIntent().getBooleanExtra("fromLocation", false);

		// edit done button
		findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new adapter is built so every row re-reads selected_position; an empty or
				// missing list is re-queried instead.
				selected_position = 0;
				if (mylist == null || mylist.size() == 0)
					reloadListView();
				
				else
					loadList(mylist);
				
				findViewById(R.id.edit).setVisibility(View.INVISIBLE);
				findViewById(R.id.done).setVisibility(View.VISIBLE);
			}
		});

		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selected_position = 1;
				if (mylist == null || mylist.size() == 0)
					reloadListView();
				
				else
					loadList(mylist);
				findViewById(R.id.edit).setVisibility(View.VISIBLE);
				findViewById(R.id.done).setVisibility(View.INVISIBLE);
			}
		});

		findViewById(R.id.map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With no favorites there is nothing to hand to the map screen, so the click does
				// nothing.
				if (mylist == null || mylist.size() == 0)
					return;

				GetResult gr = new GetResult();
				gr.setTrafficFav(mylist);

				startActivity(new Intent(Favorite.this, FavMap.class));
			}
		});

		myDbHelper = new CommonDBCalls(this);
		try {
			// If the database cannot be created, the activity finishes, although the code below
			// still runs in this call.
			myDbHelper.createDataBase();
		} catch (IOException e) {
			finish();
		}

		// Non-null only when the activity is recreated after a configuration change and a list was
		// retained, which avoids a second query.
		LoadedList list = (LoadedList) getLastNonConfigurationInstance();
		if (list == null)
			reloadListView();
		else {
			mylist = list.storedlist;
			if (mylist != null) {
				isErrorOcured = false;
				loadList(mylist);
			}
		}
	}

	public void reloadListView() {
		try {
			// A fresh empty list is assigned first so that if getGPS or the query throws, loadList
			// below still receives a non-null list.
			mylist = new ArrayList<HashMap<String, String>>();
			
			//get your gps
			String[] loc_array =getGPS();
			myDbHelper.openDataBase();
			mylist = myDbHelper.getAllFavDetails(loc_array[0], loc_array[1], Favtablename);
			myDbHelper.close();
			loadList(mylist);
		} catch (Exception e) {
			isErrorOcured = true;
		}
		
		loadList(mylist);
	}

	/**
	 * When the error flag is set, finish is called but the method goes on and still installs the
	 * adapter.
	 */
	public void loadList(ArrayList<HashMap<String, String>> elements) {
		if (isErrorOcured) {

			Toast.makeText(getApplicationContext(), R.string.newlocationError,
					Toast.LENGTH_SHORT).show();
			finish();
		}
		adap = new MyAdapter(this, elements);
		getListView().setAdapter(adap);
	}
	
	/**
	 * Reads the stored position from the twitprefsdw preferences; reloadListView passes elements 0
	 * and 1 as the first two query arguments.
	 */
	private String[] getGPS() {
		SharedPreferences settings = getSharedPreferences("twitprefsdw",MODE_PRIVATE);
		return Utils.gPSArray(settings);
	}
	

	/**
	 * Makes a favorite the current location: writes it into preferences with state "-" and
	 * activate false, then inserts or updates a matching location row. If checkLocation returns -1
	 * a new row is added; any other value is used as the key to update. If checkLocation throws,
	 * the key stays 0 and the update branch runs with 0.
	 */
	public void addToMyLocation(String lat, String lag, String name) {
		SharedPreferences settings = getSharedPreferences("twitprefsdw",
				MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString("lat", lat);
		edit.putString("long", lag);
		edit.putString("city", name);
		edit.putString("state", "-");
		edit.putBoolean("activate", false);
		// commit writes synchronously, so the preferences are stored before the database step.
		edit.commit();
		
		
		int pk_for_record_in_db = 0;
		try{
			myDbHelper.openDataBase();
			pk_for_record_in_db = myDbHelper.checkLocation(lat, lag);
			myDbHelper.close();
		}catch(Exception e){
			myDbHelper.close();
			Toast.makeText(this, R.string.newlocationError,
					Toast.LENGTH_LONG).show();
		}
		if(pk_for_record_in_db == -1){
			myDbHelper.openDataBase();
			myDbHelper.addLocation(name, "",lat, lag);
			myDbHelper.close();
		}else{
			myDbHelper.openDataBase();
			myDbHelper.updateLocation(pk_for_record_in_db,name," ", lat, lag);
			myDbHelper.close();
		}
		
		Toast.makeText(this, "Your location has been changed",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Binds each HashMap row to row_for_fav, reading the keys Name, distance and Address; its
	 * listeners read favPkid, coordinates and detail fields.
	 */
	private class MyAdapter extends BaseAdapter {
		public MyAdapter(Context context,
				ArrayList<HashMap<String, String>> mylist) {
			this.elements = mylist;
			this.ctx = context;
			// Assigns the activity's shared mInflater field used by getView.
			mInflater = LayoutInflater.from(ctx);
		}

		public boolean isEnabled(int position) {
			return true;
		}

		public int getCount() {
			return elements.size();
		}

		public Object getItem(int position) {
			return elements.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need to re-inflate it.

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_for_fav, null);

				// Creates a ViewHolder and store references to the name,
				// address,distance views inside the layout
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.favname);
				holder.address = (TextView) convertView
						.findViewById(R.id.address);
				holder.distance = (TextView) convertView.findViewById(R.id.dist);
				holder.delete = (ImageButton) convertView
						.findViewById(R.id.del_fav);
				convertView.setTag(holder);
			}

			else {
				// Get the ViewHolder back to get fast access to the name,
				// address
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder
			holder.name.setText(elements.get(position).get("Name"));
			
//			Distance format for exact place search
			DecimalFormat myFormatter = new DecimalFormat("###.##");
			// The pattern keeps at most two decimals, so 0.004 formats to "0" and shows "Nearby"
			// while 3.456 shows "3.46 Km". A missing or non-numeric distance makes parseDouble
			// throw.
			if (elements != null && elements.get(position) != null) {
				if (myFormatter.format(Double.parseDouble(elements.get(position).get("distance")))
						.trim().equals("0"))
					holder.distance.setText("Nearby");
				else
					holder.distance.setText(myFormatter
							.format(Double.parseDouble(elements.get(position)
									.get("distance"))) + " Km");

			}

			holder.address.setText(Html.fromHtml(elements.get(position).get(
					"Address")));
			// Delete buttons appear only in edit mode; a done click rebuilds the adapter and hides
			// them again.
			holder.delete
					.setVisibility(selected_position == 0 ? View.VISIBLE
							: View.INVISIBLE);
			// Listeners are recreated on every bind because a recycled view may now show a
			// different position.
			holder.delete.setOnClickListener(new OnDeleteClickListener(
					position, elements));
			convertView
					.setOnClickListener(new OnItemClickListener(
							position, elements));
			return convertView;
		}

		class ViewHolder {
			TextView name, address, distance;
			ImageButton delete;
		}

		ArrayList<HashMap<String, String>> elements;
		Context ctx;

		/**
		 * Deletes the row's record by its favPkid, toasts when the helper reports failure, and
		 * re-queries either way; selected_position is not reset, so the list stays in edit mode.
		 */
		private class OnDeleteClickListener implements View.OnClickListener {
			private int mPosition;
			private ArrayList<HashMap<String, String>> mylist;

			OnDeleteClickListener(int position,
					ArrayList<HashMap<String, String>> newlist) {
				mPosition = position;
				mylist = newlist;
			}

			public void onClick(View v) {
				long l_pkid = Long.parseLong(mylist.get(mPosition)
						.get("favPkid"));
				myDbHelper.openDataBase();
				boolean result = myDbHelper.deleteFavoriteRecord(l_pkid);
				myDbHelper.close();

				if (!result)
					Toast.makeText(Favorite.this, R.string.newlocationError,
							Toast.LENGTH_LONG).show();
				reloadListView();
			}
		}

		private class OnItemClickListener implements View.OnClickListener {
			private int mPosition;
			private ArrayList<HashMap<String, String>> mylist;

			OnItemClickListener(int position,
					ArrayList<HashMap<String, String>> newlist) {
				mPosition = position;
				mylist = newlist;
				System.out.println("comming here in lisnr");
			}

			public void onClick(View v) {
				// Location-picking mode saves the tapped place as the current location and closes
				// this screen.
				if (isFromLocation) {
					System.out.println("comming here in if from loc");
					addToMyLocation(mylist.get(mPosition).get("Latitude"),
							mylist.get(mPosition).get("Longitude"), mylist.get(
									mPosition).get("Name"));
					finish();
				}

				else {
					System.out.println("comming here in else from my stuff to detail");
					// A flag of "1" sends the full row as extras and stores the whole list with
					// GetResult; "0" sends only server, Id and position. Any other value does
					// nothing, and a missing flag throws.
					if (mylist.get(mPosition).get("serviceCallFlag").equals("1")) {
						System.out.println("entring ser cal ");
						Intent i;
						((MyConstant)getApplicationContext()).inFav(true);
						
						// Rows whose server equals this value open Info_cusine1; all others open
						// Info.
						if(mylist.get(mPosition).get("server").equals("Extra_Delhi_Zomato_Restaurant"))
							i = new Intent(Favorite.this, Info_cusine1.class);
						else
							i = new Intent(Favorite.this, Info.class);
						
						i.putExtra("server", mylist.get(mPosition).get("server"));
						
						GetResult gr = new GetResult();
						gr.setServiceList(mylist);
						
						// State and zip are appended with ", " only when present: city "Pune",
						// state null and zip "411001" give "Pune, 411001".
						String state1 = mylist.get(mPosition).get("state") == null?""
						:", "+mylist.get(mPosition).get("state");
						
						String zip = mylist.get(mPosition).get("zip") == null?""
								:", "+mylist.get(mPosition).get("zip");

						String address1 = mylist.get(mPosition).get("city")
												+ state1+zip;
						

						i.putExtra("Name", mylist.get(mPosition).get("Name"));
						i.putExtra("Address", mylist.get(mPosition).get("Address"));
						i.putExtra("address", address1);
						i.putExtra("State", mylist.get(mPosition).get("state"));
						i.putExtra("ZipCode", mylist.get(mPosition).get("zip"));
						i.putExtra("Phone", mylist.get(mPosition).get("phone"));
						i.putExtra("Latitude", mylist.get(mPosition).get("Latitude"));
						i.putExtra("Longitude", mylist.get(mPosition).get("Longitude"));
						i.putExtra("Id", mylist.get(mPosition).get("Id"));
						i.putExtra("id_of_selected_record", mylist.get(mPosition).get("Id"));
						// The position is sent as a string, not an int extra.
						i.putExtra("position", mPosition+"");
						
						startActivity(i);
					}else if (mylist.get(mPosition).get("serviceCallFlag").equals("0")) {
						System.out.println("comming here in else if service 0");
						Intent i;
						System.out.println("server trip=="+mylist.get(mPosition).get("server"));
						
						if(mylist.get(mPosition).get("server").equals("Extra_Delhi_Zomato_Restaurant"))
							i = new Intent(Favorite.this, Info_cusine1.class);
						else
							i = new Intent(Favorite.this, Info.class);
						
						i.putExtra("server",mylist.get(mPosition).get("server"));
						i.putExtra("Id", mylist.get(mPosition).get("Id"));
						i.putExtra("position", mPosition+"");
						
						startActivity(i);
					}

				}
			}
		}
	}

	/**
	 * Returns null when nothing has been loaded, so the next onCreate queries the database again.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		LoadedList list = null;
		if (mylist != null) {
			list = new LoadedList(mylist);
		}
		return list;
	}

	/**
	 * Holder that carries the row list across a configuration change to the recreated activity.
	 */
	private static class LoadedList {
		private ArrayList<HashMap<String, String>> storedlist = new ArrayList<HashMap<String, String>>();

		LoadedList(ArrayList<HashMap<String, String>> storedmylist) {
			storedlist = storedmylist;
		}
	}

	public void onStart() {
		super.onStart();
		Utils.isDataConnected(this);
	}

	public void onResume() {
		super.onResume();
	}

	public void onStop() {
		super.onStop();
	}

	/**
	 * Closes the database helper and drops the reference so later callbacks cannot use it.
	 */
	public void onDestroy() {
		super.onDestroy();
		if (myDbHelper != null)
			myDbHelper.close();
		myDbHelper = null;
		System.gc();
	}
}
