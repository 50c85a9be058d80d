/*
 * Runs one subject operation, chosen by the view's subjectAction, against ISubjectService, then
 * reports the outcome as a FeatureResult. startScreen opens a performance transaction and hands
 * control to the base class through onPreFeature. onFeatureReady then starts the matching service
 * calls, and every callback hops to the main thread before touching the view. Successes go through
 * transaction registration before a success result is posted. Service failures, missing input and
 * user actions post error logs with their own codes, or show an error overlay when the view asks
 * for on-screen errors. finishFeature turns a posted result into a performance-manager finish plus
 * the matching view callback.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.PerformanceEvent
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectAddBoardingPassEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectAddEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectDeleteBoardingPassEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectDeleteEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectGetEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectUnknownEventDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.logger.SubjectUpdateEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.SubjectError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.description
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.getPayloadFromApiError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.getSubjectPayloadFromError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors.toSdkSubjectError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.extensions.toApiSubject
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.extensions.toSdkSubject
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Subject
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.subject.SubjectAction
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.errors.getSubjectLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.errors.getSubjectLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.model.SubjectErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.model.SubjectSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.views.DefaultLoadingView
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Presenter bound to an ISubjectView through the FeaturePresenter base, which owns view,
 * postFeature, registerTransaction, runOnMainThread and cancelServices. The subject service,
 * performance manager and optional custom views are kept as public properties, while the other
 * dependencies go straight to the base constructor.
 */
class SubjectPresenter(
    val customViews: SubjectCustomViews?,
    val subjectService: ISubjectService,
    val performanceManager: IPerformanceManager,
    config: EnrolmentConfig,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService,
    dispatcher: CoroutineDispatcher
) : FeaturePresenter<ISubjectView, SubjectSuccessData, SubjectErrorData>(
    config,
    sdkConfigurations,
    termsConditionsService,
    logService,
    configurationsManager,
    transactionService,
    dispatcher
),
    ISubjectPresenter {
    /**
     * Tells the base presenter which feature this is, so it can pick feature-specific behaviour.
     */
    override val feature: Feature
        get() = Feature.SUBJECT

    /**
     * Code used for both the overlay and the log when registering the transaction fails after a
     * successful subject call, keeping it apart from 601 (subject service errors).
     */
    protected val featureFailedTransactionErrorCode: Int
        get() {
            return 604
        }

    /**
     * Performance Metrics
     */

    val eventDuration = lazy<PerformanceEvent> {
        // Resolved on first access, which is createTransaction in startScreen, so the view's
        // subjectAction at that moment fixes the event for this presenter's whole life. The same
        // instance is then passed to every finish call, so start and finish always refer to one
        // event. A missing view or action gives the unknown event rather than failing.
        when (view?.subjectAction) {
            SubjectAction.ADD_SUBJECT -> SubjectAddEventDuration()
            SubjectAction.GET_SUBJECT -> SubjectGetEventDuration()
            SubjectAction.UPDATE_SUBJECT -> SubjectUpdateEventDuration()
            SubjectAction.DELETE_SUBJECT -> SubjectDeleteEventDuration()
            SubjectAction.ADD_SUBJECT_BOARDING_PASS -> SubjectAddBoardingPassEventDuration()
            SubjectAction.DELETE_SUBJECT_BOARDING_PASS -> SubjectDeleteBoardingPassEventDuration()
            else -> SubjectUnknownEventDurationEvent()
        }
    }

    /*
     * HELPERS - START
     */

    protected fun createFeatureLog(
        message: String? = null,
        code: Int,
        description: String = getFeatureLogDescription(code),
        logLevel: LogLevel = LogLevel.ERROR,
        payload: String? = null
    ): com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog {
        // The log name always comes from the code, and the description defaults to the subject
        // description for that code. The level defaults to ERROR, so only callers that pass
        // another level produce non-error logs.
        return com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog(message, logLevel, getFeatureLogName(code), code, description, payload)
    }

    /**
     * Shared success path for every action. The result is posted only once the base class reports
     * the transaction as registered. Callers pass either subject or subjectId, because
     * finishFeature checks subject first and falls back to subjectId. If neither is set, a success
     * turns into a 602 error.
     */
    protected fun registerTransactionAndFinishFeature(
        subject: Subject? = null,
        subjectId: String? = null
    ) {
        registerTransaction(object : ITransactionRegistration {
            override fun onTransactionRegistered() {
                // Code -1 with level SUCCESS marks the success log, and its name and description
                // come from the same subject tables as error codes.
                val successData = SubjectSuccessData(subject, subjectId)
                postFeature(
                    FeatureResult(
                        com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog(
                            logCode = -1,
                            logDescription = getFeatureLogDescription(-1),
                            logLevel = LogLevel.SUCCESS,
                            logName = getFeatureLogName(-1)
                        ),
                        successData = successData
                    )
                )
            }

            // A registration failure overrides the subject call's success: the user sees an error
            // even though the service already applied the change.
            override fun onTransactionRegistrationFailed(error: ServiceTransactionError) {
                val errorCode = featureFailedTransactionErrorCode
                if (view?.showErrors == true) {
                    view?.showErrorOverlay(errorCode)
                } else {
                    // The service transaction error is converted twice, first into an enrolment
                    // error and then into the feature error type that SubjectErrorData carries.
                    val featureError = error.toEnrolmentError().toFeatureError()
                    val errorData = SubjectErrorData(featureError)
                    postFeature(
                        FeatureResult(
                            createFeatureLog(
                                message = "Subject transaction service failed",
                                code = errorCode
                            ),
                            errorData = errorData
                        )
                    )
                }
            }
        })
    }

    /**
     * Maps the log code to a performance outcome: 0 (onBack) gives CANCELLED, 601 (service
     * failure) gives ABORTED, and anything else, for example 602 or 604, gives UNKNOWN. The
     * performance transaction is finished even when the view is gone, but the view callback runs
     * only if a view exists. A null featureError is replaced with a generic one so the view always
     * receives an error object.
     */
    protected fun finishWithError(errorCode: Int, featureError: FeatureError?) {
        val featureErrorCode = when (errorCode) {
            0 -> PerformanceError.CANCELLED
            601 -> PerformanceError.ABORTED
            else -> PerformanceError.UNKNOWN
        }
        performanceManager.finishTransactionWithError(eventDuration.value, featureErrorCode, null)
        view?.let {
            val error = featureError ?: FeatureError("Unknown Error")
            it.finishWithError(errorCode, error)
        }
    }

    /**
     * Builds the log payload from the view's current action. Both boarding-pass actions are
     * reported as UPDATE_SUBJECT, because they finish with an update request. It returns null when
     * the view or its action is missing.
     */
    private fun featureLogPayload(): String? {
        view?.let {
            it.subjectAction?.let { action ->
                return getPayloadFromApiError(
                    action = if (action == SubjectAction.DELETE_SUBJECT_BOARDING_PASS || action == SubjectAction.ADD_SUBJECT_BOARDING_PASS) {
                        SubjectAction.UPDATE_SUBJECT
                    } else {
                        action
                    }
                )
            }
        }

        return null
    }

    /*
     * HELPERS - END
     */

    override fun permissionNotGranted() {}

    /**
     * Dispatches on the view's action. Each branch tells the view which operation is starting,
     * shows the loading view and then calls the service. If the input the action needs is absent,
     * the branch reports 602 with a description naming the missing value.
     */
    override fun onFeatureReady() {
        when (view?.subjectAction) {
            SubjectAction.ADD_SUBJECT -> {
                view?.onAddingSubject()
                view?.showFeatureLoading()
                // On success, the subject the view supplied is returned, not a server response,
                // since addAsync's result value is not read here.
                view?.subject?.let { subject ->

                    subjectService.addAsync(subject.toApiSubject()) { result ->
                        runOnMainThread {
                            // Service callbacks may arrive off the main thread, and the view and
                            // result handling are reached only after this hop.
                            if (result.isSuccess) {
                                registerTransactionAndFinishFeature(subject = subject)
                            } else {
                                val error = result.error
                                val subjectError = error.toSdkSubjectError()
                                handleSubjectError(subjectError)
                            }
                        }
                    }
                } ?: run {
                    // With showErrors set, the overlay replaces the posted result, so no
                    // FeatureResult is produced on this path.
                    if (view?.showErrors == true) {
                        view?.showErrorOverlay(602)
                    } else {
                        val payload = featureLogPayload()
                        val featureLog = createFeatureLog(
                            code = 602,
                            description = "Missing Subject",
                            payload = payload
                        )
                        postFeature(FeatureResult(featureLog))
                    }
                }
            }
            SubjectAction.GET_SUBJECT -> {
                view?.onGettingSubject()
                view?.showFeatureLoading()
                view?.subjectId?.let { subjectId ->
                    subjectService.getAsync(subjectId) { result ->
                        runOnMainThread {
                            if (result.isSuccess) {
                                // Unlike add and update, a get returns the server's subject,
                                // converted back to the SDK model.
                                val subject = result.get().toSdkSubject()
                                registerTransactionAndFinishFeature(subject = subject)
                            } else {
                                val error = result.error
                                val subjectError = error.toSdkSubjectError()
                                handleSubjectError(subjectError)
                            }
                        }
                    }
                } ?: run {
                    if (view?.showErrors == true) {
                        view?.showErrorOverlay(602)
                    } else {
                        val payload = featureLogPayload()
                        val featureLog = createFeatureLog(
                            code = 602,
                            description = "Missing Subject id",
                            payload = payload
                        )
                        postFeature(FeatureResult(featureLog))
                    }
                }
            }
            SubjectAction.UPDATE_SUBJECT -> {
                view?.onUpdatingSubject()
                view?.showFeatureLoading()
                view?.subject?.let { subject ->
                    val updatedSubject = subject.toApiSubject()
                    subjectService.updateAsync(updatedSubject) { result ->
                        runOnMainThread {
                            if (result.isSuccess) {
                                registerTransactionAndFinishFeature(subject = updatedSubject.toSdkSubject())
                            } else {
                                val error = result.error
                                val subjectError = error.toSdkSubjectError()
                                handleSubjectError(subjectError)
                            }
                        }
                    }
                } ?: run {
                    if (view?.showErrors == true) {
                        view?.showErrorOverlay(602)
                    } else {
                        val payload = featureLogPayload()
                        val featureLog = createFeatureLog(
                            code = 602,
                            description = "Missing Subject",
                            payload = payload
                        )
                        postFeature(FeatureResult(featureLog))
                    }
                }
            }
            SubjectAction.DELETE_SUBJECT -> {
                view?.onDeletingSubject()
                view?.showFeatureLoading()
                // Delete succeeds with only an id, so finishFeature reaches its subjectId branch
                // and calls finishWithSuccess(subjectId = ...).
                val subjectId = view?.subjectId
                if (subjectId != null) {
                    subjectService.deleteAsync(subjectId) { result ->
                        runOnMainThread {
                            if (result.isSuccess) {
                                registerTransactionAndFinishFeature(subjectId = subjectId)
                            } else {
                                val error = result.error
                                val subjectError = error.toSdkSubjectError()
                                handleSubjectError(subjectError)
                            }
                        }
                    }
                } else {
                    if (view?.showErrors == true) {
                        view?.showErrorOverlay(602)
                    } else {
                        val payload = featureLogPayload()
                        val featureLog = createFeatureLog(
                            code = 602,
                            description = "Missing Subject id",
                            payload = payload
                        )
                        postFeature(FeatureResult(featureLog))
                    }
                }
            }
            // Both boarding-pass actions run the same read-modify-write: fetch the subject by id,
            // replace its boarding pass, then update. Which of the two happens depends on whether
            // the view holds a boarding pass, not on which action was requested. An ADD action
            // with no boarding pass therefore clears it.
            SubjectAction.ADD_SUBJECT_BOARDING_PASS, SubjectAction.DELETE_SUBJECT_BOARDING_PASS -> {

                val newBoardingPass = view?.boardingPass

                // A null boarding pass is treated as a removal, and the view is notified of that,
                // whatever the action.
                if (newBoardingPass == null)
                    view?.onDeletingBoardingPass()
                else
                    view?.onAddingBoardingPass()

                view?.showFeatureLoading()

                view?.subjectId?.let { subjectId ->
                    subjectService.getAsync(subjectId) { result ->
                        runOnMainThread {
                            if (result.isSuccess) {
                                var subject = result.get().toSdkSubject()
                                // Only boardingPass changes, and all other fields stay as fetched,
                                // so changes made elsewhere between the get and the update are
                                // overwritten.
                                subject = subject.copy(boardingPass = newBoardingPass)
                                val updatedSubject = subject.toApiSubject()
                                subjectService.updateAsync(updatedSubject) { updateResult ->
                                    runOnMainThread {
                                        if (updateResult.isSuccess) {
                                            // Returns the locally modified subject rather than a
                                            // fresh read after the update.
                                            registerTransactionAndFinishFeature(subject = subject)
                                        } else {
                                            val error = updateResult.error
                                            val subjectError = error.toSdkSubjectError()
                                            // A failure in the second request is reported exactly
                                            // like a failed fetch, so the log does not say which
                                            // of the two requests failed.
                                            handleSubjectError(subjectError)
                                        }
                                    }
                                }
                            } else {
                                val error = result.error
                                val subjectError = error.toSdkSubjectError()
                                handleSubjectError(subjectError)
                            }
                        }
                    }
                } ?: run {
                    if (view?.showErrors == true) {
                        view?.showErrorOverlay(602)
                    } else {
                        val payload = featureLogPayload()
                        val featureLog = createFeatureLog(
                            code = 602,
                            description = "Missing Subject id",
                            payload = payload
                        )
                        postFeature(FeatureResult(featureLog))
                    }
                }
            }
            else -> {
                // Reached when the view or its action is null, or the action is not one of those
                // handled above. No payload is attached because there is no action to build it
                // from.
                if (view?.showErrors == true) {
                    view?.showErrorOverlay(602)
                } else {
                    val featureLog = createFeatureLog(
                        code = 602,
                        description = "Missing Subject action"
                    )
                    postFeature(FeatureResult(featureLog))
                }
            }
        }
    }

    /**
     * Every subject service failure becomes code 601, which finishWithError records as ABORTED.
     * The description joins the table text and the error's own text, for example "<description of
     * 601> | <subjectError.description>". The payload uses the raw action, without the
     * boarding-pass-to-update mapping that featureLogPayload applies.
     */
    private fun handleSubjectError(subjectError: SubjectError) {
        if (view?.showErrors == true) {
            view?.showErrorOverlay(601)
        } else {
            val errorData = SubjectErrorData(subjectError.toFeatureError())
            val errorDescription = getFeatureLogDescription(601) + " | " + subjectError.description
            val payload = view?.subjectAction?.let { subjectError.getSubjectPayloadFromError(it) }
            val featureLog = createFeatureLog(
                code = 601,
                description = errorDescription,
                payload = payload
            )
            postFeature(FeatureResult(featureLog, errorData = errorData))
        }
    }

    /**
     * Order of checks: success with subject, then success with subjectId, then 602 when success
     * data carries neither. Next comes error data with the log's code. Otherwise the log
     * description is wrapped as the error. For example, onBack posts code 0 with no data, so this
     * ends in finishWithError(0, FeatureError("User canceled subject action")) and a CANCELLED
     * outcome.
     */
    override fun finishFeature(featureResult: FeatureResult<SubjectSuccessData, SubjectErrorData>) {
        featureResult.successData?.let { successData ->
            // Unit keeps a missing view from falling through to the next branch
            successData.subject?.let {
                performanceManager.finishTransactionWithSuccess(eventDuration.value)
                view?.finishWithSuccess(it)
                Unit
            } ?: successData.subjectId?.let {
                performanceManager.finishTransactionWithSuccess(eventDuration.value)
                view?.finishWithSuccess(subjectId = it)
                Unit
            } ?: finishWithError(602, FeatureError("Internal SDK error. Success, but not subject or subject id to return in success cases"))
        } ?: featureResult.errorData?.let { errorData ->
            finishWithError(errorCode = featureResult.featureLog.logCode, errorData.featureError)
        } ?: finishWithError(featureResult.featureLog.logCode, FeatureError(featureResult.featureLog.logDescription))
    }

    /**
     * Pending service requests are cancelled before the cancel result is posted, so a late
     * callback cannot post a second result. Code 0 is what finishWithError maps to CANCELLED.
     */
    override fun onBack() {
        stopScreen()
        val logCode = 0
        val logDescription = "User canceled subject action"
        val payload = featureLogPayload()
        val featureLog = createFeatureLog(
            code = logCode,
            description = logDescription,
            payload = payload
        )
        postFeature(FeatureResult(featureLog))
    }

    /**
     * Posts code 600 without error data, so finishFeature wraps the table description for 600 as
     * the error, and the performance outcome is UNKNOWN. The message text goes only into the log.
     */
    override fun retry() {
        stopScreen()
        postFeature(FeatureResult(createFeatureLog(code = 600, message = "User repeated subject action")))
    }

    /**
     * Uses the default description from the subject table for 603, and the overlay takes the place
     * of the posted result when showErrors is set.
     */
    override fun termsAndConditionsRejected() {
        if (view?.showErrors == true) {
            view?.showErrorOverlay(603)
        } else {
            val payload = featureLogPayload()
            val featureLog = createFeatureLog(code = 603, payload = payload)
            postFeature(FeatureResult(featureLog))
        }
    }

    /**
     * The performance transaction is created first, which resolves eventDuration, so the view must
     * already expose its subjectAction when this runs. A custom loading view class is used when
     * configured, otherwise the default. onPreFeature then continues the base-class start-up.
     */
    override fun startScreen() {
        performanceManager.createTransaction(eventDuration.value)
        view?.let {
            val loadingView = customViews?.loadingView ?: DefaultLoadingView::class.java
            it.injectCustomViews(loadingView)
        }

        onPreFeature()
    }

    /**
     * Cancels base-class services and then all four subject request kinds, whatever the action, so
     * one call stops any request onFeatureReady may have started, including both steps of a
     * boarding-pass change.
     */
    override fun stopScreen() {
        cancelServices()
        subjectService.cancelAddSubjectRequest()
        subjectService.cancelGetSubjectRequest()
        subjectService.cancelUpdateSubjectRequest()
        subjectService.cancelDeleteSubjectRequest()
    }

    /**
     * Looks up the description in the subject error tables, and feeds createFeatureLog's default
     * description and the success log.
     */
    fun getFeatureLogDescription(errorCode: Int): String {
        return getSubjectLogDescription(errorCode)
    }

    /**
     * Looks up the log name in the subject tables, and createFeatureLog always uses it, whatever
     * description is passed.
     */
    fun getFeatureLogName(errorCode: Int): String {
        return getSubjectLogName(errorCode)
    }
}
