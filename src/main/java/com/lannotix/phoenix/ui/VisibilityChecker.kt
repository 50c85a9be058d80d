/*
 * Decides whether a laid-out item counts as visible and reports the result through a callback each
 * time it is invoked with fresh coordinates. VisibilityChecker can be passed wherever a
 * (LayoutCoordinates) -> Unit is expected. Mode 0 delegates to checkItemVisibility, which compares
 * the item's area inside the window with its total area. Other modes compare the item's vertical
 * edges with its parent's bounds in root.
 */
package com.lannotix.phoenix.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot

internal class VisibilityChecker(
    val thresholdPercent: Int,
    val mode: Int,
    val onVisibilityChanged: (Boolean) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Mode 0 uses the analytics check; any other mode compares against the parent's bounds in root.
        when (mode) {
            0 -> checkItemVisibility(thresholdPercent, onVisibilityChanged, coordinates)
            else -> {
                val height = coordinates.size.height
                // Integer math truncates: a 200 px item at 25% gives a 50 px threshold.
                val threshold = height * thresholdPercent / 100

                val top = coordinates.positionInRoot().y
                val bottom = top + height

                // Without a parent or its bounds the method returns early, so no callback fires
                // and the last reported state stands.
                val viewport = coordinates.parentLayoutCoordinates ?: return
                val viewportBounds = viewport.boundsInRoot() ?: return
                val viewportTop = viewportBounds.top
                val viewportBottom = viewportBounds.bottom

                val visibleTop = viewportBottom - top

                // Example: item top 900, height 200, threshold 50, viewport 0..1000. Then 1000 -
                // 900 = 100 > 50 and 0 < 1100 - 50, so it reports true.
                if (visibleTop > threshold && viewportTop < (bottom - threshold)) {
                    onVisibilityChanged(true)
                } else {
                    onVisibilityChanged(false)
                }
            }
        }
    }
}

/**
 * The analytics check: visible while at least thresholdPercent of the item's area lies inside the window.
 */
internal fun checkItemVisibility(
    thresholdPercent: Int,
    onVisibilityChanged: (Boolean) -> Unit,
    coordinates: LayoutCoordinates,
) {
    // Long keeps width times height from overflowing Int. A zero-size item always reports false.
    val area = coordinates.size.width.toLong() * coordinates.size.height
    val visible = coordinates.boundsInWindow()
    // Multiplying by 100 avoids a division. Example: a 100x100 item showing 60x100 gives 6000 *
    // 100 = 600000, which is at least 10000 * 50 = 500000 at a 50% threshold, so it reports true.
    onVisibilityChanged(area > 0 && visible.width * visible.height * 100 >= area * thresholdPercent)
}
