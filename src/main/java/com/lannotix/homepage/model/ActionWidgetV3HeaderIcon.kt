/*
 * Holds one header icon's optional id, image URLs and deeplink, each defaulting to null, for Moshi
 * JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActionWidgetV3HeaderIcon(
	val id: String? = null,
	val iconURL: String? = null,
	val badgeIconURL: String? = null,
	val deeplink: String? = null,
)
