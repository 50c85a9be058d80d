/*
 * Runs the questionnaire step of enrolment. It fetches questionnaires, shows their questions one
 * at a time, collects each answer, uploads them all, registers a transaction and shows a resume
 * screen. Every outcome (success, cancel or failure codes 800–804) is wrapped in a FeatureResult
 * and passed to postFeature, and finishFeature then closes the performance measurement opened in
 * startScreen and tells the view how to finish. The question cursor and the answer list are shared
 * by setAnswer and showNextQuestion. questionnaires must be loaded before either of them runs.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.QuestionnaireEventDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors.description
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.extensions.toQuestionnaireList
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError as toTransactionEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError as toTransactionFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.toQuestionnaireAnswer
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.Questionnaire
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.errors.getQuestionnaireLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.errors.getQuestionnaireLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.model.QuestionnaireErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view.DefaultLoadingView
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionnaireAnswer
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The first four parameters are used only here. The rest are handed unchanged to FeaturePresenter.
 * closeActivityDelayMillis is the pause between a registered transaction and the resume screen.
 */
internal class QuestionnairePresenter(
    private val questionnaireService: IQuestionnaireService,
    private val performanceManager: IPerformanceManager,
    private val customViews: QuestionnaireCustomViews?,
    private val closeActivityDelayMillis: Long,
    config: EnrolmentConfig,
    sdkConfigurations: ISdkConfigurations,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    dispatcher: CoroutineDispatcher
) : FeaturePresenter<IQuestionnaireView, Any, QuestionnaireErrorData>(
    config, sdkConfigurations, termsConditionsService, logService, configurationsManager, transactionService, dispatcher
), IQuestionnairePresenter,
    ITransactionRegistration {

    /**
     * The same instance goes to createTransaction in startScreen and to both finish calls in
     * finishFeature, so the measurement that is opened is the one that gets closed.
     */
    private val questionnaireDurationEvent = QuestionnaireEventDurationEvent()
    /**
     * Indexes the questionnaire currently being walked. It only grows, and passing the last one
     * triggers the upload.
     */
    private var currentQuestionnaireIndex = 0
    /**
     * Points at the next question to show, not the one on screen, because showNextQuestion
     * increments it before calling showQuestion.
     */
    private var currentQuestionIndex = 0
    /**
     * Set only when the fetch in onFeatureReady succeeds. If showNextQuestion runs before that,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var questionnaires: List<Questionnaire>
    /**
     * Answers are kept in the order setAnswer receives them and are never cleared here. The same
     * list is uploaded and later passed to showResume.
     */
    private val answers: MutableList<AnswerViewModel> = mutableListOf()

    override val feature get() = Feature.QUESTIONNAIRE

    /**
     * Used as the error code when transaction registration fails.
     */
    fun getFeatureFailedTransactionErrorCode() = 804

    fun getFeatureLogDescription(errorCode: Int) = getQuestionnaireLogDescription(errorCode)

    fun getFeatureLogName(errorCode: Int) = getQuestionnaireLogName(errorCode)

    /**
     * If clientAppError is not given, it defaults to the catalogue description for errorCode. The
     * level defaults to ERROR, and the last FeatureLog argument is always null.
     */
    private fun createFeatureLog(
        logError: String? = null,
        errorCode: Int,
        clientAppError: String = getFeatureLogDescription(errorCode),
        logLevel: LogLevel = LogLevel.ERROR
    ) = FeatureLog(logError, logLevel, getFeatureLogName(errorCode), errorCode, clientAppError, null)

    /**
     * The performance transaction is opened first, so every later path through finishFeature has
     * one to close.
     */
    override fun startScreen() {
        performanceManager.createTransaction(questionnaireDurationEvent)

        // Uses the integrator's loading view class when customViews supplies one, otherwise
        // DefaultLoadingView.
        view?.injectCustomViews(this.customViews?.loadingView ?: DefaultLoadingView::class.java)

        // Hands control to the base presenter's pre-feature handling.
        onPreFeature()
    }

    override fun onFeatureReady() {
        // The callback result is switched to the main thread before the view or the presenter
        // state is touched.
        questionnaireService.getQuestionnairesAsync {
            runOnMainThread {
                if (it.isSuccess) {
                    view?.hideLoading()
                    // The cursor stays at questionnaire 0, question 0, so the next call shows the
                    // very first question.
                    questionnaires = it.get().toQuestionnaireList()
                    // On failure, the log and the errorData are both built from the same service
                    // error, and 800 supplies the name and the prefix.
                    showNextQuestion()
                } else
                    postFeature(
                        FeatureResult(
                            createFeatureLog(
                                errorCode = 800,
                                logError = "Questionnaire failed to get questionnaire",
                                clientAppError = "${getFeatureLogDescription(800)}| ${it.error.toEnrolmentError().description}"
                            ),
                            errorData = QuestionnaireErrorData(it.error.toEnrolmentError().toFeatureError())
                        )
                    )
            }
        }
    }

    /**
     * Appends the answer before advancing, so the answers line up one-to-one with the questions as
     * they were shown.
     */
    override fun setAnswer(answer: AnswerViewModel) {
        answers.add(answer)
        showNextQuestion()
    }

    // Walks through every question of every questionnaire; once all are answered, sends the answers.
    private fun showNextQuestion() {
        // Example: with questionnaires of 2 and 1 questions, successive calls show q0 and q1 of
        // the first, then reset to the second and show its q0. The fourth call uploads the
        // answers.
        if (currentQuestionnaireIndex < questionnaires.size) {
            val questionnaire = questionnaires[currentQuestionnaireIndex]
            if (currentQuestionIndex < questionnaire.questions.size) {
                val question = questionnaire.questions[currentQuestionIndex]
                // Advancing here means the next call moves past this question without waiting for
                // any other signal.
                currentQuestionIndex++
                view?.showQuestion(question)
            } else {
                // The recursion skips questionnaires with no questions. An empty questionnaire
                // list goes straight to the upload branch with no answers.
                currentQuestionIndex = 0
                currentQuestionnaireIndex++
                showNextQuestion()
            }
        } else {
            // All questions are done. The loading view stays up until onTransactionRegistered
            // hides it.
            view?.showFeatureLoading()

            val questionnaireAnswers = mutableListOf<QuestionnaireAnswer>()

            // Mapping keeps the order in which the answers were collected.
            answers.forEach { questionnaireAnswers.add(it.toQuestionnaireAnswer()) }

            questionnaireService.setAnswersAsync(questionnaireAnswers) {
                runOnMainThread {
                    if (it.isSuccess)
                        // Passes this presenter as the ITransactionRegistration listener, and its
                        // overrides below receive the outcome.
                        registerTransaction(this)
                    else
                        postFeature(
                            FeatureResult(
                                createFeatureLog(
                                    errorCode = 801,
                                    logError = "Failed to set the answers",
                                    clientAppError = "${getFeatureLogDescription(801)} | ${it.error.toEnrolmentError().description}"
                                ),
                                errorData = QuestionnaireErrorData(it.error.toEnrolmentError().toFeatureError())
                            )
                        )
                }
            }
        }
    }

    /**
     * Code 803 has no logError and no errorData, so finishFeature handles it in its final branch.
     */
    override fun termsAndConditionsRejected() {
        postFeature(
            FeatureResult(
                createFeatureLog(
                    errorCode = 803,
                    clientAppError = "Questionnaire user rejected terms and conditions"
                )
            )
        )
    }

    /**
     * The loading view is hidden first, because this path ends the feature without ever reaching
     * onFeatureReady's success branch.
     */
    override fun permissionNotGranted() {
        view?.hideLoading()
        postFeature(
            FeatureResult(
                createFeatureLog(
                    errorCode = 802,
                    logError = "Questionnaire permission not granted",
                    clientAppError = getFeatureLogDescription(802)
                )
            )
        )
    }

    /**
     * Both in-flight service requests are cancelled, so a late callback cannot show questions or
     * upload after the user has left.
     */
    override fun onBack() {
        cancelServices()

        questionnaireService.cancelGetQuestionnairesRequest()
        questionnaireService.cancelSetAnswersRequest()

        // Code 0 is what finishFeature maps to PerformanceError.CANCELLED.
        postFeature(FeatureResult(createFeatureLog(errorCode = 0, clientAppError = "Questionnaire user canceled")))
    }

    override fun onTransactionRegistered() {
        view?.hideLoading()

        // Runs on the presenter's coroutine scope. The delay keeps the confirmation visible
        // briefly, and showResume is switched to Main because it updates the view.
        launch {
            delay(closeActivityDelayMillis)

            withContext(Dispatchers.Main) { view?.showResume(answers) }
        }
    }

    /**
     * Code -1 with successData Unit sends finishFeature into its success branch.
     */
    override fun onResumeFinished() = postFeature(
        FeatureResult(
            FeatureLog(
                logLevel = LogLevel.SUCCESS,
                logName = getFeatureLogName(-1),
                logCode = -1,
                logDescription = getFeatureLogDescription(-1)
            ),
            successData = Unit
        )
    )

    /**
     * Converts the transaction service error with the transaction-specific mappers, not the
     * questionnaire ones, and reports it as 804.
     */
    override fun onTransactionRegistrationFailed(error: ServiceTransactionError) =
        postFeature(
            FeatureResult(
                createFeatureLog(
                    errorCode = getFeatureFailedTransactionErrorCode(),
                    logError = "Questionnaire Transaction service failed"
                ),
                errorData = QuestionnaireErrorData(error.toTransactionEnrolmentError().toTransactionFeatureError())
            )
        )

    override fun finishFeature(featureResult: FeatureResult<Any, QuestionnaireErrorData>) {
        with(featureResult) {
            // Branch order matters: success is checked first, then an explicit errorData, and
            // everything else falls through to a FeatureError built from the log.
            when {
                successData != null -> {
                    performanceManager.finishTransactionWithSuccess(questionnaireDurationEvent)
                    view?.finishWithSuccess()
                }
                errorData != null -> {
                    val logCode = featureLog.logCode
                    // This local errorData shadows the property and holds only the inner
                    // FeatureError.
                    val errorData = errorData.featureError

                    performanceManager.finishTransactionWithError(
                        questionnaireDurationEvent,
                        performanceError = if (logCode == 0) PerformanceError.CANCELLED else PerformanceError.UNKNOWN,
                        error = null
                    )

                    view?.finishWithError(resultCode = logCode, featureError = errorData)
                }
                else -> {
                    val logCode = featureLog.logCode
                    // Used by the terms-rejected, permission and back paths. It prefers the client
                    // message and falls back to the log description when that is null.
                    val errorData = FeatureError(featureLog.clientAppErrorMessage ?: featureLog.logDescription)

                    performanceManager.finishTransactionWithError(
                        questionnaireDurationEvent,
                        performanceError = if (logCode == 0) PerformanceError.CANCELLED else PerformanceError.UNKNOWN,
                        error = null
                    )

                    view?.finishWithError(resultCode = logCode, featureError = errorData)
                }
            }
        }
    }
}
