/*
 * Carries a face-verification outcome as public fields: confidence and threshold scores, a
 * verified flag read through isVerified, an error code and a message.
 */
package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationErrorCode;

/**
 *  FaceVerificationResponse Class
 *      contains result of facial verification
 */
@SuppressWarnings("all")
public class FaceVerificationResponse {
    public float confidence;
    public float threshold;
    public boolean verified;
    public FaceVerificationErrorCode errorCode;
    public String message;

    public final boolean isVerified() {
        return verified;
    }
}
