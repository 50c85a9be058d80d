/*
 * Renders one email suggestion as a full-width, 26 dp tall, small secondary button whose
 * background, corner shape and 1 dp border colour come from ThemeRegistry, followed by a 4 dp
 * spacer. The row keeps no state of its own. A click passes the shared text state, the chosen
 * string, the keyboard controller and the suggestions-visibility state on to
 * emailSuggestionItemClick.
 */
package com.lannotix.phoenix.ui.components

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
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape

@Composable
fun LazyItemScope.EmailFieldSuggestionItem(
    index: Int,
    items: List<String>,
    textState: MutableState<TextFieldValue>,
    keyboardController: SoftwareKeyboardController?,
    showSuggestions: MutableState<Boolean>
) {
    // index must be within items, or an IndexOutOfBoundsException is thrown during composition.
    val item = items[index]
    ButtonView(
        title = item,
        modifier = Modifier
            .fillMaxWidth().height(26.dp)
            .background(ThemeRegistry.instance.sys.colour.container_none.color()),
        style = ButtonView.Style.SECONDARY_SMALL,
        shape = ThemeRegistry.instance.sys.shape.corner.small.toShape(),
        borderStroke = BorderStroke(
            1.dp,
            ThemeRegistry.instance.sys.colour.outline_medium.color()
        ),
        onClick = {
            emailSuggestionItemClick(
                textState,
                item,
                keyboardController,
                showSuggestions
            )
        }
    )
    // Adds a 4 dp gap after every suggestion button.
    Spacer(modifier = Modifier.width(4.dp))
}
