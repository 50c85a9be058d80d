/*
 * Turns a string into a Colour, with an alpha percentage defaulting to 100.
 */
@file:JvmName("PaletteKt")

package com.lannotix.phoenix.models

fun String.toColour(alphaPercentage: Int = 100): Colour = Colour(this, alphaPercentage)
