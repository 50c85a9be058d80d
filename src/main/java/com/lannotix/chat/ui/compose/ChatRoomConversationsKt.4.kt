package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lannotix.chat.R
import com.lannotix.chat.getDatePosted
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.currentUserId
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.util.getLastWord
import com.lannotix.chat.util.highlightTextColorForChatPointTransfer
import com.lannotix.chat.util.mapReactionKeyToEmoji
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import java.util.Date
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Lays out one sent chat bubble: its date separator, swipe offset, link or media preview,
 * reply preview, caption, reactions and ticks.
 */
@Composable
fun SentMessage(
    message: AbstractMessage,
    onLongClick: (AbstractMessage) -> Unit,
    onSwipeRight: (AbstractMessage) -> Unit,
    onThumbnailImageClick: (AbstractMessage) -> Unit,
    onLinkClick: (String) -> Unit,
    onReplyClick: (Message) -> Unit,
    onReactionListClick: (AbstractMessage) -> Unit,
    fontSize: Int = 14,
    data: EmojisData?,
    textToBold: String
) {

    // The interaction source is remembered so the long-press indication keeps its state across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Swipe state lives for as long as this message stays in the composition and is reset at the
    // end of each drag.
    var offsetX by remember { mutableStateOf(0f) }
    var isSwiped by remember { mutableStateOf(false) }

    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Date Header
        val timestamp = message.baseMessage?.createdAt ?: 0L
        // The date header is skipped when the flag is off or no creation time is known. A missing
        // base message or createdAt falls back to 0, which fails the check. The current time is
        // passed as the reference for the readable separator text.
        if (message.shouldShowDate && timestamp > 0) {
            val dateText = DateUtils.getReadableDateSeparator(context, Date().time, timestamp)

            TextView(
                TextView.Model(
                    text = dateText,
                    color = DesignTokens.sys.colour.secondary.color(),
                    fontSize = fontSize.sp,
                    textAlign = TextAlign.Start,
                    style = DesignTokens.typography.caption
                )
            )
            Spacer(Modifier.height(6.dp))
        }

        // Drag and long-press handling sit on the full-width box, so both gestures work anywhere
        // across the row, not only on the bubble. The regular click is a no-op.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                // Swipe right to reply
                .pointerInput(Unit) {
                    // Only rightward movement is counted. Leftward drags are ignored but do not
                    // clear isSwiped, so any rightward movement during a drag fires onSwipeRight
                    // once at the end. The offset snaps back to 0 after every drag.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            if (isSwiped) onSwipeRight(message)
                            offsetX = 0f
                            isSwiped = false
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            if (dragAmount > 0) {
                                offsetX += dragAmount
                                isSwiped = true
                            }
                        }
                    )
                }
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onLongClick = { onLongClick(message) },
                    onClick = {}
                )
        ) {
            // End arrangement keeps sent bubbles against the right edge, whatever their width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // The caption is read here only to size the bubble. It is read again further down
                // for display.
                val textCaption = message.baseMessage?.let { getTextCaption(it) }
                val textLength = (textCaption?.length ?: 0) + 40 // Bubble width grows with caption length
                // Bubble width is a fraction of the row that grows with caption length and is
                // capped at 0.7. For example, no caption gives (0 + 40) / 100 = 0.4, a
                // 10-character caption gives 0.5, and 30 or more characters give 0.7.
                var maxWidth = minOf(textLength / 100f, 0.7f)

                // Order matters because the first match wins. Stickers get 0.5, images and videos
                // 0.8, and link previews with an image 0.7. Any other message keeps the
                // caption-based width.
                when {
                    message.baseMessage?.let { isSticker(it) } == true -> {
                        maxWidth = 0.5f
                    }

                    (message.baseMessage?.let { isVideo(it) } == true) || (message.baseMessage?.let {
                        isImage(
                            it
                        )
                    } == true) -> {
                        maxWidth = 0.8f
                    }

                    !(message.baseMessage?.ogMetaData?.image?.url.isNullOrEmpty()) -> {
                        maxWidth = 0.7f
                    }

                }
                Box(
                    modifier = Modifier
                        .offset(x = offsetX.roundToInt().dp)
                        .fillMaxWidth(maxWidth)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = DesignTokens.sys.colour.secondary_low.color(),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(12.dp)
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // An attached file's URL takes priority over the link-preview image
                            // when both exist.
                            val bgImage = message.baseMessage?.fileData?.url ?: message.baseMessage?.ogMetaData?.image?.url
                            val title = message.baseMessage?.ogMetaData?.title ?: ""
                            if (!bgImage.isNullOrEmpty() && bgImage.isNotEmpty()) {
                                Box(modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth()
                                    .clickable {
                                        onThumbnailImageClick(message)
                                    }) {

                                    // This uses the same precedence as the width selection above,
                                    // so a message always gets the preview that matches its bubble
                                    // width.
                                    when {
                                        message.baseMessage?.let { isSticker(it) } == true -> {
                                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                                // Stickers are drawn at a fixed scale of 1.0 on both
                                                // axes, centred in the bubble.
                                                LoadStickerComposable(
                                                    Triple(getMessagePreviewUrl(message.baseMessage), 1.0f, 1.0f),
                                                    message.baseMessage?.fileData?.type ?: ""
                                                )
                                            }

                                        }

                                        (message.baseMessage?.let { isVideo(it) } == true) || (message.baseMessage?.let {
                                            isImage(
                                                it
                                            )
                                        } == true) -> {

                                            // Images and videos share one preview path, which is
                                            // told whether a link title follows and whether the
                                            // file is a video.
                                            AutoSizeImage(
                                                getMessagePreviewUrl(message.baseMessage) ?: "",
                                                title.isNotEmpty(),
                                                isVideo = message.baseMessage?.let {
                                                    isVideo(
                                                        it
                                                    )
                                                } == true
                                            )
                                        }

                                        !(message.baseMessage?.ogMetaData?.image?.url.isNullOrBlank()) -> {
                                            AutoSizeImage(
                                                getMessagePreviewUrl(message.baseMessage) ?: "",
                                                title.isNotEmpty()
                                            )
                                        }
                                    }

                                }
                                // This spacer is added only without a title, because the title
                                // block adds its own spacer below itself.
                                if (title.isEmpty()) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                            if (title.isNotEmpty()) {
                                // The title sits in a white footer with only the bottom corners
                                // rounded, so it joins the preview image above it.
                                val modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Color.White,
                                        shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
                                    )
                                    .padding(6.dp, 6.dp)
                                Box(modifier) {
                                    TextView(
                                        title,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = DesignTokens.sys.colour.text.color(),
                                        fontSize = fontSize.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }


                            // Show parent message if exists
                            if (!message.baseMessage?.parentMessageId.isNullOrEmpty() && !isImage(message.baseMessage)) {
                                // The reply preview appears only when the message has a parent id
                                // and is not itself an image. Tapping it passes the base message,
                                // not the parent, to onReplyClick.
                                val parentContainerModifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = DesignTokens.sys.colour.secondary_low.color(),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .clickable { onReplyClick(message.baseMessage!!) }
                                    .padding(8.dp)
                                Box(modifier = parentContainerModifier) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // A thumbnail is shown only when the parent has a preview
                                        // URL. Otherwise the sender name and text start at the
                                        // left edge.
                                        val previewUrl = getMessagePreviewUrl(message.parentMessage)
                                        if (!previewUrl.isNullOrEmpty()) {
                                            Box(
                                                modifier = Modifier
                                                    .size(40.dp)
                                                    .background(
                                                        DesignTokens.sys.colour.secondary_low.color(),
                                                        RoundedCornerShape(6.dp)
                                                    ),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                // Video parents go through AutoSizeImage. Other
                                                // previews are a 40dp AsyncImage cropped to the
                                                // rounded square.
                                                if (message.parentMessage?.let { isVideo(it) } == true) {
                                                    AutoSizeImage(previewUrl, false, true, false)
                                                } else {
                                                    AsyncImage(
                                                        model = previewUrl,
                                                        contentDescription = "Image Preview",
                                                        contentScale = ContentScale.Crop,
                                                        modifier = Modifier
                                                            .size(40.dp)
                                                            .clip(RoundedCornerShape(6.dp))
                                                    )
                                                }
                                            }
                                            Spacer(modifier = Modifier.width(8.dp))
                                        }

                                        // Admin parents show the app's own label. File and user
                                        // messages show the sender caption, and anything else
                                        // shows an empty name.
                                        val senderName = when {
                                            message.parentMessage?.isAdminMessage() == true -> stringResource(R.string.airasia)
                                            message.parentMessage?.let { isFileMessage(it) } == true || message.parentMessage?.let { isUserMessage(it) } == true -> getSenderNameCaption(message.parentMessage, context)
                                                ?: ""
                                            else -> ""
                                        }

                                        Column {
                                            TextView(
                                                senderName,
                                                color = DesignTokens.sys.colour.text.color(),
                                                fontSize = fontSize.sp
                                            )
                                            // Stored parent text wins when it is not blank.
                                            // Otherwise a label is derived from the parent type in
                                            // the order point transfer, sticker, video, image.
                                            val parentMessageText = message.baseMessage?.parentMessageText.takeIf { !it.isNullOrBlank() } ?: when {
                                                message.parentMessage?.isTransferPoints() == true -> {
                                                    val metaData = message.parentMessage?.metadata
                                                    if (metaData != null && metaData.containsKey("sender")) {
                                                        // The local message here is the text from the
                                                        // parent's "sender" metadata JSON. It shadows the
                                                        // parameter only inside this branch.
                                                        val message = JSONObject(metaData["sender"] ?: "")["message"].toString()
                                                        // The highlight targets a "<digits> AirAsia points"
                                                        // pattern and the last word of the transfer text.
                                                        highlightTextColorForChatPointTransfer(message, context, listOf("\\d+ AirAsia points", getLastWord(message)))
                                                    } else {""}
                                                }

                                                message.parentMessage?.let { isSticker(it) } == true -> stringResource(R.string.sticker_message_label)
                                                message.parentMessage?.let { isVideo(it) } == true -> stringResource(R.string.video_message_label)
                                                message.parentMessage?.let { isImage(it) } == true -> stringResource(R.string.image_message_label)
                                                else -> ""
                                            }
                                            TextView(
                                                parentMessageText.toString(),
                                                modifier = Modifier.padding(top = 4.dp),
                                                color = DesignTokens.sys.colour.secondary.color(),
                                                fontSize = fontSize.sp,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }

                            // Message text or caption
                            val textCaption = message.baseMessage?.let { getTextCaption(it) }

                            if (!textCaption.isNullOrEmpty()) {
                                MessageText(
                                    text = textCaption,
                                    onClick = { onLinkClick(it) },
                                    fontSize = fontSize,
                                    textToBold = textToBold
                                )
                            }

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Show reaction list
                                val reactions = message.baseMessage?.reactions
                                // The list is recomputed only when the emoji data or the reactions
                                // change. distinct() keeps one entry when several keys map to the
                                // same emoji.
                                val reactionList = remember(data, reactions) {
                                    // Map reaction keys to emojis and drop duplicates
                                    mapReactionKeyToEmoji(
                                        data?.collection,
                                        message.baseMessage?.reactions ?: emptyList()
                                    ).distinct()
                                }

                                // This is true when the current user is among any reaction's
                                // userIds. It is false when reactions or userIds are null.
                                val isReactedByMe = message.baseMessage?.reactions?.any { reaction ->
                                    reaction.userIds?.contains(currentUserId()) == true
                                } ?: false

                                // Count total unique users who reacted
                                val reactionCount = message.baseMessage?.reactions
                                    ?.flatMap { it.userIds ?: listOf() }
                                    ?.distinct()?.size ?: 0

                                // The count is of distinct users, not reactions. For example,
                                // reactions with users [a, b] and [b, c] give 3.
                                ReactionListWithCounter(
                                    isSent = isReactedByMe,
                                    reactions = reactionList,
                                    onClick = {
                                        onReactionListClick(message)
                                    },
                                    fontSize = fontSize,
                                    count = reactionCount
                                )

                                // Tick and time both inside the bubble, at the bottom
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.End
                                ) {
                                    // The padding keeps 4dp between the time and the icons that
                                    // follow it.
                                    TextView(
                                        message.baseMessage?.let { getDatePosted(it) },
                                        modifier = Modifier.padding(0.dp, 0.dp, 4.dp, 0.dp),
                                        color = Color.Gray,
                                        fontSize = fontSize.sp
                                    )
                                    // The pin icon shows only for pinned messages and always sits
                                    // before the read or sent tick.
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(
                                            IconView.Model(
                                                iconRes = R.drawable.ic_pin_message_indicator,
                                                modifier = Modifier.size(fontSize.dp),
                                                filter = ColorFilter.tint(
                                                    DesignTokens.sys.colour.secondary.color()
                                                )
                                            )
                                        )
                                    }
                                    // Tick icons are sized from the font size, so they scale with
                                    // the text. For example, 14 gives 14dp. The read icon replaces
                                    // the sent tick once isRead() is true.
                                    IconView(
                                        IconView.Model(
                                            iconRes = if (message.isRead()) R.drawable.ic_text_field_read else R.drawable.ic_tick_message_sent,
                                            modifier = Modifier.size(fontSize.dp),
                                            filter = ColorFilter.tint(
                                                DesignTokens.sys.colour.secondary.color()
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Bottom tail - positioned at the bottom right corner of the main bubble
                    if (message.showBottomTail) {

                        // The tail is shifted 14dp right and 12dp up from the bubble's
                        // bottom-right corner so it overlaps the corner. It is tinted with the
                        // bubble colour so the two read as one shape.
                        IconView(
                            IconView.Model(
                                iconRes = R.drawable.sender_tick,
                                modifier = Modifier
                                    .size(16.dp)
                                    .offset(14.dp, -12.dp),
                                filter = ColorFilter.tint(DesignTokens.sys.colour.secondary_low.color())
                            )
                        )

                    }
                }
            }
        }
    }
}
