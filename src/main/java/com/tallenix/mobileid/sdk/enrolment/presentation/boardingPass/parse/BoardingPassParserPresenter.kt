/*
 * Runs the boarding-pass parsing feature: it converts the raw barcode bytes from the parameters,
 * reports failures by result code and closes a performance transaction with the outcome.
 * Parameters must be set before anything reads them, since params is lateinit and the setter also
 * configures converter validation. startScreen opens the transaction, onFeatureReady converts and
 * either registers the result or reports an error code, and finishFeature closes the transaction
 * and ends the view. errorCode, error and the single lazily built durationEvent are shared across
 * these paths, and code 400 makes finishFeature retry instead of finishing.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassBarcodeEmptyError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConfigError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassConverter
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassFormatNotSupportedError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.BoardingPassParserParameters
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.logger.BoardingPassParserDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common.BoardingPassPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper.IBoardingPassErrorMapper
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import kotlinx.coroutines.CoroutineDispatcher

internal class BoardingPassParserPresenter(
    private val converter: BoardingPassConverter,
    private val performanceManager: IPerformanceManager,
    private val errorMapper: IBoardingPassErrorMapper,
    boardingPassCustomViews: BoardingPassCustomViews?,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    config: EnrolmentConfig,
    dispatcher: CoroutineDispatcher,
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
), IBoardingPassParserPresenter {

    /**
     * Result code 400 means retry: finishFeature closes the transaction as ABORTED, opens a new
     * one and runs onFeatureReady again instead of ending the view.
     */
    override val childResultRepeatCode: Int
        get() = 400
    override val featureFailedTransactionErrorCode: Int
        get() = 405

    /**
     * Stays -1 until a failure path assigns a code; boardingPassErrorCode exposes the latest one.
     */
    private var errorCode: Int = -1
    /**
     * Assigned only when conversion fails in onFeatureReady; reading boardingPassError before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var error: BoardingPassError
    /**
     * Must be set through setBoardingPassParserParameters before the param getters, onFeatureReady
     * or durationEvent are used, otherwise access throws.
     */
    lateinit var params: BoardingPassParserParameters

    override val boardingPassError: BoardingPassError
        get() = error

    override val boardingPassErrorCode: Int
        get() = errorCode

    /**
     * Built on first access and captures showPreviewParam at that moment; the same event object is
     * reused for every transaction, retries included.
     */
    private val durationEvent: BoardingPassParserDurationEvent by lazy {
        BoardingPassParserDurationEvent(
            hasPreview = showPreviewParam
        )
    }

    override fun getErrorDescription(errorCode: Int): Int =
        errorMapper.getErrorDescription(errorCode)

    override val showErrorParam: Boolean
        get() = params.showErrors

    override val showPreviewParam: Boolean
        get() = params.showPreview

    override val validateParam: Boolean
        get() = params.validate

    //<editor-fold desc="BoardingPass preview listener">
    override fun onBoardingPassPreviewError(resultCode: Int, featureError: FeatureError?) {
        // Stored on both branches, so boardingPassErrorCode reflects the last preview failure even
        // when it is posted rather than shown.
        errorCode = resultCode
        // Code 400 never gets an overlay and is always posted so finishFeature can retry it; for
        // example, 402 with showErrorParam shows the overlay, while 400 is posted with WARNING
        // level.
        if (showErrorParam && resultCode != childResultRepeatCode) {
            view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            // Falls back to a FeatureError built from the log description when the preview
            // supplied none.
            val errorData = BoardingPassErrorData(
                featureError = featureError ?: FeatureError(getFeatureLogDescription(resultCode))
            )
            val logLevel = if (resultCode == childResultRepeatCode) LogLevel.WARNING else LogLevel.ERROR
            val log = getFeatureErrorLog(
                resultCode,
                getFeatureLogDescription(resultCode),
                logLevel = logLevel
            )
            postFeature(FeatureResult(log, errorData))
        }
    }

    override fun onBoardingPassReceivedFromPreview(boardingPassSuccessData: BoardingPassSuccessData?) {
        if (boardingPassSuccessData != null) {
            val log = getFeatureSuccessLog()
            postFeature(FeatureResult(log, successData = boardingPassSuccessData))
        } else {
            // A missing success payload is treated as failure code 409.
            errorCode = 409
            if (showErrorParam) {
                view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
            } else {
                postFeature(
                    FeatureResult(
                        getFeatureErrorLog(errorCode, "Boarding Pass Parser boarding pass is null")
                    )
                )
            }
        }
    }
    //</editor-fold>

    override fun onFeatureReady() {
        super.onFeatureReady()
        val rawBytes = params.boardingPassData.rawBarcodeData
        val type = params.boardingPassData.barcodeFormat.value
        val result = converter.fromRawData(rawBytes, type)
        if (result.isSuccess.not()) {
            error = result.error
            // As an expression without else, this when must cover every subtype of
            // BoardingPassError; for example, an empty barcode yields 410 and a failed validation
            // yields 404.
            errorCode = when (error) {
                is BoardingPassBarcodeEmptyError -> 410
                is BoardingPassFormatNotSupportedError -> 402
                is BoardingPassParserItemError -> 403
                is BoardingPassConfigError -> 401
                is BoardingPassValidationError -> 404
            }
            // The overlay is shown when showErrorParam is on, otherwise the error is posted as the
            // overlay's close button does, and the return keeps failed conversions from being
            // registered.
            if (showErrorParam) {
                // Looks up the description through errorMapper directly, the same lookup
                // getErrorDescription delegates to.
                view?.showErrorOverlay(errorCode, errorMapper.getErrorDescription(errorCode))
            } else {
                finishWithError()
            }
            return
        }
        // Only a successful conversion reaches this call.
        registerTransactionAndFinishFeature(result.get())
    }

    override fun permissionNotGranted() {
        // Loading is hidden first, so the 406 overlay or result is not shown behind a spinner.
        view?.hideLoading()
        errorCode = 406
        if (showErrorParam) {
            view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            postFeature(
                FeatureResult(
                    getFeatureErrorLog(
                        errorCode,
                        "Permission not granted for Boarding Pass feature",
                        "Permission not granted for Boarding Pass feature"
                    )
                )
            )
        }
    }

    override fun setBoardingPassParserParameters(params: BoardingPassParserParameters) {
        this.params = params
        // Pushes the validate flag into the converter, so this call has to precede onFeatureReady
        // for fromRawData to honour it.
        this.converter.validate = params.validate
    }

    override fun startScreen() {
        super.startScreen()
        // The transaction opened here is closed later by finishFeature or
        // finishTransactionAndShowError.
        performanceManager.createTransaction(durationEvent)
        onPreFeature()
    }

    override fun termsAndConditionsRejected() {
        errorCode = 408
        if (showErrorParam) {
            view?.showErrorOverlay(errorCode, getErrorDescription(errorCode))
        } else {
            postFeature(
                FeatureResult(
                    getFeatureErrorLog(errorCode, "Boarding Pass user rejected terms and conditions")
                )
            )
        }
    }

    override fun finishFeature(featureResult: FeatureResult<BoardingPassSuccessData, BoardingPassErrorData>) {
        val successData = featureResult.successData
        if (successData != null) {
            performanceManager.finishTransactionWithSuccess(
                performanceEvent = durationEvent
            )
            view?.finishWithSuccess(successData)
        } else {
            // Retry path: the current transaction is closed as ABORTED, a fresh one is opened with
            // the same event, and conversion runs again on the same params.
            if (featureResult.featureLog.logCode == childResultRepeatCode) {
                performanceManager.finishTransactionWithError(
                    performanceEvent = durationEvent,
                    performanceError = featureResult.featureLog.logCode.toPerformanceErrorCode(),
                    error = null
                )
                performanceManager.createTransaction(durationEvent)  // creates new transaction and retry
                onFeatureReady()
            } else {
                // With errorData present, parsingField wins over validationError; when both are
                // null the view gets both as null. Without errorData, the message prefers
                // clientAppErrorMessage and falls back to logDescription.
                featureResult.errorData?.run {
                    when {
                        parsingField != null -> finishTransactionAndShowError(featureResult.featureLog.logCode, featureError, parsingField)
                        validationError != null -> finishTransactionAndShowError(featureResult.featureLog.logCode, featureError, validationError = validationError)
                        else -> {
                            performanceManager.finishTransactionWithError(
                                performanceEvent = durationEvent,
                                performanceError = featureResult.featureLog.logCode.toPerformanceErrorCode(),
                                error = null
                            )
                            view?.finishWithError(featureResult.featureLog.logCode, featureError, parsingField, validationError)
                        }
                    }
                } ?: finishTransactionAndShowError(
                    featureResult.featureLog.logCode,
                    FeatureError(featureResult.featureLog.clientAppErrorMessage ?: featureResult.featureLog.logDescription)
                )
            }
        }
    }

    /**
     * Closes the open transaction with the error mapped from resultCode, then hands the code and
     * any parsing or validation detail to the view.
     */
    private fun finishTransactionAndShowError(resultCode: Int, featureError: FeatureError, parsingField: BoardingPassParserItemError? = null, validationError: BoardingPassValidationError? = null) {
        performanceManager.finishTransactionWithError(
            performanceEvent = durationEvent,
            performanceError = resultCode.toPerformanceErrorCode(),
            error = null
        )
        view?.finishWithError(resultCode, featureError, parsingField, validationError)
    }

    // Maps a feature result code to the performance error reported for the transaction
    private fun Int.toPerformanceErrorCode(): PerformanceError = when (this) {
        // For example, 0 gives CANCELLED, 400 gives ABORTED, and any other code such as 409 gives
        // UNKNOWN.
        0 -> PerformanceError.CANCELLED
        400 -> PerformanceError.ABORTED
        else -> PerformanceError.UNKNOWN
    }
}
