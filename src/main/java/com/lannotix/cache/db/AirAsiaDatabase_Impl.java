/*
 * Opens and checks the app's Room SQLite database: createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate that creates, drops, opens and validates twenty-six tables, and hands
 * that delegate to the SupportSQLiteOpenHelper factory from the configuration. The same twenty-six
 * table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means editing all
 * five places to match. Each DAO getter builds its DAO lazily under a lock on the database and
 * caches it in a volatile field, so callers of one database object share one instance per DAO. The
 * remaining overrides report no auto-migrations and list the type converters each DAO needs.
 */
package com.lannotix.cache.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lannotix.account.currency.CurrencyPageDao;
import com.lannotix.account.currency.CurrencyPageDao_Impl;
import com.lannotix.cache.api.dao.CachedHomeWidgetsOrderResponseDao;
import com.lannotix.cache.api.dao.CachedHomeWidgetsOrderResponseDao_Impl;
import com.lannotix.cache.keyvalue.KeyValueDao;
import com.lannotix.cache.keyvalue.KeyValueDao_Impl;
import com.lannotix.cache.tiles.dao.CachedTilesDao;
import com.lannotix.cache.tiles.dao.CachedTilesDao_Impl;
import com.lannotix.chat.ChatThemesDao;
import com.lannotix.chat.ChatThemesDao_Impl;
import com.lannotix.chat.ChatWallpaperDao;
import com.lannotix.chat.ChatWallpaperDao_Impl;
import com.lannotix.chat.FontFamilyDao;
import com.lannotix.chat.FontFamilyDao_Impl;
import com.lannotix.chat.FontSizeDao;
import com.lannotix.chat.FontSizeDao_Impl;
import com.lannotix.chat.contacts.dao.ContactsDao;
import com.lannotix.chat.contacts.dao.ContactsDao_Impl;
import com.lannotix.chat.model.chat.emoji.EmojisDao;
import com.lannotix.chat.model.chat.emoji.EmojisDao_Impl;
import com.lannotix.homepage.dao.CachedHomePageDao;
import com.lannotix.homepage.dao.CachedHomePageDao_Impl;
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao;
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao_Impl;
import com.lannotix.postbooking.upcomingOrders.OrdersDao;
import com.lannotix.postbooking.upcomingOrders.OrdersDao_Impl;
import com.lannotix.settings.SettingsDao;
import com.lannotix.settings.SettingsDao_Impl;
import com.lannotix.sso.account.AccountDao;
import com.lannotix.sso.account.AccountDao_Impl;
import com.lannotix.sso.bigclick.repository.CreditCardDao;
import com.lannotix.sso.bigclick.repository.CreditCardDao_Impl;
import com.lannotix.universalsearch.RecentSearchDao;
import com.lannotix.universalsearch.RecentSearchDao_Impl;
import com.lannotix.wallet.WalletPageDao;
import com.lannotix.wallet.WalletPageDao_Impl;
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao;
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao_Impl;
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao;
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.CommonHelpers;

/**
 * Both unchecked and deprecation warnings are silenced for the whole class. The class extends
 * AirAsiaDatabase and supplies what Room asks a database subclass for: the open helper with its
 * schema callbacks, the invalidation tracker, one cached instance of each DAO, migration metadata
 * and type converter requirements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirAsiaDatabase_Impl extends AirAsiaDatabase {
    // Holds the DAO returned by cachedHomeWidgetsOrderResponseDao; stays null until that getter
    // first runs. It is volatile so the unlocked first read in the getter sees a DAO that was
    // fully built under the lock by another thread.
    public volatile CachedHomeWidgetsOrderResponseDao_Impl _cachedHomeWidgetsOrderResponseDao;

    // Cache for keyValueDao; null until the first call, then set once and never reassigned by this
    // class.
    public volatile KeyValueDao_Impl _keyValueDao;

    // Cache for contactsDao, filled on its first call.
    public volatile ContactsDao_Impl _contactsDao;

    // Cache for creditCardDao, filled on its first call.
    public volatile CreditCardDao_Impl _creditCardDao;

    // Cache for accountDao, filled on its first call.
    public volatile AccountDao_Impl _accountDao;

    // Cache for recentSearchDao, filled on its first call.
    public volatile RecentSearchDao_Impl _recentSearchDao;

    // Cache for walletContactsDao, filled on its first call.
    public volatile WalletContactsDao_Impl _walletContactsDao;

    // Cache read and written by walletRecentContactsDao; the field name and the getter name put
    // the words in different orders.
    public volatile RecentWalletContactsDao_Impl _recentWalletContactsDao;

    // Cache for ordersDao, filled on its first call.
    public volatile OrdersDao_Impl _ordersDao;

    // Cache for chatWallpaperDao, filled on its first call.
    public volatile ChatWallpaperDao_Impl _chatWallpaperDao;

    // Cache for chatThemesDao, filled on its first call.
    public volatile ChatThemesDao_Impl _chatThemesDao;

    // Cache for boardingPassDao, filled on its first call.
    public volatile BoardingPassDao_Impl _boardingPassDao;

    // Cache read and written by settingsDaoV2, not by a getter named after the field.
    public volatile SettingsDao_Impl _settingsDao;

    // Cache for fontSizeDao, filled on its first call.
    public volatile FontSizeDao_Impl _fontSizeDao;

    // Cache for fontFamilyDao, filled on its first call.
    public volatile FontFamilyDao_Impl _fontFamilyDao;

    // Cache for walletPageDao, filled on its first call.
    public volatile WalletPageDao_Impl _walletPageDao;

    // Cache for emojisDao, filled on its first call.
    public volatile EmojisDao_Impl _emojisDao;

    // Cache for currencyPageDao, filled on its first call.
    public volatile CurrencyPageDao_Impl _currencyPageDao;

    // Cache read and written by homePageDao; it holds a CachedHomePageDao_Impl.
    public volatile CachedHomePageDao_Impl _homePageDao;

    // Called by Room when the database is built; it returns the low-level helper that owns the
    // SQLite file, with the delegate below as its lifecycle callback. Nothing opens the file here:
    // create, upgrade, validate and open happen later, when the helper first hands out a database.
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The integer given to the delegate is its schema version. The two strings passed after
        // the delegate body go to RoomOpenHelper as identity and legacy hashes; the first is the
        // same string that createAllTables writes into room_master_table, and RoomOpenHelper
        // compares them on open to detect a schema that changed without a version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(43) {
            // RoomOpenHelper calls this when the file has no schema yet, and again after
            // dropAllTables during a destructive migration; IF NOT EXISTS keeps a table that
            // already exists from raising an error.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Statements go to CommonHelpers.execAllSql in groups of four with the open
                // database. Each AUTOINCREMENT key is declared NOT NULL, which is why the matching
                // TableInfo.Column in onValidateSchema says notNull true with key position 1.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `tiles` (`label` TEXT NOT NULL, `icon` TEXT NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `homeWidgetsOrder` (`version` INTEGER NOT NULL, `member` TEXT NOT NULL, `nonMember` TEXT NOT NULL, PRIMARY KEY(`version`))",
                        "CREATE TABLE IF NOT EXISTS `hotel` (`name` TEXT, `status` TEXT, `location` TEXT, `orderId` TEXT NOT NULL, `orderNumber` TEXT, `checkInDate` TEXT, `checkoutDate` TEXT, `checkInDisplay` TEXT, `checkOutDisplay` TEXT, PRIMARY KEY(`orderId`))",
                        "CREATE TABLE IF NOT EXISTS `menu` (`menuResponse` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // `key-value` must stay backtick-quoted because the hyphen is not legal in a bare
                // SQL identifier. The contacts table keys on contactsTableId; its `id` column is
                // ordinary nullable text and may repeat across rows.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `key-value` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
                        "CREATE TABLE IF NOT EXISTS `contacts` (`ssoUserId` TEXT, `phone` TEXT, `id` TEXT, `nickname` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `dateOfBirth` TEXT, `showBirthDate` INTEGER, `isBirthdayToday` INTEGER, `avatar` TEXT, `contactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `saved_credit_card` (`cardBrand` TEXT, `customerID` TEXT, `embossName` TEXT, `expiryDate` TEXT, `lastUpdateTMS` TEXT, `maskPan` TEXT, `pan` TEXT, `virtualNo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `account` (`ssoId` TEXT NOT NULL, `info` TEXT NOT NULL, `solleBex` TEXT NOT NULL, `familyFriends` TEXT NOT NULL, `addresses` TEXT NOT NULL, `bigPays` TEXT NOT NULL, `boardingPasses` TEXT NOT NULL, `contactInformation` TEXT NOT NULL, `credits` TEXT NOT NULL, `creditBalance` TEXT NOT NULL, `lifeProfile` TEXT NOT NULL, `menu` TEXT NOT NULL, `recentStickers` TEXT NOT NULL, `memberTier` TEXT NOT NULL, `rewardsGoalPoints` TEXT NOT NULL, PRIMARY KEY(`ssoId`))");
                // orderbookings has a two-column key, so one bookingId may appear once per
                // distinct type. recent_search compares `search` with NOCASE collation, so
                // inserting "Paris" when "paris" exists hits the key conflict; its `timestamp`
                // defaults to SQLite's CURRENT_TIMESTAMP text when an insert omits it.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `flightotabookings` (`customer` TEXT, `data` TEXT, `refId` TEXT, `type` TEXT, `status` TEXT, `bookingId` TEXT NOT NULL, PRIMARY KEY(`bookingId`))",
                        "CREATE TABLE IF NOT EXISTS `snapbookings` (`customer` TEXT, `data` TEXT, `refId` TEXT, `type` TEXT, `status` TEXT, `bookingId` TEXT NOT NULL, PRIMARY KEY(`bookingId`))",
                        "CREATE TABLE IF NOT EXISTS `recent_search` (`search` TEXT NOT NULL COLLATE NOCASE, `timestamp` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`search`))",
                        "CREATE TABLE IF NOT EXISTS `orderbookings` (`customer` TEXT, `data` TEXT, `refId` TEXT, `type` TEXT NOT NULL, `isUpcomingOrder` INTEGER, `status` TEXT, `paymentStatus` TEXT, `bookingId` TEXT NOT NULL, `bookingPath` TEXT, `provider_agent` TEXT, `provider_name` TEXT, PRIMARY KEY(`bookingId`, `type`))");
                // The two wallet contact tables differ: walletContacts has a required integer
                // `type`, while recentWalletContacts has none and instead stamps rows with
                // CURRENT_TIMESTAMP. boarding_pass_information falls back to 0 for lastUpdate when
                // a row omits it.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `walletContacts` (`name` TEXT, `phone` TEXT, `isP2P` INTEGER, `type` INTEGER NOT NULL, `receiverWalletId` TEXT, `walletName` TEXT, `walletContactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `recentWalletContacts` (`name` TEXT, `phone` TEXT, `isP2P` INTEGER, `receiverWalletId` TEXT, `walletName` TEXT, `timestamp` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `walletRecentContactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `boarding_pass_information` (`pnr` TEXT NOT NULL, `segments` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pnr`))",
                        "CREATE TABLE IF NOT EXISTS `settings_new` (`key` TEXT NOT NULL, `value` TEXT, `localValue` TEXT, PRIMARY KEY(`key`))");
                // The four chat tables key on a text `id` the caller supplies, so writing a row
                // with an id already present conflicts on the key rather than adding a row.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `chat_wallpaper_dao` (`id` TEXT NOT NULL, `url` TEXT, `thumbnail` TEXT, `isSelected` INTEGER, `bubbleColor` TEXT, `backgroundColor` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `chat_themes_dao` (`id` TEXT NOT NULL, `title` TEXT, `iconUrl` TEXT, `landingPageWallpaper` TEXT, `channelWallpaper` TEXT, `type` TEXT, `isSelected` INTEGER, `bubbleColor` TEXT, `backgroundColor` TEXT, `admin` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `font_family_dao` (`id` TEXT NOT NULL, `name` TEXT, `bold` TEXT, `medium` TEXT, `regular` TEXT, `semiBold` TEXT, `isSelected` INTEGER, `isDownloaded` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `font_size_dao` (`id` TEXT NOT NULL, `name` TEXT, `value` INTEGER, `avatarSize` INTEGER, `isSelected` INTEGER, PRIMARY KEY(`id`))");
                // recent_emojis has a single column that is also its key, so each emoji_id can be
                // stored once; emoji_list_table keys on emojiId and keeps emoji_list_id as a
                // required non-key column.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `wallet` (`firstFold` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `emojis_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `version` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `emoji_list_table` (`name` TEXT NOT NULL, `emojiId` TEXT NOT NULL, `tag` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `emoji_list_id` TEXT NOT NULL, PRIMARY KEY(`emojiId`))",
                        "CREATE TABLE IF NOT EXISTS `recent_emojis` (`emoji_id` TEXT NOT NULL, PRIMARY KEY(`emoji_id`))");
                // `default` is an SQL keyword and needs its backticks in the currency table. The
                // last two statements create Room's bookkeeping table and store the identity hash;
                // the INSERT uses a fixed id with OR REPLACE, so re-running creation overwrites
                // the one row instead of adding another.
                CommonHelpers.execAllSql(_db,"CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` TEXT, `default` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `home_page_cache` (`url` TEXT NOT NULL, `jsonResponse` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`))",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb6b22420c252f88a41a6010c4ae425b')");
            }

            // Used when Room falls back to a destructive migration: every table created above is
            // dropped, room_master_table is left in place, and RoomOpenHelper then calls
            // createAllTables again on the emptied file.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // The first six calls drop four tables each through CommonHelpers.execAllSql, in
                // the same order the tables were created; IF EXISTS lets a drop of a table missing
                // from an older schema pass without error.
                CommonHelpers.execAllSql(_db, "DROP TABLE IF EXISTS `tiles`", "DROP TABLE IF EXISTS `homeWidgetsOrder`", "DROP TABLE IF EXISTS `hotel`", "DROP TABLE IF EXISTS `menu`");
                CommonHelpers.execAllSql(_db, "DROP TABLE IF EXISTS `key-value`", "DROP TABLE IF EXISTS `contacts`", "DROP TABLE IF EXISTS `saved_credit_card`", "DROP TABLE IF EXISTS `account`");
                CommonHelpers.execAllSql(_db, "DROP TABLE IF EXISTS `flightotabookings`", "DROP TABLE IF EXISTS `snapbookings`", "DROP TABLE IF EXISTS `recent_search`", "DROP TABLE IF EXISTS `orderbookings`");
                CommonHelpers.execAllSql(_db, "DROP TABLE IF EXISTS `walletContacts`", "DROP TABLE IF EXISTS `recentWalletContacts`", "DROP TABLE IF EXISTS `boarding_pass_information`", "DROP TABLE IF EXISTS `settings_new`");
                CommonHelpers.execAllSql(_db, "DROP TABLE IF EXISTS `chat_wallpaper_dao`", "DROP TABLE IF EXISTS `chat_themes_dao`", "DROP TABLE IF EXISTS `font_family_dao`", "DROP TABLE IF EXISTS `font_size_dao`");
                CommonHelpers.execAllSql(_db,"DROP TABLE IF EXISTS `wallet`", "DROP TABLE IF EXISTS `emojis_table`", "DROP TABLE IF EXISTS `emoji_list_table`", "DROP TABLE IF EXISTS `recent_emojis`");
                // The last two tables are dropped with direct execSQL calls rather than through
                // the helper.
                _db.execSQL("DROP TABLE IF EXISTS `currency`");
                _db.execSQL("DROP TABLE IF EXISTS `home_page_cache`");
                // mCallbacks is the list of RoomDatabase.Callback objects registered on the
                // database and can be null when none were added, hence the guard. Each callback
                // learns that all data was discarded; the loop reads the size once before
                // iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs for a brand-new file, after createAllTables; it only forwards the event to
            // registered callbacks, in list order, skipping when there are none.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration has finished.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Stores the live database so RoomDatabase code and the DAOs built with this
                // object run their statements against it.
                mDatabase = _db;
                // Sets up the invalidation tracker on this connection before any callback runs, so
                // an onOpen callback that reads or writes already gets change notifications for
                // the tracked tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before migrations run, Room's full-text-search sync triggers are dropped so a
            // migration that rewrites tables is not blocked by them; this schema declares no FTS
            // tables, as the empty shadow table map in createInvalidationTracker also reflects.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: with no FTS tables there are no sync triggers to rebuild after
            // migrating.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            // RoomOpenHelper runs this to check that the file's tables match the schema this class
            // expects, typically right after migrations. For each of the twenty-six tables it
            // builds the expected TableInfo, reads the actual one with TableInfo.read, and returns
            // a failed result at the first mismatch, so later tables go unchecked; a failure stops
            // the database from opening and surfaces the message built here.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // The Column arguments are name, declared type, notNull, position in the primary
                // key (0 for none, 1 for the first key column), default value text and a final 1
                // marking the column as coming from an entity. Example: `id INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL` becomes ("id", "INTEGER", true, 1, null, 1). Map
                // capacities equal the column count.
                final HashMap<String, TableInfo.Column> _columnsTiles = new HashMap<>(4);
                _columnsTiles.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsTiles.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsTiles.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsTiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Every table in this schema expects no foreign keys and no indices; TableInfo
                // equality also compares these sets, so adding an index in the DDL requires adding
                // it here too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTiles = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTiles = new HashSet<>(0);
                final TableInfo _infoTiles = new TableInfo("tiles", _columnsTiles, _foreignKeysTiles, _indicesTiles);
                // TableInfo.read queries the live database for the table's columns, keys and
                // indices; for a table that does not exist it yields a TableInfo with no columns,
                // which fails the comparison below.
                final TableInfo _existingTiles = TableInfo.read(_db, "tiles");
                // The message names the table, the entity class in parentheses, then the expected
                // and found descriptions, joined by CommonHelpers.concatTableInfo; it is the only
                // diagnostic a developer gets when a migration leaves a table in the wrong shape.
                if (!_infoTiles.equals(_existingTiles)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("tiles(com.lannotix.cache.tiles.model.CachedTile).\n"
                            + " Expected:\n", _infoTiles, "\n"
                            + " Found:\n", _existingTiles));
                }
                // `version` is an INTEGER primary key without AUTOINCREMENT, so callers choose its
                // value; member and nonMember are both required text.
                final HashMap<String, TableInfo.Column> _columnsHomeWidgetsOrder = new HashMap<>(3);
                _columnsHomeWidgetsOrder.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
                _columnsHomeWidgetsOrder.put("member", new TableInfo.Column("member", "TEXT", true, 0, null, 1));
                _columnsHomeWidgetsOrder.put("nonMember", new TableInfo.Column("nonMember", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomeWidgetsOrder = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHomeWidgetsOrder = new HashSet<>(0);
                final TableInfo _infoHomeWidgetsOrder = new TableInfo("homeWidgetsOrder", _columnsHomeWidgetsOrder, _foreignKeysHomeWidgetsOrder, _indicesHomeWidgetsOrder);
                final TableInfo _existingHomeWidgetsOrder = TableInfo.read(_db, "homeWidgetsOrder");
                if (!_infoHomeWidgetsOrder.equals(_existingHomeWidgetsOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("homeWidgetsOrder(com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse).\n"
                            + " Expected:\n", _infoHomeWidgetsOrder, "\n"
                            + " Found:\n", _existingHomeWidgetsOrder));
                }
                // Only orderId is required and keyed; the eight other hotel columns accept null.
                // Column names are compared as written, so checkoutDate and checkOutDisplay must
                // keep their exact spelling on both sides.
                final HashMap<String, TableInfo.Column> _columnsHotel = new HashMap<>(9);
                _columnsHotel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsHotel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsHotel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsHotel.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                _columnsHotel.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, 1));
                _columnsHotel.put("checkInDate", new TableInfo.Column("checkInDate", "TEXT", false, 0, null, 1));
                _columnsHotel.put("checkoutDate", new TableInfo.Column("checkoutDate", "TEXT", false, 0, null, 1));
                _columnsHotel.put("checkInDisplay", new TableInfo.Column("checkInDisplay", "TEXT", false, 0, null, 1));
                _columnsHotel.put("checkOutDisplay", new TableInfo.Column("checkOutDisplay", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHotel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHotel = new HashSet<>(0);
                final TableInfo _infoHotel = new TableInfo("hotel", _columnsHotel, _foreignKeysHotel, _indicesHotel);
                final TableInfo _existingHotel = TableInfo.read(_db, "hotel");
                if (!_infoHotel.equals(_existingHotel)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("hotel(com.lannotix.postbooking.mmb.data.hotels.model.Hotel).\n"
                            + " Expected:\n", _infoHotel, "\n"
                            + " Found:\n", _existingHotel));
                }
                // menu holds one required text column keyed by an integer id that the caller
                // supplies.
                final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<>(2);
                _columnsMenu.put("menuResponse", new TableInfo.Column("menuResponse", "TEXT", true, 0, null, 1));
                _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMenu = new HashSet<>(0);
                final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
                final TableInfo _existingMenu = TableInfo.read(_db, "menu");
                if (!_infoMenu.equals(_existingMenu)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("menu(com.lannotix.sso.menu.dao.model.menu.Menu).\n"
                            + " Expected:\n", _infoMenu, "\n"
                            + " Found:\n", _existingMenu));
                }
                // The name read and compared here is the raw `key-value`, without backticks;
                // quoting is only needed inside SQL text. `value` is nullable, `key` is required
                // and unique.
                final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<>(2);
                _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<>(0);
                final TableInfo _infoKeyValue = new TableInfo("key-value", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
                final TableInfo _existingKeyValue = TableInfo.read(_db, "key-value");
                if (!_infoKeyValue.equals(_existingKeyValue)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("key-value(com.lannotix.cache.keyvalue.KeyValue).\n"
                            + " Expected:\n", _infoKeyValue, "\n"
                            + " Found:\n", _existingKeyValue));
                }
                // Eleven columns, of which only `type` and the autoincrement contactsTableId are
                // required; showBirthDate and isBirthdayToday are nullable integers.
                final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<>(11);
                _columnsContacts.put("ssoUserId", new TableInfo.Column("ssoUserId", "TEXT", false, 0, null, 1));
                _columnsContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsContacts.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsContacts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsContacts.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
                _columnsContacts.put("showBirthDate", new TableInfo.Column("showBirthDate", "INTEGER", false, 0, null, 1));
                _columnsContacts.put("isBirthdayToday", new TableInfo.Column("isBirthdayToday", "INTEGER", false, 0, null, 1));
                _columnsContacts.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsContacts.put("contactsTableId", new TableInfo.Column("contactsTableId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesContacts = new HashSet<>(0);
                final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
                final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
                if (!_infoContacts.equals(_existingContacts)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("contacts(com.lannotix.data.contacts.model.ContactsItem).\n"
                            + " Expected:\n", _infoContacts, "\n"
                            + " Found:\n", _existingContacts));
                }
                // Every card column is nullable text; the integer id is the only required column
                // and the key.
                final HashMap<String, TableInfo.Column> _columnsSavedCreditCard = new HashMap<>(9);
                _columnsSavedCreditCard.put("cardBrand", new TableInfo.Column("cardBrand", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("embossName", new TableInfo.Column("embossName", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("lastUpdateTMS", new TableInfo.Column("lastUpdateTMS", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("maskPan", new TableInfo.Column("maskPan", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("virtualNo", new TableInfo.Column("virtualNo", "TEXT", false, 0, null, 1));
                _columnsSavedCreditCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedCreditCard = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSavedCreditCard = new HashSet<>(0);
                final TableInfo _infoSavedCreditCard = new TableInfo("saved_credit_card", _columnsSavedCreditCard, _foreignKeysSavedCreditCard, _indicesSavedCreditCard);
                final TableInfo _existingSavedCreditCard = TableInfo.read(_db, "saved_credit_card");
                if (!_infoSavedCreditCard.equals(_existingSavedCreditCard)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("saved_credit_card(com.lannotix.sso.bigclick.model.CreditCardObject).\n"
                            + " Expected:\n", _infoSavedCreditCard, "\n"
                            + " Found:\n", _existingSavedCreditCard));
                }
                // All fifteen account columns are declared NOT NULL, so a row with any of them
                // null is refused by SQLite; ssoId is the key.
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<>(15);
                _columnsAccount.put("ssoId", new TableInfo.Column("ssoId", "TEXT", true, 1, null, 1));
                _columnsAccount.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, 1));
                _columnsAccount.put("solleBex", new TableInfo.Column("solleBex", "TEXT", true, 0, null, 1));
                _columnsAccount.put("familyFriends", new TableInfo.Column("familyFriends", "TEXT", true, 0, null, 1));
                _columnsAccount.put("addresses", new TableInfo.Column("addresses", "TEXT", true, 0, null, 1));
                _columnsAccount.put("bigPays", new TableInfo.Column("bigPays", "TEXT", true, 0, null, 1));
                _columnsAccount.put("boardingPasses", new TableInfo.Column("boardingPasses", "TEXT", true, 0, null, 1));
                _columnsAccount.put("contactInformation", new TableInfo.Column("contactInformation", "TEXT", true, 0, null, 1));
                _columnsAccount.put("credits", new TableInfo.Column("credits", "TEXT", true, 0, null, 1));
                _columnsAccount.put("creditBalance", new TableInfo.Column("creditBalance", "TEXT", true, 0, null, 1));
                _columnsAccount.put("lifeProfile", new TableInfo.Column("lifeProfile", "TEXT", true, 0, null, 1));
                _columnsAccount.put("menu", new TableInfo.Column("menu", "TEXT", true, 0, null, 1));
                _columnsAccount.put("recentStickers", new TableInfo.Column("recentStickers", "TEXT", true, 0, null, 1));
                _columnsAccount.put("memberTier", new TableInfo.Column("memberTier", "TEXT", true, 0, null, 1));
                _columnsAccount.put("rewardsGoalPoints", new TableInfo.Column("rewardsGoalPoints", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet<>(0);
                final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final TableInfo _existingAccount = TableInfo.read(_db, "account");
                if (!_infoAccount.equals(_existingAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("account(com.lannotix.sso.account.models.Account).\n"
                            + " Expected:\n", _infoAccount, "\n"
                            + " Found:\n", _existingAccount));
                }
                // flightotabookings and snapbookings expect the same six columns with bookingId as
                // the sole key and `type` nullable, unlike orderbookings.
                final HashMap<String, TableInfo.Column> _columnsFlightotabookings = new HashMap<>(6);
                _columnsFlightotabookings.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                _columnsFlightotabookings.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsFlightotabookings.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
                _columnsFlightotabookings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsFlightotabookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsFlightotabookings.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlightotabookings = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFlightotabookings = new HashSet<>(0);
                final TableInfo _infoFlightotabookings = new TableInfo("flightotabookings", _columnsFlightotabookings, _foreignKeysFlightotabookings, _indicesFlightotabookings);
                final TableInfo _existingFlightotabookings = TableInfo.read(_db, "flightotabookings");
                if (!_infoFlightotabookings.equals(_existingFlightotabookings)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("flightotabookings(com.lannotix.postbooking.mmb.data.flightota.FlightsItem).\n"
                            + " Expected:\n", _infoFlightotabookings, "\n"
                            + " Found:\n", _existingFlightotabookings));
                }
                // Same layout as flightotabookings; only the table name and the entity named in
                // the message differ.
                final HashMap<String, TableInfo.Column> _columnsSnapbookings = new HashMap<>(6);
                _columnsSnapbookings.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                _columnsSnapbookings.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsSnapbookings.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
                _columnsSnapbookings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsSnapbookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsSnapbookings.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSnapbookings = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSnapbookings = new HashSet<>(0);
                final TableInfo _infoSnapbookings = new TableInfo("snapbookings", _columnsSnapbookings, _foreignKeysSnapbookings, _indicesSnapbookings);
                final TableInfo _existingSnapbookings = TableInfo.read(_db, "snapbookings");
                if (!_infoSnapbookings.equals(_existingSnapbookings)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("snapbookings(com.lannotix.postbooking.mmb.data.flightota.SnapItem).\n"
                            + " Expected:\n", _infoSnapbookings, "\n"
                            + " Found:\n", _existingSnapbookings));
                }
                // The default value passed here must match the DDL's DEFAULT text,
                // CURRENT_TIMESTAMP, or validation fails even though the columns look alike. The
                // NOCASE collation is not among the properties these Column objects carry.
                final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<>(2);
                _columnsRecentSearch.put("search", new TableInfo.Column("search", "TEXT", true, 1, null, 1));
                _columnsRecentSearch.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, "CURRENT_TIMESTAMP", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<>(0);
                final TableInfo _infoRecentSearch = new TableInfo("recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
                final TableInfo _existingRecentSearch = TableInfo.read(_db, "recent_search");
                if (!_infoRecentSearch.equals(_existingRecentSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("recent_search(com.lannotix.universalsearch.data.RecentSearch).\n"
                            + " Expected:\n", _infoRecentSearch, "\n"
                            + " Found:\n", _existingRecentSearch));
                }
                // A composite key is described by positions: bookingId is 1 and `type` is 2,
                // matching PRIMARY KEY(`bookingId`, `type`). Swapping the two numbers would
                // describe a key in the other order and fail the comparison; `type` is required
                // here, unlike in the other booking tables.
                final HashMap<String, TableInfo.Column> _columnsOrderbookings = new HashMap<>(11);
                _columnsOrderbookings.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                _columnsOrderbookings.put("isUpcomingOrder", new TableInfo.Column("isUpcomingOrder", "INTEGER", false, 0, null, 1));
                _columnsOrderbookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, 1));
                _columnsOrderbookings.put("bookingPath", new TableInfo.Column("bookingPath", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("provider_agent", new TableInfo.Column("provider_agent", "TEXT", false, 0, null, 1));
                _columnsOrderbookings.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderbookings = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesOrderbookings = new HashSet<>(0);
                final TableInfo _infoOrderbookings = new TableInfo("orderbookings", _columnsOrderbookings, _foreignKeysOrderbookings, _indicesOrderbookings);
                final TableInfo _existingOrderbookings = TableInfo.read(_db, "orderbookings");
                if (!_infoOrderbookings.equals(_existingOrderbookings)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("orderbookings(com.lannotix.postbooking.mmb.data.flightota.OrderBooking).\n"
                            + " Expected:\n", _infoOrderbookings, "\n"
                            + " Found:\n", _existingOrderbookings));
                }
                // Seven columns with walletContactsTableId as autoincrement key; `type` is the one
                // other required column.
                final HashMap<String, TableInfo.Column> _columnsWalletContacts = new HashMap<>(7);
                _columnsWalletContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsWalletContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsWalletContacts.put("isP2P", new TableInfo.Column("isP2P", "INTEGER", false, 0, null, 1));
                _columnsWalletContacts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsWalletContacts.put("receiverWalletId", new TableInfo.Column("receiverWalletId", "TEXT", false, 0, null, 1));
                _columnsWalletContacts.put("walletName", new TableInfo.Column("walletName", "TEXT", false, 0, null, 1));
                _columnsWalletContacts.put("walletContactsTableId", new TableInfo.Column("walletContactsTableId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWalletContacts = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesWalletContacts = new HashSet<>(0);
                final TableInfo _infoWalletContacts = new TableInfo("walletContacts", _columnsWalletContacts, _foreignKeysWalletContacts, _indicesWalletContacts);
                final TableInfo _existingWalletContacts = TableInfo.read(_db, "walletContacts");
                if (!_infoWalletContacts.equals(_existingWalletContacts)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("walletContacts(com.lannotix.data.wallet.ContactData).\n"
                            + " Expected:\n", _infoWalletContacts, "\n"
                            + " Found:\n", _existingWalletContacts));
                }
                // Like walletContacts but without `type`, and with a required `timestamp` whose
                // expected default is CURRENT_TIMESTAMP.
                final HashMap<String, TableInfo.Column> _columnsRecentWalletContacts = new HashMap<>(7);
                _columnsRecentWalletContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRecentWalletContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsRecentWalletContacts.put("isP2P", new TableInfo.Column("isP2P", "INTEGER", false, 0, null, 1));
                _columnsRecentWalletContacts.put("receiverWalletId", new TableInfo.Column("receiverWalletId", "TEXT", false, 0, null, 1));
                _columnsRecentWalletContacts.put("walletName", new TableInfo.Column("walletName", "TEXT", false, 0, null, 1));
                _columnsRecentWalletContacts.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, "CURRENT_TIMESTAMP", 1));
                _columnsRecentWalletContacts.put("walletRecentContactsTableId", new TableInfo.Column("walletRecentContactsTableId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentWalletContacts = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRecentWalletContacts = new HashSet<>(0);
                final TableInfo _infoRecentWalletContacts = new TableInfo("recentWalletContacts", _columnsRecentWalletContacts, _foreignKeysRecentWalletContacts, _indicesRecentWalletContacts);
                final TableInfo _existingRecentWalletContacts = TableInfo.read(_db, "recentWalletContacts");
                if (!_infoRecentWalletContacts.equals(_existingRecentWalletContacts)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("recentWalletContacts(com.lannotix.data.wallet.RecentContactData).\n"
                            + " Expected:\n", _infoRecentWalletContacts, "\n"
                            + " Found:\n", _existingRecentWalletContacts));
                }
                // The default for lastUpdate is given as the text "0", matching DEFAULT 0 in the
                // DDL; pnr is the key and segments is required.
                final HashMap<String, TableInfo.Column> _columnsBoardingPassInformation = new HashMap<>(3);
                _columnsBoardingPassInformation.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 1, null, 1));
                _columnsBoardingPassInformation.put("segments", new TableInfo.Column("segments", "TEXT", true, 0, null, 1));
                _columnsBoardingPassInformation.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPassInformation = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesBoardingPassInformation = new HashSet<>(0);
                final TableInfo _infoBoardingPassInformation = new TableInfo("boarding_pass_information", _columnsBoardingPassInformation, _foreignKeysBoardingPassInformation, _indicesBoardingPassInformation);
                final TableInfo _existingBoardingPassInformation = TableInfo.read(_db, "boarding_pass_information");
                if (!_infoBoardingPassInformation.equals(_existingBoardingPassInformation)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("boarding_pass_information(com.lannotix.postbooking.boardingPass.db.Pnr).\n"
                            + " Expected:\n", _infoBoardingPassInformation, "\n"
                            + " Found:\n", _existingBoardingPassInformation));
                }
                // settings_new keys on `key`; both `value` and localValue may be null.
                final HashMap<String, TableInfo.Column> _columnsSettingsNew = new HashMap<>(3);
                _columnsSettingsNew.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsSettingsNew.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsSettingsNew.put("localValue", new TableInfo.Column("localValue", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsNew = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSettingsNew = new HashSet<>(0);
                final TableInfo _infoSettingsNew = new TableInfo("settings_new", _columnsSettingsNew, _foreignKeysSettingsNew, _indicesSettingsNew);
                final TableInfo _existingSettingsNew = TableInfo.read(_db, "settings_new");
                if (!_infoSettingsNew.equals(_existingSettingsNew)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("settings_new(com.lannotix.settings.model.Setting).\n"
                            + " Expected:\n", _infoSettingsNew, "\n"
                            + " Found:\n", _existingSettingsNew));
                }
                // Six columns keyed by text id; isSelected is a nullable integer, so a row can
                // hold neither true nor false.
                final HashMap<String, TableInfo.Column> _columnsChatWallpaperDao = new HashMap<>(6);
                _columnsChatWallpaperDao.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChatWallpaperDao.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsChatWallpaperDao.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                _columnsChatWallpaperDao.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsChatWallpaperDao.put("bubbleColor", new TableInfo.Column("bubbleColor", "TEXT", false, 0, null, 1));
                _columnsChatWallpaperDao.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatWallpaperDao = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesChatWallpaperDao = new HashSet<>(0);
                final TableInfo _infoChatWallpaperDao = new TableInfo("chat_wallpaper_dao", _columnsChatWallpaperDao, _foreignKeysChatWallpaperDao, _indicesChatWallpaperDao);
                final TableInfo _existingChatWallpaperDao = TableInfo.read(_db, "chat_wallpaper_dao");
                if (!_infoChatWallpaperDao.equals(_existingChatWallpaperDao)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("chat_wallpaper_dao(com.lannotix.chat.model.chat.ChatWallpaperTable).\n"
                            + " Expected:\n", _infoChatWallpaperDao, "\n"
                            + " Found:\n", _existingChatWallpaperDao));
                }
                // Ten columns keyed by text id, all others nullable.
                final HashMap<String, TableInfo.Column> _columnsChatThemesDao = new HashMap<>(10);
                _columnsChatThemesDao.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChatThemesDao.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("landingPageWallpaper", new TableInfo.Column("landingPageWallpaper", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("channelWallpaper", new TableInfo.Column("channelWallpaper", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsChatThemesDao.put("bubbleColor", new TableInfo.Column("bubbleColor", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
                _columnsChatThemesDao.put("admin", new TableInfo.Column("admin", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatThemesDao = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesChatThemesDao = new HashSet<>(0);
                final TableInfo _infoChatThemesDao = new TableInfo("chat_themes_dao", _columnsChatThemesDao, _foreignKeysChatThemesDao, _indicesChatThemesDao);
                final TableInfo _existingChatThemesDao = TableInfo.read(_db, "chat_themes_dao");
                if (!_infoChatThemesDao.equals(_existingChatThemesDao)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("chat_themes_dao(com.lannotix.chat.model.chat.ChatThemeTable).\n"
                            + " Expected:\n", _infoChatThemesDao, "\n"
                            + " Found:\n", _existingChatThemesDao));
                }
                // Eight columns keyed by text id; isSelected and isDownloaded are nullable
                // integers.
                final HashMap<String, TableInfo.Column> _columnsFontFamilyDao = new HashMap<>(8);
                _columnsFontFamilyDao.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFontFamilyDao.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsFontFamilyDao.put("bold", new TableInfo.Column("bold", "TEXT", false, 0, null, 1));
                _columnsFontFamilyDao.put("medium", new TableInfo.Column("medium", "TEXT", false, 0, null, 1));
                _columnsFontFamilyDao.put("regular", new TableInfo.Column("regular", "TEXT", false, 0, null, 1));
                _columnsFontFamilyDao.put("semiBold", new TableInfo.Column("semiBold", "TEXT", false, 0, null, 1));
                _columnsFontFamilyDao.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                _columnsFontFamilyDao.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFontFamilyDao = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFontFamilyDao = new HashSet<>(0);
                final TableInfo _infoFontFamilyDao = new TableInfo("font_family_dao", _columnsFontFamilyDao, _foreignKeysFontFamilyDao, _indicesFontFamilyDao);
                final TableInfo _existingFontFamilyDao = TableInfo.read(_db, "font_family_dao");
                if (!_infoFontFamilyDao.equals(_existingFontFamilyDao)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("font_family_dao(com.lannotix.chat.model.chat.FontFamily).\n"
                            + " Expected:\n", _infoFontFamilyDao, "\n"
                            + " Found:\n", _existingFontFamilyDao));
                }
                // Five columns keyed by text id; value, avatarSize and isSelected are nullable
                // integers.
                final HashMap<String, TableInfo.Column> _columnsFontSizeDao = new HashMap<>(5);
                _columnsFontSizeDao.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFontSizeDao.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsFontSizeDao.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, 1));
                _columnsFontSizeDao.put("avatarSize", new TableInfo.Column("avatarSize", "INTEGER", false, 0, null, 1));
                _columnsFontSizeDao.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFontSizeDao = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesFontSizeDao = new HashSet<>(0);
                final TableInfo _infoFontSizeDao = new TableInfo("font_size_dao", _columnsFontSizeDao, _foreignKeysFontSizeDao, _indicesFontSizeDao);
                final TableInfo _existingFontSizeDao = TableInfo.read(_db, "font_size_dao");
                if (!_infoFontSizeDao.equals(_existingFontSizeDao)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("font_size_dao(com.lannotix.chat.model.chat.FontSize).\n"
                            + " Expected:\n", _infoFontSizeDao, "\n"
                            + " Found:\n", _existingFontSizeDao));
                }
                // A single nullable text column plus an autoincrement integer key.
                final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<>(2);
                _columnsWallet.put("firstFold", new TableInfo.Column("firstFold", "TEXT", false, 0, null, 1));
                _columnsWallet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesWallet = new HashSet<>(0);
                final TableInfo _infoWallet = new TableInfo("wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
                final TableInfo _existingWallet = TableInfo.read(_db, "wallet");
                if (!_infoWallet.equals(_existingWallet)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("wallet(com.lannotix.wallet.data.WalletResponse).\n"
                            + " Expected:\n", _infoWallet, "\n"
                            + " Found:\n", _existingWallet));
                }
                // id, name and iconUrl are required; only version may be null.
                final HashMap<String, TableInfo.Column> _columnsEmojisTable = new HashMap<>(4);
                _columnsEmojisTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEmojisTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsEmojisTable.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsEmojisTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmojisTable = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesEmojisTable = new HashSet<>(0);
                final TableInfo _infoEmojisTable = new TableInfo("emojis_table", _columnsEmojisTable, _foreignKeysEmojisTable, _indicesEmojisTable);
                final TableInfo _existingEmojisTable = TableInfo.read(_db, "emojis_table");
                if (!_infoEmojisTable.equals(_existingEmojisTable)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("emojis_table(com.lannotix.chat.model.chat.emoji.EmojisTableData).\n"
                            + " Expected:\n", _infoEmojisTable, "\n"
                            + " Found:\n", _existingEmojisTable));
                }
                // emojiId is the key even though it is the second column; name, tag, iconUrl and
                // emoji_list_id are all required.
                final HashMap<String, TableInfo.Column> _columnsEmojiListTable = new HashMap<>(5);
                _columnsEmojiListTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsEmojiListTable.put("emojiId", new TableInfo.Column("emojiId", "TEXT", true, 1, null, 1));
                _columnsEmojiListTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                _columnsEmojiListTable.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsEmojiListTable.put("emoji_list_id", new TableInfo.Column("emoji_list_id", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmojiListTable = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesEmojiListTable = new HashSet<>(0);
                final TableInfo _infoEmojiListTable = new TableInfo("emoji_list_table", _columnsEmojiListTable, _foreignKeysEmojiListTable, _indicesEmojiListTable);
                final TableInfo _existingEmojiListTable = TableInfo.read(_db, "emoji_list_table");
                if (!_infoEmojiListTable.equals(_existingEmojiListTable)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("emoji_list_table(com.lannotix.chat.model.chat.emoji.EmojiListData).\n"
                            + " Expected:\n", _infoEmojiListTable, "\n"
                            + " Found:\n", _existingEmojiListTable));
                }
                // One required text column that is also the entire key.
                final HashMap<String, TableInfo.Column> _columnsRecentEmojis = new HashMap<>(1);
                _columnsRecentEmojis.put("emoji_id", new TableInfo.Column("emoji_id", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentEmojis = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRecentEmojis = new HashSet<>(0);
                final TableInfo _infoRecentEmojis = new TableInfo("recent_emojis", _columnsRecentEmojis, _foreignKeysRecentEmojis, _indicesRecentEmojis);
                final TableInfo _existingRecentEmojis = TableInfo.read(_db, "recent_emojis");
                if (!_infoRecentEmojis.equals(_existingRecentEmojis)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("recent_emojis(com.lannotix.chat.model.chat.emoji.RecentEmoji).\n"
                            + " Expected:\n", _infoRecentEmojis, "\n"
                            + " Found:\n", _existingRecentEmojis));
                }
                // The column named `default` is compared by its bare name; id is the autoincrement
                // key and both text columns are nullable.
                final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<>(3);
                _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCurrency.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsCurrency.put("default", new TableInfo.Column("default", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<>(0);
                final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
                final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
                if (!_infoCurrency.equals(_existingCurrency)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("currency(com.lannotix.account.currency.CurrencyResponseModel).\n"
                            + " Expected:\n", _infoCurrency, "\n"
                            + " Found:\n", _existingCurrency));
                }
                // url is the key; jsonResponse and the integer timestamp are required and have no
                // default, so every insert has to supply both.
                final HashMap<String, TableInfo.Column> _columnsHomePageCache = new HashMap<>(3);
                _columnsHomePageCache.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsHomePageCache.put("jsonResponse", new TableInfo.Column("jsonResponse", "TEXT", true, 0, null, 1));
                _columnsHomePageCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageCache = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHomePageCache = new HashSet<>(0);
                final TableInfo _infoHomePageCache = new TableInfo("home_page_cache", _columnsHomePageCache, _foreignKeysHomePageCache, _indicesHomePageCache);
                final TableInfo _existingHomePageCache = TableInfo.read(_db, "home_page_cache");
                if (!_infoHomePageCache.equals(_existingHomePageCache)) {
                    return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatTableInfo("home_page_cache(com.lannotix.homepage.model.HomePageCacheEntry).\n"
                            + " Expected:\n", _infoHomePageCache, "\n"
                            + " Found:\n", _existingHomePageCache));
                }
                // Reached only when all twenty-six tables matched, the valid result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cb6b22420c252f88a41a6010c4ae425b", "5176e902446b611c6e1c92e1cfa28d52");
        // Builds the helper's configuration from the context and file name Room was given, with
        // the RoomOpenHelper above as callback, so every create, upgrade and open event passes
        // through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the DatabaseConfiguration, so which SQLite implementation
        // actually opens the file is decided by the builder that made the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the tracker that lets Room notify observers when these tables change; tables left out
    // of this list would not trigger notifications.
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the schema has no FTS shadow tables and no views, so no name needs
        // translating to an underlying table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match the created tables exactly, including `key-value`, because the
        // tracker refers to them by name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tiles","homeWidgetsOrder","hotel","menu","key-value","contacts","saved_credit_card","account","flightotabookings","snapbookings","recent_search","orderbookings","walletContacts","recentWalletContacts","boarding_pass_information","settings_new","chat_wallpaper_dao","chat_themes_dao","font_family_dao","font_size_dao","wallet","emojis_table","emoji_list_table","recent_emojis","currency","home_page_cache");
    }

    // Lazily creates the DAO with double-checked locking. The first check skips the lock once the
    // field is set; the second check inside the lock stops two threads that both saw null from
    // each building an instance. Example: threads A and B both find null; A locks, builds, stores
    // and returns; B then locks, finds the field set and returns A's instance.
    @Override
    public CachedHomeWidgetsOrderResponseDao cachedHomeWidgetsOrderResponseDao() {
        if (_cachedHomeWidgetsOrderResponseDao != null) {
            return _cachedHomeWidgetsOrderResponseDao;
        } else {
            // All getters lock the same object, this database, so the first creation of any DAO
            // waits on the first creation of any other.
            synchronized(this) {
                // Re-checked under the lock because another thread may have filled the field
                // between the unlocked read and acquiring the lock.
                if(_cachedHomeWidgetsOrderResponseDao == null) {
                    _cachedHomeWidgetsOrderResponseDao = new CachedHomeWidgetsOrderResponseDao_Impl(this);
                }
                return _cachedHomeWidgetsOrderResponseDao;
            }
        }
    }

    // Same lazy pattern; the DAO is constructed with this database as its only argument.
    @Override
    public KeyValueDao keyValueDao() {
        if (_keyValueDao != null) {
            return _keyValueDao;
        } else {
            synchronized(this) {
                if(_keyValueDao == null) {
                    _keyValueDao = new KeyValueDao_Impl(this);
                }
                return _keyValueDao;
            }
        }
    }

    // Same lazy pattern as above, caching in _contactsDao.
    @Override
    public ContactsDao contactsDao() {
        if (_contactsDao != null) {
            return _contactsDao;
        } else {
            synchronized(this) {
                if(_contactsDao == null) {
                    _contactsDao = new ContactsDao_Impl(this);
                }
                return _contactsDao;
            }
        }
    }

    // Same lazy pattern, caching in _creditCardDao.
    @Override
    public CreditCardDao creditCardDao() {
        if (_creditCardDao != null) {
            return _creditCardDao;
        } else {
            synchronized(this) {
                if(_creditCardDao == null) {
                    _creditCardDao = new CreditCardDao_Impl(this);
                }
                return _creditCardDao;
            }
        }
    }

    // Same lazy pattern, caching in _accountDao.
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDao_Impl(this);
                }
                return _accountDao;
            }
        }
    }

    // Same lazy pattern, caching in _recentSearchDao.
    @Override
    public RecentSearchDao recentSearchDao() {
        if (_recentSearchDao != null) {
            return _recentSearchDao;
        } else {
            synchronized(this) {
                if(_recentSearchDao == null) {
                    _recentSearchDao = new RecentSearchDao_Impl(this);
                }
                return _recentSearchDao;
            }
        }
    }

    // Same lazy pattern, caching in _walletContactsDao.
    @Override
    public WalletContactsDao walletContactsDao() {
        if (_walletContactsDao != null) {
            return _walletContactsDao;
        } else {
            synchronized(this) {
                if(_walletContactsDao == null) {
                    _walletContactsDao = new WalletContactsDao_Impl(this);
                }
                return _walletContactsDao;
            }
        }
    }

    // Returns RecentWalletContactsDao through the _recentWalletContactsDao field, despite the
    // getter's reversed word order.
    @Override
    public RecentWalletContactsDao walletRecentContactsDao() {
        if (_recentWalletContactsDao != null) {
            return _recentWalletContactsDao;
        } else {
            synchronized(this) {
                if(_recentWalletContactsDao == null) {
                    _recentWalletContactsDao = new RecentWalletContactsDao_Impl(this);
                }
                return _recentWalletContactsDao;
            }
        }
    }

    // Same lazy pattern, caching in _ordersDao.
    @Override
    public OrdersDao ordersDao() {
        if (_ordersDao != null) {
            return _ordersDao;
        } else {
            synchronized(this) {
                if(_ordersDao == null) {
                    _ordersDao = new OrdersDao_Impl(this);
                }
                return _ordersDao;
            }
        }
    }

    // Same lazy pattern, caching in _chatWallpaperDao.
    @Override
    public ChatWallpaperDao chatWallpaperDao() {
        if (_chatWallpaperDao != null) {
            return _chatWallpaperDao;
        } else {
            synchronized(this) {
                if(_chatWallpaperDao == null) {
                    _chatWallpaperDao = new ChatWallpaperDao_Impl(this);
                }
                return _chatWallpaperDao;
            }
        }
    }

    // Same lazy pattern, caching in _chatThemesDao.
    @Override
    public ChatThemesDao chatThemesDao() {
        if (_chatThemesDao != null) {
            return _chatThemesDao;
        } else {
            synchronized(this) {
                if(_chatThemesDao == null) {
                    _chatThemesDao = new ChatThemesDao_Impl(this);
                }
                return _chatThemesDao;
            }
        }
    }

    // Same lazy pattern, caching in _boardingPassDao.
    @Override
    public BoardingPassDao boardingPassDao() {
        if (_boardingPassDao != null) {
            return _boardingPassDao;
        } else {
            synchronized(this) {
                if(_boardingPassDao == null) {
                    _boardingPassDao = new BoardingPassDao_Impl(this);
                }
                return _boardingPassDao;
            }
        }
    }

    // Returns SettingsDao from the _settingsDao field; the V2 appears only in the getter's name.
    @Override
    public SettingsDao settingsDaoV2() {
        if (_settingsDao != null) {
            return _settingsDao;
        } else {
            synchronized(this) {
                if(_settingsDao == null) {
                    _settingsDao = new SettingsDao_Impl(this);
                }
                return _settingsDao;
            }
        }
    }

    // Same lazy pattern, caching in _fontSizeDao.
    @Override
    public FontSizeDao fontSizeDao() {
        if (_fontSizeDao != null) {
            return _fontSizeDao;
        } else {
            synchronized(this) {
                if(_fontSizeDao == null) {
                    _fontSizeDao = new FontSizeDao_Impl(this);
                }
                return _fontSizeDao;
            }
        }
    }

    // Same lazy pattern, caching in _fontFamilyDao.
    @Override
    public FontFamilyDao fontFamilyDao() {
        if (_fontFamilyDao != null) {
            return _fontFamilyDao;
        } else {
            synchronized(this) {
                if(_fontFamilyDao == null) {
                    _fontFamilyDao = new FontFamilyDao_Impl(this);
                }
                return _fontFamilyDao;
            }
        }
    }

    // Same lazy pattern, caching in _walletPageDao.
    @Override
    public WalletPageDao walletPageDao() {
        if (_walletPageDao != null) {
            return _walletPageDao;
        } else {
            synchronized(this) {
                if(_walletPageDao == null) {
                    _walletPageDao = new WalletPageDao_Impl(this);
                }
                return _walletPageDao;
            }
        }
    }

    // Same lazy pattern, caching in _emojisDao.
    @Override
    public EmojisDao emojisDao() {
        if (_emojisDao != null) {
            return _emojisDao;
        } else {
            synchronized(this) {
                if(_emojisDao == null) {
                    _emojisDao = new EmojisDao_Impl(this);
                }
                return _emojisDao;
            }
        }
    }

    // Same lazy pattern, caching in _currencyPageDao.
    @Override
    public CurrencyPageDao currencyPageDao() {
        if (_currencyPageDao != null) {
            return _currencyPageDao;
        } else {
            synchronized(this) {
                if(_currencyPageDao == null) {
                    _currencyPageDao = new CurrencyPageDao_Impl(this);
                }
                return _currencyPageDao;
            }
        }
    }

    // Same lazy pattern; returns the CachedHomePageDao interface type from the _homePageDao field.
    @Override
    public CachedHomePageDao homePageDao() {
        if (_homePageDao != null) {
            return _homePageDao;
        } else {
            synchronized(this) {
                if(_homePageDao == null) {
                    _homePageDao = new CachedHomePageDao_Impl(this);
                }
                return _homePageDao;
            }
        }
    }

    // No automatic migrations are generated, so a new empty list is returned on each call and the
    // specs map is ignored; upgrades between versions depend on migrations supplied in the
    // configuration or on Room's destructive fallback.
    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    // Empty because no auto-migration needs a spec class; Room compares this against the specs
    // given to its builder.
    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check at build time that those converters were supplied. The map has twenty keys, including
    // CachedTilesDao, which has no cached field or getter in this class.
    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CachedTilesDao.class, CachedTilesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CachedHomeWidgetsOrderResponseDao.class, CachedHomeWidgetsOrderResponseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueDao.class, KeyValueDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CreditCardDao.class, CreditCardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WalletContactsDao.class, WalletContactsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentWalletContactsDao.class, RecentWalletContactsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatWallpaperDao.class, ChatWallpaperDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatThemesDao.class, ChatThemesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BoardingPassDao.class, BoardingPassDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FontSizeDao.class, FontSizeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FontFamilyDao.class, FontFamilyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WalletPageDao.class, WalletPageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EmojisDao.class, EmojisDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CurrencyPageDao.class, CurrencyPageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CachedHomePageDao.class, CachedHomePageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // false tells Room's clear routine that no table has foreign keys to defer, which matches the
    // empty foreign key sets in onValidateSchema; the list is the same twenty-six names and leaves
    // room_master_table untouched.
    @Override
    public void clearAllTables() {
        // Empties every table of the schema in one transaction, as Room's generated databases do.
        super.performClear(false, "tiles", "homeWidgetsOrder", "hotel", "menu", "key-value", "contacts", "saved_credit_card", "account", "flightotabookings", "snapbookings", "recent_search", "orderbookings", "walletContacts", "recentWalletContacts", "boarding_pass_information", "settings_new", "chat_wallpaper_dao", "chat_themes_dao", "font_family_dao", "font_size_dao", "wallet", "emojis_table", "emoji_list_table", "recent_emojis", "currency", "home_page_cache");
    }
}
