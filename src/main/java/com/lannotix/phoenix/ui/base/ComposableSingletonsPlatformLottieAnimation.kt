/*
 * Renders a Lottie animation from either a URL or an inline JSON string, tints it with an optional
 * content color, and reports completion through a callback. The lambda picks a composition spec
 * and loads it with rememberLottieComposition. animateLottieCompositionAsState drives the
 * progress, and LottieAnimation draws it. With neither source given, nothing is drawn.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath

internal object ComposableSingletonsPlatformLottieAnimation {
    /**
     * The dynamic property built below uses KeyPath "**", which matches every layer, so the
     * SRC_ATOP color filter covers the whole animation. A null contentColor falls back to
     * Transparent.
     */
    internal val lambda1: @Composable (String?, String?, Modifier, Float?, Color, Color?, Float, () -> Unit) -> Unit =
        { url, jsonString, modifier, iterations, backgroundColor, contentColor, animationSpeed, onAnimationEnded ->
        val composition = when {
            // A URL takes precedence over jsonString when both are non-null.
            url != null -> LottieCompositionSpec.Url(url)
            jsonString != null -> LottieCompositionSpec.JsonString(jsonString)
            else -> null
        }

        composition?.let { anim ->
            val dynamicProperties = LottieDynamicProperties(
                listOf(
                    LottieDynamicProperty(
                        LottieProperty.COLOR_FILTER,
                        KeyPath("**"),
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            (contentColor ?: Color.Transparent).toArgb(),
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                )
            )

            // The delegated composition stays null until loading completes, and both the animator
            // and LottieAnimation accept a null composition.
            val composition by rememberLottieComposition(anim)
            // A null iterations becomes Int.MAX_VALUE, so playback effectively loops without end.
            // A fractional count is truncated, so 2.7 plays twice.
            val animationState by animateLottieCompositionAsState(
                composition = composition,
                iterations = (iterations?.toInt() ?: Int.MAX_VALUE),
                speed = animationSpeed
            )

            // Keyed on progress, the effect relaunches on every progress change and calls
            // onAnimationEnded once progress reaches 1.0.
            LaunchedEffect(animationState) {
                if (animationState >= 1.0f) {
                    onAnimationEnded()
                }
            }

            LottieAnimation(
                composition = composition,
                progress = { animationState },
                modifier = modifier,
                dynamicProperties = dynamicProperties
            )
        }
    }
}
