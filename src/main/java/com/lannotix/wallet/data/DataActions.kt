/*
 * Moshi model holding one required ActionWidgetV3, kept by @Keep so a code shrinker does not
 * remove it.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.lannotix.homepage.model.ActionWidgetV3
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DataActions(
    val actionWidgetV3: ActionWidgetV3
)
