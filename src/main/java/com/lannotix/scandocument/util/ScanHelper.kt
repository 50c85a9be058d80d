/*
 * Launches the document scan screen and keeps the caller's listener in a companion property. Any
 * code can read that property, but only start sets it.
 */
package com.lannotix.scandocument.util

import android.app.Activity
import com.lannotix.scandocument.ui.ScanDocumentActivity

class ScanHelper {
    companion object {
        var listener: ScanDocumentListener? = null
            private set

        @JvmStatic
        fun start(context: Activity, listener: ScanDocumentListener?) {
            // The listener is stored before startActivity so it is already in place when the
            // screen opens. Each later call replaces it, including with null.
            this.listener = listener
            context.startActivity(ScanDocumentActivity.createIntent(context))
        }
    }

    interface ScanDocumentListener {
        fun onScanned(scanResult: ScanDetails?)
    }
}
