/*
 * A composable with an empty body, so calling it adds nothing to the screen.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable

@Composable
fun SettingsEmptyComposable() {
}
