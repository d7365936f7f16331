/*
 * Home screen activity that shows a grid of forty category tiles plus a search button and a
 * location button, giving each tile a background image and a click listener that starts another
 * activity. Most tiles open one of three shared screens: PortAndLandListView with string extras
 * naming a data set and a list title, Common_landingpage with icon, URL, title and label values
 * from Utils, or WebViewForAUrl with a url and heading in a Bundle. The rest start a dedicated
 * activity with no extras. A location pair, gpsargs, is read from private shared preferences
 * through Utils in onCreate and again in each onResume, and two web tiles build their query
 * strings from it when clicked. App-wide flags live on MyConstant, the application object, and are
 * reset on creation and on each resume.
 */
package com.syvozo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvozo.airports.AirPorts;
import com.syvozo.beauty.Beauty;
import com.syvozo.deals.DealsList;
import com.syvozo.dining.Dining;
import com.syvozo.generaldbcalls.PortAndLandListView;
import com.syvozo.generalwebviews.WebViewForAUrl;
import com.syvozo.map.Map;
import com.syvozo.movies.MovieList;
import com.syvozo.mystuff.MyStuff;
import com.syvozo.news.News;
import com.syvozo.settings.NewLocationSetting;
import com.syvozo.tourism.TourismLandingPage;
import com.syvozo.transit.TransitLandingPage;

/**
 * Listeners are anonymous inner classes created once in onCreate; they reach this activity's
 * fields through Index.this, so they always see the current field values rather than copies taken
 * when they were built.
 */
public class Index extends Activity {
    /**
     * Telephony service, looked up in onCreate; the shown code reads it only there.
     */
    TelephonyManager tm;
    /**
     * Application object cast to MyConstant; the cast in onCreate throws ClassCastException unless
     * the manifest names MyConstant (or a subclass) as the application class.
     */
    MyConstant constant;
    /**
     * Location strings used as latitude (index 0) and longitude (index 1) in the Events and
     * index_40 URLs. The whole array is replaced on each read, and the click handlers read the
     * field at click time, so they always build URLs from the latest array.
     */
    private String[] gpsargs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any window or view work on this activity.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without an inflated layout those lookups
        // return null and the first setBackgroundResource call throws NullPointerException.
        setContentView(R.layout.index);

        // getSystemService returns a generic Object, so the result is cast to TelephonyManager
        // using the TELEPHONY_SERVICE key.
        tm = (TelephonyManager) getBaseContext()
                               .getSystemService(Context.TELEPHONY_SERVICE);
        tm.getDeviceId();
        // The same MyConstant instance is shared by every activity in the process, so flags set
        // here are visible to the screens launched from the tiles.
        constant = (MyConstant) getApplicationContext();
        // Reset only at creation; onResume resets the two other flags but leaves this one as later
        // screens set it.
        constant.setBackToSearchOrAddPlaces(false);
        // Read again in onResume, so the Events and index_40 URLs use a location changed through
        // loc_button. Both URLs read gpsargs[0] and gpsargs[1] at click time. A null array or one
        // shorter than two elements throws there, not here.
        gpsargs = getGPSForNYCOnly();

        // Filled in place by getMetrics; only densityDpi is used below.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Only medium-density screens are locked to portrait; other densities keep their default
        // orientation.
        if (displaymetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Every id from index_1 to index_40 must exist in R.layout.index, or findViewById returns
        // null and onCreate throws. The drawable for each tile is assigned here, separately from
        // its listener below, so changing a tile means editing both places.
        findViewById(R.id.index_1).setBackgroundResource(R.drawable.home_cities);
        findViewById(R.id.index_2).setBackgroundResource(R.drawable.home_mystuff);
        findViewById(R.id.index_3).setBackgroundResource(R.drawable.home_tourism);
        findViewById(R.id.index_4).setBackgroundResource(R.drawable.home_dining);
        findViewById(R.id.index_5).setBackgroundResource(R.drawable.home_nightlife);
        findViewById(R.id.index_6).setBackgroundResource(R.drawable.home_hotels);
        findViewById(R.id.index_7).setBackgroundResource(R.drawable.home_coffee);
        findViewById(R.id.index_8).setBackgroundResource(R.drawable.home_things_to_do);
        findViewById(R.id.index_9).setBackgroundResource(R.drawable.home_transit);
        findViewById(R.id.index_10).setBackgroundResource(R.drawable.maps);
        findViewById(R.id.index_11).setBackgroundResource(R.drawable.home_beauty);
        findViewById(R.id.index_12).setBackgroundResource(R.drawable.home_events);
        findViewById(R.id.index_13).setBackgroundResource(R.drawable.home_movies);
        findViewById(R.id.index_14).setBackgroundResource(R.drawable.home_wifi);
        findViewById(R.id.index_15).setBackgroundResource(R.drawable.home_airports);
        findViewById(R.id.index_16).setBackgroundResource(R.drawable.home_shopping);
        findViewById(R.id.index_17).setBackgroundResource(R.drawable.home_services);
        findViewById(R.id.index_18).setBackgroundResource(R.drawable.home_grocery);
        findViewById(R.id.index_19).setBackgroundResource(R.drawable.home_weather);
        findViewById(R.id.index_20).setBackgroundResource(R.drawable.home_banks);
        findViewById(R.id.index_21).setBackgroundResource(R.drawable.home_taxis);
        findViewById(R.id.index_22).setBackgroundResource(R.drawable.home_fuelstation);
        findViewById(R.id.index_23).setBackgroundResource(R.drawable.home_quickbites);
        findViewById(R.id.index_24).setBackgroundResource(R.drawable.home_paanshops);
        findViewById(R.id.index_25).setBackgroundResource(R.drawable.home_medicalservices);
        findViewById(R.id.index_26).setBackgroundResource(R.drawable.home_pharmacy);
        findViewById(R.id.index_27).setBackgroundResource(R.drawable.home_religiousplaces);
        findViewById(R.id.index_28).setBackgroundResource(R.drawable.home_kids);
        findViewById(R.id.index_29).setBackgroundResource(R.drawable.home_shipping);
        findViewById(R.id.index_30).setBackgroundResource(R.drawable.home_health);
        findViewById(R.id.index_31).setBackgroundResource(R.drawable.home_art_galleries);
        findViewById(R.id.index_32).setBackgroundResource(R.drawable.home_deals);
        findViewById(R.id.index_33).setBackgroundResource(R.drawable.home_florists);
        findViewById(R.id.index_34).setBackgroundResource(R.drawable.home_sport);
        findViewById(R.id.index_35).setBackgroundResource(R.drawable.home_safety);
        findViewById(R.id.index_36).setBackgroundResource(R.drawable.home_estate);
        findViewById(R.id.index_37).setBackgroundResource(R.drawable.home_jobs);
        findViewById(R.id.index_38).setBackgroundResource(R.drawable.home_classifieds);
        findViewById(R.id.index_39).setBackgroundResource(R.drawable.home_news);
        findViewById(R.id.index_40).setBackgroundResource(R.drawable.ebay_deals);
        // Implemented onclicklisteners for icons below...
        findViewById(R.id.index_1).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Starts the cities activity with no extras; the new activity goes on top of
                    // this one, so Back from it returns here.
                    Intent i = new Intent(Index.this, cities.class);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_2).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, MyStuff.class);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_3).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, TourismLandingPage.class);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_4).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, Dining.class));
                }
            });
        findViewById(R.id.index_5).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The extra keys are plain strings and form the contract with
                    // PortAndLandListView. The set differs by tile: this one sends tab_event but
                    // no like, while Hotels sends like and icon but no tab_event. A key a tile
                    // leaves out comes back null from getStringExtra.
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Literal data-set key, unlike the Coffee, Grocery and Bank tiles, which take
                    // theirs from Utils constants.
                    i.putExtra("server", "Delhi_Nightlife");
                    i.putExtra("flurry_event", "NIGHTLIFE-NEARBY");
                    i.putExtra("tab_event", "NIGHTLIFE-NEARBY");
                    i.putExtra("listtitle", "Nightlife");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_6).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Hotels");
                    i.putExtra("flurry_event", "HOTEL");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Hotels");
                    // Sends the same icon value as the Coffee tile.
                    i.putExtra("icon", "coffee");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_7).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Data-set key comes from Utils, so changing that constant changes this tile
                    // and any other code that reads it.
                    i.putExtra("server", Utils.COFFEE);
                    i.putExtra("flurry_event", "COFFEE");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Coffee Shops");
                    i.putExtra("icon", "coffee");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_8).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Common_landingpage gets four Utils values per category plus a title string.
                    // Extras are stored by key, so their order does not matter; the Services and
                    // Shipping tiles put listtitle before or between the others.
                    Intent i = new Intent(Index.this, Common_landingpage.class);
                    i.putExtra("icons", Utils.THINGS_LANDING_ICONS);
                    i.putExtra("icon_url", Utils.THINGS_URL);
                    i.putExtra("title", Utils.THINGS_TITLS);
                    i.putExtra("label", Utils.THINGS_LABELS);
                    i.putExtra("listtitle", "Things To Do");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_9).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Dedicated landing activity; it takes no extras from this screen.
                    startActivity(new Intent(Index.this, TransitLandingPage.class));
                }
            });
        findViewById(R.id.index_10).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, Map.class));
                }
            });
        findViewById(R.id.index_11).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, Beauty.class));
                }
            });
        findViewById(R.id.index_12).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Unlike the other web tiles, this URL depends on the current location. With
                    // gpsargs {"28.6", "77.2"} the url becomes
                    // ...index.php?lat=28.6&lon=77.2&city=delhi&date_from=&date_to=&category=&dateTxt=This%20Week.
                    // The coordinates are concatenated as stored, with no encoding, and date_from,
                    // date_to and category go out empty.
                    Intent i = new Intent(Index.this, WebViewForAUrl.class);
                    Bundle bd = new Bundle();
                    bd.putString("url",
                        "http://appserver.example/HTML5/Android_New/Events/index.php?lat=" +
                        gpsargs[0] + "&lon=" + gpsargs[1] +
                        "&city=delhi&date_from=&date_to=&category=&dateTxt=This%20Week");
                    // WebViewForAUrl gets both values through the Bundle under the keys url and
                    // heading; each web tile here uses the same two keys.
                    bd.putString("heading", "Events");
                    // putExtras copies the Bundle's entries into the intent's extras, so the
                    // receiver reads them as ordinary string extras.
                    i.putExtras(bd);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_13).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, MovieList.class));
                }
            });
        findViewById(R.id.index_14).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Same list screen as the other list tiles; only the data-set key, event name
                    // and title differ.
                    i.putExtra("server", "Delhi_Wifi");
                    i.putExtra("flurry_event", "WIFI");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "WiFi");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_15).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, AirPorts.class));
                }
            });
        findViewById(R.id.index_16).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, Common_landingpage.class);
                    i.putExtra("icons", Utils.SHOPPING_ICON);
                    i.putExtra("icon_url", Utils.SHOPPING_URL);
                    i.putExtra("title", Utils.SHOPING_TITLS);
                    i.putExtra("label", Utils.SHOPING_LABELS);
                    i.putExtra("listtitle", "Shopping");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_17).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, Common_landingpage.class);
                    // listtitle is set before title and label here; the receiver sees the same
                    // five keys as for the other Common_landingpage tiles.
                    i.putExtra("icons", Utils.SERVICE_LANDING_ICON);
                    i.putExtra("icon_url", Utils.SERVICE_URL);
                    i.putExtra("listtitle", "Services");
                    i.putExtra("title", Utils.SERVICE_TITLS);
                    i.putExtra("label", Utils.SERVICE_LABELS);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_18).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", Utils.GROCERY);
                    i.putExtra("flurry_event", "GROCERY");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Groceries");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_19).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, WebViewForAUrl.class);
                    Bundle bd = new Bundle();
                    // Weather URL is a fixed Utils constant and does not use gpsargs, so a
                    // location change does not affect it.
                    bd.putString("url", Utils.WEATHERURL);
                    bd.putString("heading", "Weather");
                    i.putExtras(bd);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_20).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Sends tab_event and flurry_event with the same value, as the Quick Bites,
                    // Health Clubs, Safety, Sports and Kids tiles also do.
                    i.putExtra("server", Utils.BANK);
                    i.putExtra("tab_event", "BANK");
                    i.putExtra("flurry_event", "BANK");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Banks & ATMs");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_21).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Taxi");
                    i.putExtra("flurry_event", "TAXI");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Taxis");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_22).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Petrol_Pumps");
                    i.putExtra("flurry_event", "FUEL_STATIONS");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Fuel Stations");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_23).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Data-set key from Utils.ICE; the shown title for this list is Quick Bites.
                    i.putExtra("server", Utils.ICE);
                    i.putExtra("tab_event", "ICECREAM");
                    i.putExtra("flurry_event", "ICECREAM");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Quick Bites");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_24).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Pan_Shops");
                    i.putExtra("flurry_event", "PANSHOPS");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Paan Shops");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_25).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, Common_landingpage.class);
                    // Medical Services goes to the shared landing page, while the Pharmacy tile
                    // opens the list screen directly.
                    i.putExtra("icons", Utils.MEDICAL_ICON);
                    i.putExtra("icon_url", Utils.MEDICAL_URL);
                    i.putExtra("title", Utils.MEDICAL_TITLS);
                    i.putExtra("label", Utils.MEDICAL_LABELS);
                    i.putExtra("listtitle", "Medical Services");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_26).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Pharmacy");
                    i.putExtra("flurry_event", "PHARMACY");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Pharmacies");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_27).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // tab_event and flurry_event carry different strings here, so they are
                    // separate values; change each one on its own.
                    i.putExtra("server", "Delhi_Sacred_Places_Churches");
                    i.putExtra("tab_event", "RELIGIOUS_CHURCHES");
                    i.putExtra("flurry_event", "SACREED_CHURUCH");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Religious Places");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_28).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Kids_Store");
                    i.putExtra("flurry_event", "KIDS_STORE");
                    i.putExtra("tab_event", "KIDS_STORE");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Kids");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_29).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, Common_landingpage.class);
                    // Same five keys as the other Common_landingpage tiles, filled from the
                    // SHIPING_ constants in Utils.
                    i.putExtra("icons", Utils.SHIPING_ICON);
                    i.putExtra("icon_url", Utils.SHIPING_URL);
                    i.putExtra("title", Utils.SHIPING_TITLS);
                    i.putExtra("listtitle", "Shipping");
                    i.putExtra("label", Utils.SHIPING_LABELS);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_30).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", Utils.HEALTH_CLUB);
                    i.putExtra("tab_event", "HEALTH_CLUB");
                    i.putExtra("flurry_event", "HEALTH_CLUB");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Health Clubs");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_31).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", Utils.ART);
                    i.putExtra("flurry_event", "ART_GALLERIES");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Art Galleries");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_32).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Starts the deals list with no extras.
                    startActivity(new Intent(Index.this, DealsList.class));
                }
            });
        findViewById(R.id.index_33).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Florists");
                    i.putExtra("flurry_event", "FLORIST");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Florists");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_34).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // Opens one data set under the wider title Sports; listtitle only sets the
                    // heading string and does not change the server key.
                    i.putExtra("server", "Delhi_Recreation_Cricket_Coaching");
                    i.putExtra("tab_event", "REC_CRICKET_COACHING");
                    i.putExtra("flurry_event", "REC_CRICKET_COACHING");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Sports");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_35).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    // The Safety tile opens the blood-bank data set, passing the same value for
                    // tab_event and flurry_event.
                    i.putExtra("server", "Delhi_Blood_Bank");
                    i.putExtra("tab_event", "BLOODBANK");
                    i.putExtra("flurry_event", "BLOODBANK");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Safety");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_36).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, PortAndLandListView.class);
                    i.putExtra("server", "Delhi_Services_Real_Estate");
                    i.putExtra("flurry_event", "SERVICE_REALESTATE");
                    i.putExtra("like", "NONE");
                    i.putExtra("listtitle", "Real Estate");
                    startActivity(i);
                }
            });
        findViewById(R.id.index_37).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, WebViewForAUrl.class);
                    Bundle bd = new Bundle();
                    // Fixed external address with no location parameters; the page is shown inside
                    // WebViewForAUrl under the given heading.
                    bd.putString("url", "http://m.naukri.com/");
                    bd.putString("heading", "Jobs");
                    i.putExtras(bd);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_38).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, WebViewForAUrl.class);
                    Bundle bd = new Bundle();
                    // Fixed address as well, so it does not change when the user picks a new
                    // location.
                    bd.putString("url", "http://delhi.quikr.com/");
                    bd.putString("heading", "Classifieds");
                    i.putExtras(bd);
                    startActivity(i);
                }
            });
        findViewById(R.id.index_39).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Index.this, News.class));
                }
            });
        findViewById(R.id.index_40).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Index.this, WebViewForAUrl.class);
                    Bundle bd = new Bundle();
                    bd.putString("url",
                        "http://dev.appserver.example/HTML5/Android/eBayNew/index.php?latitude=" +
                        gpsargs[0] + "&longitude=" + gpsargs[1]);
                    bd.putString("heading", "eBay Deals");
                    i.putExtras(bd);
                    startActivity(i);
                }
            });
        findViewById(R.id.sc_button).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // next is sent as the String "1", not an int, so the receiver must read it
                    // with getStringExtra; getIntExtra would return its default value.
                    Intent i = new Intent(Index.this, SearchByName.class);
                    i.putExtra("next", "1");
                    startActivity(i);
                }
            });
        // A location changed here reaches gpsargs when this screen resumes.
        findViewById(R.id.loc_button).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The new activity goes on top of this one, so this screen's onResume runs
                    // when the user comes back.
                    startActivity(new Intent(Index.this, NewLocationSetting.class));
                }
            });
    }

    /**
     * Only calls through to the superclass; removing it changes nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to collect garbage; the runtime may run a collection or ignore the
        // request.
        System.gc();
    }

    // Back key closes this screen; other keys are not consumed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Its value is overwritten in both branches of the switch.
        boolean response = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            response = true;
            // finish closes this activity, and returning true marks the event as handled, so the
            // framework does not run its own Back handling as well.
            finish();

            break;

        default:
            response = false;
        }

        return response;
    }

    /**
     * Opens this app's private preferences file under the given name and lets Utils build the
     * location array from it. MODE_PRIVATE limits the file to this app, and the shape and contents
     * of the returned array are set by Utils.
     */
    private String[] getGPSForNYCOnly() {
        return Utils.gPSArrayForNYCOnly(getSharedPreferences("twitprefsdw",
                    Context.MODE_PRIVATE));
    }

    /**
     * Android calls onResume after onCreate and onStart on first launch too, so gpsargs is read
     * twice at startup, and the second read replaces the first.
     */
    @Override
    public void onResume() {
        // Runs each time this screen becomes visible again, not just on creation. So the location
        // is read again, and inFav and inTrips are cleared, whenever the user returns home.
        super.onResume();
        // Replacing the field is enough to refresh both location URLs, since their handlers read
        // gpsargs again on each click.
        gpsargs = getGPSForNYCOnly();
        // Cleared on every return to this screen, unlike the flag reset in onCreate.
        constant.inFav(false);
        constant.inTrips(false);
    }

    private String[] getGPSForSFOnly() {
        return Utils.gPSArrayForNYCOnly(getSharedPreferences("twitprefsdw",
                    Context.MODE_PRIVATE));
    }
}
