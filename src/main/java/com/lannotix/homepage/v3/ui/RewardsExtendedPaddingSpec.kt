/*
 * Yields a 500 ms LinearOutSlowInEasing tween for Dp values on a Boolean Transition, keeping it in
 * step with the other RewardsExtended specs.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object RewardsExtendedPaddingSpec {
	@Composable
	operator fun Transition.Segment<Boolean>.invoke(): FiniteAnimationSpec<Dp> {
        // Both expand and collapse use it.
        return tween(
		500,
		easing = LinearOutSlowInEasing
	)
    }
}
