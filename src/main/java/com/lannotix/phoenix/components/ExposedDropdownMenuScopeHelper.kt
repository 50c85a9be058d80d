/*
 * Keeps the state of an exposed dropdown menu box (expanded flag, toggle callback, anchor
 * coordinates, focus requester and a pixel width) and offers two modifiers that share it.
 * menuAnchor reports the anchor's measured width through updateWidth, stores its layout
 * coordinates, toggles expansion on click and attaches the focus requester. exposedDropdownSize
 * caps the menu height and can set the menu width from the width given at construction.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Helper class for internal usage of ExposedDropdownMenuScope utilities.
 */
internal class ExposedDropdownMenuScopeHelper(
    val expanded: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    private val density: Density,
    private val height: Dp,
    val coordinates: Ref<LayoutCoordinates>,
    val focusRequester: FocusRequester,
    private var width: Int,
    val updateWidth: (Int) -> Unit,
) {
    /**
     * Modifier for the menu itself that enables the height configuration.
     */
    fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean): Modifier {
        val widthModifier = if (matchTextFieldWidth) {
            // Converts the stored pixel width to dp through density; for example, 540 px at
            // density 3 gives 180 dp.
            Modifier.width(with(density) { width.toDp() })
        } else {
            Modifier
        }
        // heightIn sets only a maximum, so a short menu can still be smaller than height.
        return heightIn(max = height).then(widthModifier)
    }

    /**
     * Modifier for the text field of the [ExposedDropdownMenuBox].
     */
    fun Modifier.menuAnchor(): Modifier = composed(inspectorInfo = debugInspectorInfo {
        name = "menuAnchor"
        properties["enabled"] = true
    }) {
        // This runs after every layout pass, so the reported width and coordinates follow any
        // resize of the anchor. The expandable callback below ignores the value it receives and
        // always passes the negation of expanded.
        onGloballyPositioned {
            updateWidth(it.size.width)
            coordinates.value = it
        }.expandable(
            expanded = expanded,
            onExpandedChange = { onExpandedChange(!expanded) }
        ).focusRequester(
            focusRequester = focusRequester
        )
    }
}
