/*
 * Runs the document-reading step of enrolment: it fetches a reader license and CSCA certificates,
 * initialises the document reader, runs the MRZ camera scan, optionally reads the chip over NFC,
 * and turns the outcome into a FeatureResult. Control goes from startScreen through onFeatureReady
 * and getResources to onResourcesResponse, which passes this presenter as listener to
 * documentReader.init; the listener callbacks and onCompleted then drive the rest: storing images,
 * registering a transaction, and either showing a preview or posting the report. Most failure
 * paths either show an error overlay with a numeric code when showErrors is set, or post a
 * FeatureResult whose log carries that same code. documentReaderParams must be set through
 * setDocumentReaderParameters before startScreen or any callback runs. Two performance
 * transactions time the whole screen and the scan phase separately.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan

import android.os.Handler
import android.os.Looper

import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderListener
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReader
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.getDataStatusAfterValidation
import com.tallenix.mobileid.sdk.enrolment.data.extensions.getDocumentImage
import com.tallenix.mobileid.sdk.enrolment.data.extensions.getPortraitPhoto
import com.tallenix.mobileid.sdk.enrolment.data.extensions.toDocumentData
import com.tallenix.mobileid.sdk.enrolment.data.logger.DocumentReaderDocRecognitionDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.logger.DocumentReaderDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.FeaturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureLog
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.errors.getDocumentReaderLogDescription
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.errors.documentReaderLogName
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models.ReadDocumentErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models.ReadDocumentSuccessData
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse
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
 * Plays three roles: presenter for IMrzScanView, DocumentReaderListener passed to
 * documentReader.init, and IDocumentReaderCompletion passed to view.startDocumentReader, so scan
 * outcomes arrive in onCompleted. handlerForTimeout defaults to a Handler on the main looper, so
 * the timeout callback runs on the main thread.
 */
internal class MrzScanPresenter(
    private val documentReaderConfig: DocumentReaderConfig?,
    private val documentReaderCustomViews: DocumentReaderCustomViews?,
    private val documentReader: IDocumentReader,
    private val performanceManager: IPerformanceManager,
    private val resourcesService: IResourceService,
    private val internalStorageReader: IInternalStorageReader,
    private val regulaDocumentReader: DocumentReader,
    private val handlerForTimeout: Handler = Handler(Looper.getMainLooper()),
    config: EnrolmentConfig,
    dispatcher: CoroutineDispatcher,
    sdkConfigurations: ISdkConfigurations,
    configurationsManager: IConfigurationsManager,
    transactionService: ITransactionService,
    termsConditionsService: ITermsConditionsService,
    logService: ILogService
) : FeaturePresenter<IMrzScanView, ReadDocumentSuccessData, ReadDocumentErrorData>(
    config, sdkConfigurations, termsConditionsService, logService,
    configurationsManager, transactionService, dispatcher
), IMrzScanPresenter, DocumentReaderListener, IDocumentReaderCompletion {

    override val feature = Feature.READ_DOCUMENT

    /**
     * Read by nearly every method; accessing it before setDocumentReaderParameters throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var documentReaderParams: DocumentReaderParameters

    /**
     * Set only when a scan fails (action 4), so finishWithError can append the reader's message to
     * its log description.
     */
    private var lastException: DocumentReaderException? = null

    // True while a timeout callback is pending on handlerForTimeout.
    private var timeoutArmed = false

    // True once the timeout was disposed or reached; a resume does not re-arm it until the
    // scanner starts again.
    private var timeoutDisposed = false

    /**
     * Times the scan phase: created in onReady and finished in onCompleted or onTimeoutReached.
     */
    private val regulaDocRecognitionDurationEvent = lazy { DocumentReaderDocRecognitionDurationEvent() }
    /**
     * Times the whole screen. The lazy initialiser reads documentReaderParams.showPreview on first
     * access, which happens in startScreen, so the parameters must already be set by then.
     */
    private val documentReaderDurationEvent = lazy {
        DocumentReaderDurationEvent(
            documentReaderParams.showPreview
        )
    }

    /**
     * With showPreview the view shows the report and answers later through onPreviewSuccess or
     * onPreviewError. Without it, the report is posted straight away.
     */
    private fun navigateToNextScreen(data: DocumentData, dataStatus: DocumentDataStatus) {
        if (documentReaderParams.showPreview) {
            view?.previewData(documentReaderParams, createReport(data, dataStatus))
        } else {
            postReportResult(createReport(data, dataStatus))
        }
    }

    /**
     * Runs on the main thread through getResources. When RFID reading is requested but no CSCA
     * certificates came back, it stops with code 107 before init, because the chip read would have
     * nothing to verify against.
     */
    private fun onResourcesResponse(result: Result<ResourcesResponse, ResourceError>) {
        if (result.isSuccess()) {
            val resourcesResponse = result.get()

            if (documentReaderParams.rfidRead && resourcesResponse.cscaCertificates.isEmpty()) {

                view?.hideLoading()

                if (documentReaderParams.showErrors) {
                    disposeTimeoutHandler()
                    view?.showErrorOverlay(107)
                } else {
                    val log = createFeatureLog(
                        "No CSCA certificates configured for this APIKey",
                        107
                    )
                    postFeature(FeatureResult(log, null, null))
                }
                return
            }
            // Passes this presenter as listener, so init progress and errors come back through
            // onReady, onDownloadProgressChanged and the on...Error callbacks.
            documentReader.init(
                resourcesResponse.regulaLicense,
                resourcesResponse.cscaCertificates,
                this
            )
        } else {
            // On a resources failure the enrolment error is included in the log description and
            // attached as errorData, unlike the 107 case, which posts no errorData.
            val enrolmentError = result.getError().toEnrolmentError()
            view?.hideLoading()
            if (documentReaderParams.showErrors) {
                disposeTimeoutHandler()
                view?.showErrorOverlay(106)
            } else {
                val errorData = ReadDocumentErrorData(enrolmentError.toFeatureError())
                val log = createFeatureLog(
                    "There was an error requesting the resources endpoint",
                    106,
                    description = "${getFeatureLogDescription(106)} | $enrolmentError"
                )
                postFeature(FeatureResult(log, errorData, null))
            }
        }
    }

    /**
     * The checks run in order: NFC availability, then chip presence, then reader readiness. The
     * first two still register the transaction and go to the next screen, with a status that
     * records why the chip was skipped, so the MRZ data is kept.
     */
    private fun requestRfidRead(data: DocumentData) {

        // A comma-separated setting, for example "A, B", becomes ["A", "B"] after split and trim.
        // A missing setting gives an empty list, so passive authentication stays on for every
        // document.
        val disablePassiveAuthList: List<String> = sdkConfigurations.getConfigurations()
            ?.settings?.features?.readDocument?.disablePassiveAuthentication
            ?.split(",")
            ?.map { it.trim() }
            ?: emptyList()


        if (!regulaDocumentReader.isRFIDAvailableForUse()) {
            registerTransactionAndNavigateToNextScreen(data, DocumentDataStatus.RFID_NFC_NOT_SUPPORTED)
            return
        }

        if (!data.hasChip) {
            registerTransactionAndNavigateToNextScreen(data, DocumentDataStatus.RFID_TAG_NOT_FOUND)
            return
        }

        if (regulaDocumentReader.isReady()) {
            // Passive authentication is turned off only when the document id's string form is in
            // the list. A null id becomes the text "null" through toString on a nullable value.
            regulaDocumentReader.rfidScenario().setPassiveAuth(
                !disablePassiveAuthList.contains(data.documentTypeData?.infoVal?.documentId.toString())
            )
            // The MRZ is preferred over the card access number. When both are missing or empty, no
            // password is set and the chip read still starts.
            val mrz = data.mrzStrings?.value

            if (!mrz.isNullOrEmpty()) {
                // PACE password taken from the MRZ
                regulaDocumentReader.rfidScenario().setMrz(mrz)
                regulaDocumentReader.rfidScenario()
                    .setPacePasswordType(1)
            } else {
                val cardAccessNumber = data.cardAccessNumber?.value
                if (!cardAccessNumber.isNullOrEmpty()) {
                    // PACE password taken from the card access number
                    regulaDocumentReader.rfidScenario().setPassword(cardAccessNumber)
                    regulaDocumentReader.rfidScenario()
                        .setPacePasswordType(2)
                }
            }
            view?.rfidRead(config, documentReaderParams, data)
        } else {
            // Reached when the reader reports it is not ready at the moment of the chip read;
            // fails with code 104.
            if (documentReaderParams.showErrors) {
                disposeTimeoutHandler()
                view?.showErrorOverlay(104)
            } else {
                postFeature(
                    FeatureResult(
                        createFeatureLog(
                            "Document Reader rfid not ready to read document",
                            104
                        ), null, null
                    )
                )
            }
        }
    }

    /**
     * The data status first goes through getDataStatusAfterValidation. RFID status is UNDEFINED
     * for a document without a chip and ERROR otherwise, because this report is built only on
     * paths where no chip read has finished. A missing type falls back to DocumentType.UNKNOWN.
     */
    private fun createReport(
        documentData: DocumentData,
        documentDataStatus: DocumentDataStatus
    ): DocumentReaderReport {
        val validatedDataStatus = documentData.getDataStatusAfterValidation(documentDataStatus)

        return DocumentReaderReport(
            documentData,
            validatedDataStatus,
            if (!documentData.hasChip) {
                RFIDStatus.UNDEFINED
            } else {
                RFIDStatus.ERROR
            },
            documentData.documentTypeData?.type ?: DocumentType.UNKNOWN
        )
    }

    /**
     * The default description is computed from errorCode. A caller that passes null explicitly
     * gets the same text through the elvis fallback. The report, when given, is embedded as JSON.
     */
    private fun createFeatureLog(
        message: String?,
        errorCode: Int,
        description: String? = getFeatureLogDescription(errorCode),
        report: DocumentReaderReport? = null,
        level: LogLevel = LogLevel.ERROR,
    ): FeatureLog {
        return FeatureLog(
            message,
            level,
            getFeatureLogName(errorCode),
            errorCode,
            description ?: getFeatureLogDescription(errorCode),
            report?.let { reportToJson(it) }
        )
    }

    /**
     * Produces, for example, {"documentType":…,"rfidStatus":…,"documentDataStatus":["OK"]}. The
     * org.json put drops a key whose value is null, so a missing dTypeId or documentName is left
     * out instead of being written as null.
     */
    private fun reportToJson(report: DocumentReaderReport): String {
        val jsonObject = JSONObject()
        val status = JSONArray()

        report.status.forEach { documentStatus ->
            status.put(documentStatus.name)
        }

        jsonObject.put("dTypeId", report.documentData.documentTypeData?.infoVal?.dTypeId)
        jsonObject.put("documentName", report.documentData.documentTypeData?.infoVal?.documentName)
        jsonObject.put("documentType", report.documentType)
        jsonObject.put("rfidStatus", report.rfidStatus)
        jsonObject.put("documentDataStatus", status)

        return jsonObject.toString()
    }

    // 0: cancelled by the user, 100: retried by the user
    private fun Int.toPerformanceError() = when (this) {
        0 -> PerformanceError.CANCELLED
        100 -> PerformanceError.ABORTED
        else -> PerformanceError.UNKNOWN
    }

    /**
     * Closes the whole-screen transaction, never the scan-phase one.
     */
    private fun finishTransaction(error: PerformanceError) {
        performanceManager.finishTransactionWithError(
            documentReaderDurationEvent.value,
            error,
            null
        )
    }

    /**
     * Besides cancelling any pending timeout callback, it marks the timeout disposed so
     * onAppResumed will not re-arm it; only onReady clears that mark.
     */
    override fun disposeTimeoutHandler() {
        handlerForTimeout.removeCallbacksAndMessages(null)
        timeoutArmed = false
        timeoutDisposed = true
    }

    /**
     * Both branches use code -1 and attach the report JSON. Only the level differs: WARNING when
     * the status list lacks OK, for example [RFID_TAG_NOT_FOUND], and SUCCESS when it contains OK.
     */
    private fun postReportResult(report: DocumentReaderReport) {
        val featureLog = if (!report.status.contains(DocumentDataStatus.OK)) {
            createFeatureLog(
                message = null,
                report = report,
                errorCode = -1,
                level = LogLevel.WARNING
            )
        } else {
            FeatureLog(
                null,
                LogLevel.SUCCESS,
                getFeatureLogName(-1),
                -1,
                getFeatureLogDescription(-1),
                reportToJson(report)
            )
        }

        val successData = ReadDocumentSuccessData(report)
        postFeature(FeatureResult(featureLog, null, successData))
    }

    override fun finishFeature(
        featureResult: FeatureResult<ReadDocumentSuccessData, ReadDocumentErrorData>
    ) {
        // Branch order matters: code 100 is tested before errorData, so a preview or RFID retry,
        // which carries errorData with code 100, restarts instead of finishing with an error.
        when {
            featureResult.successData != null -> {
                performanceManager.finishTransactionWithSuccess(documentReaderDurationEvent.value)
                view?.finishWithSuccess(featureResult.successData)
            }
            // Restart path: the whole-screen transaction is closed as ABORTED, a fresh one is
            // opened on the same event, and onFeatureReady fetches resources again.
            featureResult.featureLog.logCode == 100 -> {
                finishTransaction(error = featureResult.featureLog.logCode.toPerformanceError())
                performanceManager.createTransaction(documentReaderDurationEvent.value)
                onFeatureReady()
            }
            featureResult.errorData != null -> {
                finishTransaction(error = featureResult.featureLog.logCode.toPerformanceError())
                view?.finishWithError(
                    featureResult.featureLog.logCode,
                    featureResult.errorData.featureError
                )
            }
            else -> {
                // With neither data object set, the error message is the log's client message if
                // present, otherwise its description.
                finishTransaction(error = featureResult.featureLog.logCode.toPerformanceError())
                view?.finishWithError(
                    featureResult.featureLog.logCode,
                    FeatureError(
                        featureResult.featureLog.clientAppErrorMessage
                            ?: featureResult.featureLog.logDescription
                    )
                )
            }
        }
    }

    /**
     * Appends the message of the last failed scan, taken from lastException, to the standard
     * description for resultCode.
     */
    override fun finishWithError(resultCode: Int, message: String) {
        val description = getFeatureLogDescription(resultCode) +
                " | ${lastException?.localizedMessage ?: lastException?.message}"
        val log = createFeatureLog(
            message = message,
            errorCode = resultCode,
            description = description
        )
        postFeature(FeatureResult(log, null, null))
    }

    /**
     * Loading is shown while registerTransaction runs. On success, navigation uses the captured
     * data and status. On failure the flow ends with code 111, and the service error is converted
     * into errorData.
     */
    private fun registerTransactionAndNavigateToNextScreen(
        data: DocumentData,
        documentDataStatus: DocumentDataStatus
    ) {
        view?.showFeatureLoading()
        registerTransaction(object : ITransactionRegistration {
            override fun onTransactionRegistered() {
                navigateToNextScreen(data, documentDataStatus)
            }

            override fun onTransactionRegistrationFailed(error: ServiceTransactionError) {
                if (documentReaderParams.showErrors) {
                    disposeTimeoutHandler()
                    view?.showErrorOverlay(111)
                } else {
                    val errorData = ReadDocumentErrorData(error.toEnrolmentError().toFeatureError())
                    val log = createFeatureLog(
                        "Document Reader Transaction service failed",
                        111
                    )
                    postFeature(FeatureResult(log, errorData, null))
                }
            }
        })
    }


    /**
     * Maps an error code to the log description through getDocumentReaderLogDescription.
     */
    fun getFeatureLogDescription(errorCode: Int) =
        errorCode.getDocumentReaderLogDescription()

    fun getFeatureLogName(errorCode: Int) =
        errorCode.documentReaderLogName


    fun getMrzReadTimeout() = documentReaderParams.mrzReadTimeout

    /**
     * The response is moved onto the main thread before onResourcesResponse touches the view or
     * presenter state.
     */
    fun getResources() {
        resourcesService.getDocumentReaderResourcesAsync { result ->
            runOnMainThread { onResourcesResponse(result) }
        }
    }

    /**
     * Drops the pending callback but keeps timeoutDisposed unchanged, so a later resume can arm a
     * full-length timeout again.
     */
    override fun onAppPaused() {
        handlerForTimeout.removeCallbacksAndMessages(null)
        timeoutArmed = false
    }

    /**
     * Resuming re-arms the full timeout in milliseconds, unless it is already armed or was
     * disposed, so time before the pause is not counted.
     * For example, with 30000 and a pause after 20 s, the scan gets another 30 s.
     */
    override fun onAppResumed() {
        // The armed check stops a second callback from being posted when resume is called twice.
        // The disposed check keeps the timeout off after the scan has ended or failed.
        if (timeoutArmed || timeoutDisposed) return
        handlerForTimeout.postDelayed(
            { onTimeoutReached() }, getMrzReadTimeout()
        )
        timeoutArmed = true
    }

    /**
     * Cancels the pending resource request as well as the base services, then ends with code 0,
     * which finishFeature maps to a CANCELLED performance error.
     */
    override fun onBackPressed() {
        cancelServices()
        resourcesService.cancelResourcesRequest()
        postFeature(
            FeatureResult(
                createFeatureLog(
                    "Document read canceled by user",
                    0
                ), null, null
            )
        )
    }

    /**
     * Failure for certificates reported invalid by the reader; code 109. The throwable is not
     * included in the log.
     */
    override fun onCertificatesInvalidError(error: Throwable) {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(109)
        } else {
            postFeature(
                FeatureResult(
                    createFeatureLog(
                        "We couldn't find the CSCA certificates",
                        109
                    ), null, null
                )
            )
        }
    }

    /**
     * Unlike the invalid-certificate case, the throwable's message is appended to the description,
     * for example "<description for 108> | <message>".
     */
    override fun onCertificatesNotFoundError(error: Throwable) {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(108)
        } else {
            val featureResult = FeatureResult<ReadDocumentSuccessData, ReadDocumentErrorData>(
                createFeatureLog(
                    "We couldn't download the CSCA certificates. They might not exist in the path returned by the backend.",
                    108,
                    getFeatureLogDescription(108) + " | " + (error.localizedMessage
                        ?: error.message)
                ), null, null
            )
            postFeature(featureResult)
        }
    }

    override fun onCompleted(
        action: Int,
        results: DocumentReaderResults?,
        error: DocumentReaderException?
    ) {
        // Loading is hidden for every action. Action values other than 0, 3 and 4 do nothing
        // further.
        view?.hideLoading()

        when (action) {
            // scan completed
            0 -> {
                // The timeout is stopped and lifecycle tracking is dropped as soon as the scan
                // ends, so a late timeout or resume cannot interfere with the result handling
                // below.
                disposeTimeoutHandler()
                view?.unregisterLifecycle()
                // The check is true when results, textResult or fields is null, or when fields is
                // empty; all of these count as "no results" with code 101.
                if (results?.textResult?.fields?.isEmpty() != false) {
                    performanceManager.finishTransactionWithError(
                        regulaDocRecognitionDurationEvent.value,
                        101.toPerformanceError(),
                        Throwable("Failed to find document reader results while scanning the document")
                    )
                    if (documentReaderParams.showErrors) {
                        disposeTimeoutHandler()
                        view?.showErrorOverlay(101)
                    } else {
                        val log = createFeatureLog(
                            "Failed to find document reader results while scanning the document",
                            101
                        )
                        postFeature(
                            FeatureResult(log, null, null)
                        )
                    }
                    return
                }

                performanceManager.finishTransactionWithSuccess(regulaDocRecognitionDurationEvent.value)

                val documentData = results.toDocumentData()
                val portraitPhoto = results.getPortraitPhoto()
                val documentImage = results.getDocumentImage()

                // Runs in the presenter's coroutine scope. The RFID or transaction step is
                // switched to the main thread only after both store calls return, because the next
                // steps use the view.
                launch {
                    portraitPhoto?.let {
                        internalStorageReader.storeImageOnStorage(coroutineContext,
                            it, documentData.portraitPhotoPath)
                    }
                    documentImage?.let {
                        internalStorageReader.storeImageOnStorage(coroutineContext,
                            it, documentData.documentImagePath)
                    }
                    withContext(Dispatchers.Main) {
                        // With rfidRead on, the flow goes to the chip read. Otherwise the scanned
                        // data is registered straight away with status OK.
                        if (documentReaderParams.rfidRead) {
                            requestRfidRead(documentData)
                        } else {
                            registerTransactionAndNavigateToNextScreen(
                                documentData,
                                DocumentDataStatus.OK
                            )
                        }
                    }
                }
            }
            // scan cancelled
            3 -> {
                // The scan phase is closed as CANCELLED through code 0. This log carries no
                // errorData.
                performanceManager.finishTransactionWithError(
                    regulaDocRecognitionDurationEvent.value,
                    0.toPerformanceError(),
                    Throwable("Document read canceled by user")
                )
                val log = createFeatureLog(
                    "Document read canceled by user",
                    0
                )
                postFeature(FeatureResult(log, null, null))
            }

            // scan failed
            4 -> {
                performanceManager.finishTransactionWithError(
                    regulaDocRecognitionDurationEvent.value,
                    102.toPerformanceError(),
                    error
                )
                // Kept so finishWithError can report the reader's message later.
                lastException = error
                if (documentReaderParams.showErrors) {
                    disposeTimeoutHandler()
                    view?.showErrorOverlay(102)
                } else {
                    val log = createFeatureLog(
                        "Regula returned error reading document",
                        102,
                        "${getFeatureLogDescription(102)} | ${error?.localizedMessage ?: error?.message}"
                    )
                    postFeature(FeatureResult(log, null, null))
                }
            }
        }
    }

    /**
     * Progress 100 means the download is finished, so the view moves to its preparing state. Any
     * other value, for example 42, only updates the progress indicator.
     */
    override fun onDownloadProgressChanged(progress: Int) {
        if (progress == 100) {
            view?.onPreparingResources()
        } else {
            view?.updateProgress(progress)
        }
    }

    /**
     * The entry point of each attempt, and also of a restart from finishFeature.
     */
    override fun onFeatureReady() {
        getResources()
    }

    /**
     * Failure while initialising the reader SDK; code 105, with the throwable's message in the
     * description.
     */
    override fun onGenericError(error: Throwable?) {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(105)
        } else {
            val description = getFeatureLogDescription(
                105
            ) + " | ${error?.localizedMessage ?: error?.message}"
            val log = createFeatureLog(
                "Failed to initiate regula sdk",
                105,
                description
            )
            postFeature(
                FeatureResult(log, null, null)
            )
        }
    }

    override fun onLicenseNotFoundError(error: Throwable) {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(110)
        } else {
            val featureResult = FeatureResult<ReadDocumentSuccessData, ReadDocumentErrorData>(
                createFeatureLog(
                    "Got a license file path, but this file does not exist",
                    110,
                    getFeatureLogDescription(110) + " | " + (error.localizedMessage
                        ?: error.message)
                ), null, null
            )
            postFeature(featureResult)
        }
    }

    /**
     * Code 100 never shows the overlay; it posts a WARNING result with errorData, which
     * finishFeature turns into a restart. Other codes show the overlay when showErrors is set. A
     * missing featureError becomes "Unknown error".
     */
    override fun onPreviewError(resultCode: Int, featureError: FeatureError?) {
        if (documentReaderParams.showErrors && resultCode != 100) {
            view?.showErrorOverlay(resultCode)
        } else {
            val errorData = ReadDocumentErrorData(featureError ?: FeatureError("Unknown error"))
            val log = createFeatureLog(
                featureError?.errorMessage,
                resultCode,
                level = if (resultCode == 100) {
                    LogLevel.WARNING
                } else {
                    LogLevel.ERROR
                }
            )
            postFeature(FeatureResult(log, errorData, null))
        }
    }

    /**
     * A null report from the preview ends the flow with code 118. This path does not dispose the
     * timeout.
     */
    override fun onPreviewSuccess(documentReaderReport: DocumentReaderReport?) {
        if (documentReaderReport != null) {
            postReportResult(documentReaderReport)
        } else {
            if (documentReaderParams.showErrors) {
                view?.showErrorOverlay(118)
            } else {
                val log = createFeatureLog(
                    "Document reader result from preview is null",
                    118
                )
                postFeature(
                    FeatureResult(log, null, null)
                )
            }
        }
    }

    /**
     * Clearing timeoutDisposed lets the next onAppResumed arm the scan timeout. The scan-phase
     * transaction is opened when the scanner starts.
     */
    override fun onReady() {
        if (regulaDocumentReader.isReady()) {
            timeoutDisposed = false
            view?.startDocumentReader(this)
            performanceManager.createTransaction(regulaDocRecognitionDurationEvent.value)
        } else {
            // Failure when the reader is not ready after init; code 103.
            if (documentReaderParams.showErrors) {
                disposeTimeoutHandler()
                view?.showErrorOverlay(103)
            } else {
                val log = createFeatureLog(
                    "Failed to initialize document reader scanner",
                    103
                )
                postFeature(
                    FeatureResult(log, null, null)
                )
            }
        }
    }

    /**
     * Same code-100 handling as onPreviewError: a retry from the chip screen posts WARNING with
     * errorData instead of showing the overlay.
     */
    override fun onRfidError(resultCode: Int, featureError: FeatureError?) {
        if (documentReaderParams.showErrors && resultCode != 100) {
            view?.showErrorOverlay(resultCode)
        } else {
            val log = createFeatureLog(
                featureError?.errorMessage,
                resultCode,
                level = if (resultCode == 100) {
                    LogLevel.WARNING
                } else {
                    LogLevel.ERROR
                }
            )
            val featureResult = FeatureResult(
                log,
                ReadDocumentErrorData(featureError ?: FeatureError("Unknown error")),
                null
            )
            postFeature(featureResult)
        }
    }

    /**
     * A null report from the chip read ends the flow with code 117.
     */
    override fun onRfidSuccess(documentReaderReport: DocumentReaderReport?) {
        if (documentReaderReport != null) {
            postReportResult(documentReaderReport)
        } else {
            if (documentReaderParams.showErrors) {
                view?.showErrorOverlay(117)
            } else {
                val log = createFeatureLog(
                    "Document reader from rfid is null",
                    117
                )
                postFeature(FeatureResult(log, null, null))
            }
        }
    }

    /**
     * Called by the handler callback posted in onAppResumed. It updates the flags directly instead
     * of through disposeTimeoutHandler, because the callback has already run and nothing is
     * pending. The scan phase closes as UNKNOWN (code 115).
     */
    fun onTimeoutReached() {
        timeoutArmed = false
        timeoutDisposed = true
        view?.onTimeoutReached()
        performanceManager.finishTransactionWithError(
            regulaDocRecognitionDurationEvent.value,
            115.toPerformanceError(),
            null
        )
        if (documentReaderParams.showErrors) {
            view?.showErrorOverlay(115)
        } else {
            val log = createFeatureLog(
                "Document scan operation has timed out",
                115
            )
            postFeature(
                FeatureResult(log, null, null)
            )
        }
    }

    /**
     * Failure when permission is not granted; code 112. The explicit description is the same as
     * the default one.
     */
    override fun permissionNotGranted() {
        view?.hideLoading()
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(112)
        } else {
            val log = createFeatureLog(
                "Permission not granted for Document Read feature",
                112,
                getFeatureLogDescription(112)
            )
            postFeature(
                FeatureResult(log, null, null)
            )
        }
    }

    /**
     * Destroys the reader first, then posts code 100. When that result reaches finishFeature, its
     * restart branch fetches resources and initialises the reader again.
     */
    override fun retry() {
        stopScreen()
        postFeature(
            FeatureResult(
                createFeatureLog(
                    "Document read repeated by user",
                    100,
                    getFeatureLogDescription(100)
                ), null, null
            )
        )
    }

    /**
     * Stops the scan timeout from firing while the post-feature loading is shown.
     */
    override fun showPostFeatureLoading() {
        super.showPostFeatureLoading()
        disposeTimeoutHandler()
    }

    /**
     * Opens the whole-screen transaction before anything else, so every outcome, including a
     * missing configuration (code 113), has a transaction to finish.
     */
    override fun startScreen() {
        performanceManager.createTransaction(documentReaderDurationEvent.value)
        view?.injectCustomViews(documentReaderCustomViews)

        // onPreFeature is called only when a configuration exists, after it has been handed to
        // documentReader.
        if (documentReaderConfig != null) {
            documentReader.setDocumentReaderConfig(documentReaderConfig)
            onPreFeature()
        } else {
            if (documentReaderParams.showErrors) {
                disposeTimeoutHandler()
                view?.showErrorOverlay(113)
            } else {
                val log = createFeatureLog(
                    "Document reader configuration not found",
                    113
                )
                postFeature(
                    FeatureResult(log, null, null)
                )
            }
        }
    }

    /**
     * Releases the reader; retry calls it before restarting.
     */
    override fun stopScreen() {
        documentReader.onDestroy()
    }

    /**
     * Failure when the user rejects terms and conditions; code 114.
     */
    override fun termsAndConditionsRejected() {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(114)
        } else {
            val log = createFeatureLog(
                "Document reader terms and conditions not accepted by user",
                114
            )
            postFeature(
                FeatureResult(log, null, null)
            )
        }
    }

    /**
     * The error text is appended to the description for code 116, for example "<description for
     * 116> | <error>".
     */
    override fun unableToPrepareDatabase(error: String?) {
        if (documentReaderParams.showErrors) {
            disposeTimeoutHandler()
            view?.showErrorOverlay(116)
        } else {
            val description = getFeatureLogDescription(
                116
            ) + " | $error"
            val log = createFeatureLog(
                "Error downloading regula database",
                116,
                description
            )
            postFeature(FeatureResult(log, null, null))
        }
    }

    /**
     * Must be called before startScreen, because the lazy whole-screen event and most callbacks
     * read these parameters.
     */
    override fun setDocumentReaderParameters(documentReaderParameters: DocumentReaderParameters) {
        documentReaderParams = documentReaderParameters
    }

}
