/*
 * Turns each social-profile interaction into one call to the injected AnalyticsWrapper. Every
 * public method passes a fixed event name, plus its arguments as named properties, to the private
 * track. Nothing is stored between calls, so the methods can be called in any order, and each
 * returns whatever pushEvent returns. The property keys are string literals that repeat the
 * parameter names, so renaming a parameter changes nothing sent, but editing a key string does.
 */
package com.lannotix.account

import com.lannotix.analytics.AnalyticsWrapper

/**
 * The social profile's analytics events (profile, friends, interests, visited countries and the
 * public profile). Each one goes to [AnalyticsWrapper.pushEvent] under its own name, with the
 * values it is given; a null value is left out there.
 */
class AccountAnalytics(private val analyticsWrapper: AnalyticsWrapper) {
    /**
     * Methods that take no arguments send their event name with an empty property map.
     */
    fun trackSocialProfileScreenView() = track("social_profile_screen_view")
    fun trackTopBarTap() = track("top_bar_tap")
    fun trackCoachmarkTap() = track("coachmark_tap")
    fun trackSocialItemAchievementsTap() = track("social_item_achievements_tap")
    fun trackSocialItemActivityTap() = track("social_item_activity_tap")
    fun trackSocialItemEndorsedTap() = track("social_item_endorsed_tap")
    /**
     * For example, trackSocialItemCommunitiesTap(null, 2) sends "social_item_communities_tap" with
     * navigationSource = null and index = 2.
     */
    fun trackSocialItemCommunitiesTap(navigationSource: String?, index: Int) =
        track("social_item_communities_tap", "navigationSource" to navigationSource, "index" to index)
    fun trackSocialItemRecommendedCategoryTap(tileCardData: Any?, index: Int) =
        track("social_item_recommended_category_tap", "tileCardData" to tileCardData, "index" to index)
    fun trackSocialItemRecommendedPostTap(tileCardData: Any?, index: Int) =
        track("social_item_recommended_post_tap", "tileCardData" to tileCardData, "index" to index)
    /**
     * These two send the list position under the key "position", while the other tile taps use
     * "index".
     */
    fun trackSocialItemBasedInterestCategoryTap(tileCardData: Any?, position: Int) =
        track("social_item_based_interest_category_tap", "tileCardData" to tileCardData, "position" to position)
    fun trackSocialItemBasedInterestTap(tileCardData: Any?, position: Int) =
        track("social_item_based_interest_tap", "tileCardData" to tileCardData, "position" to position)
    /**
     * isSelected tells a selection from a deselection, so one event name covers both.
     */
    fun trackSocialInterestSelection(interest: String, isSelected: Boolean) =
        track("social_interest_selection", "interest" to interest, "isSelected" to isSelected)
    fun trackSocialSelectedCountriesTap(country: String) = track("social_selected_countries_tap", "country" to country)
    fun trackFriendSearch() = track("friend_search")
    fun trackConsentTap() = track("consent_tap")
    fun trackFriendGiftTap(loyaltyId: String?) = track("friend_gift_tap", "loyaltyId" to loyaltyId)
    fun trackPublicSocialProfileView(loyaltyId: String?) = track("public_social_profile_view", "loyaltyId" to loyaltyId)
    fun trackPublicSocialMediaTap() = track("public_social_media_tap")
    fun trackPublicEmailTap() = track("public_email_tap")
    fun trackPublicMobileTap() = track("public_mobile_tap")
    fun trackPublicSocialProfileChatTapV2(loyaltyId: String?) =
        track("public_social_profile_chat_tap_v2", "loyaltyId" to loyaltyId)
    fun trackProfileGiftTapV2(loyaltyId: String?) = track("profile_gift_tap_v2", "loyaltyId" to loyaltyId)

    fun trackEditSocialSaveTap() = track("edit_social_save_tap")
    fun trackPublicShareProfileTap() = track("public_share_profile_tap")
    fun trackSocialAddCountriesTap() = track("social_add_countries_tap")
    fun trackSocialAddInterestTap() = track("social_add_interest_tap")
    fun trackSocialCancelAddInterestTap() = track("social_cancel_add_interest_tap")
    fun trackSocialSaveInterestTap() = track("social_save_interest_tap")
    fun trackSocialEditCloseScreenTap() = track("social_edit_close_screen_tap")
    fun trackSocialEditCountriesTap() = track("social_edit_countries_tap")
    fun trackSocialEditInterestTap() = track("social_edit_interest_tap")
    fun trackSocialEditTapV2() = track("social_edit_tap_v2")
    fun trackSocialMediaTap() = track("social_media_tap")
    fun trackSocialQRCodeTap() = track("social_qr_code_tap")
    fun trackSocialSeeMoreCommunitiesTap() = track("social_see_more_communities_tap")
    fun trackSocialSeeMoreCountriesTap() = track("social_see_more_countries_tap")
    fun trackSocialSeeMoreInterestTap() = track("social_see_more_interest_tap")
    fun trackSocialSeeMoreRecommendedPostTap() = track("social_see_more_recommended_post_tap")

    /**
     * mapOf builds the map from the pairs in order. With no pairs the map is empty, and if a key
     * were passed twice the later value would win. Every event goes through here, so this is the
     * one place that decides how events reach AnalyticsWrapper.
     */
    private fun track(name: String, vararg properties: Pair<String, Any?>) =
        analyticsWrapper.pushEvent(name, mapOf(*properties))
}
