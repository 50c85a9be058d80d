/*
 * Builds a SettingsT from a key, two nullable version strings and a SettingData, passed straight
 * through in argument order, so it can be supplied wherever a four-argument function is expected.
 */
package app.api.request

import com.lannotix.settings.models.SettingData

import zenledex.SettingsT

import kotlin.jvm.functions.Function4

class SettingsFactory() :
    Function4<String, String?, String?, SettingData, SettingsT> {
        override operator fun invoke(key: String, flightVersion: String?, defaultVersion: String?, value_: SettingData): SettingsT = SettingsT(
            key,
            flightVersion,
            defaultVersion,
            value_
        )
}
