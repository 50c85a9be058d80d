/*
 * Holds Action's button fields without nested actions; each one is optional and null when absent
 * from the JSON.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class ActionItem(

		val buttonID: String? = null,

		val buttonTitle: String? = null,

		val deeplink: String? = null,

		val iconURL: String? = null
)
