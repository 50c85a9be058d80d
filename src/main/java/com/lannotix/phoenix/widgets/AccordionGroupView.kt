/*
 * Draws a list of accordion items inside one shared background and border, and puts thin dividers
 * between items. The list is a LazyColumn, so items are composed only as they are needed. The
 * preview builds one sample model from deeplink query parameters and falls back to theme defaults.
 * Its load state starts as LOADING and switches to SUCCESS after one second. The same model is
 * reused in all three groups.
 */
package com.lannotix.phoenix.widgets

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.highlightInHtml
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shapes.smallCornerShape
import unnamed.ComposeNodeHelper


class AccordionGroupView {

}

/**
 * Adds expand/collapse capability to a group of accordion items.
 *
 * @param modifier Modifier for this widget.
 * @param items Accordion items shown in the group, separated by dividers.
 * @param firstItemExpanded Whether the first item starts expanded.
 * @param color Background color of the group.
 * @param shape Shape used for the background and the border.
 * @param stroke Border drawn around the group.
 */
@Composable
fun AccordionGroupView(
    modifier: Modifier = Modifier,
    items: List<AccordionView.Model>,
    firstItemExpanded: Boolean = false,
    color: Color = ThemeRegistry.sys.colour.container_none.color(),
    shape: Shape = smallCornerShape(ThemeRegistry),
    stroke: BorderStroke = BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_low.color())
) {
    // The background and the border use the same shape. The border is added after the background,
    // so it is drawn on top of the fill.
    LazyColumn(
        modifier = modifier
            .background(color = color, shape = shape)
            .border(stroke, shape)
    ) {
        // Each item is copied with a transparent 0.dp outline, so only the group border shows. The
        // copy also overwrites the item's own expanded value: only index 0 can be expanded, and
        // only when firstItemExpanded is true. For example, three items with firstItemExpanded =
        // true give true, false, false.
        itemsIndexed(items) { index, item ->
            AccordionView(
                item.copy(
                    outline = BorderStroke(0.dp, Color.Transparent),
                    expanded = firstItemExpanded && index == 0
                )
            )
            // Dividers go only between items. Three items get dividers after index 0 and index 1.
            // A single item or an empty list gets none.
            if (index != items.size - 1) {
                Divider(
                    modifier = Modifier.fillMaxWidth().height(1.dp),
                    color = ThemeRegistry.sys.colour.outline_low.color()
                )
            }
        }
    }
}

@Preview(group = "composable/AccordionGroupView")
@Composable
fun AccordionGroupViewPreview() {
    val deeplinkUri = deeplink(LocalContext.current)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the same MutableState across recompositions. Because LaunchedEffect is keyed
    // on that holder and not on its value, the effect starts once and is not restarted when the
    // value changes.
    val state = remember { mutableStateOf(AccordionView.State.LOADING) }
    LaunchedEffect(state) {
        if (state.value == AccordionView.State.LOADING) {
            // The launched coroutine waits 1000 ms and then sets SUCCESS. That change recomposes
            // previewItem with the new state.
            coroutineScope.launch {
                delay(1000)
                state.value = AccordionView.State.SUCCESS
            }
        }
    }

    val interactiveLinkColorCode = ThemeRegistry.sys.colour.interactive_link.hex
    // A secondaryText query parameter replaces the default HTML body. The default body's link span
    // is coloured with the theme's interactive link hex value. Either text is passed through
    // highlightInHtml.
    val htmlText = (deeplinkUri.getQueryParameter("secondaryText")
        ?: """Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit. Lorem ipsum dolor sit amet. Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit. Lorem ipsum dolor sit amet. <a href='https://www.sample-site.example'><span style='color: $interactiveLinkColorCode;'>This is a link.</span></a>""")
        .highlightInHtml()

    // Every field except secondaryText can come from a query parameter, with a theme value used
    // when it is absent. For example, outline=2 gives a 2.dp border, and no value gives 1.dp.
    // Tapping a link in the body shows a short Toast naming that link.
    val previewItem = AccordionView.Model(
        primaryText = deeplinkUri.getQueryParameter("primaryText") ?: "Title here",
        secondaryText = {
            TextView(
                null,
                htmlText,
                style = ComposeNodeHelper.defaultTextStyle(ThemeRegistry),
                onClick = { link ->
                    Toast.makeText(context, "$link clicked", Toast.LENGTH_SHORT).show()
                }
            )
        },
        collapsedIcon = deeplinkUri.getQueryParameter("collapsedIcon")
            ?.let { ThemeRegistry.iconFrom(it) }
            ?: ThemeRegistry.icon.main.navigation.keyboard_arrow_down,
        expandedIcon = deeplinkUri.getQueryParameter("expandedIcon")
            ?.let { ThemeRegistry.iconFrom(it) }
            ?: ThemeRegistry.icon.main.navigation.keyboard_arrow_up,
        containerColor = color(deeplinkUri.getQueryParameter("containerColor")?.let { ThemeRegistry.colourFrom(it) } ?: ThemeRegistry.sys.colour.container_none),
        outline = BorderStroke(
            width = (deeplinkUri.getParameterInt("outline")?.toFloat() ?: 1.0f).dp,
            color = deeplinkUri.getQueryParameter("outlineColor")?.let { ThemeRegistry.colourFrom(it) }?.let { it.color() } ?: ThemeRegistry.sys.colour.outline_low.color()
        ),
        state = state.value
    )
        // Three groups are stacked: one item, then three items, then three items again. By default
        // only the second group opens its first item. A firstItemExpanded query parameter, when
        // present, sets the value for all three groups.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccordionGroupView(
                modifier = Modifier.padding(16.dp),
                items = listOf(
                    previewItem,
                ),
                firstItemExpanded = deeplinkUri.getParameterBoolean("firstItemExpanded") ?: false,
            )

            AccordionGroupView(
                modifier = Modifier.padding(16.dp),
                items = listOf(
                    previewItem,
                    previewItem,
                    previewItem,
                ),
                firstItemExpanded = deeplinkUri.getParameterBoolean("firstItemExpanded") ?: true,
            )

            AccordionGroupView(
                modifier = Modifier.padding(16.dp),
                items = listOf(
                    previewItem,
                    previewItem,
                    previewItem,
                ),
                firstItemExpanded = deeplinkUri.getParameterBoolean("firstItemExpanded") ?: false,
            )
        }

}
