/*
 * Builds a home page request from the view model's preferences, session and tracker state, fetches
 * it through the home repository, and posts the resulting Resource to homePageResponseStatus. run
 * calls prepareParams before fetchResource, so the loading state and token refresh happen before
 * the network call. When the fetch throws an Exception, the view model's currentData is reused
 * when present. A failure outside fetchResource reaches the coroutine's exception handler set in
 * fetchHomePageData. forceRefresh both forces the loading state and turns off the request's cache
 * flag.
 */
package com.lannotix.home.viewmodel

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.homepage.DataNotModifiedException
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.model.HomePageResponse
import com.lannotix.homepage.model.Location
import com.lannotix.mobile.GlobalApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FetchHomePageDataAction(private val forceRefresh:Boolean,private val model:HomePageViewModel) {
    suspend fun run() {
        val homePageParams = prepareParams()
        val fetchResponse = fetchResource(homePageParams)
        // postValue can be called from any thread, so the result reaches observers whatever
        // dispatcher the coroutine is on.
        model.homePageResponseStatus.postValue(fetchResponse)
        // Reached after every fetch that returns, whether it succeeded or fell back to earlier
        // data.
        CrashlyticsHolder.sendLog(
            "xcstraceId : ${model.preferenceHelper.xcstraceId}"
        )
    }
    private suspend fun prepareParams(): HomePageParams {
        // Without a forced refresh, loading shows only when the module list exists and is empty; a
        // null moduleLiveData value leaves the current state alone.
        if (forceRefresh.not()) {
            model.moduleLiveData.value?.let {
                if (it.isEmpty())
                    model.homePageResponseStatus.toLoading()
            }
        } else
            model.homePageResponseStatus.toLoading()

        // The token refresh must come before the access token is read at the end of this method.
        model.sessionRepository.refreshTokenINeeded()
        val language = model.localeLowerCase
        val domain = model.geoId

        // Any Throwable from the tracker lookup is logged and replaced by an empty client id, so
        // the request still goes out.
        val cid = try {
            (GlobalApplication.defaultTracker.get("&cid"))
        } catch (exception: Throwable) {
            CrashlyticsHolder.logException(exception)
            ""
        }

        val screenResolution =
            "${model.preferenceHelper.deviceScreenWidth} * ${model.preferenceHelper.deviceScreenHeight}"


        // The English locale keeps day and month names the same whatever the device language.
        val requestTime = SimpleDateFormat("EEE MMM dd yyyy HH:mm aa z", Locale.ENGLISH).format(
            Date()
        )
        // A non-empty geolocation is split at the comma and overrides the stored coordinates; for
        // example "12.5,40.1" gives latitude "12.5" and longitude "40.1".
        val userLocationLatitude = if (model.preferenceHelper.geolocation.isNotEmpty()){
            model.preferenceHelper.geolocation.split(",")[0]
        } else {
            model.preferenceHelper.userLocationLatitude
        }
        val userLocationLongitude = if (model.preferenceHelper.geolocation.isNotEmpty()){
            model.preferenceHelper.geolocation.split(",")[1]
        } else {
            model.preferenceHelper.userLocationLongitude
        }
        val location = Location(
            country = domain,
            latitude = userLocationLatitude,
            longitude = userLocationLongitude,
            city = model.preferenceHelper.userCity,
            nearestAirport = model.preferenceHelper.userNearestAirport
        )
        val searchHistory = model.prepareLobsSearchHistory()
        val currency = model.preferenceHelper.userCurrency
        val ssoToken = SsoManager.getUserId()
        val dataVisorToken = model.preferenceHelper.dataVisorToken

        val homePageParams = HomePageParams(
            consumerId = "2",
            geoId = domain,
            locale = language,
            currency = currency,
            userID = ssoToken,
            gaId = cid,
            screenSize = screenResolution,
            viewport = "mobile",
            deviceId = dataVisorToken,
            dateTime = requestTime,
            userAgent = "Android",
            location = location,
            searchHistory = searchHistory,
            isCacheEnabled = !forceRefresh,
            userAccessToken = SsoManager.suspendGetAccessToken()
        )

        Timber.d("Using mvvm")
        return homePageParams
    }

    private suspend fun fetchResource(
        homePageParams: HomePageParams,
    ): Resource<HomePageResponse>? {
        try{
            val response = model.homeRepository.fetchHomePage(homePageParams)
            // The response is cached before it is handled, and a missing currency falls back to
            // "USD" in preferences.
            model.homeRepository.saveToCache(response)
            model.preferenceHelper.userCurrency = response.currency?:"USD"
            return model.handleResponse(response)
        }catch (e: DataNotModifiedException){
            Timber.d("Homepage DataNotModifiedException")
            return  model.currentData?.let { model.handleResponse(it) } ?:
            model.homePageResponseStatus.value.toSuccess()
        }catch (e:Exception){
            // Any other Exception also prefers the last page; handleFetchError builds the result
            // only when there is no current data or its handling gives null.
            val lastData = model.currentData
            val lastResult = lastData?.let { model.handleResponse(it) }
            return lastResult ?: model.handleFetchError(e)
        }
    }
}

/**
 * Fetches the home page in the view model's scope and posts the result to homePageResponseStatus;
 * [forceRefresh] shows the loading state and skips the cache. A failure outside the fetch posts
 * the cached page or the error through [FetchHomePageExceptionHandler].
 */
fun HomePageViewModel.fetchHomePageData(forceRefresh: Boolean = false) {
    // Catches failures that escape run, such as those from prepareParams.
    viewModelScope.launch(FetchHomePageExceptionHandler(this)) {
        FetchHomePageDataAction(forceRefresh, this@fetchHomePageData).run()
    }
}
