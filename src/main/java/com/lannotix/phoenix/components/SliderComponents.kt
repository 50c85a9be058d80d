package com.lannotix.phoenix.components

/**
 * Parts of a slider.
 */
private enum class SliderComponents {
    /**
     * The enum is private, so it is usable only within this file.
     */
    THUMB,
    TRACK
}
