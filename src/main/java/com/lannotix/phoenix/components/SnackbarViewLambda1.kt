/*
 * Wraps SnackbarView as a composable that takes SnackbarData and passes it through unchanged.
 */
package com.lannotix.phoenix.components

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal val snackbarViewLambda1 = @Composable { snackbarData: SnackbarData ->
    SnackbarView(snackbarData)
}
