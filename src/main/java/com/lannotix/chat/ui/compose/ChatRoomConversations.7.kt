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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.R
import com.lannotix.chat.currentUserId
import com.lannotix.chat.datePosted
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.util.mapReactionKeyToEmoji
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import java.util.Date
import kotlin.math.roundToInt
import textColor
import textStyle
import themeutils.inlineWhiteColor

/**
 * Draws a sent transfer-points message as a right-aligned bubble with a date separator, a points
 * summary, a details button and reactions. itemSize sets both the text size in sp and the icon
 * size in dp.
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
    // Remembering the source keeps the press indication state stable across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // This holds the horizontal drag total since the drag began. A positive value means a net
    // rightward drag.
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
        // A missing baseMessage or timestamp becomes 0, which hides the date separator below
        // instead of showing a date.
        val createdAt = message.baseMessage?.createdAt ?: 0L

        if (message.shouldShowDate && createdAt > 0L) {
            // The separator text depends on both the current time and the message time.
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
                    style = theme.textStyle()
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
                                // There is no distance threshold, so any net rightward drag fires
                                // the callback on release. A net leftward drag only moves the
                                // bubble and fires nothing.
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

                            // This check proves that baseMessage and metadata are non-null and
                            // hold "sender", so the !! calls below cannot throw.
                            if (message.baseMessage?.metadata?.containsKey("sender") == true) {
                                MessageDisplayTransferPoints(
                                    message.baseMessage!!.metadata!!, "sender", itemSize,
                                    textStateFieldValue.value.text
                                )
                            }
                            Spacer(Modifier.height(8.dp))

                            val whiteColor = inlineWhiteColor(theme)
                            ButtonView(
                                ButtonView.ButtonModel(
                                    text = stringResource(R.string.view_details),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = ButtonView.Styles.SECONDARY_SMALL,
                                    border = BorderStroke(1.dp, color(theme.sys.colour.container_max)),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = color(theme.sys.colour.container_max)
                                    ),
                                    contentColor = whiteColor,
                                    icon = ImageVector.vectorResource(R.drawable.ic_view_details),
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
                                // This is recomputed only when emojisData or the reactions list
                                // changes. distinct() drops repeated emojis, so each emoji shows
                                // once.
                                val groupedEmojis = remember(emojisData, message.baseMessage?.reactions) {
                                    emojisData?.collection.mapReactionKeyToEmoji(
                                        message.baseMessage?.reactions ?: emptyList()
                                    ).distinct()
                                }
                                // This is true when the current user appears in any reaction. A
                                // reaction with null userIds counts as not containing the user,
                                // and null reactions give false.
                                val containsUserReaction = message.baseMessage?.reactions?.any { reaction ->
                                    reaction.userIds?.contains(currentUserId()) == true
                                } ?: false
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
                                        text = message.baseMessage?.datePosted,
                                        modifier = Modifier.padding(end = 4.dp),
                                        color = Color.Gray,
                                        fontSize = itemSize.sp
                                    )

                                    // Show pin icon if message is pinned
                                    if (message.baseMessage?.isPinned == true) {
                                        IconView(IconView.Model(
                                            icon = R.drawable.ic_pin_message_indicator,
                                            modifier = Modifier.size(itemSize.dp),
                                            colorFilter = ColorFilter.tint(color(theme.sys.colour.secondary)),
                                        ))
                                    }

                                    // Show message status icon (sent/read)
                                    val iconStatus: Int = if (message.isRead) {
                                        // A read message shows the read icon, and any other
                                        // message shows the sent tick.
                                        R.drawable.ic_text_field_read
                                    } else {
                                        R.drawable.ic_tick_message_sent
                                    }

                                    IconView(IconView.Model(
                                        icon = iconStatus,
                                        modifier = Modifier.size(itemSize.dp),
                                        colorFilter = ColorFilter.tint(color(theme.sys.colour.secondary)),
                                    ))
                                }
                            }
                        }
                    }

                    // Show bottom tail if needed
                    if (message.showBottomTail) {
                        // The tail is offset 14 dp right and 12 dp up so it overlaps the bubble's
                        // bottom end corner.
                        IconView(IconView.Model(
                            icon = R.drawable.sender_tick,
                            modifier = Modifier
                                .size(16.dp)
                                .offset(x = 14.dp, y = (-12).dp),
                            colorFilter = ColorFilter.tint(color(theme.sys.colour.container_low)),
                        ))
                    }
                }
            }
        }
    }
}
