/*
 * Holds a fixed checkbox size, a 40 dp state layer, visible only inside this module.
 */
package com.lannotix.phoenix.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object CheckboxTokens {
    val StateLayerSize: Dp = 40.dp
}
