/*
 * Returns a 500 ms tween with LinearOutSlowInEasing for animating a Dp stroke width in a Boolean
 * transition. Every segment, in either direction, gets this same timing.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object RewardsMiniCardIconStrokeWidthSpec {

    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> =
        tween(durationMillis = 500, easing = LinearOutSlowInEasing)
}
