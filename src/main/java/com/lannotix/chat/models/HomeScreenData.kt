/*
 * Holds one serializable home-screen entry made of three nullable strings, and classifies its
 * layout by matching viewType against four constant names.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class HomeScreenData(
    val viewType: String? = "",
    val dataType: String? = "",
    val data: String? = ""
) {
    companion object {
        // Object-based enum equivalent
        object VIEW_TYPE {
            const val GRID_LISTING_CIRCULAR_ICONS = "GRID_LISTING_CIRCULAR_ICONS"

            const val GRID_LISTING_SQUARE_ICONS = "GRID_LISTING_SQUARE_ICONS"

            const val LINEAR_LISTING_HORIZONTAL = "LINEAR_LISTING_HORIZONTAL"

            const val LINEAR_LISTING_VERTICAL = "LINEAR_LISTING_VERTICAL"
        }
    }

    /**
     * Kotlin's nullable String.equals returns false for a null viewType instead of throwing.
     * Matching ignores case, so "grid_listing_circular_icons" counts as a match.
     */
    fun isGridListWithCircularIcons(): Boolean {
        return viewType.equals(VIEW_TYPE.GRID_LISTING_CIRCULAR_ICONS, ignoreCase = true)
    }

    fun isGridListWithSquareIcons(): Boolean {
        return viewType.equals(VIEW_TYPE.GRID_LISTING_SQUARE_ICONS, ignoreCase = true)
    }

    fun isLinearListingHorizontal(): Boolean {
        return viewType.equals(VIEW_TYPE.LINEAR_LISTING_HORIZONTAL, ignoreCase = true)
    }

    fun isLinearListingVertical(): Boolean {
        return viewType.equals(VIEW_TYPE.LINEAR_LISTING_VERTICAL, ignoreCase = true)
    }
}
