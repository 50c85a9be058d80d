/*
 * Provides a clear button for a search field whose text lives in a shared MutableState. The button
 * appears only while that text is non-blank, and tapping it empties the text.
 */
package com.lannotix.chat.ui.compose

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
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.DesignTokens
import theme.contentPrimaryTint

class SearchClearIcon(val queryState: MutableState<TextFieldValue>) : @Composable ()-> Unit {

    @Composable
    override fun invoke() {
        // The clear button is only shown while the query has text
        if (queryState.value.text.isNotBlank()) {
            Box(
                modifier = Modifier
                    .size(25.dp),
                contentAlignment = Alignment.TopStart
            ) {

                IconView(
                    icon = DesignTokens.icon.main.navigation.close,
                    modifier = Modifier
                        .clickable {
                            // Using copy keeps the value's other fields while only the text is
                            // replaced. Writing the shared state recomposes every reader,
                            // including this icon, which then disappears because the text is now
                            // blank.
                            queryState.value = queryState.value.copy(text = "")
                        },
                    tint = DesignTokens.contentPrimaryTint(ColorFilter)

                )

            }
        }
    }
}
