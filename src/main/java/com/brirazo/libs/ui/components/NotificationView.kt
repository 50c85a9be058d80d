/*
 * Draws a notification card in Compose. It is a full-width box, filled and outlined in one tone,
 * holding a row with an optional icon and a column of texts. The style parameter only picks the
 * defaults for container colour, border colour and icon, and any of these passed explicitly wins.
 * The title and secondary text appear only when non-null, while the main text always shows.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.models.Corner
import com.brirazo.libs.models.toShape
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

/** The tones a notification is shown in: its colours and its icon. */
class NotificationView {
    /**
     * Style is read only by the default expressions below. INFO has no branch of its own and falls
     * to each else, so it gets the low-sentiment colours and the info icon.
     */
    enum class Style { HIGH, MEDIUM, SUCCESS, INFO }
}

@Composable
public fun NotificationView(
    modifier: Modifier = Modifier,
    style: NotificationView.Style = NotificationView.Style.SUCCESS,
    containerColor: Color = when (style) {
        NotificationView.Style.HIGH -> BPColours.sentiment_high_container.compose()
        NotificationView.Style.MEDIUM -> BPColours.sentiment_medium_container.compose()
        NotificationView.Style.SUCCESS -> BPColours.sentiment_success_container.compose()
        else -> BPColours.sentiment_low_container.compose()
    },
    shape: Shape = Corner.all(12).toShape(),
    borderColor: Color = when (style) {
        NotificationView.Style.HIGH -> BPColours.sentiment_high.compose()
        NotificationView.Style.MEDIUM -> BPColours.sentiment_medium.compose()
        NotificationView.Style.SUCCESS -> BPColours.sentiment_success.compose()
        else -> BPColours.sentiment_low.compose()
    },
    title: String? = null,
    titleStyle: TextStyle = TextStyles.sub_body_text_medium,
    titleModifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = TextStyles.sub_body_text_regular,
    textColor: Color = BPColours.content_primary.compose(),
    secondaryText: String? = null,
    secondaryTextStyle: TextStyle = TextStyles.sub_body_text_medium,
    secondaryTextColor: Color = BPColours.content_primary.compose(),
    secondaryTextModifier: Modifier = Modifier,
    iconDescription: String? = null,
    iconTint: Int? = null,
    iconRes: Int? = when (style) {
        NotificationView.Style.HIGH -> R.drawable.brirazo_check_circle
        NotificationView.Style.MEDIUM -> R.drawable.brirazo_warning_amber
        NotificationView.Style.SUCCESS -> R.drawable.brirazo_check_circle
        else -> R.drawable.brirazo_info
    }
) {


    // Background and border take the same shape, so the 1 dp outline follows the filled area's
    // corners, 12 by default. The border comes after the background in the chain, so it is drawn
    // over the fill.
    Box(
        modifier
            .fillMaxWidth()
            .background(containerColor, shape)
            .border(1.dp, color = borderColor, shape),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Passing iconRes = null drops the image, but the 8 dp spacer below is still laid out,
            // so the texts keep that indent.
            iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = iconDescription,
                modifier = Modifier,
            )
        }
            Spacer(Modifier.width(8.dp))
            // The column stacks title, main text and secondary text from the top, aligned to the
            // start edge beside the icon.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // No color argument is passed for the title, so its colour comes from TextView's
                // own default, not from textColor.
                title?.let {
                    TextView(
                        it,
                        modifier = titleModifier,
                        style = titleStyle,
                    )
                }
                TextView(
                    text,
                    color = textColor,
                    style = textStyle,
                )
                secondaryText?.let {
                    // This 5 dp spacer sits inside the let, so the gap exists only when secondary
                    // text is shown.
                    Spacer(Modifier.height(5.dp))
                    TextView(
                        it,
                        modifier = secondaryTextModifier,
                        color = secondaryTextColor,
                        style = secondaryTextStyle,
                    )
                }

            }
        }
    }
}
