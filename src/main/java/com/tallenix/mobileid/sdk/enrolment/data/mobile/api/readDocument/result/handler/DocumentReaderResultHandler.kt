/*
 * Turns the result code and Intent returned by the document reader activity into a
 * DocumentReaderActivityResult. A success code yields a report when the Intent carries one. Every
 * other code yields a DocumentReaderError whose flags record cancellation or refused terms, along
 * with any FeatureError the Intent supplies.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.result.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model.DocumentReaderActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model.DocumentReaderError
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models.ReadDocumentSuccessData

internal class DocumentReaderResultHandler : IDocumentReaderResultHandler {
    override fun parseResult(resultCode: Int, intent: Intent?): DocumentReaderActivityResult {
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> {
                // A missing Intent, a missing extra, or a payload without a report all end up as
                // null here.
                val documentReaderReport =
                    intent?.getParcelableExtra<ReadDocumentSuccessData>("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA")?.documentReaderReport

                return if (documentReaderReport != null)
                    DocumentReaderActivityResult(
                        documentReaderReport = documentReaderReport
                    )
                else {
                    // RESULT_OK without a report is still reported as a failure, with a generated
                    // FeatureError, so success is never true with an empty report.
                    val featureError = FeatureError("Document reader result is null")
                    val documentReaderError = DocumentReaderError(
                        featureError = featureError,
                    )
                    DocumentReaderActivityResult(
                        documentReaderError = documentReaderError
                    )
                }
            }
            AppCompatActivity.RESULT_CANCELED -> {
                // featureError stays null when the Intent or the extra is absent, but the error
                // still records the cancellation.
                val featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA") as FeatureError?

                val documentReaderError = DocumentReaderError(
                    userCanceled = true,
                    featureError = featureError
                )

                return DocumentReaderActivityResult(
                    documentReaderError = documentReaderError
                )
            }
            // Terms and conditions were not accepted
            114 -> {
                // Code 114 only sets termsAndConditionsAccepted to false; userCanceled keeps its
                // default of false.
                val featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA") as FeatureError?
                val documentReaderError = DocumentReaderError(
                    termsAndConditionsAccepted = false,
                    featureError = featureError
                )
                return DocumentReaderActivityResult(
                    documentReaderError = documentReaderError
                )
            }
            else -> {
                // Any other code is a generic failure. Both flags keep their defaults, so callers
                // can tell these cases apart only by featureError.
                val featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA") as FeatureError?
                val documentReaderError = DocumentReaderError(
                    featureError = featureError
                )
                return DocumentReaderActivityResult(
                    documentReaderError = documentReaderError
                )
            }
        }
    }
}
