/*
 * Wraps one SQLite database built from an asset script: createDataBase reads the script, then asks
 * for a writable database, which runs onCreate only when the file does not exist yet. openDataBase
 * stores the handle that every query method uses, so it must be called first, and callers end with
 * close from SQLiteOpenHelper. Each query turns its cursor into a list of column-name maps through
 * rows, which also closes the cursor. The place lists add a "distance" from a given position and
 * sort nearest first, and getNewGeneralDetails pages through that sorted list in memory.
 */
package com.syvozo.dbcallsfromnativelibs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvozo.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's local database: favourites, saved locations, trips and a few local place tables.
 * It is made on first use from the SQL script in assets.
 */
public class CommonDBCalls extends SQLiteOpenHelper {
    /**
     * The version passed below is 1 and onUpgrade does nothing, so the schema only ever comes from
     * the script at first creation.
     */
    private static final String DB_NAME = "syvozo.db";
    private static final String SCRIPT = "syvozo.sql";
    private final Context myContext;
    private String script;
    private SQLiteDatabase myDataBase;

    public CommonDBCalls(Context context) {
        super(context, DB_NAME, null, 1);
        myContext = context;
    }

    /** Makes the database from the script when it does not exist yet. */
    public void createDataBase() throws IOException {
        // The script is read on every call, but getWritableDatabase runs onCreate only on first
        // creation, so later calls just open the existing file.
        script = Utils.convertStreamToString(myContext.getAssets().open(SCRIPT));
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements must be separated by a semicolon followed by a newline; the blank piece left
        // after the last one is skipped.
        for (String statement : script.split(";\n")) {
            if (!Utils.isBlank(statement)) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        // Every query method below uses this handle, so it must be set before any of them is
        // called.
        myDataBase = getWritableDatabase();
    }

    /** Great-circle distance in km between two positions given as strings. */
    private static double distance(String lat1, String lon1, String lat2, String lon2) {
        // Haversine formula on a sphere with a radius of 6371 km; the inputs are degrees given as
        // text.
        double la1 = Math.toRadians(Double.parseDouble(lat1));
        double la2 = Math.toRadians(Double.parseDouble(lat2));
        double dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        // Worked example: (0, 0) to (0, 1) gives dLon of about 0.017453 rad and a of about
        // 7.615e-5, so 2 × 6371 × asin(0.0087265) ≈ 111.19 km.
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /**
     * Reads every row of the cursor into a map, with "distance" from (lat, lon), nearest first.
     * The distance is in km, with two decimals when rounded is set.
     */
    private ArrayList<HashMap<String, String>> nearestFirst(Cursor c, String lat, String lon,
            boolean rounded) {
        // rows closes the cursor, so the caller must not use it afterwards.
        ArrayList<HashMap<String, String>> rows = rows(c);
        for (HashMap<String, String> row : rows) {
            // Each row must have numeric Latitude and Longitude columns, or parsing throws.
            double d = distance(lat, lon, row.get("Latitude"), row.get("Longitude"));
            // Locale.US keeps a "." decimal point, which the comparator's Double.parseDouble
            // needs; for example, 3.14159 becomes "3.14" when rounded.
            row.put("distance", rounded ? String.format(Locale.US, "%.2f", d) : String.valueOf(d));
        }
        // The comparator sorts on the parsed number, not the string, so "10.00" comes after
        // "9.50". Collections.sort is stable, so places with equal rounded distances keep their
        // query order.
        Collections.sort(rows, new Comparator<HashMap<String, String>>() {
            public int compare(HashMap<String, String> a, HashMap<String, String> b) {
                return Double.compare(Double.parseDouble(a.get("distance")),
                        Double.parseDouble(b.get("distance")));
            }
        });
        return rows;
    }

    /** Favourites from the given table, nearest to (lat, lon) first. */
    public ArrayList<HashMap<String, String>> getAllFavDetails(String lat, String lon, String table) {
        // The aliases give the maps the keys favPkid, server and serviceCallFlag, in place of the
        // column names.
        return nearestFirst(myDataBase.rawQuery("SELECT " + Utils.FAV_ROWID + " AS favPkid, "
                + Utils.FAV_PKID + ", " + Utils.FAV_NAME + ", " + Utils.FAV_ADD + ", " + Utils.FAV_CITY
                + ", " + Utils.FAV_STATE + ", " + Utils.FAV_ZIP + ", " + Utils.FAV_PHONE + ", "
                + Utils.FAV_LAT + ", " + Utils.FAV_LOG + ", " + Utils.FAV_SELECTED_TABLENAME
                + " AS server, " + Utils.FAV_SERVICE_CALL_FLAG + " AS serviceCallFlag FROM " + table,
                null), lat, lon, false);
    }

    public long addFavorite(HashMap<String, String> place, String tableName, String serviceCallFlag) {
        ContentValues values = new ContentValues();
        values.put(Utils.FAV_PKID, place.get("Id"));
        values.put(Utils.FAV_NAME, place.get("Name"));
        values.put(Utils.FAV_ADD, place.get("Address"));
        values.put(Utils.FAV_CITY, place.get("City"));
        values.put(Utils.FAV_STATE, place.get("State"));
        values.put(Utils.FAV_ZIP, place.get("ZipCode"));
        values.put(Utils.FAV_PHONE, place.get("Phone"));
        values.put(Utils.FAV_LAT, place.get("Latitude"));
        values.put(Utils.FAV_LOG, place.get("Longitude"));
        values.put(Utils.FAV_SELECTED_TABLENAME, tableName);
        values.put(Utils.FAV_SERVICE_CALL_FLAG, serviceCallFlag);
        // insert returns the new row id, or -1 when the insert fails.
        return myDataBase.insert(Utils.FAV_TABLE_NAME, null, values);
    }

    public boolean deleteFavoriteRecord(long rowId) {
        // The method returns true when at least one row was removed.
        return myDataBase.delete(Utils.FAV_TABLE_NAME, Utils.FAV_ROWID + "=?",
                new String[] {String.valueOf(rowId)}) > 0;
    }

    /** Row id of the saved location at (lat, lon), or -1 when there is none. */
    public int checkLocation(String lat, String lon) {
        Cursor c = myDataBase.rawQuery("SELECT locid FROM tableLocation WHERE Latitude=? AND Longitude=?",
                new String[] {lat, lon});
        // Latitude and longitude match as exact stored text, and only the first matching row's id
        // is returned.
        int id = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return id;
    }

    private ContentValues location(String name, String address, String lat, String lon) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("Latitude", lat);
        values.put("Longitude", lon);
        return values;
    }

    public long addLocation(String name, String address, String lat, String lon) {
        return myDataBase.insert("tableLocation", null, location(name, address, lat, lon));
    }

    public void updateLocation(long rowId, String name, String address, String lat, String lon) {
        // This replaces all four fields of the row with that locid.
        myDataBase.update("tableLocation", location(name, address, lat, lon), "locid=?",
                new String[] {String.valueOf(rowId)});
    }

    public long addTrip(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return myDataBase.insert("tableTrips", null, values);
    }

    public ArrayList<HashMap<String, String>> getTrips() {
        // The maps are keyed "tripid" and "name", which MyStuff reads.
        return rows(myDataBase.rawQuery("SELECT tripid, name FROM tableTrips ORDER BY tripid", null));
    }

    public ArrayList<HashMap<String, String>> getTripPlaces(long tripId) {
        return rows(myDataBase.rawQuery("SELECT Name, Address FROM tableTripPlaces WHERE tripid=?",
                new String[] {String.valueOf(tripId)}));
    }

    private ArrayList<HashMap<String, String>> rows(Cursor c) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.put(c.getColumnName(i), c.getString(i));
            }
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /** True when the place is already in the trip. */
    public boolean checkTrip(String id, long tripId, String table) {
        // String.valueOf turns a null table into the text "null", so a null table matches only
        // rows stored with that text.
        Cursor c = myDataBase.rawQuery("SELECT placeid FROM tableTripPlaces WHERE Id=? AND tripid=? AND tableName=?",
                new String[] {id, String.valueOf(tripId), String.valueOf(table)});
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    public long insertIntoTripPlacesTable(String name, String address, String lat, String lon,
            String id, long tripId, String table, String serviceCallFlag, String city, String state,
            String zip, String phone) {
        ContentValues values = new ContentValues();
        values.put("Name", name);
        values.put("Address", address);
        values.put("Latitude", lat);
        values.put("Longitude", lon);
        // "Id" and "tableName", together with "tripid", are the columns that checkTrip matches on.
        values.put("Id", id);
        values.put("tripid", tripId);
        values.put("tableName", table);
        values.put("ServiceCallFlag", serviceCallFlag);
        values.put("city", city);
        values.put("state", state);
        values.put("zip", zip);
        values.put("phone", phone);
        return myDataBase.insert("tableTripPlaces", null, values);
    }

    /** One row of a local place table, or null. */
    public HashMap<String, String> getPlaceDetails(String table, String id) {
        ArrayList<HashMap<String, String>> rows = rows(myDataBase.rawQuery(
                "SELECT * FROM " + table + " WHERE Id=?", new String[] {id}));
        // Only the first row is returned when several share the Id.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public ArrayList<HashMap<String, String>> getNightDetails(String lat, String lon, String like,
            ArrayList<HashMap<String, String>> list) {
        // This is a fixed table name passed to getNewGeneralDetails; getDiningDetails below works
        // the same way.
        return getNewGeneralDetails(lat, lon, like, list, "Delhi_Nightlife");
    }

    public ArrayList<HashMap<String, String>> getDiningDetails(String lat, String lon, String like,
            ArrayList<HashMap<String, String>> list) {
        return getNewGeneralDetails(lat, lon, like, list, "Delhi_Restaurants");
    }

    /**
     * Appends to list the next Utils.GENERAL_LIMIT rows of the table nearest to (lat, lon); a like
     * other than "NONE" keeps only the names that contain it.
     */
    public ArrayList<HashMap<String, String>> getNewGeneralDetails(String lat, String lon,
            String like, ArrayList<HashMap<String, String>> list, String table) {
        // A null like is treated the same as "NONE", meaning no name filter.
        boolean all = like == null || like.equals("NONE");
        ArrayList<HashMap<String, String>> rows = nearestFirst(myDataBase.rawQuery(
                "SELECT * FROM " + table + (all ? "" : " WHERE Name LIKE ?"),
                all ? null : new String[] {"%" + like + "%"}), lat, lon, true);
        // The whole table is read and sorted on each call; the list's current size is the offset
        // of the next page.
        int from = list.size();
        // With a limit of L and a list already holding n rows, rows n to n+L-1 are appended, cut
        // at the end of the table. Once n reaches the row count, the sublist is empty and nothing
        // is added.
        list.addAll(rows.subList(Math.min(from, rows.size()),
                Math.min(from + Utils.GENERAL_LIMIT, rows.size())));
        // The same list object that was passed in is returned, now grown.
        return list;
    }
}
