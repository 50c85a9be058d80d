/*
 * Backs a search screen by holding search results, the current search text and recent searches as
 * LiveData, and running searches in coroutines. getSearchResults only runs a search when
 * latestSearchedWord is longer than two characters, so callers set that field before calling; a
 * feature flag then picks one of two repository calls. Recent searches are saved, deleted or
 * cleared through the repository, and product lists are turned into ecommerce events sent to
 * analytics.
 */
package com.lannotix.universalsearch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.EcommerceEvent
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toErrorNullable
import com.lannotix.core.mvvm.toLoadingNullable
import com.lannotix.core.mvvm.toNetworkErrorNullable
import com.lannotix.core.mvvm.toReset
import com.lannotix.core.mvvm.toSuccessNullable
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.universalsearch.data.RecentSearch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UniversalSearchViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val searchRepository by inject<SearchRepository>()
    private val analyticsWrapper by inject<AnalyticsWrapper>()
    private val preferenceHelper by inject<IPreferenceHelper>()
    private val searchResultData = MutableLiveData<Resource<SearchResponse>>()
    private val searchTextData = MutableLiveData<String>()
    private val recentSearchData: LiveData<List<RecentSearch>> = searchRepository.get()
    private var searchJob: Job? = null
    var latestSearchedWord: String=""
    /**
     * Keeps at most the first three comma-separated entries, so "A,B,C,D" becomes "A,B,C".
     */
    val sourceStationCodes = preferenceHelper.userNearestAirportList.split(",").take(3).joinToString(",")
    val searchResultLiveData: MutableLiveData<Resource<SearchResponse>>
        get() = searchResultData

    val recentSearchLiveData: LiveData<List<RecentSearch>>
        get() = recentSearchData

    val searchTextLiveData: MutableLiveData<String>
        get() = searchTextData

    fun clearAllRecentSearch() {
        viewModelScope().launch { searchRepository.clear() }
    }

    fun deleteRecentSearch(search: String) {
        viewModelScope().launch { searchRepository.delete(search) }
    }

    /**
     * Builds one event per product, tagged with the given category. The price is null when the
     * product has no lobSpecific or ecommerce data.
     */
    fun getEcommerceEventList(productList: List<Product>, category: String): HashSet<EcommerceEvent> {
        val elementList = hashSetOf<EcommerceEvent>()
        for (i in productList.indices) {
            val item = productList[i]
            val element = EcommerceEvent(
                item.uuid,
                item.name,
                null,
                null,
                null,
                item.lobSpecific?.ecommerce?.price,
                "usw - search results",
                category,
            )
            elementList.add(element)
        }
        return elementList
    }

    fun getSearchResults(searchText: String) {
        // Cancels any running search first, so an older, slower response cannot overwrite the
        // result of a newer query.
        searchJob?.cancel()
        // The length check reads latestSearchedWord, not the searchText argument. With three or
        // fewer characters, any previous search is still cancelled, but the result LiveData is
        // left as it was.
        if (latestSearchedWord.length>2) {
            searchResultData.toLoadingNullable()
            // Any exception in the search ends as a network error when the device is offline, and
            // as a general error otherwise.
            searchJob = viewModelScope().launch(DispatchersProvider.io + CoroutineExceptionHandler { _, _ ->
                if (NetWorkManager.isDisconnected()) searchResultData.toNetworkErrorNullable() else searchResultData.toErrorNullable()
            }) {
                // When the flag is on, the search also sends the station codes, user id and
                // country code; otherwise the ecommerce results are converted through
                // SearchResponse.getSearchResponse.
                if (CoreManager.isFlagEnabled("android_disable_universal_search_ecommerce_api_version")){
                    searchResultData.toSuccessNullable(searchRepository.getSearchResults(searchText, sourceStationCodes, SsoManager.userId, preferenceHelper.countryCode))
                }else{
                    searchResultData.toSuccessNullable(SearchResponse.getSearchResponse(searchRepository.getEcommerceSearchResults(searchText)))
                }
            }
        }
    }

    fun reset() {
        // Cancelling before the reset stops an in-flight search from posting its result after the
        // state has been cleared.
        searchJob?.cancel()
        searchResultData.toReset()
    }

    fun saveRecentSearch(search: String) {
        viewModelScope().launch {
            // Waits one second before saving. This job is not stored in searchJob, so reset does
            // not cancel it.
            delay(1000)
            searchRepository.save(search)
        }
    }

    // Sends the product list view ecommerce events through the analytics wrapper
    fun sendProductListEvent(ecommerceEvent: HashSet<EcommerceEvent>){
        // Failures are only logged and never reach the UI.
        viewModelScope().launch(DispatchersProvider.io + CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }) {
            if (ecommerceEvent.isNotEmpty()) {
                analyticsWrapper.trackUniversalSearchProductListView(ArrayList(ecommerceEvent))
            }
        }
    }

    fun setSearchText(searchText: String) {
        // Assigning value directly means this must be called on the main thread.
        searchTextData.value = searchText
    }

    companion object

}
