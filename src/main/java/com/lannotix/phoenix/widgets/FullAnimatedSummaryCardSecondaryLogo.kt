/*
 * Adapts a no-argument composable into AnimatedVisibility content by accepting the scope and
 * ignoring it.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class FullAnimatedSummaryCardSecondaryLogo(
    private val secondaryLogo: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Runs the wrapped composable in the caller's composition.
        secondaryLogo()
    }
}
