/*
 * Declares the calls the RFID read screen makes into its presenter for setup, lifecycle, NFC
 * events and button presses.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead

import android.nfc.Tag

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData

interface IRfidReadPresenter {

    /**
     * The shown activity calls both setters in onCreate, before bindView and startScreen.
     */
    fun setDocumentReaderParams(documentReaderParams: DocumentReaderParameters)

    fun setMrzDocumentData(mrzDocumentData: DocumentData)

    fun bindView(view: IRfidReadView)

    fun unbind()

    fun nfcNotSupported()

    fun nfcTagNotFound()

    fun nfcPermissionDenied()

    fun stopNFCTimeout()

    fun onBackPressed()

    fun readTag(tag: Tag)

    fun userSkippedRfid()

    fun startScreen()

    fun onReadChipPressed()

}
