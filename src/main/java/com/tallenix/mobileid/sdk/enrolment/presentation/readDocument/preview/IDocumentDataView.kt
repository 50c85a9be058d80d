/*
 * Callbacks the presenter uses to drive the preview screen: show the report, or close the screen
 * with the report on success or with a result code and error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

interface IDocumentDataView {

    fun showData(documentReaderReport: DocumentReaderReport)

    fun finishWithSuccess(documentReaderReport: DocumentReaderReport)

    fun finishWithError(resultCode: Int, featureError: FeatureError)

}
