package com.lannotix.chat.ui.compose

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.models.PinnedMessage
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import java.util.UUID
import kotlinx.coroutines.launch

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
