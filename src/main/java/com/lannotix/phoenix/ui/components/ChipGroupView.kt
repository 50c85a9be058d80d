/*
 * Lays out a list of ChipView.Model entries in the arrangement chosen by Orientation: a lazy row
 * or column, a wrapping flow, or a fixed-count lazy grid. The row and column branches put fixed
 * spacers after each chip, while the flow and grid branches take their gaps from the orientation's
 * horizontalPadding and verticalPadding. Chips keep their own state inside their models, such as
 * selected, so the group holds none. The preview composable builds sample models whose size and
 * spacing can be set through deeplink parameters.
 */
package com.lannotix.phoenix.ui.components
import unnamed.ComposeNodeHelper.filledIconByName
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterHeight
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getParameterWidth
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Declares an empty class that shares its name with the composable below; it has no members.
 */
class ChipGroupView

@Composable
fun ChipGroupView(
    modifier: Modifier = Modifier,
    items: List<ChipView.Model>,
    orientation: Orientation = Orientation.Horizontal,
) {
    when (orientation) {
        is Orientation.Horizontal -> LazyRow(modifier) {
            items(items) {
                ChipView(it)
                Spacer(Modifier.width(12.dp))
            }
        }

        is Orientation.Wrap ->
            FlowRow(
                modifier,
                horizontalArrangement = Arrangement.spacedBy(orientation.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(orientation.verticalPadding),
            ) {
                items.forEach { ChipView(it) }
            }

        is Orientation.GridHorizontal ->
            LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(orientation.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(orientation.verticalPadding),
            ) {
                items(items) {
                    ChipView(it)
                }
            }

        is Orientation.Grid ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(orientation.columns),
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(orientation.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(orientation.verticalPadding),
            ) {
                items(items) {
                    ChipView(it)
                }
            }

        is Orientation.Vertical -> LazyColumn(modifier) {
            items(items) {
                ChipView(it)
                Spacer(Modifier.height(16.dp))
            }
        }

    }
}


@Preview
@Composable
fun ChipGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)

    // The modifier combines LocalModifier with an optional width and height from the deeplink, and
    // it is applied to each chip's model, not to the group.
    val size = LocalModifier.current
    val width = deeplink.getParameterWidth()?.dp
    val height = deeplink.getParameterHeight()?.dp
    // A spacing parameter that is missing falls back to 16 dp; these values feed only the Grid and
    // GridHorizontal previews.
    val horizontalSpacing = deeplink.getParameterInt("horizontalSpacing")?.dp ?: 16.dp
    val verticalSpacing = deeplink.getParameterInt("verticalSpacing")?.dp ?: 16.dp


    val modifier =
        size.then(width?.let { Modifier.width(it) } ?: Modifier)
            .then(height?.let { Modifier.height(it) } ?: Modifier)

    val itemsList = listOf(
        ChipView.Model(text = "Disabled", modifier = modifier, enabled = false),
        ChipView.Model(
            text = "Default",
            modifier = modifier,
            enabled = deeplink.getParameterBoolean("enabled") ?: true,
            selected = mutableStateOf(deeplink.getParameterBoolean("selected") ?: false),
        ),
        ChipView.Model(text = "Selected", modifier = modifier, selected = mutableStateOf(true)),
        ChipView.Model(
            text = "Selected_Icon",
            modifier = modifier,
            icon = filledIconByName("check"),
            selected = mutableStateOf(true),
        ),
        ChipView.Model(text = "Disabled", modifier = modifier, enabled = false),
        ChipView.Model(
            text = "Disabled_Selected",
            modifier = modifier,
            selected = mutableStateOf(true),
            icon = filledIconByName("check"),
            enabled = false,
        ),


        )
    val horizontalChipList = itemsList
    // subList returns views backed by itemsList, so the wrap group shows the first four models and
    // the grid group the first five.
    val wrapChipList: List<ChipView.Model> = itemsList.subList(0, 4)
    val gridChipList: List<ChipView.Model> = itemsList.subList(0, 5)
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {

        TextView(text = "Horizontal")
        ChipGroupView(items = horizontalChipList)

        TextView(text = "Wrap")
        ChipGroupView(
            Modifier.fillMaxWidth(),
            items = wrapChipList,
            orientation = Orientation.Wrap(),
        )

        TextView(text = "Grid")
        ChipGroupView(
            items = gridChipList,
            orientation = Orientation.Grid(
                columns = deeplink.getParameterInt("gridColumns")?.takeIf { it > 0 } ?: 3,
                horizontalPadding = horizontalSpacing,
                verticalPadding = verticalSpacing,
            ),
        )

        TextView(text = "Grid Horizontal")
        val gridHeight = 100.dp
        ChipGroupView(
            Modifier.height(gridHeight),
            items = horizontalChipList,
            orientation = Orientation.GridHorizontal(
                rows = deeplink.getParameterInt("gridRows")?.takeIf { it != 0 } ?: 3,
                horizontalPadding = horizontalSpacing,
                verticalPadding = verticalSpacing,
            ),
        )

        TextView(text = "Vertical")
        val verticalHeight = 100.dp
        // The fixed height bounds the lazy column, so the six chips scroll vertically inside 100
        // dp.
        ChipGroupView(
            Modifier
                .fillMaxWidth()
                .height(verticalHeight),
            items = horizontalChipList,
            orientation = Orientation.Vertical,
        )

    }
}
