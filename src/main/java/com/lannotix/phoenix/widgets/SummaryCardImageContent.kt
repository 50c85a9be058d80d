/*
 * Renders the given model by passing it unchanged to ImageView.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.components.ImageView

@Composable
fun SummaryCardImageContent(model: ImageView.Model) {
    ImageView(model)
}
