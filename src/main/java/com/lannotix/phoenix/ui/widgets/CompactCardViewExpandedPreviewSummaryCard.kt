package com.lannotix.phoenix.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle

/**
 * Preview content of a compact card view with an expandable top-right image.
 *
 * The image slides in and out of the top-right corner. Clicking it toggles
 * [expandTopRightElement].
 *
 * @property expandTopRightElement Whether the top-right image element is expanded. When true,
 * the image is visible and clickable. When false, the image is hidden.
 */
class CompactCardViewExpandedPreviewSummaryCard(
    private val expandTopRightElement: MutableState<Boolean>
) {

    /**
     * Renders the animated top-right image element.
     *
     * The animation consists of:
     * - Slide-in with linear-out-slow-in easing (300ms)
     * - Slide-out with fast-out-slow-in easing (100ms)
     *
     * **Note:** The image is only rendered while `expandTopRightElement.value` is true.
     */
    @Composable
    fun invoke() {
        // Animated visibility controls the show/hide animation for the top-right image
        AnimatedVisibility(
            visible = expandTopRightElement.value,
            enter = slideIn(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearOutSlowInEasing
                ),
                initialOffset = {
                    enterOffset(it)
                }
            ),
            exit = slideOut(
                animationSpec = tween(
                    durationMillis = 100,
                    easing = FastOutSlowInEasing
                ),
                targetOffset = {
                    exitOffset(it)
                }
            )
        ) {
            // Top-right image element with fixed width
            // Only render when expanded (expandTopRightElement.value is true)
            if (expandTopRightElement.value) {
                // Reads the state again inside the animated content. Once the value turns false,
                // this branch renders nothing, so the image vanishes at once rather than sliding
                // out over 100 ms. The click lambda is remembered, so clickable gets the same
                // instance on every recomposition.
                ImageView(
                    modifier = Modifier
                        .width(60.dp)
                        .clickable(onClick = remember { { toggleExpanded(expandTopRightElement) } }),
                    drawableRes = Res.drawable.phoenix_placeholder_circle
                )
            }
        }
    }

    companion object {
        // Half the width to the right and 30 px up
        private fun exitOffset(it: IntSize): IntOffset {
            // IntOffset is in pixels, and negative y points up. The offset is relative to the
            // resting place: a 120 px wide image slides out to (60, -30). Integer division
            // truncates, so a 121 px width also gives 60.
            return IntOffset(it.width / 2, -30)
        }

        // Half the width to the right and 50 px up
        private fun enterOffset(it: IntSize): IntOffset {
            // The slide-in starts here and ends at (0, 0) after 300 ms. For example, a 120 px wide
            // image starts at (60, -50).
            return IntOffset(it.width / 2, -50)
        }

        private fun toggleExpanded(expandTopRightElement: MutableState<Boolean>) {
            // Flipping the shared state recomposes every reader, so one click either shows or
            // hides the image.
            expandTopRightElement.value = !expandTopRightElement.value
        }
    }

}
