/*
 * Provides two fixed contents for divider slots: a centred "Custom Content" label and a top-start
 * "X" label. Both sit on the theme's container_none background and use the content_primary text
 * colour, both read from ThemeRegistry when the lambda runs.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

/**
 * The background comes before the padding, so the 5 dp horizontal inset on each side is filled
 * with the background colour too.
 */
internal val dividerLambda1: (@Composable () -> Unit) = {
    Box(modifier = Modifier.background(
        color = color(ThemeRegistry.sys.colour.container_none),
        )
        .padding(horizontal = 5.dp, vertical = 0.dp)
        , contentAlignment = Alignment.Center
    ) {
        TextView(
            text = "Custom Content",
            color = color(ThemeRegistry.sys.colour.content_primary)
        )
    }
}

/**
 * With no padding, the box wraps the "X" label tightly and pins it to the top-start corner.
 */
internal val dividerLambda2: (@Composable () -> Unit) = {
    Box(
        modifier = Modifier.background(
            color = color(ThemeRegistry.sys.colour.container_none),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        TextView(
            text = "X",
            color = color(ThemeRegistry.sys.colour.content_primary)
        )
    }
}
