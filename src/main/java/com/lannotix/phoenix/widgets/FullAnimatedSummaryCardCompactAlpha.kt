/*
 * Returns the spec for a Float value on a Boolean Transition: a 500 ms tween, no delay,
 * LinearOutSlowInEasing.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object FullAnimatedSummaryCardCompactAlpha :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {
    /**
     * The segment is not read, so both directions animate with the same timing.
     */
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): FiniteAnimationSpec<Float> = tween(500, 0, LinearOutSlowInEasing)
}
