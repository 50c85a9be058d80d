/*
 * Draws one suggestion from items, chosen by index, as a small secondary button inside a lazy
 * list. Clicking it replaces the whole text in the shared textState with that suggestion. It also
 * hides the soft keyboard when a controller was given, and does nothing to the keyboard when the
 * controller is null.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ColorAndroidKt
import com.lannotix.phoenix.models.ThemeRegistry
import theme.smallCornerShape

private class EmailSuggestionItem(
    private val items: List<String>,
    private val textState: MutableState<TextFieldValue>,
    private val keyboardController: SoftwareKeyboardController?
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within items; an index out of range throws.
        val suggestion = items[index]
        ButtonView(
            type = ButtonView.Styles.SECONDARY_SMALL,
            text = suggestion,
            onClick = {
                textState.value = TextFieldValue(suggestion)
                keyboardController?.hide()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .background(ColorAndroidKt.color(ThemeRegistry.sys.colour.container_none)),
            borderStroke = BorderStroke(1.dp, ColorAndroidKt.color(ThemeRegistry.sys.colour.outline_medium)),
            shape = smallCornerShape(ThemeRegistry),
        )
        // Adds a 4 dp horizontal gap after every button, including the last one.
        Spacer(modifier = Modifier.width(4.dp))
    }
}
