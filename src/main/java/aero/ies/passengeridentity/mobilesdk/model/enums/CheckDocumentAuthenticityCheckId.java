package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Mobile SDK Model Check Document Authenticity Check ID
 *      Holds authenticity assertion codes
 */
public enum CheckDocumentAuthenticityCheckId {

    /**
     * Undefined is ordinal 0; reordering constants changes every ordinal.
     */
    Undefined,

    MrzCheckSum,

    OcrIdentifiedDocumentType,

    DocumentCodeInExpectedList,

    IssuingCountryInExpectedList,

    NationalityInExpectedList,
}
