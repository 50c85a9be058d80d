/*
 * Shows the search-community hint from the supplied strings at 14 sp in the secondary content
 * colour, styled with the sub-body type scale.
 */
package com.lannotix.chat.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.lannotix.chat.ui.ChatCommunityListingPageStrings
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import theme.getContentSecondaryColor

@Composable
internal fun SearchHintContent(strings: ChatCommunityListingPageStrings) {
    // TextAlign.Start aligns to the leading edge, so in right-to-left layouts the hint sits on the
    // right.
    TextView(
        model = TextView.Model(
            text = strings.searchCommunityHint,
            textStyle = textStyle(
                DesignTokens.sys.typescale.sub_body_text
            ),
            color = DesignTokens.getContentSecondaryColor(),
            textAlign = TextAlign.Start,
            fontSize = 14.sp
        )
    )
}
