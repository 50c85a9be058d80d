/*
 * Gives composables access to the typography provided through LocalPhoenixTypography.
 */
package com.lannotix.phoenix.ui

import androidx.compose.runtime.Composable

object PhoenixTheme {
    val typography: PhoenixTypography
        @Composable
        get() = LocalPhoenixTypography.current
}
