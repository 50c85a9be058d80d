package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

/**
 * Loops indefinitely with no progress state, so it never signals completion and stays until the
 * caller removes it from composition. Drawing is not clipped to the composition bounds.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.lannotix.homepage.R.raw.order_card_loading)
    )
    LottieAnimation(
        composition,
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = false
    )
}
private val lambda2: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    LabelView(style = LabelView.Style.TONED_BLUE, text = UiText.StringResource(com.lannotix.homepage.R.string.movepay_new).asString(LocalContext.current))
}

/**
 * Icon, an 8dp gap, then a label that appears after a delay. Nothing here hides the label again.
 */
private val lambda3: @Composable (() -> Unit) = {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageView(
            modifier = Modifier.height(20.dp),
            drawableId = com.lannotix.homepage.R.drawable.ic_movepay_black,
            contentDescription = "ic_movepay"
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The label fades in shortly after the row is first shown
        val visible = remember { mutableStateOf(false) }
        // Keyed on Unit, so it runs once per entry into composition, not on recomposition.
        LaunchedEffect(key1 = Unit) {
            // Milliseconds, so the label shows half a second after the row enters composition.
            delay(500)
            visible.value = true
        }

        // Starts hidden, so the fadeIn actually plays instead of the label appearing already
        // shown.
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = lambda2
        )
    }
}
