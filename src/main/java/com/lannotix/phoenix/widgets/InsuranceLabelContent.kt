/*
 * Shows the flight's insurance label, with its style and start icon, inside an animated visibility
 * block. It shows nothing when there is no flight or no label text.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.models.OrderCardData

internal class InsuranceLabelContent(private val data: OrderCardData) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Nothing is drawn when flight or its insurance label text is null.
        data.flight?.insuranceLabelText?.let { label ->
            LabelView(
                model = LabelView.LabelModel(
                    style = data.flight.insuranceLabelStyle,
                    text = label,
                    startIcon = IconView.Model(drawableId = data.flight.insuranceLabelDrawable)
                )
            )
        }
    }
}
