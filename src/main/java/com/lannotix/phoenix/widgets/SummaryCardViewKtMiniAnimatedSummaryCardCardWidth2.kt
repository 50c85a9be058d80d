/*
 * Supplies the animation spec for the card's width transition: every segment, whichever way the
 * Boolean changes, gets the same 500 ms tween.
 */
package com.lannotix.phoenix.widgets

import android.annotation.SuppressLint
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@SuppressLint("ComposableNaming")
internal object SummaryCardViewKtMiniAnimatedSummaryCardCardWidth2 {

    // Transition spec used for the card width animation
    @Composable operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> {
        // LinearOutSlowInEasing starts fast and slows into the end; the segment is ignored, so
        // expanding and collapsing share this timing.
        return tween(500, easing = LinearOutSlowInEasing)
    }
}
