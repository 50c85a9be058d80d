/*
 * Links a dropdown's anchor field to its menu. menuAnchor reports the anchor's measured pixel
 * width through updateWidth, stores its layout coordinates in the shared Ref, and wires toggling
 * and focus. exposedDropdownSize caps the menu's height and can fix its width.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import com.lannotix.phoenix.components.expandable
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

class ExposedDropdownMenuScopeHelper(
    val expanded: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    private val density: Density,
    private val height: Dp,
    val coordinates: Ref<LayoutCoordinates>,
    val focusRequester: FocusRequester,
    private var width: Int,
    val updateWidth: (width: Int) -> Unit,
) {
    fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean): Modifier {
        val widthModifier = if (matchTextFieldWidth) {
            // width is in pixels and holds the value given at construction, so a width of 480 at
            // density 2.0 becomes 240 dp.
            Modifier.width(with(density) { width.toDp() })
        } else {
            Modifier
        }
        return this
            .heightIn(max = height)
            .then(widthModifier)
    }

    fun Modifier.menuAnchor(): Modifier = composed(inspectorInfo = debugInspectorInfo {}) {
        // Runs after each layout pass, so the reported width and stored coordinates follow the
        // anchor as it resizes or moves; the toggle then passes the negation of the captured
        // expanded value.
        onGloballyPositioned {
            updateWidth(it.size.width)
            coordinates.value = it
        }
            .expandable(expanded, onExpandedChange = { onExpandedChange(!expanded) })
            .focusRequester(focusRequester)
    }
}
