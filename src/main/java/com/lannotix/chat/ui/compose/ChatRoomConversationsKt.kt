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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import app.helpers.AppHelpers
import palette.ReactionColors
import androidx.compose.material3.IconButton
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.phoenix.components.IconView
import android.content.Context
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.pointerInput
import com.lannotix.chat.getDatePosted
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.currentUserId
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.util.getLastWord
import com.lannotix.chat.util.highlightTextColorForChatPointTransfer
import com.lannotix.chat.util.mapReactionKeyToEmoji
import kotlin.math.roundToInt
import org.json.JSONObject
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.chat.models.PinnedMessage
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import java.util.UUID
import kotlinx.coroutines.launch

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

/**
 * Shows up to six reaction icons in a rounded chip, followed by the count
 * when more than one reaction exists. Renders a spacer when [count] is not positive.
 */
@Composable
fun ReactionListWithCounter(
    selected: Boolean = false,
    list: List<Emoji>?,
    onClick: () -> Unit,
    textSize: Int = 14,
    count: Int = 0
) {
    // Caps the icons at six; e.g. a list of 9 shows the first 6.
    val take = list?.take(6)
    // Tested against the full list size, not the capped one or count: a list of 1 hides the number
    // even when count is 5, and a list of 9 shows six icons plus the number.
    val b = (list?.size ?: 0) > 1
    // count alone decides whether the chip appears; with count > 0 and a null or empty list, an
    // empty bordered chip is still drawn.
    if (count > 0) {
        Box(
            modifier = Modifier
                .background(
                    if (selected) color(ThemeRegistry.sys.colour.secondary_low)
                    else ReactionColors.unselectedBackground(ThemeRegistry),
                    RoundedCornerShape(8.dp)
                )
                .border(
                    1.5.dp,
                    if (selected) AppHelpers.getSecondaryColor(ThemeRegistry)
                    else color(ThemeRegistry.sys.colour.outline_medium),
                    RoundedCornerShape(8.dp)
                )
                .clickable { onClick() }
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder and error drawables are the same, so a loading icon and a failed
                // one look alike.
                take?.forEach { emoji ->
                    val build = ImageRequest.Builder(LocalContext.current)
                        .data(emoji?.iconUrl)
                        .placeholder(R.drawable.ic_move_placeholder)
                        .error(R.drawable.ic_move_placeholder)
                        .crossfade(true)
                        .build()
                    // Padding comes after the clip, so the 16dp circle holds a 12dp image (16
                    // minus 2dp on each side).
                    AsyncImage(
                        model = build,
                        contentDescription = "reaction icon",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .padding(2.dp)
                            .background(Color.Transparent),
                        contentScale = ContentScale.Crop
                    )
                }
                if (b) {
                    TextView(
                        count.toString(),
                        modifier = Modifier.padding(start = 2.dp),
                        color = ComposeNodeHelper.counterTextColor(ThemeRegistry),
                        fontSize = textSize.sp
                    )
                }
            }
        }
    } else {
        // Keeps 16dp of width, one icon's size, when count is zero or negative.
        Spacer(Modifier.width(16.dp))
    }
}

@Composable
fun SearchOverlayBottomBar(
    item: SearchedMessageItem?,
    messages: List<AbstractMessage>,
    searchedMessageList: List<SearchedMessageItem>?,
    onDownButtonClickOnSearchMessage: (position: Int, selectedMessage: Message) -> Unit,
    onUpButtonClickOnSearchMessage: (position: Int, selectedMessage: Message) -> Unit,
    loadNextSearchedMessages: () -> Unit,
    isLoading: Boolean,
) {
    // Nothing is drawn with no results, so every index below works on a non-empty list.
    if(searchedMessageList == null || searchedMessageList.isEmpty()) {
        return
    }

    // Without keys, remember computes this once, so later changes to item or the list don't reset
    // it. It is -1 when item is null or not in the list; the label is then blank and down stays
    // disabled.
    val position = remember {
        mutableIntStateOf(searchedMessageList.indexOfFirst { it.id == item?.id })
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding( 8.dp, 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isLoading) {
            SearchMessagesView().ShowLoadingState()
        }

        // Position is zero-based and shown one-based: index 2 of 5 results reads "3 of 5 matches".
        val labelText =
            when {
                (searchedMessageList.size > 1000 && !isLoading) -> {
                    stringResource(id = R.string.search_results)
                }

                (searchedMessageList.isNotEmpty() && position.intValue in 0..<searchedMessageList.size) -> {
                    "${position.intValue + 1} of ${searchedMessageList.size} matches"
                }

                else -> {
                    ""
                }
            }

        // "x of y matches" text
        TextView(
            text = labelText,
            modifier = Modifier
                .padding(5.dp,0.dp,0.dp,0.dp),
            color = DesignTokens.sys.colour.on_surface.color,
            textAlign = TextAlign.Start,
            fontSize = 16.sp
        )

        // Spacer to push buttons to the right
        Spacer(modifier = Modifier.weight(1f))

        // Up arrow button
        IconButton(
            onClick = {
             if(!isLoading) {
                 // Up moves toward higher indices in the search list. Past the last loaded entry
                 // it asks for more results instead of moving.
                 if (position.intValue < searchedMessageList.size - 1) {
                     searchedMessageList.getOrNull(position.intValue + 1)?.also {
                         // The position is updated before the callback. The callback gets the
                         // match's index in messages, not its index in the search list.
                         position.intValue += 1
                         onUpButtonClickOnSearchMessage.invoke(
                             messages.indexOfFirst { item -> it.id == item.id },
                             messages[messages.indexOfFirst { item -> it.id == item.id }] as Message
                         )
                     }
                 } else {
                     loadNextSearchedMessages.invoke()
                 }
             }
            },
            enabled = position.intValue < searchedMessageList.size - 1
        ) {
            // The tint uses the same condition as enabled, so a greyed arrow always means the
            // button is disabled.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_up,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue < searchedMessageList.size - 1)
                            DesignTokens.toolTipsColour.text else
                            DesignTokens.sys.colour.secondary_low.color
                    ),
                    modifier = Modifier.size(24.dp),
                    contentDescription = "up"
                )
            )
        }

        // Down arrow button
        IconButton(
            onClick = {
                searchedMessageList.getOrNull(position.intValue - 1)?.also{
                    // Down steps back toward index 0. getOrNull yields null at index -1, so
                    // nothing happens at the first match.
                    position.intValue -=  1
                    onDownButtonClickOnSearchMessage.invoke(
                        messages.indexOfFirst { item -> it.id == item.id },
                        messages[messages.indexOfFirst { item -> it.id == item.id }] as Message
                    )
                }
            },
            enabled = position.intValue > 0
        ) {
            // The tint matches the enabled rule, position > 0.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_down,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue > 0) DesignTokens.toolTipsColour.text
                        else DesignTokens.sys.colour.secondary_low.color
                    ),
                    modifier = Modifier.size(24.dp),
                    contentDescription = "down"
                )
            )
        }
    }
}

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

@Composable
fun ShowChatRoomConversations(
    dismissPage: () -> Unit,
    moreOptions: MutableState<List<ChatToolbar.ToolbarMoreOptions>>?,
    toolbarView: ChatRoomConversations.ToolBarView,
    chatRoomUserSetting: ChatRoomConversations.ChatRoomUserSetting,
    pinnedMessage: MutableState<PinnedMessage?>?,
    showPinnedMessage: MutableState<Boolean>,
    request: ChatRoomConversations.ChatRequest?,
    onAcceptInvite: () -> Unit,
    onDeclineInvite: () -> Unit,
    onContentLinkClick: (String, AbstractMessage) -> Unit,
    onLongClick: (AbstractMessage) -> Unit,
    onThumbnailImageClick: (AbstractMessage) -> Unit,
    messagesList: List<AbstractMessage>,
    searchResult: Resource<List<SearchedMessageItem>>,
    searchResults: List<SearchedMessageItem>?,
    onLoadMoreMessagesListener: (String, Long?, Boolean, Boolean, Boolean) -> Unit,
    onSendMessage: (String, Message) -> Unit,
    onCoverUrlClick: (String) -> Unit,
    onToolbarTileClick: () -> Unit,
    onMoreOptionsClick: (ChatToolbar.ToolbarMoreOptions) -> Unit,
    onNoMoreOptionsDropdownClick: () -> Unit,
    replyMessage: MutableState<Message?>?,
    messageInputField: ChatRoomConversations.MessageInputFieldModel,
    isOpenForUserCommunication: MutableState<Boolean>,
    onSendMediaOptionClick: () -> Unit,
    onTransferPointsOptionClick: () -> Unit,
    onSendGiftClick: () -> Unit,
    onSendStickerOptionClick: () -> Unit,
    onReactionListClick: (AbstractMessage) -> Unit,
    onSenderAvatarClick: (AbstractMessage) -> Unit,
    emojisData: MutableState<EmojisData?>?,
    showBlockingOverlay: MutableState<Boolean>,
    onJoinChannelClick: () -> Unit,
    showCommunityDetailPage: MutableState<Boolean>,
    communityDetails: ChatRoomConversations.CommunityDetailsData?,
    dismissCommunityDetailPage: () -> Unit,
    onCommunityDetailPageJoinClick: () -> Unit,
    showNoNetworkPage: MutableState<Boolean>,
    dismissNoNetworkPage: () -> Unit,
    onRetryClickNoNetworkPage: () -> Unit,
    onViewDetailsTransferPointsClick: () -> Unit,
    defaultTextInputField: MutableState<String>,
    showLoadingProgress: MutableState<Boolean>,
    searchedItem: SearchedMessageItem?,
    // For search in messages
    onSearchTriggered: (String) -> Unit,
    textStateFieldValue: MutableState<TextFieldValue>,
    showSearch: Boolean,
    onSearchValueChange: (String) -> Unit,
    loadNextSearchedMessages: () -> Unit,
    onSearchIconClick: () -> Unit,
    onUpButtonClickOnSearchMessage: (Message) -> Unit,
    onDownButtonClickOnSearchMessage: (Message) -> Unit,
    searchedResults: List<SearchedMessageItem>?,
    textStateOnSearchMessage: MutableState<TextFieldValue>,
    nextValueOnSearchMessage: String,
    onSelectionListClickedOnSearchMessage: (String, SearchedMessageItem) -> Unit,
    onSearchRetryOnFailure: (String) -> Unit,
    onSearchCleared: () -> Unit,
    showMenu: Boolean
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Switches the content between the message list and search results. The search bar callbacks
    // and result selection move it between the two.
    val viewType = remember { mutableStateOf(ChatFragmentV6.ViewType.MESSAGES) }

    // Remembered above the view-type switch, so the position survives a trip to the search view
    // and back.
    val listState: LazyListState = rememberLazyListState()
    val chatMessageModelList = remember { mutableStateListOf<AbstractMessage>() }
    // This is set once the first non-empty list has been scrolled to index 0 and is never reset
    // here, so later list replacements do not jump.
    val isInitialScrollDone = remember { mutableStateOf(false) }
    val showScrollToBottomButton = remember { mutableStateOf(false) }
    val lastRequestedMessageId = remember { mutableStateOf<String?>(null) }
    val lastRequestedTimestamp = remember { mutableStateOf<Long?>(null) }
    val pendingScrollMessageId = remember { mutableStateOf<String?>(null) }
    // Starting with ScrollToBottom does nothing while the list is still empty. The first jump to
    // index 0 comes from the messagesList effect instead.
    val scrollIntent = remember { mutableStateOf<ScrollIntent?>(ScrollIntent.ScrollToBottom) }
    val showSearchBar = remember { mutableStateOf(false) }
    val isLoadingMore = remember { mutableStateOf(false) }

    val isKeyboardOpen: Boolean = keyboardAsState().value
    LaunchedEffect(isKeyboardOpen) {
        // Only follows the keyboard when the list is already at index 0 with the button hidden, so
        // reading older messages is not interrupted.
        if (isKeyboardOpen && chatMessageModelList.isNotEmpty() && !showScrollToBottomButton.value) {
            listState.animateScrollToItem(0)
        }
    }

    // The local list is replaced wholesale whenever a messagesList unequal to the previous one
    // arrives. Only the first non-empty list triggers the jump to index 0; later updates do not
    // scroll from here.
    LaunchedEffect(messagesList) {
        chatMessageModelList.clear()
        chatMessageModelList.addAll(messagesList)
        if (!isInitialScrollDone.value && chatMessageModelList.isNotEmpty()) {
            listState.scrollToItem(0)
            isInitialScrollDone.value = true
        }
    }

    LaunchedEffect(searchedItem) {
        val messageId = searchedItem?.messageId ?: return@LaunchedEffect
        // With no messages loaded yet, the searched item is dropped rather than kept. It is acted
        // on only when searchedItem changes again.
        if (chatMessageModelList.isNotEmpty()) {
            scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
        }
    }

    // layoutInfo is a new value after every layout pass, so this reruns on each scroll frame. The
    // button shows whenever index 0 is not the first visible item.
    LaunchedEffect(listState.layoutInfo) {
        showScrollToBottomButton.value = chatMessageModelList.isNotEmpty() &&
                listState.firstVisibleItemIndex > 0
    }

    LaunchedEffect(scrollIntent.value) {
        when (val intent = scrollIntent.value) {
            is ScrollIntent.ScrollToBottom -> {
                if (chatMessageModelList.isNotEmpty()) {
                    // This jumps without animation, unlike the scrolls to a specific message.
                    listState.scrollToItem(0)
                }
            }
            is ScrollIntent.ScrollToMessage -> {
                // Only Message entries carry an id, so ChatHeader rows never match.
                val index = chatMessageModelList.indexOfFirst { (it as? Message)?.id == intent.messageId }
                if (index != -1) {
                    listState.animateScrollToItem(index)
                } else if (!isLoadingMore.value && lastRequestedMessageId.value != intent.messageId) {
                    // The message is not loaded yet: request it and scroll once it arrives
                    val requestedAt = System.currentTimeMillis()
                    // The checks above allow one request per message id. isLoadingMore is set back
                    // to false only when the pending message appears in chatMessageModelList.
                    // Until then no further requests start here, and scrolling away does not drop
                    // the intent.
                    isLoadingMore.value = true
                    lastRequestedMessageId.value = intent.messageId
                    lastRequestedTimestamp.value = requestedAt
                    pendingScrollMessageId.value = intent.messageId
                    onLoadMoreMessagesListener(intent.messageId, requestedAt, true, false, false)
                }
            }
            else -> Unit
        }
    }

    val firstVisibleIndex = remember { mutableIntStateOf(0) }
    val firstVisibleOffset = remember { mutableIntStateOf(0) }

    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
        // Compares against the previous index and offset before storing the new ones. Moving away
        // means a higher first index, or the same index with a larger offset. The first run
        // compares against 0 and 0.
        val movedAwayFromBottom = listState.firstVisibleItemIndex > firstVisibleIndex.intValue ||
                (listState.firstVisibleItemIndex == firstVisibleIndex.intValue &&
                        listState.firstVisibleItemScrollOffset > firstVisibleOffset.intValue)
        // This is stored after the comparison, so the next run compares against this position.
        firstVisibleIndex.intValue = listState.firstVisibleItemIndex
        firstVisibleOffset.intValue = listState.firstVisibleItemScrollOffset
        // Dropping the intent lets the same intent be issued again later
        if (movedAwayFromBottom && !isLoadingMore.value && chatMessageModelList.isNotEmpty() &&
            scrollIntent.value is ScrollIntent.ScrollToBottom
        ) {
            scrollIntent.value = null
        }
    }

    // This is keyed on size, not contents. A new list of the same size does not rerun the check,
    // while any growth after a load does.
    LaunchedEffect(chatMessageModelList.size, pendingScrollMessageId.value) {
        val messageId = pendingScrollMessageId.value ?: return@LaunchedEffect
        val index = chatMessageModelList.indexOfFirst { (it as? Message)?.id == messageId }
        if (index != -1) {
            // Both flags are cleared before the suspending scroll. A size change restarts this
            // effect and cancels the animation, so the flags must already be reset by then.
            pendingScrollMessageId.value = null
            isLoadingMore.value = false
            listState.animateScrollToItem(index)
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("chat_conversation_screen"),
        topBar = {
            if (showSearchBar.value) {
                val searchMessagesView = SearchMessagesView()
                searchMessagesView.SearchBarWithLeftCloseIcon(
                    textStateFieldValue,
                    {
                        // Closing the search bar clears the query and returns to messages but does
                        // not call onSearchCleared; only the clear action does.
                        textStateFieldValue.value = TextFieldValue("")
                        showSearchBar.value = false
                        viewType.value = ChatFragmentV6.ViewType.MESSAGES
                    },
                    { query ->
                        onSearchTriggered(query)
                        viewType.value = ChatFragmentV6.ViewType.SEARCH
                    },
                    { query ->
                        onSearchValueChange(query)
                        viewType.value = ChatFragmentV6.ViewType.SEARCH
                    },
                    { viewType.value = ChatFragmentV6.ViewType.SEARCH },
                    {
                        onSearchCleared()
                        viewType.value = ChatFragmentV6.ViewType.MESSAGES
                    }
                )
            } else if (!showCommunityDetailPage.value) {
                // The toolbar is hidden while the community detail page is showing, and the search
                // bar replaces it while searching.
                ChatCustomToolbar(
                    toolbarView.toolbarChatRoomTitle.value,
                    toolbarView.subText.value,
                    toolbarView.chatRoomCoverUrl.value,
                    toolbarView.rightHeaderIconUrl.value,
                    showMenu,
                    { dismissPage() },
                    {
                        onSearchIconClick()
                        // The bar opens after onSearchIconClick has run.
                        showSearchBar.value = true
                    },
                    { onMoreOptionsClick(it) },
                    { onToolbarTileClick() },
                    { onCoverUrlClick(it) },
                    toolbarView.showMoreOptions.value,
                    moreOptions?.value ?: emptyList(),
                    toolbarView.showDropDownMoreOptions.value,
                    { onNoMoreOptionsDropdownClick() }
                )
            }

        },
        content = { paddingValues ->

            val bgImage =
                if (ThemedFragment.isDarkMode()) painterResource(R.drawable.chat_convo_bg_dark)
                else painterResource(R.drawable.chat_convo_bg_light)

            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = bgImage,
                    contentDescription = stringResource(R.string.image_message_label),
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )

                // Foreground content
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) { // Column for List View
                    if (showPinnedMessage.value && viewType.value == ChatFragmentV6.ViewType.MESSAGES) {
                        // The pinned banner shows only over the message list. Tapping it asks for
                        // a scroll to the pinned id as a string; if that message is not loaded, it
                        // is requested first.
                        PinnedMessageView(
                            messageText = pinnedMessage?.value?.messageText ?: "",
                            mediaUrl = pinnedMessage?.value?.mediaUrl,
                            showThumbnail = pinnedMessage?.value?.showThumbnail() == true,
                            isVideoFile = pinnedMessage?.value?.isVideoFile() == true,
                            fontSize = chatRoomUserSetting.fontSize.value,
                            pinnedMessageClick = {
                                pinnedMessage?.value?.messageId?.let { messageId ->
                                    scrollIntent.value = ScrollIntent.ScrollToMessage(messageId.toString())
                                }
                            }
                        )
                    }
                    if (viewType.value == ChatFragmentV6.ViewType.MESSAGES) {
                        Box(modifier = Modifier.weight(1f)) {  // Fill available space above

                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("chat_conversation_screen_list_view"),  // Fill Column's space
                                state = listState,
                                reverseLayout = false
                            ) {
                                // Keys must be unique within the list, so two messages with the
                                // same id, or two headers with the same content, make LazyColumn
                                // throw. Items with neither get a random UUID that changes on
                                // every composition, so their item state is not kept.
                                items(
                                    items = chatMessageModelList,
                                    key = {
                                        (it as? Message)?.id
                                            ?: (it as? ChatHeader)?.content ?: UUID.randomUUID()
                                    }
                                ) { message ->

                                    when (message) {
                                        is Message -> {}
                                        is ChatHeader -> {
                                            // A header with null content renders as an empty
                                            // header.
                                            val headerText = message.content ?: ""
                                            ChatDateHeader(
                                                modifier = Modifier.padding(top = 20.dp),
                                                headerText = headerText)
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            androidx.compose.animation.AnimatedVisibility(
                                visible = showScrollToBottomButton.value,
                                enter = fadeIn() + scaleIn(),
                                exit = fadeOut() + scaleOut(),
                                modifier = Modifier
                                    .align(Alignment.BottomEnd) // Inside Box above bottom bar
                                    .padding(end = 16.dp, bottom = 32.dp)
                            ) {
                                SmallFloatingActionButton(
                                    onClick = {
                                        coroutineScope.launch {
                                            // When the intent already holds ScrollToBottom,
                                            // assigning it again stores an equal value, so the
                                            // effect keyed on scrollIntent does not rerun. The tap
                                            // only scrolls after the intent has been cleared to
                                            // null by scrolling away.
                                            scrollIntent.value = ScrollIntent.ScrollToBottom
                                        }
                                    }
                                ) {
                                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                                }
                            }
                        }

                        // The input area appears only when communication is open. A pending
                        // request card takes its place, and the input is hidden while the loading
                        // overlay shows.
                        if (isOpenForUserCommunication.value) {
                            if (request?.showMessageRequestCard?.value == true) {
                                MessageRequestCard(
                                    request.requestMessageText.value,
                                    request.showButtons.value,
                                    { onDeclineInvite() },
                                    { onAcceptInvite() }
                                )
                            } else {
                                if (!showLoadingProgress.value) {
                                    ExpandableMessageInput(
                                        modifier = Modifier.fillMaxWidth(),
                                        showTransferPoints = messageInputField.showTransferPoints.value,
                                        showGiftOption = messageInputField.showGiftOption.value,
                                        message = replyMessage?.value,
                                        onReplyMessageChange = { replyMessage?.value = it },
                                        onSendMessage = { text, message ->
                                            onSendMessage(text, message)
                                            replyMessage?.value = null
                                            coroutineScope.launch {
                                                // After sending, the list jumps to index 0 even if
                                                // the user was reading older messages. The reply
                                                // preview has already been cleared.
                                                if (chatMessageModelList.isNotEmpty()) {
                                                    listState.animateScrollToItem(0)
                                                }
                                            }
                                        },
                                        onSendMediaOptionClick = { onSendMediaOptionClick() },
                                        onTransferPointsOptionClick = { onTransferPointsOptionClick() },
                                        onSendGiftClick = { onSendGiftClick() },
                                        onSendStickerOptionClick = { onSendStickerOptionClick() },
                                        text = textStateFieldValue.value.text,
                                        messagesList = messagesList,
                                        searchedMessages = searchResults,
                                        onUpButtonClick = { messageId, _ ->
                                            val message = messagesList.firstOrNull { (it as? Message)?.id == messageId } as? Message
                                            if (message != null) {
                                                // The lookup uses messagesList, not the local copy.
                                                // An id not found there does nothing and starts no
                                                // load.
                                                onUpButtonClickOnSearchMessage(message)
                                                scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
                                            }
                                        },
                                        onDownButtonClick = { messageId, _ ->
                                            val message = messagesList.firstOrNull { (it as? Message)?.id == messageId } as? Message
                                            if (message != null) {
                                                onDownButtonClickOnSearchMessage(message)
                                                // The same rule applies as for the up button: an id
                                                // missing from messagesList is ignored.
                                                scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
                                            }
                                        },
                                        loadNextSearchedMessages = { loadNextSearchedMessages() },
                                        searchedItem = searchedItem,
                                        showSearch = showSearch,
                                        defaultText = defaultTextInputField.value,
                                        showMenu = showMenu
                                    )
                                }
                            }
                        }

                        // Overlay for not joined channel (grey out + block interactions)
                        if (showBlockingOverlay.value) {
                            Surface(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.5f)), // Semi transparent
                                color = Color.Transparent
                            ) {
                                // Show button when overlay is visible
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Button(onClick = { onJoinChannelClick() }) {
                                        Text(text = "Join")
                                    }
                                }
                            }
                        }

                        // Overlay for loading progress
                        if (showLoadingProgress.value) {
                            Surface(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("chat_conversation_screen_loader_view"),
                                color = Color.Transparent
                            ) {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }
                        }

                        if (showCommunityDetailPage.value) {
                            val communityDetailsView = CommunityDetailsView()
                            communityDetailsView.ShowCommunityDetailsPage(
                                context = context,
                                communityDetailsData = CommunityDetailsView.CommunityDetailsData(
                                    coverUrl = communityDetails?.coverUrl?.value,
                                    headerText = communityDetails?.headerText?.value,
                                    descriptionText = communityDetails?.descriptionText?.value,
                                    memberCount = communityDetails?.memberCount?.value,
                                    isCommunity = communityDetails?.isCommunity?.value
                                ),
                                dismissCommunityDetailPage = {
                                    // Dismiss the community detail page
                                    dismissCommunityDetailPage()
                                },
                                onCommunityDetailPageJoinClick = {
                                    // Handle join community action
                                    onCommunityDetailPageJoinClick()
                                }

                            )

                        }

                        if (showNoNetworkPage.value) {
                            val communityDetailsView = CommunityDetailsView()
                            communityDetailsView.ShowNoNetworkConnection(
                                context = context,
                                onRetryClickNoNetworkPage = {
                                    // Handle retry action
                                    onRetryClickNoNetworkPage()
                                },
                                dismissNoNetworkPage = {
                                    // Dismiss the no network page
                                    dismissNoNetworkPage()
                                }
                            )
                        }
                    } else if (viewType.value == ChatFragmentV6.ViewType.SEARCH) {
                        val searchMessageView = SearchMessagesView()
                        searchMessageView.SearchMessagesScreen(
                            context,
                            searchedResults,
                            searchResult,
                            textStateOnSearchMessage,
                            nextValueOnSearchMessage,
                            { searchValue, item ->
                                onSelectionListClickedOnSearchMessage(searchValue, item)
                                // Picking a result returns to the message list. The scroll to that
                                // message follows only if searchedItem then changes.
                                viewType.value = ChatFragmentV6.ViewType.MESSAGES
                            },
                            { loadNextSearchedMessages() },
                            { onSearchRetryOnFailure(textStateOnSearchMessage.value.text) }
                        )
                    }
                }
            }
        }
    )
}
