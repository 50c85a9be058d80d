package com.brirazo.libs.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.color

/**
 * View model class for [ListView].
 *
 * @see [ListView]
 */
data class ListModel(
    val modifier: Modifier? = null,
    val containerColor: Color = BPColours.container_none.color(),

    val primaryText: String? = null,
    val secondaryText: String? = null,
    val supportingText: String? = null,
    val primaryTextModel: TextView.Model = TextView.Model(
        text = primaryText,
        color = BPColours.content_primary.color(),
        style = TextStyles.body_text,
    ),
    val secondaryTextModel: TextView.Model = TextView.Model(
        text = secondaryText,
        color = BPColours.content_secondary.color(),
        style = TextStyles.body_text,
    ),
    val supportingTextModel: TextView.Model = TextView.Model(
        text = supportingText,
        color = BPColours.content_secondary.color(),
        style = TextStyles.caption_text,
    ),

    val startElementModel: Any? = null,
    val endElementModel: List<Any>? = null,
    val endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,

    val paddingStart: Dp = 0.dp,
    val startElement: @Composable (() -> Unit)? = { },
    val endElement: @Composable RowScope.() -> Unit = { },
)
