package com.lannotix.core.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Kept from shrinking and renaming so the generated JSON adapter still matches this class.
 */
@Keep
@JsonClass(generateAdapter = true)
class SettingsModel {
    var calendarDays: Int = 0
    var checkInHour: Int = 0
    var cutOffHour: Int = 0
    var key: String = ""
    var url: String? = null
    var insuraceEmail: String? = null
    var language: String? = null
    var memberDiscount: Int = 0
    /**
     * Exposed as a public field, so Java code reads forceLogin directly instead of through a
     * getter.
     */
    @JvmField
    var forceLogin: Int = 0
    @JvmField
    var chinaUI: Int = 0
    var sortingList: Int = 0

    companion object {
        /**
         * creates and returns a `SettingsModel` object with only the key and language set; all other
         * values keep their defaults
         */
        fun getLocalModel(key: String, language: String): SettingsModel {
            return SettingsModel().apply {
                this.key = key
                this.language = language
            }
        }
    }
}
