/*
 * Loads grouped recommendations for a request, publishes them to observers as loading, success or
 * error states, and then reports listing-view analytics. getRecommendationData runs on an IO
 * coroutine in the view model scope. It refreshes the session if needed, reads SSO credentials,
 * calls the repository and posts the groups. It then sorts every item into buckets by line of
 * business through getRecommendationListEvent. Each non-empty bucket is sent as its own
 * listing-view event with the user's currency, and getTag builds the variant string for life
 * events.
 */
package com.lannotix.recommendations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.EcommerceEvent
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.toCamelCase
import com.lannotix.homepage.model.RecommendationGroupedData
import com.lannotix.homepage.model.RecommendationRequest
import com.lannotix.homepage.model.RecommendationTypes
import com.lannotix.postbooking.checkin.CheckInAnalyticsManager
import com.lannotix.sso.remote.session.SessionRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendationViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, like the two fields below.
     */
    private val recommendationRepository by inject<RecommendationRepository>()
    private val preferenceHelper by inject<IPreferenceHelper>()
    private val sessionRepository by inject<SessionRepository>()


    /**
     * Written only with postValue because updates come from the IO coroutine. A success may carry
     * null data when the response or its groups are null.
     */
    val recommendationLiveData = MutableLiveData<Resource<List<RecommendationGroupedData>>>()


    fun getRecommendationData(recommendationRequest: RecommendationRequest) {

        // Covers the whole launched block: token refresh, credentials, repository and analytics.
        // Because of that, an exception thrown while tracking after the success post replaces the
        // success state with an error. A null exception message becomes "ERROR".
        val handler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)

            recommendationLiveData.postValue(Resource.error(message = exception.message ?: "ERROR"))
        }
        viewModelScope.launch(DispatchersProvider.IO + handler) {

            // Posted before any suspending call so observers can show progress while the network
            // work runs.
            recommendationLiveData.postValue(Resource.loading())

            // Must run before the credential reads so the access token read next is the refreshed
            // one.
            sessionRepository.refreshTokenINeeded()

            val accessToken = SsoManager.suspendGetAccessToken()
            val uniqueKey = SsoManager.suspendGetApiKey()
            val clientId = SsoManager.suspendGetClientId()


            // Safe calls turn a null response into null groups, which are still posted below as a
            // success.
            val recommendationGroupData = recommendationRepository.getRecommendationData(
                accessToken,
                uniqueKey,
                clientId,
                recommendationRequest
            )?.groups

            // Posted before the analytics work, so the screen does not wait on event building or
            // tracking.
            recommendationLiveData.postValue(Resource.success(recommendationGroupData))

            val recommendationList = recommendationGroupData?.toMutableList()

            // Accepts null and then returns three empty buckets, so every lookup below can only
            // come back empty, not fail.
            val recommendationEcommerceItems = getRecommendationListEvent(recommendationList)

            // This bucket collects flight, food, snap, shop and hotel items.
            val recommendationItems = recommendationEcommerceItems[RecommendationTypes.RECOMMENDATIONS]


            if (!recommendationItems.isNullOrEmpty()) {
                // Unlike the ancillary and life calls, this one passes no list name argument.
                CheckInAnalyticsManager.analyticsWrapper.trackRecommendationListingView(
                    preferenceHelper.getUserCurrency(), recommendationItems
                )
            }
            // Only this bucket gets positions assigned here, and they are 1-based: three ancillary
            // events get positions 1, 2 and 3 in their grouped order.
            val ancillaryItems =
                recommendationEcommerceItems[RecommendationTypes.ANCILLARY]?.mapIndexed { index, ecommerceEvent ->
                    ecommerceEvent.copy(position = index + 1)
                }

            if (!ancillaryItems.isNullOrEmpty()) {
                CheckInAnalyticsManager.analyticsWrapper.trackRecommendationListingView(
                    preferenceHelper.getUserCurrency(), ancillaryItems, "addons recommendation|ancillary"
                )
            }

            val lifeItems = recommendationEcommerceItems[RecommendationTypes.LIFE]
            // Life events are tracked last and keep positions as they were built.
            if (!lifeItems.isNullOrEmpty()) {
                CheckInAnalyticsManager.analyticsWrapper.trackRecommendationListingView(
                    preferenceHelper.getUserCurrency(), lifeItems, "articles recommendation|life"
                )
            }

        }
    }

    /**
     * Sorts the recommended items by line of business into ecommerce events:
     * ancillary and life items get their own lists, all others go to the recommendations list.
     **/
    private fun getRecommendationListEvent(
        recommendationList: List<RecommendationGroupedData>?
    ): Map<RecommendationTypes, List<EcommerceEvent>> {
        // The three accumulators are always returned, even when empty, so the result map always
        // holds all three keys.
        val flightAndOthers = mutableListOf<EcommerceEvent>()
        val ancillary = mutableListOf<EcommerceEvent>()
        val lifeItems = mutableListOf<EcommerceEvent>()

        // A null list or a group with null items adds nothing. Lob is matched in lowercase, so
        // "Hotel" and "HOTEL" both match. A null or unknown lob falls through to the empty else
        // branch and the item is dropped.
        recommendationList?.forEach { recommendationItem ->
            recommendationItem.items?.forEach { item ->
                when (item.lob?.lowercase()) {
                    "flight" -> {
                        // The id and name join two fields with a dash, e.g. "CGK" and "DPS" give
                        // "CGK-DPS". Null details print as "null-null" because Kotlin string
                        // templates render null as text.
                        flightAndOthers.add(
                            EcommerceEvent(
                                id = "${item.details?.originairport}-${item.details?.destinationairport}",
                                name = "${item.details?.origincountry}-${item.details?.destinationcountry}",
                                category = item.lob?.toCamelCase(),
                                price = item.details?.price?.toDoubleOrNull(),
                                listName = "recommendationListing",
                                variant = "${item.details?.departdate}-${item.details?.returndate}",
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.strikethroughprice,
                                totalPax = item.details?.totalpax,
                                location = item.details?.flighttype
                            )
                        )
                    }
                    "ancillary" -> {
                        // Ancillary events set no listName, and their strikePrice field carries
                        // recommendationdetails rather than a strike-through price.
                        ancillary.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = "Flight", //always Flight
                                price = item.details?.price?.toDoubleOrNull(),
                                variant = item.lob?.toCamelCase(),
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.recommendationdetails
                            )
                        )
                    }
                    "life" -> {
                        // The variant is the joined tag string from getTag, and strikePrice
                        // carries the item subtitle.
                        lifeItems.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = "Life",
                                variant = getTag(item.tags),
                                recommendationType = item.details?.recommendationtype,
                                price = item.details?.price?.toDoubleOrNull(),
                                strikePrice = item.subTitle
                            )
                        )
                    }
                    "food" -> {
                        // For food, strikePrice carries the order type, variant the merchant
                        // category, and location comes from the item rather than its details.
                        flightAndOthers.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = item.lob?.toCamelCase(),
                                price = item.details?.price?.toDoubleOrNull(),
                                listName = "recommendationListing",
                                variant = item.details?.merchantcategory,
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.ordertype,
                                totalPax = item.details?.totalpax,
                                location = item.location

                            )
                        )
                    }
                    "snap" -> {
                        // Snap uses brandName for the origin-destination airport pair, built the
                        // same way as the flight id.
                        flightAndOthers.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = item.lob?.toCamelCase(),
                                price = item.details?.price?.toDoubleOrNull(),
                                listName = "recommendationListing",
                                variant = "${item.details?.departdate}-${item.details?.returndate}",
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.strikethroughprice,
                                totalPax = item.details?.totalpax,
                                location = item.location,
                                brandName = "${item.details?.originairport}-${item.details?.destinationairport}"
                            )
                        )
                    }

                    "shop" -> {
                        // For shop, totalPax holds the seller name instead of a passenger count.
                        flightAndOthers.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = item.lob?.toCamelCase(),
                                price = item.details?.price?.toDoubleOrNull(),
                                listName = "recommendationListing",
                                variant = item.details?.merchantcategory,
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.strikethroughprice,
                                location = item.location,
                                totalPax = item.details?.sellername,
                                brandName = item.details?.brandname
                            )
                        )
                    }
                    "hotel" -> {
                        // The hotel variant is the stay range, check-in date and check-out date
                        // joined by a dash.
                        flightAndOthers.add(
                            EcommerceEvent(
                                id = item.lobItemId,
                                name = item.title,
                                category = item.lob?.toCamelCase(),
                                price = item.details?.price?.toDoubleOrNull(),
                                listName = "recommendationListing",
                                variant = "${item.details?.checkindate}-${item.details?.checkoutdate}",
                                recommendationType = item.details?.recommendationtype,
                                strikePrice = item.details?.strikethroughprice,
                                totalPax = item.details?.totalpax,
                                location = item.location
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        }

        // Buckets keep the encounter order from groups and items, which the ancillary position
        // numbering relies on.
        return mutableMapOf(
            RecommendationTypes.RECOMMENDATIONS to flightAndOthers,
            RecommendationTypes.ANCILLARY to ancillary,
            RecommendationTypes.LIFE to lifeItems
        )
    }

    /***
     * Taking all tags into one string joined with " + "
     **/
    fun getTag(tags: List<String>?): String? {
        // Stays null when tags are null or empty, which leaves the life event variant null.
        var tag: String? = null
        if (tags?.isNotEmpty() == true) {
            // A single tag is returned unchanged, with no separator.
            if (tags.size == 1) tag = tags[0] else
                for (index in tags.indices) {
                    if (index == 0) {
                        // The first tag seeds the result, so tag is non-null before any later tag
                        // is appended.
                        tag = tags[index]
                    } else {
                        var tempTag = tag
                        // Appends in list order: ["Health", "Tips", "New"] gives "Health + Tips +
                        // New".
                        tempTag += " + " + tags[index]
                        tag = tempTag
                    }
                }
        }
        // Either null, or non-empty text built only from the given tags.
        return tag
    }

}
