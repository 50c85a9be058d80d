package com.brirazo.libs.ui.components

import androidx.compose.ui.unit.dp

/**
 * Shared dimension constants for the checkbox components.
 */
internal object CheckboxTokens {

    /// The size of the state layer shown around various checkbox states.
    val stateLayerSize = 40.dp
}
