package com.lannotix.callback;

import android.graphics.Bitmap;

/**
 * Hands the loaded Bitmap to whoever requested the image.
 */
public interface ImageCallBack {

    /**
     * Callback when The image is loaded!
     */
    void onImageLoaded(Bitmap bitmap);
}
