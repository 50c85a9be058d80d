package com.lannotix.util

import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

abstract class JSonHelper {

    companion object {

        @JvmStatic
        fun getJsonString(
            obj: JSONObject,
            param: String,
        ): String {
            var value = ""

            // A missing key is logged and returns "", so callers cannot tell it apart from an
            // empty value.
            try {
                value = obj.getString(param)
            } catch (e: JSONException) {
                Timber.e(
                    "JSonHelper, getJsonString(JSONObject, String), JSONException: %s",
                    e.message,
                )
            }

            return value
        }

        /** The legacy server's response codes, read from the "response" block. */
        const val CODE_SUCCESS = 1000
        const val CODE_SESSION_EXPIRED = 1010
        const val CODE_TOKEN_EXPIRED = 1059
        const val CODE_RELOGIN = 2062

        /** The decrypted text without the block padding's trailing NULs and blanks. */
        @JvmStatic
        fun normalizeJson(json: String): String = json.trimEnd('\u0000', ' ', '\n', '\r', '\t')

        /** Null when the text is not a JSON object. */
        @JvmStatic
        fun toJsonObject(json: String?): JSONObject? =
            try {
                JSONObject(json ?: "")
            } catch (e: JSONException) {
                Timber.e("JSonHelper, toJsonObject(String), JSONException: %s", e.message)
                null
            }

        /** A field as text ("" when missing); an object or array field comes back as its JSON text. */
        @JvmStatic
        fun getStringField(obj: JSONObject?, key: String): String = if (obj == null || obj.isNull(key)) "" else obj.opt(key).toString()

        @JvmStatic
        fun getStringField(json: String?, key: String): String = getStringField(toJsonObject(json), key)

        @JvmStatic
        fun getIntField(json: String?, key: String): Int = toJsonObject(json)?.optInt(key) ?: 0

        /** The "response" block: response code and message. */
        @JvmStatic
        fun getMetaData(json: String?): JSONObject? = toJsonObject(json)?.optJSONObject("response")

        @JvmStatic
        fun getResponseCode(json: String?): Int = getMetaData(json)?.optInt("responseCode", -1) ?: -1

        @JvmStatic
        fun getErrorMessage(json: String?): String = getStringField(getMetaData(json), "responseMessage")

        @JvmStatic
        fun getIntValue(obj: JSONObject?, key: String): Int = obj?.optInt(key) ?: 0

        @JvmStatic
        fun optString(obj: JSONObject?, key: String): String = obj?.optString(key).orEmpty()

        /** The saved version of each cached list, which the version control call sends back. */
        @JvmStatic
        fun getVersionControlJson(prefs: SharedPreferences): JSONObject =
            JSONObject().apply {
                for (key in listOf("versionControlCountry", "versionControlSSR", "versionControlStation", "versionControlDepart")) {
                    put(key, prefs.getString(key, "0"))
                }
            }
    }
}
