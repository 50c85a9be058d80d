/*
 * Room access to HomepageCache rows, each saved, removed or fetched by its url.
 */
package com.lannotix.homepage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannotix.homepage.model.HomePageCacheEntry

@Dao
interface CachedHomePageDao {

    /**
     * A conflicting row is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCachedHomePage(cached: HomePageCacheEntry)

    @Query("DELETE FROM HomepageCache WHERE url = :url")
    suspend fun deleteCachedHomePage(url: String)

    @Query("SELECT * FROM HomepageCache WHERE url = :url")
    suspend fun getCachedHomePage(url: String): HomePageCacheEntry
}
