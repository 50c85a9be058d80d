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
            checkedCheckmarkColor = color(ThemeRegistry.comp.checkbox.icon.colour),
            checkedBoxColor = color(ThemeRegistry.comp.checkbox.selected.container.colour),
            uncheckedBoxColor = color(ThemeRegistry.comp.checkbox.container.colour),
            disabledCheckedBoxColor = color(ThemeRegistry.comp.checkbox.disabled.container.colour),
            disabledUncheckedBoxColor = color(ThemeRegistry.comp.checkbox.disabled.container.colour),
            disabledIndeterminateBoxColor = color(ThemeRegistry.comp.checkbox.disabled.container.colour),
            disabledCheckedCheckmarkColor = color(ThemeRegistry.comp.checkbox.disabled.icon.colour),
            disabledUncheckedCheckmarkColor =
            color(ThemeRegistry.comp.checkbox.disabled.icon.colour).copy(alpha = 0f),
            checkedBorderColor = color(ThemeRegistry.comp.checkbox.selected.outline.colour),
            uncheckedBorderColor =  color(ThemeRegistry.comp.checkbox.outline.colour),
            disabledBorderColor = color(ThemeRegistry.comp.checkbox.disabled.outline.colour),
            disabledIndeterminateBorderColor = color(ThemeRegistry.comp.checkbox.disabled.outline.colour)
        ),
    )
}
