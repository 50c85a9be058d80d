/*
 * Supplies the shared 500 ms LinearOutSlowInEasing Dp tween for a Boolean Transition, so it runs
 * as long as the sibling RewardsExtended specs.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object RewardsExtendedProgressIconSizeSpec {
	@Composable
	operator fun Transition.Segment<Boolean>.invoke(): FiniteAnimationSpec<Dp> {
        // Changing 500 here alone would make its timing differ from theirs.
        return tween(
		500,
		easing = LinearOutSlowInEasing
	)
    }
}
