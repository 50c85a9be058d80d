/*
 * Holds one featured entry (cover, header and sub text, type, redirection, analytics event) as a
 * serializable value, and classifies it by comparing its type string against fixed keywords.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

//region FeaturedItem data class
@Serializable
data class FeaturedItem(
    val id: String? = "",
    val coverUrl: String? = "",
    val headerText: TextWithIcons? = null,
    val subText: TextWithIcons? = null,
    val type: String? = "",
    val redirection: String? = "",
    val analyticsEvent: AnalyticsEvent? = null
) {

    /**
     * Case is ignored, so a type of "Gift" or "GIFT" still counts as a gift item; a null type
     * never matches.
     */
    private fun isType(type: String): Boolean {
        return this.type.equals(type, ignoreCase = true)
    }

    fun isCommunityItem(): Boolean {
        return this.isType("community")
    }

    fun isBroadcastItem(): Boolean {
        return this.isType("broadcast")
    }

    fun isGiftItem(): Boolean {
        return this.isType("gift")
    }

    /**
     * The empty companion object is what the JSON converter functions attach to.
     */
    companion object
}
//endregion
