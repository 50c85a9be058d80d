/*
 * Draws the filled icon that filledIconByName returns for "dark_mode" through IconView, labelled
 * "Night Mode".
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.ui.components.IconView
import unnamed.ComposeNodeHelper.filledIconByName

@Composable
fun NightModeIcon() {
    IconView(
        icon = filledIconByName("dark_mode"),
        contentDescription = "Night Mode"
    )
}
