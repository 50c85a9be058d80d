package com.lannotix.chat.ui.compose

import ComposeNodeHelper
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lambdas.Helpers
import com.lannotix.chat.util.getLastWord
import com.lannotix.chat.util.highlightTextColorForChatPointTransfer
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.StickyBottomBarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import org.json.JSONObject

@Composable
fun MessageDisplayTransferPoints(
    userMap: Map<String,String>,
    key: String,
    fontSize: Int,
    textToBold: String
){
    val text = userMap[key] ?: ""
    // The stored value must be a JSON object with a "message" field.
    val value = JSONObject(text).get("message").toString()
    // There are two search terms: a number followed by the points phrase, and the last word of the
    // message.
    val searchTextArray = listOf("\\d+ AirAsia points", getLastWord(value))
    val textToDisplay = highlightTextColorForChatPointTransfer(value,LocalContext.current,searchTextArray)
    TextView(
        TextView.Model(
            textToDisplay.toString(),
            textStyle = ComposeNodeHelper.getTextStyle(ThemeRegistry),
            textAlign = TextAlign.Center,
            color = ComposeNodeHelper.getTextColor(ThemeRegistry),
            fontSize = fontSize.sp
        )
    )
}

@Composable
fun MessageRequestCard(
    message: String? = "",
    showButtons: Boolean,
    onDecline: () -> Unit,
    onAccept: () -> Unit
) {
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                color(ThemeRegistry.sys.colour.inline_white)
            )
            .padding(start = 12f.dp, top = 12f.dp, end = 12f.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val color = color(ThemeRegistry.comp.list.primaryText.colour)
        val textStyle = textStyle(ThemeRegistry.comp.list.primaryText.type)
        // The cap is fixed at 24 dp, so it does not grow with the user's font scale.
        val maxFontSize = with(LocalDensity.current) { 24.dp.toSp() }
        TextView(
            message,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize=14.sp,
            textAlign = TextAlign.Center,
            maxFontSize = maxFontSize,
            textStyle = textStyle
        )

        Spacer(Modifier.height(12f.dp))
        // Accept goes on the left and decline on the right. Both appear only when showButtons is
        // true.
        if(showButtons){
            StickyBottomBarView(
                leftButton = ButtonView.ButtonModel(stringResource(com.lannotix.chat.R.string.request_accept)) { onAccept() },
                rightButton = ButtonView.ButtonModel(stringResource(com.lannotix.chat.R.string.request_decline)) { onDecline() }
            )
        }
    }
}

// Highlights every URL in the message as a clickable "LINK" annotation and bolds every match of highlightPattern
@Composable
fun MessageText(
    isSent: Boolean = false,
    message: String,
    onLinkClick: (url: String) -> Unit,
    fontSize: Int = 14,
    highlightPattern: String? = ""
) {
    val primaryColor = if (isSent) Helpers.inlineWhiteColor(ThemeRegistry) else color(ThemeRegistry.sys.colour.interactive_link)

    // Three alternatives: a bare www host with a top-level part of at least two letters, http or
    // https up to the next whitespace, and the airasia: scheme up to the next whitespace. (?i)
    // makes the whole pattern case-insensitive.
    val pattern = "(?i)\\b(www\\.[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,})\\b|(https?://[\\S]+)|(airasia:[\\S]+)"
    val regex = Regex(pattern)
    // highlightPattern is compiled as a regular expression, not literal text, and matched ignoring
    // case. It is compiled even when empty, before the emptiness check below.
    val highlightPatternRegex = Regex(highlightPattern!!, RegexOption.IGNORE_CASE)

    val annotatedString = buildAnnotatedString {
        append(message)
        regex.findAll(message).forEach { matchResult ->
            val start = matchResult.range.first
            // range.last is inclusive, so add one for the exclusive end that substring and the
            // annotations take. A match over 4..10 gives end 11.
            val end = matchResult.range.last + 1
            val linkMessage = message.substring(start, end)
            addStringAnnotation(
                tag = "LINK",
                annotation = linkMessage,
                start = start,
                end = end
            )
            // Sent messages get white underlined links. Received messages get the link colour with
            // no underline.
            addStyle(
                style = SpanStyle(
                    color = primaryColor,
                    textDecoration = if(isSent) TextDecoration.Underline else TextDecoration.None
                ),
                start = start,
                end = end
            )

        }
        // Bold every match of highlightPattern
        if(highlightPattern.isNotEmpty()){
            // The bold spans may overlap link spans, and the styles combine.
            highlightPatternRegex.findAll(message).forEach { matchResult ->
                val start = matchResult.range.first
                val end = matchResult.range.last + 1
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = start,
                    end = end
                )
            }
        }
    }

    // The tap offset is a character index. Only a LINK annotation covering that index triggers
    // onLinkClick, and a tap on plain text does nothing.
    ClickableText(
        text = annotatedString,
        style = ComposeNodeHelper.getTextStyle(ThemeRegistry).copy(
            color = if(isSent) Helpers.inlineWhiteColor(ThemeRegistry) else ComposeNodeHelper.getDefaultColor(ThemeRegistry),
            fontSize = fontSize.sp,
            textAlign = TextAlign.Start,
            lineHeight = with(LocalDensity.current) { 22.dp.toSp() }
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "LINK", start = offset, end = offset)
                .firstOrNull()?.let { onLinkClick(it.item) }
        }
    )
}

@Composable
fun LoadingChatBox(modifier: Modifier = Modifier, color: Color = color(ThemeRegistry.sys.colour.brand3)) {
    val colors = remember { listOf(color.copy(alpha = 0.7f), color.copy(alpha = 0.3f)) }
    val trans = rememberInfiniteTransition(label = "")
    // The offset sweeps linearly from 0 to 1000 px in 1000 ms, then jumps back to 0 because of
    // Restart.
    val offset by trans.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearEasing),
            RepeatMode.Restart
        ), label = ""
    )

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10f.dp))
            .drawBehind {
                // The gradient band is 200 px wide and ends at offset. At offset 500 it spans 300
                // to 500. Mirror tiling repeats it on both sides, so the whole box stays shaded.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(offset - 200f, 0f),
                        end = Offset(offset, 0f),
                        tileMode = TileMode.Mirror
                    )
                )
            }
    )
}
