/*
 * Optional button fields for Moshi JSON: nested actions, id, title, deeplink and icon URL, each
 * null by default.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class Action(

		val actions: Actions? = null,

		val buttonID: String? = null,

		val buttonTitle: String? = null,

		val deeplink: String? = null,

		val iconURL: String? = null
)
