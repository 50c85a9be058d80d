package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Check Document Authenticity Checksum Error Codes
 */
public enum CheckDocumentAuthenticityMrzChecksumError {

    /**
     * Document Number Check Digit
     */
    DocumentNumber,

    /**
     * Date of birth check digit
     */
    DateOfBirth,

    /**
     * Expiry Date Check Digit
     */
    ExpiryDate,

    /**
     * Personal Number Check Digit
     */
    PersonalNumber,

    /**
     * Composite Check Digit
     */
    CompositeCheckDigit,

    /**
     * Invalid Document Type
     */
    InvalidDocumentType,
}
