package com.lannotix.chat.ui.epoxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/**
 *  A Carousel laid out horizontally by a [LinearLayoutManager]
 */
class HorizontalCarousel(
    context: Context?
) : Carousel(context) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    override fun init() {
        // Disable nested scrolling
        isNestedScrollingEnabled = false
        // Turn off the global default snap helper
        setDefaultGlobalSnapHelperFactory(null)
        // Runs after the settings above, so super.init() sees no snap helper factory.
        super.init()
    }
}
