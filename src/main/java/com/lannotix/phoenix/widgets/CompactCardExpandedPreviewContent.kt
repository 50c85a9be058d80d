/*
 * Shows the expanded card's top-right element while expandTopRightElement is true, sliding it in
 * over 300 ms and out over 100 ms. The same state is passed to the content, whose click handler
 * toggles it, so tapping the icon starts the exit slide.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class CompactCardExpandedPreviewContent(
    private val expandTopRightElement: MutableState<Boolean>,
) {

    companion object {
        /**
         * Offsets are in pixels relative to the element's final position. For a 120 px wide
         * element, entry starts at (60, -50) and exit ends at (60, -30), to the right of and above
         * it.
         */
        fun getSlideInOffset(size: IntSize): IntOffset =
            IntOffset(size.width / 2, -50)

        fun getSlideOutOffset(size: IntSize): IntOffset =
            IntOffset(size.width / 2, -30)
    }

    @Composable
    operator fun invoke() {
        val isVisible by expandTopRightElement
        AnimatedVisibility(
            visible = isVisible,
            enter = slideIn(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
            ) { getSlideInOffset(it) },
            exit = slideOut(
                animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing),
            ) { getSlideOutOffset(it) },
            content = { CompactCardExpandedTopRightContent(expandTopRightElement)(this) },
        )
    }
}
