/*
 * Renders a sticky group header. The background uses the low container colour when the header
 * equals the current header or the fixed comparison string, and the no-container colour otherwise.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import app.ui.lambdas.Helpers

class StickyHeaderContent(
    private val item: GroupItem,
    private val currentHeader: MutableState<String?>,
    private val comparison: String,
    private val style: TextStyle,
    private val textColor: Color
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // toString turns a null current header into the text "null", so a null state matches only
        // a header with that literal text; the comparison check still applies either way.
        val background = if (item.header == currentHeader.value.toString() || item.header == comparison)
            Helpers.containerLowColor(DesignTokens.instance)
        else
            DesignTokens.instance.sys.colour.container_none.color()
        HeaderText(
            modifier = Modifier.background(background),
            text = item.header,
            style = style,
            color = textColor
        )
    }
}
