/*
 * Draws a grid of tappable shortcut tiles, each a bordered, rounded box holding an optional icon
 * and a one-line title. ShortcutList builds a lazy vertical grid and wraps each model in a padded
 * Column around a Shortcut tile, passing the same click callback to every tile. A tap sends the
 * model's title and actionDeeplink to that callback. Test tags on the tile, icon, spacer and title
 * let UI tests find each part.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.textStyle

/**
 * The callback is optional here, so with null a tap does nothing.
 */
@Composable
fun Shortcut(data: Shortcuts.Model, onShortcutItemClicked: ((String?, String?) -> Unit)? = null) {
    // The border and background share the large corner shape so their outlines match; the fill
    // falls back to container_none when bgColor is null or toColour gives null.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .border(
                width = 1.dp,
                color = DesignTokens.sys.colour.primary.color(),
                shape = DesignTokens.sys.shape.corner.large.toShape()
            )
            .background(
                color = (data.bgColor?.toColour() ?: DesignTokens.sys.colour.container_none).color(),
                shape = DesignTokens.sys.shape.corner.large.toShape()
            )
            .clickable {  onShortcutItemClicked?.invoke(data.title, data.actionDeeplink)}
            .testTag("accounts_shortcuts"),
        contentAlignment = Alignment.TopStart,
    ){
        // The Row fills the tile's height, which centres the icon and title within the fixed 54dp.
        Row(
            modifier = Modifier.fillMaxHeight().padding(start = 16.dp),
            horizontalArrangement = Arrangement.Absolute.Left,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is copied with its own modifier extended, so any modifier set on the model
            // is kept and gets the 32dp size and tag on top.
            data.icon?.let { icon ->
                IconView(
                    model =
                        icon.copy(
                            modifier = icon.modifier
                                .size(32.dp, 32.dp)
                                .testTag("accounts_shortcuts_icon")
                        ),
                )
            }
            // The spacer is drawn even without an icon, so the title starts 16 + 8 = 24dp from the
            // left edge then, and 16 + 32 + 8 = 56dp with an icon.
            Spacer(modifier = Modifier.width(8.dp).testTag("spaces"))
            // One line with an ellipsis keeps long titles from growing past the fixed tile height.
            TextView(
                text = data.title,
                modifier = Modifier
                    .testTag("accounts_shortcuts_title"),
                color = DesignTokens.sys.colour.content_primary.color(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignTokens.sys.typescale.body_text_medium.textStyle()
            )
        }

    }
    
}
@Composable
fun ShortcutList(dataList: List<Shortcuts.Model>, onShortcutItemClicked: (String?, String?) -> Unit) {
    // Items are reached by their index in dataList, so grid order follows list order.
    val shortcutItemContent: LazyGridScope.() -> Unit = {
        items(dataList.size) { index ->
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Shortcut(
                    dataList[index],
                    onShortcutItemClicked
                )
            }
        }
    }
    // One item gets a single full-width column; any other count, zero included, uses two, so three
    // items fill two rows with one tile in the second.
    LazyVerticalGrid(
        columns = if (dataList.size == 1) GridCells.Fixed(1) else GridCells.Fixed(2),
        modifier = Modifier.wrapContentHeight(),
        content = shortcutItemContent
    )
}
