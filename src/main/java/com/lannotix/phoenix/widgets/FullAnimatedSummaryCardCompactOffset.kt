/*
 * Provides the spec for a Dp offset on a Boolean Transition. It uses the same 500 ms
 * LinearOutSlowInEasing tween as the chevron offset spec.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

internal object FullAnimatedSummaryCardCompactOffset :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Dp>> {
    /**
     * The segment is unread, so entering and leaving share one timing.
     */
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): FiniteAnimationSpec<Dp> = tween(500, 0, LinearOutSlowInEasing)
}
