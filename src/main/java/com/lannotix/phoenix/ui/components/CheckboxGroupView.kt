/*
 * Lays out a list of strings as labelled checkboxes in a row, a column, or a fixed-count grid,
 * chosen by the Orientation passed in. Each entry is drawn by CheckboxItem, which keeps its own
 * remembered checked flag, so the group reports no selection to its caller. The preview composable
 * reads deeplink query parameters to choose the orientation and the grid column and row counts,
 * and then shows one group for each layout.
 */
package com.lannotix.phoenix.ui.components
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.base.Orientation.Grid
import com.lannotix.phoenix.ui.base.Orientation.GridHorizontal
import com.lannotix.phoenix.ui.base.Orientation.GridVertical
import com.lannotix.phoenix.ui.base.Orientation.Horizontal
import com.lannotix.phoenix.ui.base.Orientation.Vertical
import com.lannotix.phoenix.ui.preview.PhoenixThemeView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Declares an empty class that shares its name with the composable below; it has no members.
 */
class CheckboxGroupView

/**
 * The check box group view that allows multiple selection
 *
 * @param modifier The modifier to apply to the checkbox group
 * @param items The list of items to be displayed in the group
 * @param orientation The orientation of the checkbox group view
 * @param horizontalSpacing The horizontal spacing between items in the group
 * @param verticalSpacing The vertical spacing between items in the group
 */
@Composable
fun CheckboxGroupView(
    modifier: Modifier,
    items: List<String>,
    orientation: Orientation? = Horizontal,
    horizontalSpacing: Dp? = null,
    verticalSpacing: Dp? = null
) {
    Box {
        // The when has no else branch, so a null orientation, or a value that matches none of
        // these checks, leaves the Box empty.
        when {
            orientation == Horizontal -> {
                // Each item is followed by its own spacer, including the last one, so the row ends
                // with trailing space; the default width is 24 dp.
                LazyRow(modifier) {
                    items(items) { item ->
                        CheckboxItem(item)
                        Spacer(Modifier.width(horizontalSpacing ?: 24.dp))
                    }
                }
            }

            orientation == Vertical -> {
                // The column uses the same pattern with 12 dp spacers by default, and the preview
                // gives it a 100 dp height to scroll within.
                LazyColumn(modifier) {
                    items(items) { item ->
                        CheckboxItem(item)
                        Spacer(Modifier.height(verticalSpacing ?: 12.dp))
                    }
                }
            }

            orientation is GridHorizontal -> {
                // The row count is fixed by orientation.rows, and spacedBy places gaps only
                // between cells, so no trailing space remains, unlike the spacers in the row and
                // column branches. The grid grows sideways, so the caller has to bound its height.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(orientation.rows),
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing ?: 24.dp),
                    verticalArrangement = Arrangement.spacedBy(verticalSpacing ?: 12.dp),
                ) {
                    items(items) { item ->
                        CheckboxItem(item)
                    }
                }
            }

            orientation is Grid -> {
                // This branch matches Grid and any subtype of it. Scrolling is turned on only when
                // the value is a GridVertical, so a plain Grid stays fixed and shows only what
                // fits.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(orientation.columns),
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(verticalSpacing ?: 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing ?: 24.dp),
                    userScrollEnabled = orientation is GridVertical
                ) {
                    items(items) { item ->
                        CheckboxItem(item)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun CheckboxGroupViewPreview() {
    val deeplink = LocalContext.current.deeplink()
    val headingStyle: TextStyle = DesignTokens.sys.typescale.heading_2.textStyle()
    val items = listOf(
        "Item 1",
        "Item 2",
        "Item 3",
        "Item 4",
        "Item 5",
        "Item 6",
        "Item 7",
        "Item 8",
        "Item 9",
        "Item 10",
        "Item 11",
        "Item 12"
    )
    // The query value "vertical" maps to Vertical; "horizontal", any other text, or a missing
    // parameter gives Horizontal.
    val orientation: Orientation = deeplink.getQueryParameter("orientation")
        ?.let {
            when (it) {
                "horizontal" -> Horizontal
                "vertical" -> Vertical
                else -> Horizontal
            }
        } ?: Horizontal

    PhoenixThemeView {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextView(
                "Horizontal",
                style = headingStyle
            )
            Spacer(Modifier.height(4.dp))
            CheckboxGroupView(Modifier, items, orientation)

            Spacer(Modifier.height(4.dp))

            TextView(
                "Vertical",
                style = headingStyle
            )

            Spacer(Modifier.height(4.dp))

            CheckboxGroupView(Modifier.fillMaxWidth().height(100.dp), items, Vertical)


            Spacer(Modifier.height(4.dp))

            TextView(
                "Grid",
                style = headingStyle
            )
            Spacer(Modifier.height(4.dp))

            // A missing gridColumns parameter or a value of 0 both become 3 columns; any other
            // number is passed through unchanged.
            val columns = deeplink.getParameterInt("gridColumns")?.let {
                if (it == 0) 3 else it
            } ?: 3

            // Only the first five items are used, so with 3 columns the grid holds a row of three
            // and a row of two.
            CheckboxGroupView(
                Modifier,
                items.subList(0, 5),
                Grid(columns = columns)
            )

            Spacer(Modifier.height(4.dp))

            TextView(
                "Grid Horizontal",
                style = headingStyle
            )

            Spacer(Modifier.height(4.dp))

            // gridRows follows the same rule as gridColumns, with missing or 0 becoming 3.
            val rows = deeplink.getParameterInt("gridRows")?.let {
                if (it == 0) 3 else it
            } ?: 3

            // The fixed 100 dp height gives the horizontal grid its bounded height; the 12 items
            // then fill 3 rows of 4 columns and scroll sideways.
            CheckboxGroupView(
                Modifier.height(100.dp),
                items,
                GridHorizontal(rows = rows)
            )

            TextView(
                "Grid Vertical",
                style = headingStyle
            )

            Spacer(Modifier.height(4.dp))

            val items2 = listOf(
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4",
                "Item 5",
                "Item 6",
                "Item 7",
                "Item 8",
                "Item 9",
                "Item 10",
                "Item 11",
                "Item 12"
            )

            // This reuses the gridColumns parameter but falls back to 2 when it is missing, while
            // an explicit 0 still becomes 3.
            val columns2 = deeplink.getParameterInt("gridColumns")?.let {
                if (it == 0) 3 else it
            } ?: 2

            CheckboxGroupView(
                Modifier.fillMaxWidth(),
                items2,
                orientation = GridVertical(columns2)
            )
        }
    }
}

@Composable
private fun CheckboxItem(item: String) {
    var checkedList by remember { mutableStateOf<Set<String>>(emptySet()) }
    val isChecked = checkedList.contains(item)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CheckboxView(
            checked = isChecked,
            onCheckedChange = { checked ->
                val updatedList = checkedList.toMutableSet().apply {
                    if (checked) add(item) else remove(item)
                }
                checkedList = updatedList
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        TextView(item)
    }
}
