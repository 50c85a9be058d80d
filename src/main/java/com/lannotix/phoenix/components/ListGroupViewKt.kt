/*
 * Renders a vertical lazy list of ListView rows and puts either an inset divider or a plain gap
 * between neighbouring rows. The preview reads deep-link query parameters, builds three identical
 * rows, and draws the group twice: once defaulting to dividers and once defaulting to gaps.
 */
@file:JvmName("ListGroupViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.iconByName
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt

/**
 * Both modes give rows about the same spacing. With itemSpacing 16.dp, a divider gets 8.dp above
 * and 8.dp below, so the gap is 16.dp plus its thickness. A spacer is exactly 16.dp. An empty list
 * draws nothing, and a single row gets no separator.
 */
@Composable
@JvmName("ListGroupView")
fun ListGroupView(
    modifier: Modifier = Modifier,
    items: List<ListView.Model>,
    itemSpacing: Dp = 0.dp,
    withDivider: Boolean = true,
    dividerThickness: Dp = 1.dp,
    dividerColor: Color = ThemeRegistry.sys.colour.outline_low.color()
) {

    LazyColumn(modifier = modifier) {
        items(items.size) {
            val item = items[it]
            ListView(item)
            // No separator after the last item
            if (it < items.size - 1) {
                if (withDivider) {
                    // The vertical padding splits itemSpacing evenly around the line, and the 8.dp
                    // horizontal inset shortens it at both ends.
                    Divider(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = itemSpacing.div(2)),
                        thickness = dividerThickness,
                        color = dividerColor
                    )
                } else {
                    // Without a divider, the whole itemSpacing becomes one gap, so the default
                    // 0.dp leaves rows flush.
                    Spacer(modifier = Modifier.height(itemSpacing))
                }
            }
        }
    }
}

@Preview
@Composable
internal fun ListGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // Only the exact value SELECTION picks the selection style; a missing value, or any other
    // value including other casing, gives STANDARD.
    val style = when (deeplink.getQueryParameter("style")) {
        "SELECTION" -> ListView.Style.SELECTION
        else -> ListView.Style.STANDARD
    }
    val imageUrl = deeplink.getQueryParameter("url") ?: "https://cdn.example/images/product-tile.png"

    // Three rows give two separators to look at. Each row uses copy to set the style, a start
    // avatar and one tinted check icon at the end.
    val listViewItems = listOf(
        ListView.Model.Default(
            "",
            deeplink.getQueryParameter("primaryText") ?: "primaryText",
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(url = imageUrl),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
                )
            )
        ),
        ListView.Model.Default(
            "", deeplink.getQueryParameter("primaryText") ?: "primaryText"
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(url = imageUrl),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
                )
            )
        ),
        ListView.Model.Default(
            "",
            deeplink.getQueryParameter("primaryText") ?: "primaryText"
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(url = imageUrl),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
                )
            )
        )

    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val padding = 16.dp
        // The label says "Without Divider" only for an explicit false. A missing parameter counts
        // as with-divider, matching the true default passed to the first group.
        val copy = if (deeplink.getParameterBoolean("withDivider") == false) {
            "Without Divider"
        } else {
            "With Divider"
        }
        TextView(text = copy, modifier = Modifier.padding(padding))
        // Without an integer parameter, itemSpacing falls back to the same 16.dp used for label
        // padding, and dividerThickness falls back to 1.dp.
        ListGroupView(
            modifier,
            items = listViewItems,
            itemSpacing = deeplink.getParameterInt("itemSpacing")?.dp ?: padding,
            withDivider = deeplink.getParameterBoolean("withDivider") ?: true,
            dividerThickness = deeplink.getParameterInt("dividerThickness")?.dp ?: 1.dp
        )
        // This test is reversed: only an explicit true gives "With Divider", so with no parameter
        // the label matches the second group's false default.
        val dividerLabel = if (deeplink.getParameterBoolean("withDivider") == true) {
            "With Divider"
        } else {
            "Without Divider"
        }
        TextView(text = dividerLabel, modifier = Modifier.padding(padding))
        // When withDivider is given, both groups follow it and look the same; they differ only
        // when it is absent.
        ListGroupView(
            modifier,
            items = listViewItems,
            itemSpacing = deeplink.getParameterInt("itemSpacing")?.dp ?: padding,
            withDivider = deeplink.getParameterBoolean("withDivider") ?: false,
            dividerThickness = deeplink.getParameterInt("dividerThickness")?.dp ?: 1.dp
        )
    }
}
