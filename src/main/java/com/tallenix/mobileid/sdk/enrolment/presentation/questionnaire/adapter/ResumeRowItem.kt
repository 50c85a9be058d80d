/*
 * Base row type; each row says which ResumeRowType it is.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

abstract class ResumeRowItem {
    abstract fun getType(): ResumeRowType
}
