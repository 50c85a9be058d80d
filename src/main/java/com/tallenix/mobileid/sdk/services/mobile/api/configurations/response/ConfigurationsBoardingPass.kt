/*
 * Wraps the boarding-pass expiry setting.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import org.json.JSONObject

data class ConfigurationsBoardingPass(
    val expiryDays: Int
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): ConfigurationsBoardingPass {
            // getInt throws JSONException if expiryDays is missing or not numeric, so this key is
            // required.
            val expiryDays = jsonObject.getInt("expiryDays")

            return ConfigurationsBoardingPass(expiryDays)
        }
    }
}
