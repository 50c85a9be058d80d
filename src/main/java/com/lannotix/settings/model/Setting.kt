/*
 * Holds one setting's key, its value and a separate local value, and @Keep keeps it from being
 * removed by code shrinking.
 */
package com.lannotix.settings.model

import androidx.annotation.Keep

@Keep
public data class Setting (
    public var key: String = "",
    public var value: String? = null,
    public var localValue: String? = null
) {
    override fun toString(): String {
        return "Setting(key=$key, value=$value, localValue=${localValue})"
    }
}
