/*
 * Builds one question from JSON out of its text, its QuestionType, its Attributes object and its
 * choices. Id, Value, QuestionType, Attributes and Choices are all required, and the parse throws
 * if any one of them is missing.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import org.json.JSONObject

data class Question(val id: String,
                    val value: String,
                    val questionType: QuestionType,
                    val choices: List<Choice>,
                    val attributes: Attributes) {

    companion object {

        fun parse(jsonObj: JSONObject): Question {
            val id = jsonObj.getString("Id")
            val value = jsonObj.getString("Value")
            // valueOf matches constant names exactly and is case-sensitive, so "YesOrNo" works,
            // while "yesorno" or an unknown type throws IllegalArgumentException.
            val questionType = QuestionType.valueOf(jsonObj.getString("QuestionType"))
            val attributes = Attributes.parse(jsonObj.getJSONObject("Attributes"))

            val choices = mutableListOf<Choice>()

            // Unlike the List in Attributes, Choices may not be null; an empty array gives an
            // empty list.
            val choicesArray = jsonObj.getJSONArray("Choices")
            choicesArray.forEach {
                choices.add(Choice.parse(it))
            }

            return Question(
                id = id,
                value = value,
                questionType = questionType,
                choices = choices,
                attributes = attributes
            )
        }
    }
}
