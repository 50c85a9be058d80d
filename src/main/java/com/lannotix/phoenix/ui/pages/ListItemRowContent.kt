/*
 * Draws the trailing selection marker of a list row. In checkbox mode it shows a 20 dp checkbox
 * that forwards toggles to the click callback. Otherwise it shows a success-tinted tick only while
 * the row is selected. Selection is read from shared state rather than held here, so the marker
 * changes only when something updates isSelected, typically the callback.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import unnamed.tickIcon

/**
 * Edge length in dp, shared by the checkbox and the tick icon.
 */
const val IMAGE_SIZE = 20

internal class ListItemRowContent(
    private val isCheckbox: Boolean,
    private val isSelected: MutableState<Boolean>,
    private val onItemClick: (item: ListView.Model, isSelected: Boolean) -> Unit,
    private val item: ListView.Model,
) {
    @Composable
    fun RowScope.Content() {
        if (isCheckbox) {
            // The change lambda is remembered keyed on onItemClick and item, so it is rebuilt only
            // when either changes. The interaction source also survives recompositions.
            CheckboxView(
                modifier = Modifier.size(IMAGE_SIZE.dp),
                value = isSelected.value,
                interactionSource = remember { MutableInteractionSource() },
                onValueChange =
                    remember(onItemClick, item) {
                        { checked ->
                            onItemCheckChanged(
                                onItemClick = onItemClick,
                                item = item,
                                isChecked = checked,
                            )
                        }
                    },
            )
        } else {
            // Unselected rows outside checkbox mode draw nothing, leaving the slot empty.
            if (isSelected.value) {
                IconView(
                    resId = tickIcon(),
                    colorFilter = ColorFilter.tint(DesignTokens.sys.colour.sentiment_success.color()),
                    modifier =
                        Modifier
                            .size(IMAGE_SIZE.dp)
                            .testTag("list_view_icon"),
                )
            }
        }
    }

    companion object {
        /**
         * Passes the new checked value through unchanged, paired with this row's model.
         */
        private fun onItemCheckChanged(
            onItemClick: (
                ListView.Model,
                Boolean,
            ) -> Unit,
            item: ListView.Model,
            isChecked: Boolean,
        ) {
            onItemClick(
                item,
                isChecked,
            )
        }
    }
}
