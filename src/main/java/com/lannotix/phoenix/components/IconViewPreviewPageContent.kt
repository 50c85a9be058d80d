/*
 * Renders one pager page as an adaptive grid of icon buttons, filtered by the shared search text.
 * invoke creates the grid and passes its scope to buildIconGrid. buildIconGrid filters the
 * snapshot icon list against the current text and emits one button per match, keyed by iconKey.
 * Tapping a button shows a long toast with that icon's name.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.widget.Toast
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
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.compose

class IconViewPreviewPageContent(
    private val context: Context,
    private val icons: SnapshotStateList<Icon>,
    private val textState: MutableState<TextFieldValue>
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The numeric px value of spacing90 is used as a minimum column width in dp, and the grid
        // fits as many columns of at least that width as the available width allows.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(ThemeRegistry.instance.ref.space.spacing90.px.dp),
            modifier = Modifier,
        ) {
            buildIconGrid(icons, textState, context, this)
        }
    }

    private fun buildIconGrid(
        icons: SnapshotStateList<Icon>,
        textState: MutableState<TextFieldValue>,
        context: Context,
        scope: LazyGridScope
    ) {
        // A blank search shows every icon
        val filteredIconList = icons.filter {
            // Only the blank test trims the text. The match itself is case-sensitive and
            // untrimmed, so "Ho" does not match "home" and " home" with a leading space does not
            // match either.
            textState.value.text.trim().isBlank() || it.name.contains(textState.value.text)
        }

        with(scope) {
            items(
                items = filteredIconList,
                key = ::iconKey
            ) { icon ->
                icon.IconButtonView(
                    tint = ColorFilter.tint(ThemeRegistry.instance.sys.colour.content_primary.compose())
                ) {
                    // The toast uses the Context given to the constructor.
                    Toast.makeText(context, icon.name, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        /**
         * Lazy grid keys must be unique among the shown items, so two icons with the same name
         * would share a key.
         */
        fun iconKey(icon: Icon): Any = icon.name
    }
}
