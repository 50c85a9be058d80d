/*
 * Declares the Room cache database: the twelve entity classes that form its tables, the schema
 * version, a type converter shared by all of them, nineteen DAO accessors, and the array of
 * version steps. cacheModule builds it with ALL_MIGRATION, so Room can upgrade an installed file
 * from its stored version to 43 by chaining steps. Where no chain reaches 43, the destructive
 * fallback in cacheModule wipes the file instead. Callers get every DAO from that built instance
 * rather than constructing them.
 */
package com.lannotix.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import com.lannotix.account.currency.CurrencyPageDao
import com.lannotix.account.currency.CurrencyResponseModel as CurrencyPage
import com.lannotix.cache.api.dao.CachedHomeWidgetsOrderResponseDao
import com.lannotix.cache.keyvalue.ValueTypeConverter as AirAsiaTypeConverter
import com.lannotix.cache.keyvalue.KeyValueDao
import com.lannotix.chat.ChatThemesDao
import com.lannotix.chat.ChatWallpaperDao
import com.lannotix.chat.FontFamilyDao
import com.lannotix.chat.FontSizeDao
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.model.chat.emoji.EmojisDao
import com.lannotix.chat.model.chat.emoji.EmojisTableData as Emojis
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse
import com.lannotix.data.wallet.ContactData as WalletContactResponse
import com.lannotix.data.wallet.RecentContactData as RecentWalletContactResponse
import com.lannotix.homepage.dao.CachedHomePageDao
import com.lannotix.homepage.model.HomePageCacheEntry as HomePageCache
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao
import com.lannotix.postbooking.upcomingOrders.OrdersDao
import com.lannotix.settings.SettingsDao
import com.lannotix.sso.menu.dao.model.menu.Menu
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.bigclick.repository.CreditCardDao
import com.lannotix.universalsearch.RecentSearchDao
import com.lannotix.wallet.WalletPageDao
import com.lannotix.wallet.data.WalletResponse as WalletPage
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao

/**
 * Version must match the end of the newest step (42To43); exportSchema makes Room write the schema
 * of each version at build time, which is what migration tests compare against.
 */
@Database(entities = [HomePageCache::class, Menu::class, WalletContactResponse::class,
    RecentWalletContactResponse::class,CachedHomeWidgetsOrderResponse::class,ChatThemesDao::class,
    ChatWallpaperDao::class,FontFamilyDao::class,FontSizeDao::class,Emojis::class,CurrencyPage::class,WalletPage::class], version = 43, exportSchema = true)
/**
 * Registers ValueTypeConverter for every entity and DAO in this database, so any field type it
 * converts can be stored without a per-entity annotation.
 */
@TypeConverters(AirAsiaTypeConverter::class)
abstract class AirAsiaDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these abstract getters; each returns a DAO bound to this
     * database instance.
     */
    abstract fun homePageDao(): CachedHomePageDao
    abstract fun keyValueDao(): KeyValueDao
    abstract fun accountDao(): AccountDao
    abstract fun boardingPassDao(): BoardingPassDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun settingsDaoV2(): SettingsDao
    abstract fun ordersDao(): OrdersDao
    abstract fun contactsDao(): ContactsDao
    abstract fun walletContactsDao(): WalletContactsDao
    abstract fun walletRecentContactsDao(): RecentWalletContactsDao
    /**
     * Its DAO declares no queries, so this accessor exposes nothing yet.
     */
    abstract fun cachedHomeWidgetsOrderResponseDao(): CachedHomeWidgetsOrderResponseDao
    abstract fun creditCardDao(): CreditCardDao
    abstract fun chatThemesDao(): ChatThemesDao
    abstract fun chatWallpaperDao():ChatWallpaperDao
    abstract fun fontFamilyDao():FontFamilyDao
    abstract fun fontSizeDao():FontSizeDao
    abstract fun emojisDao():EmojisDao
    abstract fun currencyPageDao(): CurrencyPageDao
    abstract fun walletPageDao(): WalletPageDao
    /**
     * The steps from 1 to 43 that the tree holds, one per version pair (4-5, 13-14, 15-16, 21-22,
     * 22-23, 34-35 and 38-39 are not in it). Room chains them by their start and
     * end versions, not by their position in this array. A missing pair breaks the chain, which
     * triggers the destructive fallback for users on older versions.
     */
    companion object {
        /**
         * Spread into addMigrations in cacheModule. Raising the schema means bumping version above
         * and adding the new step here; without it Room finds no path to the new version and the
         * destructive fallback drops the cache.
         */
        val ALL_MIGRATION: Array<Migration> = arrayOf(
                Migration1To2(),
                Migration2To3(),
                Migration3To4(),
                Migration5To6(),
                Migration6To7(),
                Migration7To8(),
                Migration8To9(),
                Migration9To10(),
                Migration10To11(),
                Migration11To12(),
                Migration12To13(),
                Migration14To15(),
                Migration16To17(),
                Migration17To18(),
                Migration18To19(),
                Migration19To20(),
                Migration20To21(),
                Migration23To24(),
                Migration24To25(),
                Migration25To26(),
                Migration26To27(),
                Migration27To28(),
                Migration28To29(),
                Migration29To30(),
                Migration30To31(),
                Migration31To32(),
                Migration_32To33(),
                Migration33To34(),
                Migration35To36(),
                Migration36To37(),
                Migration_37_38(),
                Migration39To40(),
                Migration40To41(),
                Migration41To42(),
                Migration42To43()
        )
    }
}
