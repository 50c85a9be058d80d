/*
 * Declares the contracts that custom document reader views implement, one per screen: loading with
 * download progress, RFID instructions, RFID search, and RFID processing with a message and a
 * progress value. Each contract has its own hide method.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews

import android.view.View

interface ICustomDocumentReader {
    interface LoadingView {
        fun onPreFeatureLoading(message: String)
        fun onDownloadProgressChanged(progress: Int)
        fun onPostFeatureLoading()
        fun hideLoading()
    }

    interface RfidInstructionsView {
        /**
         * These buttons are nullable, so an implementation may return no button.
         */
        val skipButton: View?
        val readChipButton: View?
        fun hideInstructions()
    }

    interface RfidSearchView {
        val skipButton: View?
        fun hideSearch()
    }

    interface RfidProcessView {
        fun updateRFIdStatus(message: String, progress: Int)
        fun hideProcess()
    }
}
