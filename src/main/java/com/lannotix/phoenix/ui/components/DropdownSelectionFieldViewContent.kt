/*
 * Renders a text field tied to a dropdown popup that lists the given list models with dividers
 * between them. The caller owns the shared mutable states: each edit writes text and valueState,
 * reports the new text through onValueChange and sets expanded, while the popup reads expanded to
 * decide whether it is shown. Content is an extension on ExposedDropdownMenuScopeHelper, so it can
 * only be called inside that scope, which supplies the anchor and sizing modifiers used here.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape

/**
 * Handles the content for DropdownSelectionFieldView.
 */
internal class DropdownSelectionFieldViewContent(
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
    @Composable
    fun ExposedDropdownMenuScopeHelper.Content() {
        // The caller's modifier comes first, so the anchor and the 8dp bottom padding are added on
        // top of whatever it already sets.
        val fieldModifier = modifier
            .menuAnchor()
            .padding(bottom = 8.dp)

        // Both values are null when trailingIcon is null and are passed to TextFieldView as null.
        val trailingIconType = trailingIcon?.icon
        val trailingIconFilter = trailingIcon?.tint

        // The change handler is remembered with text, valueState, onValueChange and dropDownList
        // as keys, so a new list or callback yields a fresh handler.
        TextFieldView(
            value = text.value,
            valueState = valueState,
            onValueChange = remember(
                text,
                valueState,
                onValueChange,
                dropDownList
            ) {
                { newValue: TextFieldValue ->
                    text.value = newValue.text
                    valueState.value = newValue
                    // Only the plain text goes to the callback; selection and composition are kept
                    // in valueState.
                    onValueChange(newValue.text)
                    // Every edit tries to reopen the menu, but with an empty list expanded is set
                    // to false instead.
                    expanded.value = dropDownList.isNotEmpty()
                }
            },
            readOnly = readOnly,
            labelText = labelText,
            modifier = fieldModifier,
            trailingIcon = trailingIconType,
            trailingIconFilter = trailingIconFilter,
            testTag = testTag
        )

        // Checking the list here as well means that a true flag with no items still renders no
        // popup.
        if (expanded.value && dropDownList.isNotEmpty()) {
            // focusable = false keeps input focus with the text field, so typing goes on while the
            // popup is open.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember { { expanded.value = false } },
                modifier = Modifier
                    .exposedDropdownSize(true)
                    .border(
                        BorderStroke(
                            1.dp,
                            DesignTokens.sys.colour.secondary.color()
                        ),
                        DesignTokens.sys.shape.corner.extra_small.toShape()
                    )
                    .background(DesignTokens.sys.colour.container_none.color())
                    .padding(
                        horizontal = 8.dp
                    )
                    .testTag("drop_down"),
                properties = PopupProperties(
                    focusable = false,
                )
            ) {
                val listItems = dropDownList
                listItems.forEachIndexed { index, listItem ->
                    ListView(
                        model = listItem
                    )
                    // Separate items, but not after the last one
                    if (index < listItems.size - 1) {
                        // With three items, dividers follow index 0 and index 1 only, since index
                        // < size - 1 is false for index 2.
                        Divider(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 8.dp
                            ),
                            thickness = 1.dp,
                            color = DesignTokens.sys.colour.outline_low.color(),
                        )
                    }
                }
            }
        }
    }
}
