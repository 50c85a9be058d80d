/*
 * Draws the flight's insurance label as a LabelView with a start icon, using the text, style and
 * drawable held on data.flight. Nothing is drawn when the flight or its label text is null, and
 * Content needs an AnimatedVisibilityScope receiver.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.LabelView

internal class OrderCardViewInsuranceLabelContent(val data: OrderCardView.Model) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        data.flight?.insuranceLabelText?.let { text ->
            LabelView(
                model = LabelView.Model(
                    text = text,
                    style = data.flight.insuranceLabelStyle,
                    startIcon = IconView.Model(
                        drawableRes = data.flight.insuranceLabelDrawable
                    )
                )
            )
        }
    }
}
