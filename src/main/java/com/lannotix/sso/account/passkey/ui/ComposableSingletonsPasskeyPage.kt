package com.lannotix.sso.account.passkey.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.lambdas.Helpers
import com.lannotix.phoenix.components.SnackbarView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

// Snackbar content shown on the passkey page
internal val passkeySnackbarContent: @Composable (SnackbarData) -> Unit = {
    val textStyle = Helpers.captionTextStyle(DesignTokens)
    val color = color(DesignTokens.sys.colour.container_max)

    SnackbarView(it, modifier = Modifier.padding(16.dp), textColor = color, textStyle = textStyle)
}
