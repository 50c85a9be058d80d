package aero.ies.passengeridentity.mobilesdk.log.model;

import aero.ies.passengeridentity.mobilesdk.log.model.enums.Severity;

/**
 * One line of the SDK's log: its severity, message, optional details and the throwable behind it.
 */
public class LogEntry {
    public final Severity severity;
    public final String message;
    public final String details;
    public final Throwable throwable;

    public LogEntry(Severity severity, String message, String details, Throwable throwable) {
        this.severity = severity;
        this.message = message;
        this.details = details;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return severity + ": " + message + (details != null ? " (" + details + ")" : "")
                + (throwable != null ? " " + throwable : "");
    }
}
