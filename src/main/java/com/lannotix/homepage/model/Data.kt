package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.core.model.NativeAdsBanner
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Data(
    val productTiles: ProductTiles? = null,
    var actionWidgetV3: ActionWidgetV3? = null,
    val personalisedWidgetV3: PersonalisedWidgetV3? = null,
    val primeAdsBannerTop: NativeAdsBanner? = null,
    val notificationbannerv2: MoveNotificationBanner? = null,
)
