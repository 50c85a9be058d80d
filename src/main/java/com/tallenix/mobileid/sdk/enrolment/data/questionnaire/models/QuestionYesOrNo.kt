/*
 * A question that offers a list of choices, tagged QuestionType.YesOrNo by its superclass.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal class QuestionYesOrNo(
    questionnaireId: String,
    questionId: String,
    label: String,
    val choices: List<QuestionChoice>
) : QuestionViewModel(questionnaireId, questionId, label, QuestionType.YesOrNo)
