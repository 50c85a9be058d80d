/*
 * Serializable holder of one optional activeTime string, with JSON output delegated to converter
 * extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class DisplayConfig(var activeTime: String? = null) {
    fun json(): String {
        return this.toJson()
    }

    fun jsonPretty(): String {
        return this.toJsonPretty()
    }

    companion object {
        @JvmStatic
        fun builder(): DisplayConfigBuilder = DisplayConfigBuilder()
    }
}
