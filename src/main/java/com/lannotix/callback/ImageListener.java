/*
 * Callback with two no-argument hooks, one for image ready and one for error.
 */
package com.lannotix.callback;

public interface ImageListener {
    void onImageReady();
    void onImageError();
}
