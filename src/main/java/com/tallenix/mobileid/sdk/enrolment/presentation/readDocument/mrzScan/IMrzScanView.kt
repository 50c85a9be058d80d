/*
 * Operations the presenter calls on the MRZ scan screen. They cover showing resource preparation
 * and progress, injecting optional custom views, and starting the reader with a completion
 * callback. The RFID read receives the config, parameters and scanned data together. The screen
 * can also preview a report, show an error overlay or a timeout, and finish with success data or
 * with an Int code plus a FeatureError.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models.ReadDocumentSuccessData

interface IMrzScanView: IFeature.View {
    fun onPreparingResources()
    /**
     * This accepts null, and every field of DocumentReaderCustomViews is optional as well.
     */
    fun injectCustomViews(customViews: DocumentReaderCustomViews?)
    fun startDocumentReader(completion: IDocumentReaderCompletion)
    fun updateProgress(progress: Int)
    fun rfidRead(config: EnrolmentConfig, documentReaderParams: DocumentReaderParameters, data: DocumentData)
    fun unregisterLifecycle()
    fun finishWithSuccess(data: ReadDocumentSuccessData)
    /**
     * Unlike the presenter's onPreviewError and onRfidError, this requires a FeatureError that is
     * not null.
     */
    fun finishWithError(error: Int, featureError: FeatureError)
    fun previewData(params: DocumentReaderParameters, data: DocumentReaderReport)
    fun showErrorOverlay(error: Int)
    fun onTimeoutReached()
}
