/*
 * Outcome codes for a scan, carried by ScanToken alongside its ScanResult.
 */
package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Scan Error Code
 */
public enum ScanErrorCode {

    None,

    Success,

    Other,

    MobileSDKNotInitialized,

    UnrecognizedDocument,

    Cancelled,
}
