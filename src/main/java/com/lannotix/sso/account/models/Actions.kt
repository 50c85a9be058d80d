/*
 * A group of actions: an optional image URL, a list of ActionItem entries and a title, each null
 * unless given.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Actions(val actionImageUrl: String? = null, val actionItems: List<ActionItem>? = null, val actionTitle: String? = null)
