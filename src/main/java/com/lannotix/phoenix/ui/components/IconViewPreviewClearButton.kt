/*
 * Shows a small close icon that empties a shared text field value when tapped. The icon appears
 * only while the text holds at least one non-whitespace character.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

class IconViewPreviewClearButton(private val textState: MutableState<TextFieldValue>) {
    @Composable
    fun Content() {
        // Whitespace-only text counts as empty, so the button stays hidden for it too.
        if (textState.value.text.isNotBlank()) {
            Box(
                modifier = Modifier.size(25.dp),
                contentAlignment = Alignment.TopStart
            ) {
                IconView(
                    icon = ThemeRegistry.icon.main.navigation.close,
                    modifier = Modifier
                        .clickable {
                            // Writing the shared state makes readers such as the check above
                            // recompose, so the button disappears once the text is cleared.
                            textState.clearText()
                        },
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_primary.color())
                )
            }
        }
    }
    private fun MutableState<TextFieldValue>.clearText() {
        // A fresh TextFieldValue also resets the selection and composition, not only the text.
        this@clearText.value = TextFieldValue("")
    }
}
