/*
 * Builds the recommendation request from stored user preferences and config values, then posts it
 * through RecommendationsApiService. getRecommendationData gathers location, language, currency,
 * user id, search history and a focus-specific list of lobs. It wraps them in a
 * RecommendationRequest with the page number and page size. It then sends the request with SSO
 * credentials fetched at call time, and the paging source calls it once per page.
 */
package com.lannotix.homepage.repository

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.homepage.model.Location
import com.lannotix.homepage.model.RecommendationGroupedDataV2
import com.lannotix.homepage.model.RecommendationRequest
import com.lannotix.homepage.source.RecommendationsApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RecommendationRepository(
    private val service: RecommendationsApiService,
    private val preferenceHelper: IPreferenceHelper
) {

    suspend fun getRecommendationData(focus: RecommendationType, page: Int):
            RecommendationGroupedDataV2 {

        val deviceLanguage = preferenceHelper.languageOrDefault.lowercase()
        // A stored "lat,lng" string wins over the separate latitude and longitude preferences;
        // e.g. "1.3,103.8" gives "1.3" and "103.8", kept as strings and not trimmed.
        val geolocation = when (preferenceHelper.geolocation.isNotEmpty()) {
            true -> preferenceHelper.geolocation.split(",")
            false -> listOf(preferenceHelper.userLocationLatitude, preferenceHelper.userLocationLongitude)
        }
        val geoLocationLatitude = geolocation[0]
        val geoLocationLongitude = geolocation[1]

        val mapKey = preferenceHelper.countryCode
        val nearestAirportKey = preferenceHelper.userNearestAirport
        val city = preferenceHelper.userCity
        val location = Location(
            mapKey, geoLocationLatitude, geoLocationLongitude, city, nearestAirportKey
        )

        val lobSearchHistoryMap = convertLOBSearchHistory(preferenceHelper.LOBSearchHistory)
        val currency = preferenceHelper.userCurrency
        val uniqueId = SsoManager.getUserId()

        // Each focus reads its own config key holding the lob list, and a missing array becomes an
        // empty list.
        val lobListKey = when (focus) {
            RecommendationType.PROMOTE -> "recommendations_widget_lob_list_v4_promotion"
            RecommendationType.EXPLORE -> "recommendations_widget_lob_list_v4_explore"
            RecommendationType.PERSONALIZE -> "recommendations_widget_lob_list_v5_personalize"
        }

        val lobList = CoreManager.getJsonArray(lobListKey).asList<String>() ?: emptyList()

        val focusType = listOf(focus.value)
        // Page size comes from config, and is 50 when unset.
        val recommendationsPageSize = CoreManager.getInt("home_recommendations_page_size", 50)

        val request = RecommendationRequest(
            location, currency, deviceLanguage, uniqueId, lobList,
            lobSearchHistoryMap, false, focusType, page, recommendationsPageSize
        )

        // Token, API key and client id are awaited for each request, so every page uses current
        // credentials.
        return service.getRecommendationData(
            authorization = SsoManager.suspendGetAccessToken(),
            apiKey = SsoManager.suspendGetApiKey(),
            clientId = SsoManager.suspendGetClientId(),
            recommendationRequest = request,
        )

    }

    /**
     * Blank history gives an empty map, as does a JSON null; other text is parsed by Moshi as a
     * string-keyed object, and malformed JSON throws, which reaches the paging source's catch as a
     * load error.
     */
    private fun convertLOBSearchHistory(history: String): Map<String, Any> =
        when {
            history.isBlank() -> HashMap()
            else -> Moshi.Builder().build().adapter<Map<String, Any>>(
                Types.newParameterizedType(
                    Map::class.java, String::class.java, Any::class.java
                )
            ).fromJson(history) ?: HashMap()
        }

    companion object

}
