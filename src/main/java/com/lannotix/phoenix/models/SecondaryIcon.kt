/*
 * Holds the colour for a secondary icon. It defaults to the current theme's primary colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The default is read from ThemeRegistry.instance each time the colour is omitted.
 */
@Serializable
data class SecondaryIcon(val colour: Colour = ThemeRegistry.instance.sys.colour.primary)
