package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as defaultTheme

import kotlinx.serialization.Serializable

/**
 * Text field container properties.
 * */
@Serializable
data class TextFieldContainer(
    val colour : Colour = defaultTheme.sys.colour.container_none,
    val shape: Corner = defaultTheme.sys.shape.corner.medium
)
