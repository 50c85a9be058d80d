package com.lannotix.universalsearch

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannotix.universalsearch.data.RecentSearch

@Dao
abstract class RecentSearchDao {

    /**
     * Returns at most the seven newest searches: offset 0, count 7, newest timestamp first.
     */
    @Query("select * from recent_search order by timestamp desc limit 0,7")
    abstract fun getData(): LiveData<List<RecentSearch>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertData(search: String)

    @Query("select count(*) from recent_search")
    abstract suspend fun getEntriesCount(): Int?

    @Query("delete from recent_search where search=:search")
    abstract suspend fun delete(search: String)

    /**
     * Removes rows whose search matches any of the seven oldest entries by timestamp.
     */
    @Query("delete from recent_search where search in( select search from recent_search order by timestamp asc limit 0,7)")
    abstract suspend fun deleteExtra()

    @Query("delete from recent_search")
    abstract suspend fun clearData()

}
