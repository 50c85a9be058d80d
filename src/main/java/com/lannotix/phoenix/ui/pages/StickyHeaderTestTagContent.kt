/*
 * Draws a group's header text in the given style and colour, tagged "header_text" for tests, with
 * no background or selection highlighting.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

internal class StickyHeaderTestTagContent(
    private val item: GroupItem,
    private val categoryTitleStyle: TextStyle,
    private val categoryTitleColor: Color,
) {
    @Composable
    fun LazyItemScope.Content() {
        HeaderText(
            modifier = Modifier.testTag("header_text"),
            text = item.header,
            style = categoryTitleStyle,
            color = categoryTitleColor,
        )
    }
}
