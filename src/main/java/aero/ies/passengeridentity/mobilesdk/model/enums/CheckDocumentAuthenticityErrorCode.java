package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Check Document Authenticity Error Code
 */
public enum CheckDocumentAuthenticityErrorCode {

    /**
     * The first five constants repeat AuthErrorCode by name and order, so ordinals 0 to 4
     * coincide.
     */
    None,

    /**
     * Inactive Account
     */
    InactiveAccount,

    /**
     * Missing device id
     */
    MissingDeviceID,

    /**
     * Invalid device id
     */
    InvalidDeviceID,

    /**
     * Expired license
     */
    ExpiredLicense,

    /**
     * Service authentication error
     */
    ServiceAuthenticationError,

    /**
     * Invalid passenger reference
     */
    InvalidPassengerReference,

}
