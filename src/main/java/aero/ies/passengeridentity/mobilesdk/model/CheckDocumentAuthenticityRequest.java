package aero.ies.passengeridentity.mobilesdk.model;

import com.google.gson.annotations.Expose;

/**
 * Document authenticity check request: the passenger reference and device id, with the OCR and
 * chip portraits sent as image parts.
 */
@SuppressWarnings("all")
public class CheckDocumentAuthenticityRequest {
    @Expose
    public String passengerReference;
    @Expose
    public String deviceId;
    public RequestScannedImage ocrPortraitImage;
    public RequestScannedImage rfidPortraitImage;
}
