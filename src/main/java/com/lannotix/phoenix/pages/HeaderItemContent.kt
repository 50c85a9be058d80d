/*
 * Renders a group's header text as a lazy-list item, tagged "header_text" so UI tests can find it,
 * with the style and colour fixed when the instance is built.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

class HeaderItemContent(
    private val item: GroupItem,
    private val style: TextStyle,
    private val textColor: Color
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HeaderText(
            modifier = Modifier.testTag("header_text"),
            text = item.header,
            style = style,
            color = textColor
        )
    }
}
