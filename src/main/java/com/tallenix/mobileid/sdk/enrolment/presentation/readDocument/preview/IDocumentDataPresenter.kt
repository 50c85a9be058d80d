/*
 * Contract between the document preview screen and its presenter: lifecycle calls for timing, user
 * actions, binding and unbinding of the view, and setters for the parameters and report that the
 * other calls read.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport

interface IDocumentDataPresenter {
    fun startScreen()

    fun stopScreen()

    fun showSecurityCheck(): Boolean

    fun onSecurityCheckOk()

    fun onContinueButtonClicked()

    fun onRepeatButtonClicked()

    fun bindView(view: IDocumentDataView)

    fun setDocumentReaderParams(documentReaderParameters: DocumentReaderParameters)

    fun setDocumentReaderReport(documentReaderReport: DocumentReaderReport)

    fun unbind()
}
