/*
 * Declares two nested enums, Size and Style, and no other members.
 */
package com.lannotix.phoenix.ui.components

class SpinnerLoaderView {

    enum class Size {
        SMALL,
        LARGE
    }

    enum class Style {
        Spinner,
        Progress,
        Reversed
    }
}
