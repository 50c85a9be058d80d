/*
 * Holds the 40 dp state-layer size that TriStateCheckbox halves into a 20 dp ripple radius.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.unit.dp

internal object CheckboxTokens {
    val StateLayerSize = 40.dp
}
