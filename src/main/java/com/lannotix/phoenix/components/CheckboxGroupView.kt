/*
 * Shows a list of labelled checkboxes laid out as a row, a column or a fixed grid, chosen by an
 * Orientation value. CheckboxGroupView hands each string to CheckboxItem inside the lazy container
 * that matches the orientation. Each CheckboxItem keeps its own checked state. The preview renders
 * every layout and reads deeplink query parameters to pick the first group's orientation and the
 * grid sizes.
 */
package com.lannotix.phoenix.components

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.PhoenixThemeView
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.textStyle

class CheckboxGroupView

/**
 * The modifier goes to the lazy container, not to the outer Box. Any orientation that the branches
 * below do not match leaves the Box empty.
 */
@Composable
fun CheckboxGroupView(
    modifier: Modifier,
    items: List<String>,
    orientation: Orientation = Orientation.Horizontal
) {
    Box {
        // Branches are tried in order, so GridHorizontal is matched before the general Grid case.
        // Within the Grid branch, userScrollEnabled is true only when the value is a GridVertical.
        when (orientation) {
            Orientation.Horizontal -> LazyRow(modifier = modifier) { items(items) { item -> CheckboxItem(item) } }
            Orientation.Vertical -> LazyColumn(modifier = modifier) { items(items) { item -> CheckboxItem(item) } }
            is Orientation.GridHorizontal -> LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier
            ) {
                items(items) { item -> CheckboxItem(item) }
            }
            is Orientation.Grid -> LazyVerticalGrid(
                columns = GridCells.Fixed(orientation.columns),
                modifier = modifier,
                userScrollEnabled = (orientation is Orientation.GridVertical),
            ) {
                items(items) { item -> CheckboxItem(item) }
            }
            else -> {}
        }
    }
}

/**
 * The remembered set belongs to this one item, so it only ever holds this item's own label. Its
 * checked state is neither shared with the group nor reported out.
 */
@Composable
fun CheckboxItem(item: String) {
    var state by remember { mutableStateOf(setOf<String>()) }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // A copy is built on every change because mutating the stored set and reassigning it would
        // compare equal to the old value and not trigger recomposition. Checking an
        // already-checked label leaves the contents unchanged.
        CheckboxView(
            checked = state.contains(item),
            onCheckedChange = {
                state = if (it) state.toMutableSet().apply { add(item) }
                else state.toMutableSet().apply { remove(item) }
            }
        )
        Spacer(Modifier.width(8.dp))
        TextView(item)
    }
}

@Preview
@Composable
fun CheckboxGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)

    LocalModifier.current
    val modifier = Modifier.padding(16.dp)
    val textStyle = textStyle(DesignTokens.sys.typescale.heading_2)

    val items = listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7", "Item 8", "Item 9", "Item 10", "Item 11", "Item 12")
    // A missing or unrecognised orientation value falls back to Horizontal for the first group.
    val orientation = when (deeplink.getQueryParameter("orientation")) {
        "vertical" -> com.lannotix.phoenix.base.Orientation.Vertical
        else -> com.lannotix.phoenix.base.Orientation.Horizontal
    }
    PhoenixThemeView {
        Column {
            TextView("Horizontal", modifier = modifier, style = textStyle); Spacer(Modifier.height(4.dp))
            CheckboxGroupView(Modifier, items, orientation); Spacer(Modifier.height(4.dp))

            TextView("Vertical", modifier = modifier, style = textStyle); Spacer(Modifier.height(4.dp))
            CheckboxGroupView(Modifier.fillMaxWidth().height(100.dp), items, Orientation.Vertical); Spacer(Modifier.height(4.dp))

            TextView("Grid", modifier = modifier, style = textStyle); Spacer(Modifier.height(4.dp))
            // A gridColumns of 0 and an absent parameter both give 3 columns. For example,
            // gridColumns=4 lays out the first five items as a full row of four plus one item on a
            // second row. subList needs at least five items.
            val gridColumnCount = deeplink.getParameterInt("gridColumns")?.let { if (it == 0) 3 else it } ?: 3
            CheckboxGroupView(Modifier, items.subList(0,5), Orientation.Grid(columns = gridColumnCount)); Spacer(Modifier.height(4.dp))

            TextView("Grid Horizontal", modifier = modifier, style = textStyle); Spacer(Modifier.width(4.dp))
            // GridCells.Fixed splits the 100 dp height among the rows. The default of 3 rows gives
            // about 33 dp each, and the twelve items fill four columns that scroll sideways.
            val gridHorizontalColumnCount = deeplink.getParameterInt("gridRows")?.let { if (it == 0) 3 else it } ?: 3
            CheckboxGroupView(Modifier.height(100.dp), items, Orientation.GridHorizontal(rows = gridHorizontalColumnCount))
                    TextView("Grid Vertical", modifier = modifier, style = textStyle); Spacer(Modifier.height(4.dp))
                    val gridItems = listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7", "Item 8", "Item 9", "Item 10", "Item 11", "Item 12")
                    // Reads the same gridColumns parameter as the Grid section, but falls back to
                    // 2 when it is absent, while 0 still maps to 3. With 2 columns, the twelve
                    // items form six rows.
                    val gridVerticalColumnCount = deeplink.getParameterInt("gridColumns")?.let { if (it == 0) 3 else it } ?: 2
                CheckboxGroupView(Modifier.fillMaxWidth(), gridItems, Orientation.GridVertical(columns = gridVerticalColumnCount))
        }
    }
}
