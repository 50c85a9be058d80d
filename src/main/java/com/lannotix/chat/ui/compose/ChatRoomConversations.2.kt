package com.lannotix.chat.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lambdas.Helpers
import coil.compose.AsyncImage
import com.lannotix.chat.R
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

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
    // Only the first value of expanded is used. Later changes to the parameter are ignored because
    // remember has no key, so the tray is driven by this local state from then on.
    var isExpanded by remember { mutableStateOf(expanded) }
    // Seeded once from defaultMessage, and null or empty gives "". A new defaultMessage on a later
    // recomposition does not replace what the user has typed.
    var typedText by remember { mutableStateOf(if (defaultMessage.isNullOrEmpty()) "" else defaultMessage) }
    val theme = ThemeRegistry
    val primaryText = ComposeNodeHelper.primaryTextColor(theme)
    val secondaryText = ComposeNodeHelper.secondaryTextColor(theme)



    Column(
        modifier = Modifier.background(color(theme.sys.colour.inline_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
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
                    // Admin messages show the app string, file and user messages show the sender
                    // caption, and any other kind shows an empty name. reply_to is formatted with
                    // that name even when it is empty.
                    val nameReply = if (msg.isAdminMessage()) {
                        stringResource(R.string.airasia)
                    } else if (msg.isFileMessage() || msg.isUserMessage()) {
                        msg.getSenderNameCaption(context) ?: ""
                    } else ""
                    TextView(
                        txt = stringResource(R.string.reply_to, nameReply), color = secondaryText, fontSize = 14.sp
                    )

                    TextView(
                        txt = msg.messageText ?: "",
                        maxLines = 1,
                        color = primaryText,
                        fontSize = 14.sp,
                        ellipsize = TextOverflow.Ellipsis
                    )
                }

                // Thumbnail image if media exists
                val urlFile = msg.fileData?.url
                // A thumbnail appears only when the replied message has a file URL. Text-only
                // replies leave the row without an image.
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
                            icon = R.drawable.ic_chat_close, tint = secondaryText
                        )
                    )
                }
            }
        }
        // The search navigator replaces the input once the query is longer than two characters
        if (searchedText.toCharArray().size > 2 && hasSearched) {
            // Showing the navigator also requires hasSearched, so a long query on its own keeps
            // the input row. typedText lives outside this branch, so the draft survives while the
            // navigator is shown and returns with the input row.
            SearchOverlayBottomBar(
                selectedSearchMsg = selectedSearchItem,
                messages = messagesList,
                searchedMessages = searchedMessages,
                onDownButtonClickOnSearchMessage = onDownButtonClickOnSearchMessage,
                onUpButtonClickOnSearchMessage = onUpButtonClickOnSearchMessage,
                loadNextSearchedMessages = loadNextSearchedMessages,
                showNavigator = showNavigator
            )
        }else{
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = { isExpanded = !isExpanded },
                    content = {
                        val icChat = if (isExpanded) R.drawable.ic_close_circle_chat else R.drawable.ic_add_circle_chat
                        IconView(
                            IconView.Model(
                                icon = icChat,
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
                    TextField(
                        value = typedText,
                        onValueChange = { typedText = it },
                        placeholder = {
                            TextView(
                                txt = typedText.ifEmpty {
                                    // When the field is empty the placeholder shows the hint
                                    // string, and otherwise it echoes typedText.
                                    stringResource(R.string.chat_edit_text_suggestion)
                                }, color = secondaryText, align = TextAlign.Start, fontSize = 16.sp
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
                // The send button appears only for non-blank text, so whitespace-only input can
                // never be sent. Text that is sent keeps its leading and trailing whitespace.
                AnimatedVisibility(visible = typedText.isNotBlank()){
                    // Sends the draft together with the reply target from this composition, then
                    // clears the reply and the draft. Clearing the reply first would still send
                    // it, because the lambda holds the current value, but the send must come first
                    // so the draft is not empty when sent.
                    IconButton(
                        onClick = {
                            onSendMessage(typedText, replyMessage)
                            onReplyToMessage(null)
                            typedText = ""
                        },
                        content = {
                            IconView(
                                IconView.Model(
                                    icon = R.drawable.chat_ic_sent_message,
                                )
                            )
                        }
                    )
                }


            }
        }
    }


    // This is emitted after the Column, not inside it, so the tray's position comes from the
    // caller's layout. The tray stays open only until an option is chosen or the toggle is pressed
    // again.
    AnimatedVisibility(visible = isExpanded) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color(ThemeRegistry.sys.colour.inline_white))
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every option runs its callback first and then closes the tray, so the tray is
            // already collapsed when the next screen or sheet shows.
            ChatOptionsItem(
                icon = R.drawable.chat_ic_image,
                label = stringResource(R.string.chat_media),
                onClick = {
                    onSendMediaOptionClick()
                    isExpanded = false
                }
            )
            ChatOptionsItem(
                icon = R.drawable.ic_sticker,
                label = stringResource(R.string.stickers),
                onClick = {
                    onSendStickerOptionClick()
                    isExpanded = false
                }
            )
            // Transfer points and gift appear only when their flags are true. The flags are read
            // on each recomposition, so the tray can change while it is open.
            if (showTransferPoints) {
                ChatOptionsItem(
                    icon = R.drawable.ic_point_transfer,
                    label = stringResource(R.string.transfer_points),
                    onClick = {
                        onTransferPointsOptionClick()
                        isExpanded = false
                    }
                )
            }
            if (showGift) {
                ChatOptionsItem(
                    icon = R.drawable.chat_ic_gift,
                    label = stringResource(R.string.gift),
                    onClick = {
                        onSendGiftClick()
                        isExpanded = false
                    }
                )
            }
        }
    }
}
