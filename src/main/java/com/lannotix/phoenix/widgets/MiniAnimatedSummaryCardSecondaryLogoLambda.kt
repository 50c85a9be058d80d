package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Content for the mini summary card's animated secondary logo: invokes the
 * given `@Composable () -> Unit` and ignores the [AnimatedVisibilityScope]
 * it is given.
 */
internal fun MiniAnimatedSummaryCardSecondaryLogoLambda(
    secondaryLogo: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    secondaryLogo()
}
