/*
 * Draws the selection marker of a list row. If checkboxes are shown, a 20 dp checkbox follows the
 * row's selected state and passes each new value, with the item, to the toggle callback. If they
 * are hidden, a selected icon tinted with the success colour appears only while the row is
 * selected.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import unnamed.PhoenixIcons

class ListItemRowContent(
    private val showCheckbox: Boolean,
    private val selectedState: MutableState<Boolean>,
    private val onToggle: (ListView.Model, Boolean) -> Unit,
    private val item: ListView.Model
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        if (showCheckbox) {
            CheckboxView(
                modifier = Modifier.size(20.dp),
                isChecked = selectedState.value,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChanged = remember(onToggle, item) { { v -> onToggle(item, v) } }
            )
        } else {
            // When checkboxes are hidden, an unselected row draws nothing here.
            if (selectedState.value) {
                IconView(
                    modifier = Modifier.size(20.dp).testTag("list_view_icon"),
                    drawable = PhoenixIcons.selectedIcon(),
                    colorFilter = ColorFilter.tint(DesignTokens.instance.sys.colour.sentiment_success.color())
                )
            }
        }
    }
}
