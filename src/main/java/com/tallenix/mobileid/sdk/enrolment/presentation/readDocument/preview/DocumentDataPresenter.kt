/*
 * Presenter for the screen that previews a read document. It times the screen as one performance
 * transaction, reports whether a security check should be shown, and passes the stored report to
 * whichever view is bound. The transaction is created in startScreen and finished with success by
 * stopScreen or the continue button, or with a CANCELLED error by the repeat button. The
 * parameters and report must be set before any call that reads them. Once unbind clears the view,
 * the user-action methods still finish the transaction but update nothing on screen.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.logger.DocumentReaderPreviewDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

internal class DocumentDataPresenter(
    private val performanceManager: IPerformanceManager,
) : IDocumentDataPresenter {
    /**
     * Lazy creation gives one event instance on first access, so startScreen and every finishing
     * call pass the same event object to the performance manager.
     */
    private val documentReaderPreviewDurationEvent = lazy { DocumentReaderPreviewDurationEvent() }
    private var view: IDocumentDataView? = null
    /**
     * Reading this before setDocumentReaderParams throws UninitializedPropertyAccessException; the
     * same holds for the report below and setDocumentReaderReport.
     */
    private lateinit var documentReaderParameters: DocumentReaderParameters
    private lateinit var documentReaderReport: DocumentReaderReport

    override fun startScreen() {
        documentReaderPreviewDurationEvent.value.let { event ->
            performanceManager.createTransaction(event)
        }
    }

    override fun stopScreen() {
        documentReaderPreviewDurationEvent.value.let { event ->
            performanceManager.finishTransactionWithSuccess(event)
        }
    }

    override fun showSecurityCheck(): Boolean {
        return documentReaderParameters.showSecurityCheck
    }

    override fun onSecurityCheckOk() {
        // The safe call makes this a no-op when no view is bound, for example after unbind.
        view?.showData(documentReaderReport)
    }

    override fun onContinueButtonClicked() {
        documentReaderPreviewDurationEvent.value.let { event ->
            performanceManager.finishTransactionWithSuccess(event)
        }
        view?.finishWithSuccess(documentReaderReport)
    }

    override fun onRepeatButtonClicked() {
        documentReaderPreviewDurationEvent.value.let { event ->
            performanceManager.finishTransactionWithError(event, PerformanceError.CANCELLED, null)
        }
        // The repeat path ends the screen as an error with result code 100 and a message saying
        // the user chose to read the document again.
        view?.finishWithError(
            100, FeatureError("Document read repeated by user")
        )
    }

    override fun bindView(view: IDocumentDataView) {
        this.view = view
    }

    override fun setDocumentReaderParams(documentReaderParameters: DocumentReaderParameters) {
        this.documentReaderParameters = documentReaderParameters
    }

    override fun setDocumentReaderReport(documentReaderReport: DocumentReaderReport) {
        this.documentReaderReport = documentReaderReport
    }

    override fun unbind() {
        this.view = null
    }
}
