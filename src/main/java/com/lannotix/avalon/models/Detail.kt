/*
 * Serializable record of three optional strings whose json methods delegate to the converter
 * extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Detail(var label: String? = null, var value: String? = null, var type: String? = null) {
    fun json(): String {
        return this.toJson()
    }

    fun jsonPretty(): String {
        return this.toJsonPretty()
    }

    companion object {
        /**
         * JvmStatic makes builder a static method for Java callers.
         */
        @JvmStatic
        fun builder(): DetailBuilder = DetailBuilder()
    }
}
