package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Check Document Authenticity Result Code
 */
public enum CheckDocumentAuthenticityResultCode {
    /**
     * NotPerformed is ordinal 0; Error is ordinal 3, the last.
     */
    NotPerformed, Success, Failure, Error
}
