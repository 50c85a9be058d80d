package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import java.util.Date
import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper

@Composable
fun CenteredControlMessage(message: AbstractMessage, textSize: Int = 14) {
    val t = DesignTokens
    
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // A missing message or creation time falls back to 0, which the check below treats as
        // having no timestamp, so no date separator is drawn.
        val sentAt = message.baseMessage?.createdAt ?: 0L
        // The date separator is shown only when requested and the message has a valid timestamp
        if (message.shouldShowDate && sentAt > 0L) {
            // The separator text is computed against the current time on each recomposition, so a
            // label relative to today can change without the message changing.
            val dateTime = DateUtils.getReadableDateSeparator(context, Date().time, sentAt)
            TextView(
                model = TextView.Model(
                    text = dateTime,
                    textColor = ComposeNodeHelper.controlTextColor(t),
                    textSize = textSize.sp,
                    textAlign = TextAlign.Start,
                    style = ComposeNodeHelper.controlTextStyle(t)
                )
            )
            // The gap appears only together with the date line.
            Spacer(modifier = Modifier.height(6.dp))
        }
        
        Box(
            modifier = Modifier
                .background(Helpers.containerLowColor(t), RoundedCornerShape(8.dp))
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The control text is held to one line and ellipsized.
            TextView(
                model = TextView.Model(
                    text = message.baseMessage?.messageText,
                    textColor = ComposeNodeHelper.controlTextColor(t),
                    textSize = textSize.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComposeNodeHelper.controlTextStyle(t)
                )
            )
        }
    }
}

@Composable
fun ChatOptionsItem(iconRes: Int, text: String, onClick: () -> Unit) {
    // Equal min and max fix the item at 60dp wide, so long labels wrap to two lines and then
    // ellipsize.
    Column(
        modifier = Modifier
            .widthIn(min = 60.dp, max = 60.dp)
            .wrapContentHeight()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val t = DesignTokens
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Helpers.containerLowColor(t), RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The label doubles as the icon's accessibility description.
            Image(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Line height is set as 18dp converted to sp, so line spacing stays 18dp on screen at any
        // font scale. For example, at scale 1.5 it becomes 12sp, while the 14sp text still grows.
        val density = LocalDensity.current
        TextView(
            text = text,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            color = ComposeNodeHelper.optionTextColor(t),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = with(density) { 18.dp.toSp() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
