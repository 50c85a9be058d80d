package com.lannotix.chat.ui.compose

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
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
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.chat.getDatePosted
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.currentUserId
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
import com.lannotix.phoenix.textStyle
import java.util.Date
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * This renders one received message row: an optional date separator, the sender avatar, and a
 * swipeable bubble holding media, caption, reply preview, text, reactions, time and pin marker. A
 * right drag reports onSwipeRight when released, and a long press reports onLongClick.
 */
@Composable
fun ReceivedMessage(
    message: AbstractMessage,
    onLongClick: (AbstractMessage) -> Unit,
    onSwipeRight: (AbstractMessage) -> Unit,
    onLinkClick: (String) -> Unit,
    onReplyClick: (Message) -> Unit,
    onThumbnailImageClick: (AbstractMessage) -> Unit,
    onReactionListClick: (AbstractMessage) -> Unit,
    onSenderAvatarClick: (AbstractMessage) -> Unit,
    avatarSize: Int = 24,
    textSize: Int = 14,
    emojis: EmojisData? = null,
    textToBold: String,
) {
    // Either admin flag switches the bubble to the inline container colour with inline white text,
    // time and pin icon. A null baseMessage counts as not admin.
    val isSenderAdmin = message.baseMessage?.isAdminMessage == true || message.baseMessage?.isAdminMessageSentByUserNonGroupChat == true
    val interactionSource = remember { MutableInteractionSource() }
    // This is the horizontal drag offset of the bubble. The drag handler keeps it at 0 or above
    // and resets it to 0 whenever a drag ends or is cancelled, so the bubble springs back.
    var offsetX by remember { mutableFloatStateOf(0f) }
    // This ensures onDragEnd only reports a swipe for a drag that actually started. It is cleared
    // on both end and cancel.
    var isDragging by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Without a baseMessage, only the empty padded column is emitted.
        if (message.baseMessage != null) {
            // A missing createdAt becomes 0, which fails the > 0 check, so no date separator is
            // shown for it.
            val createdAt = message.baseMessage?.createdAt ?: 0L
            if (message.shouldShowDate && createdAt > 0) {
                TextView(
                    TextView.Model(
                        label = DateUtils.getReadableDateSeparator(context, Date().time, createdAt),
                        textSize = textSize.sp,
                        color = DesignTokens.secondaryTextColor(),
                        textAlign = TextAlign.Start,
                        font = DesignTokens.dateSeparatorStyle(),
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
            }


            // pointerInput is keyed on Unit, so the drag detector survives recomposition instead
            // of restarting. combinedClickable needs an onClick, which is left empty so a plain
            // tap does nothing and only a long press reports.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // Dragging moves the bubble sideways; releasing a right drag reports a swipe
                        detectHorizontalDragGestures(
                            onDragStart = { isDragging = true },
                            onDragEnd = {
                                if (isDragging && offsetX > 0f) onSwipeRight(message)
                                isDragging = false
                                offsetX = 0f
                            },
                            onDragCancel = {
                                isDragging = false
                                offsetX = 0f
                            },
                            onHorizontalDrag = { change, dragAmount ->
                                change.consume()
                                offsetX = (offsetX + dragAmount).coerceAtLeast(0f)
                            }
                        )
                    }
                    .combinedClickable(
                        indication = LocalIndication.current,
                        interactionSource = interactionSource,
                        onClick = {},
                        onLongClick = { onLongClick(message) },
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // When the avatar is hidden, a spacer reserves horizontal space instead, so
                    // grouped bubbles stay indented past the avatar column.
                    if (message.showSenderImage) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(message.baseMessage?.sender?.profileUrl)
                                .placeholder(R.drawable.ic_move_placeholder)
                                .error(R.drawable.ic_move_placeholder)
                                .crossfade(true).build(),
                            contentDescription = "Sender Image",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(avatarSize.dp)
                                .clip(CircleShape)
                                .background(Color.Gray)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onSenderAvatarClick(message) }),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    } else {
                        Spacer(modifier = Modifier.width((avatarSize + 2).dp))
                    }

                    run {

                        // The bubble width fraction grows with caption length: (40 + length) /
                        // 100, capped at 0.7. An empty caption gives 0.4, 10 characters give 0.5,
                        // and 30 or more give 0.7. A null caption counts as length 0.
                        val messageLength = message.baseMessage?.getTextCaption()?.length ?: 0
                        var messageWeight = (40 + messageLength) / 100f
                        messageWeight = messageWeight.coerceAtMost(0.7f) // Max 70%

                        // Media overrides the text-based width. The first match wins, so a sticker
                        // gets 0.5 even if it also reports as image or video. A link-preview image
                        // only counts when the message is none of those.
                        messageWeight =
                            if (message.baseMessage?.isSticker() == true) {
                                0.5f // 50% for stickers
                            } else if (message.baseMessage?.isVideo() == true) {
                                0.8f // 80% for video
                            } else if (message.baseMessage?.isImage() == true) {
                                0.8f // 80% for image
                            } else if (!message.baseMessage?.ogMetaData?.image?.url.isNullOrEmpty()) {
                                0.7f
                            } else {
                                messageWeight // Use the computed value
                            }


                        // The offset is applied before the width fraction, so the whole bubble,
                        // tail included, follows the drag. offsetX is rounded to whole dp.
                        Box(
                            modifier = Modifier.offset(x = offsetX.roundToInt().dp)
                                .fillMaxWidth(messageWeight),
                            contentAlignment = Alignment.BottomStart
                        )
                        {
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = if (isSenderAdmin)
                                            color(DesignTokens.sys.colour.inline_container)
                                        else color(DesignTokens.sys.colour.container_none),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(12.dp),
                                contentAlignment = Alignment.TopStart,
                            )

                            {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {


                                    // The sender nickname is only shown together with the avatar,
                                    // so bubbles without an avatar also omit the name. An empty
                                    // nickname hides it even when the avatar is shown.
                                    if (message.showSenderImage && !message.baseMessage?.sender?.nickname.isNullOrEmpty()) {
                                        TextView(
                                            label = message.baseMessage?.sender?.nickname,
                                            textSize = textSize.sp,
                                            maxLine = 1,
                                            color = if (isSenderAdmin) DesignTokens.inlineWhiteColor() else color(DesignTokens.comp.list.primaryText.colour),
                                            font = textStyle(DesignTokens.comp.list.primaryText.type),
                                            textOverflow = TextOverflow.Ellipsis,
                                            lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
                                        )
                                        Spacer(modifier = Modifier.height(6.dp))
                                    }

                                    // -> Chat-Bubble Image

                                    run {
                                        // The attached file URL takes priority over the
                                        // link-preview image URL. When both are null or empty, no
                                        // media box is drawn.
                                        val imageUrl =
                                            message.baseMessage?.fileData?.url ?: message.baseMessage?.ogMetaData?.image?.url
                                        val title = message.baseMessage?.ogMetaData?.title ?: ""
                                        if (!imageUrl.isNullOrEmpty()) {
                                            Box(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .wrapContentWidth()
                                                    .clickable { onThumbnailImageClick(message) },
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                val baseMessage = message.baseMessage
                                                // Media is chosen in order: sticker, then video or
                                                // image, then link-preview image. A sticker always
                                                // renders centred across the bubble width.
                                                if (baseMessage != null && baseMessage.isSticker()) {
                                                    Box(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        LoadStickerComposable(
                                                            imageUrl = Triple(
                                                                first = getMessagePreviewUrl(baseMessage),
                                                                second = 1.0f,
                                                                third = 1.0f
                                                            ),
                                                            mediaType = baseMessage.fileData?.type
                                                                ?: "",
                                                        )
                                                    }
                                                } else if (
                                                    baseMessage != null && (baseMessage.isVideo() || baseMessage.isImage())
                                                ) {
                                                    AutoSizeImage(
                                                        getMessagePreviewUrl(baseMessage) ?: "",
                                                        isTextPresent = title.isNotEmpty(),
                                                        isVideo = baseMessage.isVideo()
                                                    )
                                                } else if (!baseMessage?.ogMetaData?.image?.url.isNullOrBlank()) {
                                                    AutoSizeImage(
                                                        getMessagePreviewUrl(baseMessage) ?: "",
                                                        isTextPresent = title.isNotEmpty()
                                                    )

                                                }
                                            }

                                            // When a caption follows the media, the caption's own
                                            // spacer supplies the gap instead, so only one 8dp gap
                                            // appears either way.
                                            if (title.isEmpty())
                                                Spacer(modifier = Modifier.height(8.dp))
                                        }

                                        // The caption box depends only on the link-preview title.
                                        // It is drawn even when no image preceded it, with only
                                        // the bottom corners rounded.
                                        if (title.isNotEmpty()) {
                                            // -> Description for Media Image
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(
                                                        color = DesignTokens.containerLowColor(),
                                                        shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                                                    )
                                                    .padding(6.dp, 6.dp)
                                            ) {
                                                TextView(
                                                    label = title,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = DesignTokens.textColor(),
                                                    textSize = textSize.sp,
                                                    textAlign = TextAlign.Start,
                                                    lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
                                                )
                                            }
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }




                                    run {
                                        // -> Reply
                                        if (!message.baseMessage?.parentMessageId.isNullOrEmpty()) {
                                            // The tap casts the message to Message. This reply box
                                            // assumes the rendered message is a Message, and any
                                            // other AbstractMessage type would throw when tapped.
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(
                                                        DesignTokens.containerLowColor(),
                                                        shape = RoundedCornerShape(8.dp)
                                                    )
                                                    .clickable { onReplyClick(message as Message) }
                                                    .padding(8.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                Row(
                                                    modifier = Modifier,
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start
                                                ) {
                                                    run {
                                                        // The thumbnail and its trailing spacer appear only
                                                        // when the parent message yields a non-empty preview
                                                        // URL. Otherwise the sender and label start at the
                                                        // left edge.
                                                        val replyImage = getMessagePreviewUrl(message.parentMessage)
                                                        if (!replyImage.isNullOrEmpty()) {
                                                            Box(
                                                                modifier = Modifier
                                                                    .size(40.dp)
                                                                    .background(
                                                                        color = DesignTokens.containerLowColor(),
                                                                        shape = RoundedCornerShape(6.dp)
                                                                    ),
                                                                contentAlignment = Alignment.Center
                                                            ) {
                                                                // Video parents go through AutoSizeImage with
                                                                // isVideo set. Other parents are a plain 40dp
                                                                // centre-cropped image.
                                                                if (message.parentMessage?.isVideo() == true) {
                                                                    AutoSizeImage(
                                                                        replyImage,
                                                                        isTextPresent = false,
                                                                        isVideo = true,
                                                                        isForReply = false
                                                                    )
                                                                } else {
                                                                    AsyncImage(
                                                                        model = replyImage,
                                                                        contentDescription = "Image Preview",
                                                                        modifier = Modifier
                                                                            .size(40.dp)
                                                                            .clip(RoundedCornerShape(6.dp)),
                                                                        contentScale = ContentScale.Crop
                                                                    )
                                                                }
                                                            }

                                                            Spacer(modifier = Modifier.width(8.dp))
                                                        }

                                                    }
                                                    // Admin parents are labelled with the fixed airasia
                                                    // string. File and user messages use their sender
                                                    // caption. Any other parent gets an empty name, but
                                                    // the name TextView is still laid out.
                                                    val senderName =
                                                        when {
                                                            message.parentMessage?.isAdminMessage == true -> {
                                                                stringResource(R.string.airasia)
                                                            }

                                                            message.parentMessage?.isFileMessage() == true || message.parentMessage?.isUserMessage() == true -> {
                                                                message.parentMessage?.getSenderNameCaption(context)
                                                                    ?: ""
                                                            }

                                                            else -> ""
                                                        }
                                                    Column(
                                                        modifier = Modifier,
                                                        verticalArrangement = Arrangement.Top,
                                                        horizontalAlignment = Alignment.Start
                                                    ) {
                                                        TextView(
                                                            label = senderName,
                                                            textSize = textSize.sp,
                                                            color = DesignTokens.textColor()
                                                        )

                                                        // A blank parentMessageText counts as missing, so
                                                        // whitespace-only text still falls through to the
                                                        // computed labels below.
                                                        val parentMessageText = message.baseMessage?.parentMessageText
                                                            .takeIf { !it.isNullOrBlank() }

                                                        // The reply label is picked in priority order: the
                                                        // non-blank parentMessageText, then the
                                                        // points-transfer text built from metadata, then a
                                                        // fixed label for sticker, video or image parents.
                                                        // Otherwise it is an empty string. The first branch
                                                        // that yields a value wins.
                                                        val customLabel = parentMessageText
                                                            ?: if (message.parentMessage?.isTransferPoints == true) {
                                                                message.parentMessage?.metadata?.takeIf {
                                                                    it.containsKey(
                                                                        "sender"
                                                                    )
                                                                }?.let { metadata ->
                                                                    val senderJson =
                                                                        metadata["sender"] ?: ""
                                                                    // The "sender" metadata value must be JSON object
                                                                    // text that has a "message" key. JSONObject() throws
                                                                    // on anything else, and get("message") throws when
                                                                    // the key is absent, so a malformed entry fails the
                                                                    // whole composition rather than falling back to the
                                                                    // empty label.
                                                                    val sendingPoint = JSONObject(senderJson)
                                                                        .get("message")
                                                                        .toString()
                                                                    // This highlights the part of the points text that
                                                                    // matches a run of digits followed by " AirAsia
                                                                    // points" (for example "500 AirAsia points"), plus
                                                                    // the last word of the same text.
                                                                    highlightTextColorForChatPointTransfer(
                                                                        sendingPoint,
                                                                        context,
                                                                        listOf(
                                                                            "\\d+ AirAsia points",
                                                                            sendingPoint.getLastWord()
                                                                        )
                                                                    )
                                                                } ?: ""  // Default value if metadata is null/incomplete
                                                            } else when {
                                                                message.parentMessage?.isSticker() == true -> {
                                                                    stringResource(R.string.sticker_message_label)
                                                                }

                                                                message.parentMessage?.isVideo() == true -> {
                                                                    stringResource(R.string.video_message_label)
                                                                }

                                                                message.parentMessage?.isImage() == true -> {
                                                                    stringResource(R.string.image_message_label)
                                                                }

                                                                else -> ""
                                                            }

                                                        // customLabel can come from branches that return
                                                        // different types, so it is converted with
                                                        // toString() before it is shown. maxLine 1 with
                                                        // ellipsis keeps the reply preview to one line.
                                                        TextView(
                                                            label = customLabel.toString(),
                                                            maxLine = 1,
                                                            color = DesignTokens.secondaryTextColor(),
                                                            textSize = textSize.sp,
                                                            textOverflow = TextOverflow.Ellipsis,
                                                            modifier = Modifier.padding(top = 4.dp),
                                                        )

                                                    }
                                                }
                                            }
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }


                                    run {
                                        // A null or empty messageText draws no text block. Link
                                        // taps with an empty URL are dropped before reaching
                                        // onLinkClick.
                                        if (!message.baseMessage?.messageText.isNullOrEmpty()) {
                                            MessageText( isSenderAdmin, message.baseMessage?.messageText?:"", textSize = textSize, textToBold = textToBold, onLinkClick = { if (it.isNotEmpty()) onLinkClick(it) })
                                        }
                                    }

                                    run {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 8.dp),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            val reactionEmojis = emojis?.collection

                                            val reactions = message.baseMessage?.reactions ?: emptyList()

                                            // Keyed on the emojis data and the reactions list, so
                                            // the mapping only reruns when either changes.
                                            // distinct() shows an emoji once even when several
                                            // reaction keys map to it.
                                            val mappedReactions = remember(emojis, message.baseMessage?.reactions) {
                                                reactionEmojis.mapReactionKeyToEmoji(reactions)
                                                    .distinct()
                                            }

                                            // This is true when the current user appears in any
                                            // reaction's userIds. A null reactions list or null
                                            // userIds gives false.
                                            val isReacted =
                                                message.baseMessage?.reactions?.any { it.userIds?.contains(currentUserId()) == true }
                                                    ?: false

                                            // This counts distinct users, not reactions. If user A
                                            // reacts with two emojis and user B with one, the
                                            // count is 2. Reactions whose userIds is null add
                                            // nothing.
                                            val reactionsCount =
                                                message.baseMessage?.reactions?.mapNotNull { it.userIds }
                                                    ?.flatten()?.distinct()?.count() ?: 0

                                            //  Reaction Emoji List
                                            ReactionListWithCounter(
                                                isReacted = isReacted,
                                                emojiList = mappedReactions,
                                                onReactionListClick = { onReactionListClick(message) },
                                                textSize = textSize,
                                                count = reactionsCount
                                            )

                                            Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.End,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                val dateAdded = message.baseMessage?.getDatePosted()
                                                TextView(
                                                    label = dateAdded,
                                                    textSize = textSize.sp,
                                                    color = if (isSenderAdmin) DesignTokens.inlineWhiteColor() else DesignTokens.textColor(),
                                                    modifier = Modifier.padding(end = 4.dp)

                                                )
                                                // Conditional display of pin icon
                                                if (message.baseMessage?.isPinned == true) {
                                                    // The pin icon is sized to textSize in dp, so it
                                                    // scales with the message text size.
                                                    IconView(
                                                        IconView.Model(
                                                            iconResId = R.drawable.ic_pin_message_indicator,
                                                            iconModifier = Modifier.size(textSize.dp),
                                                            colorFilter = ColorFilter.tint(
                                                                if (isSenderAdmin) DesignTokens.inlineWhiteColor() else DesignTokens.iconColor()
                                                            ),
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The tail is tinted with the same colour as the bubble background
                            // (admin or not), so it reads as part of the bubble. Sitting at
                            // BottomStart and shifted 12dp left and up, it hangs off the bubble's
                            // lower-left corner.
                            if (message.showBottomTail) {
                                IconView(
                                    IconView.Model(
                                        iconResId = R.drawable.receiver_tick,
                                        iconModifier = Modifier
                                            .size(16.dp)
                                            .offset(x = (-12).dp,
                                                y = (-12).dp
                                            ),
                                        colorFilter = ColorFilter.tint(
                                            if (isSenderAdmin) color(DesignTokens.sys.colour.inline_container) else color(DesignTokens.sys.colour.container_none)
                                        ),
                                    )
                                )
                            }

                        }

                    }

                }

            }
        }

    }
}
