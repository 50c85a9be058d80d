/*
 * Renders the account screen's subscription section: a one-line header above a lazy grid of
 * fixed-height cards, with each grid cell built from the section data and click callback by index.
 * `Subscription` draws one card from a `Model`: a bordered, rounded box with an optional full-size
 * background image, a title, an optional caption and a trailing arrow icon. Every nullable styling
 * field falls back to a design-token value, so a `Model` with only defaults still renders. Clicks
 * go through an `ActionDispatcher` built from the callback and the model.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape
import app.ui.lambdas.ActionDispatcher
import app.ui.lambdas.Helpers
import app.util.CommonHelpers
import unnamed.ComposeNodeHelper

/**
 * Namespace holding the data shapes consumed by the two composables below.
 */
class Subscriptions {
    /**
     * Section input: a null header is passed straight to the header `TextView`, and a null list
     * yields an empty grid.
     */
    data class SubscriptionsData(
        val header: String?,
        val dataList: List<Model>?
    )

    /**
     * One card's content and styling. Every field except the two flags is optional, and the
     * composable supplies a fallback for each style value. The arrow is shown by default and the
     * background image is hidden by default.
     */
    data class Model(
        val title: String? = null,
        val titleColor: Color? = null,
        val actionTitle: String? = null,
        val actionTitleColor: Color? = null,
        val bgImgURL: String? = null,
        val actionDeeplink: String? = null,
        val actionArrowUrl:String? = null,
        val cornerRadius: Float? = null,
        val strokeWidth: Int? = null,
        val strokeColor: Int? = null,
        val shouldShowActionArrow : Boolean = true,
        val shouldShowBackgroundImage : Boolean = false
    )
}

@Composable
fun Subscription(
    modifier: Modifier = Modifier.testTag("accounts_subscriptions_item"),
    data: Subscriptions.Model,
    onActionClick: ((String, String) -> Unit)? = null
) {
    // A missing width gives a 1.dp border. An Int width converts directly, so `strokeWidth = 2`
    // gives 2.dp.
    val borderStroke = (data.strokeWidth?.toFloat() ?: 1f).dp
    // `strokeColor` is read as a packed ARGB Int through `Color(Int)`. Without it, the
    // token-derived accent colour is used.
    val accentColor = data.strokeColor?.let { colorValue ->
        Color(colorValue.toInt())
    } ?: ComposeNodeHelper.colorFrom(DesignTokens)
    // The float radius is truncated, so 12.7 becomes `Corner(12)`. If that yields no shape, or no
    // radius is given, the large corner token is used.
    val borderRadius = data.cornerRadius?.let {
        toShape(Corner(it.toInt())) ?: toShape(DesignTokens.sys.shape.corner.large)
    } ?: toShape(DesignTokens.sys.shape.corner.large)
    // Border and background share the same shape so the fill stays inside the rounded outline. The
    // dispatcher is remembered per callback/model pair and is rebuilt only when either changes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .border(borderStroke, accentColor, borderRadius)
            .background(
                color(DesignTokens.sys.colour.container_none),
                borderRadius
            )
            .clickable(onClick = remember(onActionClick, data) { ActionDispatcher(2, onActionClick, data) }::invoke),
        contentAlignment = Alignment.TopStart
    ) {
        // The URL is passed even when null; only the flag decides whether the image is composed.
        // It is composed before the `Row`, so the row is drawn on top of it.
        data.takeIf { it.shouldShowBackgroundImage }?.let { model ->
            ImageView(
                model = ImageView.Model(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    url = model.bgImgURL
                )
            )
        }
        // `SpaceBetween` with the weighted column pushes the arrow to the trailing edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the texts all width left after the arrow, so long titles
            // ellipsize instead of squeezing out the icon.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TextView(
                    text = data.title,
                    modifier = Modifier.testTag("accounts_subscriptions_item_title"),
                    color = data.titleColor ?: ComposeNodeHelper.primaryTextColor(DesignTokens),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Helpers.bodyMediumTextStyle(DesignTokens)
                )
                // The caption is composed only for a non-null action title that passes `isSet()`.
                // Otherwise the title stays vertically centred alone.
                data.actionTitle?.takeIf { it.isSet() }?.let {
                    TextView(
                        text = it,
                        color = data.actionTitleColor ?: ComposeNodeHelper.primaryTextColor(DesignTokens),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Helpers.captionTextStyle(DesignTokens)
                    )
                }
            }
            // When the flag is true, the icon is composed even if `actionArrowUrl` is null.
            if (data.shouldShowActionArrow) {
                IconView(
                    model = IconView.Model(
                        url = data.actionArrowUrl,
                        colorFilter = CommonHelpers.tintWithSecondary(DesignTokens, ColorFilter, 0, 2, null)
                    )
                )
            }
        }
    }
}

/**
 * The caller's `modifier` is applied to the header and the grid separately, not to the wrapping
 * `Column`, which always carries its own test tag.
 */
@Composable
fun Subscriptions(
    modifier: Modifier,
    data: Subscriptions.SubscriptionsData,
    onSubscriptionItemClicked: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier.testTag("accounts_subscriptions"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextView(
            text = data.header,
            modifier = modifier
                .wrapContentHeight()
                .padding(start = 16.dp)
                .testTag("accounts_subscriptions_title"),
            color = ComposeNodeHelper.primaryTextColor(DesignTokens),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Helpers.bodyMediumTextStyle(DesignTokens)
        )
        // A null list or any size other than 1 uses two columns. A null list also means zero
        // items, leaving only the header visible.
        LazyVerticalGrid(
            // A single subscription spans the full width
            columns = if (data.dataList?.size == 1) {
                GridCells.Fixed(1)
            } else GridCells.Fixed(2),
            modifier = modifier.wrapContentHeight(),
            content = {
                items(data.dataList?.size ?: 0) { index ->
                    SubscriptionItemContent(data, onSubscriptionItemClicked).Item(index)
                }
            }
        )
    }
}
