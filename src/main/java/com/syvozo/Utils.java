/*
 * Holds the shared constants for place-listing categories: table names, service address prefixes,
 * preference and column keys, and parallel icon, table and title arrays, one set per category
 * screen. getTitleName and getColName build fresh maps keyed by table name on each call, and their
 * arrays pair by index, heading with column. The helpers check the network, test for blank text,
 * read a stream into one string, and read a stored latitude and longitude from SharedPreferences.
 * One GPS variant swaps in the default position when the stored point lies outside the bounds box.
 * Most fields are static and many are non-final, so reassigning one changes what every later
 * reader sees.
 */
package com.syvozo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Every member except device is static, so the class is used without instances; device is an
 * instance field and is built only if an instance is created.
 */
public class Utils {
	/**
	 * Final String fields with literal values are compile-time constants and are copied into each
	 * class that uses them, so changing one needs those classes recompiled; the non-final String
	 * fields are read at run time instead.
	 */
	public static final String Chennai_App = "com.chennaiway";
	public static final String SHORT_APP_NAME = "SyvoZo";
	public static final String SHORT_CITY_NAME = "Delhi";
	public static final String Bangalore_App = "com.bangaloreway";
	public static final String Mumbai_App = "com.mumbaiway";
	public static final String Hyderabad_App = "com.hyderabadway";
	public static final String NO_CITYSEARCH_PLACE = "noCitySearchPlace";
	
	 /**
	  * Latitude bounds checked by gPSArrayForNYCOnly, both inclusive: 27.641576 to 29.641576,
	  * which is default_lat minus and plus 1 degree; being non-final, reassigning them moves the
	  * box for later calls.
	  */
	 public static double l_lat = 27.641576, u_lat = 29.641576;
	 /**
	  * Longitude bounds, also inclusive: 76.22456 to 78.22456, default_lag minus and plus 1
	  * degree, so the default point sits in the middle of the box.
	  */
	 public static double l_lag = 76.22456, u_lag = 78.22456;
	 /**
	  * Indexed from 0, so index 0 is "Jan" and index 11 is "Dec"; final fixes only the array
	  * reference, and its elements can still be replaced.
	  */
	 public static final String strMonths[] = { "Jan", "Feb", "Mar", "Apr",
			 	"May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
			 	"Dec" };
	 /**
	  * Index 0 is "Sunday" and index 6 is "Saturday"; a day value counted from 1 needs 1
	  * subtracted before it indexes this array.
	  */
	 public static final String strDays[] = { "Sunday", "Monday", "Tuesday",
			 	"Wednesday", "Thursday", "Friday", "Saturday" };
	
	public static String Movies_region_code = "NCR";
	/**
	 * The default position, which gPSArray and gPSArrayForNYCOnly fall back to.
	 */
	public static final String default_lat = "28.641576";
	/**
	 * Kept as strings because they are passed straight to SharedPreferences.getString as
	 * fallbacks, so the GPS helpers can return them without any conversion.
	 */
	public static final String default_lag = "77.22456";
	public static final String default_city = "Delhi";
	public static final String default_state = "DL";
	 /**
	  * Each map address is a viewer page that receives a PDF location as its url query parameter;
	  * the inner address has no query of its own, so it sits in the string unescaped.
	  */
	 public static String CITY_MAP="http://docs.google.com/gview?embedded=true&url=http://content-host.example/transit_maps/delhi/delhi-city-map.pdf";
	 public static String RAIL_MAP="http://docs.google.com/gview?embedded=true&url=http://content-host.example/transit_maps/delhi/delhi-rail-map.pdf";
	 public static String ROAD_MAP="http://docs.google.com/gview?embedded=true&url=http://content-host.example/transit_maps/delhi/delhi-roads-map.pdf";
	 public static String MAJOR_AIRPORT="http://docs.google.com/gview?embedded=true&url=http://content-host.example/transit_maps/india-map-major-airports.pdf";
	 
	public static final String ADDS_ONLY_AT_BOTTOM = "only_bottom_adds";
	//Flurry id
	 public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY"; //for SyvoZo
	// ********* Keys for Pref in Favorite *********
	public static final String FAV_SERVICE_CALL_FLAG = "ServiceCallFlag";
	public static final String FAV_TABLE_NAME="tableFAV";
    //column name
	public static final String FAV_ROWID = "tablerowid";
	public static final String FAV_PKID = "Id";
	public static final String FAV_NAME = "Name";
	public static final String FAV_ADD = "Address";
	public static final String FAV_CITY = "city";
	public static final String FAV_STATE = "state";
	public static final String FAV_ZIP = "zip";
	public static final String FAV_PHONE = "phone";
	public static final String FAV_LAT = "Latitude";
	public static final String FAV_LOG = "Longitude";
	public static final String FAV_SELECTED_TABLENAME = "tableName";
	// ********* Keys/ Value for Quick Search Preferance ******************
	 public static final  String TABLENAME="tablename";
	 public static final String PKID = "Id";
	 public static final String PKID_OF_SELECTED_RECORD = "id_of_selected_record";
	 public static final String WEBSITE = "Website";
	 public static final String WEBVIEW_URL = "url";
	 public static final String WEBVIEW_TITLE = "heading";
	 public static final String ADDRESS = "Address";
	 public static final String ZIPCODE = "ZipCode";
	 public static final String PHONE = "Phone";
	 public static final String CITY = "City";
	 public static final String RESERVE_BOOK = "Product_Url";
	 public static final String TABLE_WITH_RESERVE_COLUMN = "Munich_Restaurant_Toptable";
	 
	 public static final String SECTION_WITHOUT_LANDING_PAGE = "isFromIndexPage";
	 
	 public static final String SUBWAY_MOREINFO = "MoreInfo";
	 public static final String SUBWAY_MOREINFO1 = "MoreInfo1";
	 public static final String MORE_INFO_NAMES = "array_of_moreInfo_coulmn_names";
	 public static final String MORE_INFO_TITLES = "array_of_titles_for_moreInfo_coulmn";
	 public static final String ITINERARY = "Itinerary_Content";
	 public static final String ITINERARY_DAY = "Itinerary_Day";
	/* ######################  All URL Used In The Applcation  ##############
	  * ###### DEFINE URL FOR EVERY CATEGORY #########
	  ******************/
	   public static final String ZOMOTO_RESTAURANT = "Extra_Delhi_Zomato_Restaurant";
		/**
		 * Category table names; they are the keys of the getTitleName and getColName maps and are
		 * appended to the service addresses. The non-final ones can be reassigned, and that
		 * reaches maps built afterwards but not the category arrays, which copy the values at
		 * class load.
		 */
		public static final String  FEDEX ="Delhi_Fedex";
		public static final String  SHIPPING_COMPANY ="Delhi_Shipping_Companies";
		public static final String  DHL ="Delhi_DHL";
		public static String BEACHES="Extra_Delhi_Beaches";
		
		/**
		 * These three addresses end in "?", so name=value pairs are appended to them directly.
		 */
		public static final String TRAFFIC_GEN_URL = "http://traffic-host.example/los_vegas/camera/camerarss_updated_nearby.php?";
		public static final String DEAL_LIST_URL ="http://content-host.example/Android/india_deals/getDealsNearby.php?";
		public static final String DEAL_DETAIL_URL ="http://content-host.example/Android/india_deals/getDealsDetails.php?";
		public static final String BLOODBANK="Delhi_Blood_Bank";
		public static final String BUILDERS="Delhi_Builders";
		public static final String CHARITIES="Delhi_Charitable_Trusts";
		public static final String AUDITORIUM="Delhi_Auditoriums";
		public static final String CLUBS="Delhi_Clubs";
		public static final String DETECTIVES="Delhi_Detective_Agencies";
		public static final String BANGUET="Delhi_Banquet_Halls";
		public static final String ENT_VENUES="W_Delhi_Entertainment_Venues";
		public static final String OUTDOOR="W_Delhi_Outdoor_Activities";
		public static final String FISH_AQUARIUMS="Delhi_Fish_Aquariums";
		public static final String FOREIGNEXCHANGE="Delhi_Foreign_Exchange_Agents";
		public static final String LAUNDRY="Delhi_Laundry";
		public static final String  SPOTS_CLUBS="Delhi_Sports_Clubs";
		public static final String	 MAIL_POST="Delhi_Post_Office";	
		public static final String	 TRAVEL_AGENT="Delhi_Travel_Agents";
		public static final String	PANSHOP="Delhi_Pan_Shops";
		public static final String IPL="Delhi_IPL_Ticketing_Agents";
		public static String AIR_TICKET="Delhi_Air_Ticketing_Agents";
		public static final String REC_CRICKET_COACHING="Delhi_Recreation_Cricket_Coaching";
		public static final String REC_BOWLING="Delhi_Recreation_Bowling";
		public static final String REC_DANCE="Delhi_Recreation_Dance_Classes";
		public static final String REC_KICKBOXING="Delhi_Recreation_Kick_Boxing";
		public static final String REC_SWIM="Delhi_Recreation_Swimming_Pools";
		public static final String GOLF="Delhi_Recreation_Golf_Courses";
		public static final String TENNIS="Delhi_Recreation_Tennis";
		public static final String STATIONERY="Delhi_Shopping_Stationery";
	    public static final String SHOP_ELECTRONICS="Delhi_Shopping_Electronics";
		public static final String SHOP_ACCESSORY="Delhi_Shopping_Accessory_Stores";
		public static final String SHOP_TOYS="Delhi_Shopping_Toy_Shops";
		public static final String MUSEUMS="Delhi_Museums";
		public static final String HOTEL= "Delhi_Hotels";
		public static final String RESTAURANT= "Delhi_Restaurants";
		public static final String SHOP_GIFT_SHOP= "Delhi_Shopping_Gift_Shops";
		public static final String LIBRARY= "Delhi_Libraries";
		public static final String HOSPITAL="Delhi_Hospitals";
		public static final String KINDERGARTENS="Delhi_Kids_Play_Schools";
		public static final String NIGHTLIFE="Delhi_Nightlife";
		public static final String PHYSICIANS="Delhi_Physicians";
		public static final String PHARMACY="Delhi_Pharmacy";
		public static final String PATHOLOGY="Delhi_Pathology_Labs";
		public static final String AYURVEDIC="Delhi_Ayurvedic_Medicine_Shops";
		public static String JSONSHOWTIME_URL = "http://content-host.example/BookMyShow/getTheatersShowtime_movie_android.php?";
		public static final String SHOP_DEPARTMENTAL = "Delhi_Shopping_Department_Stores";
		public static final String PARKS = "Delhi_Parks";
		public static final String SHOP_BOOK = "Delhi_Shopping_Books";
		public static final String PETS = "Delhi_Pets";
		/**
		 * The same string as PETS, so both constants reach one map entry, and a later put under
		 * either name replaces the earlier one.
		 */
		public static final String SERVICES_PETS = "Delhi_Pets";
		public static final String RESORTS = "Delhi_Resorts";
		public static final String THEATERS = "Delhi_Theaters";
		public static final String TAXI = "Delhi_Taxi";
		public static final String PETROL_PUMPS = "Delhi_Petrol_Pumps";
		public static final String SHOP_MOBILE = "Delhi_Shopping_Mobile_Phones";
		public static final String SHOP_DVD = "Delhi_Shopping_DVD_Stores";
		public static final String SERVICE_PHOTOGRAPHY = "Delhi_Services_Photography";
		public static final String SHOP_CATERS = "Delhi_Services_Caterers";
		/**
		 * "Delhi_Shopping_Clothings" differs from SHOP_CLOTHING by its final "s"; the "Clothings"
		 * entry of the shopping arrays uses this field, not SHOP_CLOTHING.
		 */
		public static String SHOP_SAREE="Delhi_Shopping_Clothings";
		public static final String SHOP_CLOTHING="Delhi_Shopping_Clothing";
		public static final String HELPLINE="Delhi_Helplines";
		public static String ATTRACTION="Delhi_Attractions";
		public static final String WIFI="Delhi_Wifi";
		public static final String SERVICE_REALESTATE="Delhi_Services_Real_Estate";
		public static final String POLICE_STATIONS="Delhi_Police_Stations";
		public static final String ZOOS="Delhi_Zoos_N_Aquariums";
		public static String AMUSEMENT_PARKS="Delhi_Amusement_Parks";
		public static final String BEAUTY="Delhi_Beauty_N_Spa";
		public static final String SHOP_SWEET="Delhi_Sweet_Shops";
		public static final String SHOP_COMPUTER="Delhi_Shopping_Computer_Stores";
		public static final String FLORIST="Delhi_Florists";
		public static final String KIDS_STORE="Delhi_Kids_Store";
		public static final String KIDS_CAMPS="Delhi_Kids_Summer_Camps";
	    public static final String SHOP_FASHION="Delhi_Shopping_Fashion";
		public static final String SHOP_JEWELLERY="Delhi_Shopping_Jewellery";
		public static final String SHOP_SUPER_MARKETS="Delhi_Shopping_Super_Markets";
		public static final String SHOP_COSMETICS="Delhi_Shopping_Cosmetics_N_Beauty";
	    public static final String SHOP_HOME_APPLIANCE="Delhi_Shopping_Home_Appliance";
		public static final String SHOP_SHOE="Delhi_Shopping_Shoes";
		public static final String RELIGIOUS_CHURCHES="Delhi_Sacred_Places_Churches";
		public static final String RELIGIOUS_MOSQUE="Delhi_Sacred_Places_Mosque";
		public static final String RELIGIOUS_TEMPLES="Delhi_Sacred_Places_Temples";
		public static final String SERVICE_COURIER ="Delhi_Services_Courier";
		public static final String SERVICE_LOGISTIC ="Delhi_Services_Logistic_Services";
	    public static final String SERVICE_ARCHITECTS ="Delhi_Services_Architects";
	    public static final String SERVICE_AUTO ="Delhi_Services_Automobile_Dealers";
		public static final String SERVICE_AUTOREPAIR ="Delhi_Services_Automobile_Repair";
		public static final String SERVICE_AUTOPARTS ="Delhi_Services_Automobile_Spares";
		public static final String SERVICE_DECORATION ="Delhi_Services_Interior_Decoration";
		public static final String SERVICE_CA ="Delhi_Service_CA";
	    public static final String SERVICE_CARPENTERS ="Delhi_Service_Carpenters";	
		public static final String PACKERS_MOVERS="Delhi_Packers_N_Movers";	
		public static final String TRANSPORTER="Delhi_Transporter";	
		public static final String YOGA="Delhi_Yoga";	
		public static String ART="Delhi_Art_Gallery";	
		public static String SHOP_SHOP ="Delhi_Shopping_Shopping_Centers";
		public static String COFFEE ="Delhi_Coffee_Shop";
		//EXTRA Categories
		public static String GROCERY ="Delhi_Grocery";
		public static String  ATM ="Delhi_Atm";
		public static String  BANK ="Delhi_Banks";
		public static String  ICE ="Delhi_Ice_Cream";
		public static String  JUICE	="Delhi_Juice_Bar";
		public static String  BAKERIES="Delhi_Bakeries";
		public static String  HEALTH_CLUB="Delhi_Health_Clubs";
		public static String  VETERINARY="Delhi_Veterinary_Doctors";
		public static String  KARATE="Delhi_Karate_Classes";
		public static String  BADMINTON="Extra_Delhi_Recreation_Badminton";
		public static String  AIRPORT_TAXI="Delhi_Airport_Taxi";
		public static String  AIRPORT_LOCATIONS="Delhi_Airport";
		public static String  AIRPORT_AIRLINES="Delhi_Airport_Airlines";
		public static String  AIRPORT_FOOD_SHOPPING="Delhi_Airport_Food_N_Shopping";
		public static String  AIRPORT_HOTELS="Delhi_Airport_Hotels";
		/**
		 * Ends in "category=", so a table name is appended: AIRPORTURLJSON + AIRPORT_HOTELS ends
		 * in "&category=Delhi_Airport_Hotels"; the code parameter is fixed in the string.
		 */
		public static String AIRPORTURLJSON="http://content-host.example/syvozo_svc/get_item_by_code.php?code=BOM&category=";
		public static String AIRPORTURL="http://content-host.example/syvozo_svc/get_item_by_code.php?format=json&category=";
		/**
		 * The table name goes on the end as it stands: JSONURL + HOTEL ends in
		 * "category_name=Delhi_Hotels". This needs no encoding because every category name uses
		 * only letters and underscores.
		 */
		public static String JSONURL="http://content-host.example/syvozo_svc/get_all_item_by_category.php?category_name=";
		public static String JSONIDURL="http://content-host.example/syvozo_svc/get_item_by_category_id.php?category_name=";
		public static String JSONIDURL1="http://content-host.example/syvozo_svc/get_item_by_category_id.php?category_name=";
		/**
		 * A search word appended here goes in unencoded, so a word with spaces, "&" or "#" must be
		 * percent-encoded before it is appended.
		 */
		public static String JSONSEARCHURL="http://content-host.example/syvozo_svc/overall_search_service.php?key_word=";
		public static String SERVICEURL="http://legacy-host.example/chicago_localize/localize_service.php?category_name=";
		public static String  GENERALURL="http://legacy-host.example/Android/lv/service/update_all_by_category.php?category_name=";
		public static String  GENERALIDURL="http://legacy-host.example/Android/lv/service/update_all_by_category_id.php?category_name=";
		public static String  WEATHERURL="http://content-host.example/HTML5/Android_New/SyvoZo/Weather/index.php";
		/**
		 * A complete address with no trailing "?", unlike the three transit addresses below, which
		 * take query pairs after it.
		 */
		public static final String  TRANSIT_ALL_URL="http://content-host.example/india_transit/delhi/getallroutes_services.php";
		
		public static String TRANSIT_NEARBY_URL="http://content-host.example/india_transit/delhi/getstopsnearbylatlon.php?";
		public static String TRANSIT_STOP_URL = "http://content-host.example/india_transit/delhi/getnextstopsinsequenceforroute.php?";
		public static String TRANSIT_STOP_DETAIL = "http://content-host.example/india_transit/delhi/getstopdetails_service_direction.php?";
		
	    public static String AIRPORT_GROUND_TRANSPORT="Delhi_Airport_Ground_Transportation";
		public static String AIRPORT_PARKING="Delhi_Airport_Parking";
		public static String Apartment_Hotels="Delhi_Apartment_Hotels";
	  /*********** Things Categories Icons and Names************/
	  public static int THINGS_LANDING_ICONS[]={
		  R.drawable.thingstodo_museums,R.drawable.thingstodo_parks,
		  R.drawable.thingstodo_bowling,R.drawable.thingstodo_attractions,
		  R.drawable.thingstodo_zoos,R.drawable.thingstodo_amusement,
		  R.drawable.thingstodo_swimmingpools,R.drawable.thingstodo_libraries,
		  R.drawable.thingstodo_petshops,R.drawable.thingstodo_danceclass,
		  R.drawable.banquet_halls
		  };
	  /**
	   * Parallel to THINGS_LANDING_ICONS, THINGS_TITLS and THINGS_LABELS, 11 entries each, matched
	   * by index: index 3 gives icon thingstodo_attractions, table "Delhi_Attractions" and title
	   * "Attractions". A new category must go in at the same index in all four arrays. The values
	   * of ATTRACTION and AMUSEMENT_PARKS are copied at class load, so reassigning those fields
	   * later leaves this array unchanged.
	   */
	  public static String THINGS_URL[] = {MUSEUMS, PARKS,
			  REC_BOWLING,ATTRACTION,ZOOS,AMUSEMENT_PARKS,REC_SWIM,
			  LIBRARY,PETS,REC_DANCE,BANGUET};
	  /**
	   * Same text as THINGS_LABELS but a separate array, so replacing an entry in one does not
	   * change the other.
	   */
	  public static String THINGS_TITLS[] = { "Museums", "Parks",
			  "Bowling", "Attractions", "Zoos & Aquariums", 
			  "Amusement Parks", "Swimming Pools", "Libraries", 
			  "Pet Shops & Aquariums", "Dance Classes","Banquet Halls"};
	  public static String THINGS_LABELS[] = { "Museums", "Parks",
			  "Bowling", "Attractions", "Zoos & Aquariums", 
			  "Amusement Parks", "Swimming Pools", "Libraries", 
			  "Pet Shops & Aquariums", "Dance Classes","Banquet Halls"};
	   /**************** Shopping Kategorien Icons and Name ***********/
	  public static int SHOPPING_ICON[]={
			  R.drawable.shopping_shopping,
			  R.drawable.shopping_toystores,R.drawable.shopping_jewelleries,
			  R.drawable.shopping_supermarkets,R.drawable.shopping_bookstores,
			  R.drawable.shopping_computerstores,R.drawable.shopping_dvdstores,
			  R.drawable.shopping_electronics,R.drawable.shopping_homeappliances,
			  R.drawable.shopping_gifs,R.drawable.shopping_fashionstores,
			  R.drawable.shopping_cosmetics,R.drawable.shopping_clothing,
			  R.drawable.shopping_mobilestores,R.drawable.shopping_departmentalstores,
			  R.drawable.shopping_stationery,R.drawable.shopping_shoe,
			  R.drawable.shopping_sweetshops};
	  
	  /**
	   * 18 entries, matched by index with SHOPPING_ICON, SHOPING_TITLS and SHOPING_LABELS; index
	   * 12 pairs icon shopping_clothing, table "Delhi_Shopping_Clothings" via SHOP_SAREE, and
	   * title "Clothings".
	   */
	  public static String SHOPPING_URL[] ={SHOP_SHOP,
		   SHOP_TOYS,SHOP_JEWELLERY,SHOP_SUPER_MARKETS,SHOP_BOOK,SHOP_COMPUTER,
		  SHOP_DVD,SHOP_ELECTRONICS,SHOP_HOME_APPLIANCE,SHOP_GIFT_SHOP,
		  SHOP_FASHION,SHOP_COSMETICS,SHOP_SAREE,SHOP_MOBILE,
		  SHOP_DEPARTMENTAL,STATIONERY,SHOP_SHOE,SHOP_SWEET};
		 public static String SHOPING_TITLS[] = {"Shopping Centers",
			  "Toy Stores","Jewelleries","Supermarkets",
			  "Book Stores","Computer Stores","DVD Stores",
			  "Electronics","Home Appliances","Gift Shops","Fashion Stores",
			  "Cosmetics","Clothings","Mobile Stores",
			  "Departmental Stores",
			  "Stationery","Shoes","Sweet Shops"};
		  public static String SHOPING_LABELS[] = {"Shopping Centers",
			  "Toy Stores","Jewelleries","Supermarkets",
			  "Book Stores","Computer Stores","DVD Stores",
			  "Electronics","Home Appliances","Gift Shops","Fashion Stores",
			  "Cosmetics","Clothings","Mobile Stores",
			  "Departmental Stores",
			  "Stationery","Shoes","Sweet Shops"};
		  /**************** Services Kategorien Icons and Name ***********/
		  public static int[] SERVICE_LANDING_ICON={
			  R.drawable.photo_studios,R.drawable.caterers,
			  R.drawable.laundries,R.drawable.automobiles,
			  R.drawable.realtors,R.drawable.architects,
			  R.drawable.interior_decorators,
			  R.drawable.pets,R.drawable.traveling_agents
		  };
		  /**
		   * 9 entries, matched by index with SERVICE_LANDING_ICON and the title and label arrays;
		   * index 2 pairs "Dry Cleaners" with table "Delhi_Laundry", and index 7 uses
		   * "Delhi_Pets", the same table as index 8 of THINGS_URL.
		   */
		  public static String SERVICE_URL[] ={SERVICE_PHOTOGRAPHY,SHOP_CATERS,
	    		LAUNDRY,SERVICE_AUTO,SERVICE_REALESTATE,SERVICE_ARCHITECTS,
				SERVICE_DECORATION,SERVICES_PETS,TRAVEL_AGENT};
			public static String SERVICE_TITLS[] = { "Photo Studios",
				"Caterers","Dry Cleaners","Automobiles","Realtors","Architects",
				"Interior Decorators","Pets","Travel Agents"};
			public static String SERVICE_LABELS[] = { "Photo Studios",
				"Caterers","Dry Cleaners","Automobiles","Realtors","Architects",
				"Interior Decorators","Pets","Travel Agents"};
			/**************** Shiping Kategorien Icons and Name ***********/
			public static int[] SHIPING_ICON={
				R.drawable.shipping_postoffices,
				R.drawable.shipping_fedex,R.drawable.shipping_courier,
				R.drawable.shipping_dhl,
				R.drawable.shipping_packersmovers,
				R.drawable.shipping_companies
			};
			/**
			 * 6 entries, matched by index with SHIPING_ICON, SHIPING_TITLS and SHIPING_LABELS;
			 * index 1 pairs icon shipping_fedex, table "Delhi_Fedex" and title "FedEx".
			 */
			public static String[] SHIPING_URL={
			    MAIL_POST,
				FEDEX,SERVICE_COURIER,DHL,PACKERS_MOVERS,SHIPPING_COMPANY
			};
			public static String[] SHIPING_TITLS={
				"Post Offices",
				"FedEx","Courier Services",
				"DHL",
				"Packers and Movers",
				"Shipping Companies"
			};
			public static String[] SHIPING_LABELS={
				"Post Offices",
				"FedEx","Courier Services",
				"DHL",
				"Packers and Movers",
				"Shipping Companies"
				
			};
			/**************** Medical Kategorien Icons and Name ***********/
			 public static int[] MEDICAL_ICON={
				R.drawable.hospitals,
				R.drawable.physicians, R.drawable.veterinary_doctors,
				R.drawable.ayurvedic_medicine_shops, R.drawable.blood_bank
			 };
			 /**
			  * 5 entries, matched by index with MEDICAL_ICON and the title and label arrays; index
			  * 4 pairs icon blood_bank, table "Delhi_Blood_Bank" and title "Blood Banks".
			  */
			 public static String[] MEDICAL_URL={
				 HOSPITAL,
				 PHYSICIANS,VETERINARY,AYURVEDIC,BLOODBANK
			 };
			public static String[] MEDICAL_TITLS={
				"Hospitals",
				"Physicians","Veterinary Doctors",
				"Ayurvedic Medicines",
				"Blood Banks"
			};
			public static String[] MEDICAL_LABELS={
				"Hospitals",
				"Physicians","Veterinary Doctors",
				"Ayurvedic Medicines",
				"Blood Banks"
			
			};
		
			 public static String[] EXTRATAG={"Id","Name","Address","Website","Phone"};
			 public static String[] ZOMTO_EXTRATAG={"Name","Address","Id","City","Phone","Latitude","Longitude","Timings","Cost_for_Two",
			 "Bar","Pure_Vegetarian","Buffet","Delivery",
			 "Dine_In","Credit_Cards_Accepted","rating_editor_food","rating_editor_service","rating_editor_ambience","rating_editor_overall","WAP_Menu_Link"};
			 public static String[] EXTRATAG1={"category","table_name","Id","Name","Hint_Address","Address","Timings","Category","Bar","Pure_Vegetarian",
				 "Delivery","Dine_In","Credit_Cards_Accepted","Buffet","Cost_for_Two","rating_editor_food","rating_editor_service","rating_editor_ambience","rating_editor_overall","Neighborhood","City",
				 "Phone","Phone2","Latitude","Longitude","menu_flag","review_editor","review_1","review_2","WAP_Menu_Link","Neighbourhood_Map","Area","total_likes","isLike"};
			 public static String[] GENERALTAG_DETAILS={"category","table_name","Address","Id","Name","City","ZipCode","Phone","Latitude","Longitude",
				 "Neighbourhood","PriceRange"};
			 public static String[] GENERALTAGJSON_FORAIRLIST={"Id","Name","Location","Terminal","Phone","Website","Airport","Airport_Code"};
			 public static String[] GENERALTAG_AIRLOCATION={"Id","Name","Location","City","State","ZipCode","Phone","Latitude","Longitude",
				 "Airport_Code","Website","Inetrnational_Terminal","Domestic_Terminal","Airport"};
			 public static String[] GENERALTAGJSON_FORAIRHOTELLIST={"Id","Name","Location","Phone","Website","Airport","Airport_Code","category"};
			 public static String[] GENERALTAGJSON_FORAIRHOTEL={"Id","Name","Phone","Website","Airport","Airport_Code"};
			 public static int GENERAL_LIMIT=15;
			 /**
			  * Builds a new map on every call, mapping a category table name to the headings shown
			  * for its extra columns. Those headings line up by index with the
			  * arrays from getColName, e.g. heading "Neighbourhood" at index 2 pairs with column
			  * "Neighbourhood_Map". A category absent from the map gets null from get().
			  */
			 public static HashMap<String, String[]> getTitleName() {
					
				    // A new map and new arrays are built on each call, so a caller may change what
				    // it receives without affecting later calls; inside one map, strname4 is a
				    // single array shared by every key given it, and changing it through one key
				    // changes it for all of them.
				    HashMap <String, String[]>HashColInfo= new HashMap<String, String[]>();
				    // Given only to ATTRACTION, by the last put; its four headings pair with the
				    // four lower-case columns set for attractions in getColName.
				    String[] strname={"Hours","Description","Nearest Train","Neighbourhood"};
				   
				   String [] strname4 = {"Hours", "Description", "Neighbourhood", "Landmark","Email"};
				   // The keys put here are the same set getColName puts, so each category that has
				   // headings also has columns of the same length.
				   HashColInfo.put(SHOP_BOOK,strname4);
				   HashColInfo.put(SHOP_COMPUTER,strname4);
				   HashColInfo.put(SHOP_DVD,strname4);
				   HashColInfo.put(SHOP_ELECTRONICS,strname4);
				   HashColInfo.put(SHOP_HOME_APPLIANCE,strname4);
				   HashColInfo.put(SHOP_GIFT_SHOP,strname4);
				   HashColInfo.put(SHOP_FASHION,strname4);
				   HashColInfo.put(SHOP_COSMETICS,strname4);
				   HashColInfo.put(SHOP_SAREE,strname4);
				   HashColInfo.put(SHOP_MOBILE,strname4);
				   HashColInfo.put(SHOP_DEPARTMENTAL,strname4);
				   HashColInfo.put(STATIONERY,strname4);
				   HashColInfo.put(SHOP_SHOE,strname4);
				   HashColInfo.put(SHOP_SWEET,strname4);
				   HashColInfo.put(SERVICE_PHOTOGRAPHY,strname4);
				   HashColInfo.put(SHOP_CATERS,strname4);
				   HashColInfo.put(LAUNDRY,strname4);
				   HashColInfo.put(SERVICE_AUTO,strname4);
				   HashColInfo.put(SERVICE_REALESTATE,strname4);
				   HashColInfo.put(SERVICE_ARCHITECTS,strname4);
				   HashColInfo.put(SERVICE_DECORATION,strname4);
				   // "Delhi_Pets"; the put of PETS further down lands on this same key with the
				   // same array.
				   HashColInfo.put(SERVICES_PETS,strname4);
				   HashColInfo.put(TRAVEL_AGENT,strname4);
				   //Extra Categories
				   HashColInfo.put(GROCERY,strname4);
				   HashColInfo.put(ATM,strname4);
				   HashColInfo.put(TAXI,strname4);
				   HashColInfo.put(PETROL_PUMPS,strname4);
				   HashColInfo.put(ICE,strname4);
				   HashColInfo.put(JUICE,strname4);
				   HashColInfo.put(BAKERIES,strname4);
				   HashColInfo.put(PANSHOP,strname4);
				   //Medical
				   HashColInfo.put(HOSPITAL,strname4);
				   HashColInfo.put(PHYSICIANS,strname4);
				   HashColInfo.put(VETERINARY,strname4);
				   HashColInfo.put(AYURVEDIC,strname4);
				   HashColInfo.put(BLOODBANK,strname4);
				   HashColInfo.put(PHARMACY,strname4);
				   HashColInfo.put(RELIGIOUS_CHURCHES,strname4);
				   HashColInfo.put(RELIGIOUS_MOSQUE,strname4);
				   HashColInfo.put(RELIGIOUS_TEMPLES,strname4);
				   HashColInfo.put(KIDS_STORE,strname4);
				   HashColInfo.put(KINDERGARTENS,strname4);
				   HashColInfo.put(KIDS_CAMPS,strname4);
				   HashColInfo.put(MAIL_POST,strname4);
				   HashColInfo.put(FEDEX,strname4);
				   HashColInfo.put(SERVICE_COURIER,strname4);
				   HashColInfo.put(DHL,strname4);
				   HashColInfo.put(PACKERS_MOVERS,strname4);
				   HashColInfo.put(SHIPPING_COMPANY,strname4);
				   
				   
				
				   HashColInfo.put(HEALTH_CLUB,strname4);
				   HashColInfo.put(YOGA,strname4);
				   HashColInfo.put(ART,strname4);
				   HashColInfo.put(FLORIST,strname4);
				   HashColInfo.put(REC_CRICKET_COACHING,strname4);
				   HashColInfo.put(GOLF,strname4);
				   HashColInfo.put(TENNIS,strname4);
				   
				   
				   // BLOODBANK was already put above with the same array, so this put replaces the
				   // value with an identical one.
				   HashColInfo.put(BLOODBANK,strname4);
				   
				   
				   HashColInfo.put(POLICE_STATIONS,strname4);
				   HashColInfo.put(HELPLINE,strname4);
				   // SERVICE_REALESTATE was already put above with the same array, so the entry
				   // does not change.
				   HashColInfo.put(SERVICE_REALESTATE,strname4);
				   HashColInfo.put(NIGHTLIFE,strname4);
				   HashColInfo.put(HOTEL,strname4);
				   
				   
				   HashColInfo.put(COFFEE,strname4);
				   HashColInfo.put(MUSEUMS,strname4);
				   HashColInfo.put(PARKS,strname4);
				   HashColInfo.put(REC_BOWLING,strname4);
				   // Replaced by the ATTRACTION put at the end of the method, so the order
				   // matters: moving that last put above this line would leave attractions with
				   // the five general headings.
				   HashColInfo.put(ATTRACTION,strname4);
				   HashColInfo.put(AMUSEMENT_PARKS,strname4);
				   HashColInfo.put(REC_SWIM,strname4);
				   HashColInfo.put(LIBRARY,strname4);
				   HashColInfo.put(ENT_VENUES,strname4);
				   HashColInfo.put(OUTDOOR,strname4);
				   HashColInfo.put(REC_DANCE,strname4);
				   HashColInfo.put(BANGUET,strname4);
				   HashColInfo.put(PETS,strname4);
				   HashColInfo.put(ZOOS,strname4);
				   HashColInfo.put(BEAUTY,strname4);
				   HashColInfo.put(WIFI,strname4);
				   
				   //Shopping
				   HashColInfo.put(SHOP_SHOP,strname4);
				   HashColInfo.put(SHOP_TOYS,strname4);
				   HashColInfo.put(SHOP_JEWELLERY,strname4);
				   HashColInfo.put(SHOP_SUPER_MARKETS,strname4);
				   // attractions end up with their own headings, as with their columns in getColName
				   HashColInfo.put(ATTRACTION,strname);
				   return  HashColInfo;
			 }
			 /**
			  * Returns a new map from category table name to the names of the columns that hold
			  * that category's extra fields; getTitleName gives the headings for the same keys, in
			  * the same order and count. Attractions get the four names of strname and every other
			  * listed key gets five names ending in "Landmark" and "Email"; a name that is not
			  * listed gets null from get().
			  */
			 public static HashMap<String, String[]> getColName() {
					
				    HashMap <String, String[]>HashColInfo= new HashMap<String, String[]>();
				    // Lower-case spellings that differ from the headings "Nearest Train" and
				    // "Neighbourhood"; these are the column names, matched by their exact case.
				    String[] strname={"Hours","Description","nearest_train","neighbourhood"};
				   String [] strname4 = {"Hours", "Description", "Neighbourhood_Map", "Landmark","Email"};
				   HashColInfo.put(SHOP_BOOK,strname4);
				   HashColInfo.put(SHOP_COMPUTER,strname4);
				   HashColInfo.put(SHOP_DVD,strname4);
				   HashColInfo.put(SHOP_ELECTRONICS,strname4);
				   HashColInfo.put(SHOP_HOME_APPLIANCE,strname4);
				   HashColInfo.put(SHOP_GIFT_SHOP,strname4);
				   HashColInfo.put(SHOP_FASHION,strname4);
				   HashColInfo.put(SHOP_COSMETICS,strname4);
				   HashColInfo.put(SHOP_SAREE,strname4);
				   HashColInfo.put(SHOP_MOBILE,strname4);
				   HashColInfo.put(SHOP_DEPARTMENTAL,strname4);
				   HashColInfo.put(STATIONERY,strname4);
				   HashColInfo.put(SHOP_SHOE,strname4);
				   HashColInfo.put(SHOP_SWEET,strname4);
				   HashColInfo.put(SERVICE_PHOTOGRAPHY,strname4);
				   HashColInfo.put(SHOP_CATERS,strname4);
				   HashColInfo.put(LAUNDRY,strname4);
				   HashColInfo.put(SERVICE_AUTO,strname4);
				   HashColInfo.put(SERVICE_REALESTATE,strname4);
				   HashColInfo.put(SERVICE_ARCHITECTS,strname4);
				   HashColInfo.put(SERVICE_DECORATION,strname4);
				   HashColInfo.put(SERVICES_PETS,strname4);
				   HashColInfo.put(TRAVEL_AGENT,strname4);
				   //Extra Categories
				   HashColInfo.put(GROCERY,strname4);
				   HashColInfo.put(ATM,strname4);
				   HashColInfo.put(TAXI,strname4);
				   HashColInfo.put(PETROL_PUMPS,strname4);
				   HashColInfo.put(ICE,strname4);
				   HashColInfo.put(JUICE,strname4);
				   HashColInfo.put(BAKERIES,strname4);
				   HashColInfo.put(PANSHOP,strname4);
				   //Medical
				   HashColInfo.put(HOSPITAL,strname4);
				   HashColInfo.put(PHYSICIANS,strname4);
				   HashColInfo.put(VETERINARY,strname4);
				   HashColInfo.put(AYURVEDIC,strname4);
				   HashColInfo.put(BLOODBANK,strname4);
				   HashColInfo.put(PHARMACY,strname4);
				   HashColInfo.put(RELIGIOUS_CHURCHES,strname4);
				   HashColInfo.put(RELIGIOUS_MOSQUE,strname4);
				   HashColInfo.put(RELIGIOUS_TEMPLES,strname4);
				   HashColInfo.put(KIDS_STORE,strname4);
				   HashColInfo.put(KINDERGARTENS,strname4);
				   HashColInfo.put(KIDS_CAMPS,strname4);
				   HashColInfo.put(MAIL_POST,strname4);
				   HashColInfo.put(FEDEX,strname4);
				   HashColInfo.put(SERVICE_COURIER,strname4);
				   HashColInfo.put(DHL,strname4);
				   HashColInfo.put(PACKERS_MOVERS,strname4);
				   HashColInfo.put(SHIPPING_COMPANY,strname4);
				   
				   
				
				   HashColInfo.put(HEALTH_CLUB,strname4);
				   HashColInfo.put(YOGA,strname4);
				   HashColInfo.put(ART,strname4);
				   HashColInfo.put(FLORIST,strname4);
				   HashColInfo.put(REC_CRICKET_COACHING,strname4);
				   HashColInfo.put(GOLF,strname4);
				   HashColInfo.put(TENNIS,strname4);
				   
				   
				   HashColInfo.put(BLOODBANK,strname4);
				   
				   
				   HashColInfo.put(POLICE_STATIONS,strname4);
				   HashColInfo.put(HELPLINE,strname4);
				   HashColInfo.put(SERVICE_REALESTATE,strname4);
				   HashColInfo.put(NIGHTLIFE,strname4);
				   HashColInfo.put(HOTEL,strname4);
				   
				   
				   HashColInfo.put(COFFEE,strname4);
				   HashColInfo.put(MUSEUMS,strname4);
				   HashColInfo.put(PARKS,strname4);
				   HashColInfo.put(REC_BOWLING,strname4);
				   // Overwritten by the ATTRACTION put just before the return, which must stay
				   // after this line for attractions to keep their four-column set.
				   HashColInfo.put(ATTRACTION,strname4);
				   HashColInfo.put(AMUSEMENT_PARKS,strname4);
				   HashColInfo.put(REC_SWIM,strname4);
				   HashColInfo.put(LIBRARY,strname4);
				   HashColInfo.put(ENT_VENUES,strname4);
				   HashColInfo.put(OUTDOOR,strname4);
				   HashColInfo.put(REC_DANCE,strname4);
				   HashColInfo.put(BANGUET,strname4);
				   
				   HashColInfo.put(PETS,strname4);
				   HashColInfo.put(ZOOS,strname4);
				   HashColInfo.put(BEAUTY,strname4);
				   HashColInfo.put(WIFI,strname4);
				   
				   
				   
				   // Same names as strname4 but a separate array, so changing it affects only the
				   // four shopping keys that follow.
				   String [] shopstrname = {"Hours", "Description", "Neighbourhood_Map",  "Landmark","Email"};
				   HashColInfo.put(SHOP_SHOP,shopstrname);
				   HashColInfo.put(SHOP_TOYS,shopstrname);
				   HashColInfo.put(SHOP_JEWELLERY,shopstrname);
				   HashColInfo.put(SHOP_SUPER_MARKETS,shopstrname);
				   // attractions end up with their own column set
				   HashColInfo.put(ATTRACTION,strname);
				   return  HashColInfo;
			 }
			 // ************ DIRECTION RELATED VIUEW FACTERIES **************
			 public static final String[] direction_tile = {"Driving"};
			 public static final String[] directions = {"driving", "walking"};
			 /**
			  * Non-final, so these flags can be switched at run time, and every reader sees the
			  * current value rather than one fixed when it was compiled.
			  */
			 public static boolean DEBUG_MODE = true;
			 public static boolean DEBUG_ERRORS = false;
	 
 
 /**
  * Returns a new, empty map on each call; get() on it returns null, which throws
  * NullPointerException if unboxed into an int.
  */
 public static HashMap<String, Integer> getCrime() {
     HashMap<String, Integer> icons = new HashMap<String, Integer>();
     return icons;
}
 
/**
 * Case matters in these keys: GEN_CITY is "City" while FAV_CITY is "city", and GEN_ZIPCODE matches
 * ZIPCODE, not FAV_ZIP.
 */
public static final String GEN_ID = "Id";
public static final String GEN_NAME = "Name";
public static final String GEN_PHONE = "Phone";
public static final String GEN_LAT = "Latitude";
public static final String GEN_LOG = "Longitude";
public static final String GEN_ADD = "Address";
public static final String GEN_AREA = "Area";
public static final String GEN_ZIPCODE = "ZipCode";
public static final String GEN_CITY = "City";
public static final String GEN_HOURS = "Hours";
public static final String GEN_State = "State";
public static final String GEN_WEBSITE = "Website";
public static final String GEN_FEATURES = "Feature";

public static String NDTVURL = "http://m.ndtv.com";

public static String IBNLIVEURL = "http://m.ibnlive.com";
public static String TOIURL = "http://m.timesofindia.com";
public static String ONEINDIAURL = "http://news.oneindia.mobi";
public static String HINDUURL = "http://m.thehindu.com";

 // ****************  LOCATION SERVICE **********************
 
		       GettingDeviceId device = new GettingDeviceId();
		
		      /**
		       * True only when there is an active network that reports itself both available and
		       * connected; no active network gives false. Reading the network state needs the
		       * network-state permission, and mContext must not be null.
		       */
		      public static boolean isDataConnected(Context mContext) {
		            ConnectivityManager conMgr = (ConnectivityManager) mContext
		                .getSystemService(Context.CONNECTIVITY_SERVICE);
		            // The null test must come first: && stops there, so isAvailable and
		            // isConnected are never called on a missing network. Each call to
		            // getActiveNetworkInfo fetches the state again.
		            if (conMgr.getActiveNetworkInfo() != null
		                && conMgr.getActiveNetworkInfo().isAvailable()
		                && conMgr.getActiveNetworkInfo().isConnected()) {
		              return true;
		            } else {

		             return false;
		            }
		          }
		         
		          /**
		           * Null or empty gives true, as does text made only of whitespace: " \t\n" gives
		           * true, while " a " gives false when the loop reaches index 1.
		           */
		          public static boolean isBlank(CharSequence str) {
		            int strLen;
		            if (str == null || (strLen = str.length()) == 0) {
		              return true;
		            }
		            for (int i = 0; i < strLen; i++) {
		              if ((Character.isWhitespace(str.charAt(i)) == false)) {
		               return false;
		              }
		            }
		            return true;
		        }
		         
		         /**
		          * Reads with the platform default charset and puts "\n" after each line, the last
		          * one too, so "a\r\nb" comes back as "a\nb\n" and an empty stream as "". The
		          * stream is closed before the method returns, so the caller must not use it
		          * afterwards.
		          */
		         public static String convertStreamToString(InputStream is) {
				        /*
				         * To convert the InputStream to String we use the
				         * BufferedReader.readLine() method. We iterate until the
				         * BufferedReader return null which means there's no more
				         * data to read. Each line will appended to a StringBuilder
				         * and returned as String.
				         */
				        BufferedReader reader = new BufferedReader(new InputStreamReader(
				                is));
				        StringBuilder sb = new StringBuilder();
		
				        String line = null;
				        try {
				            while ((line = reader.readLine()) != null) {
				                // String concatenation makes a temporary string for each line
				                // before the append; appending line and then '\n' separately gives
				                // the same result.
				                sb.append(line + "\n");
				            }
				        } catch (IOException e) {
				            // A read that fails partway throws, so no cut-off text passes as complete.
				            throw new RuntimeException(e);
				        } finally {
				            try {
				                // Closing happens in finally, so the stream is closed whether
				                // reading succeeds or throws.
				                is.close();
				            } catch (IOException e) {
				                // A failure to close is only printed, and the text already read is
				                // still returned.
				                e.printStackTrace();
				            }
				        }
		
				        return sb.toString();
				    }
				    /**
				     * Returns {latitude, longitude} as the strings stored under "lat" and "long",
				     * with default_lat and default_lag for missing keys. A stored value that is
				     * not a number makes Double.valueOf throw NumberFormatException out of this
				     * method.
				     */
				    public static String[] gPSArray(SharedPreferences prefs) {
				        String[] gpsResult = {
				        prefs.getString("lat", default_lat), prefs.getString("long", default_lag)};
				       // the stored position is returned unchanged, only parsed
				       if(
				               gpsResult[0]!=null &&
				               gpsResult[1]!=null &&
				               (
				                    (Double.valueOf(gpsResult[0])<l_lat) || 
				                    (Double.valueOf(gpsResult[0])>u_lat) ||
				                    (Double.valueOf(gpsResult[1])>l_lag) ||
				                    (Double.valueOf(gpsResult[1])>u_lag) 
				               )	) {
				       }
				       return gpsResult;
				   }
				    /**
				     * Like gPSArray, but replaces both values with the default position when the
				     * stored point is outside the l_lat..u_lat, l_lag..u_lag box; a stored value
				     * that is not a number throws NumberFormatException.
				     */
				    public static String[] gPSArrayForNYCOnly(SharedPreferences prefs) {
				        String[] gpsResult = {
				        prefs.getString("lat", default_lat), prefs.getString("long", default_lag)};
				       // Stored "19.07" and "72.87": 19.07 < 27.641576, so both are replaced by
				       // "28.641576" and "77.22456". Stored "28.0" and "77.0" lie inside and come
				       // back unchanged, and a value exactly on a bound is kept.
				       if(
				               gpsResult[0]!=null &&
				               gpsResult[1]!=null &&
				               (
				                    (Double.valueOf(gpsResult[0])<l_lat) || 
				                    (Double.valueOf(gpsResult[0])>u_lat) ||
				                    (Double.valueOf(gpsResult[1])<l_lag) ||
				                    (Double.valueOf(gpsResult[1])>u_lag) 
				               )	) {
				             // Both values are replaced together, even when only one is out of
				             // range, so the result never pairs a stored latitude with the default
				             // longitude.
				             gpsResult[0] =  default_lat;
				             gpsResult[1] =  default_lag;
				       }
				       return gpsResult;
				   }
				    public static String[] GENERALTAG =
				      {"category","table_name","Area","Id", "Name", "Hint_Address","City",
						 "State","ZipCode","Phone","Latitude","Longitude","Neighbourhood","distance","Distance","PriceRange"};
				    public static String[] GENERALBEACH = {"category","Id", "Name", "Hint_Address","Area","City","Latitude","Longitude","Phone","distance"};
				    public static String[] GENERALBEACH_DETAIL = {"category","Id", "Name", "Hint_Address","Area","City","Latitude","Longitude","Description"};
}
