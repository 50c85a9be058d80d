/*
 * Renders a titled grid of service tiles in Compose, or a looping Lottie loading animation while
 * the caller's isLoading flag is true. The item count and gridCount decide how many rows the grid
 * has. A header action switches between showing every row and only the first, and tile taps pass
 * the tapped item to onItemClick. A preview builds a seven-item, four-column model from deep-link
 * query parameters or built-in defaults, and shows a Toast when a tile is tapped.
 */
package com.lannotix.phoenix.widgets

import android.widget.Toast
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ProductTileView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterList
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import tokens.bodyMediumTextStyle
import tokens.inlineWhiteColor

/**
 * Shows the grid or the loading animation, chosen by the caller-owned isLoading state, so flipping
 * it from outside swaps the two on the next recomposition.
 */
@Composable
fun ServicesGroupView(
    serviceDataModel: ServicesGroupView.Model,
    onItemClick: (ServicesGroupView.GridItemData) -> Unit = {},
    isLoading: MutableState<Boolean>,
) {
    // A missing dataAttributes or a missing or non-positive gridCount falls back to a single column.
    val gridCount = (serviceDataModel.dataAttributes?.gridCount ?: 1).coerceAtLeast(1)
    // Rounds the item count up to whole rows: 7 items with gridCount 4 gives 7 / 4 = 1, and the
    // remainder 3 adds one, so 2 rows. Empty or missing data gives 0.
    val rows = (serviceDataModel?.data?.size ?: 0).div(gridCount).let {
        if ((serviceDataModel?.data?.size ?: 0) % gridCount != 0) it + 1 else it
    }
    // The remember call has no keys, so this keeps its first value (2 rows gives 230.dp) even if
    // later data changes the row count. Only the header toggle updates it.
    val expandedHeight = remember { mutableStateOf((rows * 115f).dp) }
    // The grid starts expanded, so the first composition shows every item. The flag survives
    // recomposition but is not saved across configuration changes.
    val isExpanded = remember { mutableStateOf(true) }
    // The grid is drawn only when not loading. Otherwise the else branch shows the animation in
    // its place.
    if (!isLoading.value) {

        Column(
            modifier = Modifier
                .background(DesignTokens.instance.sys.colour.inline_container.color())
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title text comes straight from the model, with the shared white token colour and
                // body style.
                TextView(
                    value = serviceDataModel.headerTitle,
                    color = DesignTokens.instance.inlineWhiteColor,
                    textSize = 16.sp,
                    textStyle = DesignTokens.instance.bodyMediumTextStyle,
                )

                // Show text "expand" if data is greater than gridCount
                if ((serviceDataModel.data?.size ?: 0) > gridCount) {
                        // The toggle appears only when items overflow one row, as with 7 items and
                        // gridCount 4. While expanded it reads "Show less". While collapsed it
                        // shows the call-to-action text, which is null when callToAction is
                        // absent.
                        TextView(TextView.Model(
                            value = if (isExpanded.value) "Show less" else serviceDataModel.callToAction?.text,
                            textSize =  14.sp,
                            lineHeight = 24.sp,
                            color = DesignTokens.instance.inlineWhiteColor,
                            textStyle = DesignTokens.instance.bodyMediumTextStyle,
                            modifier =  Modifier.clickable {
                                // Flipping this state recomposes the grid, and dataToRender then
                                // picks the full or trimmed list.
                                isExpanded.value = !isExpanded.value
                                // Expanded height is one 115.dp slot per row. Collapsed height is
                                // a fixed 135.dp whatever the row count.
                                expandedHeight.value =
                                    if (isExpanded.value) (rows * 115f).dp else 135.dp
                            }
                        ))
                }
            }

            // Collapsed view shows only the first row
            val dataToRender = (serviceDataModel.data ?: listOf()).let {
                // Collapsed mode keeps the first gridCount items, which is exactly the first row.
                // take returns the whole list when it is shorter than gridCount.
                if (isExpanded.value) it else it.take(gridCount)
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                // Splits the items into rows of gridCount, and the last row may be shorter: 7
                // items become rows of 4 and 3.
                val rowsData = dataToRender.chunked(gridCount)

                rowsData.forEach { rowData ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each tile's Box gets weight 1f, so the tiles in a row share its width
                        // equally after the 8.dp gaps.
                        rowData.forEach { item ->
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentWidth(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The tile is wired to this item's icon URL, redirection and text.
                                // Taps go to onItemClick with the same item, so the caller learns
                                // which tile was tapped.
                                ProductTileView(
                                    modifier = Modifier.fillMaxWidth(),
                                    size = ProductTileView.Size.SMALL,
                                    type = DesignTokens.instance.sys.colour.inline_white.color(),
                                    imageView = ImageView.Model(
                                        modifier = Modifier.fillMaxSize(),
                                        url = item.iconUrl,
                                        contentScale = ContentScale.Fit,
                                        deepLink = item.redirection,
                                        alignment = Alignment.Center
                                    ),
                                    text = item.text,
                                    textColor = DesignTokens.instance.inlineWhiteColor,
                                    onClick = { onItemClick(item) }
                                )
                            }
                        }

                        // Fill remaining space if needed
                        if (rowData.size < gridCount) {
                            // Takes up the missing slots in a short row so its tiles keep the same
                            // width as tiles in full rows. A row of 3 under gridCount 4 gets a
                            // spacer of weight 1, for a total weight of 4.
                            Spacer(
                                modifier = Modifier.weight((gridCount - rowData.size).toFloat())
                            )
                        }
                    }
                }
            }
        }

    } else {
        // Loads the animation JSON from a remote URL. The composition value stays null until
        // loading finishes, and LottieAnimation draws nothing until then.
        val composition = rememberLottieComposition(
            spec = LottieCompositionSpec.Url(
                url = "https://static.lannotix.com/design/images/app/v6-chat-services-group-loading.json"
            )
        )

        // The loading column uses the same container background as the grid, so swapping between
        // them keeps the colour.
        Column(
            modifier = Modifier
                .wrapContentSize().background(DesignTokens.instance.sys.colour.inline_container.color()),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 250.dp height reserves space for the animation, because the column itself
            // only wraps its content.
            Box (modifier = Modifier.fillMaxWidth().height(250.dp),
                contentAlignment = Alignment.TopStart
                ) {
                // Int.MAX_VALUE iterations keep the animation repeating for as long as loading
                // lasts.
                LottieAnimation(
                    composition.value,
                    modifier = Modifier.fillMaxSize(),
                    iterations = Int.MAX_VALUE
                )
            }
        }

    }

}



/**
 * The preview can be driven by deep-link query parameters, so different data can be shown without
 * changing code.
 */
@Composable
@Preview(showBackground = true)
fun ServicesGroupViewPreview() {
    val context = LocalContext.current
    // Each getParameterList call that returns null falls back to the seven default values below.
    val uri = deeplink(LocalContext.current)

    val idList = uri.getParameterList("id") ?: listOf(
        "service1", "service2", "service3", "service4", "service5", "service6","service7"
    )

    val iconUrlList = uri.getParameterList("iconUrl") ?: listOf(
        "https://static.lannotix.com/design/icons/product-tile/app/v6/channels.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/askbo.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/travellounge.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/communities.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/play.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/obrelia.png",
        "https://static.lannotix.com/design/icons/product-tile/app/v6/listen.png"
        )

    val serviceNameList = uri.getParameterList("serviceName") ?: listOf(
        "Channels", "Ask Bo", "Travel lounge", "Communities", "Play", "Obrelia", "Listen"
    )

    val headerTitle = uri.getQueryParameter("headerTitle") ?: "Services"

    // Items read indices 0 through 6 of each list, so any list supplied through parameters must
    // hold at least seven entries. The redirections are empty, so the tiles carry no deep link.
    val serviceGridData = listOf(
        ServicesGroupView.GridItemData(
            id = idList[0],
            iconUrl = iconUrlList[0],
            text = serviceNameList[0],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[1],
            iconUrl = iconUrlList[1],
            text = serviceNameList[1],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[2],
            iconUrl = iconUrlList[2],
            text = serviceNameList[2],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[3],
            iconUrl = iconUrlList[3],
            text = serviceNameList[3],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[4],
            iconUrl = iconUrlList[4],
            text = serviceNameList[4],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[5],
            iconUrl = iconUrlList[5],
            text = serviceNameList[5],
            redirection = ""
        ),
        ServicesGroupView.GridItemData(
            id = idList[6],
            iconUrl = iconUrlList[6],
            text = serviceNameList[6],
            redirection = ""
        )
    )

    // gridCount 4 with seven items gives rows of 4 and 3. The toggle appears because 7 > 4, and it
    // shows "Show more" once the grid is collapsed.
    val model = ServicesGroupView.Model(
        headerTitle = headerTitle,
        style = ServicesGroupView.Style(
            bgColor = "#2C2B2F"
        ),
        behavior = "EXPANDABLE",
        callToAction = ServicesGroupView.CallToAction(
            action = "TEXT",
            color = "",
            text = "Show more",
            type = "EXPAND",
            url = ""
        ),
        dataAttributes = ServicesGroupView.DataAttributes(
            gridCount = 4
        ),
        data = serviceGridData
    )

    // Remembered as false, so the preview shows the grid rather than the animation.
    val isLoading = remember { mutableStateOf(false) }

    // A tile tap shows a short Toast with the tapped item's id.
    ServicesGroupView(
        serviceDataModel = model,
        onItemClick = {
                      Toast.makeText(context, "Service Item Clicked = ${it.id}", Toast.LENGTH_SHORT).show()
        },
        isLoading = isLoading
    )
}
