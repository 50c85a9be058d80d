/*
 * Implements the questionnaire service type; the router argument is accepted but not kept.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter

internal class QuestionnaireService(router: IRouter) : IQuestionnaireService {
}
