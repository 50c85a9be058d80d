package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

class CheckboxView {
    /**
     * onCheckedChange has no default, so every caller must pass it, even if only null. The default
     * colors are built from ThemeRegistry on each Model creation. They differ from CheckboxColors'
     * own defaults: disabled checkmarks use the disabled icon token and are transparent when
     * unchecked.
     */
    data class Model constructor(
        val modifier: Modifier = Modifier,
        val checked: Boolean = false,
        val onCheckedChange: ((Boolean) -> Unit)?,
        /** Whether the checkbox is enabled or disabled */
        val enabled: Boolean = true,
        val colors: CheckboxColors = CheckboxColors(
            checkedCheckmarkColor = ThemeRegistry.comp.checkbox.icon.colour.color(),
            checkedBoxColor = ThemeRegistry.comp.checkbox.selected.container.colour.color(),
            uncheckedBoxColor = ThemeRegistry.comp.checkbox.container.colour.color(),
            disabledCheckedBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledUncheckedBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledIndeterminateBoxColor = ThemeRegistry.comp.checkbox.disabled.container.colour.color(),
            disabledCheckedCheckmarkColor = ThemeRegistry.comp.checkbox.disabled.icon.colour.color(),
            disabledUncheckedCheckmarkColor =
            ThemeRegistry.comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
            checkedBorderColor = ThemeRegistry.comp.checkbox.selected.outline.colour.color(),
            uncheckedBorderColor =  ThemeRegistry.comp.checkbox.outline.colour.color(),
            disabledBorderColor = ThemeRegistry.comp.checkbox.disabled.outline.colour.color(),
            disabledIndeterminateBorderColor = ThemeRegistry.comp.checkbox.disabled.outline.colour.color()
        ),
    )
}
