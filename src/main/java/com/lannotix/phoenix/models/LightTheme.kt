package com.lannotix.phoenix.models

/**
 * The built-in light theme: the default system tokens with the light colours.
 */
object LightTheme {
    val ref: Reference get() = com.lannotix.phoenix.models.ref
    val system: System get() = System(colour = Colours(isDarkMode = false))
}

/**
 * The built-in dark theme: the default system tokens with the dark colours.
 */
object DarkTheme {
    val ref: Reference get() = com.lannotix.phoenix.models.ref
    val system: System get() = System(colour = Colours(isDarkMode = true))
}
