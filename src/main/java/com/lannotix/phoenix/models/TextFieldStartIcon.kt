/*
 * Serializable model for a text field's start icon colour, defaulting to startIconColour().
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import util.startIconColour

@Serializable
data class TextFieldStartIcon(
    val colour: Colour = pd.startIconColour()
)
