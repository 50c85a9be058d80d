package com.tallenix.mobileid.sdk.enrolment.presentation.common.nfc

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the chip reading screen: while resumed, it takes NFC tags in reader mode and hands each
 * one on; a tag without IsoDep is not a document chip.
 */
abstract class NfcActivity : AppCompatActivity() {

    abstract fun newMessageReceived()
    abstract fun nfcRead(tag: Tag)
    abstract fun nfcTagNotFound()
    abstract fun nfcNotSupported()
    abstract fun nfcPermissionDenied()

    override fun onResume() {
        super.onResume()
        val adapter = NfcAdapter.getDefaultAdapter(this)
        when {
            adapter == null -> nfcNotSupported()
            !adapter.isEnabled -> nfcPermissionDenied()
            else -> adapter.enableReaderMode(
                this,
                { tag ->
                    runOnUiThread {
                        newMessageReceived()
                        if (IsoDep.get(tag) != null) nfcRead(tag) else nfcTagNotFound()
                    }
                },
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )
        }
    }

    override fun onPause() {
        stopNFCScan()
        super.onPause()
    }

    /**
     * Stops taking tags until the screen resumes again.
     */
    fun stopNFCScan() {
        NfcAdapter.getDefaultAdapter(this)?.disableReaderMode(this)
    }
}
