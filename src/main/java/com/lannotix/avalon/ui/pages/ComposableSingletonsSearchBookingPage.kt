/*
 * Keeps one shared composable that draws a SnackbarData with SnackbarView. It is a plain typed
 * lambda, not wrapped in composableLambdaInstance like the orders landing counterpart.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lannotix.phoenix.ui.components.SnackbarView

object `ComposableSingletons$SearchBookingPageKt` {
    internal val lambda_1: @Composable (SnackbarData) -> Unit = @Composable { data: SnackbarData ->
        SnackbarView(data)
    }
}
