/*
 * Returns, for a Boolean Transition's Dp animation, the same 500 ms LinearOutSlowInEasing tween
 * used by RewardsExtendedIconSizeSpec.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object RewardsExtendedIconStrokeWidthSpec {
	@Composable
	operator fun Transition.Segment<Boolean>.invoke(): FiniteAnimationSpec<Dp> {
        // No delay is set, and the segment's initial and target states are ignored.
        return tween(
		500,
		easing = LinearOutSlowInEasing
	)
    }
}
