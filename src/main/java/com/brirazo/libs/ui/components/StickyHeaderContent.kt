/*
 * Draws a group's header as list item content, calling HeaderText with the group's header string
 * and a background of the container_none theme colour converted by compose().
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.compose

class StickyHeaderContent(private val item: GroupItem) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HeaderText(
            modifier = Modifier.background(BPColours.container_none.compose()),
            text = item.header, // Display the header
        )
    }
}
