/*
 * Serves recommendations to Paging 3, keyed by page number starting at 1. load asks
 * RecommendationRepository for one page of the given focus, maps each RecommendationDataV2 to a
 * RecommendationItem, and returns neighbour keys. Any failure becomes LoadResult.Error, and HTTP
 * failures are also reported to analytics. toRecommendationItem picks icon, image, title and price
 * texts by lob.
 */
package com.lannotix.homepage.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.common.models.DateTimeParser
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.R
import com.lannotix.homepage.model.RecommendationDataV2
import com.lannotix.homepage.repository.RecommendationRepository
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.util.HomePageUtils
import retrofit2.HttpException

internal class RecommendationPagingSource(
    private val focus: RecommendationType,
    private val repository: RecommendationRepository,
    private val analyticsWrapper: AnalyticsWrapper,
) : PagingSource<Int, RecommendationItem>() {

    companion object {
        /**
         * Locals shadow the receiver's properties so each lob branch can override them; lobs with
         * no branch keep the values as received.
         */
        private fun RecommendationDataV2.toRecommendationItem(): RecommendationItem {

            var image = image
            var title = title
            val originalPrice = originalPrice
            var subTitle: String? = subTitle
            var priceText: String? = priceTextDetail

            // Tags are space-joined and blank results become null, so ["", ""] joins to " ", trims
            // to "" and yields no label.
            val tagsInText = tags?.joinToString(" ")
                ?.trim()
                ?.takeIf { it.isNotEmpty() }

            val videoUrl = videoUrl

            // Only the first author supplies name and deep link, while every author with an image
            // adds to the avatar list.
            val expertCarouselData = authors?.firstOrNull()
            val carouselImages = authors?.mapNotNull {
                it.image
            }.orEmpty()

            val expertName = expertCarouselData?.name
            val expertDeepLink = expertCarouselData?.deepLink

            var defaultIcon = R.drawable.placeholder_default
            var placeholderText: UiText? = null
            var priceClarification: String? = null

            val countDownLabel = HomePageUtils.getCountDownLabel(startDate, endDate)

            var taAdditionalInfo: String? = null

            // A sale range is built when at least one epoch-millisecond bound is present; a
            // missing bound leaves its side empty, so only an end gives " - " followed by the end.
            unformatted?.run {
                val startSaleDate = this.startEpocTime?.toLong()
                    ?.let { DateTimeParser.parseMilliSeconds(it).formatDateNoYear( )}
                    .orEmpty()

                val endSaleDate = this.endEpocTime?.toLong()
                    ?.let { DateTimeParser.parseMilliSeconds(it).formatDateNoYear( )}
                    .orEmpty()

                if (startSaleDate.isNotEmpty() || endSaleDate.isNotEmpty()) {
                    taAdditionalInfo = "$startSaleDate - $endSaleDate"
                }
            }

            when (lob) {
                "flight" -> {
                    defaultIcon = R.drawable.placeholder_flight
                    // For flights the subtitle becomes the sale range, null if there is none, and
                    // the price detail text is dropped.
                    subTitle = taAdditionalInfo
                    priceText = null
                    // The local priceClarification shadows the receiver's property, so this. is
                    // needed to read the received value; the same holds for priceText below.
                    priceClarification = this.priceClarification
                }
                "snap", "hotel" -> {
                    defaultIcon = R.drawable.placeholder_hotel_snap
                    // Hotel and snap cards use priceText instead of priceTextDetail and show the
                    // location as supporting text.
                    priceText = this.priceText
                    subTitle = taAdditionalInfo
                    priceClarification = this.priceClarification
                    placeholderText = location?.let { UiText.DynamicString(it) }
                }
                "food" -> {
                    defaultIcon = R.drawable.placeholder_food
                }
                "ride" -> {
                    defaultIcon = R.drawable.placeholder_ride
                    image = backgroundImageUrl
                }
                "shop" -> {
                    defaultIcon = R.drawable.placeholder_shop
                    image = backgroundImageUrl
                    val productName = details?.productName
                    val sellerName = details?.sellername
                    // The shop title is built from details as "product - seller".
                    title = "$productName - $sellerName"
                }
                "promotions" -> {
                    // Only promotions show the countdown label; isPromotionLob below comes from
                    // the same lob check.
                    placeholderText = countDownLabel
                }
                else -> {}
            }

            val card = RecommendationItem(
                title = title,
                subTitle = subTitle,
                deepLink = deepLink,
                lob = lob,
                imageUrl = image,
                supportingText = placeholderText,
                slashPrice = originalPrice,
                label = tagsInText,
                videoUrl = videoUrl,
                authorAvatar = carouselImages,
                authorName = expertName,
                authorDeeplink = expertDeepLink,
                originalPrice = originalPrice,
                price = price,
                priceTextDetail = priceText,
                icon = icon,
                isPromotionLob = lob == "promotions",

                views = views,
                placeholder = defaultIcon,
                isEvergreen = isEvergreen,

                adsData = data,
                lobItemId = lobItemId,
                recommendationType = details?.recommendationType,
                fromText = priceClarification,
            )

            return card
        }

    }

    /**
     * Returns the key of the page closest to the anchor: its prevKey plus one, or its nextKey
     * minus one on page 1; e.g. an anchor in page 3 has prevKey 2, giving 3.
     */
    override fun getRefreshKey(state: PagingState<Int, RecommendationItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RecommendationItem> {
        // A null key means the first load, which starts at page 1.
        val position = params.key ?: 1

        return try {
            val response = repository.getRecommendationData(
                focus = focus,
                page = position,
            )

            // A null data list becomes an empty page.
            val recommendations = response.data?.map { it.toRecommendationItem() } ?: arrayListOf()

            // Page 1 has no previous key, and an empty page has no next key, so paging stops at
            // the first empty response.
            return LoadResult.Page(
                data = recommendations,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (recommendations.isEmpty()) null else position + 1
            )
        } catch (e: Exception) {
            // Only HTTP errors are tracked, with the focus text, the server's errorMessage and the
            // status code; other exceptions go straight to LoadResult.Error.
            if (e is HttpException) {
                val error = RecommendationsApiService.Error(e)
                analyticsWrapper.trackRecommendationAPIError(
                    RecommendationType.getRecommendationTypeText(focus),
                    error.description,
                    error.code,
                    "homepage_recommendation_text_empty_result_title", "Uh oh... our inspiration machine needs a break"
                )
            }
            return LoadResult.Error(e)
        }
    }
}
