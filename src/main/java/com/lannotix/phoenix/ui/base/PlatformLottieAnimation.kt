package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Plays a Lottie animation from url or jsonString; the body is the one kept in ComposableSingletonsPlatformLottieAnimation. */
@Composable
fun platformLottieAnimation(
    url: String?,
    jsonString: String?,
    modifier: Modifier,
    iterations: Float?,
    backgroundColor: Color,
    contentColor: Color?,
    animationSpeed: Float,
    onAnimationEnded: () -> Unit,
) = ComposableSingletonsPlatformLottieAnimation.lambda1(
    url, jsonString, modifier, iterations, backgroundColor, contentColor, animationSpeed, onAnimationEnded
)
