/*
 * Wraps one questionnaire answer as an adapter row, reporting the ANSWER row type.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel

data class AnswerRowItem(val model: AnswerViewModel) : ResumeRowItem() {
    override fun getType(): ResumeRowType {
        return ResumeRowType.ANSWER
    }
}
