package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Authentication Error Code
 */
public enum AuthErrorCode {

    /**
     * None means no error; as the first constant its ordinal is 0.
     */
    None,

    /**
     * Inactive Account
     */
    InactiveAccount,

    /**
     * Missing Device ID
     */
    MissingDeviceID,

    /**
     * Invalid Device ID
     */
    InvalidDeviceID,

    /**
     * Expired License
     */
    ExpiredLicense
}
