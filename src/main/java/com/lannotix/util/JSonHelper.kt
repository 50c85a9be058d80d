package com.lannotix.util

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
    }
}
