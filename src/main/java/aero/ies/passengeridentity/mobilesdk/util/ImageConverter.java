package aero.ies.passengeridentity.mobilesdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Image conversions for the identity server's responses.
 */
public class ImageConverter {

    /**
     * Decodes a Base64 image; null when the bytes are not an image.
     */
    public static Bitmap toBitmap(String base64Image) {
        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
