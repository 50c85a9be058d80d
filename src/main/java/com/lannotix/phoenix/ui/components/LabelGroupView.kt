package com.lannotix.phoenix.ui.components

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.textStyle
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Declares no members or constructor, so only its type name is usable.
 */
class LabelGroupView

/**
 * LabelGroupView renders a group of labels arranged in multiple layout orientations.
 *
 * The composable supports several orientations defined by the [Orientation] class and selected via the [orientation] parameter:
 * - Horizontal: Labels are arranged in a row-like layout (LazyRow).
 * - Vertical: Labels are arranged in a column-like layout (LazyColumn).
 * - Wrap: Labels flow and wraps based on available width (FlowRow).
 * - GridHorizontal: Labels are arranged in a horizontal grid (LazyHorizontalGrid).
 * - Grid: Labels are arranged in a vertical grid (LazyVerticalGrid), optionally scrollable.
 *
 * @param modifier The [Modifier] to be applied to the root layout.
 * @param items The list of label strings to display.
 * @param orientation Specifies the layout style to be applied to the list of labels.
 * Defaults to [Orientation.Horizontal].
 */
@Composable
fun LabelGroupView(
    modifier: Modifier,
    items: List<String>,
    orientation: Orientation? = Orientation.Horizontal
) {
    // A null orientation matches no branch, so nothing is drawn; a subtype of Orientation not
    // listed below draws nothing as well.
    when (orientation) {
        Orientation.Horizontal -> {
            LazyRow(
                modifier = modifier,
                content = remember<LazyListScope.() -> Unit>(items) { { addRowItems(items, this) } }
            )
        }

        Orientation.Vertical -> {
            LazyColumn(
                modifier = modifier,
                content = remember<LazyListScope.() -> Unit>(items) { { addColumnItems(items, this) } }
            )
        }

        is Orientation.Wrap -> {
            // Wrap spacing comes from the orientation itself, while the grids below use fixed 12dp
            // and 16dp gaps.
            FlowRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(orientation.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(orientation.verticalPadding)
            ) {
                // FlowRow is not lazy, so every label is composed at once, which suits short
                // lists.
                items.forEach { item ->
                    LabelView(label = item, onClick = {})
                }
            }
        }

        is Orientation.GridHorizontal -> {
            // The 12dp horizontal and 16dp vertical gaps match the spacers used by the row and
            // column layouts.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = remember<LazyGridScope.() -> Unit>(items) { { addHorizontalGridItems(items, this) } }
            )
        }

        is Orientation.Grid -> {
            LazyVerticalGrid(
                columns = GridCells.Fixed(orientation.columns),
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = orientation is Orientation.GridVertical,
                content = remember<LazyGridScope.() -> Unit>(items) { { addVerticalGridItems(items, this) } }
            )
        }

        else -> Unit
    }
}

/**
 * Preview for [LabelGroupView] composable.
 *
 * This function previews the label group view in multiple orientations:
 * Horizontal (default), Vertical, Wrap, and Grid layouts.
 *
 * Specially add query param: ?orientation=vertical
 * to apply vertical orientation. Empty for horizontal
 *
 * Grid columns parameter:
 * - gridColumns: Number of columns for grid layout (default: 5) ex: &gridColumns=4
 */
@OptIn(ExperimentalAASquareAPI::class)
@Preview
@Composable
fun LabelGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    // The same LocalModifier value is passed to every section, so one deeplink-driven modifier
    // styles all of them.
    val modifier = LocalModifier.current
    val previewItems = listOf(
        "label1", "label2", "label3", "label4", "label5",
        "label6", "label7", "label8", "label9", "label10",
        "label11", "label12", "label13", "label14", "label15",
        "label16", "label17"
    )
    // Only the exact value "vertical" switches the first section. Any other value, or no
    // parameter, keeps it horizontal, and its heading still reads "Horizontal".
    val orientation =
        if (deeplink.getQueryParameter("orientation") == "vertical")
            Orientation.Vertical
        else Orientation.Horizontal

    val textStyle = textStyle(DesignTokens.sys.typescale.heading_4)
    Column(Modifier.padding(4.dp)) {
        TextView(
            text = "Horizontal",
            modifier = Modifier.padding(6.dp),
            style = textStyle
        )

        LabelGroupView(
            modifier = modifier,
            items = previewItems,
            orientation = orientation
        )

        TextView(
            text = "Vertical",
            modifier = Modifier.padding(6.dp),
            style = textStyle
        )

        // The fixed 120dp height keeps the vertical list from filling the rest of the Column, so
        // the sections below it stay visible.
        LabelGroupView(
            modifier = modifier.fillMaxWidth().height(120.dp),
            items = previewItems,
            orientation = Orientation.Vertical
        )

        TextView(
            text = "Wrap",
            modifier = Modifier.padding(6.dp),
            style = textStyle
        )

        LabelGroupView(
            modifier = modifier,
            items = previewItems,
            orientation = Orientation.Wrap()
        )

        TextView(
            text = "Grid",
            modifier = Modifier.padding(6.dp),
            style = textStyle
        )

        // A result of 0 or less is treated as absent and replaced by 5, so a deeplink without
        // gridColumns shows five columns. GridCells.Fixed needs a count above zero.
        val previewColumns = deeplink.getParameterInt(
            param = "gridColumns"
        )?.takeIf { it > 0 } ?: 5

        LabelGroupView(
            modifier = modifier,
            items = previewItems,
            orientation = Orientation.Grid(columns = previewColumns)
        )
    }
}

/**
 * Adds items to a vertical column layout.
 *
 * This function adds items to a [LazyListScope] in a vertical orientation,
 * with each item followed by a 16dp spacer.
 *
 * @param items The list of label instances to display
 * @param scope The lazy list scope to add items to
 */
private fun addColumnItems(items: List<String>, scope: LazyListScope) {
    scope.items(items.size) { index ->
        val label = items[index]
        LabelView(label = label, onClick = {})
        // The spacer sits inside each item, so the last label is followed by a 16dp gap as well.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Adds items to a horizontal row layout.
 *
 * This function adds items to a [LazyListScope] in a horizontal orientation,
 * with each item followed by a 12dp spacer.
 *
 * @param items The list of label instances to display
 * @param scope The lazy list scope to add items to
 */
private fun addRowItems(items: List<String>, scope: LazyListScope) {
    scope.items(items.size) { index ->
        val label = items[index]
        LabelView(label = label, onClick = {})
        // The spacer sits inside each item, so the last label is followed by a 12dp gap as well.
        Spacer(modifier = Modifier.width(12.dp))
    }
}

/**
 * Adds items to a vertical grid layout.
 *
 * This function adds items to a [LazyGridScope] in a vertical orientation,
 * with each item wrapped in a Box.
 *
 * @param items The list of label instances to display
 * @param scope The lazy grid scope to add items to
 */
private fun addVerticalGridItems(items: List<String>, scope: LazyGridScope) {
    scope.items(items.size) { index ->
        val label = items[index]
        // The Box has a bare Modifier, so it adds no size or padding around the label.
        Box(
            modifier = Modifier
        ) {
            LabelView(label = label, onClick = {})
        }
    }
}

/**
 * Adds items to a horizontal grid layout.
 *
 * This function adds items to a [LazyGridScope] in a horizontal orientation,
 * with each item wrapped in a Box.
 *
 * @param items The list of label instances to display
 * @param scope The lazy grid scope to add items to
 */
private fun addHorizontalGridItems(items: List<String>, scope: LazyGridScope) {
    scope.items(items.size) { index ->
        val label = items[index]
        Box(
            modifier = Modifier
        ) {
            LabelView(label = label, onClick = {})
        }
    }
}

/** Marks the design system's experimental layouts that a caller opts in to. */
@RequiresOptIn
annotation class ExperimentalAASquareAPI
