package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.components.ImageView

/**
 * Content for the mini summary card's animated image: shows
 * `ImageView(model)` and ignores the [AnimatedVisibilityScope] it is given.
 */
internal fun MiniAnimatedSummaryCardImageLambda(
    model: ImageView.Model,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ImageView(model)
}
