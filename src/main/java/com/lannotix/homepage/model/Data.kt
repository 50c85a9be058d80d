/*
 * Holds the optional homepage sections, each defaulting to null, so a JSON object with any subset
 * of these keys still parses. actionWidgetV3 is declared var and can be replaced after parsing;
 * all other sections stay fixed once built.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.phoenix.models.OrderCardData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Data(
    val productTiles: ProductTiles? = null,
    var actionWidgetV3: ActionWidgetV3? = null,
    val personalisedWidgetV3: PersonalisedWidgetV3? = null,
    val primeAdsBannerTop: NativeAdsBanner? = null,
    val notificationbannerv2: MoveNotificationBanner? = null,
    val banners: Banners? = null,
    val widgets: Widget? = null,
    val airasiaLive: LiveMallWidgetData? = null,
    val notificationBanner: NotificationBanner? = null,
    val loginBanner: LoginBanner? = null,
    val mobileVerificationBanner: MobileVerificationBanner? = null,
    val actionWidgetV2: List<ActionWidgetV2>? = null,
    val recommendationData: List<RecommendationGroupedData>? = null,
    val superplusBanner: SuperPlusBanner? = null,
    val facesEnrolmentBanner: FacesEnrolmentBanner? = null,
    val personalisedWidget: PersonalisedWidgetDetail? = null,
    val upcomingOrderV2Data: List<OrderCardData>? = null,
)
