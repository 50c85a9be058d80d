/*
 * Keeps one composable lambda that draws a given SnackbarData with SnackbarView, built once as an
 * object property so every caller reuses the same instance.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lannotix.phoenix.ui.components.SnackbarView

object `ComposableSingletons$OrdersLandingPageKt` {
    internal val lambda_1 = composableLambdaInstance(-1373257541, false, @Composable { data: SnackbarData ->
        SnackbarView(data)
    })
}
