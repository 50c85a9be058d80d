/*
 * Supplies environment-dependent URLs as getters re-evaluated on every read: the two portal URLs
 * switch on CoreManager.isProduction(), and the support base URL on a Utils feature flag.
 */
package com.lannotix.chat.util

import com.lannotix.core.CoreManager

abstract class ChatDeeplinkConstants {

    companion object {
        val AA_DOMAIN_NOTIFICATION_PREFERENCES: String
            get() = if (CoreManager.isProduction()) {
                "https://www.portal.example/account/notification-preferences"
            } else {
                "https://www.staging-portal.example/account/notification-preferences"
            }


        val AA_DOMAIN_PLAY_URL: String
            get() = if (CoreManager.isProduction()) {
                "https://www.portal.example/play/assets/"
            } else {
                "https://www.staging-portal.example/play/assets/"
            }

        /**
         * When the flag is on, the base URL comes from Utils at read time; otherwise a fixed
         * helpdesk URL is returned.
         */
        val AA_CUSTOMER_SUPPORT_BASE_URL: String
            get() = if (Utils.isAskBoV2Enabled) {
                Utils.askBoV2BaseUrl
            } else {
                "https://helpdesk.example/chat/"
            }
    }
}
