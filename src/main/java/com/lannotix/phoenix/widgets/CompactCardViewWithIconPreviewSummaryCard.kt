/*
 * Swaps between two pieces of content using one shared Boolean state. When the state is true, the
 * CompactCardViewWithIconPreviewSummaryCardItem3 content slides in. When it is false, the Item4
 * content fades in. Both content classes receive the same MutableState, and Item4 builds a click
 * handler from it.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class CompactCardViewWithIconPreviewSummaryCard(
    private val expandTopRightElement: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        val expanded = expandTopRightElement.value
        // Shown only while the state is true. It slides in over 300 ms but slides out in just 100
        // ms.
        AnimatedVisibility(
            visible = expanded,
            enter = slideIn(tween(300, 0, LinearOutSlowInEasing), remember { WidgetValueMapper(4) }),
            exit = slideOut(tween(100, 0, FastOutSlowInEasing), remember { WidgetValueMapper(5) }),
            content = CompactCardViewWithIconPreviewSummaryCardItem3(expandTopRightElement)
        )
        // Mirrors the block above with the state negated, so only one block is targeted visible at
        // a time. During a transition both can still be on screen together.
        AnimatedVisibility(
            visible = !expanded,
            enter = fadeIn(initialAlpha = 0.0f, animationSpec = tween(100)),
            exit = fadeOut(),
            content = CompactCardViewWithIconPreviewSummaryCardItem4(expandTopRightElement)
        )
    }

    companion object {
        /**
         * x is half the width by integer division and y is fixed at -30, so a width of 201 gives
         * IntOffset(100, -30).
         */
        internal fun `computeCenteredOffset30`(
            `size`: IntSize
        ): IntOffset = IntOffset(
                      x = `size`.width / 2,
                      y = -30
                  )

        /**
         * Same rule with y at -50, so a width of 200 gives IntOffset(100, -50).
         */
        internal fun `computeCenteredOffset50`(
            `size`: IntSize
        ): IntOffset = IntOffset(
                      x = `size`.width / 2,
                      y = -50
                  )
    }
}
