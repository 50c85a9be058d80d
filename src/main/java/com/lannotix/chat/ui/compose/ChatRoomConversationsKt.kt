/*
 * Renders a chat room screen in Jetpack Compose. ShowChatRoomConversations keeps a newest-first
 * copy of the incoming message list and shows it in a reversed LazyColumn. For each message it
 * picks one of five renderings: a centred control line, a sent or received bubble, or a sent or
 * received points-transfer card. All scrolling goes through a single scrollIntent state that one
 * LaunchedEffect acts on; further effects request a message that is not loaded yet, finish the
 * scroll once it arrives, and toggle the scroll-to-bottom button. The bubbles share MessageText
 * for link and highlight spans, ReactionListWithCounter for reactions and getMessagePreviewUrl for
 * thumbnails. ExpandableMessageInput holds the reply preview, the text field, the attachment row
 * and, during a search, the SearchOverlayBottomBar match navigator, whose up and down steps come
 * back as scroll intents.
 */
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.StickyBottomBarView
import com.lannotix.phoenix.textStyle
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import typography.textColor
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lannotix.chat.getPreviewThumbnail

@Composable
fun CenteredControlMessage(message: AbstractMessage, textSize: Int = 14) {
    // Both the optional date and the boxed text are centred in a full-width column with 20dp side
    // padding and 8dp vertical padding. This keeps control messages visually apart from the left-
    // and right-aligned bubbles around them in the list.
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // A missing base message or a missing creation time falls back to 0. That value fails the
        // sentAt > 0L test below, so such control messages never get a date separator above them.
        val sentAt = message.baseMessage?.createdAt ?: 0L
        // The date separator is shown only when requested and the message has a valid timestamp
        if (message.shouldShowDate && sentAt > 0L) {
            // Date().time is taken on every composition and passed together with sentAt. The
            // separator text is therefore computed against the moment of composition, not the
            // moment the message arrived.
            val dateTime = DateUtils.getReadableDateSeparator(context, Date().time, sentAt)
            // The date uses the caption typescale, but its size comes from textSize. That is the
            // chat font setting the list passes in, so the date scales together with the message
            // text.
            TextView(
                model = TextView.Model(
                    text = dateTime,
                    color = color(DesignTokens.sys.colour.content_secondary),
                    fontSize = textSize.sp,
                    textAlign = TextAlign.Start,
                    style = DesignTokens.sys.typescale.caption_text.textStyle()
                )
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
        
        // The control text sits in a box in the low container colour with 8dp corners. It is
        // limited to one line and ellipsized, so a long control message is cut off rather than
        // wrapped. A null messageText is passed to TextView unchanged.
        Box(
            modifier = Modifier
                .background(Helpers.containerLowColor(DesignTokens), RoundedCornerShape(8.dp))
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TextView(
                model = TextView.Model(
                    text = message.baseMessage?.messageText,
                    color = color(DesignTokens.sys.colour.content_secondary),
                    fontSize = textSize.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignTokens.sys.typescale.caption_text.textStyle()
                )
            )
        }
    }
}

@Composable
fun ChatOptionsItem(iconRes: Int, text: String, onClick: () -> Unit) {
    // widthIn with equal min and max pins every option to exactly 60dp, so the options in the
    // attachment row line up whatever the length of their labels. The whole column, tile and label
    // together, is the click target.
    Column(
        modifier = Modifier
            .widthIn(min = 60.dp, max = 60.dp)
            .wrapContentHeight()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 24dp icon is centred in a 40dp rounded tile, which leaves 8dp of tile colour on each
        // side. The label text doubles as the icon's content description.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Helpers.containerLowColor(DesignTokens), RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // 18.dp.toSp() converts through the current density and font scale, so the label's line
        // height stays at 18dp on screen whatever the user's font scale is. The label wraps to at
        // most two lines and is then ellipsized.
        val density = LocalDensity.current
        TextView(
            text = text,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            color = ComposeNodeHelper.titleColor(DesignTokens),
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
    // Only the first six emojis are drawn. A null list draws no icons, but the chip itself is
    // still drawn as long as count is positive.
    val shownEmojis = list?.take(6)
    // The number appears only when the list holds at least two emojis, and what it shows is count,
    // the number of users, not the number of emojis. Example: two emojis from five users show two
    // icons and 5, while one emoji from five users shows just the icon.
    val showCount = (list?.size ?: 0) > 1
    if (count > 0) {
        // selected switches both the fill and the border to the secondary palette; the bubbles set
        // it when the current user is among the reactors. The whole chip is a single click target
        // that calls onClick.
        Box(
            modifier = Modifier
                .background(
                    if (selected) color(ThemeRegistry.sys.colour.secondary_low)
                    else color(ThemeRegistry.sys.colour.bg_primary),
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
                // Each icon gets its own image request built from the emoji's iconUrl. The same
                // placeholder drawable is used while loading and on error, so an icon that fails
                // to load still takes its 16dp slot.
                shownEmojis?.forEach { emoji ->
                    val build = ImageRequest.Builder(LocalContext.current)
                        .data(emoji?.iconUrl)
                        .placeholder(R.drawable.ic_move_placeholder)
                        .error(R.drawable.ic_move_placeholder)
                        .crossfade(true)
                        .build()
                    // clip comes before padding in the chain. The circle is therefore cut at the
                    // full 16dp size, and the image is then inset by 2dp inside it.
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
                // count.toString() is drawn after the icons with a 2dp gap. Its size follows
                // textSize, so it matches the time text next to it in the bubble.
                if (showCount) {
                    TextView(
                        count.toString(),
                        modifier = Modifier.padding(start = 2.dp),
                        color = ComposeNodeHelper.titleColor(ThemeRegistry),
                        fontSize = textSize.sp
                    )
                }
            }
        }
    } else {
        // With no reactors, a fixed 16dp spacer takes the chip's place. The SpaceBetween row in
        // the bubble therefore still has two children, and the time stays on the right.
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Navigates search matches in place of the message input. It shows "n of m matches" and moves a
 * local cursor over searchedMessageList. Each step is reported with the index of the matching
 * message in messages. Up moves to the next index of the result list and down to the previous one.
 * Both report only when the matched id is present in messages.
 */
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
    // Null or empty results draw nothing at all: no label, no arrows and no loading indicator.
    if(searchedMessageList == null || searchedMessageList.isEmpty()) {
        return
    }

    // remember has no key, so the cursor is set from item only on first composition; later changes
    // to item or to the result list keep the old cursor. When item is null or not in the list,
    // indexOfFirst gives -1. That shows an empty label and leaves only the up arrow enabled, since
    // -1 is below size - 1 but not above 0.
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
        // The loading indicator is drawn before the label, inside the same row; it does not
        // replace the label or the arrows.
        if (isLoading) {
            SearchMessagesView().ShowLoadingState()
        }

        // The label is chosen by the first match. More than 1000 results while not loading shows
        // the generic search_results string. Otherwise a cursor inside the list shows a one-based
        // count: cursor 2 of 5 results reads "3 of 5 matches". A cursor of -1 gives an empty
        // label.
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
            color = DesignTokens.sys.colour.content_primary.color(),
            textAlign = TextAlign.Start,
            fontSize = 16.sp
        )

        // Spacer to push buttons to the right
        Spacer(modifier = Modifier.weight(1f))

        // Up arrow button
        IconButton(
            onClick = {
             if(!isLoading) {
                 // Up moves the cursor forward by one before the id is looked up in messages. The
                 // cursor therefore moves even when the match is not among the loaded messages and
                 // no callback fires. Example: cursor 0 of 3 results becomes 1, and the callback
                 // gets the position of result 1's id in messages.
                 if (position.intValue < searchedMessageList.size - 1) {
                     searchedMessageList.getOrNull(position.intValue + 1)?.also {
                         position.intValue += 1
                         val index = messages.indexOfFirst { item -> it.id == item.baseMessage?.messageId }
                         if (index != -1) {
                             onUpButtonClickOnSearchMessage.invoke(
                                 index,
                                 messages[index] as Message
                             )
                         }
                     }
                 } else {
                     loadNextSearchedMessages.invoke()
                 }
             }
            },
            enabled = position.intValue < searchedMessageList.size - 1
        ) {
            // The arrow's tint uses the same test as enabled, so a disabled up arrow is drawn in
            // the low secondary colour.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_up,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue < searchedMessageList.size - 1)
                            DesignTokens.sys.colour.content_primary.color() else
                            DesignTokens.sys.colour.secondary_low.color()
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
                    // Down mirrors up: the cursor drops by one, and the previous result's id is
                    // looked up in messages. The callback fires only when that id is found. Only
                    // enabled = cursor > 0 stops the cursor from going below 0.
                    position.intValue -=  1
                    val index = messages.indexOfFirst { item -> it.id == item.baseMessage?.messageId }
                    if (index != -1) {
                        onDownButtonClickOnSearchMessage.invoke(
                            index,
                            messages[index] as Message
                        )
                    }
                }
            },
            enabled = position.intValue > 0
        ) {
            // The down arrow is tinted with the same cursor > 0 test that enables it, so it greys
            // out on the first result.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_down,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue > 0) DesignTokens.sys.colour.content_primary.color()
                        else DesignTokens.sys.colour.secondary_low.color()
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

    // A single remembered interaction source feeds combinedClickable, which draws the press
    // indication when the row is long-pressed. A plain tap does nothing.
    val interactionSource = remember { MutableInteractionSource() }
    // offsetX accumulates rightward drag and slides the bubble across. isSwiped records that at
    // least one rightward step happened during the current gesture. Both are reset when the drag
    // ends.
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
        // The date header appears only when shouldShowDate is set and createdAt is positive. A
        // null base message counts as 0 and shows no header.
        if (message.shouldShowDate && timestamp > 0) {
            // Like the control line, the separator text is computed against the current time on
            // each composition.
            val dateText = DateUtils.getReadableDateSeparator(context, Date().time, timestamp)

            TextView(
                TextView.Model(
                    text = dateText,
                    color = DesignTokens.sys.colour.secondary.color(),
                    fontSize = fontSize.sp,
                    textAlign = TextAlign.Start,
                    style = DesignTokens.sys.typescale.caption_text.textStyle()
                )
            )
            Spacer(Modifier.height(6.dp))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                // Swipe right to reply
                .pointerInput(Unit) {
                    // Only positive drag amounts are counted, so moving left never pulls the
                    // bubble back during the gesture. Any rightward step, however small, arms the
                    // swipe, and releasing then calls onSwipeRight once. The pointerInput key is
                    // Unit, so the detector is set up once and keeps running across recompositions
                    // of this item.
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
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                val textCaption = message.baseMessage?.let { it.getTextCaption() }
                val textLength = (textCaption?.length ?: 0) + 40 // Bubble width grows with caption length
                // The width fraction is (caption length + 40) / 100, capped at 0.7. Example: a
                // 10-character caption gives 50 / 100 = 0.5 of the row, 35 characters give 0.75
                // which is capped to 0.7, and no caption gives 0.4.
                var maxWidth = minOf(textLength / 100f, 0.7f)

                // Media overrides the caption-based width, checked in this order: stickers 0.5,
                // videos and images 0.8, then a link preview with an image 0.7. A message that is
                // none of these keeps the caption width.
                when {
                    message.baseMessage?.let { it.isSticker() } == true -> {
                        maxWidth = 0.5f
                    }

                    (message.baseMessage?.let { it.isVideo() } == true) || (message.baseMessage?.let {
                        it.isImage()
                    } == true) -> {
                        maxWidth = 0.8f
                    }

                    !(message.baseMessage?.ogMetaData?.image?.url.isNullOrEmpty()) -> {
                        maxWidth = 0.7f
                    }

                }
                // fillMaxWidth(maxWidth) is a fraction of the row width left after its 12dp side
                // padding. The Row's End arrangement pushes this box to the right, and the offset
                // then slides it by the accumulated drag.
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

                            // The preview source prefers the attached file URL and falls back to
                            // the link preview image. A message that has a file URL therefore
                            // shows that file and never its link image.
                            val bgImage = message.baseMessage?.fileData?.url ?: message.baseMessage?.ogMetaData?.image?.url
                            val title = message.baseMessage?.ogMetaData?.title ?: ""
                            if (!bgImage.isNullOrEmpty() && bgImage.isNotEmpty()) {
                                Box(modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth()
                                    .clickable {
                                        onThumbnailImageClick(message)
                                    }) {

                                    // The renderer is chosen by message type, not by which URL was
                                    // picked above. Stickers go through LoadStickerComposable.
                                    // Videos and images go through AutoSizeImage, with a play icon
                                    // only for video. Other messages use AutoSizeImage only when
                                    // the link preview image is not blank. When none applies, the
                                    // clickable box stays empty.
                                    when {
                                        message.baseMessage?.let { it.isSticker() } == true -> {
                                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                                LoadStickerComposable(
                                                    Triple(getMessagePreviewUrl(message.baseMessage) ?: "", 1.0f, 1.0f),
                                                    message.baseMessage?.fileData?.type ?: ""
                                                )
                                            }

                                        }

                                        (message.baseMessage?.let { it.isVideo() } == true) || (message.baseMessage?.let {
                                            it.isImage()
                                        } == true) -> {

                                            // The second argument is true when a link title
                                            // follows the image. The preview URL comes from
                                            // getMessagePreviewUrl, which uses the thumbnail for
                                            // videos and images.
                                            AutoSizeImage(
                                                getMessagePreviewUrl(message.baseMessage) ?: "",
                                                title.isNotEmpty(),
                                                showPlayIcon = message.baseMessage?.let {
                                                    it.isVideo()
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
                                // Without a title, the image gets an 8dp gap before whatever
                                // follows. With a title, that gap comes after the title instead,
                                // so the image and its title box touch.
                                if (title.isEmpty()) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                            // The title box is drawn whenever ogMetaData has a non-empty title,
                            // even when there is no image. Its bottom-only rounding lets it join
                            // an image above it.
                            if (title.isNotEmpty()) {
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
                                        color = DesignTokens.sys.colour.content_primary.color(),
                                        fontSize = fontSize.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }


                            // Show parent message if exists
                            if (!message.baseMessage?.parentMessageId.isNullOrEmpty() && message.baseMessage?.isImage() != true) {
                                // The reply preview is skipped when this message is itself an
                                // image. Its click passes this message's own base message to
                                // onReplyClick. The !! holds because the non-empty parentMessageId
                                // test above is false when baseMessage is null.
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
                                        // getMessagePreviewUrl on the parent decides whether a
                                        // 40dp thumbnail appears. With no parent or no preview
                                        // URL, the text column starts at the left edge of the box.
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
                                                // Video parents use AutoSizeImage so that the play
                                                // icon shows. Other parents load the preview
                                                // directly, cropped into the 40dp rounded tile.
                                                if (message.parentMessage?.let { it.isVideo() } == true) {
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

                                        // The parent's sender label comes from the first match:
                                        // admin messages show a fixed string resource, file and
                                        // user messages show the sender caption, and anything
                                        // else, including a missing parent, shows an empty string.
                                        val senderName = when {
                                            message.parentMessage?.isAdminMessage() == true -> stringResource(R.string.airasia)
                                            message.parentMessage?.let { it.isFileMessage() } == true || message.parentMessage?.let { it.isUserMessage() } == true -> message.parentMessage?.getSenderNameCaption(context)
                                                ?: ""
                                            else -> ""
                                        }

                                        Column {
                                            TextView(
                                                senderName,
                                                color = DesignTokens.sys.colour.content_primary.color(),
                                                fontSize = fontSize.sp
                                            )
                                            // The quoted text prefers the parentMessageText stored
                                            // on this message. Only when that is blank does the
                                            // loaded parent supply a fallback: the points-transfer
                                            // text, or a sticker, video or image label, or else an
                                            // empty string.
                                            val parentMessageText = message.baseMessage?.parentMessageText.takeIf { !it.isNullOrBlank() } ?: when {
                                                message.parentMessage?.isTransferPoints() == true -> {
                                                    val metaData = message.parentMessage?.metadata
                                                    // The sender entry in the metadata must parse as a
                                                    // JSON object that holds a message key; otherwise
                                                    // org.json throws JSONException. The extracted text
                                                    // is highlighted with a pattern of digits followed
                                                    // by the points phrase, and with its own last word.
                                                    if (metaData != null && metaData.containsKey("sender")) {
                                                        val message = JSONObject(metaData["sender"] ?: "")["message"].toString()
                                                        message.highlightTextColorForChatPointTransfer(context, listOf("\\d+ AirAsia points", message.getLastWord()))
                                                    } else {""}
                                                }

                                                message.parentMessage?.let { it.isSticker() } == true -> stringResource(R.string.sticker_message_label)
                                                message.parentMessage?.let { it.isVideo() } == true -> stringResource(R.string.video_message_label)
                                                message.parentMessage?.let { it.isImage() } == true -> stringResource(R.string.image_message_label)
                                                else -> ""
                                            }
                                            // The chosen quote is shown in the secondary colour on
                                            // one line, ellipsized, 4dp below the sender name.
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
                            val textCaption = message.baseMessage?.let { it.getTextCaption() }

                            // The caption comes from getTextCaption, the same value that set the
                            // width above; an empty caption draws no text block. textToBold is the
                            // search text, and MessageText bolds its matches within the caption.
                            if (!textCaption.isNullOrEmpty()) {
                                MessageText(
                                    message = textCaption,
                                    onLinkClick = { onLinkClick(it) },
                                    fontSize = fontSize,
                                    highlightPattern = textToBold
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
                                // remember is keyed on the emoji data and the reactions list, so
                                // the mapping reruns only when either of them changes by equality.
                                // distinct drops repeated emojis, so each one shows only once.
                                val reactionList = remember(data, reactions) {
                                    // Map reaction keys to emojis and drop duplicates
                                    mapReactionKeyToEmoji(
                                        data?.collection?.filterNotNull(),
                                        message.baseMessage?.reactions ?: emptyList()
                                    ).distinct()
                                }

                                // isReactedByMe is true when any reaction's user ids include the
                                // current user; it switches the chip to its selected colours.
                                val isReactedByMe = message.baseMessage?.reactions?.any { reaction ->
                                    reaction.userIds?.contains(currentUserId()) == true
                                } ?: false

                                // Count total unique users who reacted
                                val reactionCount = message.baseMessage?.reactions
                                    ?.flatMap { it.userIds ?: listOf() }
                                    ?.distinct()?.size ?: 0

                                // Example: reaction A by users 1 and 2 and reaction B by users 2
                                // and 3 give a count of 3, because user 2 is counted once. A
                                // reaction with null user ids adds no users.
                                ReactionListWithCounter(
                                    selected = isReactedByMe,
                                    list = reactionList,
                                    onClick = {
                                        onReactionListClick(message)
                                    },
                                    textSize = fontSize,
                                    count = reactionCount
                                )

                                // Tick and time both inside the bubble, at the bottom
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.End
                                ) {
                                    // The posted time comes first, then an optional pin, then the
                                    // read or sent tick. Both icons are sized at fontSize dp, so
                                    // they scale with the chat font setting.
                                    TextView(
                                        message.baseMessage?.let { it.getDatePosted() },
                                        modifier = Modifier.padding(0.dp, 0.dp, 4.dp, 0.dp),
                                        color = Color.Gray,
                                        fontSize = fontSize.sp
                                    )
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(
                                            IconView.Model(
                                                drawableId = R.drawable.ic_pin_message_indicator,
                                                modifier = Modifier.size(fontSize.dp),
                                                colorFilter = ColorFilter.tint(
                                                    DesignTokens.sys.colour.secondary.color()
                                                )
                                            )
                                        )
                                    }
                                    // isRead picks the read icon; otherwise the single sent tick
                                    // is shown.
                                    IconView(
                                        IconView.Model(
                                            drawableId = if (message.isRead) R.drawable.ic_text_field_read else R.drawable.ic_tick_message_sent,
                                            modifier = Modifier.size(fontSize.dp),
                                            colorFilter = ColorFilter.tint(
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

                        // The tail is drawn in the bubble colour and pushed 14dp right and 12dp up
                        // from the bottom-end corner, so it sticks out past the bubble's edge.
                        IconView(
                            IconView.Model(
                                drawableId = R.drawable.sender_tick,
                                modifier = Modifier
                                    .size(16.dp)
                                    .offset(14.dp, -12.dp),
                                colorFilter = ColorFilter.tint(DesignTokens.sys.colour.secondary_low.color())
                            )
                        )

                    }
                }
            }
        }
    }
}

/**
 * Hosts the whole chat room: the top bar or search bar, the pinned message, the message list, the
 * input area and the overlays. Every scroll goes through scrollIntent: callers set it and one
 * effect carries it out. viewType switches the body between the message list and the search
 * results screen. It is local state, changed only by this composable's callbacks.
 */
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
    onSendMessage: (String, Message?) -> Unit,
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
    // viewType starts at MESSAGES. It switches to SEARCH when the search bar is used, and back to
    // MESSAGES on close, on clear, or when a result is selected.
    val viewType = remember { mutableStateOf(ChatFragmentV6.ViewType.MESSAGES) }

    val listState: LazyListState = rememberLazyListState()
    // Local newest-first copy of messagesList. The LazyColumn, the item keys and every scroll
    // effect read this copy, not messagesList.
    val chatMessageModelList = remember { mutableStateListOf<AbstractMessage>() }
    // This is set once the first non-empty list has been scrolled to index 0 and is never reset
    // here; later list replacements jump only while the list is at the bottom.
    val isInitialScrollDone = remember { mutableStateOf(false) }
    val showScrollToBottomButton = remember { mutableStateOf(false) }
    // lastRequestedMessageId and lastRequestedTimestamp record the last load request sent for a
    // missing message. Only the id is read back, so that the same message is not requested twice
    // in a row.
    val lastRequestedMessageId = remember { mutableStateOf<String?>(null) }
    val lastRequestedTimestamp = remember { mutableStateOf<Long?>(null) }
    // pendingScrollMessageId is set when a load is requested. It is cleared once that message
    // shows up in the list, which also ends isLoadingMore.
    val pendingScrollMessageId = remember { mutableStateOf<String?>(null) }
    // scrollIntent starts as ScrollToBottom, so the first run of the scroll effect goes to the
    // newest message if any are present. A null value means no intent is pending.
    val scrollIntent = remember { mutableStateOf<ScrollIntent?>(ScrollIntent.ScrollToBottom) }
    val showSearchBar = remember { mutableStateOf(false) }
    // isLoadingMore blocks new load requests while a requested message is awaited. It also stops
    // the ScrollToBottom intent from being dropped when the user scrolls.
    val isLoadingMore = remember { mutableStateOf(false) }

    // keyboardAsState updates on every global layout, so this value flips when the keyboard shows
    // or hides, and that restarts the effect below.
    val isKeyboardOpen: Boolean = keyboardAsState().value
    // When the keyboard opens and the user is near the bottom, that is while the scroll-to-bottom
    // button is hidden, the list animates to the newest message so it stays visible above the
    // keyboard. A keyboard closing does nothing here.
    LaunchedEffect(isKeyboardOpen) {
        if (isKeyboardOpen && chatMessageModelList.isNotEmpty() && !showScrollToBottomButton.value) {
            listState.animateScrollToItem(0)
        }
    }

    // The local list is replaced wholesale whenever a messagesList unequal to the previous one
    // arrives. messagesList comes oldest first; the copy is kept newest first, so index 0 is the
    // newest message, at the bottom of the reversed list. The first non-empty list jumps to index
    // 0, and so does a later one while the list is at the bottom, so a new message shows there.
    LaunchedEffect(messagesList) {
        // atBottom is read before the list is replaced, so it reflects what the user was looking
        // at: index 0 with no scroll offset.
        val atBottom = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        chatMessageModelList.clear()
        chatMessageModelList.addAll(messagesList.asReversed())
        if ((!isInitialScrollDone.value || atBottom) && chatMessageModelList.isNotEmpty()) {
            listState.scrollToItem(0)
            isInitialScrollDone.value = true
        }
    }

    // A new searched item becomes a ScrollToMessage intent, but only once messages are present.
    // With an empty list the item is dropped, and the effect does not rerun when messages arrive
    // later, because it is keyed only on searchedItem.
    LaunchedEffect(searchedItem) {
        val messageId = searchedItem?.id ?: return@LaunchedEffect
        if (chatMessageModelList.isNotEmpty()) {
            scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
        }
    }

    // layoutInfo is replaced after each measure pass, so this runs after scrolls and list changes.
    // It shows the button whenever the newest message is not the first visible item.
    LaunchedEffect(listState.layoutInfo) {
        showScrollToBottomButton.value = chatMessageModelList.isNotEmpty() &&
                listState.firstVisibleItemIndex > 0
    }

    // This runs whenever scrollIntent changes. ScrollToBottom jumps without animation to index 0,
    // the newest message at the bottom of the reversed list. null does nothing.
    LaunchedEffect(scrollIntent.value) {
        when (val intent = scrollIntent.value) {
            is ScrollIntent.ScrollToBottom -> {
                if (chatMessageModelList.isNotEmpty()) {
                    listState.scrollToItem(0)
                }
            }
            is ScrollIntent.ScrollToMessage -> {
                // Entries without a base message carry no id, so they never match.
                val index = chatMessageModelList.indexOfFirst { it.baseMessage?.messageId == intent.messageId }
                if (index != -1) {
                    listState.animateScrollToItem(index)
                } else if (!isLoadingMore.value && lastRequestedMessageId.value != intent.messageId) {
                    // The message is not loaded yet: request it and scroll once it arrives
                    val requestedAt = System.currentTimeMillis()
                    // Each id is requested at most once in a row. lastRequestedMessageId is
                    // overwritten only by a new request, so an intent for the id already requested
                    // sends nothing, and nothing is sent while isLoadingMore is set.
                    isLoadingMore.value = true
                    lastRequestedMessageId.value = intent.messageId
                    lastRequestedTimestamp.value = requestedAt
                    pendingScrollMessageId.value = intent.messageId
                    // The loader gets the id, the time of the request and three fixed flags.
                    // Scrolling then waits for the pending-id effect below.
                    onLoadMoreMessagesListener(intent.messageId, requestedAt, true, false, false)
                }
            }
            else -> Unit
        }
    }

    // firstVisibleIndex and firstVisibleOffset hold the previous scroll position, so the effect
    // below can tell the direction of each scroll step.
    val firstVisibleIndex = remember { mutableIntStateOf(0) }
    val firstVisibleOffset = remember { mutableIntStateOf(0) }

    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
        // In the reversed list, a larger index, or the same index with a larger offset, means the
        // user scrolled up toward older messages. Example: going from index 0, offset 0 to index
        // 0, offset 40 counts as moving away; going back down to offset 10 does not.
        val movedAwayFromBottom = listState.firstVisibleItemIndex > firstVisibleIndex.intValue ||
                (listState.firstVisibleItemIndex == firstVisibleIndex.intValue &&
                        listState.firstVisibleItemScrollOffset > firstVisibleOffset.intValue)
        firstVisibleIndex.intValue = listState.firstVisibleItemIndex
        firstVisibleOffset.intValue = listState.firstVisibleItemScrollOffset
        // Dropping the intent lets the same intent be issued again later
        if (movedAwayFromBottom && !isLoadingMore.value && chatMessageModelList.isNotEmpty() &&
            scrollIntent.value is ScrollIntent.ScrollToBottom
        ) {
            scrollIntent.value = null
        }
    }

    // This reruns when the list size or the pending id changes. Once the pending message is found,
    // it clears the pending id and isLoadingMore and then animates to the message. A list replaced
    // by one of equal size does not rerun this effect.
    LaunchedEffect(chatMessageModelList.size, pendingScrollMessageId.value) {
        val messageId = pendingScrollMessageId.value ?: return@LaunchedEffect
        val index = chatMessageModelList.indexOfFirst { it.baseMessage?.messageId == messageId }
        if (index != -1) {
            pendingScrollMessageId.value = null
            isLoadingMore.value = false
            listState.animateScrollToItem(index)
        }
    }

    // The top bar swaps between the search bar, while showSearchBar is set, and the toolbar. While
    // the community detail page is shown, neither of them is drawn.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("chat_conversation_screen"),
        topBar = {
            if (showSearchBar.value) {
                // The callbacks, in order: close clears the query and returns to the message list;
                // submit and every text change call out and switch to SEARCH; the fourth only
                // switches to SEARCH; clear calls onSearchCleared and returns to MESSAGES.
                val searchMessagesView = SearchMessagesView()
                searchMessagesView.SearchBarWithLeftCloseIcon(
                    textStateFieldValue,
                    {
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
                // The toolbar values are read from toolbarView's states on each composition. The
                // search icon first calls out and then opens the search bar. A null cover URL is
                // passed on as an empty string.
                ChatCustomToolbar(
                    toolbarView.toolbarChatRoomTitle.value,
                    toolbarView.subText.value,
                    toolbarView.chatRoomCoverUrl.value,
                    toolbarView.rightHeaderIconUrl.value,
                    showMenu,
                    { dismissPage() },
                    {
                        onSearchIconClick()
                        showSearchBar.value = true
                    },
                    { onMoreOptionsClick(it) },
                    { onToolbarTileClick() },
                    { onCoverUrlClick(it.orEmpty()) },
                    toolbarView.showMoreOptions.value,
                    moreOptions?.value ?: emptyList(),
                    toolbarView.showDropDownMoreOptions.value,
                    { onNoMoreOptionsDropdownClick() }
                )
            }

        },
        content = { paddingValues ->

            val bgImage =
                if (ThemedFragment.isDarkMode) painterResource(R.drawable.chat_convo_bg_dark)
                else painterResource(R.drawable.chat_convo_bg_light)

            Box(modifier = Modifier.fillMaxSize()) {
                // The background is chosen from ThemedFragment.isDarkMode when this content
                // composes. It is drawn cropped, behind everything else in the Box.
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
                    // The pinned banner shows only in the message view. Tapping it issues a
                    // ScrollToMessage intent, which also requests the message if it is not in the
                    // list yet. A null pinned message shows an empty banner with no media.
                    if (showPinnedMessage.value && viewType.value == ChatFragmentV6.ViewType.MESSAGES) {
                        PinnedMessageView(
                            text = pinnedMessage?.value?.messageText ?: "",
                            mediaUrl = pinnedMessage?.value?.mediaUrl,
                            showMedia = pinnedMessage?.value?.showThumbnail() == true,
                            isVideo = pinnedMessage?.value?.isVideoFile() == true,
                            fontSize = chatRoomUserSetting.fontSize.value,
                            onClick = {
                                pinnedMessage?.value?.messageId?.let { messageId ->
                                    scrollIntent.value = ScrollIntent.ScrollToMessage(messageId.toString())
                                }
                            }
                        )
                    }
                    // The message view holds the list, the input area and all overlays. The search
                    // view replaces all of them with the results screen.
                    if (viewType.value == ChatFragmentV6.ViewType.MESSAGES) {
                        // weight(1f) gives the list all the height left over after the pinned
                        // banner and the input area.
                        Box(modifier = Modifier.weight(1f)) {  // Fill available space above

                            // reverseLayout draws index 0 at the bottom, which matches the
                            // newest-first copy. Scrolling to index 0 therefore means scrolling to
                            // the newest message.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("chat_conversation_screen_list_view"),  // Fill Column's space
                                state = listState,
                                reverseLayout = true
                            ) {
                                // Keys must be unique within the list, so two messages with the
                                // same id make LazyColumn throw. Items without an id get a random
                                // UUID that changes on every composition, so their item state is
                                // not kept.
                                items(
                                    items = chatMessageModelList,
                                    key = {
                                        it.baseMessage?.messageId ?: UUID.randomUUID()
                                    }
                                ) { message ->
                                    val fontSize = chatRoomUserSetting.fontSize.value
                                    // The font and avatar sizes are read from the user settings
                                    // for each item, so changing either one recomposes the visible
                                    // items.
                                    val avatarSize = chatRoomUserSetting.avatarSize.value
                                    // Order matters: the control and transfer-points checks run
                                    // before the sender check, so those messages never fall
                                    // through to plain bubbles. A swipe right picks the message
                                    // to reply to, and a tap on a reply preview scrolls to it.
                                    val onSwipeRight: (AbstractMessage) -> Unit = { replyMessage?.value = it.baseMessage }
                                    val onReplyClick: (Message) -> Unit = { parent ->
                                        parent.messageId?.let { scrollIntent.value = ScrollIntent.ScrollToMessage(it) }
                                    }
                                    val baseMessage = message.baseMessage
                                    when {
                                        baseMessage?.isControlMessage() == true ->
                                            CenteredControlMessage(message, fontSize)
                                        baseMessage?.isTransferPoints() == true && baseMessage.isSentByUser() ->
                                            SentTransferPointsMessage(
                                                message, onLongClick, onSwipeRight, fontSize, onReactionListClick,
                                                emojisData?.value, onViewDetailsTransferPointsClick, textStateFieldValue
                                            )
                                        // Transfer points sent by the user get the sent card.
                                        // Every other transfer-points message falls to the
                                        // received card, whoever sent it.
                                        baseMessage?.isTransferPoints() == true ->
                                            ReceivedTransferPointMessage(
                                                message, onLongClick, onSwipeRight, { onContentLinkClick(it, message) },
                                                avatarSize, fontSize, onReactionListClick, emojisData?.value,
                                                onViewDetailsTransferPointsClick, textStateFieldValue
                                            )
                                        // textToBold for the bubbles is the search bar's current
                                        // text, so typing a query bolds its matches in the visible
                                        // messages.
                                        baseMessage?.isSentByUser() == true ->
                                            SentMessage(
                                                message, onLongClick, onSwipeRight, onThumbnailImageClick,
                                                { onContentLinkClick(it, message) }, onReplyClick, onReactionListClick,
                                                fontSize, emojisData?.value, textStateFieldValue.value.text
                                            )
                                        // Also reached when baseMessage is null, so such messages
                                        // render as received.
                                        else ->
                                            ReceivedMessage(
                                                message, onLongClick, onSwipeRight, { onContentLinkClick(it, message) },
                                                onReplyClick, onThumbnailImageClick, onReactionListClick,
                                                onSenderAvatarClick, avatarSize, fontSize, emojisData?.value,
                                                textStateFieldValue.value.text
                                            )
                                    }
                                }
                            }

                            // The button fades and scales in and out with
                            // showScrollToBottomButton. It sits 16dp from the right edge and 32dp
                            // above the bottom of the list.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = showScrollToBottomButton.value,
                                enter = fadeIn() + scaleIn(),
                                exit = fadeOut() + scaleOut(),
                                modifier = Modifier
                                    .align(Alignment.BottomEnd) // Inside Box above bottom bar
                                    .padding(end = 16.dp, bottom = 32.dp)
                            ) {
                                // Setting ScrollToBottom reruns the scroll effect only when the
                                // intent held something else. After the user scrolls up, the
                                // position effect has set it to null; after a jump to a message,
                                // it holds ScrollToMessage. The coroutine launch only wraps this
                                // state write.
                                SmallFloatingActionButton(
                                    onClick = {
                                        coroutineScope.launch {
                                            scrollIntent.value = ScrollIntent.ScrollToBottom
                                        }
                                    }
                                ) {
                                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                                }
                            }
                        }

                        // Nothing is shown while the room is closed to the user. A pending message
                        // request shows its card instead of the input. Otherwise the input shows
                        // unless the loading overlay is up.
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
                                    // Sending forwards the text and the reply target, clears the
                                    // reply, and animates to the newest message if the list has
                                    // any.
                                    ExpandableMessageInput(
                                        modifier = Modifier.fillMaxWidth(),
                                        showTransferPoints = messageInputField.showTransferPoints.value,
                                        showGift = messageInputField.showGiftOption.value,
                                        replyMessage = replyMessage?.value,
                                        onReplyToMessage = { replyMessage?.value = it },
                                        onSendMessage = { text, message ->
                                            onSendMessage(text, message)
                                            replyMessage?.value = null
                                            coroutineScope.launch {
                                                if (chatMessageModelList.isNotEmpty()) {
                                                    listState.animateScrollToItem(0)
                                                }
                                            }
                                        },
                                        onSendMediaOptionClick = { onSendMediaOptionClick() },
                                        onTransferPointsOptionClick = { onTransferPointsOptionClick() },
                                        onSendGiftClick = { onSendGiftClick() },
                                        onSendStickerOptionClick = { onSendStickerOptionClick() },
                                        searchedText = textStateFieldValue.value.text,
                                        messagesList = messagesList,
                                        searchedMessages = searchResults,
                                        onUpButtonClickOnSearchMessage = { _, selected ->
                                            val messageId = selected.messageId.orEmpty()
                                            val message = messagesList.firstOrNull { it.baseMessage?.messageId == messageId }?.baseMessage
                                            if (message != null) {
                                                // Search navigation ignores the index the navigator
                                                // reports and looks the message up in messagesList
                                                // by id. When found, the message is reported first
                                                // and then scrolled to through a ScrollToMessage
                                                // intent.
                                                onUpButtonClickOnSearchMessage(message)
                                                scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
                                            }
                                        },
                                        onDownButtonClickOnSearchMessage = { _, selected ->
                                            val messageId = selected.messageId.orEmpty()
                                            val message = messagesList.firstOrNull { it.baseMessage?.messageId == messageId }?.baseMessage
                                            if (message != null) {
                                                // Down works the same way as up: lookup by id,
                                                // report, then scroll intent. An id missing from
                                                // messagesList triggers neither.
                                                onDownButtonClickOnSearchMessage(message)
                                                scrollIntent.value = ScrollIntent.ScrollToMessage(messageId)
                                            }
                                        },
                                        loadNextSearchedMessages = { loadNextSearchedMessages() },
                                        selectedSearchItem = searchedItem,
                                        showNavigator = showSearch,
                                        defaultMessage = defaultTextInputField.value,
                                        hasSearched = searchedItem != null
                                    )
                                }
                            }
                        }

                        // Overlay for not joined channel (grey out + block interactions)
                        if (showBlockingOverlay.value) {
                            // The blocking overlay dims its area with 50% black and centres a Join
                            // button that calls onJoinChannelClick.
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
                            // The loading overlay is transparent and only centres a spinner. While
                            // it shows, the input area is hidden.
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

                        // A fresh CommunityDetailsView is created on each composition. Community
                        // values are read from their states here, and each one is null when
                        // communityDetails is null.
                        if (showCommunityDetailPage.value) {
                            val communityDetailsView = CommunityDetailsView()
                            communityDetailsView.ShowCommunityDetailsPage(
                                context = context,
                                communityDetailsData = CommunityDetailsView.CommunityDetailsData(
                                    avatarUrl = communityDetails?.coverUrl?.value,
                                    headerText = communityDetails?.headerText?.value,
                                    descriptionText = communityDetails?.descriptionText?.value,
                                    memberCount = communityDetails?.memberCount?.value,
                                    isCommunity = communityDetails?.isCommunity?.value
                                ),
                                dismissPage = {
                                    // Dismiss the community detail page
                                    dismissCommunityDetailPage()
                                },
                                joinCommunity = {
                                    // Handle join community action
                                    onCommunityDetailPageJoinClick()
                                }

                            )

                        }

                        // The no-network page passes retry and dismiss straight to the caller's
                        // callbacks; it is drawn only in the message view.
                        if (showNoNetworkPage.value) {
                            val communityDetailsView = CommunityDetailsView()
                            communityDetailsView.ShowNoNetworkConnection(
                                context = context,
                                onRetry = {
                                    // Handle retry action
                                    onRetryClickNoNetworkPage()
                                },
                                onDismiss = {
                                    // Dismiss the no network page
                                    dismissNoNetworkPage()
                                }
                            )
                        }
                    } else if (viewType.value == ChatFragmentV6.ViewType.SEARCH) {
                        // In the search view, selecting a result reports it and returns to the
                        // message list. Retry sends the current search text again.
                        val searchMessageView = SearchMessagesView()
                        searchMessageView.SearchMessagesScreen(
                            context,
                            searchedResults,
                            searchResult,
                            textStateOnSearchMessage,
                            nextValueOnSearchMessage,
                            { searchValue, item ->
                                onSelectionListClickedOnSearchMessage(searchValue, item)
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


/**
 * Message composer: an optional reply preview, then either the search navigator or the text field
 * with its send button, then the expandable attachment row. The reply target belongs to the caller
 * and changes only through onReplyToMessage. The typed text and the expanded flag are local state.
 */
@Composable
fun ExpandableMessageInput(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    showTransferPoints: Boolean = false,
    showGift: Boolean = false,
    replyMessage: Message?,
    onReplyToMessage: (Message?) -> Unit,
    onSendMessage: (String, Message?) -> Unit,
    onSendMediaOptionClick: () -> Unit,
    onTransferPointsOptionClick: () -> Unit,
    onSendGiftClick: () -> Unit,
    onSendStickerOptionClick: () -> Unit,
    searchedText: String,
    messagesList: List<AbstractMessage>,
    searchedMessages: List<SearchedMessageItem?>?,
    onUpButtonClickOnSearchMessage: (Int, msg: Message) -> Unit,
    onDownButtonClickOnSearchMessage: (Int, msg: Message) -> Unit,
    loadNextSearchedMessages: () -> Unit,
    selectedSearchItem: SearchedMessageItem?,
    showNavigator: Boolean,
    defaultMessage: String? = "",
    hasSearched: Boolean
) {
    val context = LocalContext.current
    // expanded and defaultMessage seed local state only on first composition, because remember has
    // no key. Later changes from the caller are ignored.
    var isExpanded by remember { mutableStateOf(expanded) }
    var typedText by remember { mutableStateOf(if (defaultMessage.isNullOrEmpty()) "" else defaultMessage) }
    val theme = ThemeRegistry
    val primaryText = ComposeNodeHelper.primaryTextColor(theme)
    val secondaryText = color(theme.sys.colour.content_secondary)



    Column(
        modifier = Modifier.background(color(theme.sys.colour.inline_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The reply preview shows while replyMessage is non-null. It holds "reply to" with the
        // sender name, one ellipsized line of the message text, a thumbnail when the message has a
        // file URL, and a close button that clears the reply.
        replyMessage?.let { msg ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color(theme.sys.colour.inline_white))
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Text Content
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This follows the same name rule as the quoted parent in the bubbles: a fixed
                    // string for admin messages, the sender caption for file and user messages,
                    // and empty for anything else.
                    val nameReply = if (msg.isAdminMessage()) {
                        stringResource(R.string.airasia)
                    } else if (msg.isFileMessage() || msg.isUserMessage()) {
                        msg.getSenderNameCaption(context) ?: ""
                    } else ""
                    TextView(
                        text = stringResource(R.string.reply_to, nameReply), color = secondaryText, fontSize = 14.sp
                    )

                    TextView(
                        text = msg.messageText ?: "",
                        maxLines = 1,
                        color = primaryText,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // Thumbnail image if media exists
                val urlFile = msg.fileData?.url
                // The thumbnail uses fileData.url directly, so any message with a file URL gets a
                // 40dp crop, whatever its type.
                if (urlFile != null) {
                    AsyncImage(
                        model = urlFile,
                        contentDescription = "Reply Media",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                // Close Icon
                IconButton(onClick = { onReplyToMessage(null) }) {
                    IconView(
                        IconView.Model(
                            drawableId = R.drawable.ic_chat_close, tint = ColorFilter.tint(secondaryText)
                        )
                    )
                }
            }
        }
        // The search navigator replaces the input once the query is longer than two characters
        if (searchedText.toCharArray().size > 2 && hasSearched) {
            // Example: a query of "ab" keeps the text field, while "abc" shows the navigator once
            // a search item exists. isLoading is the inverse of showNavigator, so the navigator
            // shows its spinner until the caller enables it. Null entries are filtered out before
            // the navigator sees the list.
            SearchOverlayBottomBar(
                item = selectedSearchItem,
                messages = messagesList,
                searchedMessageList = searchedMessages?.filterNotNull(),
                onDownButtonClickOnSearchMessage = onDownButtonClickOnSearchMessage,
                onUpButtonClickOnSearchMessage = onUpButtonClickOnSearchMessage,
                loadNextSearchedMessages = loadNextSearchedMessages,
                isLoading = !showNavigator
            )
        }else{
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The left button toggles the attachment row and swaps between the add and close
                // icons to match its state.
                IconButton(
                    onClick = { isExpanded = !isExpanded },
                    content = {
                        val icChat = if (isExpanded) R.drawable.ic_close_circle_chat else R.drawable.ic_add_circle_chat
                        IconView(
                            IconView.Model(
                                drawableId = icChat,
                                modifier = Modifier
                                    .size(24.dp),
                                colorFilter = ColorFilter.tint(
                                    color(theme.sys.colour.secondary)
                                )
                            )
                        )
                    }
                )

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            color = Helpers.containerLowColor(theme),
                            shape = RoundedCornerShape(32.dp)
                        )
                        .padding(horizontal = 16.dp)
                ) {
                    // The field keeps the raw text, including surrounding spaces. The placeholder
                    // only shows while the field is empty, so it always displays the suggestion
                    // string.
                    TextField(
                        value = typedText,
                        onValueChange = { typedText = it },
                        placeholder = {
                            TextView(
                                text = typedText.ifEmpty {
                                    stringResource(R.string.chat_edit_text_suggestion)
                                }, color = secondaryText, textAlign = TextAlign.Start, fontSize = 16.sp
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
                // The send button appears only for text that has a non-space character. Sending
                // passes the text unchanged together with the current reply, then clears the reply
                // and empties the field.
                AnimatedVisibility(visible = typedText.isNotBlank()){
                    IconButton(
                        onClick = {
                            onSendMessage(typedText, replyMessage)
                            onReplyToMessage(null)
                            typedText = ""
                        },
                        content = {
                            IconView(
                                IconView.Model(
                                    drawableId = R.drawable.chat_ic_sent_message,
                                )
                            )
                        }
                    )
                }


            }
        }
    }


    // The attachment row sits outside the Column, directly below it. Every option calls its
    // callback and then collapses the row. Media and stickers are always offered; points transfer
    // and gift only when their flags are set.
    AnimatedVisibility(visible = isExpanded) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color(ThemeRegistry.sys.colour.inline_white))
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ChatOptionsItem(
                iconRes = R.drawable.chat_ic_image,
                text = stringResource(R.string.chat_media),
                onClick = {
                    onSendMediaOptionClick()
                    isExpanded = false
                }
            )
            ChatOptionsItem(
                iconRes = R.drawable.ic_sticker,
                text = stringResource(R.string.stickers),
                onClick = {
                    onSendStickerOptionClick()
                    isExpanded = false
                }
            )
            if (showTransferPoints) {
                ChatOptionsItem(
                    iconRes = R.drawable.ic_point_transfer,
                    text = stringResource(R.string.transfer_points),
                    onClick = {
                        onTransferPointsOptionClick()
                        isExpanded = false
                    }
                )
            }
            if (showGift) {
                ChatOptionsItem(
                    iconRes = R.drawable.chat_ic_gift,
                    text = stringResource(R.string.gift),
                    onClick = {
                        onSendGiftClick()
                        isExpanded = false
                    }
                )
            }
        }
    }
}


/**
 * Shows the points-transfer text stored as JSON under key in userMap, highlighted by the shared
 * helper and centred. Callers check containsKey first. A missing key gives an empty string, which
 * JSONObject rejects with JSONException; text without a message field fails the same way.
 */
@Composable
fun MessageDisplayTransferPoints(
    userMap: Map<String,String>,
    key: String,
    fontSize: Int,
    textToBold: String
){
    val text = userMap[key] ?: ""
    val value = JSONObject(text).get("message").toString()
    // The highlight targets are any run of digits followed by the points phrase, and the message's
    // last word.
    val searchTextArray = listOf("\\d+ AirAsia points", value.getLastWord())
    val textToDisplay = value.highlightTextColorForChatPointTransfer(LocalContext.current,searchTextArray)
    TextView(
        TextView.Model(
            textToDisplay.toString(),
            style = ComposeNodeHelper.defaultTextStyle(ThemeRegistry),
            textAlign = TextAlign.Center,
            color = ComposeNodeHelper.titleColor(ThemeRegistry),
            fontSize = fontSize.sp
        )
    )
}

/**
 * Request prompt shown in place of the input: the message text centred, and, when showButtons is
 * set, a sticky bar with accept as the primary button and decline as the secondary one.
 */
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
        val maxFontSize = with(LocalDensity.current) { 24.dp.toSp() }
        TextView(
            message,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize=14.sp,
            textAlign = TextAlign.Center,
            style = textStyle
        )

        Spacer(Modifier.height(12f.dp))
        if(showButtons){
            StickyBottomBarView(
                primaryButton = ButtonView.ButtonModel(stringResource(com.lannotix.chat.R.string.request_accept)) { onAccept() },
                secondaryButton = ButtonView.ButtonModel(stringResource(com.lannotix.chat.R.string.request_decline)) { onDecline() }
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
    // isSent switches the palette. When set, links and body text are white and links are
    // underlined. Otherwise links take the link colour without underline and the body takes the
    // title colour. Received admin bubbles also pass true here.
    val primaryColor = if (isSent) Helpers.inlineWhiteColor(ThemeRegistry) else color(ThemeRegistry.sys.colour.interactive_link)

    val pattern = "(?i)\\b(www\\.[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,})\\b|(https?://[\\S]+)|(airasia:[\\S]+)"
    val regex = Regex(pattern)
    // highlightPattern is matched as literal text, ignoring case. It is compiled even when empty,
    // before the emptiness check below.
    val highlightPatternRegex = Regex(Regex.escape(highlightPattern!!), RegexOption.IGNORE_CASE)

    // Spans are laid over the full message text. Each link gets a LINK annotation holding its own
    // text, plus a link style. Search bolding is added afterwards and can overlap links.
    val annotatedString = buildAnnotatedString {
        append(message)
        regex.findAll(message).forEach { matchResult ->
            val start = matchResult.range.first
            val end = matchResult.range.last + 1
            val linkMessage = message.substring(start, end)
            addStringAnnotation(
                tag = "LINK",
                annotation = linkMessage,
                start = start,
                end = end
            )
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
            // Example: highlighting "chat" in "Chat chat" bolds both words. A query such as "a.b"
            // matches only that literal text, because it is escaped.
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

    // A tap looks for a LINK annotation at the tapped character offset. Taps outside links do
    // nothing, and a link is passed on exactly as matched, with no scheme added.
    ClickableText(
        text = annotatedString,
        style = ComposeNodeHelper.defaultTextStyle(ThemeRegistry).copy(
            color = if(isSent) Helpers.inlineWhiteColor(ThemeRegistry) else ComposeNodeHelper.titleColor(ThemeRegistry),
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

/**
 * Shimmer placeholder: a mirrored two-colour gradient slides to the right without end. The box has
 * no size of its own, so the caller's modifier must give it one.
 */
@Composable
fun LoadingChatBox(modifier: Modifier = Modifier, color: Color = color(ThemeRegistry.sys.colour.primary)) {
    // The two alpha shades are remembered without a key, so a different color passed on a later
    // composition does not change them.
    val colors = remember { listOf(color.copy(alpha = 0.7f), color.copy(alpha = 0.3f)) }
    val trans = rememberInfiniteTransition(label = "")
    // offset runs linearly from 0 to 1000 over one second, then restarts at 0.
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
                // The gradient spans 200px and ends at offset; Mirror tiling repeats it across the
                // rest of the box. Example: at offset 500, one band runs from 300 to 500 and the
                // pattern mirrors on either side of it.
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


/**
 * Received bubble with an avatar column, an optional nickname, a media or link preview, a quoted
 * reply, text, reactions and time. Unlike the sent bubble it has no read ticks, and it styles
 * admin messages with the inline container colour and white text.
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
    // isSenderAdmin holds if either admin check passes. It drives the bubble and tail colours, and
    // white text for the nickname, time, pin and body.
    val isSenderAdmin = message.baseMessage?.isAdminMessage() == true || message.baseMessage?.isAdminMessageSentByUserNonGroupChat() == true
    val interactionSource = remember { MutableInteractionSource() }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Nothing but the padded column is drawn when the base message is null. The list dispatch
        // sends such entries here.
        if (message.baseMessage != null) {
            val createdAt = message.baseMessage?.createdAt ?: 0L
            if (message.shouldShowDate && createdAt > 0) {
                TextView(
                    TextView.Model(
                        text = DateUtils.getReadableDateSeparator(context, Date().time, createdAt),
                        fontSize = textSize.sp,
                        color = color(DesignTokens.sys.colour.content_secondary),
                        textAlign = TextAlign.Start,
                        style = textStyle(DesignTokens.sys.typescale.caption_text),
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
            }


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
                    if (message.showSenderImage) {
                        // The avatar loads the sender's profile URL, using the same placeholder
                        // while loading and on error. Tapping it calls onSenderAvatarClick with no
                        // ripple, since indication is null.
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
                        // Without an avatar, a spacer of avatarSize + 2 dp keeps the bubble
                        // indented past the avatar column.
                        Spacer(modifier = Modifier.width((avatarSize + 2).dp))
                    }

                    run {

                        val messageLength = message.baseMessage?.getTextCaption()?.length ?: 0
                        // This is the same width rule as the sent bubble: (40 + caption length) /
                        // 100, capped at 0.7. Example: a 20-character caption gives 0.6. Stickers
                        // then use 0.5, video and image 0.8, and link previews with an image 0.7.
                        var messageWeight = (40 + messageLength) / 100f
                        messageWeight = messageWeight.coerceAtMost(0.7f) // Max 70%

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


                                    // The nickname shows only together with the avatar, so a
                                    // bubble drawn without the avatar also has no name line.
                                    if (message.showSenderImage && !message.baseMessage?.sender?.nickname.isNullOrEmpty()) {
                                        TextView(
                                            text = message.baseMessage?.sender?.nickname,
                                            fontSize = textSize.sp,
                                            maxLines = 1,
                                            color = if (isSenderAdmin) Helpers.inlineWhiteColor(DesignTokens) else color(DesignTokens.comp.list.primaryText.colour),
                                            style = textStyle(DesignTokens.comp.list.primaryText.type),
                                            overflow = TextOverflow.Ellipsis,
                                            lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
                                        )
                                        Spacer(modifier = Modifier.height(6.dp))
                                    }

                                    // -> Chat-Bubble Image

                                    run {
                                        // The preview rules match the sent bubble: file URL first,
                                        // link image as fallback, renderer chosen by type, and an
                                        // empty clickable box when no type matches.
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
                                                if (baseMessage != null && baseMessage.isSticker()) {
                                                    Box(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        LoadStickerComposable(
                                                            triple = Triple(
                                                                first = getMessagePreviewUrl(baseMessage) ?: "",
                                                                second = 1.0f,
                                                                third = 1.0f
                                                            ),
                                                            type = baseMessage.fileData?.type
                                                                ?: "",
                                                        )
                                                    }
                                                } else if (
                                                    baseMessage != null && (baseMessage.isVideo() || baseMessage.isImage())
                                                ) {
                                                    AutoSizeImage(
                                                        getMessagePreviewUrl(baseMessage) ?: "",
                                                        rounded = title.isNotEmpty(),
                                                        showPlayIcon = baseMessage.isVideo()
                                                    )
                                                } else if (!baseMessage?.ogMetaData?.image?.url.isNullOrBlank()) {
                                                    AutoSizeImage(
                                                        getMessagePreviewUrl(baseMessage) ?: "",
                                                        rounded = title.isNotEmpty()
                                                    )

                                                }
                                            }

                                            if (title.isEmpty())
                                                Spacer(modifier = Modifier.height(8.dp))
                                        }

                                        if (title.isNotEmpty()) {
                                            // -> Description for Media Image
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(
                                                        color = Helpers.containerLowColor(DesignTokens),
                                                        shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                                                    )
                                                    .padding(6.dp, 6.dp)
                                            ) {
                                                TextView(
                                                    text = title,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = DesignTokens.textColor(),
                                                    fontSize = textSize.sp,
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
                                            // Unlike the sent bubble, received images still show
                                            // the reply preview. The click casts the whole entry
                                            // to Message and passes it to onReplyClick.
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(
                                                        Helpers.containerLowColor(DesignTokens),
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
                                                        val replyImage = getMessagePreviewUrl(message.parentMessage)
                                                        if (!replyImage.isNullOrEmpty()) {
                                                            Box(
                                                                modifier = Modifier
                                                                    .size(40.dp)
                                                                    .background(
                                                                        color = Helpers.containerLowColor(DesignTokens),
                                                                        shape = RoundedCornerShape(6.dp)
                                                                    ),
                                                                contentAlignment = Alignment.Center
                                                            ) {
                                                                if (message.parentMessage?.isVideo() == true) {
                                                                    AutoSizeImage(
                                                                        replyImage,
                                                                        rounded = false,
                                                                        showPlayIcon = true,
                                                                        clickable = false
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
                                                    val senderName =
                                                        when {
                                                            message.parentMessage?.isAdminMessage() == true -> {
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
                                                            text = senderName,
                                                            fontSize = textSize.sp,
                                                            color = DesignTokens.textColor()
                                                        )

                                                        val parentMessageText = message.baseMessage?.parentMessageText
                                                            .takeIf { !it.isNullOrBlank() }

                                                        // customLabel: the stored parentMessageText wins.
                                                        // Otherwise a transfer-points parent gives its
                                                        // highlighted sender text, or empty when the
                                                        // metadata or its sender entry is missing. Otherwise
                                                        // a sticker, video or image label is used, and
                                                        // anything else is empty.
                                                        val customLabel = parentMessageText
                                                            ?: if (message.parentMessage?.isTransferPoints() == true) {
                                                                message.parentMessage?.metadata?.takeIf {
                                                                    it.containsKey(
                                                                        "sender"
                                                                    )
                                                                }?.let { metadata ->
                                                                    val senderJson =
                                                                        metadata["sender"] ?: ""
                                                                    // The sender entry must be a JSON object with a
                                                                    // message key, or org.json throws JSONException.
                                                                    val sendingPoint = JSONObject(senderJson)
                                                                        .get("message")
                                                                        .toString()
                                                                    sendingPoint.highlightTextColorForChatPointTransfer(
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

                                                        TextView(
                                                            text = customLabel.toString(),
                                                            maxLines = 1,
                                                            color = color(DesignTokens.sys.colour.content_secondary),
                                                            fontSize = textSize.sp,
                                                            overflow = TextOverflow.Ellipsis,
                                                            modifier = Modifier.padding(top = 4.dp),
                                                        )

                                                    }
                                                }
                                            }
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }


                                    run {
                                        // The body uses messageText, where the sent bubble uses
                                        // getTextCaption. Empty links are not passed on to
                                        // onLinkClick.
                                        if (!message.baseMessage?.messageText.isNullOrEmpty()) {
                                            MessageText( isSenderAdmin, message.baseMessage?.messageText?:"", fontSize = textSize, highlightPattern = textToBold, onLinkClick = { if (it.isNotEmpty()) onLinkClick(it) })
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

                                            // This is remembered on the emoji data and the
                                            // reactions list. Null reactions map as an empty list,
                                            // and distinct keeps each emoji once.
                                            val mappedReactions = remember(emojis, message.baseMessage?.reactions) {
                                                mapReactionKeyToEmoji(reactionEmojis?.filterNotNull(), reactions)
                                                    .distinct()
                                            }

                                            val isReacted =
                                                message.baseMessage?.reactions?.any { it.userIds?.contains(currentUserId()) == true }
                                                    ?: false

                                            // mapNotNull drops reactions without user ids before
                                            // flattening, and distinct counts each user only once.
                                            val reactionsCount =
                                                message.baseMessage?.reactions?.mapNotNull { it.userIds }
                                                    ?.flatten()?.distinct()?.count() ?: 0

                                            //  Reaction Emoji List
                                            ReactionListWithCounter(
                                                selected = isReacted,
                                                list = mappedReactions,
                                                onClick = { onReactionListClick(message) },
                                                textSize = textSize,
                                                count = reactionsCount
                                            )

                                            Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.End,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // The time and pin use white for admin bubbles.
                                                // Received bubbles carry no read or sent tick.
                                                val dateAdded = message.baseMessage?.getDatePosted()
                                                TextView(
                                                    text = dateAdded,
                                                    fontSize = textSize.sp,
                                                    color = if (isSenderAdmin) Helpers.inlineWhiteColor(DesignTokens) else DesignTokens.textColor(),
                                                    modifier = Modifier.padding(end = 4.dp)

                                                )
                                                // Conditional display of pin icon
                                                if (message.baseMessage?.isPinned == true) {
                                                    IconView(
                                                        IconView.Model(
                                                            drawableId = R.drawable.ic_pin_message_indicator,
                                                            modifier = Modifier.size(textSize.dp),
                                                            colorFilter = ColorFilter.tint(
                                                                if (isSenderAdmin) Helpers.inlineWhiteColor(DesignTokens) else color(DesignTokens.sys.colour.content_secondary)
                                                            ),
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The tail is drawn in the bubble colour and shifted 12dp left and
                            // 12dp up, so it sticks out from the bottom-start corner.
                            if (message.showBottomTail) {
                                IconView(
                                    IconView.Model(
                                        drawableId = R.drawable.receiver_tick,
                                        modifier = Modifier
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


/**
 * Received transfer-points message: optional date header, sender avatar and name,
 * reward image, transfer details, message text, a view-details button, reactions,
 * posted time and pin indicator. Swiping the bubble right calls [onSwipeRight].
 */
@Composable
fun ReceivedTransferPointMessage(
    message: AbstractMessage,
    onLongClick: (AbstractMessage) -> Unit,
    onSwipeRight: (AbstractMessage) -> Unit,
    onLinkClick: (String) -> Unit,
    avatarSize: Int = 24,
    textSize: Int = 14,
    onReactionListClick: (AbstractMessage) -> Unit,
    data: EmojisData?,
    onViewDetailsClick: () -> Unit,
    textStateFieldValue: MutableState<TextFieldValue>
) {
    // Here both admin checks must pass, unlike ReceivedMessage, where either one is enough. The
    // result picks the bubble, tail and text colours.
    val isAdminSentMessage = message.baseMessage?.isAdminMessage() == true && message.baseMessage.isAdminMessageSentByUserNonGroupChat()
    val interactionSource = remember { MutableInteractionSource() }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val trigger = remember { mutableStateOf(false) }
    val mContext = LocalContext.current
    val userCreatedAt = message.baseMessage?.createdAt ?: 0L

    val reactions = message.baseMessage?.reactions
    // Reaction data is computed before layout. The emojis are remembered on data and reactions,
    // the chip is marked when the current user reacted, and count is the number of distinct users
    // across all reactions.
    val uniqueReactionsList = remember(data, reactions) {
        val incomingReactions = message.baseMessage?.reactions ?: emptyList()
        mapReactionKeyToEmoji(
            data?.collection?.filterNotNull(), incomingReactions
        ).distinct()
    }
    val isCurrentUserContains = reactions?.any { reaction ->
        reaction.userIds?.contains(currentUserId()) == true
    } ?: false
    val count =
        reactions?.flatMap { it.userIds ?: emptyList() }?.distinct()?.size ?: 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Date Separator
        if (message.shouldShowDate && userCreatedAt > 0) {
            val currentTime = Date().time
            val readableDate = DateUtils.getReadableDateSeparator(mContext, currentTime, userCreatedAt)

            TextView(
                TextView.Model(
                    text = readableDate,
                    color = color(ThemeRegistry.sys.colour.content_secondary),
                    fontSize = textSize.sp,
                    textAlign = TextAlign.Start,
                    style = ThemeRegistry.sys.typescale.caption_text.textStyle()
                )
            )
            Spacer(Modifier.height(6.dp))
        }

        // 1. Swipe Gesture Modifier
        val swipeableModifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Dragging right moves the bubble; releasing after a drag triggers onSwipeRight
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (trigger.value) {
                            // trigger is refreshed after each drag step, and the offset is clamped
                            // at 0. A swipe therefore counts only if the bubble is to the right of
                            // its start on release; dragging back to 0 cancels it.
                            onSwipeRight(message)
                        }
                        offsetX.floatValue = 0f
                        trigger.value = false
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        offsetX.floatValue = (offsetX.floatValue + dragAmount).coerceAtLeast(0f)
                        trigger.value = offsetX.floatValue > 0f
                    }
                )
            }

        Box(
            modifier = swipeableModifier.combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onLongClick = { onLongClick(message) },
                onClick = {}
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Sender avatar row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                if (message.showSenderImage) {
                    // The avatar uses a different error drawable from its placeholder and, unlike
                    // in ReceivedMessage, is not clickable.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(message.baseMessage?.sender?.profileUrl)
                        .placeholder(R.drawable.ic_move_placeholder) // Your local placeholder
                        .error(R.drawable.ic_placeholder_image)       // Your local error image
                        .crossfade(true)
                        .build()

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "Sender Image",
                        modifier = Modifier
                            .size(avatarSize.dp)
                            .clip(CircleShape)
                            .background(Color.Gray),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                } else {
                    Spacer(modifier = Modifier.width((avatarSize + 2).dp))
                }

                // 3. The Message Bubble (Slides right when swiped)
                Box(
                    modifier = Modifier
                        .offset(x = offsetX.floatValue.roundToInt().dp, y = 0.dp)
                        .fillMaxWidth(0.7f)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // The bubble width is fixed at 0.7 of the row, with no sizing from the caption
                    // length.
                    Box(
                        modifier = Modifier
                            .background(
                                if (isAdminSentMessage) ThemeRegistry.sys.colour.inline_container.color() else ThemeRegistry.sys.colour.container_none.color(),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The nickname shows only together with the avatar, and only when it
                            // is non-empty.
                            if (message.showSenderImage) {
                                val senderNameString: String? = message.baseMessage?.sender?.nickname
                                if (!senderNameString.isNullOrEmpty()) {
                                    val senderNickname = message.baseMessage?.sender?.nickname
                                    TextView(
                                        text = senderNickname,
                                        color = if (isAdminSentMessage) Helpers.inlineWhiteColor(ThemeRegistry) else ThemeRegistry.comp.list.primaryText.colour.color(),
                                        style = textStyle(ThemeRegistry.comp.list.primaryText.type),
                                        fontSize = textSize.sp,
                                        lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Spacer(Modifier.height(6.dp))
                                }
                            }
                            Image(
                                modifier = Modifier
                                    .size(130.dp)
                                    .align(Alignment.CenterHorizontally),
                                painter = painterResource(R.drawable.ic_chat_reward_success),
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                            )

                            // Transfer details show only when the metadata has a sender entry. The
                            // metadata !! holds because the containsKey test is false for null
                            // metadata.
                            if (message.baseMessage?.metadata?.containsKey("sender") == true) {
                                MessageDisplayTransferPoints(
                                    message.baseMessage.metadata!!,
                                    "sender",
                                    textSize,
                                    textStateFieldValue.value.text
                                )
                            }

                            if (!message.baseMessage?.messageText.isNullOrEmpty()) {
                                val text = message.baseMessage?.messageText ?: ""
                                // Any message text follows, with links and search matches styled
                                // as in the plain bubbles. Admin-sent cards pass true, which makes
                                // the text white.
                                MessageText(
                                    isAdminSentMessage,
                                    text,
                                    { onLinkClick(it) },
                                    textSize,
                                    textStateFieldValue.value.text
                                )
                            }

                            Spacer(Modifier.height(8.dp))

                            // The View details button passes no message to onViewDetailsClick; the
                            // card only forwards the tap.
                            ButtonView(
                                ButtonView.ButtonModel(
                                    text = stringResource(R.string.view_details),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    style = ButtonView.Styles.SECONDARY_SMALL,
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = ThemeRegistry.sys.colour.container_max.color(),
                                    ),
                                    textColor = Helpers.inlineWhiteColor(ThemeRegistry),
                                    onClick = { onViewDetailsClick() },
                                    border = BorderStroke(
                                        1.dp,
                                        ThemeRegistry.sys.colour.container_max.color()
                                    ),
                                    iconVector = ImageVector.vectorResource(R.drawable.ic_view_details),
                                )
                            )

                            Spacer(Modifier.height(8.dp))

                            // Bottom info row
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The positional arguments follow ReactionListWithCounter's order:
                                // selected, list, onClick, textSize, count.
                                ReactionListWithCounter(isCurrentUserContains, uniqueReactionsList, { onReactionListClick(message) }, textSize, count)

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.End
                                ) {
                                    TextView(
                                        text = message.baseMessage?.getDatePosted(),
                                        modifier = Modifier.padding(end = 4.dp),
                                        color = (if (isAdminSentMessage) Helpers.inlineWhiteColor(ThemeRegistry) else {
                                                    color(ThemeRegistry.sys.colour.content_secondary)
                                                }),
                                        fontSize = textSize.sp,
                                    )
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(
                                            IconView.Model(
                                                drawableId = R.drawable.ic_pin_message_indicator,
                                                colorFilter = ColorFilter.tint(
                                                    (if (isAdminSentMessage) Helpers.inlineWhiteColor(ThemeRegistry) else {
                                                                AppHelpers.getSecondaryColor(ThemeRegistry)
                                                            })
                                                ),
                                                modifier = Modifier.size(textSize.dp)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    if (message.showBottomTail) {
                        IconView(
                            IconView.Model(
                                drawableId = R.drawable.receiver_tick,
                                colorFilter = ColorFilter.tint((if (isAdminSentMessage) ThemeRegistry.sys.colour.inline_container.color() else ThemeRegistry.sys.colour.container_none.color())),
                                modifier = Modifier
                                    .size(16.dp)
                                    .offset(x = (-12).dp, y = (-12).dp)
                            )
                        )
                    }
                }
            }
        }
    }
}


/**
 * Sent points-transfer card: a right-aligned bubble at 0.7 width in the low secondary colour. It
 * holds a reward image, the transfer text, a view-details button, reactions, the time, the pin and
 * the read tick. It renders no message text and no avatar.
 */
@Composable
fun SentTransferPointsMessage(
    message: AbstractMessage,
    onLongClick: (AbstractMessage) -> Unit,
    onSwipeRight: (AbstractMessage) -> Unit,
    itemSize: Int = 14,
    onReactionListClick: (AbstractMessage) -> Unit,
    emojisData: EmojisData?,
    onViewDetailsClick: () -> Unit,
    textStateFieldValue: MutableState<TextFieldValue>
) {
    val interactionSource = remember { MutableInteractionSource() }
    // anchorPadding is the drag offset. It is not clamped, so dragging left moves the bubble left,
    // and the swipe fires only when the net drag is positive on release. Example: right 30 then
    // left 50 leaves -20, and no swipe fires.
    val anchorPadding = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }

    val theme = ThemeRegistry

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        val createdAt = message.baseMessage?.createdAt ?: 0L

        // The date header appears only when shouldShowDate is set and createdAt is positive. It
        // uses the theme's text colour and default style, not the caption style of the other
        // bubbles.
        if (message.shouldShowDate && createdAt > 0L) {
            TextView(
                TextView.Model(
                    text = DateUtils.getReadableDateSeparator(
                        context,
                        Date().time,
                        createdAt
                    ),
                    color = theme.textColor(),
                    fontSize = itemSize.sp,
                    textAlign = TextAlign.Start,
                    style = ComposeNodeHelper.defaultTextStyle(theme)
                )
            )
            Spacer(Modifier.height(6.dp))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Horizontal drag moves the bubble; releasing after a right drag triggers onSwipeRight
                    detectHorizontalDragGestures(
                        onDragStart = { isDragging.value = true },
                        onDragEnd = {
                            if (anchorPadding.floatValue > 0f) {
                                onSwipeRight(message)
                            }
                            anchorPadding.floatValue = 0f
                            isDragging.value = false
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            anchorPadding.floatValue += dragAmount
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
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                Box(
                    modifier = Modifier
                        .offset(x = anchorPadding.floatValue.roundToInt().dp)
                        .fillMaxWidth(0.7f)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                color(theme.sys.colour.secondary_low),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(12.dp)
                    ) {
                        Column {
                            Image(
                                painter = painterResource(R.drawable.ic_chat_reward_success),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(130.dp)
                                    .align(Alignment.CenterHorizontally),
                                contentScale = ContentScale.Fit
                            )

                            // Both !! hold because the containsKey test above is false unless the
                            // base message and its metadata are both non-null.
                            if (message.baseMessage?.metadata?.containsKey("sender") == true) {
                                MessageDisplayTransferPoints(
                                    message.baseMessage!!.metadata!!, "sender", itemSize,
                                    textStateFieldValue.value.text
                                )
                            }
                            Spacer(Modifier.height(8.dp))

                            val whiteColor = Helpers.inlineWhiteColor(theme)
                            ButtonView(
                                ButtonView.ButtonModel(
                                    text = stringResource(R.string.view_details),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = ButtonView.Styles.SECONDARY_SMALL,
                                    border = BorderStroke(1.dp, color(theme.sys.colour.container_max)),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = color(theme.sys.colour.container_max)
                                    ),
                                    textColor = whiteColor,
                                    iconVector = ImageVector.vectorResource(R.drawable.ic_view_details),
                                    onClick = { onViewDetailsClick() }
                                )
                            )
                            Spacer(Modifier.height(8.dp))

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val groupedEmojis = remember(emojisData, message.baseMessage?.reactions) {
                                    mapReactionKeyToEmoji(emojisData?.collection?.filterNotNull(),
                                        message.baseMessage?.reactions ?: emptyList()
                                    ).distinct()
                                }
                                val containsUserReaction = message.baseMessage?.reactions?.any { reaction ->
                                    reaction.userIds?.contains(currentUserId()) == true
                                } ?: false
                                // The last argument is the number of distinct users across all
                                // reactions, with null user lists counted as empty.
                                ReactionListWithCounter(
                                    containsUserReaction,
                                    groupedEmojis,
                                    { onReactionListClick(message) },
                                    itemSize,
                                    message.baseMessage?.reactions?.flatMap {
                                        reaction -> reaction.userIds.orEmpty()
                                    }
                                        ?.distinct()?.size ?: 0
                                )

                                Row(
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    TextView(
                                        text = message.baseMessage?.getDatePosted(),
                                        modifier = Modifier.padding(end = 4.dp),
                                        color = Color.Gray,
                                        fontSize = itemSize.sp
                                    )

                                    // Show pin icon if message is pinned
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(IconView.Model(
                                            drawableId = R.drawable.ic_pin_message_indicator,
                                            modifier = Modifier.size(itemSize.dp),
                                            colorFilter = ColorFilter.tint(color(theme.sys.colour.secondary)),
                                        ))
                                    }

                                    // Show message status icon (sent/read)
                                    val iconStatus: Int = if (message.isRead) {
                                        R.drawable.ic_text_field_read
                                    } else {
                                        R.drawable.ic_tick_message_sent
                                    }

                                    IconView(IconView.Model(
                                        drawableId = iconStatus,
                                        modifier = Modifier.size(itemSize.dp),
                                        colorFilter = ColorFilter.tint(color(theme.sys.colour.secondary)),
                                    ))
                                }
                            }
                        }
                    }

                    // Show bottom tail if needed
                    if (message.showBottomTail) {
                        // This is the same tail as in SentMessage: 14dp right and 12dp up from the
                        // bottom-end corner, tinted in the bubble colour.
                        IconView(IconView.Model(
                            drawableId = R.drawable.sender_tick,
                            modifier = Modifier
                                .size(16.dp)
                                .offset(x = 14.dp, y = (-12).dp),
                            colorFilter = ColorFilter.tint(color(theme.sys.colour.secondary_low)),
                        ))
                    }
                }
            }
        }
    }
}


fun readFloatState(state: MutableFloatState): Float = state.floatValue

// Stickers use their file URL, videos and images their thumbnail, anything else its link preview image.
fun getMessagePreviewUrl(baseMessage: Message?): String? = when {
    baseMessage?.isSticker() == true -> baseMessage.fileData?.url
    // For video and image messages, the first element of getPreviewThumbnail() is used as the
    // preview URL.
    baseMessage?.isVideo() == true || baseMessage?.isImage() == true -> baseMessage.getPreviewThumbnail().first as String?
    else -> {
        val url = baseMessage?.ogMetaData?.image?.url
        // A blank link image URL gives null rather than the blank string, so the callers'
        // isNullOrEmpty checks treat it as no preview. Example: "  " returns null, and a missing
        // message returns null too.
        if (!url.isNullOrBlank() && baseMessage != null) baseMessage.ogMetaData?.image?.url else null
    }
}

// Tracks whether the soft keyboard is shown for the current view.
@Composable
fun keyboardAsState(): State<Boolean> {
    // The state starts at false and is updated only from layout callbacks on the current view.
    val keyboardState = remember { mutableStateOf(false) }
    val context = LocalView.current
    DisposableEffect(context) {
        val onLayoutChanged = ViewTreeObserver.OnGlobalLayoutListener {
            // Every global layout pass checks again whether the root window insets report the IME
            // as visible. When no insets are available, the value is false.
            keyboardState.value = ViewCompat.getRootWindowInsets(context)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        context.viewTreeObserver.addOnGlobalLayoutListener(onLayoutChanged)
        // The listener is removed when the view changes or the caller leaves composition, so it
        // never outlives the view it was added to.
        onDispose { context.viewTreeObserver.removeOnGlobalLayoutListener(onLayoutChanged) }
    }
    return keyboardState
}

/**
 * Switches the chat room between its messages and search views.
 */
fun updateChatRoomViewType(viewType: MutableState<Any?>, type: ChatFragmentV6.ViewType) {
    viewType.value = type
}
