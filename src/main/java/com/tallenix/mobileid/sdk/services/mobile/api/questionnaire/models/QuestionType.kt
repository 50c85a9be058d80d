/*
 * The kinds of question; constant names must match the QuestionType strings the parser reads.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

enum class QuestionType {
    SingleChoice,
    Number,
    ScrollPicker,
    YesOrNo
}
