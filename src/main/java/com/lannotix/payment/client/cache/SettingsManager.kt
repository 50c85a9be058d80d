/*
 * Persists two cached balance objects and a uid token as strings in a key-value Settings store.
 * Balances are turned into JSON on write and parsed back on read. Assigning null to any property
 * removes its key, which is how clearAllSettings wipes all three entries.
 */
package com.lannotix.payment.client.cache

import com.lannotix.payment.models.Balance
import com.lannotix.payment.models.Balances
import com.lannotix.payment.models.fromJson
import com.lannotix.payment.models.toJson
import io.quateza.kmp.core.Settings

class SettingsManager(
    private val settings: Settings,
){
    fun clearAllSettings(){
        briraZoBalance = null
        briraZoBalances = null
        briraZoUidToken = null
    }

    /**
     * Nothing is held in memory, so every read fetches the stored string and parses it again; a
     * missing key yields null.
     */
    var briraZoBalance: Balance?
        get() = settings.getStringOrNull("payment_brirazo_balance")?.let { value ->
            Balance.fromJson(value)
        }
        set(value) = if (value == null) {
            // Removing the key rather than storing a string makes later reads return null.
            settings.remove("payment_brirazo_balance")
        } else {
            settings.putString("payment_brirazo_balance", value.toJson())
        }

    var briraZoBalances: Balances?
        get() = settings.getStringOrNull("payment_brirazo_balances")?.let { value ->
            Balances.fromJson(value)
        }
        set(value) = if (value == null) {
            settings.remove("payment_brirazo_balances")
        } else {
            settings.putString("payment_brirazo_balances", value.toJson())
        }

    /**
     * The token is stored as the raw string, with no JSON conversion.
     */
    var briraZoUidToken: String?
        get() = settings.getStringOrNull("payment_brirazo_uid_token")
        set(value) = if (value == null) {
            settings.remove("payment_brirazo_uid_token")
        } else {
            settings.putString("payment_brirazo_uid_token", value)
        }
}
