/*
 * Wraps a plain header string as a row of HEADER type.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

data class HeaderRowItem(val model: String) : ResumeRowItem() {
    override fun getType(): ResumeRowType {
        return ResumeRowType.HEADER
    }
}
