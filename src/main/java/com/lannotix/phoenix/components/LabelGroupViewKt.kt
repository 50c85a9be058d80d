/*
 * Renders a list of strings as LabelView items in a layout chosen by the Orientation argument: a
 * lazy row, a lazy column, a wrapping flow, or a fixed-count horizontal or vertical grid. The
 * caller's modifier goes straight to the chosen container, so size and scroll bounds come from the
 * caller. The row, flow and grid layouts put 12dp between labels across and 16dp between lines.
 * The preview stacks several of these layouts under headings and reads its first orientation and
 * its grid column count from the current context's deep link URI.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.textStyle

@Composable
fun LabelGroupView(
    modifier: Modifier,
    items: List<String>,
    orientation: Orientation = Orientation.Horizontal
) {
    // Branches are checked in order, and the Grid and GridHorizontal cases read their cell counts
    // through the smart-cast orientation.
    when (orientation) {
        Orientation.Horizontal -> {
            LazyRow(modifier = modifier) {
                items(items.size) {
                    LabelView(text = items[it]) {}
                    // The spacer sits inside each item after its label, so the gap also trails the
                    // last label. The LazyRow is given no arrangement of its own, so this spacer
                    // is the only space between labels.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }

        Orientation.Vertical -> {
            LazyColumn(modifier = modifier) {
                items(items.size) {
                    LabelView(text = items[it]) {}
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        Orientation.Wrap -> {
            // FlowRow composes every label at once rather than lazily, and it starts a new line
            // when the current one is full. spacedBy sets the gaps between labels and between
            // lines.
            FlowRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items.forEach {
                    LabelView(text = it) {}
                }
            }
        }

        is Orientation.GridHorizontal -> {
            LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(items.size) {
                    // The Box pins a label at its natural size to the top-left corner of its cell.
                    Box(contentAlignment = Alignment.TopStart) {
                        LabelView(text = items[it]) {}
                    }
                }
            }
        }

        is Orientation.Grid -> {
            // Cells fill left to right, then top to bottom, so the preview's 17 labels in 5
            // columns give 3 full rows and a fourth row holding 2. Any Grid value lands in this
            // branch, and scrolling is on only when the value is also a GridVertical, so the
            // preview's plain Grid does not scroll.
            LazyVerticalGrid(
                columns = GridCells.Fixed(orientation.columns),
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                // only the vertical grid variant scrolls
                userScrollEnabled = orientation is Orientation.GridVertical
            ) {
                items(items.size) {
                    Box(contentAlignment = Alignment.TopStart) {
                        LabelView(text = items[it]) {}
                    }
                }
            }
        }
    }
}


@Composable
@Preview
fun LabelGroupViewPreview() {
    val uri = LocalContext.current.deeplink()
    val modifier = LocalModifier.current
    val headingStyle = pd.sys.typescale.heading_4.textStyle()
    val items = listOf(
        "label1",
        "label2",
        "label3",
        "label4",
        "label5",
        "label6",
        "label7",
        "label8",
        "label9",
        "label10",
        "label11",
        "label12",
        "label13",
        "label14",
        "label15",
        "label16",
        "label17",
    )

    // Only the exact value vertical selects Vertical. A missing parameter or any other value gives
    // Horizontal.
    val orientation = when (uri.getQueryParameter("orientation")) {
        "vertical" -> Orientation.Vertical
        else -> Orientation.Horizontal
    }

    // A missing parameter or a value of 0 or less falls back to 5 columns, because
    // GridCells.Fixed requires a count above zero.
    val gridColumns = uri.getParameterInt("gridColumns")?.takeIf { it > 0 } ?: 5

    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextView(text = "Horizontal", modifier = Modifier.padding(6.dp), style = headingStyle)

        LabelGroupView(
            modifier = modifier,
            items = items,
            orientation = orientation
        )

        TextView(text = "Vertical", modifier = Modifier.padding(6.dp), style = headingStyle)

        // The fixed 120dp height bounds the LazyColumn, so its 17 labels scroll within that box
        // instead of taking the rest of the column's height.
        LabelGroupView(
            modifier = modifier.fillMaxWidth().height(120.dp),
            items = items,
            orientation = Orientation.Vertical
        )

        TextView(text = "Wrap", modifier = Modifier.padding(6.dp), style = headingStyle)

        LabelGroupView(
            modifier = modifier,
            items = items,
            orientation = Orientation.Wrap
        )

        TextView(text = "Grid", modifier = Modifier.padding(6.dp), style = headingStyle)

        // With no usable gridColumns parameter, this renders a 5-column grid.
        LabelGroupView(
            modifier = modifier,
            items = items,
            orientation = Orientation.Grid(gridColumns)
        )
    }
}
