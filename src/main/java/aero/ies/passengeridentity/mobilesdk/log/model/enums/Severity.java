package aero.ies.passengeridentity.mobilesdk.log.model.enums;

/**
 * How serious a log entry is, from the least to the most; a listener hears its own level and above.
 */
public enum Severity {
    Debug,
    Information,
    Success,
    Warning,
    Error
}
