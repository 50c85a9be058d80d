package com.lannotix.avalon.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.lannotix.avalon.models.AvalonStrings

/**
 * CompositionLocal for providing [AvalonStrings] to the composition tree.
 *
 * Default is [AvalonStrings.Companion.en] (English).
 */
val LocalAvalonStrings = staticCompositionLocalOf { AvalonStrings.en }
