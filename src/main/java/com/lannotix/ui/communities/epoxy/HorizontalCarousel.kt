package com.lannotix.ui.communities.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel

class HorizontalCarousel(context: Context?) :
        Carousel(context) {

    /**
     * Runs whenever a carousel is set up, so every HorizontalCarousel clears the factory shared by
     * all carousels.
     */
    override fun ı() {
        // Clears the global default snap helper factory so carousels do not snap.
        setDefaultGlobalSnapHelperFactory(null)
        super.ı()
    }
}
