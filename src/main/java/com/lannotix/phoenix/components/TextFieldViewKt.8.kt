package com.lannotix.phoenix.components

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import kotlin.math.max

val MenuVerticalMargin: Dp = 48.dp

// Mobile numbers in the preview are accepted when they hold 9 to 15 digits.
internal fun isValidMobile(mobile: String): Boolean {
    // matches needs the whole string to be digits, so a plus sign or spaces fail.
    return Regex("^\\d{9,15}$").matches(mobile)
}

// Keeps only the items whose primary text contains the typed value.
private fun filterSearchList(
    items: List<ListView.Model>,
    filteredItems: MutableState<List<ListView.Model>>,
    value: String
) {
    filteredItems.value = items.filter { item ->
        val primaryText = item.primaryText
        // Matching is case-sensitive, and an empty value keeps every item with primary text.
        primaryText != null && primaryText.contains(value)
    }
}

private fun clickListItem(
    selectedText: MutableState<String>,
    textValue: MutableState<TextFieldValue>,
    item: ListView.Model
) {
    val primaryText = item.primaryText
    // An item without primary text leaves the selection and field unchanged.
    if (primaryText != null) {
        selectedText.value = primaryText
        textValue.value = TextFieldValue(primaryText)
    }
}

private fun countryCodeOf(item: Any?): String {
    return (item as? Country)?.code ?: ""
}

// Logs a click event for the text field once it gains focus.
private fun sendFocusEvent(analyticsContext: AnalyticsContext?, tag: String?, focusState: FocusState) {
    if (focusState.isFocused) {
        AnalyticsHandler.logEvent(
            analyticsContext,
            Event(TextFieldView.name, null, tag, Event.Action.click)
        )
    }
}

// Applies the typed text unless it exceeds the optional maximum length, then reports the current value.
private fun applyTextInput(
    maxLength: Int?,
    onValueChange: (TextFieldValue) -> Unit,
    textValue: MutableState<TextFieldValue>,
    text: String
) {
    if (maxLength != null) {
        // Text over the limit is dropped and the previous value stays, yet onValueChange still
        // receives that previous value.
        if (text.length <= maxLength) {
            // copy keeps the current selection and composition while swapping the text.
            textValue.value = textValue.value.copy(text = text)
        }
    } else {
        textValue.value = textValue.value.copy(text = text)
    }
    onValueChange(textValue.value)
}

@Composable
internal fun Modifier.expandable(
    expanded: Boolean,
    onExpandedChange: () -> Unit,
    menuDescription: String = "ExposedDropdownMenu",
    expandedDescription: String = "MenuExpanded",
    collapsedDescription: String = "MenuCollapsed"
): Modifier {
    return pointerInput(Unit) {
        // A completed tap toggles the menu.
        awaitEachGesture {
            awaitFirstDown()
            // waitForUpOrCancellation returns null when the gesture is cancelled or the pointer
            // leaves the bounds, so a drag away does not toggle the menu.
            val upEvent = waitForUpOrCancellation()
            if (upEvent != null) {
                onExpandedChange()
            }
        }
    }.semantics {
        stateDescription = if (expanded) expandedDescription else collapsedDescription
        contentDescription = menuDescription
        // Accessibility services toggle through this action instead of the pointer gesture;
        // returning true reports it as handled.
        onClick {
            onExpandedChange()
            true
        }
    }
}

fun isValidEmail(email: String): Boolean {
    return Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        .matches(email)
}

// Reports the larger space above or below the anchor within the visible window, minus the vertical margin.
private fun updateHeight(
    view: View,
    coordinates: LayoutCoordinates?,
    verticalMarginInPx: Int,
    onHeightUpdate: (Int) -> Unit
) {
    // Without layout coordinates there is nothing to measure, so no update is sent.
    if (coordinates == null) return
    val visibleWindowBounds = Rect()
    view.getWindowVisibleDisplayFrame(visibleWindowBounds)
    val heightAbove = coordinates.boundsInWindow().top - visibleWindowBounds.top
    val heightBelow =
        visibleWindowBounds.bottom - visibleWindowBounds.top - coordinates.boundsInWindow().bottom
    // For example, 450 px above and 900 px below with a 48 px margin gives 852; the result goes
    // negative when both spaces are under the margin.
    onHeightUpdate(max(heightAbove, heightBelow).toInt() - verticalMarginInPx)
}
