/*
 * Connects the Activity Result API to the scanner screen: createIntent builds the launch intent
 * from the three constructor options through QRCodeScannerHelper, and parseResult turns the
 * returned code and extras into the scanned text.
 */
package com.lannotix.scanner.resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lannotix.scanner.util.QRCodeScannerHelper

class QRCodeResultContract(

    private val showGalleryOption: Boolean,
    private val shouldShowErrorOnScreen: Boolean,
    private val comesFromWhichLob: String
    ) : ActivityResultContract<Unit?, String?>() {

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return when (resultCode) {
            Activity.RESULT_OK ->
                intent?.getStringExtra("QRCode")
            // Result code 111 reads the text from a different extra key, and any other code,
            // including a cancel, yields null.
            111 ->
                intent?.getStringExtra("get_qr_result")
            else -> null
        }
    }

    override fun createIntent(context: Context, input: Unit?): Intent =
        QRCodeScannerHelper.getIntent(context, showGalleryOption, shouldShowErrorOnScreen,comesFromWhichLob)
}
