/*
 * Runs a questionnaire screen that a presenter drives step by step: the activity builds one input
 * view per question and keeps the latest selection as a pending answer. It passes that answer to
 * the presenter only when continue is pressed. Injection must happen in onCreate before the
 * presenter is bound and started, and the presenter is unbound in onDestroy. Between those calls
 * the presenter asks the activity to show loading overlays, an answer summary, the terms screen,
 * or to finish. Finishing sets a result code, with a feature error extra on failure.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionNumber
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionScrollPicker
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionSingleChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionViewModel
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionYesOrNo
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.ICustomQuestionnaire
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.QuestionNumberView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.QuestionScrollPickerView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.QuestionSingleChoiceView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.QuestionYesOrNoView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.QuestionnairesResumeView

import javax.inject.Inject

class QuestionnaireActivity : AppCompatActivity(), IQuestionnaireView {

    /**
     * Built from the class given to injectCustomViews; while it is null, every loading method
     * shows nothing.
     */
    private var loadingScreen: ICustomQuestionnaire.LoadingView? = null

    /**
     * Set by a question view's selection callback and read by the continue button. A new question
     * does not clear it, but continue is disabled until a fresh selection overwrites it.
     */
    private var answer: AnswerViewModel? = null

    @Inject
    lateinit var presenter: IQuestionnairePresenter

    @Inject
    lateinit var router: IRouter

    /**
     * Computed from the context on every read, not cached.
     */
    override val connectionType: String
        get() = getConnectionTypeFromContext()

    /**
     * Hands the default delegate to the localisation helper, which supplies the delegate this
     * activity uses.
     */
    override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        return getLocalisationDelegate(this@QuestionnaireActivity,delegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before presenter or router are touched below, since both are lateinit and
        // reading them first would throw.
        ISDKComponent.instance.inject(this)

        router.animateTransition(this@QuestionnaireActivity, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_questionnaire_sdk_enrolment)

        // Only a selection callback from the current question view turns continue back on.
        findViewById<MaterialButton>(R.id.bt_continue).isEnabled = false

        // Close goes through onBackPressed, so it takes the same presenter-decided path as the
        // system back button.
        findViewById<MaterialButton>(R.id.bt_close).setOnClickListener {
            onBackPressed()
        }

        findViewById<MaterialButton>(R.id.bt_continue).setOnClickListener {
            // Does nothing while no answer has been chosen yet.
            answer?.apply { presenter.setAnswer(this) }
        }

        // Binding before startScreen lets the presenter's first calls reach this activity.
        presenter.bindView(this@QuestionnaireActivity)

        presenter.startScreen()
    }

    /**
     * Does not call super, so the activity never finishes here on its own; the presenter decides
     * what going back means.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy keeps the presenter from calling into a destroyed view.
        presenter.unbind()

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 206 is the request code used in showTermsConditions. The presenter receives true only
        // for result code 901 and false for any other code, including a cancelled return.
        if(requestCode == 206){
            presenter.handleTermsConditionsResult(resultCode == 901)
        }
    }

    override fun injectCustomViews(loadingView: Class<out ICustomQuestionnaire.LoadingView>) {
        // The cast throws ClassCastException if getView returns something that is not a
        // LoadingView.
        loadingScreen = getView(this@QuestionnaireActivity,loadingView) as ICustomQuestionnaire.LoadingView
    }

    /**
     * A loading screen that is not also a View is never attached, so the call is silently ignored.
     */
    private fun setLoadingVisible(visible:Boolean){
        (loadingScreen as? View)?.let {loadingView ->
            setViewToWindow(loadingView,visible)
        }
    }

    /**
     * Each branch builds the view for one question type. Its callback replaces the pending answer
     * with the question's two ids plus the selected id and label, then enables continue.
     */
    override fun showQuestion(question: QuestionViewModel) {
        val customView = when (question) {
            is QuestionSingleChoice ->
                QuestionSingleChoiceView(this).apply {
                    setup(question){ selected ->
                        answer = AnswerViewModel(
                            questionnaireId = question.questionnaireId,
                            questionId = question.questionId,
                            answer = selected.id,
                            label = selected.label
                        )

                        this@QuestionnaireActivity.findViewById<MaterialButton>(R.id.bt_continue).isEnabled = true
                    }
                }

            is QuestionScrollPicker -> QuestionScrollPickerView(this).apply {
                setup(question){ selected ->
                    answer = AnswerViewModel(
                        questionnaireId = question.questionnaireId,
                        questionId = question.questionId,
                        answer = selected.id,
                        label = selected.label
                    )

                    this@QuestionnaireActivity.findViewById<MaterialButton>(R.id.bt_continue).isEnabled = true
                }
            }

            is QuestionNumber -> QuestionNumberView(this).apply {
                setup(question) { value ->
                    answer = AnswerViewModel(
                        questionnaireId = question.questionnaireId,
                        questionId = question.questionId,
                        answer = value,
                        label = value
                    )

                    // For numbers the typed text serves as both answer and label. Continue stays
                    // disabled while it is empty, so clearing "42" to "" turns it off again.
                    this@QuestionnaireActivity.findViewById<MaterialButton>(R.id.bt_continue).isEnabled = value.isNotEmpty()
                }
            }

            is QuestionYesOrNo -> QuestionYesOrNoView(this).apply {
                setup(question){ selected ->
                    answer = AnswerViewModel(
                        questionnaireId = question.questionnaireId,
                        questionId = question.questionId,
                        answer = selected.id,
                        label = selected.label
                    )

                    this@QuestionnaireActivity.findViewById<MaterialButton>(R.id.bt_continue).isEnabled = true
                }
            }
        }

        // Clearing first keeps exactly one step's view attached to the content area.
        val content = findViewById<FrameLayout>(R.id.content).apply {
            removeAllViews()
            addView(customView)
        }

        // The title shows the raw questionnaire id rather than a string resource.
        findViewById<TextView>(R.id.tv_title).text = question.questionnaireId

        // Runs after the new view is set up, so each question starts with continue off until its
        // view reports a choice.
        findViewById<MaterialButton>(R.id.bt_continue).isEnabled = false

    }

    /**
     * Replaces the question view with a summary of the collected answers. Continue is swapped for
     * finish, which hands control back to the presenter through onResumeFinished.
     */
    override fun showResume(answers: List<AnswerViewModel>) {

        val resumeView = QuestionnairesResumeView(this).apply {
            setup(answers)
        }

        val content = findViewById<FrameLayout>(R.id.content).apply {
            removeAllViews()
            addView(resumeView)
        }

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.questionnaire_resume_title_sdk_enrolment)

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        findViewById<MaterialButton>(R.id.bt_continue).let {
            it.visibility = View.INVISIBLE
        }

        findViewById<MaterialButton>(R.id.bt_finish).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener{
                presenter.onResumeFinished()
            }
        }

    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        // Uses the request code that onActivityResult checks.
        router.navigateForResult(this@QuestionnaireActivity, SdkRoute.TermsConditions(config), 206)
    }

    override fun showFeatureLoading() {
        // Preparing a feature shows the overlay's preparing state. Pre- and post-feature loading
        // both show its server communication state.
        loadingScreen?.onPreparingFeature()
        setLoadingVisible(true)

    }

    override fun showPostFeatureLoading() {
        loadingScreen?.onServerCommunication()
        setLoadingVisible(true)
    }

    override fun showPreFeatureLoading() {
        loadingScreen?.onServerCommunication()
        setLoadingVisible(true)
    }

    override fun hideLoading() {
        setLoadingVisible(false)
    }

    override fun finishWithSuccess() {
        router.animateTransition(this@QuestionnaireActivity, Transition.ACTIVITY_EXIT)

        // The caller gets RESULT_OK with an intent that carries no extras.
        setResult(RESULT_OK, Intent())

        finish()
    }

    /**
     * The caller receives whatever result code the presenter chose, plus the error attached below.
     */
    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        router.animateTransition(this@QuestionnaireActivity, Transition.ACTIVITY_EXIT)

        val intent = Intent().apply {
            // Stored under a fixed extra key so the caller can read the error back from the result
            // intent.
            featureError?.also { putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", it) }
        }

        setResult(resultCode, intent)

        finish()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
