/*
 * Lays out a list of ListView models in a LazyColumn and separates neighbours with either a padded
 * divider or a plain spacer. The item content is built in a remembered lambda keyed on every input
 * that shapes it, so it is rebuilt only when the items or separator settings change. The preview
 * builds three identical rows whose style, text and image come from the deeplink. It then shows
 * two groups whose divider defaults are opposite.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.ui.iconByName

class ListGroupView

/**
 * Renders a list of [ListView.Model] items as a vertically scrolling group.
 *
 * @param modifier modifier applied to the root LazyColumn.
 * @param items list of list models to display.
 * @param itemSpacing spacing between items; with a divider, half of it is applied above and below the line.
 * @param withDivider draw divider between items if true, else spacing.
 * @param dividerThickness thickness of the divider line.
 * @param dividerColor color of the divider line.
 */
@Composable
@JvmName("ListGroupView")
public fun ListGroupView(
  modifier: Modifier = Modifier,
  items: List<ListView.Model>,
  itemSpacing: Dp = 0.dp,
  withDivider: Boolean = true,
  dividerThickness: Dp = 1.dp,
  dividerColor: Color = DesignTokens.instance.sys.colour.outline_low.color()
) {
  // Keying on every separator setting matters: remember would otherwise hand the LazyColumn the
  // same lambda, which would keep drawing the old separators after a change.
  val listContent = remember<LazyListScope.() -> Unit>(items, withDivider, itemSpacing, dividerThickness, dividerColor) {
    {
      // Each separator belongs to the item above it, so the last item gets none. A list of three
      // items gets two separators, and an empty list draws nothing.
      itemsIndexed(items) { index, item ->
        ListView(item)
        // No separator after the last item
        if (index < items.size - 1) {
          // Vertical padding of itemSpacing / 2 on each side makes the gap between items
          // itemSpacing plus the line's thickness; 16.dp spacing with a 1.dp line gives 17.dp. The
          // 8.dp horizontal padding insets the line from both edges.
          if (withDivider) {
            Divider(
              modifier = Modifier.padding(horizontal = 8.dp, vertical = itemSpacing / 2),
              thickness = dividerThickness,
              color = dividerColor
            )
          } else {
            // Without a divider, the full spacing becomes a gap below every item but the last.
            Spacer(modifier = Modifier.height(itemSpacing))
          }
        }
      }
    }
  }

  LazyColumn(modifier = modifier, content = listContent)
}

@Preview
@Composable
fun ListGroupViewPreview() {
    val parsed = deeplink(LocalContext.current)
    val customModifier = LocalModifier.current
    // Only the exact value SELECTION switches all rows to the selection style; any other value, or
    // no parameter, gives STANDARD.
    val style = if (getQueryParameter(parsed, "style") == "SELECTION") ListView.Style.SELECTION else ListView.Style.STANDARD

    // Three equal rows, each with an avatar at the start and a tinted check icon at the end.
    val listGroupItems = listOf(
        ListView.Model.Default(
            "",
            getQueryParameter(parsed, "primaryText") ?: "primaryText"
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(
                url = getQueryParameter(parsed, "url") ?: "https://images.example/misc/app/product-tiles/tile.png"
            ),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    tint = ColorFilter.tint(color(colour = DesignTokens.instance.sys.colour.content_secondary))
                )
            )
        ),
        ListView.Model.Default(
            "",
            getQueryParameter(parsed, "primaryText") ?: "primaryText"
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(
                url = getQueryParameter(parsed, "url") ?: "https://images.example/misc/app/product-tiles/tile.png"
            ),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    tint = ColorFilter.tint(color(colour = DesignTokens.instance.sys.colour.content_secondary))
                )
            )
        ),
        ListView.Model.Default(
            "",
            getQueryParameter(parsed, "primaryText") ?: "primaryText"
        ).copy(
            style = style,
            startElementModel = AvatarView.Model(
                url = getQueryParameter(parsed, "url") ?: "https://images.example/misc/app/product-tiles/tile.png"
            ),
            endElementModel = listOf(
                IconView.Model(
                    icon = iconByName("check"),
                    tint = ColorFilter.tint(color(colour = DesignTokens.instance.sys.colour.content_secondary))
                )
            )
        )
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading reads Without Divider only when withDivider is explicitly false, which
        // matches the first group's default of showing a divider.
        TextView(
            text = if (getParameterBoolean(parsed, "withDivider") == false) "Without Divider" else "With Divider",
            modifier = Modifier.padding(16.dp)
        )

        // The itemSpacing and dividerThickness deeplink integers become dp, defaulting to 16 and
        // 1.
        ListGroupView(
            items = listGroupItems,
            itemSpacing = getParameterInt(parsed, "itemSpacing")?.dp ?: 16.dp,
            withDivider = getParameterBoolean(parsed, "withDivider") ?: true,
            dividerThickness = getParameterInt(parsed, "dividerThickness")?.dp ?: 1.dp,
            modifier = customModifier
        )

        // Here the heading reads With Divider only when withDivider is explicitly true, which
        // matches the second group's default of no divider. When the parameter is set, both groups
        // and both headings follow it.
        TextView(
            text = if (getParameterBoolean(parsed, "withDivider") == true) "With Divider" else "Without Divider",
            modifier = Modifier.padding(16.dp)
        )

        ListGroupView(
            items = listGroupItems,
            itemSpacing = getParameterInt(parsed, "itemSpacing")?.dp ?: 16.dp,
            withDivider = getParameterBoolean(parsed, "withDivider") ?: false,
            dividerThickness = getParameterInt(parsed, "dividerThickness")?.dp ?: 1.dp,
            modifier = customModifier
        )
    }

}
