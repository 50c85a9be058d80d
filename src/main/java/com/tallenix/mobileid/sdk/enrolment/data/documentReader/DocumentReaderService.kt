/*
 * Starts a document read by asking the router to open the MRZ scan route with the stored config
 * and the caller's parameters, passing the caller's result launcher along.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute

internal class DocumentReaderService(
    private val router: IRouter,
    private val documentReaderConfig: DocumentReaderConfig?
) : IDocumentReaderService {

    override fun readDocument(
        context: Context,
        params: DocumentReaderParameters,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        // The config may be null and is passed on unchanged; the parameters have already been
        // range-checked by their own constructor.
        router.startRoute(
            context,
            SdkRoute.MrzScan(documentReaderConfig, params),
            resultLauncher
        )
    }
}
