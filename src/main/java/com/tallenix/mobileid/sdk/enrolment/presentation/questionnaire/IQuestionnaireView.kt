/*
 * Sets what a questionnaire screen must do: show one question at a time or a resume of all
 * answers, end with success or with an error, and take a custom loading view type.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionViewModel
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.ICustomQuestionnaire

interface IQuestionnaireView: IFeature.View {
    fun showQuestion(question: QuestionViewModel)
    fun showResume(answers: List<AnswerViewModel>)
    fun finishWithSuccess()
    /**
     * The error path passes both a numeric result code and a FeatureError.
     */
    fun finishWithError(resultCode: Int, featureError: FeatureError)
    /**
     * Takes a class, not an instance, of a type that implements ICustomQuestionnaire.LoadingView.
     */
    fun injectCustomViews(loadingView: Class<out ICustomQuestionnaire.LoadingView>)
}
