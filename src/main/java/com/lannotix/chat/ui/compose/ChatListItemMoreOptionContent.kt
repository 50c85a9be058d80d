/*
 * Renders one more-option entry as a centred column with a 20 dp tinted icon above a single-line
 * label. Both are coloured from the option's text colour string or, when that is null, the
 * inline-white design token.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.models.MoreOption
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

@Composable
internal fun RowScope.chatListItemMoreOptionContent(option: MoreOption) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The colour string goes through android.graphics.Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse, so a malformed textColor fails
        // instead of falling back to white.
        IconView(
            IconView.Model(
                url = option.iconUrl,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(
                    option.textColor?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: color(DesignTokens.sys.colour.inline_white),
                ),
            ),
        )
        // The label uses text first, then name, and is an empty string when both are null.
        Text(
            text = option.text ?: option.name ?: "",
            color = option.textColor?.let { Color(android.graphics.Color.parseColor(it)) }
                ?: color(DesignTokens.sys.colour.inline_white),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
