/*
 * Serializable colour and font for list primary text; defaults read ThemeRegistry.instance
 * whenever they are omitted at construction.
 */
package com.lannotix.phoenix.models

import helpers.defaultTextColour
import helpers.defaultTextFont
import kotlinx.serialization.Serializable

@Serializable
data class ListPrimaryText(
    val colour: Colour = ThemeRegistry.instance.defaultTextColour(),
    val type: Font = ThemeRegistry.instance.defaultTextFont()
)
