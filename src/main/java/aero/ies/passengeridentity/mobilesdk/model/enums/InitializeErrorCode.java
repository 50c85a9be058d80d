package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Initialize Error Code
 */
public enum InitializeErrorCode {
    /**
     * None is ordinal 0 and set by the no-arg InitializeToken constructor. The last four names
     * repeat AuthErrorCode, but their ordinals differ.
     */
    None,
    Other,

    /**
     * "Mobile SDK is already initialized"
     */
    AlreadyInitialized,

    /**
     * "Invalid URL"
     */
    InvalidURL,

    /**
     * "Cannot communicate with API"
     */
    NetworkError,

    /**
     * "Invalid username or password"
     */
    InvalidCredentials,

    /**
     * "Account disabled"
     */
    UserDisabled,

    /**
     * "Mobile SDK license is missing or invalid"
     */
    InvalidLicense,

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
