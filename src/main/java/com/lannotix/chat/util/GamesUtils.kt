package com.lannotix.chat.util

import com.lannotix.core.CoreManager

abstract class GamesUtils {

    companion object {
        /**
         * Check if red game categorization is enabled
         */
        fun isObreLiaEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_obrelia_categorization")

        val policeSentriGameId: String
            get() = CoreManager.getString("police_sentri_game_id")

        fun isPoliceSentriGameConsentEnabled(): Boolean =
            CoreManager.isFlagEnabled("enable_police_sentri_game_consent")

        /**
         * A tile whose deeplink needs app version [version] opens only once the installed app has
         * reached it; an unknown version (-1) never does.
         */
        fun isDeeplinkEnabled(version: Long): Boolean = version in 0..CoreManager.applicationVersion
    }
}
