/*
 * Drives the NFC chip-reading screen of document enrolment: it starts a chip read when a tag
 * arrives, turns the reader's completion callbacks into a DocumentDataStatus, and ends by
 * registering a transaction and either previewing or returning a DocumentReaderReport. The caller
 * binds a view, supplies the MRZ data and reader parameters, and then calls startScreen; readTag
 * and onCompleted share the rfidInProgress flag under a lock on the presenter. A main-thread
 * Handler fires nfcTimeout if no result arrives in time. Every outcome except cancellation goes
 * through registerTransactionAndNavigateToNextScreen, using the chip data only when the read
 * succeeds and the MRZ data otherwise.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Handler
import android.os.Looper

import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.R
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.ralnevio.documentreader.api.enums.eRFID_DataFile_Type
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.getDataStatusAfterValidation
import com.tallenix.mobileid.sdk.enrolment.data.extensions.getDocumentImage
import com.tallenix.mobileid.sdk.enrolment.data.extensions.getPortraitPhoto
import com.tallenix.mobileid.sdk.enrolment.data.extensions.toDocumentData
import com.tallenix.mobileid.sdk.enrolment.data.logger.DocumentReaderRFIDDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.BasePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.ITransactionRegistration
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the reader's completion callback itself, so readRFID reports back into onCompleted on
 * this same instance.
 */
internal class RfidReadPresenter(
    private val documentReaderCustomViews: DocumentReaderCustomViews?,
    private val regulaReader: DocumentReader,
    private val internalStorageReader: IInternalStorageReader,
    private val performanceManager: IPerformanceManager,
    transactionService: ITransactionService,
    dispatcher: CoroutineDispatcher,
    private val handlerForTimeout: Handler = Handler(Looper.getMainLooper())
) : BasePresenter(transactionService, dispatcher), IRfidReadPresenter, IDocumentReaderCompletion {

    /**
     * Nullable so unbind can drop the view; every view call uses a safe call and becomes a no-op
     * after unbinding.
     */
    private var view: IRfidReadView? = null

    /**
     * Both must be set through their setters before the chip read starts or any outcome is
     * reported, otherwise reading these lateinit properties throws.
     */
    private lateinit var mrzDocumentData: DocumentData
    private lateinit var documentReaderParams: DocumentReaderParameters

    /**
     * Set by readTag and cleared only by the completion actions 0, 3 and 4, so further tags are
     * ignored while a read is running.
     */
    private var rfidInProgress: Boolean = false
    /**
     * One lazily created event is shared by createTransaction and every finish call, so they all
     * refer to the same measured transaction.
     */
    private val durationEvent by lazy {
        DocumentReaderRFIDDurationEvent()
    }

    override val feature: Feature
        get() = Feature.READ_DOCUMENT

    /**
     * The RFID status is SUCCESS only for status OK and ERROR for every other status, while the
     * reported data status is the one returned by validating the data; a missing document type
     * falls back to UNKNOWN.
     */
    private fun getDocumentReaderReport(documentData: DocumentData, status: DocumentDataStatus): DocumentReaderReport {
        val updatedStatus = documentData.getDataStatusAfterValidation(status)
        val rfidStatus = when (status) {
            DocumentDataStatus.OK -> RFIDStatus.SUCCESS
            else -> RFIDStatus.ERROR
        }

        val documentType = documentData.documentTypeData?.type ?: DocumentType.UNKNOWN
        return DocumentReaderReport(documentData, updatedStatus, rfidStatus, documentType)
    }

    /**
     * Closes the duration measurement as a success even when the status reports an RFID failure,
     * because reaching this point means registration succeeded.
     */
    private fun navigateToNextScreen(documentData: DocumentData, status: DocumentDataStatus) {
        performanceManager.finishTransactionWithSuccess(durationEvent)
        view?.showProcessOverlay(false)

        // The report is built on the main dispatcher; showPreview decides between the preview
        // screen and finishing directly.
        launch {
            withContext(Dispatchers.Main) {
                if (documentReaderParams.showPreview) {
                    view?.previewData(documentReaderParams, getDocumentReaderReport(documentData, status))
                } else {
                    view?.finishWithSuccess(getDocumentReaderReport(documentData, status))
                }
            }
        }
    }

    /**
     * Cancels the view's RFID timeout first so a late timeout cannot report a second outcome after
     * this one.
     */
    private fun registerTransactionAndNavigateToNextScreen(documentData: DocumentData, status: DocumentDataStatus) {
        view?.cancelRfidTimeout()

        registerTransaction(object : ITransactionRegistration {
            override fun onTransactionRegistered() {
                navigateToNextScreen(documentData, status)
            }

            // A registration failure ends the screen with code 111 and the converted feature
            // error, and the measurement is closed as CANCELLED.
            override fun onTransactionRegistrationFailed(error: ServiceTransactionError) {
                val enrolmentError = error.toEnrolmentError().toFeatureError()
                performanceManager.finishTransactionWithError(durationEvent, PerformanceError.CANCELLED, null)
                view?.finishWithError(111, enrolmentError)
            }
        })
    }

    override fun bindView(view: IRfidReadView) {
        this.view = view
    }

    /**
     * Opens the duration measurement that every later outcome closes.
     */
    override fun startScreen() {
        performanceManager.createTransaction(durationEvent)
        view?.injectCustomViews(documentReaderCustomViews)
    }

    override fun setMrzDocumentData(mrzDocumentData: DocumentData) {
        this.mrzDocumentData = mrzDocumentData
    }

    override fun setDocumentReaderParams(documentReaderParameters: DocumentReaderParameters) {
        documentReaderParams = documentReaderParameters
    }

    /**
     * Starts the countdown only once the user asks to read the chip, not when the screen opens.
     */
    override fun onReadChipPressed() {
        view?.showInstructionsOverlay(false)
        view?.showReadOverlay(true)
        initTimeout()
    }

    /**
     * Reads the lateinit parameters, so it throws if setDocumentReaderParams has not been called
     * yet.
     */
    fun timeoutInMillis(): Long = documentReaderParams.rfidReadTimeout

    /**
     * Clearing all handler callbacks here stops a pending timeout from firing after the view is
     * gone.
     */
    override fun unbind() {
        view = null
        stopWork()
        handlerForTimeout.removeCallbacksAndMessages(null)
    }

    /**
     * Passing null removes every pending callback and message on this handler, including any
     * timeout posted by initTimeout.
     */
    override fun stopNFCTimeout() {
        handlerForTimeout.removeCallbacksAndMessages(null)
    }

    /**
     * Each call posts another delayed timeout; stopNFCTimeout removes all of them at once.
     */
    fun initTimeout() {
        handlerForTimeout.postDelayed({
            nfcTimeout()
        }, timeoutInMillis())
    }

    /**
     * Ends without registering a transaction, unlike the NFC failure paths, and reports code 0.
     */
    override fun onBackPressed() {
        val enrolmentError = FeatureError("Document read canceled by user")
        performanceManager.finishTransactionWithError(durationEvent, PerformanceError.CANCELLED, null)
        view?.finishWithError(0, enrolmentError)
    }

    /**
     * Locks on the presenter, the same lock readTag uses, so the in-progress flag and result
     * handling cannot interleave with a new tag.
     */
    override fun onCompleted(action: Int, documentReaderResults: DocumentReaderResults?, error: DocumentReaderException?) {
        synchronized(this) {
            // Runs for every action, progress notifications included, so the first notification
            // already cancels the pending timeout.
            stopNFCTimeout()
            when (action) {
                // Action 0 chooses the status from the result's g and pa values: chip data is used
                // with status OK for pa 1, or for pa 2 when the scenario is not passive-auth; any
                // other pa keeps the MRZ data.
                0 -> {
                    view?.stopNFCScan()
                    rfidInProgress = false
                    if (documentReaderResults?.g == 1) {
                        if (documentReaderResults.u.detailsRFID.pa == 1) {
                            // The portrait and document image are extracted here and written in
                            // the coroutine before registration, so the image paths in
                            // documentData are written first.
                            val documentData = documentReaderResults.toDocumentData()
                            val portraitPhoto = documentReaderResults.getPortraitPhoto()
                            val documentImage = documentReaderResults.getDocumentImage()

                            launch {
                                portraitPhoto?.let {
                                    internalStorageReader.storeImageOnStorage(coroutineContext, it, documentData.portraitPhotoPath)
                                }
                                documentImage?.let {
                                    internalStorageReader.storeImageOnStorage(coroutineContext, it, documentData.documentImagePath)
                                }

                                withContext(Dispatchers.Main) {
                                    registerTransactionAndNavigateToNextScreen(documentData, DocumentDataStatus.OK)
                                }
                            }
                        } else if (documentReaderResults.u.detailsRFID.pa == 2 &&
                            !DocumentReader.Instance().rfidScenario().isPassiveAuth()) {

                            val documentData = documentReaderResults.toDocumentData()
                            val portraitPhoto = documentReaderResults.getPortraitPhoto()
                            val documentImage = documentReaderResults.getDocumentImage()

                            launch {
                                portraitPhoto?.let {
                                    internalStorageReader.storeImageOnStorage(coroutineContext, it, documentData.portraitPhotoPath)
                                }
                                documentImage?.let {
                                    internalStorageReader.storeImageOnStorage(coroutineContext, it, documentData.documentImagePath)
                                }

                                withContext(Dispatchers.Main) {
                                    registerTransactionAndNavigateToNextScreen(
                                        documentData,
                                        DocumentDataStatus.OK
                                    )
                                }
                            }
                        } else {
                            // The chip data is discarded and the MRZ data is returned with the
                            // passive authentication status.
                            registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_PASSIVE_AUTHENTICATION)
                        }
                    } else if (documentReaderResults?.g == -2046820352) {
                        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.MRZ_RFID_MISMATCH)
                    } else {
                        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_GENERIC_ERROR)
                    }
                }

                // Action 101 only updates the progress message on the main thread and never ends
                // the read or clears rfidInProgress.
                101 -> {
                    documentReaderResults?.p?.let { notification ->
                        runOnMainThread {
                            val value = notification.value
                            // Splits the value into its upper and lower 16 bits; for example
                            // 0x00010005 gives mask 0x00010000 and type 5.
                            val mask = value and 0xFFFF.inv()
                            val type = value and 0x0000FFFF

                            // Only these two masks produce a message; the data file type is
                            // translated and formatted into the reading string.
                            if (mask == 0x00010000 || mask == 0x00030000) {
                                val message = view?.context?.getString(R.string.strReadingRFIDDG)
                                        ?.format(eRFID_DataFile_Type.getTranslation(view?.context, type))

                                message?.let {
                                    // A progress of zero or below is shown as 0.
                                    view?.updateRFIdStatus(message, notification.progress.takeIf { progress -> progress > 0 } ?: 0)
                                }
                            }
                        }
                    }
                }

                // Action 3 ends like a back press, but passes the reader's error to the
                // performance manager.
                3 -> {
                    view?.stopNFCScan()
                    rfidInProgress = false

                    val enrolmentError = FeatureError("Document read canceled by user")
                    performanceManager.finishTransactionWithError(durationEvent, PerformanceError.CANCELLED, error)
                    view?.finishWithError(0, enrolmentError)
                }

                // Action 4 is reported as a generic RFID error with the MRZ data, through the
                // usual registration path.
                4 -> {
                    view?.stopNFCScan()
                    rfidInProgress = false
                    registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_GENERIC_ERROR)
                }
            }
        }
    }

    /**
     * Hides the read overlay and shows the processing overlay before handing the IsoDep connection
     * to the reader with this presenter as callback.
     */
    override fun readTag(tag: Tag) {
        synchronized(this) {
            if (!rfidInProgress) {
                rfidInProgress = true
                view?.showReadOverlay(false)
                view?.showProcessOverlay(true)

                val rfidTag = IsoDep.get(tag)
                regulaReader.readRFID(rfidTag, this)
            }
        }
    }

    /**
     * NFC failures all keep the MRZ data and differ only in the status they report.
     */
    override fun nfcNotSupported() {
        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_NFC_NOT_SUPPORTED)
    }

    override fun nfcPermissionDenied() {
        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_PERMISSION_NOT_GRANTED)
    }

    override fun nfcTagNotFound() {
        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_TAG_NOT_FOUND)
    }

    /**
     * Posted by initTimeout; reports RFID_TIMEOUT unless stopNFCTimeout or unbind removed it
     * first.
     */
    fun nfcTimeout() {
        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.RFID_TIMEOUT)
    }

    /**
     * A user skip is registered and navigated like any other outcome, not treated as a
     * cancellation.
     */
    override fun userSkippedRfid() {
        registerTransactionAndNavigateToNextScreen(mrzDocumentData, DocumentDataStatus.USER_SKIPPED_RFID)
    }

    /**
     * No loading indicator is shown for transaction registration on this screen.
     */
    override fun hideTransactionLoading() {
        // empty implementation
    }

    override fun showTransactionLoading() {
        // empty implementation
    }

}
