/*
 * Contract for converting an activity result code and an optional Intent into a
 * DocumentReaderActivityResult; DocumentReaderResultHandler implements it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.result.handler

import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model.DocumentReaderActivityResult

interface IDocumentReaderResultHandler {
    fun parseResult(resultCode: Int, intent: Intent?): DocumentReaderActivityResult
}
