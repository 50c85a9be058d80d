/*
 * Draws a group's sticky header text, painting a low container background when the header matches
 * the selected bubble character or the category title, and a transparent-style container colour
 * otherwise.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import tokens.containerLowColor

internal class CategoryHeaderStickyContent(
    private val item: GroupItem,
    private val selectedBubbleIndex: MutableState<Char?>,
    private val categoryTitle: String,
    private val categoryTitleStyle: TextStyle,
    private val categoryTitleColor: Color,
) {
    @Composable
    fun LazyItemScope.Content() {
        // A null selection becomes the string "null" here, so it matches only a header spelled
        // that way. For example, header "B" with selection 'B' gets the low background.
        val bgColor =
            if (item.header != selectedBubbleIndex.value.toString() &&
                item.header != categoryTitle
            ) {
                DesignTokens.sys.colour.container_none.color()
            } else {
                DesignTokens.containerLowColor()
            }

        HeaderText(
            modifier = Modifier.background(bgColor),
            text = item.header,
            style = categoryTitleStyle,
            color = categoryTitleColor,
        )
    }
}
