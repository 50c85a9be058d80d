/*
 * Chained builder that stores an optional activeTime and produces a DisplayConfig from it; unset
 * stays null.
 */
package com.lannotix.avalon.models

class DisplayConfigBuilder {
    private var _activeTime: String? = null

    fun activeTime(activeTime: String?): DisplayConfigBuilder {
        _activeTime = activeTime
        return this
    }

    fun build(): DisplayConfig {
        return DisplayConfig(_activeTime)
    }

    companion object {
        @JvmStatic
        fun builder(): DisplayConfigBuilder = DisplayConfigBuilder()
    }
}
