/*
 * Shows a text field that anchors a dropdown of list items inside an exposed-dropdown scope. Edits
 * flow through onDropdownTextChanged, which writes text and valueState, forwards the string to
 * onValueChange and sets expanded. Content then reads expanded to decide whether the menu is
 * drawn. The expanded state is passed in and shared, and the menu's dismiss callback sets it back
 * to false.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.lannotix.phoenix.ShapesKt
import com.lannotix.phoenix.models.ColorAndroidKt
import com.lannotix.phoenix.models.ThemeRegistry
import unnamed.ComposeNodeHelper

/**
 * text, valueState and expanded are passed-in states that this class both reads and writes, so
 * whoever holds them sees each change.
 */
private class DropdownSelectionMenuBoxContent(
    private val text: MutableState<String>,
    private val modifier: Modifier,
    private val trailingIcon: IconView.Model?,
    private val valueState: MutableState<TextFieldValue>,
    private val onValueChange: (String) -> Unit,
    private val dropDownList: List<ListView.Model>,
    private val readOnly: Boolean,
    private val labelText: String,
    private val testTag: String,
    private val expanded: MutableState<Boolean>
) {
    /**
     * Syncs both text states, notifies the caller and opens the menu
     * whenever there are options to show.
     */
    private fun onDropdownTextChanged(newValue: TextFieldValue) {
        text.value = newValue.text
        valueState.value = newValue
        onValueChange(newValue.text)
        // With an empty dropDownList this sets expanded to false, so typing closes any open menu
        // when there is nothing to list.
        expanded.value = dropDownList.isNotEmpty()
    }

    @Composable
    fun ExposedDropdownMenuScopeHelper.Content() {
        // menuAnchor, from the scope receiver, marks this field as the element the menu is
        // positioned against.
        TextFieldView(
            value = text.value,
            modifier = modifier
                .menuAnchor()
                .padding(bottom = 8.dp),

            trailingIcon = trailingIcon?.icon,
            trailingIconTint = trailingIcon?.tint,
            valueState = valueState,
            onValueChange = ::onDropdownTextChanged,
            readOnly = readOnly,
            label = labelText,
            testTag = testTag
        )
        // Checking the list again keeps an empty popup hidden even if expanded is still true.
        if (expanded.value && dropDownList.isNotEmpty()) {
            // exposedDropdownSize(true) makes the menu as wide as the anchor field.
            val localDropdownModifier = Modifier
                .exposedDropdownSize(true)
                .border(
                    BorderStroke(1.dp, ColorAndroidKt.color(ThemeRegistry.sys.colour.secondary)),
                    ShapesKt.toShape(ThemeRegistry.sys.shape.corner.extra_small)
                )
                .background(ColorAndroidKt.color(ThemeRegistry.sys.colour.container_none))
                .padding(horizontal = 8.dp).testTag("drop_down")


            // focusable = false leaves focus in the text field, so the user can keep typing while
            // the menu is open.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }, // Closes the menu
                modifier = localDropdownModifier,
                properties = PopupProperties(focusable = false)
            ) {
                dropDownList.forEachIndexed { index, item ->
                    ListView(item)
                    // Dividers go only between items: with three items, indices 0 and 1 get one
                    // and index 2 does not.
                    if (index < dropDownList.size - 1) {
                        Divider(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 8.dp
                            ),
                            thickness = 1.dp,
                            color = ComposeNodeHelper.dividerColor(ThemeRegistry)
                        )
                    }
                }
            }
        }
    }
}
