/*
 * Renders one list row: an optional leading element, a column of up to four text lines that takes
 * the spare width, and an optional trailing row of mixed elements. The model-based ListView
 * unpacks a ListModel into the parameter overload. That overload turns the plain strings into
 * default TextView models and picks the start and end composables by checking model types at
 * runtime. IconView draws a vector icon from a drawable resource and serves both leading and
 * trailing icon models.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

@Composable
fun ListView(model: ListModel) {
    // No overlineText or withEmptyTextHeight is passed here, so rows built from a ListModel never
    // show an overline line or the 16dp placeholder gaps.
    ListView(
        containerColor = model.containerColor,
        modifier = model.modifier,
        primaryText = model.primaryText,
        secondaryText = model.secondaryText,
        supportingText = model.supportingText,
        primaryTextModel = model.primaryTextModel,
        secondaryTextModel = model.secondaryTextModel,
        supportingTextModel = model.supportingTextModel,
        startElementModel = model.startElementModel,
        endElementModel = model.endElementModel,
        startElement = model.startElement,
        endElement = model.endElement,
        endElementAlignment = model.endElementAlignment,
        paddingStart = model.paddingStart
    )
}

/**
 * Passing an explicit text model replaces the string for that line's content. Line visibility is
 * still decided by the plain strings below, so a custom secondaryTextModel shows only when
 * secondaryText is non-null.
 */
@Composable
fun ListView(
    containerColor: Color = BPColours.container_none.compose(),
    modifier: Modifier? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    supportingText: String? = null,
    overlineText: String? = null,
    primaryTextModel: TextView.Model = TextView.Model(
        text = primaryText,
        color = BPColours.content_primary.compose(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.body_text
    ),
    secondaryTextModel: TextView.Model = TextView.Model(
        text = secondaryText,
        color = BPColours.content_secondary.compose(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TextStyles.body_text
    ),
    supportingTextModel: TextView.Model = TextView.Model(
        text = supportingText,
        color = BPColours.content_secondary.compose(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.caption_text
    ),
    overlineTextModel: TextView.Model =TextView.Model(
        text = overlineText,
        color = BPColours.content_secondary.compose(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.caption_text
    ),
    startElementModel: Any? = null,
    endElementModel: List<Any>? = null,
    endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,
    paddingStart: Dp = 0.dp,
    withEmptyTextHeight: Boolean? = false,
    startElement: (@Composable () -> Unit)? = when (startElementModel) {
        is RadioButtonView.Model -> {
            {
                // The default start element depends on the runtime type of startElementModel; null
                // or any other type gives no leading element.
                startElementModel.RadioButtonView()
            }
        }
        is IconModel -> {
            {
                IconView(startElementModel)
            }
        }
        else-> null
    },
    endElement: (@Composable RowScope.() -> Unit)? = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Items are drawn in list order, and unrecognised types draw nothing but still get a
            // spacer. For example, three items give 3dp spacers after index 0 and 1 only.
            endElementModel?.let { list ->
                list.forEachIndexed { index, any ->
                    when(any) {
                        is ButtonView.ButtonModel -> any.ButtonView()
                        is TextView.Model -> any.TextView()
                        is IconModel -> IconView(any)
                        else -> {}
                    }
                    if (index < list.size - 1) {
                        Spacer(modifier = Modifier.width(3.dp))
                    }
                }
            }
        }
    }
) {

    // A supplied modifier replaces the whole default chain, so full width, containerColor and the
    // 14dp vertical padding are then all dropped.
    Row(
        modifier = modifier ?: Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(containerColor)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // paddingStart indents the row's content, leading element included.
        Spacer(modifier = Modifier.width(paddingStart))
        startElement?.invoke()

        // weight(1f) gives the text column all width left after the start and end elements, which
        // pushes the end element to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The colour is forced to content_primary, so any colour in a supplied
            // primaryTextModel is ignored.
            primaryTextModel.copy(color = BPColours.content_primary.compose()).TextView()
            // The 4dp gaps are always drawn, even when the following line is absent.
            Spacer(modifier = Modifier.padding(top = 4.dp))
            if (secondaryText != null) secondaryTextModel.TextView()
            Spacer(modifier = Modifier.padding(top = 4.dp))
            if (!supportingText.isNullOrEmpty()) supportingTextModel.TextView()
            else if (withEmptyTextHeight == true) Spacer(modifier = Modifier.padding(top = 16.dp))
            Spacer(modifier = Modifier.padding(top = 2.dp))
            if (!overlineText.isNullOrEmpty()) overlineTextModel.TextView()
            else if (withEmptyTextHeight == true) Spacer(modifier = Modifier.padding(top = 16.dp))
        }
        // endElement defaults to a non-null lambda, so the 8dp gap and trailing Row appear even
        // with no endElementModel. Passing null removes them.
        if (endElement != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // The trailing row is aligned within the parent row by endElementAlignment, which is
            // centred by default while the rest of the row aligns to the top.
            Row(
                modifier = Modifier.align(endElementAlignment),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                endElement()
            }
        }
    }
}

@Composable
fun IconView(model: IconModel = IconModel()) {
    // A null drawableId draws nothing, not even the padding spacers.
    model.drawableId?.let { drawableId ->
        Spacer(modifier = Modifier.padding(model.paddingStart))
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            modifier = Modifier.padding(top = 2.dp),
            imageVector = ImageVector.vectorResource(id = drawableId),
            contentDescription = null,
            tint = model.tint
        )
        Spacer(modifier = Modifier.padding(model.paddingEnd))
    }
}
