package com.lannotix.scanner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.lannotix.scanner.resultcontract.QRCodeResultContract
import com.lannotix.scanner.ui.ScannerActivity

/**
 * Opens the QR scanner (ScannerActivity) for a fragment and hands back the text it read, whether
 * from the camera or from a picked image (QRCodeResultContract reads both). Launch with null.
 */
object QRCodeScannerHelper {
    /** The result code of a read code in the ActivityResult form; the text is under "result". */
    const val REQUEST_CODE = 111

    fun getIntent(
        context: Context,
        showGalleryOption: Boolean,
        shouldShowErrorOnScreen: Boolean,
        comesFromWhichLob: String
    ): Intent = ScannerActivity.newIntent(context, showGalleryOption, shouldShowErrorOnScreen, comesFromWhichLob)

    /**
     * callback gets the text read; a closed scanner calls nothing. errorMsgType keeps the scanner
     * open on a code that the caller's line of business (tracking) does not take, and showTips
     * offers reading from a picked image.
     */
    fun registerScannerResult(
        fragment: Fragment,
        errorMsgType: Boolean = false,
        showTips: Boolean = false,
        tracking: String = "",
        callback: (String) -> Unit
    ): ActivityResultLauncher<Unit?> =
        fragment.registerForActivityResult(QRCodeResultContract(showTips, errorMsgType, tracking)) { result ->
            result?.let(callback)
        }

    /**
     * The same scan in the ActivityResult form: REQUEST_CODE with the text under "result", or
     * RESULT_CANCELED. useOpenCV asks for the OpenCV reader, which this app does not hold: the
     * camera scanner reads every code.
     */
    fun registerScannerResult(
        fragment: Fragment,
        useOpenCV: Boolean,
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Unit?> =
        fragment.registerForActivityResult(QRCodeResultContract(false, false, "")) { result ->
            callback(
                if (result != null) ActivityResult(REQUEST_CODE, Intent().putExtra("result", result))
                else ActivityResult(Activity.RESULT_CANCELED, null)
            )
        }

}
