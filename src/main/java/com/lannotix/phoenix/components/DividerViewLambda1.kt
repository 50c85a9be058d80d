/*
 * Provides composable content that centres a fixed text label in a Box with the token background
 * colour.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

internal val dividerViewLambda1 = @Composable {
    // The background is set before the padding, so the 5 dp gap on each side is still filled with
    // the token colour.
    Box(
        modifier = Modifier
            .background(color = DesignTokens.sys.colour.container_none.color())
            .padding(horizontal = 5.dp), // Padding around the text
        contentAlignment = Alignment.Center // Child content alignment
    ) {
        // The label is a literal and not a parameter, so every use shows the same text.
        TextView(
            text = "Custom Content",
            color = DesignTokens.sys.colour.content_primary.color(),
        )
    }
}
