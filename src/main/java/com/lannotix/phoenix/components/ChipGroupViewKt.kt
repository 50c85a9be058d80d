/*
 * Arranges a list of chip models in one of five layouts chosen by an Orientation value, and
 * previews each layout from deeplink query parameters. ChipGroupView switches on the orientation
 * to pick a horizontal list, a vertical list, a wrapping flow row, or a grid with a fixed number
 * of rows or columns. Explicit spacing arguments override built-in defaults, and the grid cases
 * fall back to their own padding values. The preview reads size, spacing and grid counts from the
 * deeplink, builds six sample chips that share one modifier, and renders each layout under a
 * label.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterHeight
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.preview.getParameterWidth

@Composable
public fun ChipGroupView(
    modifier: Modifier = Modifier,
    items: List<ChipView.Model>,
    orientation: Orientation = Orientation.Horizontal,
    horizontalSpacing: Dp? = null,
    verticalSpacing: Dp? = null,
) {
    // Horizontal, Vertical and Wrap are matched as plain values, while the two grid cases are
    // matched by type so that their rows, columns and padding can be read.
    when (orientation) {
        Orientation.Horizontal -> {
            LazyRow(modifier = modifier) {
                items(items.size) {
                    ChipView(model = items.get(it))
                    // The spacer sits inside each item after its chip, so the last chip is also
                    // followed by a gap. With no horizontalSpacing the gap is 12.dp.
                    Spacer(
                        modifier = Modifier.width(
                            horizontalSpacing ?: 12.dp,
                        ),
                    )
                }
            }
        }

        Orientation.Vertical -> {
            LazyColumn(modifier = modifier) {
                items(items.size) {
                    ChipView(model = items.get(it))
                    // Mirrors the horizontal case but uses a height spacer, which defaults to
                    // 16.dp.
                    Spacer(
                        modifier = Modifier.height(
                            verticalSpacing ?: 16.dp,
                        ),
                    )
                }
            }
        }

        Orientation.Wrap -> {
            // spacedBy puts gaps only between chips and between wrapped lines, with no trailing
            // gap. The defaults are 8.dp between chips and 16.dp between lines.
            FlowRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing ?: 8.dp),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing ?: 16.dp),
            ) {
                // FlowRow is not lazy, so every chip is composed at once.
                repeat(items.size) {
                    ChipView(model = items.get(it))
                }
            }
        }

        is Orientation.GridHorizontal -> {
            // Items fill down the fixed rows before starting the next column, so 6 chips in 3 rows
            // make two columns. The caller's modifier must bound the height, as the preview does
            // with 100.dp.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(
                    horizontalSpacing ?: orientation.horizontalPadding
                ),
                verticalArrangement = Arrangement.spacedBy(
                    verticalSpacing ?: orientation.verticalPadding
                )
            ) {
                items(items.size) {
                    ChipView(items[it])
                }
            }
        }

        is Orientation.Grid -> {
            // Items fill across the fixed columns before starting the next row, so 5 chips in 3
            // columns make a row of 3 and a row of 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(orientation.columns),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing ?: orientation.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing ?: orientation.verticalPadding),
            ) {
                items(items.size) {
                    ChipView(items[it])
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
public fun ChipGroupViewPreview() {
    // region Preview Setup
    val uri = deeplink(LocalContext.current)
    val hModifier = LocalModifier.current
    // Width and height are null when the parameter is absent, and then no size is applied.
    val width = uri.getParameterWidth()?.toInt()?.dp
    val height = uri.getParameterHeight()?.toInt()?.dp
    // These spacing values reach only the two grid orientations below, through their padding
    // fields, and are never passed as ChipGroupView's spacing arguments.
    val horizontalSpacing = uri.getParameterInt(key = "horizontalSpacing")?.toFloat()?.dp ?: 16.dp
    val verticalSpacing = uri.getParameterInt(key = "verticalSpacing")?.toFloat()?.dp ?: 16.dp

    // Each missing dimension adds the empty Modifier, which leaves the chain unchanged.
    val modifier = hModifier
        .then(width?.let { Modifier.width(it) } ?: Modifier)
        .then(height?.let { Modifier.height(it) } ?: Modifier)

    // Every model gets the same modifier, so the deeplink width and height size each chip, not the
    // group.
    val items = listOf<ChipView.Model>(
        ChipView.Model(
            modifier = modifier,
            text = "Disabled",
            enabled = false,
            onClick = remember { {} }
        ),
        ChipView.Model(
            modifier = modifier,
            text = "Default",
            enabled = uri.getParameterBoolean(key = "enabled") != false,
            selected = uri.getParameterBoolean(key = "selected") == true,
            onClick = remember { {} }
        ),
        ChipView.Model(
            modifier = modifier,
            text = "Selected",
            selected = true,
            onClick = remember { {} }
        ),
        ChipView.Model(
            modifier = modifier,
            text = "Selected_Icon",
            selected = true,
            icon = ThemeRegistry.icon.outlined["check"],
            onClick = remember { {} }
        ),
        ChipView.Model(
            modifier = modifier,
            text = "Disabled",
            enabled = false,
            onClick = remember { {} }
        ),

        ChipView.Model(
            modifier = modifier,
            text = "Disabled_Selected",
            enabled = false,
            selected = true,
            icon = ThemeRegistry.icon.outlined["check"],
            onClick = remember { {} }
        )
    )
    // endregion

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TextView(
            "Horizontal",
        )

        ChipGroupView(
            modifier = Modifier,
            items = items,
        )

        TextView(
            "Wrap",
        )

        // Only the first four chips are shown, from index 0 up to but not including 4.
        ChipGroupView(
            modifier = Modifier.fillMaxWidth(),
            items = items.subList(0, 4),
            orientation = Orientation.Wrap,
        )


        TextView(
            "Grid",
        )

        // A gridColumns value that is absent, zero or negative falls back to 3 columns.
        ChipGroupView(
            modifier = Modifier,
            items = items.subList(0, 5),
            orientation = Orientation.Grid(
                columns = uri.getParameterInt(key = "gridColumns")?.takeIf { it > 0 } ?: 3,
                horizontalPadding = horizontalSpacing,
                verticalPadding = verticalSpacing,
            )
        )

        TextView(
            "Grid Horizontal",
        )

        // An absent or zero gridRows gives 3 rows, and then the six chips form two columns inside
        // the 100.dp height.
        ChipGroupView(
            modifier = Modifier.height(100.dp),
            items = items,
            orientation = Orientation.GridHorizontal(
                rows = uri.getParameterInt(key = "gridRows")?.takeIf { it != 0 } ?: 3,
                horizontalPadding = horizontalSpacing,
                verticalPadding = verticalSpacing,
            )
        )

        TextView(
            "Vertical",
        )

        // No spacing is passed, so the 16.dp default spacer follows each chip. The fixed height
        // bounds the lazy column, so chips that do not fit within 100.dp are reached by scrolling.
        ChipGroupView(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            items = items,
            orientation = Orientation.Vertical,
        )
    }
}
