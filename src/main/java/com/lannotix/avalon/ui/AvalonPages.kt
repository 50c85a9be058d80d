package com.lannotix.avalon.ui

import com.lannotix.phoenix.ui.navigation.Route

/**
 * Navigation routes for the Avalon module.
 */
sealed class AvalonPages : Route() {
    /** Orders landing page. */
    data object Landing : AvalonPages()

    data object Filter : AvalonPages()

    data object BookingSearch : AvalonPages()

    /**
     * All subclasses share this one constant as their parent name.
     */
    override val parentName: String
        get() = "AvalonPages"
}
