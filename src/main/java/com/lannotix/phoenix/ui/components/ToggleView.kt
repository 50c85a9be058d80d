package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier

class ToggleView {
    companion object {
        val name = "ToggleView"
    }

    /**
     * onCheckedChange has no default, so callers must pass it, even as null.
     */
    data class Model(
        val checked: Boolean,
        val modifier: Modifier = Modifier,
        val enabled: Boolean = true,
        val onCheckedChange: ((Boolean) -> Unit)?
    )
}
