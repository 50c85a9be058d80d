/*
 * Callbacks for reader readiness, download progress, and separate error kinds: generic, database
 * preparation, license and certificate failures.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

interface DocumentReaderListener {
    fun onReady()
    fun onDownloadProgressChanged(progress: Int)

    fun onGenericError(error: Throwable?)
    fun unableToPrepareDatabase(error: String?)
    fun onLicenseNotFoundError(error: Throwable)
    fun onCertificatesInvalidError(error: Throwable)
    fun onCertificatesNotFoundError(error: Throwable)
}
