package aero.ies.passengeridentity.mobilesdk.model;

import java.util.List;

/**
 * Document analysis request: the scanned page images, sent with the device id and the passenger
 * reference.
 */
@SuppressWarnings("all")
public class AnalyzeDocumentRequest {
    public String deviceId;
    public String passengerReference;
    public List<RequestScannedImage> images;
}
