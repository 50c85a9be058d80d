package com.lannotix.phoenix.ui.preview.app

import com.lannotix.phoenix.models.Theme

/**
 * Represent the currently set the theme and system theme in the app
 */
data class CurrentTheme(
    val theme: Theme,

    val applySystemTheme: Boolean = false,

    val applyDarkMode: Boolean? = null
)
