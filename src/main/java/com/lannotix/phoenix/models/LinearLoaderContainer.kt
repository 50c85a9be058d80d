/*
 * Serializable linear loader container style; colour defaults to primary and shape to full corner.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LinearLoaderContainer  (
    val colour: Colour = ThemeRegistry.sys.colour.primary,
    val shape: Corner = ThemeRegistry.sys.shape.corner.full
)
