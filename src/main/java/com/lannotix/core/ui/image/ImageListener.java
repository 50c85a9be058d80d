package com.lannotix.core.ui.image;

/**
 * Told when an image load ends, with success or failure.
 */
public interface ImageListener {
    void onSuccess();

    void onFailure();
}
