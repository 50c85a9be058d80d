/*
 * Serializable title icon style whose colour defaults to the registry's defaultColour.
 */
package com.lannotix.phoenix.models

import t5.defaultColour

import kotlinx.serialization.Serializable

@Serializable
data class TitleIcon(val colour: Colour = ThemeRegistry.instance.defaultColour,)
