package com.lannotix.phoenix.ui.components

/**
 * Holder for the styles of the image indicator.
 */
class ImageIndicatorView {
    /**
     * Nested, so callers refer to it as ImageIndicatorView.Style.
     */
    enum class Style {
        STANDARD,
        REVERSED
    }
}
