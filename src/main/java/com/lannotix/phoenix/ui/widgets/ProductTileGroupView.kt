/*
 * Lays out a list of product tile models as a lazy row, column or grid, depending on an
 * Orientation value, and provides previews that build sample tiles from deeplink query parameters.
 * The main composable picks one lazy container per orientation and gives each container the same
 * 16dp start content padding. In the grid modes it also copies each model with extra padding and a
 * fixed size before handing it to ProductTileView. The previews read the preview deeplink and
 * LocalModifier, build their tile lists, then call the group composable with the orientation they
 * show.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Space
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.ProductTileView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview
import uitheme.getBodyTextMediumStyle

/**
 * Has no body or members; the composable function of the same name below does all the rendering.
 */
class ProductTileGroupView

/**
 * View group of [ProductTileView]
 */
@Composable
fun ProductTileGroupView(
    modifier: Modifier = Modifier,
    productTiles: List<ProductTileView.Model>,
    orientation: Orientation = Orientation.Horizontal
) {
    // The Box only wraps the chosen container; an orientation that matches no branch leaves it
    // empty.
    Box {
        // Branches are tested in written order. GridHorizontal is checked before Grid, so a
        // GridHorizontal value always takes its own branch even if it is also a Grid.
        when (orientation) {
            Orientation.Horizontal -> {
                // The caller's modifier goes to the lazy container, not to the Box or the tiles.
                // Each tile keeps the modifier stored in its own model.
                LazyRow(
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp)
                ) {
                    // Unlike the grid branches, the list branches add no padding or size, so each
                    // model reaches ProductTileView unchanged.
                    items(productTiles) { model ->
                        ProductTileView(model)
                    }
                }
            }

            Orientation.Vertical -> {
                // Works like the row but scrolls vertically, and the 16dp content padding is still
                // on the start edge only.
                LazyColumn(
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp)
                ) {
                    items(productTiles) { model ->
                        ProductTileView(model)
                    }
                }
            }

            is Orientation.GridHorizontal -> {
                // Spacing between grid columns comes from the Space.sw chain of per-width values.
                // Its px result is passed as a plain number to Dp, so a px of 12 gives 12dp.
                val spacing = Dp(
                    Space.sw.sw320(4).sw390(12).sw428(12).sw600(8).px.toFloat()
                )
                // The row count comes from the orientation. Tiles fill each column top to bottom
                // before moving right, so 10 tiles in 2 rows make 5 columns. Only horizontal
                // spacing is set.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(orientation.rows),
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // Each tile is copied with 4dp start and end padding outside a 96dp size, so
                    // it asks for about 104dp of width by 96dp of height. copy leaves the caller's
                    // model as it was.
                    items(productTiles) { model ->
                        ProductTileView(
                            model.copy(modifier = model.modifier.padding(PaddingValues(start = Dp(4f), end = Dp(4f))).size(Dp(96f)))
                        )
                    }
                }
            }

            is Orientation.Grid -> {
                // Grid values use a vertical grid with a fixed column count. User scrolling is on
                // only when the value is a GridVertical, so other Grid values render as a block
                // that the user cannot scroll.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(orientation.columns),
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                    userScrollEnabled = orientation is Orientation.GridVertical,
                ) {
                    // Tiles get 8dp of padding on every side outside an 88dp size, so each cell
                    // asks for 104 by 104dp.
                    items(productTiles) { model ->
                        ProductTileView(
                            model.copy(modifier = model.modifier.padding(PaddingValues(Dp(8f))).size(Dp(88f)))
                        )
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Preview for [ProductTileGroupView]
 */
@Preview
@Composable
fun ProductTileGroupViewPreview() {
    // The preview context supplies a deeplink whose query parameters override the sample text,
    // image and layout values. Each lookup that returns null falls back to the literal after the
    // elvis operator.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    // LocalModifier supplies the modifier stored in every sample tile model.
    val modifier = LocalModifier.current

    // All four tiles read the same primaryText and imageUrl parameters, so they are identical
    // SMALL tiles.
    val productTiles = listOf(
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    )
    // A productTiles parameter is split on commas into tile labels; for example "Ride,Shop" gives
    // two tiles. Labels are not trimmed, so spaces after commas stay in the text. Without the
    // parameter, the ten built-in labels are used.
    val productTileItems = deeplink.getQueryParameter("productTiles")?.split(",")
        ?: listOf(
            "Flights",
            "Ride",
            "Flight + Hotels",
            "Hotels",
            "Shop",
            "Gifts",
            "Xchange",
            "Unlimited",
            "Transport",
            "Dine-In"
        )
    // Each label becomes a REGULAR tile with the same image parameter. These tiles feed the
    // horizontal grid section below.
    val productTiles1 = productTileItems.map {
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.REGULAR,
            primaryText = it,
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    }

    // Section headings use the theme's body medium text style and 8dp of padding on all sides.
    val textStyle = ThemeRegistry.getBodyTextMediumStyle()
    val productTileListPadding = Modifier.padding(Dp(8f))

    // Stacks three labelled sections from top to bottom: a horizontal list, a vertical list and a
    // horizontal grid.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * Horizontal List
         */
        TextView(text = "Horizontal", modifier = productTileListPadding, style = textStyle)
        // Horizontal is the default orientation, so this draws a LazyRow of the four SMALL tiles.
        ProductTileGroupView(
            modifier = Modifier,
            productTiles = productTiles
        )

        /**
         * Vertical List
         */
        TextView(text = "Vertical", modifier = productTileListPadding, style = textStyle)
        // The 120dp size applies to the LazyColumn itself, which confines the vertical list to a
        // 120 by 120dp area; tiles beyond that height are reached by scrolling.
        ProductTileGroupView(
            modifier = Modifier.size(Dp(120f)),
            productTiles = productTiles,
            orientation = Orientation.Vertical
        )

        /**
         * Horizontal Grid with default rows = 2 or rows specified in preview config
         */
        TextView(text = "Grid Horizontal", modifier = productTileListPadding, style = textStyle)
        // rows is 2 when the rows lookup gives null. With the ten default labels and 2 rows, the
        // grid has 5 columns.
        val rows = deeplink.getParameterInt("rows") ?: 2
        // The grid gets the REGULAR label tiles, and the GridHorizontal branch adds its own
        // padding and 96dp size to each of them.
        ProductTileGroupView(
            modifier = Modifier,
            productTiles = productTiles1,
            orientation = Orientation.GridHorizontal(rows = rows)
        )
    }
}

/**
 * Preview for [ProductTileGroupView] with [Orientation.Horizontal]
 */
@Preview
@Composable
fun ProductTileGroupHorizontalViewPreview() {
    // Builds seven identical SMALL tiles from the same deeplink parameters and shows them in the
    // default Horizontal orientation with no explicit modifier.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    val modifier = LocalModifier.current

    val productTiles = listOf(
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    )

    /**
     * Horizontal List
     */
    ProductTileGroupView(
        productTiles = productTiles
    )
}

/**
 * Preview for [ProductTileGroupView] with [Orientation.Vertical]
 */
@Preview
@Composable
fun ProductTileGroupVerticalViewPreview() {
    // Uses the same seven-tile sample as the horizontal preview but shows it as a vertical list,
    // with no size limit on the container.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    val modifier = LocalModifier.current

    val productTiles = listOf(
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    )

    /**
     * Vertical List
     */
    ProductTileGroupView(
        modifier = Modifier,
        productTiles = productTiles,
        orientation = Orientation.Vertical
    )
}

/**
 * Preview for [ProductTileGroupView] with [Orientation.GridHorizontal]
 */
@Preview
@Composable
fun ProductTileGroupGridHorizontalViewPreview() {
    // Shows the horizontal grid with GridHorizontal's default arguments, so the row count is
    // whatever that constructor sets.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    val modifier = LocalModifier.current

    // tileSize must be exactly REGULAR or SMALL; the string match is case-sensitive. Any other
    // value, or a null lookup, gives null, which each tile below turns into SMALL.
    val size = when (deeplink.getQueryParameter("tileSize")) {
        "REGULAR" -> ProductTileView.Size.REGULAR
        "SMALL" -> ProductTileView.Size.SMALL
        else -> null
    }
    // All seven tiles share the same size, text and image. The grid branch still adds its own
    // padding and 96dp size modifier on top of the chosen tile size.
    val productTiles = listOf(
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    )

    /**
     * Horizontal Grid
     */
    ProductTileGroupView(
        modifier = Modifier,
        productTiles = productTiles,
        orientation = Orientation.GridHorizontal()
    )
}

/**
 * Preview for [ProductTileGroupView] with [Orientation.GridVertical]
 */
@Preview
@Composable
fun ProductTileGroupGridVerticalViewPreview() {
    // Mirrors the horizontal grid preview but uses GridVertical's default arguments, which the
    // group renders as a vertical grid that the user can scroll.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    val modifier = LocalModifier.current

    // Parses tileSize the same way as the horizontal grid preview: an exact REGULAR or SMALL
    // match, otherwise null and then SMALL.
    val size = when (deeplink.getQueryParameter("tileSize")) {
        "REGULAR" -> ProductTileView.Size.REGULAR
        "SMALL" -> ProductTileView.Size.SMALL
        else -> null
    }
    // In the Grid branch, each of these tiles gets 8dp of padding on every side and an 88dp size.
    val productTiles = listOf(
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        ),
        ProductTileView.Model(
            modifier = modifier,
            size = size ?: ProductTileView.Size.SMALL,
            primaryText = deeplink.getQueryParameter("primaryText") ?: "Community Hub",
            imageModel = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://assets.example/icons/gift.svg"
            ),
            onClick = {}
        )
    )

    /**
     * Vertical Grid
     */
    ProductTileGroupView(
        modifier = Modifier,
        productTiles = productTiles,
        orientation = Orientation.GridVertical()
    )
}
