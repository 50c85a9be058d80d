package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationErrorCode;

/**
 * FaceVerificationResult Class
 *     Used to hold result of face verification to base image
 */
@SuppressWarnings("all")
public class FaceVerificationResult {
    /**
     * errorCode has no default and stays null unless assigned.
     */
    public boolean success;
    public FaceVerificationErrorCode errorCode;
}
