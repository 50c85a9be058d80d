/*
 * Shows the material Close icon, with "Clear text" as its content description for accessibility
 * services such as screen readers.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
fun PreviewAppClearIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Clear text"
    )
}
