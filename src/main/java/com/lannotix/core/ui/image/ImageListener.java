package com.lannotix.core.ui.image;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ImageListener {
}
