/*
 * Sets what a questionnaire presenter handles: starting the screen, taking an answer, going back
 * and the end of the resume step.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire

import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IQuestionnairePresenter: IFeature.Presenter<IQuestionnaireView> {
    fun startScreen()
    fun setAnswer(answer: AnswerViewModel)
    fun onBack()
    fun onResumeFinished()
}
