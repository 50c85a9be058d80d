/*
 * Callbacks for database readiness, download progress, and a failure with an optional message.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

interface RegulaDatabaseListener {
    fun onReady()
    fun onDownloadProgressChanged(progress: Int)
    fun unableToPrepareDatabase(error: String?)
}
