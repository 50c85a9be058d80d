/*
 * Renders a services block as a grid of product tiles, or a looping Lottie loading animation while
 * the caller's isLoading state is true. The view reads the header title, the call-to-action text,
 * gridCount and the item list from the LandingPageServices model, and splits the items into rows
 * of gridCount tiles. Remembered local state drives a header toggle that switches between showing
 * every item and only the first row. Tile taps go back to the caller through the optional
 * onItemClick callback, which receives the tapped GridItemData.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ProductTileView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import typography.bodyMediumTextStyle

/**
 * Groups the model types that describe the block. Every field is nullable, and the view
 * substitutes defaults where it needs them, such as one column and an empty item list.
 */
object LandingPageServices {

    data class Model(
        val headerTitle: String?,
        val style: Style?,
        val behavior: String?,
        val callToAction: CallToAction?,
        val dataAttributes: DataAttributes?,
        val data: List<GridItemData>?
    )

    data class Style(
        val bgColor: String?
    )

    data class CallToAction(
        val type: String?,
        val iconUrl: String?,
        val text: String?,
        val actionType: String?,
        val redirection: String?
    )

    /**
     * gridCount is the number of tiles per row; the view treats null, or any value below 1, as 1.
     */
    data class DataAttributes(
        val gridCount: Int?
    )

    /**
     * One tile in the grid. The view shows text and iconUrl, and hands the whole object to
     * onItemClick when the tile is tapped.
     */
    data class GridItemData(
        val id: String?,
        val iconUrl: String?,
        val text: String?,
        val redirection: String?,
        val analyticsEvent: AnalyticsEvent?
    )

    data class AnalyticsEvent(
        val category: String?,
        val label: String?
    )
}


/**
 * isLoading is read on each composition, so changing its value swaps between the loading animation
 * and the grid. onItemClick may be null, in which case tile taps do nothing.
 */
@Composable
fun LandingPageServicesView(
    serviceDataModel: LandingPageServices.Model,
    onItemClick: ((LandingPageServices.GridItemData) -> Unit)? = {},
    isLoading: MutableState<Boolean>
) {

    val context = LocalContext.current

    // gridCount must be positive. Zero would throw on the division below, and chunked() rejects
    // sizes below 1. Without a positive value the grid uses a single column.
    val gridColumnCount = (serviceDataModel.dataAttributes?.gridCount ?: 1).coerceAtLeast(1)
    var dataRowCount: Int =
        (serviceDataModel.data?.size ?: 0) / gridColumnCount
    // Adds one row for a partial last row, giving the ceiling of size divided by columns: 7 items
    // in 3 columns give 2 + 1 = 3 rows, while 6 items give exactly 2.
    dataRowCount += if ((serviceDataModel.data?.size ?: 0) % gridColumnCount != 0) +1 else 0
    // Starts at 115 dp per row, so 3 rows give 345 dp. remember has no keys, so this value comes
    // from the item count at first composition and is not recalculated if the model changes later;
    // only the toggle's click handler updates it.
    var itemHeight = remember {
        mutableStateOf(
            (dataRowCount * 115 ).dp
        )
    }
    // True means the grid is expanded and every item is shown; false limits it to the first row.
    // It starts expanded.
    val showCollapsIcon = remember { mutableStateOf(true) }
    if(isLoading.value){

        // wrapContentSize keeps the loading block only as large as its content, which is the
        // fixed-height box below.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(color(DesignTokens.sys.colour.inline_container)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The composition loads from a remote URL and stays null until it arrives, so the 250
            // dp box holds the space meanwhile.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Url("https://static.cdn.example/design/images/app/v6-chat-services-group-loading.json")
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(250.dp),  // Explicitly defining height
                contentAlignment = Alignment.TopStart
            ) {
                // Loops for as long as isLoading stays true.
                LottieAnimation(
                    composition,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever
                )
            }

        }

    } else {

        Column(
            modifier = Modifier
                .background(color(DesignTokens.sys.colour.inline_container))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header (title and call to action)
            if (!serviceDataModel.headerTitle.isNullOrEmpty() || !serviceDataModel.callToAction?.text.isNullOrEmpty()) {
                // SpaceBetween pushes the title to the start of the row and the toggle to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = serviceDataModel.headerTitle,
                        color = color(DesignTokens.sys.colour.inline_white),
                        fontSize = 16.sp,
                        style = DesignTokens.bodyMediumTextStyle()
                    )

                    // Expand/collapse toggle, only when there is more than one row of items
                    if ((serviceDataModel.data?.size ?: 0) > gridColumnCount) {
                        // The label reads Show less while the grid is expanded. While collapsed it
                        // uses the call-to-action text, which may be null.
                        TextView(
                            model = TextView.Model.Default().copy(
                                text = if (showCollapsIcon.value) "Show less" else serviceDataModel.callToAction?.text,  // Toggle between "Show less" and the call to action text
                                color = color(DesignTokens.sys.colour.inline_white),
                                fontSize = 14.sp,
                                lineHeight = 24.sp,
                                style = DesignTokens.bodyMediumTextStyle(),
                                modifier = Modifier.clickable {
                                    // Runs before the flip, so it tests the state being left. The
                                    // toggle appears only when the items exceed one row, so
                                    // dataRowCount is at least 2 here. With 7 items in 3 columns,
                                    // a click while expanded sets 345 dp and a click while
                                    // collapsed sets 115 dp.
                                    if (showCollapsIcon.value && dataRowCount > 1) {
                                        itemHeight.value = (115 * (if (dataRowCount > 2) dataRowCount else 2)).dp
                                    } else {
                                        itemHeight.value = (115 * 1).dp
                                    }
                                    // Flipping the state recomposes the view, which changes both
                                    // the label and how many items visibleItems keeps.
                                    showCollapsIcon.value = !showCollapsIcon.value
                                }
                            )
                        )
                    }
                }
            }

            val items = serviceDataModel.data ?: emptyList()
            // take returns the whole list when it is shorter than gridColumnCount, so collapsing a
            // small list shows all of it.
            val visibleItems =
                if (showCollapsIcon.value) items else items.take(gridColumnCount)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // chunked splits the items into rows of gridColumnCount, with leftover items
                // forming a shorter last row; an empty list yields no rows.
                visibleItems.chunked(gridColumnCount)
                    .forEachIndexed { _, rowItems ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each tile gets weight 1, so the tiles in a row share the width left
                            // after the 8 dp gaps equally.
                            rowItems.forEach { item ->
                                // Render a ProductTileView for the item
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentWidth()
                                ) {

                                    // remember is keyed on onItemClick and item, so the click
                                    // lambda is rebuilt only when one of them changes.
                                    ProductTileView(
                                        modifier = Modifier.fillMaxWidth(),
                                        size = ProductTileView.Size.SMALL,
                                        containerColor = color(DesignTokens.sys.colour.inline_white),
                                        primaryText = item.text,

                                        imageModel = ImageView.Model(
                                            modifier = Modifier.fillMaxSize(),
                                            url = item.iconUrl,
                                            contentScale = ContentScale.Fit,
                                            alignment = Alignment.Center
                                        ),

                                        primaryTextColor = color(DesignTokens.sys.colour.inline_white),
                                        onClick = remember(onItemClick, item) { { onItemClick?.let { it(item) } } })
                                }
                            }

                            // Fill remaining space with empty spaces
                            if (rowItems.size < gridColumnCount) {
                                // The spacer takes the weight of the missing tiles, so a short
                                // last row keeps the tile width of a full row. With 3 columns and
                                // 1 leftover item, the tile has weight 1 and the spacer weight 2,
                                // so the tile fills about a third of the row.
                                Spacer(modifier = Modifier.weight((gridColumnCount - rowItems.size).toFloat()))
                            }
                        }
                    }
            }
        }
    }
}
