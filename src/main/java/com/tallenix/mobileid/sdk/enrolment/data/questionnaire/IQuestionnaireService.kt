/*
 * An internal questionnaire service type that declares no members.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire

internal interface IQuestionnaireService {
}
