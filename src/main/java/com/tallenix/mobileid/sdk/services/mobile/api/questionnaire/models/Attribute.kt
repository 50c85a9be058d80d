/*
 * A label and value pair read from lowercase keys; getString throws JSONException if either key is
 * missing.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

import org.json.JSONObject

data class Attribute(val label: String,
                     val value: String) {

    companion object {

        fun parse(jsonObj: JSONObject): Attribute {
            return Attribute(
                label = jsonObj.getString("label"),
                value = jsonObj.getString("value")
            )
        }
    }
}
