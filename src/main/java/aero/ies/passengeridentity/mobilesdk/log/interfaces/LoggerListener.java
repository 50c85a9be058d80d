package aero.ies.passengeridentity.mobilesdk.log.interfaces;

import aero.ies.passengeridentity.mobilesdk.log.model.LogEntry;

/**
 * Hears the SDK's log entries of the severity it was registered with and above.
 */
public interface LoggerListener {
    void onLog(LogEntry entry);
}
