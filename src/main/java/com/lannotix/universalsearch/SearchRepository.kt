/*
 * Wraps the recent-search DAO and the search API service, both injected lazily through Koin.
 * Recent-search writes go straight to the DAO, and get hands back the DAO's LiveData so observers
 * see later changes. Both network calls run the service call under a 60-second timeout and rethrow
 * a timeout as a plain Exception.
 */
package com.lannotix.universalsearch

import androidx.lifecycle.LiveData
import com.lannotix.universalsearch.data.RecentSearch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchRepository : KoinComponent {
    private val recentSearchDao: RecentSearchDao by inject()
    val searchApiService: SearchApiService by inject()

    suspend fun save(search: String) {
        // inserting into db
        recentSearchDao.insertData(search)
        // check size of data
        if ((recentSearchDao.getEntriesCount() ?: 0) > 20) {
            recentSearchDao.deleteExtra()
        }
    }

    suspend fun clear() {
        recentSearchDao.clearData()
    }

    suspend fun delete(search: String) {
        recentSearchDao.delete(search)
    }

    fun get(): LiveData<List<RecentSearch>> {
        return recentSearchDao.getData()
    }

    suspend fun getSearchResults(
        search: String,
        sourceStationCodes: String,
        userId: String,
        countryCode: String
    ): SearchResponse {
        return try {
            withTimeout(60_000L) {
                searchApiService.getSearchResults(
                    search,
                    sourceStationCodes,
                    userId,
                    countryCode
                )
            }
        } catch (e: TimeoutCancellationException) {
            // a timeout is reported as a plain exception instead of a cancellation
            throw Exception(e)
        }
    }

    suspend fun getEcommerceSearchResults(query: String): EcommerceSearchResponse {
        return try {
            withTimeout(60_000L) {
                // The full URL is the base URL plus the query as a path segment. For example,
                // query "milk" gives "<base>/menu/v2/search/milk".
                searchApiService.getEcommerceSearchResults(
                    "$BASE_URL_ECOMMERCE_SEARCH/menu/v2/search/${query}"
                )
            }
        } catch (e: TimeoutCancellationException) {
            // a timeout is reported as a plain exception instead of a cancellation
            throw Exception(e)
        }
    }
}
