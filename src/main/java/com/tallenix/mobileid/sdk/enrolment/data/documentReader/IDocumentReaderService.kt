/*
 * Contract for launching a document read from a Context with scan parameters and an activity
 * result launcher.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface IDocumentReaderService {
    fun readDocument(
        context: Context,
        params: DocumentReaderParameters,
        resultLauncher: ActivityResultLauncher<Intent>
    )
}
