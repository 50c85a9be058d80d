/*
 * Reports how the boarding pass feature ends: each event (back, retry, rejected terms, missing
 * permission, a preview result or error, transaction registration) ends either in an error overlay
 * on the view or in a FeatureResult passed to postFeature. Subclasses supply the flags and codes
 * that choose between those paths, above all showErrorParam and boardingPassErrorCode. A scanned
 * pass goes through registerTransactionAndFinishFeature, which registers a transaction first and
 * only on success shows the preview or posts the success result. getFeatureErrorLog builds every
 * error log and attaches a JSON payload with the validate flag, the configured expiry days and the
 * names of failed fields.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common

import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.errors.getBoardingPassLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.errors.getBoardingPassLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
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

import org.json.JSONArray
import org.json.JSONObject

/**
 * Abstract presenter for Boarding Pass feature. Contains implementation of IBoardingPassPresenter.
 * Base class for specific Boarding Pass presenters.
 *
 * @see IBoardingPassPresenter
 **/
abstract class BoardingPassPresenter(
    private val customViews: BoardingPassCustomViews?,
    config: EnrolmentConfig,
    dispatcher: CoroutineDispatcher,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService
) :
    FeaturePresenter<IBoardingPassView, BoardingPassSuccessData, BoardingPassErrorData>(
        config,
        sdkConfigurations,
        termsConditionsService,
        logService,
        configurationsManager,
        transactionService,
        dispatcher
    ),
    IBoardingPassPresenter {

    /**
     * Default for the validate argument of registerTransactionAndFinishFeature and
     * getFeatureErrorLog; it ends up in the payload under validateFields.
     */
    abstract val validateParam: Boolean
    /**
     * When true, the failure handlers show an overlay and post no result; when false they post an
     * error FeatureResult and show no overlay.
     */
    abstract val showErrorParam: Boolean
    /**
     * In onBoardingPassPreviewError a resultCode equal to this value is logged at WARNING level
     * instead of ERROR.
     */
    abstract val childResultRepeatCode: Int
    /**
     * Picks the branch in finishWithError and is the code shown on every overlay except the one
     * for a failed transaction.
     */
    abstract val boardingPassErrorCode: Int
    /**
     * finishWithError casts this to BoardingPassParserItemError for codes 304 and 403 and to
     * BoardingPassValidationError for 305 and 404, so for those codes it has to hold the matching
     * subtype.
     */
    abstract val boardingPassError: BoardingPassError
    /**
     * Default for the showPreview argument of registerTransactionAndFinishFeature, read at the
     * moment of the call.
     */
    abstract val showPreviewParam: Boolean
    override val feature: Feature
        get() = Feature.BOARDING_PASS

    /**
     * Code used when transaction registration fails, both on the overlay and as the logged result
     * code; subclasses may override the default of 306.
     */
    open val featureFailedTransactionErrorCode: Int
        get() = 306

    override fun onFeatureReady() {
        // Called once the base presenter reports the feature ready; only hides the loading
        // indicator.
        view?.hideLoading()
    }

    override fun onBack() {
        // Services are cancelled through stopScreen before the cancellation result is posted;
        // result code 0 is used and showErrorParam is not consulted, so no overlay ever appears
        // here.
        stopScreen()
        postFeature(
            featureResult = FeatureResult(
                featureLog = getFeatureErrorLog(
                    resultCode = 0,
                    clientAppErrorMessage = "Boarding Pass user cancelled scan"
                )
            )
        )
    }

    override fun onRetry() {
        // Like onBack but logs code 300; again posted directly, whatever showErrorParam is.
        stopScreen()
        postFeature(
            featureResult = FeatureResult(
                featureLog = getFeatureErrorLog(
                    resultCode = 300,
                    clientAppErrorMessage = "Boarding Pass scan repeat"
                )
            )
        )
    }

    override fun termsAndConditionsRejected() {
        // The overlay shows boardingPassErrorCode, while the posted result logs the fixed code
        // 309, so the two branches report different codes.
        if (showErrorParam) {
            view?.showErrorOverlay(
                errorCode = boardingPassErrorCode,
                errorDescription = getErrorDescription(boardingPassErrorCode)
            )
        } else {
            postFeature(
                featureResult = FeatureResult(
                    featureLog = getFeatureErrorLog(
                        resultCode = 309,
                        clientAppErrorMessage = "Boarding Pass user rejected terms and conditions"
                    )
                )
            )
        }
    }

    override fun permissionNotGranted() {
        // Loading is hidden before either branch, so neither the overlay nor the posted result
        // leaves a spinner on screen.
        view?.hideLoading()
        if (showErrorParam) {
            view?.showErrorOverlay(
                errorCode = boardingPassErrorCode,
                errorDescription = getErrorDescription(boardingPassErrorCode)
            )
        } else {
            postFeature(
                featureResult = FeatureResult(
                    featureLog = getFeatureErrorLog(
                        resultCode = 307,
                        clientAppErrorMessage = "Permission not granted for Boarding Pass feature",
                        logDescription = "Permission not granted for Boarding Pass feature"
                    )
                )
            )
        }
    }

    /**
     * Non-null data posts a success result whose log comes from getFeatureSuccessLog (code -1);
     * null data is treated as a failure reported with boardingPassErrorCode.
     */
    override fun onBoardingPassReceivedFromPreview(boardingPassSuccessData: BoardingPassSuccessData?) {
        if (boardingPassSuccessData != null) {
            postFeature(
                featureResult = FeatureResult(
                    featureLog = getFeatureSuccessLog(),
                    successData = boardingPassSuccessData
                )
            )
        } else {
            if (showErrorParam) {
                view?.showErrorOverlay(
                    errorCode = boardingPassErrorCode,
                    errorDescription = getErrorDescription(boardingPassErrorCode)
                )
            } else {
                postFeature(
                    featureResult = FeatureResult(
                        featureLog = getFeatureErrorLog(
                            resultCode = boardingPassErrorCode,
                            clientAppErrorMessage = "Boarding Pass is null"
                        )
                    )
                )
            }
        }
    }

    override fun onBoardingPassPreviewError(resultCode: Int, featureError: FeatureError?) {
        if (showErrorParam) {
            view?.showErrorOverlay(
                errorCode = boardingPassErrorCode,
                errorDescription = getErrorDescription(boardingPassErrorCode)
            )
        } else {
            // When no featureError is given, one is made whose message is the log description for
            // resultCode, so the posted error data always carries a message.
            val boardingPassErrorData = BoardingPassErrorData(
                featureError = featureError ?: FeatureError(errorMessage = getFeatureLogDescription(errorCode = resultCode))
            )
            // Example: with childResultRepeatCode 300, a resultCode of 300 is logged as WARNING
            // and any other code as ERROR; the client message is the description for resultCode.
            val featureLog = getFeatureErrorLog(
                resultCode = resultCode,
                clientAppErrorMessage = getFeatureLogDescription(errorCode = resultCode),
                logLevel = if (resultCode == childResultRepeatCode) LogLevel.WARNING else LogLevel.ERROR
            )
            postFeature(featureResult = FeatureResult(featureLog = featureLog, errorData = boardingPassErrorData))
        }
    }

    override fun stopScreen() {
        // Stopping the screen only cancels services; onBack and onRetry depend on it for that.
        cancelServices()
    }

    /**
     * Each local function builds its log from errorCode, read once from boardingPassErrorCode, and
     * posts a result directly without checking showErrorParam. Example: errorCode 403 goes to
     * parserItemError, which logs code 403 and names the failed field in the payload.
     */
    override fun finishWithError() {
        val errorCode = boardingPassErrorCode

        fun configurationError() {
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = "Boarding Pass configuration has error"
            )
            postFeature(featureResult = FeatureResult(featureLog = errorLog))
        }

        fun formatNotSupported() {
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = "Boarding Pass format not supported"
            )
            postFeature(featureResult = FeatureResult(featureLog = errorLog))
        }

        fun barcodeEmpty() {
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = "Boarding Pass barcode is empty"
            )
            postFeature(featureResult = FeatureResult(featureLog = errorLog))
        }

        fun parserItemError() {
            val errorData = BoardingPassErrorData(
                featureError = FeatureError(errorMessage = (boardingPassError as BoardingPassParserItemError).message),
                parsingField = boardingPassError as BoardingPassParserItemError
            )
            // The client message is always the description for 304, even when errorCode is 403,
            // while logCode stays errorCode and the failed field's name goes into the payload.
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = getFeatureLogDescription(
                    304
                ),
                logDescription = (boardingPassError as BoardingPassParserItemError).message,
                failedField = boardingPassError as BoardingPassParserItemError
            )
            postFeature(
                featureResult = FeatureResult(
                    featureLog = errorLog,
                    errorData = errorData
                )
            )
        }

        fun validationError() {
            val errorData = BoardingPassErrorData(
                featureError = FeatureError(errorMessage = (boardingPassError as BoardingPassValidationError).message),
                validationError = boardingPassError as BoardingPassValidationError
            )
            // The client message is always the description for 305, even for 404; every failed
            // item's name goes into failedParsingFields.
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = getFeatureLogDescription(
                    305
                ),
                logDescription = (boardingPassError as BoardingPassValidationError).message,
                failedFields = boardingPassError as BoardingPassValidationError
            )
            postFeature(
                featureResult = FeatureResult(
                    featureLog = errorLog,
                    errorData = errorData
                )
            )
        }

        fun genericError() {
            // Client message and log description are both the description for errorCode itself,
            // and there is no error data.
            val errorLog = getFeatureErrorLog(
                resultCode = errorCode,
                clientAppErrorMessage = getFeatureLogDescription(
                    errorCode
                ),
                logDescription = getFeatureLogDescription(
                    errorCode
                )
            )
            postFeature(featureResult = FeatureResult(featureLog = errorLog))
        }

        // Codes not listed here are not reported.
        when (errorCode) {
            302,
            401 -> configurationError()
            303,
            402 -> formatNotSupported()
            311,
            410 -> barcodeEmpty()
            304,
            403 -> parserItemError()
            305,
            404 -> validationError()
            306,
            307,
            309,
            310,
            312,
            313,
            405,
            406,
            408,
            409 -> genericError()
        }
    }

    /**
     * Both defaults are read from the subclass flags when the call is made. showPreview matters
     * only on success and validate only in the failure log payload. Registration failure shows an
     * overlay with featureFailedTransactionErrorCode or posts the service error converted to a
     * feature error.
     */
    fun registerTransactionAndFinishFeature(
        boardingPass: BoardingPass,
        showPreview: Boolean = showPreviewParam,
        validate: Boolean = validateParam
    ) {
        registerTransaction(object : ITransactionRegistration {
            override fun onTransactionRegistered() {
                // The boarding pass is wrapped in success data only after the transaction is
                // registered, so neither preview nor success is reached without registration.
                onBoardingPassSuccess(BoardingPassSuccessData(boardingPass), showPreview)
            }

            override fun onTransactionRegistrationFailed(error: ServiceTransactionError) {
                if (showErrorParam) {
                    view?.showErrorOverlay(
                        errorCode = featureFailedTransactionErrorCode,
                        errorDescription = getErrorDescription(featureFailedTransactionErrorCode)
                    )
                } else {
                    val errorData = BoardingPassErrorData(
                        featureError = error.toEnrolmentError().toFeatureError()
                    )
                    // The validate argument is passed on explicitly, so a caller's override
                    // reaches the payload instead of validateParam.
                    val errorLog = getFeatureErrorLog(
                        resultCode = featureFailedTransactionErrorCode,
                        clientAppErrorMessage = "Boarding Pass Transaction service failed",
                        validate = validate
                    )
                    postFeature(
                        featureResult = FeatureResult(
                            featureLog = errorLog,
                            errorData = errorData
                        )
                    )
                }
            }
        })
    }

    /**
     * Open hook through which every success and error log gets its name; subclasses can replace
     * the mapping from code to name.
     */
    open fun getFeatureLogName(errorCode: Int) = getBoardingPassLogName(errorCode)

    /**
     * Open hook that supplies the default client message and log description for a code.
     */
    open fun getFeatureLogDescription(errorCode: Int) = getBoardingPassLogDescription(errorCode)

    /**
     * Example: a failedField item named A, failedFields items B and C, validate true and expiry
     * days 3 give {"validateFields":true,"expiryDateDays":3,"failedParsingFields":["A","B","C"]}.
     * If any link of the configuration chain is null, null is put, which org.json treats as
     * removing the key, so expiryDateDays is left out.
     */
    open fun getBoardingPassPayload(
        failedField: BoardingPassParserItemError?,
        failedFields: BoardingPassValidationError?,
        validate: Boolean
    ): String {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        // The parser field's name comes first, then the validation items in their order; with both
        // arguments null the array is empty but still written.
        failedField?.item?.name?.let { jsonArray.put(it) }
        failedFields?.items?.forEach {
            jsonArray.put(it.name)
        }
        jsonObject.put(BP_PAYLOAD_VALIDATE_FIELDS, validate)
        jsonObject.put(BP_PAYLOAD_EXPIRY_DATE_DAYS, sdkConfigurations.getConfigurations()?.settings?.features?.boardingPass?.expiryDays)
        jsonObject.put(BP_PAYLOAD_FAILED_PARSING_FIELDS, jsonArray)
        return jsonObject.toString()
    }

    /**
     * The defaults for the two messages are computed from resultCode on each call. Every error log
     * gets a payload, even when no failed field is given.
     */
    fun getFeatureErrorLog(
        resultCode: Int,
        clientAppErrorMessage: String? = getFeatureLogDescription(resultCode),
        logDescription: String = getFeatureLogDescription(resultCode),
        failedField: BoardingPassParserItemError? = null,
        failedFields: BoardingPassValidationError? = null,
        logLevel: LogLevel = LogLevel.ERROR,
        validate: Boolean = validateParam
    ) = FeatureLog(
        clientAppErrorMessage = clientAppErrorMessage,
        logLevel = logLevel,
        logName = getFeatureLogName(resultCode),
        logCode = resultCode,
        logDescription = logDescription,
        logPayload = getBoardingPassPayload(
            failedField,
            failedFields,
            validate
        )
    )

    /**
     * Success logs use code -1 by default and carry neither a client message nor a payload.
     */
    fun getFeatureSuccessLog(
        resultCode: Int = -1,
        logDescription: String = getFeatureLogDescription(resultCode),
        logLevel: LogLevel = LogLevel.SUCCESS
    ) = FeatureLog(
        logLevel = logLevel,
        logName = getFeatureLogName(resultCode),
        logCode = resultCode,
        logDescription = logDescription
    )

    /**
     * The presenter itself is the coroutine scope; the work switches to Dispatchers.Main so the
     * view and postFeature are used on the main thread. With showPreview the pass is only shown
     * and no result is posted here.
     */
    open fun onBoardingPassSuccess(boardingPassSuccessData: BoardingPassSuccessData, showPreview: Boolean) {
        val scope = this@BoardingPassPresenter
        scope.launch {
            withContext(Dispatchers.Main) {
                if (showPreview) {
                    view?.previewBoardingPass(boardingPass = boardingPassSuccessData.boardingPass)
                } else {
                    postFeature(
                        featureResult = FeatureResult(
                            featureLog = getFeatureSuccessLog(),
                            successData = boardingPassSuccessData
                        )
                    )
                }
            }
        }
    }

    override fun startScreen() {
        // Hands the optional custom views to the view; null is passed through unchanged.
        view?.injectCustomView(customViews = customViews)
    }

    /**
     * JSON keys used by getBoardingPassPayload for the log payload.
     */
    companion object {
        private const val BP_PAYLOAD_VALIDATE_FIELDS = "validateFields"
        private const val BP_PAYLOAD_EXPIRY_DATE_DAYS = "expiryDateDays"
        private const val BP_PAYLOAD_FAILED_PARSING_FIELDS = "failedParsingFields"
    }
}
