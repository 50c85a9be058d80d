/*
 * Runs the biometric face capture step of enrolment: it opens the capture screen, reads the photo
 * that capture produces, optionally sends it to a liveness service, registers a transaction and
 * then shows a preview built from the collected tests. Every handler ends in one of two ways. When
 * params.showErrors is true, errors go to the view's error overlay. Otherwise each outcome becomes
 * a FeatureResult passed to postFeature, and finishFeature routes such a result to success, a
 * restart of capture, or a finish with error. setBiometricFaceCaptureParameters must run before
 * startScreen, and lastResultCode is shared with the nested transaction callback.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture

import android.graphics.Bitmap
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.extensions.toByteArray
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.LivenessCheckStatus
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.BiometricFaceCaptureDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.LivenessFailedTests
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors.toLivenessError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.errors.getFaceCaptureLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.errors.getFaceCaptureLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.view.DefaultLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessSuccessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONArray
import org.json.JSONObject

/**
 * The first four dependencies are kept for this class and the rest are forwarded to
 * FeaturePresenter; customViews may be null, in which case startScreen injects DefaultLoadingView.
 */
internal class BiometricFaceCapturePresenter(
    private val customViews: BiometricFaceCaptureCustomViews?,
    private val performanceManager: IPerformanceManager,
    private val livenessService: ICheckLivenessService,
    private val internalStorageReader: IInternalStorageReader,
    config: EnrolmentConfig,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService,
    dispatcher: CoroutineDispatcher
) : FeaturePresenter<IBiometricFaceCaptureView, FaceCaptureSuccessData, FaceCaptureErrorData>(
    config,
    sdkConfigurations,
    termsConditionsService,
    logService,
    configurationsManager,
    transactionService,
    dispatcher
), IBiometricFaceCapturePresenter {

    /**
     * Set only by setBiometricFaceCaptureParameters; startScreen and the finish paths check
     * isInitialized, while the view callbacks read showErrors directly and so expect it to be set
     * already.
     */
    private lateinit var params: BiometricFaceCaptureParameters
    /**
     * Code of the latest error shown in the overlay or posted, starting at -1; the nested
     * RegisterTransactionCallback writes and reads it too.
     */
    private var lastResultCode: Int = -1

    /**
     * One event object, built on first access from params.showPreview, is reused for every create
     * and finish performance call, including the new transaction after a repeat; reading it before
     * params is set throws, which is why those calls sit behind isInitialized checks.
     */
    private val faceCaptureFeatureEvent: BiometricFaceCaptureDurationEvent by lazy {
        BiometricFaceCaptureDurationEvent(params.showPreview)
    }

    /**
     * Permission has not been granted (camera permissions)
     */
    override fun permissionNotGranted() {
        // The loading view is hidden first so that neither the overlay nor the finishing screen
        // stays behind it.
        view?.hideLoading()
        lastResultCode = FEATURE_ERROR_CODE_PERMISSION_NOT_GRANTED

        // With showErrors the overlay is shown and nothing is posted; otherwise the posted result
        // has no success or error data, so finishFeature takes its last branch and builds the
        // FeatureError from the log.
        if (params.showErrors) {
            view?.showErrorOverlay(errorCode = lastResultCode)
        } else {
            val logDescription = "Face capture permission not granted"
            val featureLog = createFeatureLog(
                logName = "Face capture permission not granted",
                logCode = lastResultCode,
                logDescription = logDescription
            )

            postFeature(
                FeatureResult(
                    featureLog = featureLog,
                    successData = null,
                    errorData = null
                )
            )
        }
    }

    /**
     * User rejected terms and conditions
     */
    override fun termsAndConditionsRejected() {
        // Unlike permissionNotGranted, the loading view is not hidden here.
        lastResultCode = FEATURE_ERROR_CODE_TERMS_AND_CONDITIONS_REFUSED

        if (params.showErrors) {
            view?.showErrorOverlay(errorCode = lastResultCode)
        } else {
            // No description is given, so createFeatureLog looks it up from code 205.
            postFeature(
                FeatureResult(
                    featureLog = createFeatureLog(
                        logName = "Face Capture user rejected terms and conditions",
                        logCode = lastResultCode
                    ),
                    successData = null,
                    errorData = null
                )
            )
        }
    }

    /**
     * When picture taking was successful - for this feature the file is obtained
     *
     * @param   filePath filepath of taken photo
     */
    override fun onFaceCaptureSuccess(filePath: String?) {
        // A null path is reported with code 207 and never reaches storage.
        if (filePath == null) {
            lastResultCode = FEATURE_ERROR_CODE_PICTURE_PATH_IS_NULL

            if (params.showErrors) {
                view?.showErrorOverlay(errorCode = lastResultCode)
            } else {
                postFeature(
                    FeatureResult(
                        featureLog = createFeatureLog(
                            logName = "Face Capture picture path is null",
                            logCode = lastResultCode
                        ),
                        successData = null,
                        errorData = null
                    )
                )
            }
        } else {
            // A null bitmap from storage is treated as a missing picture and reported with code
            // 208.
            val bitmap: Bitmap? = internalStorageReader.readImageFromStorage(filePath)

            if (bitmap == null) {
                lastResultCode = FEATURE_ERROR_CODE_PICTURE_NOT_FOUND

                if (params.showErrors) {
                    view?.showErrorOverlay(errorCode = lastResultCode)
                } else {
                    postFeature(
                        FeatureResult(
                            featureLog = createFeatureLog(
                                logName = "Face Capture picture not found",
                                logCode = lastResultCode
                            ),
                            successData = null,
                            errorData = null
                        )
                    )
                }
            } else {
                // Liveness runs only when the configured checkLiveness flag is true; a null at any
                // step of the settings chain counts as false.
                val isLivenessActive = sdkConfigurations.configurations?.settings?.features
                    ?.biometricFaceCapture?.checkLiveness ?: false

                if (isLivenessActive) {
                    // Shows the liveness loading view; the result arrives later through
                    // checkLiveness's callback.
                    view?.showLivenessLoading()
                    checkLiveness(photo = bitmap, params = params)
                } else {
                    // Without liveness, the callback gets a null response, so the preview report
                    // it builds has status UNDEFINED.
                    registerTransaction(
                        callback = RegisterTransactionCallback(this, null)
                    )
                }
            }
        }
    }

    /**
     * A cancelled face capture (result code 0) is never shown in the error overlay
     */
    override fun onFaceCaptureError(resultCode: Int, faceCaptureErrorData: FaceCaptureErrorData?) {
        // A cancel (code 0) always goes to the posted path even with showErrors. For example, code
        // 0 with no error data posts an "Unknown error" FeatureError, finishFeature takes its
        // errorData branch, and the performance transaction ends as CANCELLED.
        if (params.showErrors && resultCode != RESULT_CANCELED) {
            lastResultCode = resultCode
            view?.showErrorOverlay(errorCode = lastResultCode)
        } else {
            // A default error object makes the posted result always carry errorData, so
            // finishFeature finishes with error instead of using its last branch.
            val innerErrorData = faceCaptureErrorData ?: run {
                FaceCaptureErrorData(
                    featureError = FeatureError(errorMessage = "Unknown error")
                )
            }

            // The log name is the raw error message and may be null; the description joins the
            // code's looked-up description and the FeatureError text with " | ", or is the
            // looked-up description alone when there is no error.
            postFeature(
                FeatureResult(
                    featureLog = createFeatureLog(
                        logName = faceCaptureErrorData?.featureError?.errorMessage,
                        logCode = resultCode,
                        logDescription = faceCaptureErrorData?.featureError?.let {
                            "${getFeatureLogDescription(resultCode)} | $it"
                        } ?: getFeatureLogDescription(resultCode)
                    ),
                    successData = null,
                    errorData = innerErrorData
                )
            )
        }
    }

    /**
     * A repeat request from the preview (result code 200) is logged as a warning instead of showing the error overlay
     */
    override fun onFaceCapturePreviewError(resultCode: Int, featureError: FeatureError?) {
        // A repeat (code 200) is always posted. Although it carries errorData, finishFeature
        // checks the repeat code first, so it restarts capture instead of finishing with an error.
        if (params.showErrors && resultCode != RESULT_FEATURE_REPEAT) {
            lastResultCode = resultCode
            view?.showErrorOverlay(errorCode = lastResultCode)
        } else {
            postFeature(
                FeatureResult(
                    featureLog = createFeatureLog(
                        logName = featureError?.errorMessage,
                        logCode = resultCode,
                        logDescription = featureError?.let {
                            "${getFeatureLogDescription(resultCode)} | $it"
                        } ?: getFeatureLogDescription(resultCode),
                        logLevel = when (resultCode) {
                            // Only the repeat code lowers the level to WARNING; every other code
                            // is logged as ERROR.
                            RESULT_FEATURE_REPEAT -> LogLevel.WARNING // Repeat
                            else -> LogLevel.ERROR // Error
                        }
                    ),
                    successData = null,
                    errorData = FaceCaptureErrorData(featureError = featureError ?: FeatureError(errorMessage = "Unknown error"))
                )
            )
        }
    }

    /**
     * Called with the report of the biometric face capture process
     *
     * @param   processReport face capture process report posted as the feature's success data
     */
    override fun onProcessReportReceived(processReport: FaceCaptureSuccessData?) {
        if (processReport != null) {
            // Success is logged under code -1, and its log name and description come from the same
            // code lookups used for errors.
            val successCode = -1

            // The FeatureLog is built directly with SUCCESS level and a null first field; the
            // non-null successData sends finishFeature down its success branch.
            postFeature(
                FeatureResult(
                    featureLog = FeatureLog(
                        null,
                        LogLevel.SUCCESS,
                        getFeatureLogName(successCode),
                        successCode,
                        getFeatureLogDescription(successCode),
                        null
                    ),
                    successData = processReport,
                    errorData = null
                )
            )
        } else {  // processReport == null
            // A null report is an error with code 209 and follows the same overlay-or-post rule.
            lastResultCode = FEATURE_ERROR_CODE_PROCESS_REPORT_IS_NULL

            if (params.showErrors) {
                view?.showErrorOverlay(errorCode = lastResultCode)
            } else {
                postFeature(
                    FeatureResult(
                        featureLog = createFeatureLog(
                            logName = "Face Capture process report is null",
                            logCode = lastResultCode
                        ),
                        successData = null,
                        errorData = null
                    )
                )
            }
        }
    }

    /**
     * Feature ready -> face capture screen can be displayed from presenter
     */
    override fun onFeatureReady() {
        // Also called by finishFeature's repeat branch, so a repeat reopens capture with the same
        // config and custom views.
        view?.hideLoading()
        view?.faceCapture(config = config, customViews = customViews)
    }

    override fun startScreen() {
        // The loading view class is injected before anything else, falling back to
        // DefaultLoadingView when customViews or its loadingView is null.
        view?.injectCustomViews(
            loadingViewClazz = customViews?.loadingView ?: DefaultLoadingView::class.java
        )
        // With params set, the performance transaction starts before onPreFeature. Otherwise code
        // 214 is posted with no data, and finishFeatureWithError then skips the performance call
        // because params is still unset.
        if (::params.isInitialized) {
            performanceManager.createTransaction(faceCaptureFeatureEvent)
            onPreFeature()
        } else {
            postFeature(
                FeatureResult(
                    featureLog = createFeatureLog(
                        logName = "Biometric FaceCapture parameters not initialized",
                        logCode = PERFORMANCE_ERROR_CODE_NO_PARAMETERS
                    ),
                    successData = null,
                    errorData = null
                )
            )
        }
    }

    /**
     * Posts code 200, which finishFeature turns into a restart: the current performance
     * transaction ends as ABORTED, a new one is created, and capture is reopened.
     */
    override fun retry() {
        postFeature(
            FeatureResult(
                featureLog = createFeatureLog(
                    logName = "Face capture repeated by user",
                    logCode = RESULT_FEATURE_REPEAT,
                    logDescription = getFeatureLogDescription(RESULT_FEATURE_REPEAT)
                ),
                successData = null,
                errorData = null
            )
        )
    }

    /**
     * Pending base services and any running liveness request are cancelled before the cancel
     * result (code 0) is posted; that result has no error data, so it ends through finishFeature's
     * last branch as CANCELLED.
     */
    override fun onBack() {
        cancelServices()
        livenessService.cancelCheckLivenessRequest()

        postFeature(
            FeatureResult(
                featureLog = createFeatureLog(logName = "Face capture canceled by user", logCode = RESULT_CANCELED),
                successData = null,
                errorData = null
            )
        )
    }

    /**
     * Reopens capture directly from the failed-tests screen without posting a result or touching
     * the performance transaction.
     */
    override fun failedTestsRepeatFaceCapture() {
        view?.faceCapture(config = config, customViews = customViews)
    }

    /**
     * Leaving the failed-tests screen posts the quality failure with a fixed message and the lists
     * the screen returned.
     */
    override fun failedTestsReturned(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?) {
        postQualityTestsFailed(
            featureError = FeatureError(errorMessage = "Liveness quality tests failed"),
            failedTests = failedTests,
            performedTests = performedTests
        )
    }

    /**
     * The bitmap is converted with the toByteArray extension and sent asynchronously; the callback
     * switches to the main thread before touching the view. The params argument is not read here,
     * since handleLivenessResult uses the field.
     */
    fun checkLiveness(photo: Bitmap, params: BiometricFaceCaptureParameters) {
        val arrayBytes: ByteArray = photo.toByteArray()

        livenessService.checkLivenessAsync(
            candidate = arrayBytes
        ) { checkLivenessResult ->
            runOnMainThread {
                handleLivenessResult(livenessResult = checkLivenessResult)
            }
        }
    }

    private fun handleLivenessResult(
        livenessResult: Result<CheckLivenessResponse, CheckLivenessError>
    ) {
        // On success the response goes to the transaction callback, which picks the report status
        // from the response's type.
        if (livenessResult.isSuccess) {
            val response = livenessResult.get()
            registerTransaction(callback = RegisterTransactionCallback(this, response))
        } else {
            // The service error is mapped to a liveness error so failed quality tests can be told
            // apart from other failures.
            val checkLivenessError = livenessResult.error.toLivenessError()

            // With showErrors, the failed-tests screen receives the service's performed tests as
            // they are, and the user then chooses failedTestsRepeatFaceCapture or
            // failedTestsReturned.
            if (checkLivenessError is LivenessFailedTests) {
                if (params.showErrors) {
                    view?.showFailedTestsScreen(
                        failedTests = checkLivenessError.failedTests,
                        performedTests = checkLivenessError.performedTests
                    )
                } else {
                    // Without showErrors, the performed list starts with the errorName of every
                    // FacePositionState and then adds the service's tests. For example, three
                    // position states and two service tests give five entries, position names
                    // first.
                    val entirePerformedTestsList: MutableList<String> = mutableListOf(
                        *FacePositionState.values().map { it.errorName }.toTypedArray()
                    )
                    entirePerformedTestsList += checkLivenessError.performedTests

                    postQualityTestsFailed(
                        featureError = checkLivenessError.toFeatureError(),
                        failedTests = checkLivenessError.failedTests,
                        performedTests = entirePerformedTestsList
                    )
                }
            } else {
                // Any other liveness failure uses code 201, and its description appends the
                // error's text after " | ".
                lastResultCode = FEATURE_ERROR_CODE_LIVENESS_FAILED

                if (params.showErrors) {
                    view?.showErrorOverlay(errorCode = lastResultCode)
                } else {
                    postFeature(
                        featureResult = FeatureResult(
                            featureLog = createFeatureLog(
                                logName = "Face capture liveness service failed",
                                logCode = lastResultCode,
                                logDescription =
                                    "${getFeatureLogDescription(lastResultCode)} | $checkLivenessError"
                            ),
                            successData = null,
                            errorData = FaceCaptureErrorData(
                                featureError = checkLivenessError.toFeatureError()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates to an Int extension that maps a result code to its log description.
     */
    private fun getFeatureLogDescription(errorCode: Int): String {
        return errorCode.getFaceCaptureLogDescription()
    }

    /**
     * Delegates to an Int extension that maps a result code to its log name.
     */
    private fun getFeatureLogName(errorCode: Int): String {
        return errorCode.getFaceCaptureLogName()
    }

    /**
     * Must be called before startScreen; if it is not, startScreen posts code 214 instead of
     * starting the feature.
     */
    override fun setBiometricFaceCaptureParameters(params: BiometricFaceCaptureParameters) {
        this.params = params
    }

    /**
     * Returns code 213, which RegisterTransactionCallback uses when transaction registration
     * fails.
     */
    fun getFeatureFailedTransactionErrorCode(): Int {
        return FEATURE_ERROR_CODE_TRANSACTION_SERVICE_FAILED
    }

    /**
     * The order of the branches decides the outcome: success data first, then the repeat code,
     * then error data, then everything else. A repeat result that carries errorData therefore
     * restarts capture instead of finishing.
     */
    override fun finishFeature(featureResult: FeatureResult<FaceCaptureSuccessData, FaceCaptureErrorData>) {
        @Suppress("SpellCheckingInspection")
        when {
            featureResult.successData != null -> {
                if (::params.isInitialized) {
                    performanceManager.finishTransactionWithSuccess(performanceEvent = faceCaptureFeatureEvent)
                }
                // The branch condition has already checked that successData is non-null.
                view?.finishWithSuccess(processReport = featureResult.successData!!)
            }
            featureResult.featureLog.logCode == RESULT_FEATURE_REPEAT -> {
                if (::params.isInitialized) {
                    // This branch is entered only with log code 200, so the mapping always yields
                    // ABORTED here.
                    performanceManager.finishTransactionWithError(
                        performanceEvent = faceCaptureFeatureEvent,
                        performanceError = when (featureResult.featureLog.logCode) {
                            RESULT_CANCELED -> PerformanceError.CANCELLED // Cancelled
                            RESULT_FEATURE_REPEAT -> PerformanceError.ABORTED // Aborted
                            else -> PerformanceError.UNKNOWN // Unknown
                        },
                        error = null
                    )
                }
                // A new transaction on the same event object starts timing the repeated capture
                // before the screen is reopened.
                if (::params.isInitialized) {
                    performanceManager.createTransaction(performanceEvent = faceCaptureFeatureEvent)
                }
                onFeatureReady()
            }
            featureResult.errorData != null -> {
                // The test lists from the error data are passed on, so quality failures reach the
                // view with their failed and performed tests.
                finishFeatureWithError(
                    errorCode = featureResult.featureLog.logCode,
                    error = featureResult.errorData!!.featureError,
                    performedTests = featureResult.errorData!!.performedTests,
                    failedTests = featureResult.errorData!!.failedTests
                )
            }
            else -> {
                // With no error data, the message comes from the log's clientAppErrorMessage or,
                // when that is null, its logDescription.
                finishFeatureWithError(
                    errorCode = featureResult.featureLog.logCode,
                    error = FeatureError(
                        errorMessage = featureResult.featureLog.clientAppErrorMessage ?: featureResult.featureLog.logDescription
                    )
                )
            }
        }
    }

    /**
     * Ends the performance transaction only when params is set, mapping 0 to CANCELLED, 200 to
     * ABORTED and any other code to UNKNOWN (for example, 213 gives UNKNOWN), then hands the code,
     * error and optional test lists to the view.
     */
    private fun finishFeatureWithError(
        errorCode: Int,
        error: FeatureError,
        performedTests: List<String>? = null,
        failedTests: List<String>? = null
    ) {
        if (::params.isInitialized) {
            performanceManager.finishTransactionWithError(
                performanceEvent = faceCaptureFeatureEvent,
                performanceError = when (errorCode) {
                    RESULT_CANCELED -> PerformanceError.CANCELLED // Cancelled
                    RESULT_FEATURE_REPEAT -> PerformanceError.ABORTED // Aborted
                    else -> PerformanceError.UNKNOWN // Unknown
                },
                error = null
            )
        }
        view?.finishWithError(
            resultCode = errorCode,
            featureError = error,
            performedTests = performedTests,
            failedTests = failedTests
        )
    }

    /**
     * Tells the base presenter which feature this presenter serves.
     */
    override val feature: Feature get() = Feature.BIOMETRIC_FACE_CAPTURE

    @Suppress("SameParameterValue")
    private fun createFeatureLog(
        logName: String?,
        logCode: Int,
        logDescription: String? = null,
        logLevel: LogLevel = LogLevel.ERROR,
        additionalData: String? = null
    ): FeatureLog {
        // The second name field and the default description both come from the code lookups. For
        // example, passing code 207 without a description uses the description looked up for 207,
        // and the level stays ERROR unless one is given.
        return FeatureLog(
            logName,
            logLevel,
            getFeatureLogName(logCode),
            logCode,
            logDescription ?: getFeatureLogDescription(logCode),
            additionalData
        )
    }

    /**
     * Posts code 215 with error data that carries both lists, so finishFeature's errorData branch
     * forwards them to the view.
     */
    private fun postQualityTestsFailed(featureError: FeatureError, failedTests: List<String>?, performedTests: List<String>?) {
        val featureResult = FeatureResult(
            featureLog = createFeatureLog(
                logName = "Liveness quality tests failed",
                logCode = RESULT_SCREEN_LIVENESS_FAILED_TESTS,
                additionalData = failedTests?.let {
                    // Only a non-empty failed list becomes additional log data. For example,
                    // ["a","b"] gives {"failedTests":["a","b"]}, while a null or empty list leaves
                    // the data null.
                    if (it.isNotEmpty()) {
                        val failedTestsArray = JSONArray()
                        it.forEach { failedTest ->
                            failedTestsArray.put(failedTest)
                        }
                        JSONObject().apply {
                            put(
                                LOG_FAILED_TESTS_KEY,
                                failedTestsArray
                            )
                        }.toString()
                    } else {
                        null
                    }
                }
            ),
            successData = null,
            errorData = FaceCaptureErrorData(featureError, performedTests, failedTests)
        )

        postFeature(featureResult = featureResult)
    }

    /**
     * Holds the presenter and the liveness response, which is null when liveness is off; the
     * presenter's params, view and lastResultCode are reached through the presenter reference.
     */
    private class RegisterTransactionCallback(
        private val presenter: BiometricFaceCapturePresenter,
        private val response: CheckLivenessResponse?
    ) : ITransactionRegistration {
        override fun onTransactionRegistered() {
            presenter.view?.hideLoading()
            // The performed tests always begin with the errorName of every FacePositionState,
            // whether or not liveness ran.
            val allPerformedTests = mutableListOf(
                *FacePositionState.values().map { it.errorName }.toTypedArray()
            )
            // Only a success response adds its own tests (null counts as empty) and marks the
            // report SUCCESS; any other response, including null, gives UNDEFINED with only the
            // position names.
            if (response is CheckLivenessSuccessResponse) {
                allPerformedTests += response.performedTests ?: listOf()
                presenter.view?.previewPhoto(
                    processReport = FaceCaptureReport(
                        livenessCheckStatus = LivenessCheckStatus.SUCCESS,
                        performedTests = allPerformedTests
                    ),
                    parameters = presenter.params
                )
            } else {
                presenter.view?.previewPhoto(
                    processReport = FaceCaptureReport(
                        livenessCheckStatus = LivenessCheckStatus.UNDEFINED,
                        performedTests = allPerformedTests
                    ),
                    parameters = presenter.params
                )
            }
        }

        override fun onTransactionRegistrationFailed(error: ServiceTransactionError) {
            // A failed registration always uses code 213, and the error is converted through
            // toEnrolmentError and then toFeatureError before it is posted.
            presenter.lastResultCode = presenter.getFeatureFailedTransactionErrorCode()
            if (presenter.params.showErrors) {
                presenter.view?.showErrorOverlay(errorCode = presenter.lastResultCode)
            } else {
                val enrollmentError = error.toEnrolmentError()
                val featureError = enrollmentError.toFeatureError()
                val featureLog = presenter.createFeatureLog(
                    logName = "Biometric FaceCapture transaction service failed",
                    logCode = presenter.lastResultCode
                )
                val errorData = FaceCaptureErrorData(featureError = featureError)

                presenter.postFeature(
                    featureResult = FeatureResult(
                        featureLog = featureLog,
                        successData = null,
                        errorData = errorData
                    )
                )
            }
        }
    }

    /**
     * Codes 0 and 200 are compared against the codes the view reports and are also posted as log
     * codes; the rest are the codes this class posts or shows in the overlay.
     */
    companion object {
        private const val RESULT_CANCELED = 0
        private const val RESULT_FEATURE_REPEAT = 200

        private const val FEATURE_ERROR_CODE_TRANSACTION_SERVICE_FAILED = 213
        private const val FEATURE_ERROR_CODE_LIVENESS_FAILED = 201
        private const val RESULT_SCREEN_LIVENESS_FAILED_TESTS = 215

        private const val PERFORMANCE_ERROR_CODE_NO_PARAMETERS = 214

        /**
         * Key of the JSON array that postQualityTestsFailed puts into the log's additional data.
         */
        private const val LOG_FAILED_TESTS_KEY = "failedTests"

        private const val FEATURE_ERROR_CODE_PERMISSION_NOT_GRANTED = 203
        private const val FEATURE_ERROR_CODE_TERMS_AND_CONDITIONS_REFUSED = 205
        private const val FEATURE_ERROR_CODE_PICTURE_PATH_IS_NULL = 207
        private const val FEATURE_ERROR_CODE_PROCESS_REPORT_IS_NULL = 209
        private const val FEATURE_ERROR_CODE_PICTURE_NOT_FOUND = 208
    }
}
