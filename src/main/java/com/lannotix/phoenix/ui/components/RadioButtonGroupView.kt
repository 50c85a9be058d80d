/*
 * Renders a list of text options as a single-choice radio group, plus a preview that shows each
 * layout. The group keeps the choice as an index in a MutableState<Int?>, where null means nothing
 * is chosen. It picks a lazy row, a lazy column, a vertical or horizontal grid, or a flow row from
 * the Orientation value. Every layout draws each option with the private item composable and gives
 * it a remembered click action that writes the index into the shared state and then notifies the
 * caller.
 */
package com.lannotix.phoenix.ui.components
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.PhoenixThemeView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.textStyle
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Declares no members; the group is drawn by the composable function of the same name below.
 */
class RadioButtonGroupView {
}

/**
 * A caller that passes its own selectedItem can preset or read the choice, e.g. mutableStateOf(0)
 * shows the first option checked; otherwise the state is remembered here and starts at null. The
 * choice is an index into items, so reordering items moves the check to whichever option now sits
 * at that index.
 */
@Composable
fun RadioButtonGroupView(
    modifier: Modifier = Modifier,
    items: List<String>,
    onItemSelected: (Int) -> Unit = {},
    orientation: Orientation = Orientation.Horizontal,
    selectedItem: MutableState<Int?> = remember { mutableStateOf(null) },
    enabled: Boolean = true
) {
    Box {
        // Branches are tried in order, so an orientation matching more than one type takes the
        // first; Horizontal and Vertical match by equality, the rest by type so their counts and
        // spacings can be read.
        when (orientation) {
            is Orientation.GridHorizontal -> {
                // Fixed(rows) divides the height the grid receives into that many rows and fills
                // them top to bottom before moving right; the preview gives it 100dp.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(orientation.rows),
                    modifier = modifier,
                ) {
                    itemsIndexed(
                        items = items
                    ) { index, item ->
                        val selected = selectedItem.value == index
                        // Keyed on the state, index and callback so the lambda survives
                        // recomposition and is rebuilt only when one changes; the state is written
                        // first, so a callback reading selectedItem already sees the new index.
                        val onClick = remember(selectedItem, index, onItemSelected) {
                            {
                                selectedItem.value = index
                                onItemSelected(index)
                            }
                        }

                        RadioButtonItem(
                            text = item,
                            selected = selected,
                            onClick = onClick,
                            enabled = enabled
                        )
                    }
                }
            }

            is Orientation.Grid -> {
                // Fixed(columns) splits the width into equal columns; userScrollEnabled is true
                // only for GridVertical, so a plain Grid cannot be scrolled by the user.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(orientation.columns),
                    modifier = modifier,
                    userScrollEnabled = orientation is Orientation.GridVertical,
                ) {
                    itemsIndexed(
                        items = items
                    ) { index, item ->
                        val selected = selectedItem.value == index
                        val onClick = remember(selectedItem, index, onItemSelected) {
                            {
                                selectedItem.value = index
                                onItemSelected(index)
                            }
                        }

                        RadioButtonItem(
                            text = item,
                            selected = selected,
                            onClick = onClick,
                            enabled = enabled
                        )
                    }
                }
            }

            Orientation.Horizontal -> {
                // Options are composed only as they scroll into view, but the choice lives in
                // selectedItem, so an option scrolled away and back keeps its checked state.
                LazyRow(modifier) {
                    itemsIndexed(items) { index, item ->
                        val selected = selectedItem.value == index
                        val onClick = remember(selectedItem, index, onItemSelected) {
                            {
                                selectedItem.value = index
                                onItemSelected(index)
                            }
                        }
                        RadioButtonItem(
                            text = item,
                            selected = selected,
                            onClick = onClick,
                            enabled = enabled
                        )
                    }
                }
            }

            is Orientation.Wrap -> {
                // FlowRow is not lazy, so all options are composed at once and wrap onto a new
                // line when the width runs out; the two paddings become the gaps between options
                // and between lines.
                FlowRow(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(orientation.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(orientation.verticalPadding)
                ) {
                    // Each option keeps its own remembered click action by its position in this
                    // loop.
                    items.forEachIndexed { index, text ->
                        val selected = selectedItem.value == index
                        val onClick = remember(selectedItem, index, onItemSelected) {
                            {
                                selectedItem.value = index
                                onItemSelected(index)
                            }
                        }
                        RadioButtonItem(
                            text = text,
                            selected = selected,
                            onClick = onClick,
                            enabled = enabled
                        )
                    }
                }
            }

            Orientation.Vertical -> {
                // Same lazy composition and click handling as the LazyRow branch, stacked
                // vertically.
                LazyColumn(modifier) {
                    itemsIndexed(items) { index, item ->
                        val selected = selectedItem.value == index
                        val onClick = remember(selectedItem, index, onItemSelected) {
                            {
                                selectedItem.value = index
                                onItemSelected(index)
                            }
                        }

                        RadioButtonItem(
                            text = item,
                            selected = selected,
                            onClick = onClick,
                            enabled = enabled
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one title and one group per layout; only the first group's orientation comes from the
 * deeplink, while the grid groups read their counts from it.
 */
@Preview
@Composable
fun RadioButtonGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    // The padding goes on the section titles only; the groups get plain modifiers.
    val modifier = LocalModifier.current.padding(16.dp)
    val style = ThemeRegistry.instance.sys.typescale.heading_2.textStyle()
    val items = listOf(
        "Option 1",
        "Option 2",
        "Option 3",
        "Option 4",
        "Option 5",
        "Option 6",
        "Option 7",
        "Option 8",
        "Option 9",
        "Option 10",
        "Option 11",
        "Option 12"
    )
    // Only the exact values horizontal and vertical are recognised; anything else, including a
    // missing parameter, falls back to Horizontal, e.g. orientation=grid gives a row.
    val orientation = when (getQueryParameter(deeplink, "orientation")) {
        "horizontal" -> Orientation.Horizontal
        "vertical" -> Orientation.Vertical
        else -> Orientation.Horizontal
    }
    PhoenixThemeView {
        Column(horizontalAlignment = Alignment.Start) {
            TextView(
                "Horizontal",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.width(4.dp))
            // The state passed here starts at 0, so Option 1 appears checked.
            RadioButtonGroupView(
                modifier = Modifier,
                items = items,
                onItemSelected = {},
                orientation = orientation,
                selectedItem = mutableStateOf(0)
            )
            Spacer(Modifier.height(4.dp))
            TextView(
                "Vertical",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.height(4.dp))
            // The subList end index is exclusive, so this group holds only Option 1 and Option 2.
            RadioButtonGroupView(
                modifier = Modifier,
                items = items.subList(0, 2),
                onItemSelected = {},
                orientation = Orientation.Vertical,
                selectedItem = mutableStateOf(0)
            )
            Spacer(Modifier.height(4.dp))
            TextView(
                "Grid",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.width(4.dp))
            // No selectedItem is passed, so the group starts with nothing checked; a missing
            // gridColumns and a 0 both give 3 columns, e.g. gridColumns=4 gives four.
            RadioButtonGroupView(
                modifier = Modifier,
                items = items,
                onItemSelected = {},
                orientation = Orientation.Grid(
                    getParameterInt(deeplink, "gridColumns")?.let { if (it == 0) 3 else it } ?: 3
                )
            )

            Spacer(Modifier.height(4.dp))
            TextView(
                "Grid Horizontal",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.height(4.dp))
            // The 100dp height is shared among the rows; gridRows uses the same fallback as
            // gridColumns above.
            RadioButtonGroupView(
                modifier = Modifier.height(100.dp),
                items = items,
                onItemSelected = {},
                orientation = Orientation.GridHorizontal(
                    getParameterInt(deeplink, "gridRows")?.let { if (it == 0) 3 else it } ?: 3
                )
            )

            TextView(
                "Grid Vertical",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.height(4.dp))
            // Here a missing gridColumns gives 2 while 0 still gives 3, so the defaults differ
            // from the plain Grid above.
            RadioButtonGroupView(
                modifier = Modifier
                    .fillMaxWidth(),
                items = items,
                onItemSelected = {},
                orientation = Orientation.GridVertical(
                    getParameterInt(deeplink, "gridColumns")?.let { if (it == 0) 3 else it } ?: 2
                )
            )

            TextView(
                "Wrap",
                modifier = modifier,
                style = style
            )
            Spacer(Modifier.height(4.dp))
            // Two options on one line, 32dp apart; verticalPadding keeps Wrap's own default.
            RadioButtonGroupView(
                modifier = Modifier.fillMaxWidth(),
                items = listOf("Male", "Female"),
                onItemSelected = {},
                orientation = Orientation.Wrap(
                    horizontalPadding = 32.dp
                )
            )
        }
    }
}

/**
 * The whole row, button and label together, is the selectable target, so a tap anywhere on it
 * sends onClick, and with enabled false the row ignores taps.
 */
@Composable
private fun RadioButtonItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier.selectable(selected = selected, enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button gets a remembered wrapper around the same onClick, rebuilt only when
        // onClick changes, so tapping the circle acts like tapping the row.
        val wrappedOnClick = remember(onClick) {
            { onClick() }
        }
        RadioButtonView(
            selected = selected,
            enabled = enabled,
            onClick = wrappedOnClick
        )
        // The label has no click handler of its own; taps on it reach the row's selectable
        // modifier.
        TextView(text = text)
    }
}
