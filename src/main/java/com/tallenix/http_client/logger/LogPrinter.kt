/*
 * Sends each message to Android's debug log under the given tag.
 */
package com.tallenix.http_client.logger

import android.util.Log

class LogPrinter: ILogPrinter {
    override fun log(tag: String, log: String) {
        Log.d(tag, log)
    }
}
