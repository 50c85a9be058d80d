/*
 * Forwards each Mobile SDK log entry it receives to Timber at info level, whatever the entry's own
 * severity.
 */
package com.lannotix.scandocument.ui

import aero.ies.passengeridentity.mobilesdk.log.interfaces.LoggerListener
import aero.ies.passengeridentity.mobilesdk.log.model.LogEntry
import timber.log.Timber

internal object ScanLoggerListener :
    LoggerListener {
    override fun onLog(entry: LogEntry) {
        Timber.i("ScanDOcumment $entry")
    }
}
