package com.lannotix.phoenix.components

/**
 * Only holds the Size and Style choices; it keeps no state.
 */
class SpinnerLoaderView {
    /**
     * Large | Small
     */
    enum class Size {
        SMALL,
        LARGE
    }

    /**
     * Spinner | Progress | Reversed
     */
    enum class Style {
        Spinner,
        Progress,
        Reversed
    }
}
