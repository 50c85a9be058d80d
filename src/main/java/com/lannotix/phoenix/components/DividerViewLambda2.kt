/*
 * Provides composable content that shows a one-character text label on the token background
 * colour.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

internal val dividerViewLambda2 = @Composable {
    // The Box has no padding or size, so it wraps the text closely; TopStart only moves the text
    // if a parent makes the Box larger.
    Box(
        modifier = Modifier
            .background(color = DesignTokens.sys.colour.container_none.color()),
        contentAlignment = Alignment.TopStart
    ) {
        TextView(
            text = "X",
            color = DesignTokens.sys.colour.content_primary.color(),
        )
    }
}
