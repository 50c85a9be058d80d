/*
 * Lists four question kinds; each of the four question subclasses passes one fixed value.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal enum class QuestionType {
    SingleChoice,
    Number,
    ScrollPicker,
    YesOrNo
}
