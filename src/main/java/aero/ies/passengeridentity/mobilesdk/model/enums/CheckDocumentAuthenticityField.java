package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Check Document Authenticity Field
 *      Data Fields for authenticity processing.
 */
public enum CheckDocumentAuthenticityField {

    /**
     * Undefined Field
     */
    Undefined,

    /**
     * MRZ
     */
    Mrz,

    /**
     * Document Code
     */
    DocumentCode,

    /**
     * Issuing Country, ICAO Code format
     */
    IssuingCountryICAO,

    /**
     * Issuing Country, Full Name format
     */
    IssuingCountryName,

    /**
     * First Name
     */
    FirstName,

    /**
     * Surname
     */
    Surname,

    /**
     * Document Number
     */
    DocumentNumber,

    /**
     * Nationality, ICAO Code format
     */
    NationalityICAO,

    /**
     * Nationality, Full Name format
     */
    NationalityName,

    /**
     * Date of Birth
     */
    DateOfBirth,

    /**
     * Gender
     */
    Gender,

    /**
     * Document Expiry Date
     */
    DocumentExpiry,

    /**
     * Optional Data
     */
    OptionalData,

    /**
     * Portrait Image
     */
    PortraitImage,

    /**
     * Document Type
     */
    DocumentType,
}
