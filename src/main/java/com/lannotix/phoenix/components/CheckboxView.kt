/*
 * Pairs an Android View subclass, which has no drawing code of its own, with a name constant and a
 * Model data class. The Model bundles the modifier, the checked and enabled flags, a nullable
 * change callback and the colors.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd

class CheckboxView(context: Context) : View(context) {
    companion object {

        val name = "CheckboxView"

    }

    /**
     * onCheckedChange has no default, so it must always be passed, even as null. The default
     * colors differ from CheckboxColors' own defaults: disabled checkmarks use the disabled icon
     * token (fully transparent when unchecked), and the disabled indeterminate border uses the
     * disabled outline token.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val checked: Boolean = false,
        val onCheckedChange: ((Boolean) -> Unit)?,
        val enabled: Boolean = true,

        val colors: CheckboxColors = CheckboxColors(
            checkedCheckmarkColor = pd.comp.checkbox.icon.colour.color(),
            checkedBoxColor = pd.comp.checkbox.selected.container.colour.color(),
            uncheckedBoxColor = pd.comp.checkbox.container.colour.color(),
            disabledCheckedBoxColor = pd.comp.checkbox.disabled.container.colour.color(),
            disabledUncheckedBoxColor = pd.comp.checkbox.disabled.container.colour.color(),
            disabledCheckedCheckmarkColor = pd.comp.checkbox.disabled.icon.colour.color(),
            disabledUncheckedCheckmarkColor = pd.comp.checkbox.disabled.icon.colour.color().copy(alpha = 0f),
            disabledIndeterminateBoxColor = pd.comp.checkbox.disabled.container.colour.color(),
            checkedBorderColor = pd.comp.checkbox.selected.outline.colour.color(),
            uncheckedBorderColor = pd.comp.checkbox.outline.colour.color(),
            disabledBorderColor = pd.comp.checkbox.disabled.outline.colour.color(),
            disabledIndeterminateBorderColor = pd.comp.checkbox.disabled.outline.colour.color()
        ),
    )
}
