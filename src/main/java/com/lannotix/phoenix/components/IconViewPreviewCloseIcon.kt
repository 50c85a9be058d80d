/*
 * Draws a 25dp close icon only while the shared search text is non-blank, and tapping it empties
 * that text. The caller passes in the same text state its search field uses, so clearing it here
 * also empties the field and removes the icon on the next recomposition.
 */
package com.lannotix.phoenix.components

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
import com.lannotix.phoenix.models.compose

class IconViewPreviewCloseIcon(
    private val textState: MutableState<TextFieldValue>
) {

    @Composable
    operator fun invoke() {
            // The close icon is only shown while there is search text to clear
            if (textState.value.text.isNotBlank()) {
                // The icon is pinned to the top-start corner of a fixed 25dp box, so the space it
                // takes does not depend on the icon's own size.
                Box(modifier = Modifier.size(25.dp), contentAlignment = Alignment.TopStart) {
                    IconView(
                        icon = ThemeRegistry.icon.main.navigation.close,
                        tint = ColorFilter.tint(ThemeRegistry.instance.sys.colour.content_primary.compose()),
                        modifier= Modifier.clickable { clearText(textState) }
                    )
                }
            }
    }

    companion object {
        private fun clearText(state: MutableState<TextFieldValue>) {
            // A fresh TextFieldValue also resets the selection, not just the text.
            state.value = TextFieldValue(text = "")
        }
    }
}
