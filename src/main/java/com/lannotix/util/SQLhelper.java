/*
 * Keeps the app's local data in one SQLCipher SQLite database reached through a single shared
 * helper: stations, countries, locales, hotel URLs, value packs, family members, guests,
 * notifications, banners, boarding passes and counter checks. initHelper or getInstance loads the
 * native libraries and builds the helper. On a first run the constructor copies a prebuilt
 * database file from the app assets, and ensureOpen opens the file with a passphrase decoded from
 * encodedKey, which lets SQLCipher run onCreate or onUpgrade. The query and save methods all work
 * through the shared database field, so it must be open before any of them is called. Most save
 * methods upsert: an exists query by key, then an insert or an update, with private mappers
 * building the ContentValues and public read methods turning cursor rows back into models.
 */
package com.lannotix.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.model.BannerModel;
import com.lannotix.model.BoardingDetailsModel;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.CountryModel;
import com.lannotix.model.InboxItemModel;
import com.lannotix.model.JourneyDetailsModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.NameHolder;
import com.lannotix.model.RelationshipModel;
import com.lannotix.model.SeatModel;
import com.lannotix.core.model.SettingsModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The lint suppression covers the hard-coded "/data/data/<package>/databases/" path that the
 * constructor and copyDatabaseFromAssets build before they switch to dataDir on API 17 and later.
 */
@SuppressLint("SdCardPath")
public class SQLhelper extends SQLiteOpenHelper
{

	/**
	 * The one shared helper. initHelper replaces it on every call, while getInstance only creates
	 * it when it is still null.
	 */
	private static SQLhelper instance = null;
	
	/**
	 * Passed to the SQLiteOpenHelper constructor. When the file on disk has a lower version,
	 * opening the database runs onUpgrade with the stored version as oldVersion and this value as
	 * newVersion.
	 */
	private static int DB_VERSION = 47;
	/**
	 * Used both as the file name under DB_PATH and as the asset name copyDatabaseFromAssets reads,
	 * so the bundled asset must carry exactly this name.
	 */
	private static String DB_NAME = "com_lannotix_db_v2.sqlite";
	
	private static int sequence = 0;
	private static int decodeIndex = 1;
	/**
	 * Only decryptString reads this table, and only ensureOpen calls decryptString, to build the
	 * database passphrase.
	 */
	private static final byte[] encodedKey = {124, -38, -82, 27, -22, -23, 3, -32, -4, -6, 33, -12, -15, -18};
	private static int cipherOffset = 165;
	/**
	 * Empty until the constructor or copyDatabaseFromAssets fills it. databaseExists joins it with
	 * DB_NAME, so it must be set before that check runs.
	 */
	private static String DB_PATH = "";
	
	
	/**
	 * Loads the SQLCipher native libraries before the helper is built, because the helper cannot
	 * work without them. The helper always gets the application context, so it does not hold on to
	 * an Activity. It opens nothing itself unless the constructor has to copy a new database;
	 * getInstance opens the connection later if it is still null.
	 */
	public static void initHelper(Context context)
	{
		LogHelper.debug("init helper!");
		SQLiteDatabase.loadLibs(context);
		instance = new SQLhelper(context.getApplicationContext());
	}
	
	/**
	 * Returns the shared helper with an open connection. It builds the helper on first use, and
	 * calls ensureOpen only when the connection is missing or has been closed, so an already open
	 * connection is reused as it is.
	 */
	public static SQLhelper getInstance(Context context, boolean isEditable)
	{
		
		if(instance == null)
		{
			LogHelper.debug("DB Instance Null");
			SQLiteDatabase.loadLibs(context);
			instance = new SQLhelper(context.getApplicationContext());
		}
		
		if(instance.database == null)
		{
			instance.ensureOpen();
		}
		else if(!instance.database.isOpen())
		{
			instance.ensureOpen();
		}
		
		return instance;
	}
	
	
	/**
	 * The connection used by all instance methods. It stays null until ensureOpen, onCreate or
	 * onUpgrade sets it. The helpers called during an upgrade read and write through this field
	 * rather than through their db parameter.
	 */
	SQLiteDatabase database;
	Context context;
	
	
	public static String getCountryTableName()
	{
		return "country_table_list";
	}
	
	/**
	 * Mode 0 selects station_table_list. Any other value selects depart_destination_table, which
	 * is the table saveStations and getStations use.
	 */
	public String getStationTableName(int mode)
	{
		if(mode == 0)
		{
			return "station_table_list";
		}
		else
		{
			return "depart_destination_table";
		}
	}
	
	public String getCounterTableName()
	{
		return "counter_check_table";
	}
	
	/**
	 * VALUE_PACK selects value_pack_table_v2, and any other type selects value_pack_24_table_v2.
	 * loadValuePack, saveValuePack, valuePackExists and updateValuePack all resolve their table
	 * through this method.
	 */
	public String getValuePackTableName(ConstantHolder.VALUE_PACK_TYPE mode)
	{
		if(mode == ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK)
		{
			return "value_pack_table_v2";
		}
		else
		{
			return "value_pack_24_table_v2";
		}
	}
	
	public String getBoardingPassTableName()
	{
		return "boardingpass_table_list";
	}
	
	public String getBoardingSeatTableName()
	{
		return "boarding_seat_table_list";
	}
	
	public String getBoardingDetailsTableName()
	{
		return "boarding_details_table_list";
	}
	
	
	/**
	 * super must run first. DB_PATH is then set before createDatabaseIfMissing, because
	 * databaseExists reads it. A new install gets the asset copy and an open connection here; an
	 * existing file is left unopened for getInstance to open.
	 */
	public SQLhelper(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
		
		DB_PATH = "/data/data/"+context.getPackageName()+"/databases/";
        this.context=context;
        

        try
        {
        	// On API 17 and later the data directory comes from ApplicationInfo.dataDir, which
        	// replaces the fixed path set just above.
        	if(Build.VERSION.SDK_INT >= 17)
    		{
    			DB_PATH = context.getApplicationInfo().dataDir + "/databases/"; 
    		}
        	
        	this.createDatabaseIfMissing();
        } 
        catch (IOException e) 
        {
        	LogHelper.debug("Fail to Create database!");
        }

	}

	/**
	 * Every statement uses IF NOT EXISTS, so the method can run on a database that already has
	 * tables. onUpgrade calls it last to add whatever is still missing without touching existing
	 * tables or rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Points the shared field at the connection being created, so helper methods that read the
		// field reach the same connection.
		if(database == null || !db.isOpen())
		{
			database = db;
		}
		
		db.execSQL("CREATE TABLE IF NOT EXISTS annonymous_table ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, firstName TEXT, lastName TEXT,relationship TEXT, dob TEXT,gender INTEGER, nationality TEXT, contact_person INTEGER,paxType TEXT, contact TEXT,title TEXT, email TEXT, psg_type INTEGER, bigid TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS country_table_list ( CountryCode TEXT PRIMARY KEY, CountryName TEXT, DialingCode TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS station_table_list ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS depart_destination_table ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS ssr_table_list ( SSRCode TEXT PRIMARY KEY, Description TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS fareclass_table_list_V3 ( ClassKey TEXT PRIMARY KEY, ClassTitle TEXT, UpgradeTitle TEXT, Benefit_US_V2 TEXT, Benefit_Insurance TEXT, Benefit_inFlight_Entertainment TEXT, Benefit TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS faretype_table_list ( FareTKey TEXT PRIMARY KEY, FareTTitle TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS exchange_table_list ( exchange_country TEXT PRIMARY KEY, exchange_price_list BLOB ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS locale_table_list ( locale_key TEXT PRIMARY KEY, locale_culturecode TEXT, locale_flight_status TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS hotel_url_table ( hotel_location TEXT PRIMARY KEY, hotel_url TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS relation_table ( relationship_key TEXT PRIMARY KEY, relationship_type TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS recent_search_table ( recent_station_key TEXT PRIMARY KEY ); ");
		
		// One pass row per check-in time, journey id and journey type. The seat and details tables
		// repeat these three columns, and getBoardingPasses uses them to find the seats and
		// details that belong to each pass row.
		db.execSQL("CREATE TABLE IF NOT EXISTS boardingpass_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, boarding_booking_no TEXT, boarding_record_locator TEXT, boarding_flight_no INTEGER, boarding_pass_type INTEGER, boarding_fare_type INTEGER, boarding_barcode TEXT, boarding_depature TEXT, boarding_arrival TEXT, boarding_courier TEXT, boarding_ssrCode BLOB, boarding_time TEXT, boarding_std TEXT, boarding_passenger TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type ));");
		db.execSQL("CREATE TABLE IF NOT EXISTS boarding_seat_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, seat_sequence INTEGER, seat_passenger_no TEXT, seat_designator TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, seat_sequence ) );");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS boarding_details_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_fare_type INTEGER, boarding_journey_type INTEGER, details_passenger_id INTEGER, details_boarding_gate TEXT, details_boarding_zone TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, details_passenger_id ) );");
		
		// The id is stored as LONG, and memberExists and updateMember compare it as the string
		// form of the member id.
		db.execSQL("CREATE TABLE IF NOT EXISTS fren_family_tableV3 ( id LONG PRIMARY KEY, firstName TEXT, lastName TEXT,customerNumber TEXT, dob TEXT,gender INTEGER, issuingCountry TEXT,nationality TEXT, paxType TEXT,ref_Id TEXT, Seq TEXT,title TEXT, docNo TEXT, expirationDate TEXT,userId TEXT,bigId TEXT,loyaltyId TEXT,loyaltyTier TEXT ); ");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS banner_table ( banner_id INTEGER PRIMARY KEY, banner_url TEXT, banner_modified TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS aa_account_table ( aa_id INTEGER PRIMARY KEY, aa_username TEXT, aa_password TEXT, aa_hashkey TEXT, aa_signature TEXT ); ");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS table_image(image_name TEXT PRIMARY KEY,image_data BLOB);");
		db.execSQL("CREATE TABLE IF NOT EXISTS notif_table ( notif_id INTEGER PRIMARY KEY, notif_title TEXT, notif_desc TEXT, notif_depart_station TEXT, notif_arrival_station TEXT, notif_promo_start TEXT, notif_promo_end TEXT, notif_promo_code TEXT, notif_msg_type INTEGER, notif_livedate TEXT, notif_status INTEGER, notif_thumbnail TEXT ); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS banner_table_v2 ( banner_id INTEGER PRIMARY KEY, banner_type INTEGER, banner_details INTEGER, banner_proCoode TEXT, banner_depart TEXT, banner_arrival TEXT, banner_priority INTEGER, banner_start TEXT, banner_end TEXT, banner_img TEXT); ");
	}
	
	/**
	 * Copies the bundled database only when no file exists at DB_PATH + DB_NAME. It then opens the
	 * copy, so the first open runs the version check against the copied file.
	 */
	public void createDatabaseIfMissing() throws IOException
	{
		boolean dbExist = databaseExists();
		if(!dbExist)
		{
			LogHelper.debug("New Database Create");
			//Copy the database From Asset
			copyDatabaseFromAssets(context);
			ensureOpen();
		}
		else
		{

			LogHelper.debug("Database Exist");
		}
	}

	/**
	 * Runs when the stored version is below DB_VERSION. First an else-if chain picks at most one
	 * version-specific step. After that, a series of steps run for every upgrade: notifications
	 * are rebuilt, the guest, banner v2, boarding details, value pack and family tables are
	 * checked or rebuilt, and onCreate restores any table that is still missing. Tables that hold
	 * data are read into memory before they are dropped and written back afterwards.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Helpers such as loadValuePack, getStations and getNotifications query the database
		// field, so it has to refer to the upgrading connection before they run.
		if(database == null || !database.isOpen())
		{
			database = db;
		}
		
		
		LogHelper.debug("oldVer = "+oldVersion + " newVer = " +newVersion);
		// Only the first matching branch runs. The first four branches require one exact
		// newVersion, so with newVersion 47 an oldVersion of 27 or less falls to the "<= 27 && >
		// 28" branch, only oldVersion 28 reaches the "<= 28" branch, and an oldVersion of 30, for
		// example, matches none of them and goes straight to the steps after the chain.
		if(oldVersion <= 19 && newVersion == 20)
		{
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingPassTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingSeatTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingDetailsTableName());
			
			db.execSQL("CREATE TABLE IF NOT EXISTS boardingpass_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, boarding_booking_no TEXT, boarding_record_locator TEXT, boarding_flight_no INTEGER, boarding_pass_type INTEGER, boarding_fare_type INTEGER, boarding_barcode TEXT, boarding_depature TEXT, boarding_arrival TEXT, boarding_courier TEXT, boarding_ssrCode BLOB, boarding_time TEXT, boarding_std TEXT, boarding_passenger TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type ));");
			db.execSQL("CREATE TABLE IF NOT EXISTS boarding_seat_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_journey_type INTEGER, seat_sequence INTEGER, seat_passenger_no TEXT, seat_designator TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, seat_sequence ) );");
			db.execSQL("CREATE TABLE IF NOT EXISTS boarding_details_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_fare_type INTEGER, boarding_journey_type INTEGER, details_passenger_id INTEGER, details_boarding_gate TEXT, details_boarding_zone TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, details_passenger_id ) );");
		}
		else if(oldVersion <= 21 && newVersion == 22)
		{
			// This branch drops tables and recreates none of them. The onCreate call at the end of
			// the method recreates them empty.
			db.execSQL("DROP TABLE IF EXISTS "+ getCountryTableName());
			db.execSQL("DROP TABLE IF EXISTS banner_table");
			db.execSQL("DROP TABLE IF EXISTS "+ getStationTableName(0));
			db.execSQL("DROP TABLE IF EXISTS "+ getStationTableName(1));
			db.execSQL("DROP TABLE IF EXISTS ssr_table_list");
			db.execSQL("DROP TABLE IF EXISTS fareclass_table_list_V3");
			db.execSQL("DROP TABLE IF EXISTS faretype_table_list");
			db.execSQL("DROP TABLE IF EXISTS exchange_table_list");
			db.execSQL("DROP TABLE IF EXISTS locale_table_list");
			db.execSQL("DROP TABLE IF EXISTS hotel_url_table");
			db.execSQL("DROP TABLE IF EXISTS relation_table");
			db.execSQL("DROP TABLE IF EXISTS recent_search_table");
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingPassTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingSeatTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingDetailsTableName());
			db.execSQL("DROP TABLE IF EXISTS fren_family_tableV3");
		}
		else if(oldVersion <= 22 && newVersion == 23)
		{
			
			db.execSQL("DROP TABLE IF EXISTS "+ getCountryTableName());
			db.execSQL("DROP TABLE IF EXISTS banner_table");
			db.execSQL("DROP TABLE IF EXISTS "+ getStationTableName(0));
			db.execSQL("DROP TABLE IF EXISTS "+ getStationTableName(1));
			db.execSQL("DROP TABLE IF EXISTS ssr_table_list");
			db.execSQL("DROP TABLE IF EXISTS fareclass_table_list_V3");
			db.execSQL("DROP TABLE IF EXISTS faretype_table_list");
			db.execSQL("DROP TABLE IF EXISTS exchange_table_list");
			db.execSQL("DROP TABLE IF EXISTS locale_table_list");
			db.execSQL("DROP TABLE IF EXISTS hotel_url_table");
			db.execSQL("DROP TABLE IF EXISTS relation_table");
			db.execSQL("DROP TABLE IF EXISTS recent_search_table");
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingPassTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingSeatTableName());
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingDetailsTableName());
			db.execSQL("DROP TABLE IF EXISTS fren_family_tableV3");
			
			db.execSQL("DROP TABLE IF EXISTS banner_table");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS table_image(image_name TEXT PRIMARY KEY,image_data BLOB);");
			
		}
		else if(oldVersion <= 25 && newVersion == 26)
		{
			
			LogHelper.debug("Upgrade Crate Counter Table");
			// onCreate has no statement for counter_check_table, so this branch is the only place
			// in this class that creates it.
			db.execSQL("CREATE TABLE IF NOT EXISTS counter_check_table(counter_check_id TEXT PRIMARY KEY,counter_check_key INTEGER, counter_depart INTEGER, counter_psg_list BLOB);");
			
		}
		else if(oldVersion <= 27 &&newVersion > 28)
		{
			LogHelper.debug("Upgrade VP");
			createValuePackTables(db);
			
		}
		else if(oldVersion <= 28)
		{
			
			// With DB_VERSION at 47 this branch runs only for oldVersion 28, because every lower
			// version with a newVersion above 28 is caught by the branch before it.
			LogHelper.debug("Upgrade VP");
			
			// The four packs are read before their tables are dropped, and the saveValuePack calls
			// below write them back into the recreated tables.
			ValuePackModel packModel24 = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
			ValuePackModel packModel = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
			ValuePackModel packModelUS = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
			ValuePackModel packModelUS24 = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
			
			
			db.execSQL("DROP TABLE IF EXISTS " + "value_pack_table_v2");
			db.execSQL("DROP TABLE IF EXISTS " + "value_pack_24_table_v2");
			db.execSQL("DROP TABLE IF EXISTS " + "value_pack_us_table_v2");
			db.execSQL("DROP TABLE IF EXISTS " + "value_pack_us_24_table_v2");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
			
			saveValuePack(packModel24, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
			saveValuePack(packModel, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
			saveValuePack(packModelUS, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
			saveValuePack(packModelUS24, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
			
			
			// The station list is captured before the table is dropped and is written back into
			// the recreated table by saveStations.
			List<StationModel> list= getStations();
			db.execSQL("DROP TABLE IF EXISTS "+ getStationTableName(1));
			db.execSQL("CREATE TABLE IF NOT EXISTS depart_destination_table ( StationKey TEXT PRIMARY KEY, StationName TEXT, StationAirport TEXT, StationGMT TEXT, Station_Type INTEGER, Station_Status INTEGER, StationCountry TEXT, StationAirportEn TEXT, StationCountryEn TEXT, StationDesti TEXT ); ");
			saveStations(list);
			// inserted rows lack StationGMT, so it is written back through the update path
			for(StationModel s : list)
			{
				updateStation(s, false, 1);
			}
		}
		
		// Runs on every upgrade. The stored notifications are read first, then notif_table is
		// dropped, recreated with the current columns and refilled. getNotifications returns an
		// empty list when the table does not exist yet, so this step also works on a database that
		// never had the table.
		List<InboxItemModel> notiList = getNotifications();
		LogHelper.debug("[Upgrade DB] Create Notification Table");
		db.execSQL("DROP TABLE IF EXISTS " + "notif_table");
		db.execSQL("CREATE TABLE IF NOT EXISTS notif_table ( notif_id INTEGER PRIMARY KEY, notif_title TEXT, notif_desc TEXT, notif_depart_station TEXT, notif_arrival_station TEXT, notif_promo_start TEXT, notif_promo_end TEXT, notif_promo_code TEXT, notif_msg_type INTEGER, notif_livedate TEXT, notif_status INTEGER, notif_thumbnail TEXT ); ");
		
		if(notiList != null && !notiList.isEmpty())
			saveNotifications(notiList);
		
		//create Annonymous Table
		if(oldVersion < 31)
		{
			LogHelper.debug("[Upgrade DB] Create Notification Table");
			db.execSQL("CREATE TABLE IF NOT EXISTS annonymous_table ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, firstName TEXT, lastName TEXT,relationship TEXT, dob TEXT,gender INTEGER, nationality TEXT, contact_person INTEGER,paxType TEXT, contact TEXT,title TEXT, email TEXT, psg_type INTEGER, bigid TEXT ); ");
		}
		
		// The table is dropped here with its rows. The onCreate call at the end of the method
		// recreates it with the current columns.
		if(oldVersion < 32)
		{
			LogHelper.debug("[Upgrade DB] Create Banner V2 Table");
			db.execSQL("DROP TABLE IF EXISTS " + "banner_table_v2");
		}
		
		// Runs for every oldVersion except 36, and copies the rows through getBoardingDetails and
		// saveBoardingDetails around the drop.
		if(oldVersion != 36)
		{
			// rebuild the boarding details table, keeping its rows
			List<BoardingDetailsModel> list = getBoardingDetails();
			db.execSQL("DROP TABLE IF EXISTS "+ getBoardingDetailsTableName());
			db.execSQL("CREATE TABLE IF NOT EXISTS boarding_details_table_list( boarding_check_in TEXT, boarding_journey_id INTEGER, boarding_fare_type INTEGER, boarding_journey_type INTEGER, details_passenger_id INTEGER, details_boarding_gate TEXT, details_boarding_zone TEXT, PRIMARY KEY ( boarding_check_in, boarding_journey_id, boarding_journey_type, details_passenger_id ) );");
			saveBoardingDetails(list);
		}
		
		
		// Example: an upgrade from 38 to 47 runs this step. An upgrade from 25 to 47 has already
		// rebuilt the value pack tables in the chain and rebuilds them a second time here.
		if(oldVersion <= 38 && newVersion >= 39)
		{
			LogHelper.debug("need recreate value pack! version 39");
			createValuePackTables(db);
		}
		
		db.execSQL("CREATE TABLE IF NOT EXISTS fren_family_tableV3 ( id LONG PRIMARY KEY, firstName TEXT, lastName TEXT,customerNumber TEXT, dob TEXT,gender INTEGER, issuingCountry TEXT,nationality TEXT, paxType TEXT,ref_Id TEXT, Seq TEXT,title TEXT, docNo TEXT, expirationDate TEXT,userId TEXT,bigId TEXT,loyaltyId TEXT,loyaltyTier TEXT ); ");
		
		// Must stay last. It creates every table the steps above dropped without recreating, and
		// leaves the tables that already exist as they are.
		onCreate(db);
	}
	
	
	// recreates the value pack tables while keeping their stored packs
	private void createValuePackTables(SQLiteDatabase db)
	{
		// loadValuePack reads through the database field rather than db; onUpgrade points that
		// field at the same connection before it calls this method.
		ValuePackModel packModel24 = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
		ValuePackModel packModel = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
		ValuePackModel packModelUS = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
		ValuePackModel packModelUS24 = loadValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
		
		
		db.execSQL("DROP TABLE IF EXISTS " + "value_pack_table_v2");
		db.execSQL("DROP TABLE IF EXISTS " + "value_pack_24_table_v2");
		db.execSQL("DROP TABLE IF EXISTS " + "value_pack_us_table_v2");
		db.execSQL("DROP TABLE IF EXISTS " + "value_pack_us_24_table_v2");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS value_pack_us_24_table_v2 ( id INTEGER PRIMARY KEY, title TEXT, category TEXT, ssrlist BLOB, ssrlistInsurance BLOB, ssrlistVegetarian BLOB, ssrlistNonVegetarian BLOB, benefits BLOB, Benefit_Insurance BLOB, Benefit_inFlight_Entertainment BLOB, benefits_image BLOB, benefits_image_insurance BLOB, benefits_fare BLOB); ");
		
		saveValuePack(packModel24, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
		saveValuePack(packModel, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
		saveValuePack(packModelUS, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
		saveValuePack(packModelUS24, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
	}

	/**
	 * Checks only that a file exists at DB_PATH + DB_NAME. It does not check whether the file can
	 * be opened or which version it holds.
	 */
	public boolean databaseExists()
	{
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }
	
	
	/**
	 * Static, so it works out DB_PATH again from the context instead of relying on the
	 * constructor. IOExceptions are logged and not rethrown.
	 */
	public static void copyDatabaseFromAssets(Context context)
	{
		 try
		 {
			 	LogHelper.debug("start copy database");
					
				DB_PATH = "/data/data/"+context.getPackageName()+"/databases/";
				if(Build.VERSION.SDK_INT >= 17)
	        	{
	        		DB_PATH = context.getApplicationInfo().dataDir + "/databases/"; 
	        	}
			 
		        String outputFileName = DB_PATH + DB_NAME;

		        File f = new File(outputFileName);
		        // An existing file is never overwritten. The copy only happens when the target
		        // file is missing.
		        if (!f.exists())
		        {
		        	// Creates the databases directory first, because createNewFile fails when the
		        	// parent directory is missing.
		        	f.getParentFile().mkdirs();
		            f.createNewFile();
		            LogHelper.debug("Migrate all data to database ("+outputFileName+") ");
        			InputStream is = context.getAssets().open(DB_NAME);
        			LogHelper.debug("Migrate all data to database 1");
        			OutputStream os = new FileOutputStream(outputFileName);
        			LogHelper.debug("Migrate all data to database 2");
        			byte buffer[] = new byte[1024];
        			int bytesRead;
        			// Copies in 1 KB chunks until read returns 0 or -1. Only bytesRead bytes are
        			// written, so a short last chunk does not add stale buffer bytes.
        			while ((bytesRead = is.read(buffer)) > 0)
        			{
        				os.write(buffer, 0, bytesRead);
        			}
        			LogHelper.debug("Migrate all data to database 3");
        			os.flush();
        			os.close();
        			is.close();
		        }
		        else
		        {
		        	LogHelper.debug("Database exist - ignore copying");
		        }
        }
		catch (IOException e)
		{
        	LogHelper.error("database error = " + e.getLocalizedMessage());
        }
		
        LogHelper.debug("end copy database");
	}
	
	/**
	 * A null where clause deletes every row. The table and its schema remain. Failures are printed
	 * and not passed on to the caller.
	 */
	public void deleteTable(String tableName)
	{
		try
		{
			database.delete(tableName, null, null);
			LogHelper.debug("Success Delete Table " + tableName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Deletes by id, passed as a bound argument. An unknown id deletes nothing and raises no
	 * error.
	 */
	public void deleteNotification(int notifId)
	{
		try
		{
			database.delete("notif_table", "notif_id=?", new String[]{ String.valueOf(notifId) } );
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Upserts each member by id: memberExists decides between an insert and updateMember. An
	 * exception is printed and ends the loop at the member that failed; the method returns true in
	 * every case.
	 */
	public boolean saveFamilyMembers(List<MemberInfoModel> list)
	{
		try
		{
			
			for(int i  = 0; i < list.size(); i++)
			{
				
				MemberInfoModel m = list.get(i);
				if(!memberExists(m))
				{
					ContentValues values = memberValues(m, false);
					database.insert("fren_family_tableV3", null, values);
				}
				else
				{
					updateMember(m, false, 0);
				}
			}
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Only inserts and never checks for an existing row. The id column autoincrements, so each
	 * call appends new rows. Members with paxType -1 or with a null or empty first name are
	 * skipped.
	 */
	public boolean saveGuests(List<MemberInfoModel> list)
	{
		try
		{
			LogHelper.debug("Guest List Size " + list.size() );
			for(int i  = 0; i < list.size(); i++)
			{
				
				MemberInfoModel m = list.get(i);
				if(m.getPaxType() != -1 && m.getFirstName() != null && m.getFirstName().length() > 0)
				{
					ContentValues values = passengerValues(m, false);
					database.insert("annonymous_table", null, values);
					LogHelper.debug("Insert Guest ["+m.getDisplayName()+"]");
				}
			}
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Upserts by notification id through notificationExists, and returns true even when an
	 * exception stops the loop part way through.
	 */
	public boolean saveNotifications(List<InboxItemModel> list)
	{
		try
		{
			for(int i  = 0; i < list.size(); i++)
			{
				
				InboxItemModel m = list.get(i);
				if(!notificationExists(m))
				{
					ContentValues values = notificationValues(m, false);
					database.insert("notif_table", null, values);
				}
				else
				{
					updateNotification(m, false, 0);
				}
			}
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Upserts into banner_table_v2 by banner id, using bannerExists, bannerValues and
	 * updateBanner2.
	 */
	public boolean saveBanners(List<InboxItemModel> list)
	{
		try
		{
			for(int i  = 0; i < list.size(); i++)
			{
				
				InboxItemModel m = list.get(i);
				if(!bannerExists(m))
				{
					LogHelper.debug("Banner doesnt exist");
					ContentValues values = bannerValues(m, false);
					database.insert("banner_table_v2", null, values);
				}
				else
				{
					LogHelper.debug("Banner exist");
					updateBanner2(m, false);
				}
			}
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Writes only to depart_destination_table (mode 1). A null or empty list is accepted and
	 * returns true without touching the database.
	 */
	public boolean saveStations(List<StationModel> list)
	{
		String tableName = getStationTableName(1);

		int mode = 1;
				 
		if(list != null && list.size() > 0)
		{
			try
			{
				for(int i  = 0; i < list.size(); i++)
				{
					StationModel m = list.get(i);
					if(!stationExists(m, mode))
					{
						// New rows get the summary values, which leave out StationGMT. Rows that
						// already exist are updated through stationValues, which includes it.
						ContentValues values = stationSummaryValues(m, false);
						database.insert(tableName, null, values);
						LogHelper.debug("station inserted success " + list.get(i).getDisplayName());
					}
					else
					{
						updateStation(m, false, mode);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/**
	 * Returns false for a null pack or when the write throws, and true after either an insert or
	 * an update keyed on the pack id within the table chosen for the type.
	 */
	public boolean saveValuePack(ValuePackModel pack, ConstantHolder.VALUE_PACK_TYPE mode)
	{
		String tableName = getValuePackTableName(mode);
		if(pack == null)
		{
			return false;
		}
		
		try
		{
			if(!valuePackExists(pack, mode))
			{
				ContentValues values = valuePackValues(pack, false);
				database.insert(tableName, null, values);
			}
			else
			{
				updateValuePack(pack, mode, false);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Mode 0 writes locale_culturecode and any other mode writes locale_flight_status. An update
	 * therefore changes only that one column, so the two modes can fill the same locale_key row
	 * one after the other. Returns true only for a non-empty list that was written without an
	 * exception.
	 */
	public boolean saveLocales(List<SettingsModel> list, int mode)
	{
		boolean  ret = false;
		if(list != null && list.size() > 0)
		{
			try
			{
				String tableName = "locale_table_list";
				for(int i  = 0; i < list.size(); i++)
				{
					SettingsModel m = list.get(i);
					if(!localeExists(m) )
					{
						
						ContentValues values = localeValues(m, false, mode);
						database.insert(tableName, null, values);
					}
					else
					{
						updateLocale(m, false, mode);
					}
				}
				ret = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Upserts hotel URLs keyed by location. Returns false for a null or empty list or when an
	 * exception occurs.
	 */
	public boolean saveHotelUrls(List<SettingsModel> list)
	{
		boolean  ret = false;
		if(list != null && list.size() > 0)
		{
			try
			{
				String tableName = "hotel_url_table";
				for(int i  = 0; i < list.size(); i++)
				{
					SettingsModel m = list.get(i);
					if(!hotelUrlExists(m.getKey()) )
					{
						ContentValues values = hotelUrlValues(m, false);
						database.insert(tableName, null, values);
					}
					else
					{
						updateHotelUrl(m, false);
					}
				}
				ret = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	/**
	 * The row id joins the key and the id with an underscore, so ("ABC", 2) gives "ABC_2". A null
	 * passenger list returns false before any query runs.
	 */
	public boolean saveCounterCheck(String checkInKey, int passengerId, byte[] passengerList)
	{
		String checkId = checkInKey+"_"+passengerId;
		boolean ret = false;
		if(passengerList == null)
		{
			return ret;
		}
		
		try
		{
			if( !counterCheckExists(checkId) )
			{
				ContentValues values = counterCheckValues(checkInKey, passengerId, passengerList, true);
				
				database.insert("counter_check_table", null, values);
			}
			else
			{
				updateCounterCheck(checkInKey, passengerId, passengerList, true, false);
			}
			
			ret = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Stores the counter checks for each journey, then writes the depart journeys as DEPARTURE and
	 * the return journeys as ARRIVAL. Exceptions are printed and the method returns true whatever
	 * happens.
	 */
	public boolean saveBoardingPass(BoardingPassModel boardingPass)
	{
		try
		{
			// The formatted response time becomes boarding_check_in, the first column of every
			// boarding primary key, and getBoardingPasses later groups rows by it.
			String checkIn = boardingPass.getResponseTime("yyyy-MM-dd HH:mm:ss");
			String bookingNo =  boardingPass.getBookingNo();
			String locator = boardingPass.getRecordLocator();
			
			int journeyId;
			if(boardingPass.getDepartJourneys().size() > 0)
			{
				for(Integer i : boardingPass.getDepartJourneys().keySet())
				{
					journeyId = i;
					
					// The journey id fills the passengerId slot of saveCounterCheck, so the
					// counter row id becomes "<locator>_<journeyId>".
					saveCounterCheck(locator, journeyId, boardingPass.getCounterCheck(journeyId, true));
				}
				
				
				insertJourneys(database, checkIn, JOURNEY_TYPE.DEPARTURE, bookingNo, locator, boardingPass.getDepartJourneys());
			}
			else
			{
				LogHelper.debug("Boarding Pass depart Journey null");
			}
			
			if(boardingPass.getReturnJourneys().size() > 0)
			{
				for(Integer i : boardingPass.getReturnJourneys().keySet())
				{
					journeyId = i;
					saveCounterCheck(locator, journeyId, boardingPass.getCounterCheck(journeyId, false));
				}
				
				
				insertJourneys(database, checkIn, JOURNEY_TYPE.ARRIVAL, bookingNo, locator, boardingPass.getReturnJourneys());
			}
			else
			{
				LogHelper.debug("Boarding Pass return Journey null");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * For each journey it writes one pass row, then one row per seat and one per boarding detail.
	 * The seat and detail rows repeat the check-in, the journey type ordinal and the journey id,
	 * which tie them to the pass row. insert does not replace an existing row, so a key that is
	 * already stored keeps its earlier row.
	 */
	private void insertJourneys(SQLiteDatabase db, String checkIn, JOURNEY_TYPE type, String bookingNo, String record, Map<Integer,JourneyDetailsModel> list)
	{
		for(Map.Entry<Integer, JourneyDetailsModel> entry : list.entrySet())
		{
			JourneyDetailsModel value = entry.getValue();
			db.insert("boardingpass_table_list", null, journeyValues(checkIn, type, bookingNo, record, entry.getKey(), value));
			
			//seat
			for(Map.Entry<Integer, SeatModel> s  : value.getSeat().entrySet())
			{
				db.insert("boarding_seat_table_list", null, seatValues(checkIn, type.ordinal(), entry.getKey(), s.getValue()));
			}
			
			//boarding details
			for(BoardingDetailsModel b : value.getBoardingDetails())
			{
				db.insert("boarding_details_table_list", null, boardingDetailsValues(checkIn, type.ordinal(), entry.getKey(), b));
			}
		}
	}
	//exists validation
	public boolean valuePackExists(ValuePackModel data, ConstantHolder.VALUE_PACK_TYPE mode)
	{
		// Each exists method works the same way: a query on the key column with a bound argument,
		// true when at least one row comes back, and the cursor closed before returning.
		boolean exist = false;
	    
        Cursor c = database.query(getValuePackTableName(mode), null, "id=?", new String[]{ String.valueOf(data.getId()) }, null, null, null);
        if (c.getCount() > 0)
        {
            exist = true;
        }
        c.close();
        return exist;
	}
	
	public boolean localeExists(SettingsModel data)
	{
		 boolean exist = false;
		 
         Cursor c = database.query("locale_table_list", null, "locale_key=?", new String[]{ String.valueOf(data.getKey()) }, null, null, null);
         if (c.getCount() > 0)
         {
             exist = true;
         }
         c.close();
         return exist;
	}
	public boolean hotelUrlExists(String key)
	{
		 boolean exist = false;
		 
         Cursor c = database.query("hotel_url_table", null, "hotel_location=?", new String[]{ String.valueOf(key) }, null, null, null);
         if (c.getCount() > 0)
         {
             exist = true;
         }
         c.close();
         return exist;
	}
	public boolean counterCheckExists(String checkId)
	{
		 boolean exist = false;
         Cursor c = database.query("counter_check_table", null, "counter_check_id=?", new String[]{ String.valueOf(checkId) }, null, null, null);
         if (c.getCount() > 0)
         {
             exist = true;
         }
         c.close();
         return exist;
	}
	public boolean localeKeyExists(String key)
	{
		 boolean exist = false;
		 
         Cursor c = database.query("locale_table_list", null, "locale_key=?", new String[]{ String.valueOf(key) }, null, null, null);
         if (c.getCount() > 0)
         {
             exist = true;
         }
         c.close();
         return exist;
	}
	public boolean stationExists(StationModel data, int mode)
	{
		boolean exist = false;
	    
        // The key compared is getStationName, the same value the mappers store in StationKey.
        Cursor c = database.query(getStationTableName(mode), null, "StationKey=?", new String[]{ String.valueOf(data.getStationName()) }, null, null, null);
        if (c.getCount() > 0)
        {
            exist = true;
        }
        c.close();
        return exist;
	}
	
	public boolean bannerExists(InboxItemModel data)
	{
		boolean exist = false;
        Cursor c = database.query("banner_table_v2", null, "banner_id=?", new String[]{ String.valueOf(data.getId()) }, null, null, null);
        if (c.getCount() > 0)
        {
            exist = true;
        }
        c.close();
        return exist;
	}
	
	public boolean memberExists(MemberInfoModel data)
	{
		boolean exist = false;
	    
        Cursor c = database.query("fren_family_tableV3", null, "id=?", new String[]{ String.valueOf(data.getId()) }, null, null, null);
        if (c.getCount() > 0)
        {
            exist = true;
        }
        c.close();
        return exist;
	}
	
	public boolean notificationExists(InboxItemModel data)
	{
		boolean exist = false;
	    
        Cursor c = database.query("notif_table", null, "notif_id=?", new String[]{ String.valueOf(data.getId()) }, null, null, null);
        if (c.getCount() > 0)
        {
            exist = true;
        }
        c.close();
        return exist;
	}
	 
	/**
	 * A null live date is stored as an empty string. readNotification does the same when the
	 * column is missing, so readers always get a non-null string in those cases.
	 */
	private ContentValues notificationValues(InboxItemModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		contentValues.put("notif_id", item.getId());
		contentValues.put("notif_title", item.getTitleText());
		contentValues.put("notif_desc", item.getMessageText());
		contentValues.put("notif_depart_station", item.getDepartStation());
		contentValues.put("notif_arrival_station", item.getArrivalStation());
		contentValues.put("notif_promo_start", item.getStartDate());
		
		contentValues.put("notif_promo_end", item.getEndDate());
		contentValues.put("notif_promo_code", item.getPromoCode());
		contentValues.put("notif_thumbnail", item.getImageUrl());
		contentValues.put("notif_msg_type", item.getCategory());
		contentValues.put("notif_status", item.getStatus());
		
		if(item.getLiveDate() != null)
			contentValues.put("notif_livedate", item.getLiveDate());
		else
			contentValues.put("notif_livedate", "");
		
		return contentValues;
	}
	
	/**
	 * hasDetails is stored as 1 or 0, and readBannerV2 turns it back into a boolean by comparing
	 * with 1.
	 */
	private ContentValues bannerValues(InboxItemModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		contentValues.put("banner_id", item.getId());
		contentValues.put("banner_type", item.getCategory());
		contentValues.put("banner_priority", item.getPriority());
		contentValues.put("banner_details", item.hasDetails() ? 1 : 0);
		contentValues.put("banner_proCoode", item.getPromoCode());
		contentValues.put("banner_depart", item.getDepartStation());
		contentValues.put("banner_arrival", item.getArrivalStation());
		contentValues.put("banner_start", item.getStartDate());
		contentValues.put("banner_end", item.getEndDate());
		contentValues.put("banner_img", item.getImageUrl());
		return contentValues;
	}
	
	/**
	 * The id column is written too. When updateMember uses these values, the key is rewritten with
	 * the same id it is matched on.
	 */
	private ContentValues memberValues(MemberInfoModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("customerNumber", item.getSolleBexNumber());
		contentValues.put("dob", item.getDateOfBirth());
		contentValues.put("docNo", item.getPassportNumber());
		contentValues.put("expirationDate", item.getExpirationDate());
		contentValues.put("firstName", item.getFirstName());
		contentValues.put("lastName", item.getLastName());
		contentValues.put("gender", item.getGender());
		contentValues.put("id", item.getId());
		contentValues.put("issuingCountry", item.getIssuingCountry());
		contentValues.put("nationality", item.getNationality());
		contentValues.put("paxType", item.getPaxType());
		contentValues.put("ref_Id", item.getRefId());
		contentValues.put("Seq", item.getSeq());
		contentValues.put("title", item.getTitle());
		contentValues.put("userId", item.getUserId());
		contentValues.put("bigId", item.getBigId());
		contentValues.put("loyaltyId", item.getLoyaltyNumber());
		contentValues.put("loyaltyTier", item.getLoyaltyTier());
		
		return contentValues;
	}
	
	/**
	 * No id is put, so annonymous_table assigns one through AUTOINCREMENT. The relationship text
	 * is stored only when the pax type is 29 and a relationship is set; otherwise an empty string
	 * is stored.
	 */
	private ContentValues passengerValues(MemberInfoModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("bigid", item.getBigId());
		
		if(item.getRelationship() != null && item.getPaxType() == 29)
		{
			contentValues.put("relationship", item.getRelationship().getValue());
			contentValues.put("email", "");
			LogHelper.debug("Relation insert " + item.getRelationship().getValue());
		}
		else
		{
			contentValues.put("relationship", "");
			contentValues.put("email", item.getUserId());
			LogHelper.debug("No Relation");
		}
		contentValues.put("email", item.getUserId());
		contentValues.put("contact_person", item.isContactPerson()?1:0);
		contentValues.put("contact", item.getContact());
		contentValues.put("psg_type", item.getPaxType());
		
		contentValues.put("dob", item.getDateOfBirth());
		contentValues.put("firstName", item.getFirstName());
		contentValues.put("lastName", item.getLastName());
		contentValues.put("gender", item.getGender());
		
		contentValues.put("nationality", item.getNationality());
		contentValues.put("paxType", item.getPaxType());
		contentValues.put("title", item.getTitle());
		
		return contentValues;
	}
	
	private ContentValues valuePackValues(ValuePackModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("id", item.getId());
		contentValues.put("title", item.getTitle());
		contentValues.put("category", item.getCategory());
		contentValues.put("ssrlist", item.getSsrListBytes());
		contentValues.put("ssrlistInsurance", item.getSsrListInsurance());
		contentValues.put("benefits", item.getBenefitListBytes());
		
		contentValues.put("Benefit_Insurance", item.getInsuranceBenefits());
		contentValues.put("Benefit_inFlight_Entertainment", item.getInFlightEntertainmentBenefits());
		contentValues.put("benefits_fare", item.getBenefitFaresBytes());
		contentValues.put("benefits_image", item.getBenefitImagesBytes());
		contentValues.put("benefits_image_insurance", item.getBenefitInsuranceImagesBytes());
		
		return contentValues;
	}
	
	/**
	 * Example: mode 0 gives {locale_key, locale_culturecode} and mode 1 gives {locale_key,
	 * locale_flight_status}. The other column is left out, so an insert leaves it null and an
	 * update leaves it unchanged.
	 */
	private ContentValues localeValues(SettingsModel item, boolean clean, int mode)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("locale_key", item.getKey());
		if(mode == 0)
		{
			contentValues.put("locale_culturecode", item.getLanguage());
		}else{
			LogHelper.debug("Save Url " + item.getUrl());
			contentValues.put("locale_flight_status", item.getUrl());
		}
		
		return contentValues;
	}
	
	private ContentValues hotelUrlValues(SettingsModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("hotel_location", item.getKey());
		contentValues.put("hotel_url", item.getUrl());
		
		return contentValues;
	}
	
	/**
	 * Used for updates. Unlike stationSummaryValues it includes StationGMT. StationDesti is only
	 * put when there are sub-stations, so an update with no sub-stations keeps the stored
	 * destinations.
	 */
	private ContentValues stationValues(StationModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("StationKey", item.getStationName());
		contentValues.put("StationName", item.getDisplayName());
		contentValues.put("StationCountry", item.getCountryName());
		contentValues.put("StationAirport", item.getStationCode());
		
		contentValues.put("StationGMT", item.getGmtOffset());
		contentValues.put("Station_Type", item.getStationType());
		if(item.getSubStations() != null && item.getSubStations().size() > 0)
		{
			// destinations are stored as one "/"-separated string
			String destination = "/";
			// ["A","B"] becomes "/A/B". readStation skips the empty first part that the leading
			// slash gives on split.
			List<String> list = item.getSubStations();
			
			for(int i = 0; i < list.size(); i++)
			{
				if(i != list.size()-1)
				{
					destination += list.get(i)+"/";
				}
				else
				{
					destination += list.get(i);
				}
			}
			
			contentValues.put("StationDesti", destination);
		}

		return contentValues;
	}
	
	/**
	 * Builds the same values as stationValues but without StationGMT, and is only used for inserts
	 * in saveStations.
	 */
	private ContentValues stationSummaryValues(StationModel item, boolean clean)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("StationKey", item.getStationName());
		contentValues.put("StationName", item.getDisplayName());
		contentValues.put("StationCountry", item.getCountryName());
		contentValues.put("Station_Type", item.getStationType());
		contentValues.put("StationAirport", item.getStationCode());
		
		
		if(item.getSubStations() != null && item.getSubStations().size() > 0)
		{
			String destination = "/";
			List<String> list = item.getSubStations();
			
			LogHelper.debug("String station List = " + list);
			for(int i = 0; i < list.size(); i++)
			{
				if(i != list.size()-1)
				{
					destination += list.get(i)+"/";
				}
				else
				{
					destination += list.get(i);
				}
			}
			
			
			LogHelper.debug("before Byte Destination "+ destination);
			contentValues.put("StationDesti", destination);
		}

		return contentValues;
	}
	
	/**
	 * The journey type is stored as its enum ordinal, and the std time uses the same "yyyy-MM-dd
	 * HH:mm:ss" format that getBoardingPasses parses back.
	 */
	private ContentValues journeyValues(String checkIn, JOURNEY_TYPE type, String bookingNo, String locator, int flightId, JourneyDetailsModel item)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("boarding_check_in", checkIn);
		contentValues.put("boarding_journey_id", flightId);
		contentValues.put("boarding_journey_type", type.ordinal());
		contentValues.put("boarding_record_locator", locator);
		contentValues.put("boarding_booking_no", bookingNo);
		
		contentValues.put("boarding_flight_no", item.getFlightNo());
		contentValues.put("boarding_pass_type", item.getBoardingPassType());
		contentValues.put("boarding_fare_type", item.getFareType());
		contentValues.put("boarding_barcode", item.getBarcode());
		contentValues.put("boarding_depature", item.getDepartureStation());
		
		contentValues.put("boarding_arrival", item.getArrivalStation());
		contentValues.put("boarding_courier", item.getCourierCode());
		contentValues.put("boarding_time", item.getBoardingTime());
		contentValues.put("boarding_std", item.getStd("yyyy-MM-dd HH:mm:ss"));
		
		
		// passengers are stored comma-separated
		String psg = "";
		// ["A", "B", "C"] becomes "A,B,C", and getBoardingPasses splits it on "," again. An empty
		// name list stores "".
		for(String s : item.getPassengerName())
		{
			if(!psg.equals(""))
			{
				psg += ",";
			}
			
			psg += s;
		}
		
		contentValues.put("boarding_passenger", psg);
		contentValues.put("boarding_ssrCode", item.getSSRCodeInBytes());
		return contentValues;
	}
	
	/**
	 * The depart argument receives the journey type ordinal, which is 0 for DEPARTURE and 1 for
	 * ARRIVAL.
	 */
	private ContentValues seatValues(String checkIn, int depart, int flightId, SeatModel item)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("boarding_journey_id", flightId);
		contentValues.put("boarding_journey_type", depart);
		contentValues.put("boarding_check_in", checkIn);

		contentValues.put("seat_sequence", item.getBoardingSequence());
		contentValues.put("seat_passenger_no", item.getPassengerNo());
		contentValues.put("seat_designator", item.getSeatDesignator());
		
		return contentValues;
	}
	
	private ContentValues boardingDetailsValues(String checkIn, int depart, int journeyId, BoardingDetailsModel item)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("boarding_journey_id", journeyId);
		contentValues.put("boarding_journey_type", depart);
		contentValues.put("boarding_check_in", checkIn);
		
		contentValues.put("details_passenger_id", item.getPassengerId());
		LogHelper.debug("[in] BOARDING_DETAILS_BOARDING_GATE "+ item.getBoardingGate());
		contentValues.put("details_boarding_gate", item.getBoardingGate());
		LogHelper.debug("[in] BOARDING_DETAILS_BOARDING_ZONE "+ item.getBoardingZone());
		contentValues.put("details_boarding_zone", item.getBoardingZone());
		
		return contentValues;
	}
	
	/**
	 * Example: ("ABC", 2, list, true) gives id "ABC_2", key 2 and counter_depart 0.
	 * getCounterChecks reads 0 back as isDepart true.
	 */
	private ContentValues counterCheckValues(String locator, int passengerId, byte[] list, boolean depart)
	{
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("counter_check_id", locator+"_"+passengerId);
		contentValues.put("counter_depart", depart?0:1);
		contentValues.put("counter_check_key", passengerId);
		contentValues.put("counter_psg_list", list);
		
		return contentValues;
	}
	
	/**
	 * Reads only the first row of the table chosen for the type. The result is never null: on an
	 * empty table the first getInt throws, the exception is caught, and the new, unfilled model is
	 * returned.
	 */
	public ValuePackModel loadValuePack(ConstantHolder.VALUE_PACK_TYPE mode)
	{
		ValuePackModel pack = new ValuePackModel();
		Cursor c = null;
		try
		{
			c = database.query(getValuePackTableName(mode), null, null, null, null, null, null);
	    	if(c != null)
	    	{
	    		c.moveToFirst();
	    	}
	        
			// The core columns are read without checking for them. A table without one of them
			// throws here and leaves the model partly filled.
			pack.setId(c.getInt(c.getColumnIndex("id")) );
			pack.setTitle(c.getString(c.getColumnIndex("title")) );
			pack.setCategory(c.getString(c.getColumnIndex("category")) );
			
			byte[] benefit = c.getBlob(c.getColumnIndex("benefits"));
			
			//Load Insurance benefits here
			pack.setSsrListInsurance(c.getBlob(c.getColumnIndex("ssrlistInsurance")) );
			pack.setSsrList(c.getBlob(c.getColumnIndex("ssrlist")) );

			pack.setBenefitList(benefit);
			
			// older tables may lack the following columns
			if(c.getColumnIndex("Benefit_Insurance") != -1)
			{
				pack.setInsuranceBenefits(c.getBlob(c.getColumnIndex("Benefit_Insurance")));
			}
			
			if(c.getColumnIndex("Benefit_inFlight_Entertainment") != -1)
			{
				pack.setInFlightEntertainmentBenefits(c.getBlob(c.getColumnIndex("Benefit_inFlight_Entertainment")));
			}
			
			if(c.getColumnIndex("benefits_fare") != -1)
			{
				pack.setBenefitFares(c.getBlob(c.getColumnIndex("benefits_fare")));
			}
			
			//Image Benefit
			if(c.getColumnIndex("benefits_image") != -1)
			{
				pack.setBenefitImages(c.getBlob(c.getColumnIndex("benefits_image")));
			}
			
			if(c.getColumnIndex("benefits_image_insurance") != -1)
			{
				pack.setBenefitInsuranceImages(c.getBlob(c.getColumnIndex("benefits_image_insurance")));
			}
			c.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			if(c != null)
				c.close();
		}
		
		return pack;
	}
	
	/**
	 * Reads every row of the details table into models that carry their full key. onUpgrade uses
	 * this list to rebuild the table and write the rows back.
	 */
	public List<BoardingDetailsModel> getBoardingDetails()
	{
		Cursor c = database.query(getBoardingDetailsTableName(), null, null, null, null, null, null);
    	
		c.moveToFirst();
    	
    	List<BoardingDetailsModel> list = new ArrayList<BoardingDetailsModel>();
    	
    	BoardingDetailsModel model = null;
    	for(int i = 0; i < c.getCount(); i++)
    	{
    		c.moveToPosition(i);
    		
    		String detailZone = "";
    		// The zone is read only when the column exists, and otherwise stays "".
    		if(c.getColumnIndex("details_boarding_zone") != -1)
    		{
    			detailZone = c.getString(c.getColumnIndex("details_boarding_zone"));
    		}
    		
    		model = new BoardingDetailsModel( c.getInt(c.getColumnIndex("details_passenger_id")),
    				c.getString(c.getColumnIndex("details_boarding_gate")), detailZone);
    		
    		model.setCheckIn(c.getString(c.getColumnIndex("boarding_check_in")));
    		model.setJourneyId(c.getInt(c.getColumnIndex("boarding_journey_id")));
    		model.setFareType(c.getInt(c.getColumnIndex("boarding_fare_type")));
    		model.setJourneyType(c.getInt(c.getColumnIndex("boarding_journey_type")));
    		
    		list.add(model);
    		
    	}
    	c.close();
		return list;
	}
	
	//get guest list
	public List<MemberInfoModel> getGuests()
	{
		// Returns the guests in insert order (id ascending).
		Cursor c = database.query("annonymous_table", null, null, null, null, null, "id ASC");
    	
    	List<MemberInfoModel> list = new ArrayList<MemberInfoModel>();
    	
    	if(c  == null)
    	{
    		LogHelper.debug("Cursor NUll");
    	}
    	else if(c.getCount() <= 0)
    	{
    		LogHelper.debug("Cursor Empty");
    	}
    	
    	// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop does
    	// not run and an empty list is returned.
    	c.moveToFirst();
    	while (!c.isAfterLast())
        {
			MemberInfoModel model = readGuest(c);
			LogHelper.debug("[DB] Guest Info "+model.getNationality());
			list.add(model);
        	c.moveToNext();
        }
    	
    	c.close();
		return list;
	}
	
	public List<InboxItemModel> getNotifications()
	{
		// Returns an empty list, never null, when the table is missing or has no rows.
		List<InboxItemModel> list = new ArrayList<InboxItemModel>();
		
		// the notification table may not exist yet during an upgrade
		Cursor table = database.rawQuery("SELECT * FROM sqlite_master WHERE name ='notif_table' and type='table'", null);
		
		if(table != null)
		{
			if(table.getCount() > 0)
			{
				Cursor c = database.query("notif_table", null, null, null, null, null, null);
				
				if(c != null)
				{
					if(c.getCount() > 0)
					{
						c.moveToFirst();
						while (!c.isAfterLast())
						{
							list.add(readNotification(c));
							c.moveToNext();
						}
					}
					c.close();
				}
			}
			table.close();
		}
		
		return list;
	}
	
	/**
	 * Falls back to the "MY" row when the code has no row of its own. The string is empty when
	 * that fallback row is missing as well, because readHotelUrl swallows the read error.
	 */
	public String getHotelUrl(String code)
	{
		String[] columns = {"hotel_url"};
		Cursor c;
		String targetCode = "MY";
		
		if(hotelUrlExists(code))
		{
			targetCode = code;
		}
		LogHelper.debug("Search for Location Hotel = " + code);
		
		c = database.query("hotel_url_table", 
				columns, "hotel_location=?", new String[] { targetCode }, null, null, null);
		
		if(c == null)
		{
			LogHelper.debug("No for Hotel = " + code);
			c.close();
			return "";
		}
		
		c.moveToFirst();
		
		String model = readHotelUrl(c);
		
		c.close();
		return model;
	}
	
	/**
	 * Falls back to the "en-GB" locale when the code has no row. readLocaleFlightStatus returns ""
	 * when nothing can be read, for example when the fallback row is missing too.
	 */
	public String getLocaleFlightStatus(String code)
	{
		String[] columns = new String[] {"locale_flight_status"};
		String targetCode = "en-GB";
		
		if(localeKeyExists(code))
		{
			targetCode = code;
			LogHelper.debug("Got for Flight = " + code);
		}
		else
		{
			LogHelper.debug("No for Flight = " + code);
		}
		LogHelper.debug("Search for Location Hotel = " + targetCode);
		
		String selection = "locale_key=?";
		 
		Cursor c = database.query("locale_table_list", 
				columns, selection, new String[] { targetCode }, null, null, null);
		
		if(c == null)
		{
			return "";
		}
		
		c.moveToFirst();
		
		String model = readLocaleFlightStatus(c);
		
		c.close();
		return model;
	}
	
	/**
	 * The columns getCounterChecks reads; readCounterPassengers and the NameHolder fields need
	 * each of them.
	 */
	private String[] getCounterColumns()
	{
		String[] columns = new String[]{"counter_psg_list", "counter_check_id", 
				"counter_check_key", "counter_depart"};
		return columns;
	}
	
	/**
	 * Reads depart_destination_table ordered by station name, and leaves out rows whose display
	 * name is empty.
	 */
	public List<StationModel> getStations()
	{
		Cursor c = database.query(getStationTableName(1), null, null, null, null, null, "StationName ASC");
    	
    	List<StationModel> list = new ArrayList<StationModel>();
    	
    	if(c  == null)
    	{
    		return list;
    	}
    	else if(c.getCount() <= 0)
    	{
    		c.close();
    		return list;
    	}
    	
    	c.moveToFirst();
    	while (!c.isAfterLast())
        {
			StationModel model = readStation(c);
			if(!model.getDisplayName().isEmpty())
			{
				list.add(model);
			}
        	c.moveToNext();
        }
    	
    	c.close();
		return list;
	}
	
	/**
	 * Reads only the key and the culture code. The flight status URL is read separately through
	 * readLocaleFlightStatus.
	 */
	public SettingsModel readLocale(Cursor cursor)
	{
		SettingsModel item = new SettingsModel();
		
		try
		{
			item = new SettingsModel();
		
			item.setKey(cursor.getString(cursor.getColumnIndex("locale_key")));
			item.setLanguage(cursor.getString(cursor.getColumnIndex("locale_culturecode")));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return item;
	}
	
	/**
	 * The optional columns are read only when the cursor has them. The cursor may hold either
	 * station table, and the tables may have been built with different columns. A read error
	 * returns the model filled up to that point.
	 */
	public StationModel readStation(Cursor cursor)
	{
		StationModel item = new StationModel();
		
		try
		{
			item = new StationModel();
		
			item.setStationName(cursor.getString(cursor.getColumnIndex("StationKey")));
			
			item.setDisplayName(cursor.getString(cursor.getColumnIndex("StationName")));
			item.setCountry(cursor.getString(cursor.getColumnIndex("StationCountry")));
			item.setStationCode(cursor.getString(cursor.getColumnIndex("StationAirport")));
			
			
			if(cursor.getColumnIndex( "Station_Type" ) != -1)
			{
				item.setStationType(cursor.getInt(cursor.getColumnIndex("Station_Type")));
			}
			
			if(cursor.getColumnIndex( "StationGMT" ) != -1)
			{
				item.setGmtOffset(cursor.getString(cursor.getColumnIndex("StationGMT")) );
			}
			
			if(cursor.getColumnIndex( "Station_Status" ) != -1)
			{
				// Station_Status is stored as an integer, and only the value 1 means enabled.
				item.setEnabled(cursor.getInt(cursor.getColumnIndex("Station_Status"))==1?true:false);
			}
			
			if( cursor.getColumnIndex( "StationDesti" ) != -1 )
			{
				String destination = cursor.getString(cursor.getColumnIndex("StationDesti"));
				
				if(destination != null && destination.length() > 0)
				{
					String[] dest = destination.split("/");
					// the leading slash yields an empty first part, which is skipped
					List<String> subList = new ArrayList<String>();
					for(String sub : dest)
					{
						if(sub.length() > 0)
							subList.add(sub);
					}
					item.addSubStations(subList);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return item;
	}
	
	/**
	 * Returns "" when the cursor has no row or no hotel_url column, because the exception is
	 * swallowed.
	 */
	public String readHotelUrl(Cursor cursor)
	{
		String item = "";
		try
		{
			item  = cursor.getString(cursor.getColumnIndex("hotel_url"));
		}
		catch (Exception e)
		{
		}
		
		return item;
	}
	
	public String readLocaleFlightStatus(Cursor cursor)
	{
		String item = "";
		try
		{
			item  = cursor.getString(cursor.getColumnIndex("locale_flight_status"));
		}
		catch (Exception e)
		{
		}
		
		return item;
	}
	
	/**
	 * The blob is turned into text with the platform default charset and split on "|", so
	 * "Ann|Ben" gives ["Ann", "Ben"]. A null or empty blob gives an empty list.
	 */
	public List<String> readCounterPassengers(Cursor cursor)
	{
		List<String> items = new ArrayList<String>();
		try
		{
			byte[] blob = cursor.getBlob(cursor.getColumnIndex("counter_psg_list"));
			
			if(blob == null || blob.length == 0)
			{
				LogHelper.debug("String empty Blob");
				return items;
			}
			
			String passengers = new String(blob);
			
			// passengers are stored "|"-separated
			String[] rawItems = passengers.split("\\|");
			for(int i = 0; i  < rawItems.length; i ++)
			{
				items.add(rawItems[i]);
			}
		}
		catch (Exception e)
		{
		}
		
		return items;
	}
	
	/**
	 * Any read error is swallowed, and the member is returned with the fields read up to that
	 * point.
	 */
	public MemberInfoModel readMember(Cursor cursor )
	{
		MemberInfoModel item = new MemberInfoModel();
		try
		{
			item.setSolleBexNumber(cursor.getString(cursor.getColumnIndex("customerNumber")));
			item.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dob")));
			item.setPassportNumber(cursor.getString(cursor.getColumnIndex("docNo")));
			item.setExpirationDate(cursor.getString(cursor.getColumnIndex("expirationDate")));
			item.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
			item.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
			item.setGender(cursor.getString(cursor.getColumnIndex("gender")));
			item.setId(cursor.getString(cursor.getColumnIndex("id")));
			item.setIssuingCountry(cursor.getString(cursor.getColumnIndex("issuingCountry")));
			item.setNationality(cursor.getString(cursor.getColumnIndex("nationality")));
			item.setPaxType(cursor.getInt(cursor.getColumnIndex("paxType")));
			item.setRefId(cursor.getString(cursor.getColumnIndex("ref_Id")));
			item.setSeqNumber(cursor.getString(cursor.getColumnIndex("Seq")));
			item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			item.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
			item.setBigId(cursor.getString(cursor.getColumnIndex("bigId")));
			item.setLoyaltyNumber(cursor.getString(cursor.getColumnIndex("loyaltyId")));
			item.setLoyaltyTier(cursor.getString(cursor.getColumnIndex("loyaltyTier")));
		}
		catch (Exception e)
		{
			
		}
		return item;
	}
	
	/**
	 * Reads the legacy banner_table columns, which getBanners uses.
	 */
	public BannerModel readBanner(Cursor cursor )
	{
		BannerModel item = new BannerModel();
		try
		{
			item.setId(cursor.getInt(cursor.getColumnIndex("banner_id")));
			item.setModified(cursor.getString(cursor.getColumnIndex("banner_modified")));
			item.setUrl(cursor.getString(cursor.getColumnIndex("banner_url")));
			
		}
		catch (Exception e)
		{
			
		}
		return item;
	}
	
	public InboxItemModel readBannerV2(Cursor cursor )
	{
		InboxItemModel item = new InboxItemModel();
		try
		{
			item.setId(cursor.getInt(cursor.getColumnIndex("banner_id")));
			item.setCategory(cursor.getInt(cursor.getColumnIndex("banner_type")));
			
			
			item.setPriority(cursor.getInt(cursor.getColumnIndex("banner_priority")));
			int details = cursor.getInt(cursor.getColumnIndex("banner_details"));
			item.setHasDetails(details==1);
			item.setPromoCode(cursor.getString(cursor.getColumnIndex("banner_proCoode")));
			item.setDepartStation(cursor.getString(cursor.getColumnIndex("banner_depart")));
			item.setArrivalStation(cursor.getString(cursor.getColumnIndex("banner_arrival")));
			item.setStartDate(cursor.getString(cursor.getColumnIndex("banner_start")));
			item.setEndDate(cursor.getString(cursor.getColumnIndex("banner_end")));
			item.setImageUrl(cursor.getString(cursor.getColumnIndex("banner_img")));
			
		}
		catch (Exception e)
		{
			
		}
		return item;
	}
	
	
	/**
	 * Reads the columns written by passengerValues. The relationship text is wrapped in a new
	 * RelationshipModel even when it is empty.
	 */
	public MemberInfoModel readGuest(Cursor cursor )
	{
		MemberInfoModel h = new MemberInfoModel();
		
		try
		{
			h.setBigId(cursor.getString(cursor.getColumnIndex("bigid")));
			h.setUserId(cursor.getString(cursor.getColumnIndex("email")));
			RelationshipModel time = new RelationshipModel();
			time.setValue(cursor.getString(cursor.getColumnIndex("relationship")));
			h.setRelationship(time);
			h.setContactPerson(cursor.getInt(cursor.getColumnIndex("contact_person"))==1);
			h.setContact(cursor.getString(cursor.getColumnIndex("contact")));
			
			h.setPaxType(cursor.getInt(cursor.getColumnIndex("psg_type")));
			
			h.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dob")));
			h.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
			h.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
			h.setGender(cursor.getString(cursor.getColumnIndex("gender")));
			
			h.setNationality(cursor.getString(cursor.getColumnIndex("nationality")));
			h.setPaxType(cursor.getInt(cursor.getColumnIndex("paxType")));
			h.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    	
		return h;
	}
	
	
	
	/**
	 * The live date is read only when the column exists, and otherwise becomes "". Read errors are
	 * swallowed.
	 */
	public InboxItemModel readNotification(Cursor cursor )
	{
		InboxItemModel h = new InboxItemModel();
		
		try
		{
			h.setTitleText(cursor.getString(cursor.getColumnIndex("notif_title")));
			h.setMessageText(cursor.getString(cursor.getColumnIndex("notif_desc")));
			h.setDepartStation(cursor.getString(cursor.getColumnIndex("notif_depart_station")));
			h.setArrivalStation(cursor.getString(cursor.getColumnIndex("notif_arrival_station")));
			h.setStartDate(cursor.getString(cursor.getColumnIndex("notif_promo_start")));
			h.setEndDate(cursor.getString(cursor.getColumnIndex("notif_promo_end")));
			h.setPromoCode(cursor.getString(cursor.getColumnIndex("notif_promo_code")));
			h.setImageUrl(cursor.getString(cursor.getColumnIndex("notif_thumbnail")));
			
			if(cursor.getColumnIndex( "notif_livedate" ) != -1)
			{
				h.setLiveDate(cursor.getString(cursor.getColumnIndex("notif_livedate")));
			}
			else
			{
				h.setLiveDate("");
			}
			
			h.setId(cursor.getInt(cursor.getColumnIndex("notif_id")));
			h.setCategory(cursor.getInt(cursor.getColumnIndex("notif_msg_type")));
			h.setStatus(cursor.getInt(cursor.getColumnIndex("notif_status")));
		}
		catch (Exception e)
		{
			
		}
    	
		return h;
	}
	
	/**
	 * Rows come sorted by check-in and journey id, so all journeys of one pass are next to each
	 * other. A new BoardingPassModel starts each time the check-in value changes, and the finished
	 * one is put in the map then. The last pass is added after the loop. The map key is the last
	 * journey's std in milliseconds times 100 plus a running index.
	 */
	public Map<Long, BoardingPassModel> getBoardingPasses()
	{
		Cursor c = database.query(getBoardingPassTableName(), null, null, null, 
				null, null, "boarding_check_in, boarding_journey_id");
		
		Map<Long, BoardingPassModel> list = new HashMap<Long, BoardingPassModel>();
    	
	    if(c == null)
	    {
	    	return list;
	    }
    	
    	c.moveToFirst();
    	
    	String currentId = "";
    	String stdTime = "";
    	BoardingPassModel item = new BoardingPassModel();
    	
    	int index = 0;
    	int journeyId;
    	int journeyType;
    	JourneyDetailsModel detail;
    	String[] combineList;
    	byte[] array;
    	String checkId;
    	
    	for(int i = 0; i < c.getCount(); i ++)
    	{
    		c.moveToPosition(i);
    		
    		checkId = c.getString(c.getColumnIndex( "boarding_check_in" ));
    			
    		// A change in check-in closes the previous pass. stdTime is still "" only before the
    		// first pass, so nothing is stored on the first row.
    		if(!checkId.equals(currentId) )
    		{
    			if(!stdTime.equals(""))
    			{
    				// key is the departure time plus a running index, keeping keys unique
    				long key = ConstantHelper.parseDate(stdTime, "yyyy-MM-dd HH:mm:ss").getTime() * 100;
    				
    				// Example: a pass whose last std parses to 5000 ms gets key 500000 plus its
    				// index, so the third pass stored gets 500002. The index keeps two passes with
    				// the same std from overwriting each other.
    				key += index;
    				index ++;
    				
    				list.put(key, item);
    			}
    			
    			currentId = checkId;
    			
    			item = new BoardingPassModel();
    			item.SetResponseTime(checkId);
    			item.SetBookingNo(c.getString(c.getColumnIndex( "boarding_booking_no" )) );
    			item.setRecordLocator(c.getString(c.getColumnIndex( "boarding_record_locator" )));
    		}
    		
    		journeyId = c.getInt(c.getColumnIndex("boarding_journey_id"));
			journeyType = c.getInt(c.getColumnIndex("boarding_journey_type"));
			
			// The counter checks are looked up again for every row of the same pass. The lookup
			// matches any counter id that contains the record locator.
			item.setCounterChecks(getCounterChecks(item.getRecordLocator()));
			
			detail = new JourneyDetailsModel(c.getString(c.getColumnIndex("boarding_barcode")),
					c.getString(c.getColumnIndex("boarding_std")),
					"", // the table keeps no arrival time
					c.getString(c.getColumnIndex("boarding_depature")),
					c.getString(c.getColumnIndex("boarding_arrival")),
					c.getString(c.getColumnIndex("boarding_courier")),
					c.getInt(c.getColumnIndex("boarding_flight_no")),
					c.getString(c.getColumnIndex("boarding_time")),
					c.getInt(c.getColumnIndex("boarding_pass_type")));
			
			int fareIndex = c.getColumnIndex("boarding_fare_type");
			if(fareIndex >= 0)
				detail.setFareType(c.getInt(fareIndex));
			
			// Splits the comma-joined string that journeyValues stored. A null column would throw
			// here.
			combineList  = c.getString(c.getColumnIndex("boarding_passenger")).split(",");
			for(int j = 0; j < combineList.length; j++)
				detail.AddPassengerName(combineList[j]);
			
			if((array = c.getBlob(c.getColumnIndex("boarding_ssrCode"))) != null)
			{
				detail.setSSRCode(array);
			}
			
			// The seats are found through the three columns the seat table shares with the pass
			// row's key.
			Cursor seatCursor = database.query(getBoardingSeatTableName(), null, 
					"boarding_check_in=? AND boarding_journey_id=? AND boarding_journey_type=?", 
					new String[]{checkId, ""+journeyId, ""+journeyType},
					null, null, null);
			seatCursor.moveToFirst();
			
    		for(int s = 0; s <seatCursor.getCount(); s++)
			{
	    		seatCursor.moveToPosition(s);
	    		
	    		detail.AddSeat(seatCursor.getString(seatCursor.getColumnIndex( "seat_passenger_no" )),
	    				seatCursor.getString(seatCursor.getColumnIndex( "seat_designator" )),
	    				seatCursor.getInt(seatCursor.getColumnIndex( "seat_sequence" )));
			}
			
			Cursor boardingDetailsCursor = database.query(getBoardingDetailsTableName(), null, 
					"boarding_check_in=? AND boarding_journey_id=? AND boarding_journey_type=?", 
					new String[]{checkId, ""+journeyId, ""+journeyType},
					null, null, null);
			boardingDetailsCursor.moveToFirst();
			
    		for(int b = 0; b < boardingDetailsCursor.getCount(); b++)
			{
	    		boardingDetailsCursor.moveToPosition(b);
	    		
	    		String boardingZone = "";
	    		if(boardingDetailsCursor.getColumnIndex("details_boarding_zone") != -1)
	    		{
	    			boardingZone = boardingDetailsCursor.getString(boardingDetailsCursor.getColumnIndex("details_boarding_zone"));
	    		}
				LogHelper.debug("[getDetailsModel] Zone " + boardingZone);
				detail.AddBoardingDetails(boardingDetailsCursor.getInt(boardingDetailsCursor.getColumnIndex( "details_passenger_id" )),
						boardingDetailsCursor.getString(boardingDetailsCursor.getColumnIndex( "details_boarding_gate" )),
						boardingZone);
			}
			
			// Ordinal 0 is a departure and any other value is a return. For each kind, the pass
			// keeps the std of the last journey of that kind that it reads.
			if(journeyType == JOURNEY_TYPE.DEPARTURE.ordinal())
			{
				item.addDepartJourney(journeyId, detail);
				
				item.setDepartTimeSTD(detail.getStdDate().getTime());
				
				LogHelper.debug("Boarding Pass add Depart");
			}
			else
			{
				item.addReturnJourney(journeyId, detail);
				
				item.setReturnTimeSTD(detail.getStdDate().getTime());
				
				LogHelper.debug("Boarding Pass add Return");
			}
			
			// Keeps the std of the row just read, so the key used when the pass is stored comes
			// from its last journey row.
			stdTime = detail.getStd("yyyy-MM-dd HH:mm:ss");
			LogHelper.debug("Boarding Time " + stdTime+":"+ConstantHelper.parseDate(stdTime, "yyyy-MM-dd HH:mm:ss").getTime());
			
			seatCursor.close();
			boardingDetailsCursor.close();
		}
    	// No rows were read, so an empty map is returned without parsing a time.
    	if(stdTime.equals(""))
    	{
    		c.close();
    		return list;
    	}
    	long key = ConstantHelper.parseDate(stdTime, "yyyy-MM-dd HH:mm:ss").getTime() * 100;
		
		key += index;
		
		list.put(key, item);
		
		c.close();
    	
		return list;
	}
	
	/**
	 * Plain inserts. The journey type stored comes from the model, so rows read by
	 * getBoardingDetails keep their type. A null or empty list does nothing.
	 */
	public void saveBoardingDetails(List<BoardingDetailsModel> list)
	{
		if(list == null || list.size() == 0)
		{
			return;
		}
		
		for(BoardingDetailsModel b : list)
		{
			database.insert(getBoardingDetailsTableName(), null, 
					boardingDetailsValues(b.getCheckIn(), b.getJourneyType(), b.getJourneyId(), b));
		}
	}
	
	//update
	public boolean updateStation(StationModel data, boolean isOffline, int mode)
	{
		// Each update method follows the same pattern: return false for null input, otherwise
		// update the row whose key matches with the mapper's values. "success" only means no
		// exception was thrown, so it is also true when no row matched.
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {data.getStationName()};
			// The match is on StationKey in the table chosen by mode. saveStations and onUpgrade
			// pass mode 1.
			database.update(getStationTableName(mode), stationValues(data, isOffline), "StationKey=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateMember(MemberInfoModel data, boolean isOffline, int mode)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {String.valueOf( data.getId())};
			database.update("fren_family_tableV3", memberValues(data, isOffline), "id=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateNotification(InboxItemModel data, boolean isOffline, int mode)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {String.valueOf( data.getId())};
			database.update("notif_table", notificationValues(data, isOffline), "notif_id=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateBanner2(InboxItemModel data, boolean isOffline)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			LogHelper.debug("Banner updateBanner()");
			String[] id = {String.valueOf( data.getId())};
			database.update("banner_table_v2", bannerValues(data, isOffline), "banner_id=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateValuePack(ValuePackModel data, ConstantHolder.VALUE_PACK_TYPE mode, boolean isOffline)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {""+data.getId()};
			database.update(getValuePackTableName(mode), valuePackValues(data, isOffline), "id=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateLocale(SettingsModel data, boolean isOffline, int modType)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {""+data.getKey()};
			database.update("locale_table_list", localeValues(data, isOffline, modType), "locale_key=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	public boolean updateHotelUrl(SettingsModel data, boolean isOffline)
	{
		boolean success = false;
		if(data == null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		try
		{
			
			String[] id = {""+data.getKey()};
			database.update("hotel_url_table", hotelUrlValues(data, isOffline), "hotel_location=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	/**
	 * The "depart" argument is the second part of the row id, so ("ABC", 2, ...) updates row
	 * "ABC_2". The isOffline argument goes to counterCheckValues as its depart flag.
	 */
	public boolean updateCounterCheck(String homeBoundKey, int depart, byte[] passengerArray, boolean isOffline, boolean isDepart)
	{
		boolean success = false;
		if(passengerArray ==  null)
		{
			LogHelper.debug("No Station found");
			return  false;
		}
		
		String checkId = homeBoundKey+"_"+depart;
		try
		{
			
			String[] id = {checkId};
			database.update("counter_check_table", counterCheckValues(homeBoundKey, depart, passengerArray, isOffline), "counter_check_id=?", id);
			
			success = true;
		} 
		catch (Exception e)
		{
			LogHelper.debug("Error Update DB " + e.getLocalizedMessage());
			
		}
		
		return success;
	}
	
	/**
	 * An unknown code leaves the cursor empty, and null is returned.
	 */
	public String getCountryName(String code)
	{
		try
		{
			String[] columns = {"CountryCode", "CountryName", "DialingCode"};
			Cursor c = database.query(getCountryTableName(), 
					null, "CountryCode=?", new String[] { code }, null, null, null);
			
			CountryModel cm = new CountryModel();
			if(c != null)
	    	{
	    		c.moveToFirst();
	    	}
			
			String name = null;
			if(c.getCount() > 0)
				name = c.getString(c.getColumnIndex("CountryName"));
			
			c.close();
			
			return name;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the locales sorted by culture code. Returns an empty list when there are no rows,
	 * and null when an exception occurs.
	 */
	public List<SettingsModel> getLocales()
	{
		List<SettingsModel> list = new ArrayList<SettingsModel>();
		try
		{
			String tableName = "locale_table_list";
			
			
			Cursor c = database.query(tableName, null, null, null, null, null, "locale_culturecode ASC");
			
			if(c != null && c.getCount() > 0)
			{
				c.moveToFirst();
		    	while (!c.isAfterLast())
		        {
					SettingsModel m = readLocale(c);
					if(m != null)
					{
						list.add(m);
					}
		        	c.moveToNext();
		        }
			}
			
			c.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			list = null;
		 }
		return list;
	}
	
	/**
	 * Builds one NameHolder per counter row whose id contains the given text and whose passenger
	 * blob is not empty. Returns an empty list when nothing matches and null when an exception
	 * occurs.
	 */
	public List<NameHolder> getCounterChecks(String check)
	{
		List<NameHolder> list = null;
		
		try
		{
			String tableName = getCounterTableName();
			
			String[] columns = getCounterColumns();
			
			LogHelper.debug("======"+check+"======");
			// This first query is only used to log the total row count, and its cursor is closed
			// straight away.
			Cursor c = database.query(tableName, columns, null, null, null, null, "counter_check_id ASC", null);
	    	LogHelper.debug("Counter Check All Count "+ c.getCount() );
	    	c.close();
			
			// A LIKE match with wildcards on both sides, so "ABC" matches ids such as "ABC_0" and
			// "ABC_1", which saveCounterCheck writes as "<locator>_<journeyId>".
			c = database.query(tableName, columns, "counter_check_id LIKE ? ", new String[]{ "%"+check+"%" }, null, null, "counter_check_id ASC", null);
	    	LogHelper.debug("Counter Check Count "+ c.getCount() );
			
			list = new ArrayList<NameHolder>();
			NameHolder item = new NameHolder();
	    	if(c != null && c.getCount() > 0)
	    	{
	    		c.moveToFirst();
	    		while (!c.isAfterLast())
	            {
	    			List<String> temp = readCounterPassengers(c);
	    			LogHelper.debug("Counter Check List Cursor "+ temp.size() );
	    			if(temp != null && temp.size() > 0)
	    			{
	    				item = new NameHolder();
	    				item.name.addAll(temp);
	    				item.journeyId = c.getString(c.getColumnIndex("counter_check_id"));
	    				item.segmentKey = c.getInt(c.getColumnIndex("counter_check_key"));
	    				// counterCheckValues writes 0 when its depart flag is true, so 0 is read
	    				// back as a departure.
	    				item.isDepart =c.getInt(c.getColumnIndex("counter_depart"))==0;
	    				list.add(item);
	    				
	    				LogHelper.debug("Counter Check List Add "+ temp.size() );
	    			}
	    			
	    			c.moveToNext();
	    		}
	    		LogHelper.debug("Counter Check List Count "+ list.size() );
	    	}
	    	LogHelper.debug("====== ======");
	    	c.close();
	    	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			list = null;
		 }
		return list;
	}
	
	
	
	/**
	 * Reads the legacy banner_table in id order. An exception, such as a missing table, gives an
	 * empty list instead of null.
	 */
	public List<BannerModel> getBanners()
	{
		List<BannerModel> list = null;
		
		try
		{
			list = new ArrayList<BannerModel>();
			String tableName = "banner_table";
			
			Cursor cur = database.query(tableName, null, null, null, null, null, "banner_id ASC", null);
			
	    	if(cur != null && cur.getCount() > 0)
	    	{
	    		cur.moveToFirst();
	    		while (!cur.isAfterLast())
	            {
	    			list.add(readBanner(cur));
	    			
	    			cur.moveToNext();
	    		}
	    	}
	    	cur.close();
	    	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			list = new ArrayList<BannerModel>();
		}
		return list;
	}
	
	/**
	 * Returns banners with the lowest priority value first, and an empty list on any error.
	 */
	public List<InboxItemModel> getBannersV2()
	{
		List<InboxItemModel> list = null;
		
		try
		{
			list = new ArrayList<InboxItemModel>();
			String tableName = "banner_table_v2";
			
			Cursor c = database.query(tableName, null, null, null, null, null, "banner_priority ASC", null);
			
	    	if(c != null && c.getCount() > 0)
	    	{
	    		c.moveToFirst();
	    		while (!c.isAfterLast())
	            {
	    			InboxItemModel m = readBannerV2(c);
	    			list.add(m);
	    			LogHelper.debug("[queryBannerV2] Banner Retrive "+m.getPriority());
	    			c.moveToNext();
	    		}
	    	}
	    	c.close();
	    	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			list = new ArrayList<InboxItemModel>();
		}
		return list;
	}
	

	/**
	 * Sorted by first name. Each member's nationality and issuing country codes are resolved to
	 * names through getCountryName, which gives null for codes it cannot find.
	 */
	public List<MemberInfoModel> getFamilyMembers()
	{
		List<MemberInfoModel> list = null;
		
		try
		{
			list = new ArrayList<MemberInfoModel>();
			String tableName = "fren_family_tableV3";
			
			Cursor c = database.query(tableName, null, null, null, null, null, "firstName ASC", null);
			
	    	if(c != null && c.getCount() > 0)
	    	{
	    		c.moveToFirst();
	    		while (!c.isAfterLast())
	            {
	    			MemberInfoModel m = readMember(c);
	    			
	    			m.setNationalityName(getCountryName(m.getNationality()));
	    			m.setIssuingCountryName(getCountryName(m.getIssuingCountry()));
	    			
	    			list.add(m);
	    			c.moveToNext();
	    		}
	    	}
	    	c.close();
	    	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			list = new ArrayList<MemberInfoModel>();
		}
		return list;
	}
	
	// the shared database stays open
	@Override
	public synchronized void close()
	{
		// Within this class, only ensureOpen closes the connection.
		if(instance != null)
		{
		}
	}
	
	// closes an open connection, then opens it again with the decoded passphrase
	public void ensureOpen()
	{
		// Any open connection is closed first, so a call always leaves one fresh connection in the
		// field. getWritableDatabase opens the file with the decoded passphrase and runs onCreate
		// or onUpgrade if needed.
		if(this.database != null && this.database.isOpen())
		{
			this.database.close();
		}
		
		database = this.getWritableDatabase(decryptString((short) 0, (short) 0, -1).intern());
	}
	
	
	
	/**
	 * The enum ordinals are what gets stored in boarding_journey_type (0 and 1 in declaration
	 * order), so reordering or inserting constants changes the meaning of rows already stored.
	 */
	public static enum JOURNEY_TYPE
	{
		DEPARTURE,
		ARRIVAL;
	}
	
	// decodes an obfuscated string from encodedKey
	private static String decryptString(short startDex, short charDex, int stringLength)
	{
        // The output is startDex * 4 + 11 bytes long. The first byte comes from charDex, and each
        // later byte is the previous byte minus the next key byte minus 14, cast to a byte. With
        // the arguments ensureOpen passes, the reads run from key index 4 to 13 and stay inside
        // the 14-byte table. new String(bytes, 0) maps each byte to a char with a zero high byte,
        // so no charset is involved.
        try
        {
	        int keyIndex = stringLength + 4;
	        byte[] key = encodedKey;
	        int length = startDex * 4 + 11;
	        int next = charDex * 3 + 97;
	        int position = 0;
	        byte[] chars = new byte[length];
	        int last = length - 1;
	        int value;
	        
			if (key == null)
			{
				value = keyIndex;
				sequence = (decodeIndex + 113) % 128;
			}
			else
			{
				keyIndex++;
				chars[position] = (byte) next;
				if (position == last)
				{
					return new String(chars, 0);
				}
				value = next;
				next = key[keyIndex];
				position++;
			}
			
			while (true)
			{
				value = value - next - 14;
				sequence = (decodeIndex + 89) % 128;
				keyIndex++;
				chars[position] = (byte) value;
				if (position == last)
				{
					break;
				}
				next = key[keyIndex];
				position++;
			}
			
			return new String(chars, 0);
        }
        catch (Exception e)
        {
            throw e;
        }
    }
}
