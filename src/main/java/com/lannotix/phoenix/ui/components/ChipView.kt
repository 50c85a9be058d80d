package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.toShape

class ChipView {
    /**
     * The default onClick ignores its first argument and writes to the state passed as selected,
     * so reassigning selected afterwards leaves the default handler updating the old state.
     */
    data class Model(
        val text: String,
        val modifier: Modifier = Modifier,
        val enabled: Boolean = true,
        val shape: Shape = DesignTokens.comp.chip.container.shape.toShape(),
        val icon: Icon? = null,
        var selected: MutableState<Boolean> = mutableStateOf(false),
        val onClick: (String, Boolean) -> Unit = {
                _,
                boolean,
            ->
            selected.value = boolean
        },
    )
}
