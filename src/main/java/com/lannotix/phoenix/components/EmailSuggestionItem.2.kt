/*
 * Renders one email suggestion row in a lazy list. The address at the given index becomes a
 * full-width, 26 dp tall secondary button with a 1 dp outline and colours from the theme registry,
 * followed by a small gap. Clicking it runs an EmailSuggestionClick built from the shared text
 * state, keyboard controller and suggestion-visibility flag.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import shapes.smallCornerShape

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

class EmailSuggestionItem(
    private val items: List<String>,
    private val textState: MutableState<TextFieldValue>,
    private val keyboardController: SoftwareKeyboardController?,
    private val showSuggestions: MutableState<Boolean>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items; an out-of-range index throws
        // IndexOutOfBoundsException.
        val email = items[index]
        ButtonView(
            text = email,
            styles = ButtonView.Styles.SECONDARY_SMALL,
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .background(ThemeRegistry.sys.colour.container_none.color()),
            shape = ThemeRegistry.smallCornerShape(),
            borderStroke = BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_medium.color()),
            onButtonClicked = remember(textState, email, keyboardController) {
                EmailSuggestionClick(textState, email, keyboardController, showSuggestions)
            }
        )
        // Adds a 4 dp horizontal gap after the button.
        Spacer(Modifier.width(4.dp))
    }
}
