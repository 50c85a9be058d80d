/*
 * Serializable icon style holding one colour, defaulting to the theme registry's defaultColour.
 */
package com.lannotix.phoenix.models

import t5.defaultColour

import kotlinx.serialization.Serializable

@Serializable
data class TimelineIcon(val colour: Colour = ThemeRegistry.instance.defaultColour)
