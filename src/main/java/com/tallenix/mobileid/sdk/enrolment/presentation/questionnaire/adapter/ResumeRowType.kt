/*
 * Lists the row kinds; their ordinals serve as adapter view types.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

enum class ResumeRowType {
    /**
     * HEADER must stay first, because the adapter treats view type 0 as a header.
     */
    HEADER,
    ANSWER;
}
