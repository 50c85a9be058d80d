/*
 * Turns each product into a tile model and lays the tiles out as one of two grids. Each model
 * carries an image that shows a generic placeholder until its URL loads, plus a click callback
 * that passes back the product and its list position. In split mode the first four tiles form a
 * four-column vertical grid, and the rest become small tiles in a single horizontal row beneath
 * it. Otherwise all tiles share one horizontal grid of one or two rows. Every grid caps its height
 * by an amount that grows with the user's font scale.
 */
package com.lannotix.homepage.v3.ui

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.lannotix.homepage.R
import com.lannotix.homepage.v3.model.ProductTile
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ProductTileView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.ProductTileGroupView

@Composable
internal fun ProductTiles(
    products: List<ProductTile>,
    onProductClicked: (ProductTile, Int) -> Unit,
    split: Boolean = false
) {
    // The font scale feeds each height cap, so larger text gets taller grids instead of clipped
    // labels.
    val fontScale = LocalDensity.current.fontScale
    val modelList = products.mapIndexed { index, product ->
        val image = ImageView.Model(
            modifier = Modifier.fillMaxSize(),
            url = product.iconUrl,
            placeHolder = R.drawable.ic_generic_tiles
        )
        // The click lambda is remembered against product, callback and index, so the same instance
        // is reused across recompositions until one of those changes.
        ProductTileView.Model(
            size = ProductTileView.Size.REGULAR,
            primaryText = product.title,
            secondaryText = product.attractText,
            imageModel = image,
            onClick = remember(product, onProductClicked, index) { { onProductClicked(product, index) } }
        )
    }
    if (split) {
        // The first four tiles stay regular, the rest are shown as a small single-row grid below them
        val firstHalf = modelList.take(4)
        // Tiles from index four onward are copied as small tiles but keep the regular tile's
        // primary text style and colour.
        val secondHalf = modelList.subList(4, modelList.size).map {
            it.copy(
                size = ProductTileView.Size.SMALL,
                primaryTextStyle = DesignTokens.comp.product_tile_regular.primaryText.type.textStyle(),
                primaryTextColor = DesignTokens.comp.product_tile_regular.primaryText.colour.color()
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // At font scale 1.0 the cap is (0 + 16) * 2 + 112 = 144dp; at 1.5 it is (8 + 16) * 2 +
            // 112 = 160dp.
            ProductTileGroupView(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        max = ((fontScale - 1) * 16.dp + 16.dp) * 2 + 112.dp
                    )
                    .testTag("product_tiles"),
                productTiles = firstHalf,
                orientation = Orientation.GridVertical(columns = 4)
            )
            // The same font term plus 58dp gives 90dp at scale 1.0 for the single row of small
            // tiles.
            ProductTileGroupView(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .heightIn(
                        max = ((fontScale - 1) * 16.dp + 16.dp) * 2 + 58.dp
                    )
                    .testTag("product_tiles"),
                productTiles = secondHalf,
                orientation = Orientation.GridHorizontal(rows = 1)
            )
        }
    } else {
        // Seven or more products switch to two rows and double the cap, for example 288dp at scale
        // 1.0 instead of 144dp.
        ProductTileGroupView(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    max = (((fontScale - 1) * 16.dp + 16.dp) * 2 + 112.dp) * (if (products.size <= 6) 1 else 2)
                )
                .testTag("product_tiles"),
            productTiles = modelList,
            orientation = Orientation.GridHorizontal(rows = if (products.size <= 6) 1 else 2)
        )
    }
    // Fully drawn is reported only once products exist, so an empty list never reports from here.
    ReportDrawnWhen { products.isNotEmpty() }
}
