/*
 * Wraps an activity launch as an ActivityResultContract: the caller passes a ready-made Intent,
 * and the returned result code and data go to a handler that builds the
 * DocumentReaderActivityResult.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.result.launcher

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model.DocumentReaderActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.result.handler.DocumentReaderResultHandler
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.result.handler.IDocumentReaderResultHandler

class DocumentReaderResultLauncher(
    private val handler: IDocumentReaderResultHandler
) : ActivityResultContract<Intent, DocumentReaderActivityResult>() {

    constructor() : this(DocumentReaderResultHandler())

    /**
     * The caller builds the whole Intent, so it is returned unchanged and the context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input
    override fun parseResult(resultCode: Int, intent: Intent?): DocumentReaderActivityResult {
        return handler.parseResult(resultCode, intent)
    }

}
