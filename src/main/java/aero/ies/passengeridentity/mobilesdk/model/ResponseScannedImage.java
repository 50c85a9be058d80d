package aero.ies.passengeridentity.mobilesdk.model;

/**
 * ResponseScannedImage Class
 *     Class for holding server response upon a call to process image
 *
 * @hide
 * @internal
 */
public class ResponseScannedImage {
    public String message;
    /**
     * resultCode is a raw int, not mapped to any enum here.
     */
    public int resultCode;
}
