/*
 * Each accessor in the companion object reads one feature flag or string setting from CoreManager
 * at call time and caches nothing, so callers always see CoreManager's current answer. The only
 * member that computes anything is dpToPx, which uses the system display density.
 */
package com.lannotix.chat.util

import android.content.res.Resources
import com.lannotix.core.CoreManager

abstract class Utils {
    companion object {
        fun isChatReadReceiptEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_chat_read_receipt")

        fun isChatroomV6Enabled(): Boolean =
            CoreManager.isFlagEnabled("chatroom_v6_revamp_enabled")

        fun isChatroomV6SearchEnabled(): Boolean =
            CoreManager.isFlagEnabled("chatroom_v6_search_enabled")

        fun isUnreadChannelCountIndicatorEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_unread_channel_count_indicator")

        fun isChatWallpaperEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_chat_wallpaper_settings")

        fun isChatThemeEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_chat_theme_settings")

        fun isChatSwipeOptionsEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_chat_swipe_options")

        /**
         * The density comes from the system Resources, not from any activity, and the product is
         * truncated rather than rounded: 10 dp at density 2.75 gives 27.5, which becomes 27.
         */
        fun dpToPx(dp: Int): Int {
            val density = Resources.getSystem().displayMetrics.density
            return  (dp*density).toInt()
        }

        fun getTransferPointsTNC(): String {
            return CoreManager.getString("transfer_points_tnc")
        }

        fun isKmpCommunityListEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_kmp_community_list")

        fun isRNSocialProfileEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_rn_social_profile")

        fun isChatEmojiFeatureEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_chat_emojis_feature")

        /**
         * This is a computed property, so every read asks CoreManager again.
         */
        val askBoV2BaseUrl: String
            get() = CoreManager.getString("ask_bo_v2_base_url")

         val isAskBoV2Enabled: Boolean
            get() = CoreManager.isFlagEnabled("ask_bo_v2_enabled")

        /**
         * Unlike its neighbours, this reads through getBoolean instead of isFlagEnabled, so the
         * key has to live wherever getBoolean looks it up.
         */
        fun isChatWithBoEnabled(): Boolean =
            CoreManager.getBoolean("enable_chat_with_bo")

        fun isAdsChannelScreenEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_ads_channel_screen")

        fun isAdsCommunityScreenEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_ads_community_screen")

         fun isAdsGameScreenEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_ads_game_screen")
    }
}
