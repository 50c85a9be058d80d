/*
 * Declares what the RFID read screen offers its presenter: a context, three overlays to toggle,
 * chip-read progress, timeout and scan control, and three ways to end the step, which are a data
 * preview, a success report or an error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead

import android.content.Context

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews

interface IRfidReadView {

    val context: Context

    fun previewData(documentReaderParams: DocumentReaderParameters, documentReaderReport: DocumentReaderReport)

    fun finishWithSuccess(data: DocumentReaderReport)

    /**
     * The shown activity passes resultCode straight to setResult and attaches the error as an
     * extra.
     */
    fun finishWithError(resultCode: Int, featureError: FeatureError)

    fun injectCustomViews(customViews: DocumentReaderCustomViews?)

    fun showInstructionsOverlay(show: Boolean)
    fun showReadOverlay(show: Boolean)
    fun showProcessOverlay(show: Boolean)

    fun updateRFIdStatus(text: String, progress: Int)

    fun cancelRfidTimeout()

    fun stopNFCScan()
}
