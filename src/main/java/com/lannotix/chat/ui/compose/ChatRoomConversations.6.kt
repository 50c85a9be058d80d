package com.lannotix.chat.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.chat.currentUserId
import com.lannotix.chat.getDatePosted
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.util.mapReactionKeyToEmoji
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import java.util.Date
import kotlin.math.roundToInt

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
    // Admin styling needs both checks to hold. It sets the bubble colour, the name, time and pin
    // tints, and the tail tint below, so all of them change together.
    val isAdminSentMessage = message.baseMessage?.isAdminMessage() == true && message.baseMessage.isAdminMessageSentByUserNonGroupChat()
    val interactionSource = remember { MutableInteractionSource() }
    // Horizontal bubble offset. Drag steps are clamped at 0, so the bubble can only move right of
    // its resting place. Release resets it to 0.
    val offsetX = remember { mutableFloatStateOf(0f) }
    // Set on every drag step whenever the offset is above zero, so any net rightward drag counts
    // as a swipe at release. There is no distance threshold: a 1 px drag then release still calls
    // onSwipeRight.
    val trigger = remember { mutableStateOf(false) }
    val mContext = LocalContext.current
    // 0L stands for a missing creation time. The date header below requires a value above 0, so a
    // message without one shows no separator.
    val userCreatedAt = message.baseMessage?.createdAt ?: 0L

    val reactions = message.baseMessage?.reactions
    // Keyed on data and reactions, so the emoji list is rebuilt only when either reference
    // changes. distinct() drops repeated emoji so each shows once.
    val uniqueReactionsList = remember(data, reactions) {
        val incomingReactions = message.baseMessage?.reactions ?: emptyList()
        mapReactionKeyToEmoji(
            data?.collection, incomingReactions
        ).distinct()
    }
    // True when the current user appears in any reaction's userIds. Null reactions give false.
    val isCurrentUserContains = reactions?.any { reaction ->
        reaction.userIds?.contains(currentUserId()) == true
    } ?: false
    // Counts distinct users, not reactions. For reactions A{u1,u2} and B{u1}, the count is 2,
    // because u1 is counted once. Null reactions or null userIds give 0.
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
            // The label is computed against the time of composition, not a stored time.
            val currentTime = Date().time
            val readableDate = DateUtils.getReadableDateSeparator(mContext, currentTime, userCreatedAt)

            TextView(
                TextView.Model(
                    text = readableDate,
                    textColor = ThemeRegistry.dateSeparatorTextColor,
                    fontSize = textSize.sp,
                    textAlign = TextAlign.Start,
                    customTypography = ThemeRegistry.dateSeparatorTextStyle
                )
            )
            // Keeps the date separator apart from the first bubble below it.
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

        // Long press opens the message actions. onClick is left empty, so a tap only shows the
        // press indication.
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
                    // The placeholder shows while the profile image loads, and the error image
                    // shows if loading fails.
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
                    // Without an avatar, the row still reserves avatarSize + 2 dp (26 dp at the
                    // default of 24), so the bubble keeps an indent in place of the avatar.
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
                            // The sender name is shown only on bubbles that also show the avatar,
                            // and only when the nickname is non-empty.
                            if (message.showSenderImage) {
                                val senderNameString: String? = message.baseMessage?.sender?.nickname
                                if (!senderNameString.isNullOrEmpty()) {
                                    // The nickname is read again here, so a null value is never
                                    // passed once the check above has passed.
                                    val senderNickname = message.baseMessage?.sender?.nickname
                                    TextView(
                                        text = senderNickname,
                                        textColor = if (isAdminSentMessage) ThemeRegistry.inlineWhite else ThemeRegistry.comp.list.primaryText.colour.color(),
                                        customTypography = textStyle(ThemeRegistry.comp.list.primaryText.type),
                                        fontSize = textSize.sp,
                                        lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Spacer(Modifier.height(6.dp))
                                }
                            }
                            // The reward image is fixed at 130 dp and centred, whatever the text
                            // size.
                            Image(
                                modifier = Modifier
                                    .size(130.dp)
                                    .align(Alignment.CenterHorizontally),
                                painter = painterResource(R.drawable.ic_chat_reward_success),
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                            )

                            // Transfer details are shown only when metadata has a "sender" key.
                            // The same key is passed on as the role to read from.
                            if (message.baseMessage?.metadata?.containsKey("sender") == true) {
                                // The !! cannot fail here, because containsKey returned true on
                                // the same metadata. Reading textStateFieldValue.value during
                                // composition makes this message recompose whenever the shared
                                // field's text changes.
                                MessageDisplayTransferPoints(
                                    message.baseMessage.metadata!!,
                                    "sender",
                                    textSize,
                                    textStateFieldValue.value.text
                                )
                            }

                            if (!message.baseMessage?.messageText.isNullOrEmpty()) {
                                // The empty-string fallback only satisfies the type, since the
                                // check above already excludes null and empty.
                                val text = message.baseMessage?.messageText ?: ""
                                MessageText(
                                    isAdminSentMessage,
                                    text,
                                    { onLinkClick(it) },
                                    textSize,
                                    textStateFieldValue.value.text
                                )
                            }

                            // Spacing above and below the button keeps it apart from the text and
                            // the info row.
                            Spacer(Modifier.height(8.dp))

                            ButtonView(
                                ButtonView.ButtonModel(
                                    text = stringResource(R.string.view_details),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    style = ButtonView.Styles.SECONDARY_SMALL,
                                    buttonColors = ButtonDefaults.buttonColors(
                                        containerColor = ThemeRegistry.sys.colour.container_max.color(),
                                    ),
                                    textColor = ThemeRegistry.inlineWhite,
                                    onClick = { onViewDetailsClick() },
                                    outlinedBorderStroke = BorderStroke(
                                        1.dp,
                                        ThemeRegistry.sys.colour.container_max.color()
                                    ),
                                    startIcon = ImageVector.vectorResource(R.drawable.ic_view_details),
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
                                // Reactions sit on the left and time plus pin on the right,
                                // because of SpaceBetween.
                                ReactionListWithCounter(isCurrentUserContains, uniqueReactionsList, { onReactionListClick(message) }, textSize, count)

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.End
                                ) {
                                    TextView(
                                        text = message.baseMessage?.getDatePosted(),
                                        modifier = Modifier.padding(end = 4.dp),
                                        textColor = (if (isAdminSentMessage) ThemeRegistry.inlineWhite else {
                                                    ThemeRegistry.timestampTextColor
                                                }),
                                        fontSize = textSize.sp,
                                    )
                                    // The pin indicator appears only when isPinned is true. Null
                                    // counts as not pinned.
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(
                                            IconView.Model(
                                                drawable = R.drawable.ic_pin_message_indicator,
                                                colorFilter = ColorFilter.tint(
                                                    (if (isAdminSentMessage) ThemeRegistry.inlineWhite else {
                                                                ThemeRegistry.secondaryColor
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

                    // The tail is tinted with the same colour as the bubble background, so the two
                    // read as one shape. The negative offset pulls it up and left under the
                    // bubble's bottom-start corner.
                    if (message.showBottomTail) {
                        IconView(
                            IconView.Model(
                                drawable = R.drawable.receiver_tick,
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
