/*
 * Supplies a 500 ms LinearOutSlowInEasing tween as the default Float transition spec for a Boolean
 * Transition.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object MiniAnimatedSummaryCardCompactCardHeight {
     /**
      * The lambda ignores the segment's states, so growing and shrinking animate identically.
      */
     val default: @Composable (Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>) = {
        tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        )
    }
}
