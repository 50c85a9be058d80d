package aero.ies.passengeridentity.mobilesdk.model;

import com.google.gson.annotations.Expose;

/**
 * The Class RequestScannedImage.
 * Contains image data to be sent to identity server together with the type of the image
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public class RequestScannedImage {
    @Expose
    public byte[] imageData;
    @Expose
    public int imageType;

    /**
     * Returns the array itself, not a copy; changing it changes this request.
     */
    public final byte[] getImageData() {
        return imageData;
    }
}
