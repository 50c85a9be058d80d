/*
 * Shows the data from a document read and lets the user rescan or continue, handing the outcome
 * back to the caller as an activity result. onCreate injects router and presenter, passes the
 * reader parameters and report from the intent to the presenter, binds this activity as its
 * IDocumentDataView and starts the screen. showData picks a title from the report status and
 * builds a DocumentDataViewModel per document type, and showDocumentView puts it on screen. The
 * keyguard base's security questions go to the presenter, and onDestroy stops and unbinds it
 * before dropping view references.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.common.utils.readPhotoFromInternalStorage
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.issuingStateCode
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureErrorCode
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.keyguard.KeyguardActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.showAlertDialog
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toDocumentHeaderViewModel
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toDriverLicenseRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toIdCardRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toPassportDetailsRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toPassportRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toVisaDetailsRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.extensions.toVisaRowItems
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentDataView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view.DocumentDataViewModel

import javax.inject.Inject

class DocumentDataActivity : KeyguardActivity(), IDocumentDataView {

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IDocumentDataPresenter

    /**
     * Held so that the OK button and onDestroy can dismiss the back-press alert.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The most recently added data view; onPause and onDestroy hide its details.
     */
    private var documentDataView: DocumentDataView? = null
    /**
     * Copied from DocumentReaderParameters in onCreate and passed into every view model as
     * showRFIDStatus.
     */
    private var showRfidStatus = false
    /**
     * Passed to the view as isEDocument; it starts true and only the RFID_TAG_NOT_FOUND branch of
     * showData sets it to false, and nothing sets it back.
     */
    private var showRfidResult = true

    /**
     * The keyguard base asks this; the presenter decides whether a security check is needed.
     */
    override fun isSecurityActive(): Boolean {
        return presenter.showSecurityCheck()
    }

    override fun onSecurityCheckOk() {
        presenter.onSecurityCheckOk()
    }

    // Back press only shows an informational alert.
    override fun onBackPressed() {
        // super is never called, so back never closes the screen. The OK lambda reads the field at
        // click time, when it already holds the returned dialog.
        alertDialog = showAlertDialog(
            R.string.document_data_preview_alert_title_sdk_enrolment,
            R.string.document_data_preview_alert_message_sdk_enrolment,
            R.string.ok_sdk_enrolment,
            { alertDialog?.dismiss() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before router and presenter are used below, or the lateinit fields
        // throw.
        ISDKComponent
            .instance
            .inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_document_preview_sdk_enrolment)
        // Both extras are required: a missing one makes !! throw and the activity fails to start.
        // The params key differs from the report key, so the two cannot be swapped.
        this.presenter.setDocumentReaderParams(
            intent.getParcelableExtra<DocumentReaderParameters>("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA")!!
        )
        this.presenter.setDocumentReaderReport(
            intent.getParcelableExtra<DocumentReaderReport>("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA_EXTRA")!!
        )
        // The view is bound before startScreen, so anything the presenter sends back to the view
        // during start has a target.
        this.presenter.bindView(this)
        this.presenter.startScreen()
        // Reads the params extra a second time. Since this runs after startScreen, a model built
        // during startScreen still has showRFIDStatus false.
        this.intent.getParcelableExtra<DocumentReaderParameters>("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA")?.let {
            this.showRfidStatus = it.showRFIDStatus
        }

        // Buttons start enabled, and clicks only go to the presenter, which decides how the screen
        // ends.
        findViewById<MaterialButton>(R.id.btn_rescan).apply {
            this.isEnabled = true
            // Rescan goes through the presenter, which closes the preview as a repeat (code 100).
            this.setOnClickListener {
                presenter.onRepeatButtonClicked()
            }
        }

        findViewById<MaterialButton>(R.id.btn_continue).apply {
            this.isEnabled = true
            this.setOnClickListener {
                presenter.onContinueButtonClicked()
            }
        }
    }

    /**
     * Every AppCompat call made through the delegate goes via the localisation wrapper around the
     * default one.
     */
    override fun getDelegate(): AppCompatDelegate {
        return getLocalisationDelegate(this, super.getDelegate())
    }

    override fun onPause() {
        documentDataView?.hideDetails()
        super.onPause()
    }

    /**
     * Dismissing the dialog first keeps it from outliving the window. The presenter is stopped and
     * then unbound, and the fields are cleared after their last use.
     */
    override fun onDestroy() {
        alertDialog?.dismiss()
        this.presenter.stopScreen()
        this.presenter.unbind()
        documentDataView?.hideDetails()
        this.alertDialog = null
        this.documentDataView = null
        super.onDestroy()
    }

    /**
     * Title precedence follows the order of checks: a status holding both USER_SKIPPED_RFID and OK
     * gets the skipped title, and one holding none of the three checked values gets the MRZ
     * failure title.
     */
    override fun showData(documentReaderReport: DocumentReaderReport) {
        val title = if (documentReaderReport.status.contains(DocumentDataStatus.USER_SKIPPED_RFID)) {
            this.getString(R.string.document_reader_rfid_skipped_title_sdk_enrolment)
        } else if (documentReaderReport.status.contains(DocumentDataStatus.RFID_TAG_NOT_FOUND)) {
            // Set before building the model, so this call and any later one pass isEDocument
            // false.
            this.showRfidResult = false
            this.getString(R.string.document_reader_mrzScan_success_title_sdk_enrolment)
        } else if (documentReaderReport.status.contains(DocumentDataStatus.OK)) {
            this.getString(R.string.document_reader_rfid_success_title_sdk_enrolment)
        } else {
            this.getString(R.string.document_reader_mrzScan_failure_title_sdk_enrolment)
        }
        // By document type: passport, visa, driver licence, otherwise ID card.
        when (documentReaderReport.documentType.ordinal) {
            0 -> {
                // Passport: header, passport rows and a detail section, with the photo loaded from
                // internal storage by path.
                val documentData = documentReaderReport.documentData
                showDocumentView(
                    title,
                    DocumentDataViewModel(
                        header = documentData.toDocumentHeaderViewModel(this),
                        dataRowItems = documentData.toPassportRowItems(this),
                        image = readPhotoFromInternalStorage(this, documentData.documentImagePath),
                        detailDataRowItems = documentData.toPassportDetailsRowItems(this),
                        documentType = documentData.documentTypeData?.type,
                        countryCode = documentData.issuingStateCode(),
                        rfidStatus = documentReaderReport.rfidStatus,
                        showRFIDStatus = showRfidStatus
                    ),
                    documentReaderReport.rfidStatus,
                    showRfidResult = showRfidResult
                )
            }
            1 -> {
                // Visa: same shape as the passport branch, but with visa rows and visa detail
                // rows.
                val documentData = documentReaderReport.documentData
                showDocumentView(
                    title,
                    DocumentDataViewModel(
                        header = documentData.toDocumentHeaderViewModel(this),
                        dataRowItems = documentData.toVisaRowItems(this),
                        image = readPhotoFromInternalStorage(this, documentData.documentImagePath),
                        detailDataRowItems = documentData.toVisaDetailsRowItems(this),
                        documentType = documentData.documentTypeData?.type,
                        countryCode = documentData.issuingStateCode(),
                        rfidStatus = documentReaderReport.rfidStatus,
                        showRFIDStatus = showRfidStatus
                    ),
                    documentReaderReport.rfidStatus,
                    showRfidResult = showRfidResult
                )
            }
            3 -> {
                // Driver licence: no detail section, so detailDataRowItems is null.
                val documentData = documentReaderReport.documentData
                showDocumentView(
                    title,
                    DocumentDataViewModel(
                        header = documentData.toDocumentHeaderViewModel(this),
                        dataRowItems = documentData.toDriverLicenseRowItems(this),
                        image = readPhotoFromInternalStorage(this, documentData.documentImagePath),
                        detailDataRowItems = null,
                        documentType = documentData.documentTypeData?.type,
                        countryCode = documentData.issuingStateCode(),
                        rfidStatus = documentReaderReport.rfidStatus,
                        showRFIDStatus = showRfidStatus
                    ),
                    documentReaderReport.rfidStatus,
                    showRfidResult = showRfidResult
                )
            }
            else -> {
                // Reads documentData from the report on each use instead of through a local, but
                // builds the same model shape as the driver-licence branch, with ID-card rows.
                showDocumentView(
                    title,
                    DocumentDataViewModel(
                        header = documentReaderReport.documentData.toDocumentHeaderViewModel(this),
                        dataRowItems = documentReaderReport.documentData.toIdCardRowItems(this),
                        image = readPhotoFromInternalStorage(
                            this,
                            documentReaderReport.documentData.documentImagePath
                        ),
                        detailDataRowItems = null,
                        documentType = documentReaderReport.documentData.documentTypeData?.type,
                        countryCode = documentReaderReport.documentData.issuingStateCode(),
                        rfidStatus = documentReaderReport.rfidStatus,
                        showRFIDStatus = showRfidStatus
                    ),
                    documentReaderReport.rfidStatus,
                    showRfidResult = showRfidResult
                )
            }
        }
    }

    /**
     * Each call adds a new DocumentDataView to the container and does not remove earlier children;
     * the field keeps only the latest one.
     */
    private fun showDocumentView(title: String, model: DocumentDataViewModel, status: RFIDStatus?, showRfidResult: Boolean) {
        findViewById<TextView>(R.id.txt_document_preview_title).text = title
        val documentDataView = DocumentDataView(this).apply {
            // A null RFID status becomes UNDEFINED, so setup never receives null.
            this.setup(model, rfidStatus = status ?: RFIDStatus.UNDEFINED, isEDocument = showRfidResult)
        }
        findViewById<FrameLayout>(R.id.content_document_data).apply {
            this.addView(documentDataView)
        }
        this.documentDataView = documentDataView
    }

    /**
     * The caller's result code is passed through unchanged, and the caller must read the error
     * under the FEATURE_ERROR_DATA_EXTRA key.
     */
    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        val resultIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)
        }
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * The report goes back under DOCUMENT_READER_REPORT_EXTRA, which is a different key from the
     * one used to read it in onCreate.
     */
    override fun finishWithSuccess(documentReaderReport: DocumentReaderReport) {
        val resultIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA", documentReaderReport)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
