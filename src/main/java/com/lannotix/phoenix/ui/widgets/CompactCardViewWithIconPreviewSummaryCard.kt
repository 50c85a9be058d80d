package com.lannotix.phoenix.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
 * Preview content of a compact card view with an expandable top-right image
 * and a smaller image shown while the main image is collapsed.
 *
 * The main image slides in and out of the top-right corner; the smaller image fades in
 * and out. Clicking either image toggles [expandTopRightElement].
 *
 * @property expandTopRightElement Whether the top-right image element is expanded. When true,
 * the main image is shown. When false, the smaller image is shown instead.
 */
class CompactCardViewWithIconPreviewSummaryCard(
    private val expandTopRightElement: MutableState<Boolean>
) {

    /**
     * Renders two animated visibility wrappers:
     * 1. A main clickable image with slide-in/slide-out animations (300ms/100ms)
     * 2. A smaller clickable image that fades in (100ms) when the main image is collapsed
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
            ImageView(
                modifier = Modifier
                    .width(60.dp)
                    .clickable(onClick = remember { { toggleExpanded(expandTopRightElement) } }),
                drawableRes = Res.drawable.phoenix_placeholder_circle
            )
        }
        // Smaller image that fades in when the main image is collapsed
        AnimatedVisibility(
            visible = !expandTopRightElement.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 100)),
            exit = fadeOut()
        ) {
            // Visible only when the main image is not, so when no animation is running exactly one
            // image shows. During a toggle both can be on screen, one leaving while the other
            // enters. The fade-out here uses the library's default spec, not a 100 ms tween.
            ImageView(
                modifier = Modifier
                    .width(30.dp)
                    .clickable(onClick = remember { { toggleExpanded(expandTopRightElement) } }),
                drawableRes = Res.drawable.phoenix_placeholder_circle
            )
        }
    }

    /**
     * These helpers read no instance state; the state to flip is passed in.
     */
    companion object {
        // Half the width to the right and 30 px up
        private fun exitOffset(it: IntSize): IntOffset {
            // Pixels, with negative y pointing up. Unlike the expanded-only variant, the main
            // image has no inner state check, so it slides the full 100 ms to this point. For
            // example, a 120 px width gives (60, -30).
            return IntOffset(it.width / 2, -30)
        }

        // Half the width to the right and 50 px up
        private fun enterOffset(it: IntSize): IntOffset {
            // The slide-in starts here. A 120 px width gives (60, -50); odd widths truncate, so
            // 121 also gives 60.
            return IntOffset(it.width / 2, -50)
        }

        private fun toggleExpanded(expandTopRightElement: MutableState<Boolean>) {
            // Both images call this, so the tap swaps which wrapper is visible: tapping the small
            // image expands, tapping the main one collapses.
            expandTopRightElement.value = !expandTopRightElement.value
        }
    }

}
