/*
 * Lays out a row with a 30 dp icon followed by content that slides in from the side when the
 * caller-owned isTextVisible state becomes true. The icon is scaled by scale at draw time, and the
 * slide takes 1000 ms. No exit transition is passed, so AnimatedVisibility's default exit applies
 * when the state turns false.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.DesignTokens
import unnamed.ComposeNodeHelpers

internal class BriraZoCardPreviewContent(
    private val scale: Float,
    private val isTextVisible: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The graphicsLayer scale changes only how the icon is drawn, not its measured size.
            // With scale 1.5 it appears 45 dp wide, while the row still reserves 30 dp and the
            // content beside it does not move.
            ImageView(
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .graphicsLayer(scaleX = scale, scaleY = scale),
                resId = R.drawable.phoenix_biggie_icon,
                colorFilter = ComposeNodeHelpers.tintColorFilter(DesignTokens, ColorFilter, 0, 2, null),
            )
            val isVisible by isTextVisible
            // Slides in from the left, starting one full width off to the side.
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInHorizontally(
                    animationSpec = tween(durationMillis = 1000),
                ) { -it },
                content = `ComposableSingletons$SummaryCardViewKt`.`lambda-2`,
            )
        }
    }
}
