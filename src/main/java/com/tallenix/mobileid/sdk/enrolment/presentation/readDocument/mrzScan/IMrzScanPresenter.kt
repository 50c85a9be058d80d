/*
 * Presenter contract for the MRZ scan screen, bound to an IMrzScanView through IFeature.Presenter.
 * It groups screen start and stop, reader parameter setup, and the results of the preview scan and
 * the RFID read. Each result arrives either as a nullable report or as an Int code with an
 * optional FeatureError. The contract also covers app pause and resume, back navigation, retry,
 * and disposal of a timeout handler.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IMrzScanPresenter: IFeature.Presenter<IMrzScanView> {
    fun startScreen()
    fun stopScreen()
    fun setDocumentReaderParameters(documentReaderParameters: DocumentReaderParameters)
    fun onPreviewSuccess(data: DocumentReaderReport?)
    fun onPreviewError(error: Int, featureError: FeatureError?)
    fun onRfidSuccess(data: DocumentReaderReport?)
    fun onRfidError(error: Int, featureError: FeatureError?)
    fun onAppResumed()
    fun onAppPaused()
    /**
     * This takes a log String, whereas IMrzScanView.finishWithError takes a FeatureError.
     */
    fun finishWithError(error: Int, logError: String)
    fun onBackPressed()
    fun retry()
    fun disposeTimeoutHandler()
}
