package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Android implementation of Lottie animation.
 */
var PlatformLottieAnimation: @Composable (
    lottiePath: String,
    contentDescription: String,
    modifier: Modifier,
    speed: Float,
    colorFilter: Color?,
    backgroundColor: Color?,
    alpha: Float,
    onAnimationComplete: (() -> Unit)?
) -> Unit = { lottiePath, contentDescription, modifier, speed, colorFilter, backgroundColor, alpha, onAnimationComplete ->
    AnimatedLottieImage(
        modifier = modifier,
        speed = speed,
        colorFilter = colorFilter,
        backgroundColor = backgroundColor,
        alpha = alpha,
        contentDescription = contentDescription,
        onAnimationComplete = onAnimationComplete,
        lottiePath = lottiePath,
    )
}
