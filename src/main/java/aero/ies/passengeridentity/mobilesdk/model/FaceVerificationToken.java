package aero.ies.passengeridentity.mobilesdk.model;

import android.graphics.Bitmap;

/**
 * FaceVerificationToken Class
 * Used to hold token and image after completing facial video verification
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public class FaceVerificationToken {
    /**
     * Plain holder with no serialization; both fields are null until assigned.
     */
    public String token;
    public Bitmap faceImage;
}
