/*
 * Provides a lambda that passes the SnackbarData it receives straight to SnackbarView for display.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal val snackbarLambda1: (@Composable (SnackbarData) -> Unit) = { snackbarData ->
    SnackbarView(
        snackbarData = snackbarData
    )
}
