/*
 * Shows a paged list of places, taken from a JSON web service when the server extra is set or from
 * a local database table when only tablename is set, and opens a detail screen when a row is
 * tapped. onCreate picks a layout and tab set from the extras and wires the buttons, then
 * loadListView either restores a retained list or starts one of two background threads. Those
 * threads post showUpdate back through mHandler to fill the list. The load-more and previous
 * buttons run Task_Next15xmlparser with the shared page counter, and category tabs run
 * Task_xmlparser to restart at page 1 for a new service name. All loaders write the shared fields
 * orderByDistaceList, start, end and page, and upDateList rebuilds the adapter and copies the list
 * into listforTab, which row clicks read.
 */
package com.syvozo.generaldbcalls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvozo.Index;
import com.syvozo.MyConstant;
import com.syvozo.R;
import com.syvozo.Utils;
import com.syvozo.dbcallsfromnativelibs.CommonDBCalls;
import com.syvozo.generalParser.CommonParserforjson;
import com.syvozo.generalParser.JsonParserForServiceCalls;
import com.syvozo.newdetail.Info;
import com.syvozo.newdetail.Info_cusine1;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends ListActivity, so getListView() returns the list in whichever of the three layouts
 * onCreate chose. Every one of those layouts must contain loadmore, previousloadmore, home and
 * listheader, because onCreate looks them up unconditionally.
 */
public class PortAndLandListView extends ListActivity
{
	
	/**
	 * Read from the extras. Together with sub, it decides whether a tapped service row opens Info
	 * or Info_cusine1.
	 */
	String 						sub_nearby;
	/**
	 * URL of the latest service request. Task_xmlparser and getMoreDetailsFromDB write this field,
	 * while the first-load thread and Task_Next15xmlparser build their URLs in a local variable of
	 * the same name.
	 */
	String 						url		= "";
	private 			CommonParserforjson jsonparserbeach;											
	private 			String 				liketype;
	private 			Handler 			mHandler;
	/**
	 * Set only by the local-database thread when it fails. showUpdate and Task_xmlparser then show
	 * a no-results toast and close the screen.
	 */
	private 			boolean 			isDBError;
	/**
	 * Local table key from the extras. Names with a d- prefix are mapped to real table names and
	 * query with the lat/log extras instead of the stored GPS position.
	 */
	private 			String 				tablename;
	/**
	 * Service name put into request URLs. Null means the screen reads the local database instead.
	 * Tab clicks overwrite it to switch category before reloading.
	 */
	private 			String 				server;
	private 			CommonDBCalls 		myDbHelper;
	/**
	 * Copied from the application object in onCreate. When true, each row shows an add-to-trip
	 * button.
	 */
	private 			boolean 			isFromTrips 	= false;
	/**
	 * Indeterminate dialog for the first load. It is dismissed by showUpdate, or by loadListView
	 * when a retained list is restored, and it is nulled in onDestroy.
	 */
	private 			ProgressDialog 		pd;
	/**
	 * Row count after the latest load. start holds the count before it, so start equal to end
	 * means the load added nothing.
	 */
	private 			int 				end;
	/**
	 * Only ever assigned false in this class, so the position-0 guard in OnItemClickListener never
	 * returns early.
	 */
	private 			boolean 			topAdd;
	private 			String 				type;
	private 			JsonParserForServiceCalls jsonParser;
	private 			ImageButton 		moreButton;
	private 			ImageButton 		previousmoreButton;
	private 			MyConstant 			appConstant;
	/**
	 * Row count before the latest load; see end.
	 */
	private 			int 				start;
	/**
	 * Number of the next page to ask the service for. The first load sets it to 2, a fetch that
	 * adds rows increments it, and the previous button subtracts 2.
	 */
	private 			int 				page;
	/**
	 * Row id returned by the last successful add-to-trip insert.
	 */
	public 				long 				pkid;
	private 			String 				areaconten;
	/**
	 * The most recently started tab or paging task. Each click replaces the reference, so
	 * onDestroy can only cancel the newest one.
	 */
	private 			AsyncTask<Void, Void, Void> mTask;
	/**
	 * Sub-category sent to the service by tab reloads and paging. The nightlife tabs set it to an
	 * empty string, bars or others.
	 */
	public 				String 				subCat;
	int 				index;
	boolean 			cs;
	/**
	 * Its device id is appended to every service URL.
	 */
	TelephonyManager 	tm;
	String 				sub;
	private 			String 				tab_event				="";
	/**
	 * Rows currently loaded, each a map from column name to text such as Name, Address, Area,
	 * PriceRange and distance. Background loaders replace this reference, and it is handed on
	 * across configuration changes through LoadedList.
	 */
	private 			ArrayList<HashMap<String, String>> orderByDistaceList 		= new ArrayList<HashMap<String, String>>();
	/**
	 * The list last handed to the adapter. Row clicks read from here so that a position matches
	 * the row drawn on screen.
	 */
	private 			ArrayList<HashMap<String, String>> listforTab 				= new ArrayList<HashMap<String, String>>();
	private 			MyAdapter 			adapter;
	TextView 			subheader;
	/**
	 * Assigned by each MyAdapter constructor and used by getView to inflate rows.
	 */
	private LayoutInflater mInflater;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// These four extras choose the layout. No sub and no tab_event gives night_list, any
		// tab_event gives tab_list with tabs, and a sub without tab_event gives night_list_sub.
		sub			=getIntent().getStringExtra("sub");
		sub_nearby	=getIntent().getStringExtra("sub_nearby");
		areaconten	=getIntent().getStringExtra("areaconten");
		tab_event	=getIntent().getStringExtra("tab_event");
		
		tm			=(TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		
		if(sub==null && tab_event==null)
		{
			this.setContentView(R.layout.night_list);
		}
		else if(tab_event!=null)
		{
			this.setContentView(R.layout.tab_list);
			System.out.println("flurry and sub==="+sub+tab_event);
			// Two-tab categories hide the three-tab row and start with tab21 drawn active.
			if(tab_event.equals("BANK")||tab_event.equals("HEALTH_CLUB")
					||tab_event.equals("AUTOMOBILES_PARTS"))
			{
				findViewById(R.id.tab31).setVisibility(View.GONE);
				findViewById(R.id.tab32).setVisibility(View.GONE);
				findViewById(R.id.tab33).setVisibility(View.GONE);
				
				if(tab_event.equals("BANK"))
				{
					findViewById(R.id.tab21).setBackgroundResource(R.drawable.banks_ative);
					findViewById(R.id.tab22).setBackgroundResource(R.drawable.atms_normal);
				}
				else if(tab_event.equals("HEALTH_CLUB"))
				{
					findViewById(R.id.tab21).setBackgroundResource(R.drawable.health_clubs_active);
					findViewById(R.id.tab22).setBackgroundResource(R.drawable.yoga_normal);
				}
				else if(tab_event.equals("AUTOMOBILES_PARTS"))
				{
					findViewById(R.id.tab21).setBackgroundResource(R.drawable.dealers_active);
					findViewById(R.id.tab22).setBackgroundResource(R.drawable.spares_normal);
				}
				
				
				// Each tab click repaints both tabs so only the chosen one looks active, swaps
				// server to that tab's service name and reloads from page 1 through
				// Task_xmlparser. These two tabs are never disabled, so tapping the active tab
				// fetches it again.
				findViewById(R.id.tab21).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						if(tab_event.equals("BANK"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.banks_ative);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.atms_normal);
							server=Utils.BANK;
						}
						else if(tab_event.equals("HEALTH_CLUB"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.health_clubs_active);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.yoga_normal);
							server=Utils.HEALTH_CLUB;
						}
						else if(tab_event.equals("AUTOMOBILES_PARTS"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.dealers_active);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.spares_normal);
							server="Delhi_Services_Automobile_Dealers";
						}	
						mTask=new Task_xmlparser().execute();
					}
				});
				
				
				findViewById(R.id.tab22).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(tab_event.equals("BANK"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.banks_normal);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.atms_ative);
							server=Utils.ATM;
						}
						else if(tab_event.equals("HEALTH_CLUB"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.health_clubs_normal);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.yoga_active);
							server="Delhi_Yoga";
						}
						else if(tab_event.equals("AUTOMOBILES_PARTS"))
						{
							findViewById(R.id.tab21).setBackgroundResource(R.drawable.dealers_normal);
							findViewById(R.id.tab22).setBackgroundResource(R.drawable.spares_active);
							server="Delhi_Services_Automobile_Spares";
						}
						
						mTask=new Task_xmlparser().execute();
					}
				});
			}
			else if(tab_event.equals("ICECREAM") || tab_event.equals("BLOODBANK") || tab_event.equals("HOSPITAL") 
					|| tab_event.equals("RELIGIOUS_CHURCHES") || tab_event.equals("KIDS_STORE") 
					|| tab_event.equals("NIGHTLIFE-NEARBY")|| tab_event.equals("REC_CRICKET_COACHING"))
			{
				findViewById(R.id.tab21).setVisibility(View.GONE);
				findViewById(R.id.tab22).setVisibility(View.GONE);
				findViewById(R.id.tab31).setVisibility(View.VISIBLE);
				findViewById(R.id.tab32).setVisibility(View.VISIBLE);
				findViewById(R.id.tab33).setVisibility(View.VISIBLE);
				findViewById(R.id.tab31).setClickable(true);
				
				if(tab_event.equals("ICECREAM"))
				{
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.ice_creams_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.juice_bars_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.bakeries_normal);
				}
				else if(tab_event.equals("BLOODBANK"))
				{
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.blood_banks_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.police_stations_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.helplines_normal);
				}else if(tab_event.equals("RELIGIOUS_CHURCHES")){
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.churches_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.mosques_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.temples_normal);
				}
				else if(tab_event.equals("KIDS_STORE"))
				{
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.stores_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.summer_camps_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.kinder_gartens_normal);
				}else if(tab_event.equals("NIGHTLIFE-NEARBY"))
				{
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.nearby_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.bars_pubs_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.others_normal);
				}
				else if(tab_event.equals("REC_CRICKET_COACHING"))
				{
					findViewById(R.id.tab31).setBackgroundResource(R.drawable.cricket_active);
					findViewById(R.id.tab32).setBackgroundResource(R.drawable.golf_courses_normal);
					findViewById(R.id.tab33).setBackgroundResource(R.drawable.tennis_clubs_normal);
				}
				
				// NIGHTLIFE-NEARBY uses one service name for all three tabs and tells them apart
				// by subCat: empty here, bars and others on the other two tabs.
				findViewById(R.id.tab31).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(tab_event.equals("ICECREAM"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.ice_creams_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.juice_bars_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.bakeries_normal);
							server=Utils.ICE;
						}
						
						else if(tab_event.equals("BLOODBANK"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.blood_banks_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.police_stations_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.helplines_normal);
							server="Delhi_Blood_Bank";
						}
						else if(tab_event.equals("RELIGIOUS_CHURCHES"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.churches_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.mosques_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.temples_normal);
							server="Delhi_Sacred_Places_Churches";
						}
						else if(tab_event.equals("KIDS_STORE"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.stores_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.summer_camps_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.kinder_gartens_normal);
							server="Delhi_Kids_Store";
						}
						else if(tab_event.equals("NIGHTLIFE-NEARBY"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.nearby_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.bars_pubs_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.others_normal);
							server="Delhi_Nightlife";
							subCat="";
						}
						else if(tab_event.equals("REC_CRICKET_COACHING"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.cricket_active);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.golf_courses_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.tennis_clubs_normal);
							server="Delhi_Recreation_Cricket_Coaching";
						}
						// The tapped tab is made unclickable and the other two clickable again, so
						// tapping the tab already shown does not start another fetch.
						findViewById(R.id.tab31).setClickable(false);
						mTask=new Task_xmlparser().execute();
						findViewById(R.id.tab32).setClickable(true);
						findViewById(R.id.tab33).setClickable(true);
					}
				});
				
				
				findViewById(R.id.tab32).setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v)
					{
						if(tab_event.equals("ICECREAM"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.ice_creams_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.juice_bars_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.bakeries_normal);
							server=Utils.JUICE;
						}
						else if(tab_event.equals("BLOODBANK"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.blood_banks_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.police_stations_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.helplines_normal);
							server="Delhi_Police_Stations";
						}
						
						else if(tab_event.equals("RELIGIOUS_CHURCHES"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.churches_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.mosques_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.temples_normal);
							server="Delhi_Sacred_Places_Mosque";
						}
						else if(tab_event.equals("KIDS_STORE"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.stores_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.summer_camps_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.kinder_gartens_normal);
							server="Delhi_Kids_Summer_Camps";
						}
						else if(tab_event.equals("NIGHTLIFE-NEARBY"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.nearby_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.bars_pubs_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.others_normal);
							server="Delhi_Nightlife";
							subCat="bars";
						}
						else if(tab_event.equals("REC_CRICKET_COACHING"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.cricket_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.golf_courses_active);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.tennis_clubs_normal);
							server="Delhi_Recreation_Golf_Courses";
						}
						findViewById(R.id.tab32).setClickable(false);
						mTask=new Task_xmlparser().execute();
						findViewById(R.id.tab31).setClickable(true);
						findViewById(R.id.tab33).setClickable(true);
					}
				});
				
				
				
				findViewById(R.id.tab33).setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						if(tab_event.equals("ICECREAM"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.ice_creams_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.juice_bars_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.bakeries_active);
							server=Utils.BAKERIES;
						}
						else if(tab_event.equals("BLOODBANK"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.blood_banks_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.police_stations_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.helplines_active);
							server="Delhi_Helplines";
						}
						
						else if(tab_event.equals("RELIGIOUS_CHURCHES"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.churches_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.mosques_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.temples_active);
							server="Delhi_Sacred_Places_Temples";
						}
						else if(tab_event.equals("KIDS_STORE"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.stores_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.summer_camps_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.kinder_gartens_active);
							server="Delhi_Kids_Play_Schools";
						}
						else if(tab_event.equals("NIGHTLIFE-NEARBY"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.nearby_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.bars_pubs_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.others_active);
							server="Delhi_Nightlife";
							subCat="others";
						}
						else if(tab_event.equals("REC_CRICKET_COACHING"))
						{
							findViewById(R.id.tab31).setBackgroundResource(R.drawable.cricket_normal);
							findViewById(R.id.tab32).setBackgroundResource(R.drawable.golf_courses_normal);
							findViewById(R.id.tab33).setBackgroundResource(R.drawable.tennis_clubs_active);
							server="Delhi_Recreation_Tennis";
						}
						findViewById(R.id.tab33).setClickable(false);
						mTask=new Task_xmlparser().execute();
						findViewById(R.id.tab31).setClickable(true);
						findViewById(R.id.tab32).setClickable(true);
					}
				});
			}
		}
		
		else
		{
			this.setContentView(R.layout.night_list_sub);
		}
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Medium-density screens are locked to portrait.
		if(displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		// Receive called info
		tablename	= this.getIntent().getStringExtra("tablename");
		this.getIntent().getStringExtra("icon");
		// Read after the tab listeners are attached. The listeners assign server only when tapped,
		// so until a tab is chosen the extra's value drives the first load.
		server		= this.getIntent().getStringExtra("server");
		type		= this.getIntent().getStringExtra("type");
		topAdd		= false;
		appConstant = (MyConstant) getApplicationContext();
		// Decides for the whole screen whether rows carry the add-to-trip button.
		isFromTrips = appConstant.outTrips();
		pd			=new ProgressDialog(this);
		pd.setTitle("Please Wait ...");
		pd.setMessage("Loading ...");
		pd.setIndeterminate(true);
		// Cancelable, so back can dismiss the dialog, but that does not stop the loader thread,
		// which still posts showUpdate when it ends.
		pd.setCancelable(true);
		
		// Looked up only when sub is set, so a layout used without sub does not need a subheader
		// view. Tapping it closes this screen.
		if(sub!=null)
		{
			subheader =(TextView)findViewById(R.id.subheader);
			subheader.setTextSize(13);
			subheader.setText(sub);
			subheader.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					finish();
				}
			});
		}
		
		findViewById(R.id.home).setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				Intent n = new Intent(PortAndLandListView.this, com.syvozo.Index.class);
				// CLEAR_TOP makes an Index activity already in the back stack come to the front
				// and closes the activities above it, this one included.
				n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(n);
			}
		});
		
		moreButton = (ImageButton)findViewById(R.id.loadmore);
		moreButton.setVisibility(View.VISIBLE);
		// Load-more asks Task_Next15xmlparser for the page number held in page. It shows the
		// previous button because the list has moved past its first page.
		moreButton.setOnClickListener(new OnClickListener() 
		{ 
			@Override 
			public void onClick(View v) 
			{
				previousmoreButton.setVisibility(View.VISIBLE);
				mTask=new Task_Next15xmlparser().execute(); 
			} 
		});
		
		previousmoreButton = (ImageButton)findViewById(R.id.previousloadmore);
		previousmoreButton.setOnClickListener(new OnClickListener() 
		{ 
			@Override 
			public void onClick(View v) 
			{
				// After a fetch, page points one past the page on screen. Going back one page
				// therefore needs 2 subtracted. Example: page 2 is shown, so page is 3; this sets
				// page to 1, and the task fetches page 1 and moves page back to 2.
				page=page-2;
				System.out.println("The page value is"+page);
				mTask=new Task_Next15xmlparser().execute();
				
				// Checked against the value just set, before the task's result arrives. Page 1
				// means the first page is being fetched, so there is nothing before it to go back
				// to.
				if(page==1){
					previousmoreButton.setVisibility(View.INVISIBLE);
				}
			}
			});
		
		// Helper for the local tables and the trips table. Callers open and close it around each
		// use.
		myDbHelper = new CommonDBCalls(this);
		
		String event = this.getIntent().getStringExtra("flurry_event");
		// A Flurry event is logged only when the caller supplied a non-blank name.
		if (!Utils.isBlank(event))
		{
			FlurryAgent.onEvent(event);
		}
		
		TextView listtitle				= (TextView) findViewById(R.id.listheader);
		liketype 						= this.getIntent().getStringExtra("like");
		String listheadertitle			= this.getIntent().getStringExtra("listtitle");
		listtitle.setText(listheadertitle);
		// Created on the main thread, so Runnables posted to it by the loader threads run where
		// views may be changed.
		mHandler	= new Handler();
		// Must come last, because the loaders read server, tablename, liketype, pd and the buttons
		// set up above.
		loadListView();
	}
	
	void loadListView()
	{
		// Non-null only when the previous instance of this activity retained a non-empty list
		// during a configuration change such as a rotation.
		final Object data = getLastNonConfigurationInstance();
		if(data==null)
		{
			if (server != null)
			{
				if(Utils.isDataConnected(this))
				{
					pd.show();
					// checkUpdateForServer and checkUpdate are single Thread objects created with
					// the activity, and a Thread can be started only once. loadListView must
					// therefore run at most once per instance.
					checkUpdateForServer.start();
				}
				else
				{
					pd.cancel();
					// Without a connection, dialog 1 explains the problem, and its OK button
					// closes the screen.
					showDialog(1);
				}
			}
			else
			{
				pd.show();
				checkUpdate.start();
			}
			cs=false;
		}
		else
		{
			if(pd!=null){
				pd.dismiss();
			}

			// Restores the rows and the page counter without fetching again. start becomes the row
			// count, so the next load-more compares its result against it.
			LoadedList list = (LoadedList) this.getLastNonConfigurationInstance();
			if (list != null)
			{
				orderByDistaceList=list.newlist;
				page=list.storepage;
				if(orderByDistaceList!=null){
					start=orderByDistaceList.size();
				}else{
					start=0;
				}

				// A full page of rows keeps load-more available; otherwise the load bar is removed.
				if(orderByDistaceList.size()>=Utils.GENERAL_LIMIT && orderByDistaceList.size()!=0){
					moreButton.setVisibility(View.VISIBLE);
				}
				else{
					RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
					System.out.println("inside the if loop:");
					r.setVisibility(View.GONE);
					moreButton.setVisibility(View.GONE);
				}
				upDateList(orderByDistaceList,start);
			}
		
		}
	}
	
	// Holds the loaded list and page across configuration changes
	private static class LoadedList
	{
		private ArrayList<HashMap<String, String>> newlist 	= new ArrayList<HashMap<String, String>>();
		private int storepage;

		LoadedList(ArrayList<HashMap<String, String>> mylist, int page)
		{
			// Keeps the same list reference rather than a copy, so the next instance continues
			// with the rows this one loaded.
			newlist=mylist;
			storepage=page;
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() 
	{
		LoadedList list=null;
		// Returns null for an empty list, so the next instance treats itself as a fresh start and
		// loads from scratch.
		if(orderByDistaceList!=null && orderByDistaceList.size()>0)
		{
			list = new LoadedList(orderByDistaceList,page);
		}
		return list;
	}
	
	/**
	 * Loads one more page on the calling thread. For a service, it builds the URL for page and
	 * passes the current list to JsonParserForServiceCalls. For a local table, it passes the
	 * current list to the matching CommonDBCalls query. It then sets the load bar from start and
	 * end and redraws the list with the selection on the last row shown before.
	 */
	public void getMoreDetailsFromDB()
	{
		try 
		{
			System.out.println("Entering while clicking");
			// Index of the last row before loading, so the redraw keeps the user at the point
			// where the new rows begin.
			int index = orderByDistaceList.size() - 1;
			if (server != null)
			{
				String[] loc_array=getGPSForDB();
				String subCat  = this.getIntent().getStringExtra("subCategory");
				
				if(orderByDistaceList!=null){
					start=orderByDistaceList.size();
				}else{
					start=0;
				}
				
				if(subCat==null)
				{
					subCat="";
				}
				
				// fromNearby takes its service name from tabname and its coordinates from the
				// lat/log extras. The areaconten case sends subCat as nh, and every other case
				// sends it as sub_category with the stored GPS position.
				if(server.equals("fromNearby"))
				{
					url = Utils.JSONURL+this.getIntent().getStringExtra("tabname")+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+this.getIntent().getStringExtra("lat")+"&lon="+this.getIntent().getStringExtra("log")+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
				}
				else if(areaconten!=null)
				{
					url = Utils.JSONURL+this.getIntent().getStringExtra("server")+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&nh="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					System.out.println("This is coming from NH server"+url);
				}
				else
				{
					url = Utils.JSONURL+this.getIntent().getStringExtra("server")+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
				}
				System.out.println("720"+url);
				jsonParser=new JsonParserForServiceCalls(Utils.GENERALTAG, "item", "content",orderByDistaceList);
				try {
					jsonParser.startParsingString(url);
					orderByDistaceList = jsonParser.getParseResult();
					end=orderByDistaceList.size();
					// page advances only when rows were added. A fetch that returns nothing or
					// throws leaves page alone, so the same page is requested next time.
					if(end>start)
					{
						page++;
					}
				} catch (Exception e1) 
				{
					
				}
			}
			else
			{
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();
				
				String[] loc_array=getGPSForDB();
				if(orderByDistaceList!=null){
					start=orderByDistaceList.size();
				}else{
					start=0;
				}
				
			   // Nightlife and restaurant tables have their own queries. d- names query with the
			   // lat/log extras under a fixed real table name, and any other name goes to the
			   // general query with the stored GPS position.
			   if (tablename.equals("Delhi_Nightlife"))
			   {
					orderByDistaceList = myDbHelper.getNightDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList);
			   }
				else if (tablename.equals("Delhi_Restaurants"))
				{
					orderByDistaceList = myDbHelper.getDiningDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-Nightlife"))
				{
					orderByDistaceList =myDbHelper.getNightDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"), liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-NYC_Restaurant"))
				{
					orderByDistaceList =myDbHelper.getDiningDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"), liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-Wifi_Locations"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"),liketype,orderByDistaceList,"Delhi_Wifi");
				}
				else if (tablename.equals("d-Coffee_Shops"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"),liketype,orderByDistaceList,Utils.COFFEE);
				}
				else if (tablename.equals("d-Things"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"),liketype,orderByDistaceList,"NYC_Things_to_do");
				}
				else if (tablename.equals("d-Hotels"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(this.getIntent().getStringExtra("lat"),this.getIntent().getStringExtra("log"),liketype,orderByDistaceList,"Delhi_Hotels");
				}
				else 
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList,tablename);
				}
				end=orderByDistaceList.size();
				myDbHelper.close();
			}
			
			// No new rows removes the load bar and shows a no-more toast. Otherwise, a list of at
			// least GENERAL_LIMIT rows keeps load-more. For a limit of L, a list of exactly L rows
			// keeps the button and one of L-1 rows hides the bar.
			if(start==end){
			    RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
                r.setVisibility(View.GONE);
                moreButton.setVisibility(View.INVISIBLE);
				Toast.makeText(this.getApplicationContext(), R.string.newNoMoreRecords, Toast.LENGTH_SHORT).show();
			}else{
				 if(orderByDistaceList.size()>=Utils.GENERAL_LIMIT && orderByDistaceList.size()!=0){
					 moreButton.setVisibility(View.VISIBLE);	 
	                }else{
	        			RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
	        			r.setVisibility(View.GONE);
	        			moreButton.setVisibility(View.INVISIBLE);
	                }
			}
			upDateList(orderByDistaceList,index);
		} 
		
		catch (Exception e) 
		{
			// Any failure, including one from a missing view or a null tablename, ends here with
			// only the database closed, and the list is not redrawn.
			myDbHelper.close();
		}
	}

	/**
	 * Stored position from the twitprefsdw preferences. Element 0 goes in as the latitude and
	 * element 1 as the longitude in every URL and query.
	 */
	private String[] getGPSForDB()
	{
		return Utils.gPSArray(getSharedPreferences("twitprefsdw", MODE_PRIVATE));
	}

	/**
	 * Builds a new adapter over newlist on every call instead of notifying the old one, then
	 * scrolls to index. It records newlist in listforTab so that taps resolve against the rows
	 * shown. Because it touches views, it must run on the main thread.
	 */
	public void upDateList(ArrayList<HashMap<String, String>> newlist, int index) 
	{
		Log.v("adapter", "yes");
		
		adapter = new MyAdapter(this,newlist);
		getListView().setAdapter(adapter);
		getListView().setSelection(index);
		getListView().setPadding(0, 10, 0, 10);
		listforTab=newlist;
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	private String[] getGPSForNYCOnly()
	{
		return Utils.gPSArrayForNYCOnly(getSharedPreferences("twitprefsdw", MODE_PRIVATE));
	}
	
	private String[] getGPS()
	{
		return Utils.gPSArray(getSharedPreferences("twitprefsdw", MODE_PRIVATE));
	}

	/**
	 * Only id 1 is built: a no-connection alert whose OK button closes this screen. Any other id
	 * yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch(id) {
		case 1:
			dialog = new AlertDialog.Builder(PortAndLandListView.this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("No Connection")
            .setMessage(R.string.toast_msg_for_no_net_connection)
            .setNeutralButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int whichButton)
                {
                	dialog.dismiss();
                	finish();
                }
            })
            .create();
			break;
		default:
			dialog = null;
			break;
		} 
		return dialog;
	}
	
	/**
	 * Fetches page 1 from the service off the main thread, setting page to 2 first so that
	 * load-more asks for the second page. On a first load start and end are both 0, so a parse
	 * failure leaves them equal and lets showUpdate find an empty list, show a toast and close the
	 * screen.
	 */
	private Thread 	checkUpdateForServer	= new Thread()
	{
		@Override
		public void run()
		{
				String[] loc_array=getGPSForDB();
				String subCat  = getIntent().getStringExtra("subCategory");
				
				if(orderByDistaceList!=null)
				{
					start=orderByDistaceList.size();
				}
				else
				{
					start=0;
				}
				
				if(subCat==null)
				{
					subCat="";
				}
				
				page=2;
				String url;
				// Unlike the paging paths, the fromNearby branch here uses the stored GPS
				// position, not the lat/log extras.
				if(server.equals("fromNearby"))
				{
					url = Utils.JSONURL+getIntent().getStringExtra("tabname")+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
				}
				else if(areaconten!=null)
				{
					url = Utils.JSONURL+server+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&nh="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					System.out.println("This is coming from NH server"+url);
				}
				else
				{
					url = Utils.JSONURL+getIntent().getStringExtra("server")+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					
					System.out.println("This is coming from other server"+url);
				}
				System.out.println("Next : " + url);
				// These three service names are parsed by CommonParserforjson from a URL object.
				// Every other name goes through JsonParserForServiceCalls with the URL string.
				if(server.equals("Extra_Delhi_Zomato_Restaurant")||server.equals("Delhi_Services_Real_Estate")
						||server.equals("Delhi_Beauty_N_Spa")){
					System.out.println("beach entring ");
					jsonparserbeach=new CommonParserforjson(Utils.GENERALBEACH,"item", "content",orderByDistaceList);
					try {
						jsonparserbeach.json_Parserlistview(PortAndLandListView.this,new URL(url));
						orderByDistaceList=jsonparserbeach.getParseResult();
						end=orderByDistaceList.size();
					} catch (Exception e) {
						mHandler.post(showUpdate);
						return;
					}

				}else{
					System.out.println("beach not entring ");				
					jsonParser=new JsonParserForServiceCalls(Utils.GENERALTAG, "item", "content",orderByDistaceList);
					try {
						jsonParser.startParsingString(url);
						orderByDistaceList = jsonParser.getParseResult();
						end=orderByDistaceList.size();
					} catch (Exception e1) {

						mHandler.post(showUpdate);
						return;
					}
				}
				
				// Results reach the views only through showUpdate on mHandler, because this thread
				// may not touch them.
				mHandler.post(showUpdate);

		}
	};
	
	/**
	 * Local-database counterpart of checkUpdateForServer. It opens the database, runs the query
	 * chosen by tablename with the current list, records end and closes the database. Any
	 * exception sets isDBError, so showUpdate closes the screen.
	 */
	private Thread 	checkUpdate	= new Thread() 
	{
		@Override
		public void run() 
		{
			try 
			{
				myDbHelper.createDataBase();
				myDbHelper.openDataBase();
				String[] loc_array=getGPSForDB();
				
				if(orderByDistaceList!=null){
					start=orderByDistaceList.size();	
				}else{
					start=0;
				}
			   if (tablename.equals("Delhi_Nightlife"))
			   {
					orderByDistaceList =myDbHelper.getNightDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList);
			   }
			
				else if (tablename.equals("Delhi_Restaurants"))
				{
					orderByDistaceList =myDbHelper.getDiningDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-Nightlife"))
				{
					orderByDistaceList =myDbHelper.getNightDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"), liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-NYC_Restaurant"))
				{
					orderByDistaceList =myDbHelper.getDiningDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"), liketype,orderByDistaceList);
				}
				else if (tablename.equals("d-Wifi_Locations"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"),liketype,orderByDistaceList,"Delhi_Wifi");
				}
				else if (tablename.equals("d-Coffee_Shops"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"),liketype,orderByDistaceList,Utils.COFFEE);
				}
				else if (tablename.equals("d-Things"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"),liketype,orderByDistaceList,"NYC_Things_to_do");
				}
				else if (tablename.equals("d-Hotels"))
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(getIntent().getStringExtra("lat"),getIntent().getStringExtra("log"),liketype,orderByDistaceList,"Delhi_Hotels");
				}
				else 
				{
					orderByDistaceList =myDbHelper.getNewGeneralDetails(loc_array[0],loc_array[1], liketype,orderByDistaceList,tablename);
				}
				end=orderByDistaceList.size();
				myDbHelper.close();
				
				mHandler.post(showUpdate);
			} catch (IOException e) {
				isDBError		=	true;
				myDbHelper.close();
				mHandler.post(showUpdate);
			} catch (Exception e) {
				isDBError		=	true;
				myDbHelper.close();
				mHandler.post(showUpdate);
			}
		}
	};
	
	/**
	 * Runs on the main thread after the first load. It dismisses the dialog and sets the load-more
	 * state from start and end, then either closes the screen on a database error or an empty
	 * list, or shows the rows from the top.
	 */
	private Runnable showUpdate = new Runnable()
	{
		@Override
		public void run()
		{
			if(pd!=null){
			pd.dismiss();
			}
			// Equal counts mean nothing was added. On a first load both counts are 0, which leads
			// to the empty-list branch below.
			if(start==end){
				moreButton.setVisibility(View.INVISIBLE);
			}
			else{
			// Fewer rows than a full page means no further page is expected, so the load bar is
			// removed.
			if(orderByDistaceList.size()>=Utils.GENERAL_LIMIT && orderByDistaceList.size()!=0){
			 moreButton.setVisibility(View.VISIBLE);	 
            }
			else{
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
                r.setVisibility(View.GONE);
				moreButton.setVisibility(View.INVISIBLE);
            }
			}
			if (isDBError) 
			{
				Toast.makeText(PortAndLandListView.this,	R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			}
			else if (orderByDistaceList.size() == 0) 
			{
				// server is null for a local table, so the constant is compared first.
				if ("Delhi_Nightlife".equals(server)) 
				{
					Toast.makeText(PortAndLandListView.this,"No records found matching your search keyword", Toast.LENGTH_LONG).show();
				} 
				else if ("Delhi_Restaurants".equals(server)) 
				{
					Toast.makeText(PortAndLandListView.this,"No Restaurants found matching your search keyword", Toast.LENGTH_LONG).show();
				} 
				else
				{
					Toast.makeText(PortAndLandListView.this,R.string.newNoResults, Toast.LENGTH_LONG).show();
				}
				finish();
			}
			else 
			{
				upDateList(orderByDistaceList, 0);
			}
			
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
			return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// cancel(true) interrupts the task's worker thread, and a cancelled AsyncTask skips
		// onPostExecute, so it will not touch this dead activity's views.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING)
		{
			mTask.cancel(true);
		}
		
		if (pd != null)
		{
			// Dismissing before the window goes avoids a leaked-window error. Setting pd to null
			// lets showUpdate's null check skip it if a loader thread finishes later.
			pd.dismiss();
			pd = null;
		}
		
		if (myDbHelper != null) 
		{
			myDbHelper.close();
		}
		System.gc();
	}
	
	/**
	 * Row adapter over a single list of maps. It also holds the add-to-trip and row-click
	 * listeners so that they can reach its rows and the activity's fields.
	 */
	private class MyAdapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> elements;
		Context ctx;

		public MyAdapter(Context context,ArrayList<HashMap<String, String>> mylist) {
						elements = mylist;
			ctx = context;
			// Writes the activity's mInflater field, which getView uses.
			mInflater = LayoutInflater.from(ctx);
		}

		@Override
		public boolean isEnabled(int position) 
		{
			return true;
		}

		@Override
		public int getCount() {
			return elements.size();
		}

		@Override
		public Object getItem(int position) {
			return elements.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row inflates its layout and caches its child views in a ViewHolder tag. A
			// recycled row reuses the holder and is filled again below.
			if (convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.row_for_listwithmore, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.add = (TextView) convertView.findViewById(R.id.address);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.dist = (TextView) convertView.findViewById(R.id.dis);
				holder.addtrip 		= (ImageButton) convertView.findViewById(R.id.addtrip);
				holder.deletetrip 	= (ImageButton) convertView.findViewById(R.id.deletetrip);
				convertView.setTag(holder);
			} 
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// A recycled row may have had the button shown, so both branches set its visibility. A
			// fresh listener carrying the current position is attached on every bind.
			if (isFromTrips) 
			{
				holder.addtrip.setVisibility(View.VISIBLE);
				holder.addtrip.setOnClickListener(new OnAddTripClickListener(position,elements,holder.deletetrip));
			} 
			else 
			{
				holder.addtrip.setVisibility(View.GONE);
			}
			holder.name.setText(elements.get(position).get("Name"));
			holder.add.setText("");
			
			// Address and Area are joined with a comma only when both are present and neither is
			// empty or the text NULL. For example, 12 Main St and Saket give 12 Main St,Saket. If
			// Address is present but Area fails those tests, Address is shown alone.
			if(elements.get(position).get("Address")!=null && !elements.get(position).get("Address").equals("NULL") && !elements.get(position).get("Address").equals("") && elements.get(position).get("Area")!=null && !elements.get(position).get("Area").equals("NULL") && !elements.get(position).get("Area").equals(""))
			{
				holder.add.setText(elements.get(position).get("Address")+","+elements.get(position).get("Area"));
			}
			else if(elements.get(position).get("Address")!=null)
			{
				holder.add.setText(elements.get(position).get("Address"));
			}
			else
			{
				System.out.println("address=="+elements.get(position).get("Area")+"-"+elements.get(position).get("Address"));
				System.out.println("address=="+elements.get(position).get("Hint_Address"));
				// With no Address, a Hint_Address longer than two characters is appended to Area
				// without its last character. For example, Saket and Block A, give SaketBlock A.
				// Otherwise Area is shown by itself.
				if(elements.get(position).get("Hint_Address")!=null  && elements.get(position).get("Hint_Address").length()>2){
					holder.add.setText(elements.get(position).get("Area")+elements.get(position).get("Hint_Address").substring(0, elements.get(position).get("Hint_Address").length()-1));					
				}else{
					holder.add.setText(elements.get(position).get("Area"));	
				}
			}
			// Price is shown only when PriceRange exists and is not the text NULL, and hidden
			// otherwise so that a recycled row does not keep an old value.
			if(elements.get(position).get("PriceRange")!=null)
			{
				if(!elements.get(position).get("PriceRange").equals("NULL"))
				{
					holder.price.setText(elements.get(position).get("PriceRange"));
					holder.price.setVisibility(View.VISIBLE);
				}
				else 
					holder.price.setVisibility(View.GONE);
			}
			else 
				holder.price.setVisibility(View.GONE);
			holder.dist.setText(elements.get(position).get("distance"));
			// Replaced on every bind so the listener carries the position this view now shows.
			convertView.setOnClickListener(new OnItemClickListener(position));
			return convertView;
		}

		/**
		 * Adds the tapped row to the trip whose key appConstant.getTripPkid() returns, after
		 * checkTrip confirms that the row's Id is not already there under the same source name.
		 */
		private class OnAddTripClickListener implements OnClickListener 
		{
			private int mPosition;
			private ArrayList<HashMap<String, String>>mylist;
			ImageButton deleteTrip;
			OnAddTripClickListener(int position,ArrayList<HashMap<String, String>>newlist,ImageButton deletetrip) 
			{
				mPosition = position;
				mylist	  =	newlist;
				deleteTrip = deletetrip;
			}

			@Override
			public void onClick(View v)
			{
				// The database is opened and closed around the duplicate check, then opened again
				// around the insert.
				myDbHelper.openDataBase();
				long triprowid = 0;
				String serviceCallFlag = "";
				boolean checkplace = myDbHelper.checkTrip(mylist.get(mPosition).get("Id"),
						appConstant.getTripPkid(), server);
				myDbHelper.close();
				if (checkplace) 
				{
					Toast.makeText(getApplicationContext(),
							"This is already found in your Trips", Toast.LENGTH_SHORT).show();

				} 
				else 
				
				{
					myDbHelper.openDataBase();
					// Service rows are stored with flag 1 and the server name as their source.
					// Local rows are stored with flag 0 and tablename. In both cases Hint_Address
					// is stored in place of a missing Address.
					if (server != null)
					{
						serviceCallFlag = "1"; 
						if(mylist.get(mPosition).get("Address")==null){
							triprowid = myDbHelper.insertIntoTripPlacesTable(mylist.get(mPosition).get("Name"),
									mylist.get(mPosition).get("Hint_Address"), mylist.get(mPosition).get("Latitude"),
									mylist.get(mPosition).get("Longitude"), mylist.get(mPosition).get("Id"),
									appConstant.getTripPkid(), server,serviceCallFlag,mylist.get(mPosition).get("City"),
								    mylist.get(mPosition).get("State"),mylist.get(mPosition).get("Zipcode"),mylist.get(mPosition).get("Phone"));
						}
						else
							triprowid = myDbHelper.insertIntoTripPlacesTable(mylist.get(mPosition).get("Name"),
								mylist.get(mPosition).get("Address"), mylist.get(mPosition).get("Latitude"),
								mylist.get(mPosition).get("Longitude"), mylist.get(mPosition).get("Id"),
								appConstant.getTripPkid(), server,serviceCallFlag,mylist.get(mPosition).get("City"),
				 			    mylist.get(mPosition).get("State"),mylist.get(mPosition).get("Zipcode"),mylist.get(mPosition).get("Phone"));
						
					} 
					else 
					{
						serviceCallFlag = "0";
						if(mylist.get(mPosition).get("Address")==null){
							triprowid = myDbHelper.insertIntoTripPlacesTable(mylist.get(mPosition).get("Name"),
									mylist.get(mPosition).get("Hint_Address"), mylist.get(mPosition).get("Latitude"),
									mylist.get(mPosition).get("Longitude"), mylist.get(mPosition).get("Id"),
									appConstant.getTripPkid(), tablename,serviceCallFlag,mylist.get(mPosition).get("City"),
									mylist.get(mPosition).get("State"),mylist.get(mPosition).get("Zipcode"),mylist.get(mPosition).get("Phone"));
						}else
							triprowid = myDbHelper.insertIntoTripPlacesTable(mylist.get(mPosition).get("Name"),
									mylist.get(mPosition).get("Address"), mylist.get(mPosition).get("Latitude"),
									mylist.get(mPosition).get("Longitude"), mylist.get(mPosition).get("Id"),
									appConstant.getTripPkid(), tablename,serviceCallFlag,mylist.get(mPosition).get("City"),
								    mylist.get(mPosition).get("State"),mylist.get(mPosition).get("Zipcode"),mylist.get(mPosition).get("Phone"));
					}
					myDbHelper.close();
					// An insert result of -1 is treated as failure. Any other value is the new row
					// id and is kept in pkid.
					if (triprowid == -1) 
					{
						Toast.makeText(PortAndLandListView.this,R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
					} 
					else 
					{
						Toast.makeText(PortAndLandListView.this,"The place has been successfully added to the trip",
										Toast.LENGTH_SHORT).show();
						pkid = triprowid;
					}
				}
			}
		}

		/**
		 * Opens the detail screen for the tapped row, reading the row from listforTab at the
		 * position bound in getView.
		 */
		private class OnItemClickListener implements OnClickListener 
		{
			private int mPosition;

			OnItemClickListener(int position) 
			{
				mPosition = position;
			}

			@Override
			public void onClick(View v) 
			{
				if (topAdd) 
				{
					if (mPosition == 0) 
					{
						return;
					}
				}
				// Service rows pass the row's fields in the intent. Info is used when neither sub
				// nor sub_nearby is set and also receives the icon extra. Otherwise Info_cusine1
				// is opened without it.
				if (server!=null) 
				{
					System.out.println("server entring");
					if(sub==null&&sub_nearby==null){
						System.out.println("sub else entring");
					Intent i_new = new Intent(PortAndLandListView.this,Info.class);
					i_new.putExtra("server", server);
					i_new.putExtra("Area", listforTab.get(mPosition).get("Area"));
					i_new.putExtra("Name", listforTab.get(mPosition).get("Name"));
					i_new.putExtra("Category", getIntent().getStringExtra("server"));
					i_new.putExtra("Address", listforTab.get(mPosition).get("Address"));
					i_new.putExtra("City", listforTab.get(mPosition).get("City"));
					i_new.putExtra("State", listforTab.get(mPosition).get("State"));
					i_new.putExtra("ZipCode", listforTab.get(mPosition).get("ZipCode"));
					i_new.putExtra("Phone", listforTab.get(mPosition).get("Phone"));
					i_new.putExtra("Latitude", listforTab.get(mPosition).get("Latitude"));
					i_new.putExtra("Longitude", listforTab.get(mPosition).get("Longitude"));
					i_new.putExtra("id_of_selected_record", listforTab.get(mPosition).get("Id"));
					i_new.putExtra("icon", getIntent().getStringExtra("icon"));
					startActivity(i_new);
					}
					else{
						System.out.println("sub entring");
						Intent i = new Intent(PortAndLandListView.this,Info_cusine1.class);
						i.putExtra("server", server);	
						i.putExtra("Area", listforTab.get(mPosition).get("Area"));
						i.putExtra("Name", listforTab.get(mPosition).get("Name"));
						i.putExtra("Category", getIntent().getStringExtra("server"));
						i.putExtra("Address", listforTab.get(mPosition).get("Address"));
						i.putExtra("City", listforTab.get(mPosition).get("City"));
						i.putExtra("State", listforTab.get(mPosition).get("State"));
						i.putExtra("ZipCode", listforTab.get(mPosition).get("ZipCode"));
						i.putExtra("Phone", listforTab.get(mPosition).get("Phone"));
						i.putExtra("Latitude", listforTab.get(mPosition).get("Latitude"));
						i.putExtra("Longitude", listforTab.get(mPosition).get("Longitude"));
						i.putExtra("id_of_selected_record", listforTab.get(mPosition).get("Id"));
						startActivity(i);
					}
				} 
				else 
				{
					System.out.println("direcr else entring");
					// Local rows pass only the table and the record Id. d- names are mapped to the
					// same real tables the loaders queried; for example, d-Hotels becomes
					// Delhi_Hotels.
					Intent i_new = new Intent(PortAndLandListView.this, Info.class);
					if (tablename.equals("d-Nightlife")) 
					{
						i_new.putExtra("tablename", "Delhi_Nightlife");
					}
					else if (tablename.equals("d-NYC_Restaurant")) 
					{
						i_new.putExtra("tablename", "Delhi_Restaurants");
					}else if (tablename.equals("d-Wifi_Locations")) 
					{
						i_new.putExtra("tablename", "Delhi_Wifi");
					}
					else if (tablename.equals("d-Coffee_Shops")) 
					{
						i_new.putExtra("tablename", Utils.COFFEE);
					}
					else if (tablename.equals("d-Things")) 
					{
						i_new.putExtra("tablename", "NYC_Things_to_do");
					}
					else if (tablename.equals("d-Hotels")) 
					{
						i_new.putExtra("tablename", "Delhi_Hotels");
					}
					else 
					{
						i_new.putExtra("tablename", tablename);
					}
					i_new.putExtra("id_of_selected_record", listforTab.get(mPosition).get("Id"));
					i_new.putExtra("icon", getIntent().getStringExtra("icon"));
					startActivity(i_new);
				}
			}
		}

		/**
		 * Holds a row's child views in its tag so that recycled rows skip findViewById.
		 */
		class ViewHolder 
		{
			TextView name;
			TextView add;
			TextView dist;
			TextView price;
			ImageButton addtrip;
			ImageButton deletetrip;
		}
	}
	
	/**
	 * Fetches the page numbered page for the load-more and previous buttons. Its list starts
	 * empty, so the result replaces what is shown instead of adding to it. start is therefore 0,
	 * and any non-empty result advances page.
	 */
	private class Task_Next15xmlparser extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * Not cancelable, so back does not dismiss it and the buttons cannot be tapped until
		 * onPostExecute closes it.
		 */
		private final ProgressDialog 	dialog = new ProgressDialog(PortAndLandListView.this);
		ArrayList<HashMap<String, String>>orderByDistaceList_new = new ArrayList<HashMap<String, String>>();
		@Override
		protected void onPreExecute()
		{
			dialog.setMessage("Loading...");
			dialog.setCancelable(false);
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params)
		{
			// Do all call interactions and data setting in this method
			try 
			{
				// The list is new here, so index is always -1, and that value goes to upDateList
				// as the selection.
				index = orderByDistaceList_new.size() - 1;
				// With server null nothing is fetched, and start and end keep the values from the
				// previous load.
				if (server != null)
				{
					String url;
					String[] loc_array=getGPSForDB();
					if(orderByDistaceList_new!=null){
						start=orderByDistaceList_new.size();
					}else{
						start=0;
					}
					
					// Only the fromNearby branch and the final else use this field. Unless a tab
					// set it, it takes the subCategory extra, as the first page did. The
					// areaconten, Delhi_Beauty_N_Spa and Restaurants branches read subCategory
					// straight from the extras.
					if(subCat==null)
					{
						subCat=getIntent().hasExtra("subCategory")?getIntent().getStringExtra("subCategory"):"";
					}
					
					if(server.equals("fromNearby"))
					{
						url = Utils.JSONURL+getIntent().getStringExtra("tabname")+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+getIntent().getStringExtra("lat")+"&lon="+getIntent().getStringExtra("log")+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
						System.out.println("from near by");
					}
					else if(areaconten!=null)
					{
						String subCat  = getIntent().getStringExtra("subCategory");
						url = Utils.JSONURL+server+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&nh="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
						System.out.println("This is coming from NH server"+url);
					}else if(getIntent().getStringExtra("server").equals("Delhi_Beauty_N_Spa")){
						// The Beauty and Restaurants cases always send the subCategory extra, even
						// when a tab has set the subCat field.
						String subCat  = getIntent().getStringExtra("subCategory");
						url = Utils.JSONURL+server+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					}
					else if(getIntent().getStringExtra("listtitle").equals("Restaurants"))
					{
						System.out.println("Enter Restaruant check");
						String subCat  = getIntent().getStringExtra("subCategory");
						url = Utils.JSONURL+server+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();	
					}
					else
					{
						url = Utils.JSONURL+server+"&page="+page+"&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					}
					System.out.println("type=="+getIntent().getStringExtra("type"));
					System.out.println("720"+url);
					if(server.equals("Extra_Delhi_Zomato_Restaurant")||server.equals("Delhi_Services_Real_Estate")
							||server.equals("Delhi_Beauty_N_Spa"))
					{
						System.out.println("beach entring ");
						jsonparserbeach=new CommonParserforjson(Utils.GENERALBEACH,"item", "content",orderByDistaceList_new);
						try {
							jsonparserbeach.json_Parserlistview(PortAndLandListView.this,new URL(url));
							orderByDistaceList_new=jsonparserbeach.getParseResult();
							orderByDistaceList=orderByDistaceList_new;
							end=orderByDistaceList.size();
							System.out.println("end value =="+end+"  start value=="+start);
							// Worked trace: page 3 is requested and 12 rows return, so start is 0,
							// end is 12 and page becomes 4. An empty or failed fetch leaves page
							// at 3.
							if(end>start)
							{
								page++;
								System.out.println("page value== "+page);
							}
						} catch (Exception e) {

						}

					}else{
						System.out.println("beach not entring ");
						jsonParser=new JsonParserForServiceCalls(Utils.GENERALTAG, "item", "content",orderByDistaceList_new);
						try {
							jsonParser.startParsingString(url);
							orderByDistaceList_new = jsonParser.getParseResult();
							orderByDistaceList=orderByDistaceList_new;
							end=orderByDistaceList.size();
							System.out.println("end value =="+end+"  start value=="+start);
							if(end>start)
							{
								page++;
								System.out.println("page value== "+page);
							}
						} catch (Exception e1) {

						}
					}
				}
			} 
			catch (Exception e) 
			{
				Log.v("DO_TAG", "error " + e);
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			// Equal counts here mean the page came back empty or the fetch failed, so the load bar
			// is removed and a no-more toast shown. A full page keeps load-more. A short page is
			// the last one, so load-more hides and previous stays available.
			if(start==end)
			{
				RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
                r.setVisibility(View.GONE);
                moreButton.setVisibility(View.INVISIBLE);
				Toast.makeText(getApplicationContext(), R.string.newNoMoreRecords, Toast.LENGTH_SHORT).show();
			}
			else
			{
			 if(orderByDistaceList.size()>=Utils.GENERAL_LIMIT && orderByDistaceList.size()!=0){
				 moreButton.setVisibility(View.VISIBLE);	
                }
			 else
			 {
				 RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				moreButton.setVisibility(View.INVISIBLE);
				 previousmoreButton.setVisibility(View.VISIBLE);
				 System.out.println("Entering the below list 15");
            }
			}
			// An empty result is not drawn, so the earlier rows stay on screen and in listforTab,
			// which clicks still read.
			if(orderByDistaceList.size()!=0)
			{
				upDateList(orderByDistaceList,index);
			}
			if (dialog.isShowing()) 
			{
				dialog.dismiss();
			}
		}
	}
	
	/**
	 * Reloads page 1 for the service a tab just chose. The result replaces the list and page
	 * resets to 2. An empty result closes the whole screen.
	 */
	private class Task_xmlparser extends AsyncTask<Void, Void, Void> 
	{
		private final ProgressDialog 	dialog = new ProgressDialog(PortAndLandListView.this);
		ArrayList<HashMap<String, String>>orderByDistaceList_new = new ArrayList<HashMap<String, String>>();
		@Override
		protected void onPreExecute() 
		{
			dialog.setMessage("Loading...");
			dialog.setCancelable(false);
			dialog.show();
			// A new category starts again at page 1, so load-more is shown and previous hidden
			// before the fetch.
			moreButton.setVisibility(View.VISIBLE);
			previousmoreButton.setVisibility(View.INVISIBLE);
		}
		@Override
		protected Void doInBackground(Void... params)
		{
		
			try 
			{
				
					String[] loc_array=getGPSForDB();
				System.out.println("size of the list==="+orderByDistaceList_new.size());
				if(orderByDistaceList_new!=null){
					start=orderByDistaceList_new.size();
				}else{
					start=0;
				}
				
				if(subCat==null)
				{
					subCat="";
				}
				page=2;
				if(server.equals("fromNearby"))
				{
					url = Utils.JSONURL+getIntent().getStringExtra("tabname")+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
				}
				else if(areaconten!=null)
				{
					url = Utils.JSONURL+server+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&nh="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
					System.out.println("This is coming from NH server"+url);
				}
				else
				{
					url = Utils.JSONURL+server+"&page=1&limit="+Utils.GENERAL_LIMIT+"&lat="+loc_array[0]+"&lon="+loc_array[1]+"&sub_category="+subCat+"&app_name=MCWINDIA_ANDROID&app_version=1.0&device_id="+tm.getDeviceId();
				}
				System.out.println("task Next : " + url);
					// The parser is chosen from the original server extra, not from the server
					// field a tab changed, so every tab of one screen uses the same parser.
					if(getIntent().getStringExtra("server").equals(Utils.BEACHES)){
						System.out.println("beach entring ");
						jsonparserbeach=new CommonParserforjson(Utils.GENERALBEACH,"item", "content",orderByDistaceList_new);
						try {
							jsonparserbeach.json_Parserlistview(PortAndLandListView.this,new URL(url));
							orderByDistaceList_new=jsonparserbeach.getParseResult();
							orderByDistaceList=orderByDistaceList_new;
							end=orderByDistaceList.size();
						} catch (Exception e) {
							// After a failure the outer list has not been replaced, so showUpdate
							// draws whatever orderByDistaceList already held. onPostExecute then
							// still runs with this task's own list.
							mHandler.post(showUpdate);
						}

					}else{
						System.out.println("beach not entring ");				
						jsonParser=new JsonParserForServiceCalls(Utils.GENERALTAG, "item", "content",orderByDistaceList_new);
						try {
							jsonParser.startParsingString(url);
							orderByDistaceList_new = jsonParser.getParseResult();
							orderByDistaceList=orderByDistaceList_new;
							end=orderByDistaceList.size();
						} catch (Exception e1) {

							mHandler.post(showUpdate);
						}
					}
				
				}
			catch (Exception e) 
			{
				Log.v("DO_TAG", "error " + e);
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			// Follows the same rules as showUpdate, but a full page makes b_load visible again,
			// because an earlier short page may have removed it.
			if(start==end)
			{
				System.out.println("invisible if"+start+end);
				moreButton.setVisibility(View.INVISIBLE);
			}
			else
			{
			 if(orderByDistaceList_new.size()>=Utils.GENERAL_LIMIT && orderByDistaceList_new.size()!=0)
			 {
				 System.out.println("visible els "+start+end);
				 RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				 r.setVisibility(View.VISIBLE);
				 moreButton.setVisibility(View.VISIBLE);	
				 
            }
			 else
			 {
				 RelativeLayout r = (RelativeLayout) findViewById(R.id.b_load);
				 r.setVisibility(View.GONE);
				 System.out.println("invisible els if"+start+end);
				 moreButton.setVisibility(View.INVISIBLE);
            } 
			}
			
			// Only the local-database thread sets isDBError, so here it can only carry over from
			// that earlier load.
			if (isDBError) {
				Toast.makeText(PortAndLandListView.this,
						R.string.newNoResults, Toast.LENGTH_LONG).show();
				finish();
			}
			else if (orderByDistaceList_new.size() == 0) {
				// An empty category shows a toast worded by service name, then closes the screen.
				if (server.equals("Delhi_Nightlife")) {
					Toast.makeText(
							PortAndLandListView.this,
							"No records found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else if (server.equals("Delhi_Restaurants")) {
					Toast.makeText(
							PortAndLandListView.this,
							"No Restaurants found matching your search keyword",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(PortAndLandListView.this,
							R.string.newNoResults, Toast.LENGTH_LONG).show();
				}
				finish();
			} else {
				upDateList(orderByDistaceList_new, 0);
			}
			
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
}
