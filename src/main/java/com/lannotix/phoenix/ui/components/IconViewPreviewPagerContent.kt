/*
 * Lays out a vertical grid of icon buttons with adaptive columns, each at least one theme spacing
 * wide. The grid shows only the icons whose names contain the current search text. The filter
 * reads both the icon list and the text from snapshot state inside the grid content, so changing
 * either rebuilds the shown items.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color

class IconViewPreviewPagerContent(
    private val icons: SnapshotStateList<Icon>,
    private val textState: MutableState<TextFieldValue>
) {
    @Composable
    fun PagerScope.Content(page: Int) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(Dp(ThemeRegistry.ref.space.spacing90.px.toFloat())),
            modifier = Modifier,
            content = {
                buildIconGrid(icons, textState, this)
            }
        )
    }
    companion object {
        private fun buildIconGrid(icons: SnapshotStateList<Icon>, textState: MutableState<TextFieldValue>, scope: LazyGridScope) {
            scope.items(
                items = icons.filter {
                    // Blank or whitespace-only text shows every icon. Otherwise matching is
                    // case-sensitive and uses the untrimmed text, so surrounding spaces must
                    // appear in the name too.
                    if (textState.value.text.trim().isNotBlank()) {
                        it.name.contains(textState.value.text)
                    } else {
                        true
                    }
                },
                key = ::iconKey
            ) {
                it.IconButtonView(
                    tint = ColorFilter.tint(ThemeRegistry.sys.colour.content_primary.color())
                ) {}
            }
        }
        /**
         * Icon names serve as grid item keys, so they must be unique among the shown icons,
         * because a duplicate key makes the lazy grid throw.
         */
        private fun iconKey(icon: Icon): Any {
            return icon.name
        }
    }
}
