/*
 * Provides a composable that shows the filled "edit" icon as a clickable view. The icon is sized
 * by the theme's spacing50Px value and tinted with the theme's secondary colour.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import sizing.sizeModifier
import sizing.spacing50Px
import unnamed.ComposeNodeHelper.filledIconByName
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

/**
 * Both the size and the tint are read from ThemeRegistry each time the lambda runs.
 */
internal val textFieldLambda1: (@Composable () -> Unit) = {
    IconView(
        icon = filledIconByName(name = "edit"),
        modifier = sizeModifier(size = spacing50Px(ThemeRegistry), modifier = Modifier).clickable(onClick = { }),
        colorFilter = ColorFilter.tint(color = color(ThemeRegistry.sys.colour.secondary))
    )
}
