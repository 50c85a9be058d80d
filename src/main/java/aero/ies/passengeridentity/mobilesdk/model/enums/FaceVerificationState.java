/*
 * Steps of a face-verification run, from New through video capture and face verification to
 * AllCompleted.
 */
package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 * Face Verification State Enum
 *
 * @hide
 * @internal
 */
public enum FaceVerificationState {
    New,
    GettingVideo,
    GettingVideoComplete,
    GettingVideoCancelled,
    VerifyingFace,
    VerifyingFaceComplete,
    VerifyingFaceCancelled,
    VerifyingFaceError,
    AllCompleted,
}
