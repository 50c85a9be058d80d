/*
 * Converts service-layer questionnaires into the enrolment layer's questionnaire view models,
 * producing one view model for each input, in the same order. Each question becomes a typed
 * view-model question chosen by its questionType, and each one carries its parent questionnaire's
 * id along with its own id. The `when` is used as a value and has no else branch, so adding a new
 * QuestionType requires a matching branch here before the code compiles.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.extensions

import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionNumber
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionScrollPicker
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionSingleChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionViewModel
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionYesOrNo
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.Questionnaire as QuestionnaireViewModel
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionType
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire

/**
 * An empty input list gives an empty result. A questionnaire with no questions gives a view model
 * whose question list is empty.
 */
internal fun List<Questionnaire>.toQuestionnaireList(): List<QuestionnaireViewModel> {
    return map {
        val listQuestions = mutableListOf<QuestionViewModel>()
        // Questions are appended in their source order, so the view model lists them in the same
        // order as the service model.
        it.questions.forEach { question ->

            listQuestions.add(
                when (question.questionType) {
                    // The choices come from question.choices, with each choice's id used as the id
                    // and its value used as the label.
                    QuestionType.SingleChoice -> QuestionSingleChoice(
                        questionnaireId = it.id,
                        questionId = question.id,
                        label = question.value,
                        choices = question.choices.map { choice ->
                            QuestionChoice(
                                id = choice.id,
                                label = choice.value
                            )
                        })
                    // A missing maxLength becomes 0 and a missing placeholder becomes "", so the
                    // view model never receives null for either. alertCaption is passed on
                    // unchanged.
                    QuestionType.Number -> QuestionNumber(
                        questionnaireId = it.id,
                        questionId = question.id,
                        label = question.value,
                        maxLength = question.attributes.maxLength ?: 0,
                        placeholder = question.attributes.placeholder ?: "",
                        alert = question.attributes.alertCaption
                    )
                    // The options come from attributes.list rather than question.choices, with
                    // each entry's value used as the id and its label used as the label. A null
                    // list gives no choices.
                    QuestionType.ScrollPicker -> QuestionScrollPicker(
                        questionnaireId = it.id,
                        questionId = question.id,
                        label = question.value,
                        choices = question.attributes.list?.map { choice ->
                            QuestionChoice(
                                id = choice.value,
                                label = choice.label
                            )
                        } ?: emptyList()
                    )
                    // This uses the same choice mapping as SingleChoice, taking question.choices
                    // with each id and value.
                    QuestionType.YesOrNo -> QuestionYesOrNo(
                        questionnaireId = it.id,
                        questionId = question.id,
                        label = question.value,
                        choices = question.choices.map { choice ->
                            QuestionChoice(
                                id = choice.id,
                                label = choice.value
                            )
                        })
                }
            )
        }
        // Only the questions are passed here, because the questionnaire id is already stored on
        // each question.
        QuestionnaireViewModel(questions = listQuestions)
    }
}
