/*
 * Contract for setting up a reader from a license path and certificate paths with a listener,
 * replacing its config, and releasing it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

interface IDocumentReader {
    fun init(
        licensePath: String,
        cscaCertificatesPath: List<String>,
        listener: DocumentReaderListener
    )

    fun setDocumentReaderConfig(documentReaderConfig: DocumentReaderConfig)

    fun onDestroy()
}
