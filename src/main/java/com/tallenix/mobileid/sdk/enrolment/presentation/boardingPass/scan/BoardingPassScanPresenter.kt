/*
 * Drives a camera barcode scan of a boarding pass. It arms a CameraX analyzer, converts the first
 * detected barcode through BoardingPassConverter, and then either hands the result to the base
 * presenter or reports a numeric error code, shown as an overlay or posted as a feature result.
 * Two performance transactions are kept: one spans the whole scan screen and is created in
 * startScreen, and one covers each recognition attempt, created in onFeatureReady and closed on
 * success, failure, back or retry. The canScan flag, read and written under the presenter's
 * monitor, lets one barcode through per armed window. setBoardingPassScanParameters must run
 * before startScreen, because the parameter getters and the lazy scan event read the lateinit
 * params.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.common.Barcode
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.IBarcodeImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassBarcodeEmptyError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConfigError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassFormatNotSupportedError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.BoardingPassScanParameters
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.BoardingPassBoardingPassRecognitionDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.logger.BoardingPassScanDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common.BoardingPassPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implements IBarcodeImageAnalyzer itself so that it can register as the analyzer's callback in
 * startScreen; the remaining constructor arguments go unchanged to BoardingPassPresenter.
 */
internal class BoardingPassScanPresenter(
    private val boardingPassConverter: BoardingPassConverter,
    private val performanceManager: IPerformanceManager,
    override val imageAnalyzer: CameraXImageAnalyzer<IBarcodeImageAnalyzer>,
    private val errorMapper: IBoardingPassErrorMapper,
    boardingPassCustomViews: BoardingPassCustomViews?,
    config: EnrolmentConfig,
    dispatcher: CoroutineDispatcher,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService
) : BoardingPassPresenter(
    boardingPassCustomViews,
    config,
    dispatcher,
    sdkConfigurations,
    configurationsManager,
    transactionService,
    termsConditionsService,
    logService
), IBoardingPassScanPresenter, IBarcodeImageAnalyzer {
    /**
     * Holds the last converter failure and is assigned only in onBarcodeSuccess, so reading
     * boardingPassError before any failed recognition throws UninitializedPropertyAccessException.
     */
    private lateinit var error: BoardingPassError

    /**
     * Gate for the analyzer callback; it starts false, so frames delivered between startScreen and
     * onFeatureReady are dropped.
     */
    private var canScan = false

    /**
     * Set by setBoardingPassScanParameters; every Param getter below dereferences it.
     */
    private lateinit var params: BoardingPassScanParameters

    //region Error codes
    private var errorCode: Int = -1

    //region Durations
    private val boardingPassScanDurationEvent: BoardingPassScanDurationEvent by lazy {
        // Built on first access, which happens in startScreen, so params must already be set;
        // showPreviewParam is read only once, and later parameter changes do not reach this event.
        BoardingPassScanDurationEvent(
            showPreviewParam
        )
    }
    /**
     * Recognition-attempt event; the same instance is passed to createTransaction again on each
     * onFeatureReady.
     */
    private val boardingPassBoardingPassRecDurationEvent: BoardingPassBoardingPassRecognitionDurationEvent by lazy { BoardingPassBoardingPassRecognitionDurationEvent() }

    companion object {
        /**
         * Closes the whole-scan event with an error, then hands the failure details to the view;
         * only finishFeature calls it. Log code 300 maps to ABORTED, 0 to CANCELLED, and anything
         * else, such as 304, to UNKNOWN.
         */
        private fun finishScanWithError(
            presenter: BoardingPassScanPresenter,
            logCode: Int,
            featureError: FeatureError,
            parsingFieldError: BoardingPassParserItemError? = null,
            validationError: BoardingPassValidationError? = null
        ) {

            val performanceError: PerformanceError = when (logCode) {
                300 -> PerformanceError.ABORTED
                0 -> PerformanceError.CANCELLED
                else -> PerformanceError.UNKNOWN
            }
            val durationEvent = presenter.boardingPassScanDurationEvent
            presenter.performanceManager.finishTransactionWithError(
                durationEvent,
                performanceError,
                null
            )
            // The view is nullable, so with no attached view the performance event is still closed
            // but nothing is shown.
            presenter.view?.finishWithError(logCode, featureError, parsingFieldError, validationError)
        }

        /**
         * Closes only the recognition-attempt event and leaves the scan event open. The back code
         * 0 gives CANCELLED, the retry code 300 gives ABORTED, and every scan error code, such as
         * 301 or 311, gives UNKNOWN.
         */
        private fun finishTransactionWithCode(presenter: BoardingPassScanPresenter, errorCode: Int) {
            val durationEventRef = presenter.boardingPassBoardingPassRecDurationEvent

            val performanceError = when (errorCode) {
                0 -> PerformanceError.CANCELLED
                300 -> PerformanceError.ABORTED
                else -> PerformanceError.UNKNOWN
            }
            presenter.performanceManager.finishTransactionWithError(
                durationEventRef,
                performanceError,
                null
            )
        }
    }


    override val boardingPassError: BoardingPassError
        get() = error

    override val boardingPassErrorCode: Int
        get() = errorCode

    /**
     * Log code that finishFeature treats as a request to scan again rather than as a failure; it
     * also maps to ABORTED in both companion helpers.
     */
    override val childResultRepeatCode: Int
        get() = 300

    override val showErrorParam: Boolean
        get() = params.showErrors

    override val showPreviewParam: Boolean
        get() = params.showPreview

    override val validateParam: Boolean
        get() = params.validate

    override fun stopScreen() {
        imageAnalyzer.stop()
    }

    /**
     * The scan event is created before the analyzer starts, and the callback is set before start,
     * so the first analysed frames already reach onSuccess or onFailure.
     */
    override fun startScreen() {
        super.startScreen()

        //dada duração inicial
        performanceManager.createTransaction(boardingPassScanDurationEvent)

        //sata analitico
        imageAnalyzer.setCallback(this)
        //inicia analyzer da image
        imageAnalyzer.start()
    }

    /**
     * The code is stored before delegating, so boardingPassErrorCode already returns 309 while the
     * base handler runs.
     */
    override fun termsAndConditionsRejected() {
        this.errorCode = 309
        super.termsAndConditionsRejected();
    }

    /**
     * Same ordering as the terms path, with 307.
     */
    override fun permissionNotGranted() {
        this.errorCode = 307
        super.permissionNotGranted()
    }

    override fun getErrorDescription(errorCode: Int): Int {
        return this.errorMapper.getErrorDescription(errorCode)
    }

    override fun onFailure(exception: Exception) {
        onBarcodeFailure(exception)
    }


    /**
     * Reports a detection failure with code 301. The recognition event is closed as UNKNOWN, and
     * then either the overlay is shown or a feature result is posted whose message is the
     * exception's message, falling back to the mapped log description.
     */
    fun onBarcodeFailure(exception: Exception) {
        errorCode = 301
        finishTransactionWithCode(this, errorCode)
        if (showErrorParam) {
            this.view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            this.postFeature(FeatureResult(
                getFeatureErrorLog(
                    errorCode,
                    exception.message ?: getFeatureLogDescription(errorCode)
                )
            ))
        }
    }

    /**
     * Checking and clearing canScan under the presenter's monitor means only the first barcode of
     * an armed window reaches onBarcodeSuccess; concurrent frames see false and are ignored. The
     * method lock and the inner block take the same reentrant monitor.
     */
    @Synchronized
    override fun onSuccess(barcode: Barcode, proxyImage: ImageProxy) {
        synchronized(this) {
            if (canScan) {
                canScan = false
                onBarcodeSuccess(barcode)
            }
        }
    }


    /**
     * Uses 312, which differs from the 307 set in permissionNotGranted, and closes no performance
     * event.
     */
    override fun onCameraPermissionDenied() {
        errorCode = 312
        if (showErrorParam) {
            this.view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            this.postFeature(
                FeatureResult(
                    getFeatureErrorLog(
                        errorCode,
                        "Camera permission was NOT granted by the user"
                    )
                )
            )
        }
    }

    override fun onCameraPermissionGranted() {
        onPreFeature()
    }

    /**
     * The posted message prefers the exception's message, then its localizedMessage, then the
     * mapped description; the detailed text joins the mapped description and the exception text
     * with " | ".
     */
    override fun onCameraSetupFailed(error: Exception) {
        errorCode = 313
        if (showErrorParam) {
            this.view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            this.postFeature(
                FeatureResult(
                    getFeatureErrorLog(
                        errorCode,
                        error.message ?: error.localizedMessage ?: getFeatureLogDescription(errorCode),
                        getFeatureLogDescription(
                            errorCode
                        ) + " | " + (error.localizedMessage ?: error.message)
                    )
                )
            )
        }
    }

    /**
     * Re-arms a scan attempt. Each call, including the repeat path in finishFeature, creates a
     * fresh recognition transaction, shows the camera and opens canScan. The cast throws unless
     * view is set and implements IBoardingPassScanView.
     */
    override fun onFeatureReady() {
        super.onFeatureReady()

        //transaction analitica
        performanceManager.createTransaction(boardingPassBoardingPassRecDurationEvent)
        (view as IBoardingPassScanView).showCamera()

        synchronized(this) {
            canScan = true
        }
    }

    /**
     * Copies validate onto the converter so that it matches params before any barcode is
     * converted.
     */
    override fun setBoardingPassScanParameters(params: BoardingPassScanParameters) {
        this.params = params

        //TODO VERIFICAR PONTO DO CICLO EM QUE VALORES SÃO LIDOS E INCLUÍDOS DO PARAMS
        //validate needs to be set here
        boardingPassConverter.validate = this.validateParam
    }

    /**
     * Closes the recognition event as CANCELLED (code 0) before the base back handling.
     */
    override fun onBack() {
        finishTransactionWithCode(this, 0)
        super.onBack()
    }

    /**
     * Closes the recognition event as ABORTED (code 300) before the base retry handling.
     */
    override fun onRetry() {
        finishTransactionWithCode(this, 300)
        super.onRetry()
    }


    /**
     * A converter success goes to registerTransactionAndFinishFeature. A failure stores the error,
     * maps its type to a code and closes the recognition event; for example, a
     * BoardingPassParserItemError becomes 304, which closes the event as UNKNOWN.
     */
    fun onBarcodeSuccess(barcode: Barcode) {
        val result = boardingPassConverter.fromFirebaseVisionBarcode(barcode)
        if (result.isSuccess) {
            registerTransactionAndFinishFeature(boardingPass = result.get())
        } else {
            //updates stats
            error = result.error
            // This when has no else branch, so it compiles only while these five classes cover
            // every BoardingPassError subtype; a new subtype needs a code here.
            errorCode = when (error) {
                is BoardingPassBarcodeEmptyError -> 311
                is BoardingPassFormatNotSupportedError -> 303
                is BoardingPassParserItemError -> 304
                is BoardingPassConfigError -> 302
                is BoardingPassValidationError -> 305
            }
            finishTransactionWithCode(this, errorCode)

            // The overlay is shown when showErrors is on, otherwise the error is posted as the
            // overlay's close button does. canScan stays false until finishFeature or
            // onFeatureReady.
            if (showErrorParam) {
                this.view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
            } else {
                finishWithError()
            }
        }
    }

    /**
     * 310 is stored before delegating, so boardingPassErrorCode returns 310 during the base
     * handling.
     */
    override fun onBoardingPassReceivedFromPreview(boardingPassSuccessData: BoardingPassSuccessData?) {
        errorCode = 310
        super.onBoardingPassReceivedFromPreview(boardingPassSuccessData = boardingPassSuccessData)
    }

    /**
     * Closes the recognition event as a success before the base handles the result; the scan event
     * stays open until finishFeature.
     */
    override fun onBoardingPassSuccess(
        boardingPassSuccessData: BoardingPassSuccessData,
        showPreview: Boolean
    ) {
        //finishes duration event with no errors
        performanceManager.finishTransactionWithSuccess(boardingPassBoardingPassRecDurationEvent)
        super.onBoardingPassSuccess(boardingPassSuccessData, showPreview)
    }

    /**
     * Ends one pass through the feature. Success closes the scan event and returns the data to the
     * view; log code 300 restarts the scan event and re-arms through onFeatureReady; error data or
     * a bare log closes the scan event through finishScanWithError.
     */
    override fun finishFeature(featureResult: FeatureResult<BoardingPassSuccessData, BoardingPassErrorData>) {
        val featureScanSuccessData = featureResult.successData
        val featureScanErrorData = featureResult.errorData
        if (featureScanSuccessData != null) {
            performanceManager.finishTransactionWithSuccess(boardingPassScanDurationEvent)
            this.view?.finishWithSuccess(featureScanSuccessData)
        } else if (featureResult.featureLog.logCode == 300) {
            //retry code from child feature

            performanceManager.finishTransactionWithError(
                boardingPassScanDurationEvent,
                PerformanceError.ABORTED,
                null
            )
            // The aborted scan event is recreated so that the repeated attempt is timed from this
            // point.
            performanceManager.createTransaction(boardingPassScanDurationEvent)
            onFeatureReady()
        } else if (featureScanErrorData != null) {
            //BoardingPassErrorData
            if (featureScanErrorData.parsingField != null) {
                // A parsing field takes precedence: when it is present, any validationError is not
                // passed on.
                finishScanWithError(
                    this,
                    featureResult.featureLog.logCode,
                    featureScanErrorData.featureError,
                    featureScanErrorData.parsingField
                )
            } else if (featureScanErrorData.validationError != null) {
                finishScanWithError(
                    this,
                    featureResult.featureLog.logCode,
                    featureScanErrorData.featureError,
                    validationError = featureScanErrorData.validationError
                )
            } else {
                // Reached only when both parsingField and validationError are null, so both
                // arguments here are null.
                finishScanWithError(
                    this,
                    featureResult.featureLog.logCode,
                    featureScanErrorData.featureError,
                    featureScanErrorData.parsingField,
                    featureScanErrorData.validationError
                )
            }
        } else {
            //FeatureError
            finishScanWithError(
                this,
                featureResult.featureLog.logCode,
                FeatureError(
                    featureResult.featureLog.clientAppErrorMessage
                        ?: featureResult.featureLog.logDescription
                )
            )
        }
        // Reopened after every branch, errors included; on the repeat branch onFeatureReady has
        // already opened it.
        synchronized(this) {
            canScan = true
        }
    }

    /**
     * Closes the gate before the base shows loading, so no barcode is converted while a result is
     * being processed.
     */
    override fun showPostFeatureLoading() {
        synchronized(this) {
            canScan = false
        }
        super.showPostFeatureLoading()
    }
}
