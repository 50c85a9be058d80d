package com.lannotix.chat.ui.epoxy

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/**
 *  A Carousel laid out by a vertical [GridLayoutManager] with three columns
 */
class GridCarousel(
    context: Context?
) : Carousel(context) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, vertical, not reversed, so items fill row by row.
        return GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }

    companion object
}
