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
    }
}
