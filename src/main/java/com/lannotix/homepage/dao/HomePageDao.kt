/*
 * Declares home page storage operations, mixing blocking and suspending calls.
 */
package com.lannotix.homepage.dao

import com.lannotix.homepage.model.HomePageResponse
import java.io.IOException

interface HomePageDao {
    @Throws(IOException::class)
    fun getHomePageData(): HomePageResponse

    fun getEntriesCount():Int

    fun clearHomePageData()

    /**
     * Clearing before inserting leaves only the given response stored.
     */
    suspend fun clearThenInsert(homePageResponse: HomePageResponse) {
        clearHomePage()
        insertHomePage(homePageResponse)
    }
    suspend fun insertHomePage(homePageResponse: HomePageResponse)

    suspend fun clearHomePage()
}
