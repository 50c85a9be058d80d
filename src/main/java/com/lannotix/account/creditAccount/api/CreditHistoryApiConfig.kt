/*
 * Returns the credit account API key, chosen again on every read: the server-type-2 secret when
 * CoreManager.SERVER_TYPE is 2, otherwise the default one.
 */
package com.lannotix.account.creditAccount.api

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SecretsHolder

object CreditHistoryApiConfig {

    val creditAccountAPIKey: String
        get() = if (CoreManager.SERVER_TYPE == 2) {
            SecretsHolder.creditAccountApiKeyServerType2 ?: ""
        } else {
            SecretsHolder.creditAccountApiKey ?: ""
        }
}
