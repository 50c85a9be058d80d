/*
 * Stores three values in a key-value Settings store: an optional check-in key, filter settings and
 * an order status mapping, the last two as JSON strings. Reads never throw to callers. Filters
 * fall back to a default instance when the value is missing or broken, and the mapping reads as
 * null.
 */
package com.lannotix.avalon.client.cache

import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.OrderStatusInfo
import com.lannotix.avalon.models.fromJson
import com.lannotix.avalon.models.toJson

import io.quateza.kmp.core.Settings
import io.quateza.kmp.core.get
import io.quateza.kmp.core.set

class SettingsManager(settings: Settings) {

    private val settings = settings

    companion object {
        /**
         * These strings are the persisted keys, so renaming one leaves values saved under the old
         * key unread.
         */
        private const val FILTER_SETTINGS_KEY = "avalon_filter_settings"
        private const val CHECK_IN_SSR_KEY = "avalon_check_in_ssr_key"
        private const val ORDER_STATUS_MAPPING_KEY = "mmb_order_status_mapping"
    }

    var checkInSsrKey: kotlin.String?
        get() = settings.getStringOrNull(CHECK_IN_SSR_KEY)
        set(value) {
            settings[CHECK_IN_SSR_KEY] = value
        }

    var filterSettings: Filters
        set(value) {
            settings.putString(FILTER_SETTINGS_KEY, value.toJson())
        }
        get() {
            // Missing settings parse as an empty JSON object; parse failures fall back to defaults
            return runCatching {
                Filters.fromJson(settings.get<kotlin.String>(FILTER_SETTINGS_KEY) ?: "{}")
            }.getOrDefault(Filters())
        }

    var orderStatusInfoMapping: OrderStatusInfo?
        get() {
            val orderStatusInfoString = settings.getStringOrNull(ORDER_STATUS_MAPPING_KEY)
                ?: return null
            // A stored string that fails to parse reads as null, just like a missing one, so
            // callers cannot tell the two cases apart.
            return runCatching {
                OrderStatusInfo.fromJson(orderStatusInfoString)
            }.getOrNull()
        }
        set(value) {
            settings[ORDER_STATUS_MAPPING_KEY] = value?.toJson()
        }

}
