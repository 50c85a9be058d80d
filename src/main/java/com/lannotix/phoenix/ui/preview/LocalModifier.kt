/*
 * Holds one app-wide, replaceable Modifier that starts as the empty Modifier.
 */
package com.lannotix.phoenix.ui.preview

import androidx.compose.ui.Modifier

object LocalModifier {
    var current: Modifier = Modifier
}
