package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Face Verification Error Code
 */
public enum FaceVerificationErrorCode {

    /**
     * None means no error. Other is not the last constant; MobileSDKNotInitialized and Cancelled
     * follow it, so ordinals past Other differ from its position.
     */
    None,

    /**
     * No face detected
     */
    NoFace,

    /**
     * Registered video, too many faces detected (more than 1 face)
     */
    TooManyFaces,

    /**
     * Recording took too long
     */
    Timeout,
    /**
     * AV service: Missing parameters
     */
    AVMissingParameters,

    /**
     * AV service: Duplicate name
     */
    AVDuplicateName,

    /**
     * Liveness check is not consistent
     */
    NotConsistent,

    /**
     * Liveness check failed to detect life
     */
    NotAlive,

    /**
     * Frames does not match the base photo
     */
    NoMatch,

    /**
     * All other errors
     */
    Other,

    /**
     * Mobile SDK is not initialized
     */
    MobileSDKNotInitialized,

    /**
     * Face verification was cancelled
     */
    Cancelled

}
