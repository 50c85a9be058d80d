/*
 * Manages one SQLCipher database per locale that holds stations, countries, fare classes, fare
 * taxes, value packs, relationships, exchange rates and recent searches, and maps model objects to
 * rows and back. initialize or getInstance picks the file name from the locale and builds the
 * single shared helper. When no file exists yet, the constructor copies a bundled asset of that
 * name into the databases folder, and openDatabase opens it writable with a passphrase built by
 * decodePassphrase. Every query, save and update method works on the one shared connection in the
 * database field, so getInstance must have run first. Most save methods upsert, using an exists
 * check by key to choose insert or update, and lists are stored as "/"- or "/ls/"-joined strings.
 */
package com.lannotix.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.model.CountryModel;
import com.lannotix.model.FareClassUpgrade;
import com.lannotix.model.FareTaxesModel;
import com.lannotix.model.RelationshipModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * One instance is shared through the static instance field. Schema version 47 is passed to the
 * framework, which runs onCreate for a new file and onUpgrade when the file's stored version is
 * lower.
 */
@SuppressLint("SdCardPath")
public class SQLHelperLocalize extends SQLiteOpenHelper {
    // The Android's default system path of your application database.
    private static String databasePath;
    /**
     * File name chosen by getDatabaseFileName. It must be set before the constructor runs, because
     * the constructor hands it to the superclass, and ensureDatabase and databaseExists read it.
     */
    public static String databaseName;
    /**
     * The shared helper; initialize always replaces it, while getInstance creates it only when it
     * is null.
     */
    private static SQLHelperLocalize instance;
    // Encoded database passphrase
    private static final byte[] encodedBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The one connection that every query, save and update method uses. openDatabase replaces it,
     * and onCreate and onUpgrade point it at the connection they are handed, so helper calls made
     * during them work.
     */
    SQLiteDatabase database;
    /**
     * Application context; ensureDatabase passes it to copyDatabase to reach the assets.
     */
    Context context;

    /**
     * Switches to the file for the given locale. Unlike getInstance, it always builds a new
     * helper, even when one exists.
     */
    public static void initialize(Context con, String locale) {
        LogHelper.info("init helper localise! " + locale);
        // SQLCipher's native libraries must be loaded before any SQLCipher database is opened.
        SQLiteDatabase.loadLibs(con);
        // Set before the constructor below, which reads this static field.
        databaseName = getDatabaseFileName(locale);
        // The old helper is about to be dropped, so its connection to the previous locale's file
        // is closed here instead of being left open.
        if (instance != null && instance.database != null && instance.database.isOpen()) {
            instance.database.close();
        }
        // A connection is opened here only when ensureDatabase has to create the file; otherwise
        // the next getInstance call opens it.
        instance = new SQLHelperLocalize(con.getApplicationContext());
    }

    /**
     * Returns the shared helper with an open connection. The locale is consulted only when no
     * helper exists yet. Once one exists, its file is kept whatever locale is passed, and only
     * initialize switches files.
     */
    public static SQLHelperLocalize getInstance(Context context, boolean trip_type, String locale) {
        if (instance == null) {
            LogHelper.info("Get Database Null - Reinitiate");
            SQLiteDatabase.loadLibs(context);
            databaseName = getDatabaseFileName(locale);
            instance = new SQLHelperLocalize(context.getApplicationContext());
        }
        LogHelper.info("Get Database Name = " + databaseName);
        // Reopens when the connection was never opened or has been closed, for example by
        // closeDatabase.
        if (instance.database == null || !instance.database.isOpen()) {
            instance.openDatabase();
        }
        return instance;
    }

    /**
     * Resolves the databases folder, then makes sure the file exists by copying the bundled asset
     * when it is missing.
     */
    public SQLHelperLocalize(Context context) {
        super(context, databaseName, null, 47);
        // Fallback path for API levels below 17, replaced just below on 17 or higher. It writes
        // the static field that databaseExists and copyDatabase also use.
        this.databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        this.context = context;
        try {
            if (false) {
                throw (IOException) null;
            }
            if (Build.VERSION.SDK_INT >= 17) {
                databasePath = context.getApplicationInfo().dataDir + "/databases/";
            }

            // Runs before getInstance opens any connection, so databaseExists sees the files left
            // on disk rather than one the framework has just created.
            this.ensureDatabase();
        } catch (IOException error) {
            LogHelper.info("Fail to Create database! " + error.getMessage());
        }
    }

    /**
     * Creates every table with IF NOT EXISTS, so onUpgrade can call this again to recreate only
     * the tables it dropped or that are absent. Storing db in database lets helper methods run
     * during creation.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS country_table_list ( CountryCode TEXT PRIMARY KEY, CountryName TEXT, DialingCode TEXT ); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS station_table_list ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS depart_destination_table ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS ssr_table_list ( SSRCode TEXT PRIMARY KEY, Description TEXT ); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS fareclass_table_list_V3 ( ClassKey TEXT PRIMARY KEY, ClassTitle TEXT, UpgradeTitle TEXT, Benefit_US_V2 TEXT, Benefit_Insurance TEXT, Benefit_inFlight_Entertainment TEXT, Benefit TEXT ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS faretype_table_list ( FareTKey TEXT PRIMARY KEY, FareTTitle TEXT ); ");

        // The four value-pack tables share one layout and differ only by name.
        // getValuePackTableName picks one per pack type, and recreateValuePackTables repeats these
        // statements, so a column change must be made in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS table_image(image_name TEXT PRIMARY KEY,image_data BLOB);");

        db.execSQL("CREATE TABLE IF NOT EXISTS exchange_table_list ( exchange_country TEXT PRIMARY KEY, exchange_price_list BLOB ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS locale_table_list ( locale_key TEXT PRIMARY KEY, locale_culturecode TEXT, locale_flight_status TEXT ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS hotel_url_table ( hotel_location TEXT PRIMARY KEY, hotel_url TEXT ); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS relation_table ( relationship_key TEXT PRIMARY KEY, relationship_type TEXT ); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_search_table ( recent_station_key TEXT PRIMARY KEY ); ");

        // Boarding pass rows are keyed by check-in value, journey id and journey type together.
        // The seat and details tables below repeat these three columns plus one more key column
        // each (seat_sequence, details_passenger_id), so several rows can belong to one boarding
        // pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS boardingpass_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, boarding_booking_no TEXT, boarding_record_locator TEXT, boarding_flight_no INTEGER, boarding_pass_type INTEGER, boarding_fare_type INTEGER, boarding_barcode TEXT, boarding_depature TEXT, boarding_arrival TEXT, boarding_courier TEXT, boarding_ssrCode BLOB, boarding_time TEXT, boarding_std TEXT, boarding_passenger TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type ));");
        db.execSQL("CREATE TABLE IF NOT EXISTS boarding_seat_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, seat_sequence INTEGER, seat_passenger_no TEXT, seat_designator TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, seat_sequence ) );");
        db.execSQL("CREATE TABLE IF NOT EXISTS boarding_details_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_fare_type INTEGER, boarding_journey_type INTEGER, details_passenger_id INTEGER, details_boarding_gate TEXT, details_boarding_zone TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, details_passenger_id ) );");

        // SQLite gives the declared type LONG numeric affinity. Since the key is a plain PRIMARY
        // KEY rather than INTEGER PRIMARY KEY, it is not an alias for the rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS fren_family_tableV3 ( id LONG PRIMARY KEY, firstName TEXT, lastName TEXT,customerNumber TEXT, dob TEXT,gender INTEGER, issuingCountry TEXT,nationality TEXT, paxType TEXT,ref_Id TEXT, Seq TEXT,title TEXT, docNo TEXT, expirationDate TEXT,userId TEXT,bigId TEXT,loyaltyId TEXT,loyaltyTier TEXT ); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS banner_table ( banner_id INTEGER PRIMARY KEY, banner_url TEXT, banner_modified TEXT ); ");

        db.execSQL("CREATE TABLE IF NOT EXISTS aa_account_table ( aa_id INTEGER PRIMARY KEY, aa_username TEXT, aa_password TEXT, aa_hashkey TEXT, aa_signature TEXT ); ");
    }

    /**
     * When the file is missing, the first openDatabase lets the framework create it and run
     * onCreate. copyDatabase then writes the asset of the same name over that file. The second
     * openDatabase closes the first connection and opens the copied file; without it, database
     * would still point at the connection made before the copy. If the copied file carries a
     * schema version below 47, that reopen runs onUpgrade.
     */
    public void ensureDatabase() {
        if (!databaseExists()) {
            LogHelper.info("New Database Create");
            this.openDatabase();
            copyDatabase(this.context, this.databaseName);
            this.openDatabase();
        } else {
            LogHelper.info("Database Exist");
        }
    }

    /**
     * database is pointed at db first when it is not already open, because getStations and
     * saveStations below read and write through that field rather than through db.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (database == null || !database.isOpen()) {
            database = db;
        }
        // Files at version 44 or older get their station tables rebuilt with their rows kept. Each
        // table is read into memory, dropped, recreated with the current columns and refilled.
        if (oldVersion <= 44) {
            // Read before the drop. The read goes through cursorToStation, whose column checks let
            // it load rows from tables that lack the newer columns.
            List<StationModel> list_oboard = getStations(0);
            db.execSQL("DROP TABLE IF EXISTS station_table_list");
            db.execSQL("CREATE TABLE IF NOT EXISTS station_table_list ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
            // Rows whose Station_Status is not 1 are read back as disabled, and saveStations
            // deletes those instead of inserting them, so they do not survive the rebuild.
            saveStations(list_oboard, 0);

            // Created first so the read just below finds a table even in a file that never had
            // one; a fresh table just yields an empty list.
            db.execSQL("CREATE TABLE IF NOT EXISTS depart_destination_table ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
            List<StationModel> list_odepart = getStations(1);

            db.execSQL("DROP TABLE IF EXISTS depart_destination_table");
            db.execSQL("CREATE TABLE IF NOT EXISTS depart_destination_table ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");

            saveStations(list_odepart, 1);
        }
        // The fare class table is dropped and recreated on every upgrade, whatever the old
        // version, so its rows are gone until saveFareClassUpgrades runs again.
        db.execSQL("DROP TABLE IF EXISTS fareclass_table_list_V3");
        db.execSQL("CREATE TABLE IF NOT EXISTS fareclass_table_list_V3 ( ClassKey TEXT PRIMARY KEY, ClassTitle TEXT, UpgradeTitle TEXT, Benefit_US_V2 TEXT, Benefit_Insurance TEXT, Benefit_inFlight_Entertainment TEXT, Benefit TEXT ); ");

        LogHelper.info("need recreate value pack! version " + "46");
        // Value pack rows are likewise discarded on every upgrade.
        recreateValuePackTables(db);

        // Recreates any other table the old file lacks. IF NOT EXISTS leaves existing tables and
        // their rows alone.
        this.onCreate(db);

    }

    /**
     * Drops all four value-pack tables and recreates them empty with the current columns.
     */
    private void recreateValuePackTables(SQLiteDatabase db) {
        LogHelper.info("need recreate value pack!");
        db.execSQL("DROP TABLE IF EXISTS value_pack_table_v2");
        db.execSQL("DROP TABLE IF EXISTS value_pack_24_table_v2");
        db.execSQL("DROP TABLE IF EXISTS value_pack_us_table_v2");
        db.execSQL("DROP TABLE IF EXISTS value_pack_us_24_table_v2");

        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
    }

    /**
     * Only checks for a file at databasePath plus databaseName; it neither opens the file nor
     * looks at its contents.
     */
    public boolean databaseExists() {
        File dbFile = new File(databasePath + databaseName);
        return dbFile.exists();
    }

    /**
     * Streams the asset named Dbname, 1 KB at a time, over the file of the same name in the
     * databases folder, and resets the static databasePath the same way the constructor does. A
     * missing asset fails at open, before the output file is truncated, so the file keeps what it
     * held. Every IOException is only logged, so callers get no signal of failure.
     */
    public static void copyDatabase(Context context, String Dbname) {
        try {
            LogHelper.info("start copy database");
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
            if (Build.VERSION.SDK_INT >= 17) {
                databasePath = context.getApplicationInfo().dataDir + "/databases/";
            }
            String outFileName = databasePath + Dbname;
            LogHelper.info("DATABASE NAME = " + outFileName);
            File outFile = new File(outFileName);
            // Creates the parent folder and an empty file when they are absent; the
            // FileOutputStream below truncates an existing file anyway.
            if (!outFile.exists()) {
                outFile.getParentFile().mkdirs();
                outFile.createNewFile();
            }
            InputStream input = context.getAssets().open(Dbname);
            OutputStream output = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];

            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            input.close();
        } catch (IOException e) {
            LogHelper.error("database error = " + e.getLocalizedMessage());
        }
        LogHelper.info("end copy database");
    }

    /**
     * A null where clause deletes every row but keeps the table. Failures are printed and
     * swallowed.
     */
    public void deleteTable(String tableName) {
        try {
            this.database.delete(tableName, null, null);
            LogHelper.info("Success Delete Table " + tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Closes an open connection first, then always reopens it writable.
    public void openDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        // getWritableDatabase with this passphrase creates the file when it is missing and runs
        // onCreate or onUpgrade as the stored version requires. The passphrase comes from
        // decodePassphrase with arguments 0, 0, 0 and is interned.
        database = this.getWritableDatabase(decodePassphrase((short) 0, 0, 0).intern());
    }

    /**
     * Closes the shared connection directly, since close() does nothing. database must already be
     * set, and the next getInstance reopens it.
     */
    public void closeDatabase() {
        if (database.isOpen()) {
            database.close();
        }
    }

    /**
     * Keeps recent_search_table at about five keys. A key not yet stored evicts one row when five
     * or more are stored and is then inserted. For example, with five keys stored, adding a sixth
     * deletes the first row the unordered query returns and leaves five. A key already present is
     * left where it is. Always returns true, even after a caught exception.
     */
    public boolean addRecentSearch(String recentKey) {
        Cursor c = null;
        try {
            if (!isRecentSearchExist(recentKey)) {
                c = database.rawQuery("select * from recent_search_table", null);

                // Only one row is evicted per call, so with six or more rows stored the count
                // stays the same rather than dropping to five.
                if (c.getCount() >= 5 && c.moveToFirst()) {
                    String cRecentkey = c.getString(c.getColumnIndex("recent_station_key"));
                    database.delete("recent_search_table", "recent_station_key=?", new String[]{cRecentkey});
                }
                c.close();
                // The new key is inserted after the cursor is closed, whether or not a row was
                // evicted.
                database.insert("recent_search_table", null, recentSearchToValues(recentKey, false));

            } else {
                LogHelper.info("Recent Key exist");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e1) {
            }
        }
        return true;
    }

    /**
     * Syncs stations into the table for type: 0 means station_table_list, and any other value
     * means depart_destination_table. Enabled stations are inserted or updated by getStationName,
     * which is stored in StationKey. Disabled ones are deleted by that key, which does nothing if
     * the key is not stored. Returns true even for a null or empty list or after an exception.
     * There is no transaction, so an exception stops the loop with earlier rows already written.
     */
    public boolean saveStations(List<StationModel> list_stations, int type) {
        String tableName = getStationTableName(type);
        if (list_stations != null && list_stations.size() > 0) {
            try {
                for (int i = 0; i < list_stations.size(); i++) {
                    StationModel k = list_stations.get(i);
                    if (k.isEnabled()) {
                        if (!isStationExist(k, type)) {
                            // New rows use stationToValuesAlt, which stores getCountryName and
                            // writes an empty StationDesti when there are no sub stations. Updates
                            // use stationToValues, which stores getCountryPair and leaves
                            // StationDesti untouched in that case.
                            database.insert(tableName, null, stationToValuesAlt(k, false));
                        } else {
                            updateStation(k, false, type);
                        }
                    } else {
                        database.delete(tableName, "StationKey=?", new String[]{k.getStationName()});
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Upserts fare classes by ClassKey. Returns true in every case, including a null or empty list
     * or an exception that ends the loop with earlier rows written.
     */
    public boolean saveFareClassUpgrades(List<FareClassUpgrade> list_fc) {
        String tableName = getFareClassTableName();
        if (list_fc != null && list_fc.size() > 0) {
            try {
                for (int i = 0; i < list_fc.size(); i++) {
                    FareClassUpgrade k = list_fc.get(i);
                    if (!isFareClassExist(k)) {
                        database.insert(tableName, null, fareClassToValues(k, false));
                    } else {
                        updateFareClass(k, false, 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Upserts fare taxes by FareTKey. Returns false for a null or empty list and when an exception
     * stops the loop; rows written before the exception stay.
     */
    public boolean saveFareTaxes(List<FareTaxesModel> list_ft) {
        String tableName = getFareTypeTableName();
        if (list_ft != null && list_ft.size() > 0) {
            try {
                for (int i = 0; i < list_ft.size(); i++) {
                    FareTaxesModel k = list_ft.get(i);
                    if (!isFareTaxExist(k)) {
                        database.insert(tableName, null, fareTaxToValues(k, false));
                    } else {
                        updateFareTax(k, false, 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores a single pack in the table chosen by type, keyed by getSsrCount in the id column.
     * Returns false for a null pack or when the insert or update throws.
     */
    public boolean saveValuePack(ValuePackModel list_vp, ConstantHolder.VALUE_PACK_TYPE type) {
        String tableName = getValuePackTableName(type);
        if (list_vp == null) {
            return false;
        }
        try {
            if (!isValuePackExist(list_vp, type)) {
                database.insert(tableName, null, valuePackToValues(list_vp, false));
            } else {
                updateValuePack(list_vp, type, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts by relationship_key, with the same return rules as saveFareTaxes.
     */
    public boolean saveRelationships(List<RelationshipModel> list_relations) {
        String tableName = "relation_table";
        if (list_relations != null && list_relations.size() > 0) {
            try {
                for (int i = 0; i < list_relations.size(); i++) {
                    RelationshipModel k = list_relations.get(i);
                    if (!isRelationshipExist(k)) {
                        database.insert(tableName, null, relationshipToValues(k, false));
                    } else {
                        updateRelationship(k, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Upserts exchange rows by getShortName, with the same return rules as saveFareTaxes.
     */
    public boolean saveExchangeRates(List<CountryModel> list_exchange) {
        String tableName = getExchangeTableName();
        if (list_exchange != null && list_exchange.size() > 0) {
            try {
                for (int i = 0; i < list_exchange.size(); i++) {
                    CountryModel k = list_exchange.get(i);
                    if (!isExchangeExist(k)) {
                        database.insert(tableName, null, countryToValues(k, false));
                    } else {
                        updateCountry(k, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each exists check counts rows that match the key, closes the cursor, and returns true when
     * at least one row matches.
     */
    public boolean isRecentSearchExist(String recent_key) {
        Cursor cursor = this.database.query("recent_search_table", null, "recent_station_key=?", new String[]{recent_key}, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    /**
     * Looks up by getShortName, the same key that countryToValues writes.
     */
    public boolean isExchangeExist(CountryModel station) {
        Cursor cursor = this.database.query(getExchangeTableName(), null, "exchange_country=?", new String[]{station.getShortName()}, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    public boolean isRelationshipExist(RelationshipModel relationship) {
        Cursor cursor = this.database.query("relation_table", null, "relationship_key=?", new String[]{relationship.getKey()}, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    /**
     * Here the key goes into the where text itself: key 5 gives ClassKey="5". SQLite reads a
     * double-quoted token that names no column as a string literal, so this compares against '5',
     * which matches what the TEXT column holds after fareClassToValues stores the int.
     */
    public boolean isFareClassExist(FareClassUpgrade fc) {
        Cursor cursor = this.database.query(getFareClassTableName(), null, "ClassKey=\"" + fc.getClassKey() + "\"", null, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    public boolean isFareTaxExist(FareTaxesModel ft) {
        Cursor cursor = this.database.query(getFareTypeTableName(), null, "FareTKey=?", new String[]{ft.getKey()}, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    /**
     * Matches against getStationName, the value that both station-to-values methods put in
     * StationKey.
     */
    public boolean isStationExist(StationModel station, int type) {
        Cursor cursor = this.database.query(getStationTableName(type), null, "StationKey=?", new String[]{station.getStationName()}, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    public boolean isValuePackExist(ValuePackModel vp, ConstantHolder.VALUE_PACK_TYPE type) {
        // The id is written into the where text inline: a pack whose ssr count is 3 gives id="3".
        Cursor cursor = this.database.query(getValuePackTableName(type), null, "id=\"" + vp.getSsrCount() + "\"", null, null, null, null);
        boolean bool = cursor.getCount() > 0;
        cursor.close();
        return bool;
    }

    private ContentValues relationshipToValues(RelationshipModel station, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("relationship_key", station.getKey());
        values.put("relationship_type", station.getType());
        LogHelper.info("relations key and type" + station.getKey() + " : " + station.getType());
        return values;
    }

    /**
     * The currency list is stored as the blob from serializeCurrencies, and getCountry reverses it
     * with deserializeCurrencies.
     */
    private ContentValues countryToValues(CountryModel station, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("exchange_country", station.getShortName());
        values.put("exchange_price_list", station.serializeCurrencies());
        return values;
    }

    private ContentValues recentSearchToValues(String recent_key, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("recent_station_key", recent_key);
        return values;
    }

    /**
     * Column names differ from getter names, and getValuePack must read each column back into the
     * matching setter. id holds getSsrCount, title holds getPackType, category holds getPackCode,
     * ssrlistInsurance holds the value-pack SSR list, Benefit_Insurance holds the extra benefits,
     * and Benefit_inFlight_Entertainment holds the package options.
     */
    private ContentValues valuePackToValues(ValuePackModel vp, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("id", vp.getSsrCount());
        values.put("title", vp.getPackType());
        values.put("category", vp.getPackCode());
        values.put("ssrlist", vp.getSsrListBytes());
        values.put("ssrlistInsurance", vp.getValuePackSsrListBytes());
        values.put("ssrlistVegetarian", vp.getSsrVegetarianListBytes());
        values.put("ssrlistNonVegetarian", vp.getSsrNonVegetarianListBytes());
        values.put("benefits", vp.getBenefitListBytes());
        values.put("Benefit_Insurance", vp.getExtraBenefitsBytes());
        values.put("Benefit_inFlight_Entertainment", vp.getPackageOptionsBytes());
        values.put("benefits_fare", vp.getBenefitFaresBytes());
        values.put("benefits_image", vp.getBenefitImagesBytes());
        values.put("benefits_image_insurance", vp.getBenefitInsuranceImagesBytes());
        return values;
    }

    /**
     * Used for updates. StationCountry gets getCountryPair here, and StationDesti is written only
     * when sub stations exist, so an update without them leaves the stored list as it was.
     */
    private ContentValues stationToValues(StationModel station, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("StationKey", station.getStationName());
        values.put("StationName", station.getDisplayName());
        String countryCodeAndName = station.getCountryPair();
        LogHelper.info("countryCodeAndName = " + countryCodeAndName);
        values.put("StationCountry", countryCodeAndName);
        values.put("StationAirport", station.getStationCode());
        values.put("StationGMT", station.getGmtOffset());
        values.put("Station_Type", station.getStationType());
        // ContentValues stores the boolean as 1 or 0, which cursorToStation turns back into a flag
        // by comparing with 1.
        values.put("Station_Status", station.isEnabled());
        values.put("StationCountryEn", station.getTerminalName());
        values.put("StationAirportEn", station.getCityCode());
        LogHelper.info("countryNameEn = " + station.getTerminalName());
        LogHelper.info("airportNameEn = " + station.getCityCode());

        // Sub stations are stored as one "/"-joined string
        if (station.getSubStations() != null && station.getSubStations().size() > 0) {
            // The string starts with a slash: sub stations A and B give "/A/B", and
            // cursorToStation drops the empty first part when splitting.
            String subStations = "/";
            List<String> subs = station.getSubStations();
            for (int i = 0; i < subs.size(); i++) {
                if (i != subs.size() - 1) {
                    subStations += subs.get(i) + "/";
                } else {
                    subStations += subs.get(i);
                }
            }
            values.put("StationDesti", subStations);
        }

        return values;
    }

    /**
     * Used for inserts. It differs from stationToValues in storing getCountryName as
     * StationCountry and in writing an empty StationDesti when there are no sub stations.
     */
    private ContentValues stationToValuesAlt(StationModel station, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("StationKey", station.getStationName());
        values.put("StationName", station.getDisplayName());
        values.put("StationGMT", station.getGmtOffset());
        values.put("StationCountry", station.getCountryName());
        values.put("Station_Type", station.getStationType());
        values.put("StationAirport", station.getStationCode());
        values.put("Station_Status", station.isEnabled());
        values.put("StationCountryEn", station.getTerminalName());
        values.put("StationAirportEn", station.getCityCode());
        LogHelper.info("countryNameEn = " + station.getTerminalName());
        LogHelper.info("airportnameEn = " + station.getCityCode());

        if (station.getSubStations() != null && station.getSubStations().size() > 0) {
            String subStations = "/";
            List<String> subs = station.getSubStations();
            for (int i = 0; i < subs.size(); i++) {
                if (i != subs.size() - 1) {
                    subStations += subs.get(i) + "/";
                } else {
                    subStations += subs.get(i);
                }
            }
            values.put("StationDesti", subStations);
        } else {
            values.put("StationDesti", "");
        }

        return values;
    }

    /**
     * True only when the country table has at least one row; the sort order has no effect on the
     * answer.
     */
    public boolean hasCountries() {
        Cursor cursor = this.database.query(getCountryTableName(), null, null, null, null, null, "CountryName ASC");
        boolean bool = cursor != null;
        bool = cursor.getCount() == 0 ? false : bool;
        cursor.close();
        return bool;
    }

    /**
     * All relationships sorted by key. The result is an empty list, never null, when the table has
     * no rows.
     */
    public List<RelationshipModel> getRelationships() {
        Cursor cursor = this.database.query("relation_table", null, null, null, null, null, "relationship_key ASC");

        List<RelationshipModel> list = new ArrayList<RelationshipModel>();
        if (cursor == null) {
            return list;
        }
        if (cursor.getCount() <= 0) {
            cursor.close();
            return list;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(this.cursorToRelationship(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Builds a pack from the first row of the table chosen by type, so only one pack per table is
     * ever read. On an empty table moveToFirst fails and the first getBlob throws; the caught
     * exception yields a new ValuePackModel with nothing set.
     */
    public ValuePackModel getValuePack(ConstantHolder.VALUE_PACK_TYPE type) {
        ValuePackModel vp = new ValuePackModel();
        Cursor cursor = null;
        try {
            cursor = this.database.query(getValuePackTableName(type), null, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            vp.setValuePackSsrList(cursor.getBlob(cursor.getColumnIndex("ssrlistInsurance")));
            byte[] vpListVegetarian = cursor.getBlob(cursor.getColumnIndex("ssrlistVegetarian"));
            // A null blob leaves the model's own default in place instead of passing null to the
            // setter.
            if (vpListVegetarian != null) {
                vp.setSsrVegetarianList(vpListVegetarian);
            }
            byte[] vpListNonVegetarian = cursor.getBlob(cursor.getColumnIndex("ssrlistNonVegetarian"));
            if (vpListNonVegetarian != null) {
                vp.setSsrNonVegetarianList(vpListNonVegetarian);
            }
            vp.setSsrCount(cursor.getInt(cursor.getColumnIndex("id")));
            vp.setPackType(cursor.getString(cursor.getColumnIndex("title")));
            vp.setPackCode(cursor.getString(cursor.getColumnIndex("category")));

            byte[] arrayBenefits = cursor.getBlob(cursor.getColumnIndex("benefits"));
            vp.setSsrList(cursor.getBlob(cursor.getColumnIndex("ssrlist")));
            vp.setBenefitList(arrayBenefits);
            // Each of these checks lets a table that lacks the column still load, leaving that
            // field at its default, because getColumnIndex returns -1 for an absent column.
            if (cursor.getColumnIndex("Benefit_Insurance") != -1) {
                vp.setExtraBenefits(cursor.getBlob(cursor.getColumnIndex("Benefit_Insurance")));
            }
            if (cursor.getColumnIndex("Benefit_inFlight_Entertainment") != -1) {
                vp.setPackageOptions(cursor.getBlob(cursor.getColumnIndex("Benefit_inFlight_Entertainment")));
            }
            if (cursor.getColumnIndex("benefits_fare") != -1) {
                vp.setBenefitFares(cursor.getBlob(cursor.getColumnIndex("benefits_fare")));
            }
            if (cursor.getColumnIndex("benefits_image") != -1) {
                vp.setBenefitImages(cursor.getBlob(cursor.getColumnIndex("benefits_image")));
            }
            if (cursor.getColumnIndex("benefits_image_insurance") != -1) {
                vp.setBenefitInsuranceImages(cursor.getBlob(cursor.getColumnIndex("benefits_image_insurance")));
            }

            cursor.close();
            return vp;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return vp;
    }

    /**
     * Keys come back in the table's unordered scan order; the list is empty when there are none.
     */
    public List<String> getRecentSearches() {
        Cursor cursor = this.database.query("recent_search_table", null, null, null, null, null, null);
        List<String> list = new ArrayList<String>();
        if (cursor == null) {
            return list;
        }
        if (cursor.getCount() <= 0) {
            cursor.close();
            return list;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(this.cursorToRecentKey(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * All fare taxes sorted by FareTKey, or an empty list when the table has no rows.
     */
    public List<FareTaxesModel> getFareTaxes() {
        Cursor cursor = this.database.query(getFareTypeTableName(), null, null, null, null, null, "FareTKey ASC");

        List<FareTaxesModel> list = new ArrayList<FareTaxesModel>();
        if (cursor == null) {
            return list;
        }
        if (cursor.getCount() <= 0) {
            cursor.close();
            return list;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(this.cursorToFareTax(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Like getRelationshipByKey, except that COLLATE NOCASE makes the match ignore ASCII case, so
     * "Abc" also finds a stored "abc". Returns null when no row matches.
     */
    public RelationshipModel getRelationshipByName(String name) {
        LogHelper.info("Relationship name " + name);
        Cursor cursor = this.database.query("relation_table", null, "relationship_key=? COLLATE NOCASE", new String[]{name}, null, null, null);
        RelationshipModel relation = new RelationshipModel();
        if (cursor == null || cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        cursor.moveToFirst();
        relation = cursorToRelationship(cursor);
        cursor.close();
        return relation;
    }

    /**
     * Exact, case-sensitive key match; returns null when the key is absent.
     */
    public RelationshipModel getRelationshipByKey(String key) {
        LogHelper.info("Relationship key " + key);
        Cursor cursor = this.database.query("relation_table", null, "relationship_key=?", new String[]{key}, null, null, null);
        RelationshipModel relation = new RelationshipModel();
        if (cursor == null || cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        cursor.moveToFirst();
        relation = cursorToRelationship(cursor);
        cursor.close();
        return relation;
    }

    /**
     * The int key is sent as text, so 5 is matched as '5' in the TEXT column. For an unknown key
     * the cursor has no row, cursorToFareClass swallows the resulting exception, and a
     * FareClassUpgrade with nothing set comes back.
     */
    public FareClassUpgrade getFareClassUpgrade(int key) {
        String[] fields = getFareClassColumns();
        Cursor cursor = this.database.query(getFareClassTableName(), fields, "ClassKey=?", new String[]{key + ""}, null, null, null);
        FareClassUpgrade fareClass = new FareClassUpgrade();
        if (cursor == null) {
            return fareClass;
        }
        cursor.moveToFirst();
        fareClass = cursorToFareClass(cursor);
        cursor.close();
        return fareClass;
    }

    /**
     * Projection for getFareClassUpgrade. It lists every column that cursorToFareClass reads, so a
     * new column read there must be added here too.
     */
    private String[] getFareClassColumns() {
        return new String[]{
                "ClassKey",
                "ClassTitle",
                "UpgradeTitle",
                "Benefit_US_V2",
                "Benefit_Insurance",
                "Benefit_inFlight_Entertainment",
                "Benefit"
        };
    }

    /**
     * Stations of the chosen table sorted by the StationName column, which holds the display name;
     * an empty list when the table has no rows.
     */
    public List<StationModel> getStations(int type) {
        Cursor cursor = this.database.query(getStationTableName(type), null, null, null, null, null, "StationName ASC");

        List<StationModel> list = new ArrayList<StationModel>();
        if (cursor == null) {
            cursor.close();
            return list;
        }
        if (cursor.getCount() <= 0) {
            cursor.close();
            return list;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(this.cursorToStation(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * The flight station with this key (its airport code): its StationName is the display name. A station with no
     * names when the key is unknown.
     */
    public StationModel getStation(String key) {
        StationModel station = new StationModel();
        // Searches station_table_list (type 0) only, never depart_destination_table.
        Cursor cursor = this.database.query(getStationTableName(0), null, "StationKey = ?", new String[]{key}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                station = this.cursorToStation(cursor);
            }
            cursor.close();
        }
        return station;
    }

    /**
     * Copies one row into a StationModel. The first four columns are read unconditionally; the
     * later ones are read only if present, so rows from older table layouts still load. Any
     * exception is printed, and the partly filled model is returned.
     */
    public StationModel cursorToStation(Cursor cursor) {
        StationModel station = new StationModel();
        try {
            station = new StationModel();
            station.setStationName(cursor.getString(cursor.getColumnIndex("StationKey")));
            station.setDisplayName(cursor.getString(cursor.getColumnIndex("StationName")));
            station.setCountry(cursor.getString(cursor.getColumnIndex("StationCountry")));
            station.setStationCode(cursor.getString(cursor.getColumnIndex("StationAirport")));
            if (cursor.getColumnIndex("StationAirportEn") != -1) {
                station.setCityCode(cursor.getString(cursor.getColumnIndex("StationAirportEn")));
            }
            if (cursor.getColumnIndex("StationCountryEn") != -1) {
                station.setTerminalName(cursor.getString(cursor.getColumnIndex("StationCountryEn")));
            }
            if (cursor.getColumnIndex("Station_Type") != -1) {
                station.setStationType(cursor.getInt(cursor.getColumnIndex("Station_Type")));
            }
            if (cursor.getColumnIndex("StationGMT") != -1) {
                station.setGmtOffset(cursor.getString(cursor.getColumnIndex("StationGMT")));
            }
            if (cursor.getColumnIndex("Station_Status") != -1) {
                // Only a stored 1 counts as enabled; any other number gives disabled.
                station.setEnabled(cursor.getInt(cursor.getColumnIndex("Station_Status")) == 1 ? true : false);
            }
            if (cursor.getColumnIndex("StationDesti") != -1) {
                String subStations = cursor.getString(cursor.getColumnIndex("StationDesti"));
                if (subStations != null && subStations.length() > 0) {
                    // split drops trailing empty parts but keeps a leading one, so a stored "/A/B"
                    // yields "", "A" and "B". Empty parts are skipped.
                    String subStationDecom[] = subStations.split("/");
                    List<String> subList = new ArrayList<String>();
                    for (String sub : subStationDecom) {
                        if (sub.length() > 0) {
                            subList.add(sub);
                        }
                    }
                    station.addSubStations(subList);
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return station;
    }

    /**
     * Returns an empty string when the column cannot be read.
     */
    public String cursorToRecentKey(Cursor cursor) {
        String key = "";
        try {
            key = cursor.getString(cursor.getColumnIndex("recent_station_key"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Fields stay at the model's defaults when a column cannot be read; the exception is dropped
     * without logging.
     */
    public RelationshipModel cursorToRelationship(Cursor cursor) {
        RelationshipModel relationship = new RelationshipModel();
        try {
            relationship.setKey(cursor.getString(cursor.getColumnIndex("relationship_key")));
            relationship.setType(cursor.getString(cursor.getColumnIndex("relationship_type")));
        } catch (Exception e) {
        }

        return relationship;
    }

    /**
     * Reverses fareClassToValues. Each benefit column is split on "/ls/", so "x/ls/y" gives x and
     * y, and a null or empty column gives an empty list rather than null. An exception, such as
     * one from a cursor with no current row, is dropped and leaves the remaining fields unset.
     */
    public FareClassUpgrade cursorToFareClass(Cursor cursor) {
        FareClassUpgrade fareClassUpgrade = new FareClassUpgrade();
        try {
            fareClassUpgrade.setClassKey(cursor.getInt(cursor.getColumnIndex("ClassKey")));
            fareClassUpgrade.setClassTitle(cursor.getString(cursor.getColumnIndex("ClassTitle")));
            fareClassUpgrade.setUpgradeTitle(cursor.getString(cursor.getColumnIndex("UpgradeTitle")));
            String benefits = cursor.getString(cursor.getColumnIndex("Benefit"));
            String benefitsUs = cursor.getString(cursor.getColumnIndex("Benefit_US_V2"));

            String benefitsInsurance = cursor.getString(cursor.getColumnIndex("Benefit_Insurance"));
            String benefitsEntertainment = cursor.getString(cursor.getColumnIndex("Benefit_inFlight_Entertainment"));

            if (benefitsInsurance != null && benefitsInsurance.length() > 0) {
                // split treats its argument as a regular expression, but "/ls/" has no special
                // characters, so it splits on the literal text. Trailing empty parts are dropped;
                // leading and middle ones are kept.
                String decomosedBenefits[] = benefitsInsurance.split("/ls/");
                LogHelper.info("Get Benefits insurance " + benefitsInsurance);

                fareClassUpgrade.benefitInsurance = new ArrayList<String>(Arrays.asList(decomosedBenefits));
            } else {
                fareClassUpgrade.benefitInsurance = new ArrayList<String>();
            }
            if (benefitsEntertainment != null && benefitsEntertainment.length() > 0) {
                String decomosedBenefits[] = benefitsEntertainment.split("/ls/");
                LogHelper.info("Get Benefits entertainment " + benefitsEntertainment);

                fareClassUpgrade.benefitEntertainment = new ArrayList<String>(Arrays.asList(decomosedBenefits));
            } else {
                fareClassUpgrade.benefitEntertainment = new ArrayList<String>();
            }

            if (benefits != null && benefits.length() > 0) {
                String decomosedBenefits[] = benefits.split("/ls/");
                LogHelper.info("Get Benefits " + benefits);

                fareClassUpgrade.setBenefit(new ArrayList<String>(Arrays.asList(decomosedBenefits)));
            } else {
                fareClassUpgrade.setBenefit(new ArrayList<String>());
            }
            if (benefitsUs != null && benefitsUs.length() > 0) {
                String decomosedBenefits[] = benefitsUs.split("/ls/");
                LogHelper.info("Get Benefits US " + benefitsUs);

                fareClassUpgrade.setBenefitUs(new ArrayList<String>(Arrays.asList(decomosedBenefits)));
            } else {
                fareClassUpgrade.setBenefitUs(new ArrayList<String>());
            }
        } catch (Exception e) {
        }


        return fareClassUpgrade;
    }

    /**
     * Reads only title and key; on error the fields stay unset and nothing is logged.
     */
    public FareTaxesModel cursorToFareTax(Cursor cursor) {
        FareTaxesModel fare = new FareTaxesModel();
        try {
            fare.setTitle(cursor.getString(cursor.getColumnIndex("FareTTitle")));
            fare.setKey(cursor.getString(cursor.getColumnIndex("FareTKey")));
        } catch (Exception e) {
        }


        return fare;
    }

    /**
     * Each update method returns false for a null model or when the update throws, and true
     * otherwise, even when no row matched the key.
     */
    public boolean updateCountry(CountryModel station, boolean isEdited) {
        if (station == null) {
            LogHelper.info("No Station found");
            return false;
        }
        try {
            String whereString = "exchange_country=?";
            String[] whereValues = new String[]{"" + station.getShortName()};
            this.database.update(getExchangeTableName(), countryToValues(station, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    public boolean updateRelationship(RelationshipModel station, boolean isEdited) {
        if (station == null) {
            LogHelper.info("No Relation found");
            return false;
        }
        try {
            String whereString = "relationship_key=?";
            String[] whereValues = new String[]{"" + station.getKey()};
            this.database.update("relation_table", relationshipToValues(station, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * Writes through stationToValues, so StationCountry becomes getCountryPair; type picks the
     * table as getStationTableName does.
     */
    public boolean updateStation(StationModel station, boolean isEdited, int type) {
        if (station == null) {
            LogHelper.info("No Station found");
            return false;
        }
        try {
            String whereString = "StationKey=?";
            String[] whereValues = new String[]{station.getStationName()};
            this.database.update(getStationTableName(type), stationToValues(station, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * The int key is sent as text in the where argument, matching how ClassKey is stored.
     */
    public boolean updateFareClass(FareClassUpgrade fc, boolean isEdited, int type) {
        if (fc == null) {
            LogHelper.info("No Station found");
            return false;
        }
        try {
            String whereString = "ClassKey=?";
            String[] whereValues = new String[]{"" + fc.getClassKey()};
            this.database.update(getFareClassTableName(), fareClassToValues(fc, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    public boolean updateFareTax(FareTaxesModel ft, boolean isEdited, int type) {
        if (ft == null) {
            LogHelper.info("No Station found");
            return false;
        }
        try {
            String whereString = "FareTKey=?";
            String[] whereValues = new String[]{"" + ft.getKey()};
            this.database.update(getFareTypeTableName(), fareTaxToValues(ft, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * Matches on id, the value getSsrCount returned when the pack was saved.
     */
    public boolean updateValuePack(ValuePackModel vp, ConstantHolder.VALUE_PACK_TYPE type, boolean isEdited) {
        if (vp == null) {
            LogHelper.info("No Station found");
            return false;
        }
        try {
            String whereString = "id=?";
            String[] whereValues = new String[]{"" + vp.getSsrCount()};
            this.database.update(getValuePackTableName(type), valuePackToValues(vp, isEdited), whereString, whereValues);
        } catch (Exception e) {
            LogHelper.info("Error Update DB " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * Returns the name for a country code from country_table_list, or null when the code is
     * absent. In that case moveToFirst fails, getString throws, and the catch leaves countryName
     * null.
     */
    public String getCountryName(String code) {
        String countryName = null;
        Cursor cursor = null;
        try {
            LogHelper.info("CountryName Code = " + code);
            String[] fields = new String[]{
                    "CountryCode",
                    "CountryName",
                    "DialingCode"
            };
            cursor = this.database.query(getCountryTableName(), null, "CountryCode=?", new String[]{code}, null, null, null);
            CountryModel country = new CountryModel();
            if (cursor != null) {
                cursor.moveToFirst();
            }
            countryName = cursor.getString(cursor.getColumnIndex("CountryName"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return countryName;
    }

    private ContentValues fareTaxToValues(FareTaxesModel fare, boolean isEdited) {
        ContentValues values = new ContentValues();
        values.put("FareTKey", fare.getKey());
        values.put("FareTTitle", fare.getTitle());
        return values;
    }

    // Benefit lists are stored as one "/ls/"-joined string per column
    private ContentValues fareClassToValues(FareClassUpgrade fare, boolean isEdited) {
        ContentValues values = new ContentValues();
        int fc_code = fare.getClassKey();
        values.put("ClassKey", fc_code);
        values.put("ClassTitle", fare.getClassTitle());
        values.put("UpgradeTitle", fare.getUpgradeTitle());
        if (fare.benefitInsurance != null && fare.benefitInsurance.size() > 0) {
            String benefits = "";
            List<String> benefitList = fare.benefitInsurance;
            for (int i = 0; i < benefitList.size(); i++) {
                if (i != benefitList.size() - 1) {
                    benefits += benefitList.get(i) + "/ls/";
                } else {
                    benefits += benefitList.get(i);
                }
            }
            values.put("Benefit_Insurance", benefits);
        }
        if (fare.benefitEntertainment != null && fare.benefitEntertainment.size() > 0) {
            String benefits = "";
            List<String> benefitList = fare.benefitEntertainment;
            for (int i = 0; i < benefitList.size(); i++) {
                if (i != benefitList.size() - 1) {
                    benefits += benefitList.get(i) + "/ls/";
                } else {
                    benefits += benefitList.get(i);
                }
            }
            values.put("Benefit_inFlight_Entertainment", benefits);
        }
        if (fare.getBenefitUs() != null && fare.getBenefitUs().size() > 0) {
            String benefits = "";
            List<String> benefitList = fare.getBenefitUs();
            for (int i = 0; i < benefitList.size(); i++) {
                if (i != benefitList.size() - 1) {
                    benefits += benefitList.get(i) + "/ls/";
                } else {
                    benefits += benefitList.get(i);
                }
            }
            values.put("Benefit_US_V2", benefits);
        }
        if (fare.getBenefit() != null && fare.getBenefit().size() > 0) {
            String benefits = "";
            List<String> benefitList = fare.getBenefit();
            for (int i = 0; i < benefitList.size(); i++) {
                if (i != benefitList.size() - 1) {
                    benefits += benefitList.get(i) + "/ls/";
                } else {
                    benefits += benefitList.get(i);
                }
            }
            values.put("Benefit", benefits);
        }
        return values;
    }

    /**
     * Reads the exchange row for code. Any failure, including an unknown code, returns a model
     * whose short name is code and whose currencies were never set, rather than null.
     */
    public CountryModel getCountry(String code) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(getExchangeTableName(), null, "exchange_country=?", new String[]{code}, null, null, null);
            CountryModel country = new CountryModel();
            if (cursor != null) {
                cursor.moveToFirst();
            }
            country.setShortName(cursor.getString(cursor.getColumnIndex("exchange_country")));
            // Reads the blob that countryToValues wrote with serializeCurrencies.
            country.deserializeCurrencies(cursor.getBlob(cursor.getColumnIndex("exchange_price_list")));
            cursor.close();
            return country;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            CountryModel country = new CountryModel();
            country.setShortName(code);
            return country;
        }
    }

    public static String getCountryTableName() {
        String tableName = "country_table_list";
        return tableName;
    }

    /**
     * 0 selects station_table_list; every other value, including negative ones, selects
     * depart_destination_table.
     */
    public String getStationTableName(int type) {
        String tableName = "depart_destination_table";
        if (type == 0) {
            tableName = "station_table_list";
        }
        return tableName;
    }

    public String getFareClassTableName() {
        String tableName = "fareclass_table_list_V3";
        return tableName;
    }

    public String getFareTypeTableName() {
        String tableName = "faretype_table_list";
        return tableName;
    }

    public String getExchangeTableName() {
        String tableName = "exchange_table_list";
        return tableName;
    }

    /**
     * The VALUE_PACK case and the default both give value_pack_table_v2. A null type throws
     * NullPointerException, as any switch on a null enum does.
     */
    public String getValuePackTableName(ConstantHolder.VALUE_PACK_TYPE type) {
        String tableName = "value_pack_table_v2";
        switch (type) {
            case VALUE_PACK: {
                tableName = "value_pack_table_v2";
                break;
            }
            case VALUE_PACK_24HRS: {
                tableName = "value_pack_24_table_v2";
                break;
            }
            case VALUE_PACK_US: {
                tableName = "value_pack_us_table_v2";
                break;
            }
            case VALUE_PACK_US_24HRS: {
                tableName = "value_pack_us_24_table_v2";
                break;
            }
            default: {
                tableName = "value_pack_table_v2";
                break;
            }
        }
        return tableName;
    }

    // Does nothing, so the shared connection stays open.
    @Override
    public synchronized void close() {
    }

    /**
     * Maps a culture code to the database file name, which is also the asset name that
     * copyDatabase reads. en-GB and any unlisted code share the default file. Matching is exact
     * and case-sensitive, so "en-gb" also falls to the default. A null locale throws
     * NullPointerException from the string switch.
     */
    public static String getDatabaseFileName(String locale) {
        switch (locale) {
            case "id-ID":
                return "com_lannotix_db_v2id_ID.sqlite";
            case "vi-VN":
                return "com_lannotix_db_v2vi_VN.sqlite";
            case "ko-KR":
                return "com_lannotix_db_v2ko_KR.sqlite";
            case "zh-TW":
                return "com_lannotix_db_v2zh_TW.sqlite";
            case "zh-CN":
                return "com_lannotix_db_v2zh_CN.sqlite";
            case "zh-HK":
                return "com_lannotix_db_v2zh_HK.sqlite";
            case "ms-MY":
                return "com_lannotix_db_v2ms_MY.sqlite";
            case "ja-JP":
                return "com_lannotix_db_v2ja_JP.sqlite";
            case "en-TT":
                return "com_lannotix_db_v2en_TT.sqlite";
            case "en-GB":
                return "com_lannotix_db_v2.sqlite";
            default:
                return "com_lannotix_db_v2.sqlite";
        }
    }

    // Each following character is the previous one minus the next encoded byte minus 14.
    private static String decodePassphrase(short offset, int start, int lengthAdjust) {
        // Each step of start moves the first encoded index back by 3 from 4, each step of offset
        // raises the first character code by 2, and each step of lengthAdjust shortens the output
        // by 3 from 11. With openDatabase's arguments this gives 11 bytes, reading encodedBytes
        // from index 4 through 13.
        byte[] source = encodedBytes;
        int index = 4 - start * 3;
        int value = offset * 2 + 97;
        int length = 11 - lengthAdjust * 3;
        byte[] decoded = new byte[length];
        int position = 0;
        while (true) {
            // The cast keeps only the low 8 bits, so values outside the byte range wrap around.
            decoded[position++] = (byte) value;
            if (position == length) {
                // This String constructor uses 0 as the high byte of every char, so each char is
                // the byte's unsigned value, from 0 to 255.
                return new String(decoded, 0);
            }
            // Reading past the end of encodedBytes would throw ArrayIndexOutOfBoundsException.
            // With openDatabase's arguments the last read is index 13, the final slot of the
            // 14-byte array.
            value = value - source[index] - 14;
            index++;
        }
    }
}
