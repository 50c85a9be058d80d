/*
 * An option of a question, read from the capitalised Id and Value keys; a missing key throws
 * JSONException.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

import org.json.JSONObject

data class Choice(val id: String,
                  val value: String) {

    companion object {

        fun parse(jsonObj: JSONObject): Choice {
            return Choice(
                id = jsonObj.getString("Id"),
                value = jsonObj.getString("Value")
            )
        }
    }
}
