/*
 * Returns true for every partial-image decode error, so ImageDecoder keeps the partly decoded
 * image instead of aborting.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
