/*
 * Parses a response body that must be a top-level JSON array into questionnaires, in the array's
 * order, handing each element to Questionnaire.parse.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire
import org.json.JSONArray

internal class QuestionnaireParser : BaseJsonErrorParser<List<Questionnaire>>() {

    override fun fromJson(json: String): List<Questionnaire> {
        // JSONArray throws JSONException when the text is not a JSON array, for example a JSON
        // object.
        val jsonArray = JSONArray(json)
        val list = mutableListOf<Questionnaire>()

        jsonArray.forEach {
            list.add(Questionnaire.parse(it))
        }

        return list
    }
}
