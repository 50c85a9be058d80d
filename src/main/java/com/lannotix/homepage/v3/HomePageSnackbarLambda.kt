/*
 * Draws one snackbar for the given SnackbarData through the design-system SnackbarView, using the
 * shared snackbar text style and the container_max colour.
 */
package com.lannotix.homepage.v3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.SnackbarView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import shared.snackbarTextStyle

@Composable
private fun HomePageSnackbarLambda(it: SnackbarData) {
    // The bottom padding is 75.dp against 16.dp on the other sides, which keeps the snackbar well
    // clear of the bottom edge.
    SnackbarView(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 75.dp),
        snackbarText = it,
        textStyle = DesignTokens.snackbarTextStyle(),
        backgroundColor = DesignTokens.sys.colour.container_max.color(),
    )
}
