/*
 * Lays out a list of ProductTileView models as a row, a column, a horizontal grid or a vertical
 * grid, with the Orientation value choosing the layout and ProductTileView drawing each tile. The
 * caller's modifier goes to the list or grid itself, not to the Box around it, and every layout
 * gets the same 16 dp start padding. The preview composables build sample tile models from a
 * deep-link URI, where query parameters such as primaryText, imageUrl, productTiles, rows and
 * tileSize override built-in defaults. They then call the group composable with each orientation
 * in turn.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ProductTileView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Space
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import typography.bodyMediumTextStyle

class ProductTileGroupView {

}

/**
 * With no orientation argument the tiles form a horizontal row. items is called without a key, so
 * tiles are identified by position, and reordering productTiles recomposes them by index rather
 * than moving them.
 */
@Composable
fun ProductTileGroupView(
    modifier: Modifier = Modifier,
    productTiles: List<ProductTileView.Model>,
    orientation: Orientation? = Orientation.Horizontal,
) {
    // The Box receives no modifier. A null orientation, or any Orientation that matches none of
    // the branches, falls to the empty else branch, so only the empty Box is emitted.
    Box {
        when (orientation) {
            Orientation.Horizontal -> {
                // Only start padding is set, so the first tile is inset by 16 dp and no padding is
                // added after the last tile.
                LazyRow(
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                ) {
                    items(productTiles) { productTile ->
                        ProductTileView(productTile)
                    }
                }
            }

            Orientation.Vertical -> {
                // Start padding is horizontal even in a column, so every tile is shifted sideways
                // by 16 dp and the top of the list gets no inset.
                LazyColumn(
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                ) {
                    items(productTiles) { productTile ->
                        ProductTileView(productTile)
                    }
                }
            }

            is Orientation.GridHorizontal -> {
                // GridHorizontal is matched before Grid, so a value that matches both takes this
                // branch. With a fixed row count, tiles fill each column from top to bottom before
                // moving right: 10 tiles with rows = 2 give 5 columns. Only the gap between
                // columns is set, through Space.sw converted with px.dp, and no vertical spacing
                // is added between rows.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(orientation.rows),
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(Space.sw.sw320(4).sw375(8).sw390(8).sw428(4).sw600(4).px.dp)
                ) {
                    items(productTiles) { productTile ->
                        ProductTileView(productTile)
                    }
                }
            }

            is Orientation.Grid -> {
                // The column count is fixed, and the grid fills rows from left to right: 7 tiles
                // with columns = 3 give rows of 3, 3 and 1. No horizontalArrangement is given, so
                // columns split the width evenly with no gap between them.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(orientation.columns),
                    modifier = modifier,
                    contentPadding = PaddingValues(start = 16.dp),
                    // Only vertical grids let the user scroll
                    userScrollEnabled = orientation is Orientation.GridVertical
                ) {
                    items(productTiles) { productTile ->
                        ProductTileView(productTile)
                    }
                }
            }

            else -> {

            }
        }
    }
}

/**
 * Shows three labelled groups stacked top to bottom: a horizontal row of four SMALL tiles, a
 * vertical list of the same four tiles, and a horizontal grid of REGULAR tiles named from a
 * comma-separated list.
 */
@Composable
fun ProductTileGroupViewPreview() {
    // getQueryParameter returns null for a missing parameter, and each elvis then supplies the
    // literal default, so the preview renders with no query string at all.
    val uri = deeplink(LocalContext.current)
    // This modifier goes into every tile model, not into the group layouts, which get their own
    // modifiers below.
    val modifier = LocalModifier.current
    // All four models read the same parameters, so the four tiles are always identical; setting
    // primaryText changes the text on all of them.
    val productTiles = listOf(
        ProductTileView.Model(
            size = ProductTileView.Size.SMALL,
            primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
            imageModel = ImageView.Model(
                url = uri.getQueryParameter("imageUrl")
                    ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
            ),
            modifier = modifier,
            onClick = {},
        ),
        ProductTileView.Model(
            size = ProductTileView.Size.SMALL,
            primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
            imageModel = ImageView.Model(
                url = uri.getQueryParameter("imageUrl")
                    ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
            ),
            modifier = modifier,
            onClick = {},
        ),
        ProductTileView.Model(
            size = ProductTileView.Size.SMALL,
            primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
            imageModel = ImageView.Model(
                url = uri.getQueryParameter("imageUrl")
                    ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
            ),
            modifier = modifier,
            onClick = {},
        ),
        ProductTileView.Model(
            size = ProductTileView.Size.SMALL,
            primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
            imageModel = ImageView.Model(
                url = uri.getQueryParameter("imageUrl")
                    ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
            ),
            modifier = modifier,
            onClick = {},
        )
    )
    val productTilesString =
        uri.getQueryParameter("productTiles")
            ?: "Flights,Ride,Flight + Hotels,Hotels,Shop,Gifts,Xchange,Unlimited,Transport,Dine-In"
    // split keeps empty pieces. The default string yields 10 names and 10 tiles, "a,,b" yields 3
    // tiles with an empty middle one, and an empty productTiles value yields a single tile with
    // empty text.
    val productTilesList = productTilesString.split(",")
    // Each name becomes one REGULAR tile sharing the image URL and the tile modifier, and the
    // tiles keep the order of the list.
    val productGridTiles = productTilesList.map {
        ProductTileView.Model(
            size = ProductTileView.Size.REGULAR,
            primaryText = it,
            imageModel = ImageView.Model(
                url = uri.getQueryParameter("imageUrl")
                    ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
            ),
            modifier = modifier,
            onClick = {},
        )
    }
    // size sets both width and height, so the vertical list below is held to a 120 dp square and
    // its tiles scroll inside it.
    val productTileGroupViewModifier = Modifier
        .size(120.dp)
    val modifierPadding = Modifier.padding(8.dp)
    // Resolved once and shared by the three headings, so all of them use the same text style.
    val headlineTextStyle = DesignTokens.bodyMediumTextStyle()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TextView(
            text = "Horizontal", modifier = modifierPadding,
            style = headlineTextStyle
        )
        // No orientation is passed, so this group uses the default horizontal row.
        ProductTileGroupView(modifier = Modifier, productTiles = productTiles)
        TextView(
            text = "Vertical", modifier = modifierPadding,
            style = headlineTextStyle
        )
        ProductTileGroupView(
            modifier = productTileGroupViewModifier,
            productTiles = productTiles,
            orientation = Orientation.Vertical
        )
        TextView(
            text = "Grid Horizontal", modifier = modifierPadding,
            style = headlineTextStyle
        )
        // rows falls back to 2 when getParameterInt gives null. For example, rows=3 with the 10
        // default names gives 4 columns holding 3, 3, 3 and 1 tiles.
        ProductTileGroupView(
            modifier = Modifier,
            productTiles = productGridTiles,
            orientation = Orientation.GridHorizontal(rows = uri.getParameterInt("rows") ?: 2)
        )
    }
}

/**
 * Previews the default layout alone: seven identical SMALL tiles in a horizontal row.
 */
@Composable
fun ProductTileGroupHorizontalViewPreview() {
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // The seven models below repeat this one exactly and read the same query parameters, so one
    // primaryText or imageUrl value changes every tile.
    val productTileGroupView1 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {},
    )
    val productTileGroupView2 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {},
    )
    val productTileGroupView3 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView4 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView5 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView6 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView7 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    // List order is display order, so productTileGroupView1 is drawn first at the start of the
    // row.
    val productTiles = listOf(
        productTileGroupView1,
        productTileGroupView2,
        productTileGroupView3,
        productTileGroupView4,
        productTileGroupView5,
        productTileGroupView6,
        productTileGroupView7,
    )
    // Neither modifier nor orientation is passed, so the plain Modifier and the Horizontal default
    // apply.
    ProductTileGroupView(productTiles = productTiles)
}

/**
 * Previews the same seven SMALL tiles laid out as a vertical column.
 */
@Composable
fun ProductTileGroupVerticalViewPreview() {
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val productTileGroupView1 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView2 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView3 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView4 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView5 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView6 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView7 = ProductTileView.Model(
        size = ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTiles = listOf(
        productTileGroupView1,
        productTileGroupView2,
        productTileGroupView3,
        productTileGroupView4,
        productTileGroupView5,
        productTileGroupView6,
        productTileGroupView7,
    )
    // Unlike the combined preview, no size is applied here, so the column's height depends only on
    // what its parent allows.
    ProductTileGroupView(modifier = Modifier, productTiles = productTiles, orientation = Orientation.Vertical)
}

/**
 * Previews seven tiles in a horizontal grid, with the tile size optionally chosen by the tileSize
 * query parameter.
 */
@Composable
fun ProductTileGroupGridHorizontalViewPreview() {
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // The match is exact and case-sensitive: "REGULAR" gives REGULAR, while "regular", any other
    // text or a missing parameter gives null.
    val size = uri.getQueryParameter("tileSize")?.let {
        when (it) {
            "SMALL" -> ProductTileView.Size.SMALL
            "REGULAR" -> ProductTileView.Size.REGULAR
            else -> null
        }
    }
    // A null size falls back to SMALL here and in each model below, so every tile in this preview
    // has the same size.
    val productTileGroupView1 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView2 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView3 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView4 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView5 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView6 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView7 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTiles = listOf(
        productTileGroupView1,
        productTileGroupView2,
        productTileGroupView3,
        productTileGroupView4,
        productTileGroupView5,
        productTileGroupView6,
        productTileGroupView7,
    )
    // The grid uses GridHorizontal's own default row count; this preview does not read a rows
    // parameter from the URI.
    ProductTileGroupView(modifier = Modifier, productTiles = productTiles, orientation = Orientation.GridHorizontal())
}

/**
 * Previews seven tiles through the vertical-grid path, again with an optional tileSize parameter.
 */
@Composable
fun ProductTileGroupGridVerticalViewPreview() {
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // Parsed the same way as in the horizontal grid preview, so unknown or differently cased
    // values end up as SMALL.
    val size = uri.getQueryParameter("tileSize")?.let {
        when (it) {
            "SMALL" -> ProductTileView.Size.SMALL
            "REGULAR" -> ProductTileView.Size.REGULAR
            else -> null
        }
    }
    val productTileGroupView1 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView2 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView3 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView4 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView5 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView6 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTileGroupView7 = ProductTileView.Model(
        size = size ?: ProductTileView.Size.SMALL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Community Example",
        imageModel = ImageView.Model(
            url = uri.getQueryParameter("imageUrl")
                ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        ),
        modifier = modifier,
        onClick = {}
    )
    val productTiles = listOf(
        productTileGroupView1,
        productTileGroupView2,
        productTileGroupView3,
        productTileGroupView4,
        productTileGroupView5,
        productTileGroupView6,
        productTileGroupView7,
    )
    // The column count comes from GridVertical's defaults, since this preview reads no column
    // parameter from the URI.
    ProductTileGroupView(modifier = Modifier, productTiles = productTiles, orientation = Orientation.GridVertical())
}
