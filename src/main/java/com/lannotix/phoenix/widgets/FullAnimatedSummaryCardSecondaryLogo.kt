package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FullAnimatedSummaryCardSecondaryLogo(
    private val secondaryLogo: @Composable () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The logo receives no AnimatedVisibilityScope, so only the enclosing AnimatedVisibility
        // animates it.
        secondaryLogo()
    }
}
