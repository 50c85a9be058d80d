package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

/**
 * Layout callback keeping one offset per index. Only mode 0 delegates; every other mode stores the
 * vertical center.
 */
class ItemOffsetTracker(
    private val offsetsByIndex: SnapshotStateMap<Int, Float>, private val index: Int, private val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        when (mode) {
            0 -> recordItemOffset(offsetsByIndex, index, layoutCoordinates)
            1 -> {
                // Store the vertical center of the item within its parent
                offsetsByIndex[index] = layoutCoordinates.boundsInParent().center.y
            }
            else -> {
                // Same as mode 1: the center in parent coordinates replaces any earlier value for
                // this index.
                offsetsByIndex[index] = layoutCoordinates.boundsInParent().center.y
            }
        }
    }
}

// The searchable list's item offset: the vertical center of the item in its parent, by index.
internal fun recordItemOffset(
    offsetsByIndex: SnapshotStateMap<Int, Float>, index: Int, layoutCoordinates: LayoutCoordinates
) {
    offsetsByIndex[index] = layoutCoordinates.boundsInParent().center.y
}
