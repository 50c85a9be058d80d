/*
 * Runs the face-match step of enrolment. It reads a candidate image and a reference image from
 * file paths, sends both to the biometric service, and registers a transaction when the match
 * succeeds. Each outcome becomes a FeatureResult passed to postFeature, and finishFeature later
 * closes the performance transaction and the view. The order of calls is startScreen (starts
 * timing, then onPreFeature), then onFeatureReady (loads files and starts the match), then
 * finishFeature. The match parameters must be set before onFeatureReady, stopScreen or any error
 * path runs, because those paths read them. The result codes used here are -1 success, 0 user
 * cancel, 500 retry, 501 match failure, 502 missing input, 503 terms rejected and 504 transaction
 * failure.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchSDK
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.FaceMatchEventDuration
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.getMatchPayloadFromError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.toBiometricError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.extensions.toMatchReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError as toTransactionFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.errors.getFaceMatchLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.errors.getFaceMatchLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.views.DefaultLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.IncludeTemplate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.TemplateOption
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchParameters
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchReport as ServiceMatchReport
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only fileManager, performanceManager, customViews and biometricService are kept as fields; the
 * remaining arguments go straight to the FeaturePresenter base, which provides view, launch,
 * postFeature, registerTransaction and runOnMainThread.
 */
internal class FaceMatchPresenter(
    private val fileManager: IFileManager,
    private val performanceManager: IPerformanceManager,
    private val customViews: BiometricFaceMatchCustomViews?,
    private val biometricService: IBiometricService,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService,
    config: EnrolmentConfig,
    dispatcher: CoroutineDispatcher,
) : FeaturePresenter<IFaceMatchView, FaceMatchSuccessData, FaceMatchErrorData>(
    config,
    sdkConfigurations,
    termsConditionsService,
    logService,
    configurationsManager,
    transactionService,
    dispatcher
), IFaceMatchPresenter {

    override val feature: Feature
        get() = Feature.BIOMETRIC_FACE_MATCH
    /**
     * Code reported when the match succeeded but the transaction could not be registered;
     * finishWithFeatureError has no case for it, so it is timed as PerformanceError.UNKNOWN.
     */
    val featureFailedTransactionErrorCode: Int
        get() = 504

    /**
     * One instance is shared by createTransaction and both finish calls, so every call refers to
     * the same measurement.
     */
    private val faceMatchEventDuration by lazy { FaceMatchEventDuration() }

    /**
     * lateinit: reading it before setBiometricFaceMatchParameters has run throws
     * UninitializedPropertyAccessException, and retry and onBack paths read it too.
     */
    private lateinit var biometricMatchParameters: BiometricMatchSDK
    override fun permissionNotGranted() {
    }

    override fun setBiometricFaceMatchParameters(biometricMatchParameters: BiometricMatchSDK) {
        this.biometricMatchParameters = biometricMatchParameters
    }

    /**
     * Deletes the image files first, then posts code 500 with no successData or errorData, so
     * finishFeature takes its else branch and uses "Face match repeat" as the error message.
     */
    override fun retry() {
        stopScreen()
        postFeature(
            FeatureResult(
                createFeatureLog("Face match repeat", 500)
            )
        )
    }

    /**
     * Shows the loading view at once, then does the file work inside a launched coroutine; every
     * call that touches the view or posts a result is wrapped in withContext(Dispatchers.Main).
     */
    override fun onFeatureReady() {
        view?.showFeatureLoading()
        launch {
            // A null path reports code 502 on Main, and return@launch stops the coroutine so no
            // file is read and no match starts.
            val candidatePath: String =
                biometricMatchParameters.candidatePath ?: run {
                    withContext(Dispatchers.Main) {
                        finishMatchResultWithError(
                            message = "Biometric Match Parameters candidate path is null"
                        )
                    }
                    return@launch
                }

            val referencePath: String =
                biometricMatchParameters.referencePath ?: run {
                    withContext(Dispatchers.Main) {
                        finishMatchResultWithError(
                            message = "Biometric Match Parameters reference path is null"
                        )
                    }
                    return@launch
                }

            // Both files are read even when the first read returns null; the two results are
            // checked together below.
            val candidate: ByteArray? = fileManager.getFileBytesFromPath(candidatePath)
            val reference: ByteArray? = fileManager.getFileBytesFromPath(referencePath)

            withContext(Dispatchers.Main) {
                // An empty byte array counts as a failure just like null, so only two non-empty
                // images reach the service.
                if (candidate != null && candidate.isNotEmpty() &&
                    reference != null && reference.isNotEmpty()
                ) {
                    startMatchRequest(
                        MatchParameters(
                            candidate = candidate,
                            reference = reference,
                            templateOption = biometricMatchParameters.templateOption.toIncludeTemplate()
                        )
                    )
                } else {
                    finishMatchResultWithError(
                        message = "Biometric Match failed to get bytes from file path"
                    )
                }
            }
        }
    }

    /**
     * Cancels the base services and any match in flight before posting code 0; with a null
     * message, finishFeature uses the description "Face Match canceled by user" as the error text
     * and times it as CANCELLED.
     */
    override fun onBack() {
        cancelServices()
        biometricService.cancelMatchRequest()
        postFeature(
            FeatureResult(
                createFeatureLog(
                    message = null,
                    code = 0,
                    description = "Face Match canceled by user"
                )
            )
        )
    }

    /**
     * This is an exhaustive when expression, so adding a TemplateOption value stops
     * compilation until it is mapped here.
     */
    private fun TemplateOption.toIncludeTemplate(): IncludeTemplate = when (this) {
        TemplateOption.NONE -> IncludeTemplate.None
        TemplateOption.ALL -> IncludeTemplate.All
        TemplateOption.CANDIDATE -> IncludeTemplate.Candidate
        TemplateOption.REFERENCE -> IncludeTemplate.Reference
    }

    /**
     * With showErrors set, only the 502 overlay is shown and nothing is posted; otherwise a 502
     * log with the given message is posted.
     */
    private fun finishMatchResultWithError(message: String) {
        if (biometricMatchParameters.showErrors) {
            view?.showErrorOverlay(502)
        } else {
            val log = createFeatureLog(message, 502)
            postFeature(FeatureResult(featureLog = log))
        }
    }

    /**
     * The callback may arrive on a thread other than Main, so handling is moved onto the main
     * thread before any view work.
     */
    private fun startMatchRequest(parameters: MatchParameters) {
        biometricService.matchAsync(
            params = parameters
        ) { result ->
            runOnMainThread { handleMatchResult(result) }
        }
    }

    /**
     * A successful match is converted to the data-layer MatchReport and is handed on only after
     * registerTransaction reports success; a failed registration discards the report.
     */
    private fun handleMatchResult(result: Result<ServiceMatchReport, BiometricError>) {
        if (result.isSuccess) {
            val transaction = result.get().toMatchReport()
            registerTransaction(
                object : ITransactionRegistration {
                    override fun onTransactionRegistered() {
                        handleMatchResultSuccess(transaction)
                    }

                    override fun onTransactionRegistrationFailed(
                        error: ServiceTransactionError
                    ) {
                        val errorCode = featureFailedTransactionErrorCode
                        if (biometricMatchParameters.showErrors) {
                            view?.showErrorOverlay(errorCode)
                        } else {
                            // The transaction error is mapped in two steps, to an enrolment error
                            // and then to a FeatureError, so finishFeature takes its errorData
                            // branch for code 504.
                            val featureError = FaceMatchErrorData(
                                featureError = error.toEnrolmentError().toTransactionFeatureError()
                            )
                            postFeature(
                                FeatureResult(
                                    featureLog = createFeatureLog(
                                        "Face Match transaction service failed",
                                        errorCode
                                    ),
                                    errorData = featureError
                                )
                            )
                        }
                    }
                }
            )
        } else {
            // Match failure uses code 501. The log description joins the 501 description with the
            // error's string form, and the API detail (possibly null) becomes the client message.
            // Because errorData is set, finishFeature reports biometricError.toFeatureError()
            // rather than that message.
            val serviceError = result.error
            val biometricError = serviceError.toBiometricError()
            val logCode = 501
            if (biometricMatchParameters.showErrors) {
                view?.showErrorOverlay(logCode)
            } else {
                val featureError = FaceMatchErrorData(
                    featureError = biometricError.toFeatureError()
                )
                val logDescription =
                    "${getFeatureLogDescription(logCode)} | $biometricError"
                postFeature(
                    FeatureResult(
                        featureLog = createFeatureLog(
                            message = biometricError.apiError?.detail,
                            logCode,
                            logDescription,
                            payload = serviceError.getMatchPayloadFromError()
                        ),
                        errorData = featureError
                    )
                )
            }
        }
    }

    /**
     * Code -1 marks success; the local named logCode actually holds the description text for -1.
     */
    private fun handleMatchResultSuccess(
        match: MatchReport,
    ) {
        launch {
            withContext(Dispatchers.Main) {
                val featureResult =
                    FaceMatchSuccessData(
                        matchReport = match
                    )
                val logCode = getFeatureLogDescription(-1)
                postFeature(
                    FeatureResult(
                        featureLog = FeatureLog(
                            logLevel = LogLevel.SUCCESS,
                            logCode = -1,
                            logDescription = logCode,
                            logName = getFeatureLogName(-1)
                        ),
                        successData = featureResult
                    )
                )
            }
        }
    }

    /**
     * The performance transaction is opened before onPreFeature so the measured span covers the
     * whole feature; the loading view is the client's class when one is supplied, else
     * DefaultLoadingView.
     */
    override fun startScreen() {
        performanceManager.createTransaction(faceMatchEventDuration)
        view?.injectCustomViews(
            loadingView = customViews?.loadingView
                ?: DefaultLoadingView::class.java
        )
        onPreFeature()
    }

    /**
     * Removes the temporary image files; a null path is skipped. retry calls this before posting
     * its result.
     */
    override fun stopScreen() {
        biometricMatchParameters.referencePath?.let(fileManager::deleteFileFromPath)
        biometricMatchParameters.candidatePath?.let(fileManager::deleteFileFromPath)
    }

    /**
     * Code 503 follows the same showErrors split as the other error paths: an overlay only, or a
     * posted log with a fixed description.
     */
    override fun termsAndConditionsRejected() {
        if (biometricMatchParameters.showErrors) {
            view?.showErrorOverlay(503)
        } else {
            postFeature(
                FeatureResult(
                    createFeatureLog(
                        message = null,
                        code = 503,
                        description = "Face Match user rejected terms and conditions"
                    )
                )
            )
        }
    }

    /**
     * successData wins over errorData, and errorData wins over the log alone. For example, onBack
     * posts neither, so message = null ?: "Face Match canceled by user" and code 0 go to
     * finishWithFeatureError.
     */
    override fun finishFeature(featureResult: FeatureResult<FaceMatchSuccessData, FaceMatchErrorData>) {
        val success = featureResult.successData
        val error = featureResult.errorData
        when {
            success != null -> {
                performanceManager.finishTransactionWithSuccess(faceMatchEventDuration)
                view?.finishWithSuccess(success)
            }

            error != null -> {
                finishWithFeatureError(featureResult.featureLog.logCode, error.featureError)
            }

            else -> {
                val message =
                    featureResult.featureLog.clientAppErrorMessage
                        ?: featureResult.featureLog.logDescription
                finishWithFeatureError(
                    featureResult.featureLog.logCode,
                    FeatureError(message)
                )
            }
        }
    }

    /**
     * Maps the log code to a performance error: 501 gives ABORTED, 0 gives CANCELLED, and any
     * other code (e.g. 502, 503, 504, 500) gives UNKNOWN. The performance transaction is closed
     * before the view is finished.
     */
    private fun finishWithFeatureError(code: Int, error: FeatureError) {
        val performanceError = when (code) {
            501 -> PerformanceError.ABORTED
            0 -> PerformanceError.CANCELLED
            else -> PerformanceError.UNKNOWN
        }
        performanceManager.finishTransactionWithError(
            faceMatchEventDuration,
            performanceError,
            null
        )
        view?.finishWithError(code, error)
    }

    /**
     * Posts a log with no errorData, so finishFeature shows the given message through its else
     * branch.
     */
    override fun finishWithError(resultCode: Int, message: String) {
        postFeature(
            FeatureResult(
                createFeatureLog(message, resultCode)
            )
        )
    }

    /**
     * Every log built here has LogLevel.ERROR; the success path builds its own FeatureLog with
     * LogLevel.SUCCESS. When no description is passed, it is looked up from the code.
     */
    private fun createFeatureLog(
        message: String?,
        code: Int,
        description: String = getFeatureLogDescription(code),
        payload: String? = null
    ): FeatureLog {
        return FeatureLog(
            logName = getFeatureLogName(code),
            logLevel = LogLevel.ERROR,
            logCode = code,
            logDescription = description,
            clientAppErrorMessage = message,
            logPayload = payload
        )
    }

    /**
     * Delegates to getFaceMatchLogName, so names for all codes come from that one lookup.
     */
    fun getFeatureLogName(code: Int): String {
        return getFaceMatchLogName(code)
    }

    /**
     * Delegates to getFaceMatchLogDescription, which also supplies the default description in
     * createFeatureLog.
     */
    fun getFeatureLogDescription(code: Int): String {
        return getFaceMatchLogDescription(code)
    }
}
