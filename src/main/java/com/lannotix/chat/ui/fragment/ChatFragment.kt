/*
 * Shows one chat channel and everything around it: the message list, the input bar, join and
 * invite states, reactions, media, links and the details page for a public community the user has
 * not joined. Navigation arguments are copied in onCreate. onViewCreated either applies a channel
 * passed in the arguments or fetches one, then applyChatDetailsData chooses between a Compose
 * details or no-network page and the real chat built by initUI. ChatViewModel LiveData
 * (channelLiveData, messagesLiveData) feeds observers that fill ChatMessagesAdapter and rebuild
 * the join layout, the input and the toolbar, while user actions go back through the view models
 * or navigation. Companion fields hold state that outlives one instance, such as the open channel
 * id used to suppress notification banners.
 */
package com.lannotix.chat.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatBinding
import com.lannotix.chat.getChannelInputType
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.getReactionsCountForKey
import com.lannotix.chat.isBroadCastChannel
import com.lannotix.chat.isCommunityChannel
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isFull
import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.isMuted
import com.lannotix.chat.isOneOnOneConversation
import com.lannotix.chat.isReactionPerformedByUser
import com.lannotix.chat.isSystemChannel
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.chat.model.chat.DateStatus
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.ReactionBasedUsers
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.model.chat.emoji.UserIDsRequest
import chat.ui.callbacks.ChatFragmentObserver
import com.lannotix.chat.ui.adapters.ChatMessagesAdapter
import com.lannotix.chat.ui.compose.CommunityDetailsView
import com.lannotix.chat.ui.compose.PrivateCommunity
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.util.isUrl
import com.lannotix.chat.ui.decorators.ChatMessagesDecorator
import com.lannotix.ui.chat.AlertDialogBottomSheet
import com.lannotix.chat.ui.dialog.ChatImageDialogFragment
import com.lannotix.chat.ui.dialog.ChatImageSendDialogFragment
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.viewmodel.AllCommunitiesViewModel
import com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.RealPathUtil
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.snack
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements the points-transfer callback so the send-points dialog, reached through
 * rewardsViewModel.dialogListener, can report a finished transfer back through onTransferSuccess.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(),
    ChatSendPointsDialogFragment.TransferAPICallback {
    /**
     * Obtained with Koin's inject rather than a view-model delegate, so it is not scoped to this
     * fragment's ViewModelStore; its lifetime follows its Koin definition.
     */
    val chatViewModel: ChatViewModel by inject()
    /**
     * Activity-scoped through sharedViewModel; openSendPointsDialog stores this fragment in its
     * dialogListener just before navigating to the dialog.
     */
    private val rewardsViewModel: ChatRewardsViewModel by sharedViewModel()

    /**
     * Fragment-scoped. onDestroy clears its channel, its selected message and its selected action,
     * so a later chat starts without a stale selection.
     */
    val actionBottomSheetViewModel: ChatActionBottomSheetViewModel by viewModel()

    /**
     * Activity-scoped; its isShowChannelDetails and isShowBottomSheet flows decide what the two
     * Compose views display.
     */
    val allCommunitiesViewModel: AllCommunitiesViewModel by sharedViewModel()
    val stickersViewModel: StickersViewModel by sharedViewModel()

    val chatAnalytics: ChatAnalytics by inject()
    val chatFragmentArgs by navArgs<ChatFragmentArgs>()
    /**
     * Read lazily from the navigation arguments. It is the fallback channel URL in initUI and the
     * id passed to the chat settings screen.
     */
    val channelId: String? by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { chatFragmentArgs.channelId }
    /**
     * Resolved with getString on first use, which needs an attached fragment; setupJoinLayout
     * reads it only for broadcast channels.
     */
    private val broadcastChannelText by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { getString(R.string.broadcast_channel_join) }
    val chatSettingsViewModel: ChatSettingsViewModel by viewModel()
    /**
     * Handed to messagesAdapter at construction; each callback turns a tap on a message row into
     * navigation, a dialog or a view-model call.
     */
    private val messageInteractionsListener = object : MessageInteractionsListener {
        // Messages from operators are ignored. With the social-profile flag on, the profile opens
        // only when both the sender id and the nickname are present. With the flag off, nothing
        // happens inside a one-to-one conversation; elsewhere a private conversation is created on
        // the IO dispatcher and opened on the main thread. If creation returns null, an empty
        // channel URL is navigated to.
        override fun onCreatePrivateConversation(abstractMessage: AbstractMessage) {
            val baseMessage = abstractMessage.baseMessage ?: return
            if (baseMessage.sender?.isOperator() == true) return
            val userId = baseMessage.sender?.userId
            val nickName = baseMessage.sender?.nickname
            if (CoreManager.isFlagEnabled("android_enable_social_profile")) {
                if (userId != null && nickName != null) {
                    goToSocialProfileScreen(userId, nickName)
                }
            } else {
                val channelType = chatViewModel.channelLiveData.value?.data?.customType
                if (channelType == "conversation") {
                    return
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    val chatChannel = userId?.let { chatViewModel.createPrivateConversation(it) }
                    withContext(Dispatchers.Main) {
                        goToPrivateConversation(chatChannel?.channelUrl ?: "")
                    }
                }
            }
        }

        // The image URL comes from the data object for admin messages and from fileData for file
        // and other messages. When no URL is found, the link-preview URL is opened instead if it
        // is not blank; otherwise the full-screen image dialog is shown.
        override fun onImageClicked(baseMessage: Message) {
            trackEventOnMediaClick("mediaImage")
            val imageUrl =
                if (baseMessage.isAdminMessage()) {
                    baseMessage.getImageFromDataObject()
                } else if (baseMessage.isFileMessage()) {
                    baseMessage.fileData?.url
                } else {
                    baseMessage.fileData?.url ?: ""
                }
            if (imageUrl.isNullOrEmpty()) {
                val url = baseMessage.ogMetaData?.url
                if (url != null && url.isNotBlank()) {
                    openLink(url)
                }
            } else {
                // Only the first element of the preview pair is used as the thumbnail; null
                // becomes an empty string.
                val thumbnail = baseMessage.getPreviewThumbnail().first ?: ""
                val channel = chatViewModel.channelLiveData.value?.data
                val reactionsCount = baseMessage.getReactionsCountForKey("like")
                // With no loaded channel, the dialog gets a null cover, a null type and name, and
                // muted = true. The second-to-last flag is true only for an admin message in a
                // channel that is not open for communication.
                ChatImageDialogFragment.newInstance(
                    imageUrl,
                    thumbnail,
                    reactionsCount,
                    baseMessage.sender?.nickname ?: "airasia",
                    SimpleDateFormat("dd MMM HH:mm", Locale.US).format(baseMessage.createdAt?.let {
                        Date(
                            it
                        )
                    }),
                    baseMessage.isReactionPerformedByUser("like"),
                    channel?.coverUrl,
                    channel?.isMuted ?: true,
                    baseMessage.sender?.profileUrl,
                    baseMessage.messageId,
                    baseMessage.isAdminMessage() && (!chatViewModel.isChannelOpenForCommunication(channel)),
                    channel?.customType,
                    channel?.name,
                ).show(childFragmentManager, "ChatImageDialog")
            }
        }

        // Only when the action set for this channel and message is not empty is the message
        // marked, stored as the sheet's selection, and the recent-emoji list requested and routed
        // into the sheet view model.
        override fun onMessageLongClicked(abstractMessage: AbstractMessage) {
            isShowBottomSheet = false
            actionBottomSheetViewModel.isShowBottomSheet(true)
            val actions = actionBottomSheetViewModel.createMessageActions(
                chatViewModel.channelLiveData.value?.data,
                abstractMessage
            )
            if (actions.hasNoActions()) return

            chatViewModel.markMessage(abstractMessage)
            actionBottomSheetViewModel.selectedMessage = abstractMessage
            actionBottomSheetViewModel.getRecentEmojiData(emojisData)
            actionBottomSheetViewModel.recentEmojiDbLiveData.observe(viewLifecycleOwner, recentEmojiObserver())
        }

        // Scrolls to the quoted message and loads a page around it first when it is not among the
        // loaded messages.
        override fun onParentMessageClick(parentMessage: Message) {
            fetchDataAfterScrollToMessage(parentMessage)
        }

        // The reaction-user list is emptied first so the sheet does not show users from a previous
        // message while the new lookup runs. The user details for the message's reactions are then
        // requested.
        override fun onReactionClick(message: AbstractMessage) {
            actionBottomSheetViewModel.reactionBasedUsers(emptyList())
            chatViewModel.markMessage(message)
            actionBottomSheetViewModel.selectedMessage = message
            actionBottomSheetViewModel.selectedMessage?.baseMessage?.reactions?.let {
                chatViewModel.selectedMessage?.baseMessage?.reactions?.let { it1 ->
                    fetchUserDetailsForReactions(
                        it1
                    )
                }
            }
        }

        // Opens the player screen with the file URL, or with an empty string when the message has
        // no file data.
        override fun onVideoClicked(fileMessage: Message) {
            trackEventOnMediaClick("mediaVideo")
            findNavController().navigate(ChatFragmentDirections.actionChatFragmentToPlayerFragment(fileMessage.fileData?.url ?: ""))
        }

        override fun onViewDetailsClicked() {
            goToPointTransactionHistoryScreen()
        }

    }
    /**
     * Records the click, preferring the campaign id as the analytics URL, before leaving the app
     * to open the link.
     */
    private val linkClickedListener = object : OnLinkClickedListener {
        override fun onLinkClicked(link: String, campaignId: String) {
            trackEventOnLinkClick(link, campaignId)
            openLink(link)
        }
    }
    /**
     * While true, messagesObserver ignores the next page of messages and, after that emission,
     * scrolls to the oldest item and completes the back navigation itself.
     */
    var pendingBackNavigation: Boolean = false
    var isReactionPickerShown: Boolean = false
    private var isShowBottomSheet = false
    /**
     * Taken from the arguments or set by the details page's join button; with it, setupJoinLayout
     * joins a public community without showing the join button.
     */
    var groupAutoJoin = false
    /**
     * One-shot flag from the arguments; initUI consumes it to open the send-points dialog once.
     */
    private var openTransferPoints = false
    /**
     * The channel passed in the arguments. onCreateView restores it for every new view, and
     * applyChatDetailsData clears it once the chat itself is built.
     */
    var groupChannel: GroupChannel? = null
    /**
     * Captured in onCreateView while the details page is not showing. initUI prefers its URL over
     * channelId when it fetches and observes the channel.
     */
    private var cachedGroupChannel: GroupChannel? = null // Store the cached channel
    /**
     * Set while SetCommunityDetailsPage composes. While it is true, onCreateView leaves
     * cachedGroupChannel unchanged.
     */
    private var isCommunityDetailsShown = false
    /**
     * Guard for checkUserChannelStatus; onDestroyView and the no-network retry reset it so a fetch
     * can be issued again.
     */
    var isChannelFetched = false
    /**
     * The first visible adapter position at the previous scroll-state change; comparing it with
     * the current one tells the scroll listener which way the list moved.
     */
    private var lastFirstVisiblePosition = 0
    /**
     * Used to map reaction keys to emoji objects in reactionUsersObserver, and passed on when
     * recent emojis are requested after a long press.
     */
    var emojisData: EmojisData? = null

    /**
     * Non-null only while a jump-to-message fetch is pending. The scroll listener skips its paging
     * branch, and messagesObserver clears it on the next success, error or initial state.
     */
    var scrollTargetMessage: Message? = null
    /**
     * Passed as the preset caption when the image-send dialog opens after a gallery pick.
     */
    var savedTextMessage: String = ""
    private var savedImageUri: String = ""
    /**
     * Sent as the recipient argument of the send-points dialog.
     */
    private var sendPointsRecipientId: String = ""
    /**
     * Holds the pending startTyping task so the next text change can cancel it.
     */
    private var typingTimer: Timer? = null
    /**
     * Ensures that shared text or an image from the arguments is applied once per fragment
     * instance, even though every channel emission runs setupChatInput again.
     */
    private var isSharedContentApplied = false
    /**
     * Resolved lazily through requireContext, so it is first read when openLink runs on an
     * attached fragment.
     */
    private val packageManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireContext().packageManager
    }

    /**
     * Assigned just before each show, either from a gallery pick or from a shared image URI.
     */
    lateinit var sendImageDialog: ChatImageSendDialogFragment
    /**
     * Bound into the layout as chatInputLayoutStatus; it carries the send-button visibility and
     * the message being replied to, as baseMessage.
     */
    val chatInputStatus = MutableLiveData<ChatInputView.Status>(
        ChatInputView.Status()
    )

    /**
     * Bound into the layout; the flag shows or hides the floating date label and the string is its
     * text.
     */
    private val stickyDateStatus = MutableLiveData<DateStatus>(
        DateStatus(
            false, ""
        )
    )

    /**
     * setupChatInput attaches this watcher to the input view; only afterTextChanged does any work.
     */
    private val messageTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // The send button appears only when the text has a character above a space after trimming.
        // Blank text ends typing at once. Otherwise each change replaces any pending startTyping
        // call with one 300 ms later on a Timer thread.
        override fun afterTextChanged(s: Editable) {
            chatViewModel.channelLiveData.value?.data
            val isShowSendButton = s.trim { it <= ' ' }.isNotEmpty()
            chatInputStatus.postValue(
                chatInputStatus.value?.copy(showSendButton = isShowSendButton)
            )
            typingTimer?.cancel()
            if (s.isBlank()) {
                chatViewModel.endTyping()
            } else {
                typingTimer = Timer().apply {
                    schedule(300L) {
                        chatViewModel.startTyping()
                    }
                }
            }
        }
    }

    /**
     * Maps the attachment menu keys to handlers; unknown keys are ignored, and the gift page opens
     * only when a bridge is set.
     */
    private val attachmentTypeListener: (String) -> Unit = { action ->
        when (action) {
            "attachment_gift" -> bridge?.openGiftPage(this@ChatFragment)
            "attachment_transfer_point" -> openSendPointsDialog()
            "attachment_image" -> openGallery()
            "attachment_gif" -> stickerClickListener()
        }
    }

    /**
     * Opens the sticker picker for the current channel; the chosen sticker comes back through
     * selectedStickerLiveData, which setupChatInput observes.
     */
    val stickerClickListener = {
        findNavController().navigate(
            NavGraphChatDirections.actionToStickersFragment(
                CURRENT_CHANNEL_ID
            )
        )
    }

    /**
     * The body of this listener's compiled lambda (ChatSendAndMuteHandler, kind 0): the reply is
     * reset and the field emptied after the send. Its enableDynamicContent call is left out, as no
     * version declares it.
     */
    private val sendClickListener = { message: String, parentMessage: Message? ->
        chatViewModel.sendUserMessage(
            message, parentMessage
        )
        chatInputStatus.value = chatInputStatus.value?.copy(baseMessage = null) ?: ChatInputView.Status()
        binding?.chatInputView?.text = ""
        trackSendMessageEvent(if (isUrl(message)) "messageWithLink" else "message")
    }

    /**
     * Closing the input's reply or selection state shows the chat title again and rebuilds the
     * options menu.
     */
    private val closeClickListener = {
        refreshToolbar()
    }

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment is created. A cancelled pick gives a null URI, and a URI with no
     * resolvable file path does nothing; otherwise the send dialog opens with the picked path and
     * the saved caption.
     */
    val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { RealPathUtil.getRealPath(requireActivity(), it) }?.let {
                sendImageDialog = ChatImageSendDialogFragment.newInstance(it, savedTextMessage)
                sendImageDialog.listener = sendImageListener
                sendImageDialog.show(childFragmentManager, "chatImageSendDialog")
            }
        }

    /**
     * Sends the file with the dialog's caption, then scrolls to position 0, which is the newest
     * message in the reversed list.
     */
    val sendImageListener: (String, String) -> Unit = { text: String, imageUri: String ->
        chatViewModel.sendImageFileMessage(File(imageUri), imageUri, text)
        binding?.messageListRecyclerview?.smoothScrollToPosition(0)
    }

    /**
     * The first back press with a marked message only clears the mark. Otherwise the callback
     * disables itself before asking the activity to go back; left enabled, the activity would
     * route the press straight back into this callback.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (chatViewModel.selectedMessage != null) {
                refreshToolbar()
                chatViewModel.clearMarkedMessage()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Deletes the marked message, if any, then always clears the mark and restores the toolbar.
     */
    val deleteDialogListener = object : AlertDialogBottomSheet.DialogClickListener {
        override fun onDeleteClick() {
            chatViewModel.selectedMessage?.let {
                delete(it)
            }
            chatViewModel.clearMarkedMessage()
            refreshToolbar()
        }
    }

    /**
     * Created with the fragment, using the stored font style and font size; a size that does not
     * parse as a number becomes null.
     */
    val messagesAdapter = ChatMessagesAdapter(
        linkClickedListener,
        messageInteractionsListener,
        iPreferenceHelper.chatFontStyle,
        iPreferenceHelper.chatFontSize.toFloatOrNull()
    )

    /**
     * Overwritten by themeIdObserver when the chosen chat theme changes.
     */
    override var customStyleId: Int? = R.style.MaterialTheme
    /**
     * Any status other than SUCCESS, ERROR or INITIAL leaves the list and the loader unchanged.
     */
    private val messagesObserver = object : Observer<Resource<List<AbstractMessage>>?> {

        override fun onChanged(resource: Resource<List<AbstractMessage>>?) {
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let {
                        // While a back navigation is pending, the fetched page is dropped so the
                        // list does not change under the closing screen.
                        if (!pendingBackNavigation) {
                            messagesAdapter.addMessages(it.toList())
                        }
                    }
                    // The loader is hidden on success only when a jump-to-message fetch had shown
                    // it.
                    if (scrollTargetMessage != null) binding?.lottieAnimationView?.hide()
                    scrollTargetMessage = null
                }
                Resource.Status.ERROR -> {
                    scrollTargetMessage = null
                    binding?.lottieAnimationView?.hide()
                }
                Resource.Status.INITIAL -> {
                    scrollTargetMessage = null
                    binding?.lottieAnimationView?.hide()
                }
                else -> {
                }
            }
            // With reverseLayout, the last adapter position is the oldest message. The callback is
            // disabled before handleOnBackPressed is called, so when no message is marked it ends
            // in the activity's own back handling.
            if (pendingBackNavigation) {
                pendingBackNavigation = false
                binding?.messageListRecyclerview?.smoothScrollToPosition(
                    messagesAdapter.itemCount - 1
                )
                pressBackCallback.isEnabled = false
                pressBackCallback.handleOnBackPressed()
            }
        }
    }

    /**
     * Reacts only to inserts at position 0, the newest end of the reversed list; inserts of older
     * pages elsewhere never move the view.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart != 0) return

            val manager = binding?.messageListRecyclerview?.layoutManager as? LinearLayoutManager
            // A first fully visible position of 0 or 1 means the user is at or next to the newest
            // message, so the list follows the new item if any rows are laid out.
            if (manager != null && manager.findFirstCompletelyVisibleItemPosition() <= 1) {
                if (manager.childCount > 0)
                    binding?.messageListRecyclerview?.smoothScrollToPosition(0)
                return
            }
            // When the user has scrolled away, the list jumps back only if the first inserted item
            // was sent by the current user. For example, after scrolling to position 20, an
            // incoming message leaves the view where it is, but the user's own message at index 0
            // scrolls it to the bottom.
            var messageIndex = -1
            for ((index, item) in messagesAdapter.peek(itemCount).withIndex()) {
                // An item without a base message ends the whole callback without scrolling.
                val baseMessage = item.baseMessage ?: return
                if (baseMessage.isSentByUser()) {
                    messageIndex = index
                    break
                }
            }
            if (messageIndex == 0) {
                binding?.messageListRecyclerview?.smoothScrollToPosition(messageIndex)
            }
        }
    }
    /**
     * Paging decisions are made on every scroll-state change, not on every pixel of movement.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            var firstVisibleMessageId = ""
            if (firstVisibleItem >= 0 && firstVisibleItem < messagesAdapter.itemCount) {
                // A missing id becomes the text "null" through toString, which never equals a real
                // message id.
                firstVisibleMessageId = messagesAdapter.getItem(firstVisibleItem)?.baseMessage?.messageId.toString()
            }
            val firstItemMessageId =
                chatViewModel.messagesLiveData.value?.data?.firstOrNull()?.baseMessage?.messageId
            // Nothing runs while either visible position is unknown, for example before the first
            // layout.
            if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                // A first visible position that stayed the same or fell means the list moved
                // toward the newest messages; a plain fetch is issued. For example, from 5 to 2
                // takes this branch, and from 0 to 5 goes to the next one.
                if (firstVisibleItem <= lastFirstVisiblePosition) {
                    chatViewModel.fetchMessages()
                } else if (chatViewModel.jumpToMessageLiveData.value == false && (scrollTargetMessage == null) && (firstVisibleMessageId != firstItemMessageId)) {
                    chatViewModel.fetchMessages(
                        loadNextMessageOnScroll = true,
                        getLastMessage = messagesAdapter.getItem(firstVisibleItem)?.baseMessage
                    )
                } else if (lastVisibleItem > messagesAdapter.itemCount - 1) {
                    chatViewModel.fetchMessages()
                }
                // The scroll-to-latest button is shown whenever the bottom row is not the first
                // message held by messagesLiveData.
                binding?.btnScrollToLatestMessage?.visibility =
                    if (firstVisibleMessageId != firstItemMessageId) View.VISIBLE else View.GONE
                lastFirstVisiblePosition = firstVisibleItem
                // The jump flag is cleared after the first settled scroll, so later scrolls page
                // normally again.
                chatViewModel.updateJumpToMessagesLiveData(false)
            }
        }

        // The sticky date follows the last visible position, the oldest message on screen in the
        // reversed layout.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            val message = messagesAdapter.getItem(lastVisibleItem)
            if (message == null) {
                stickyDateStatus.postValue(DateStatus(false, ""))
                return
            }
            val baseMessage = message.baseMessage ?: return

            val createdAt = baseMessage.createdAt
            val now = Date().time
            createdAt?.run {
                stickyDateStatus.postValue(
                    when (DateUtils.getCalendarDaysBetween(now, createdAt)) {
                        0 -> {
                            DateStatus(false, "")
                        }
                        1 -> {
                            val greeting = getString(R.string.yesterday)
                            DateStatus(true, greeting)
                        }
                        else -> {
                            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                            val dateBody = simpleDateFormat.format(Date(createdAt))
                            DateStatus(true, dateBody)
                        }
                    }
                )
            }
        }
    }
    val wallpaperObserver = ChatFragmentObserver(this, 1)
    /**
     * A solid colour in the pair's second value wins, and the image URI is then ignored.
     */
    val wallpaperPairObserver = Observer<Resource<Pair<Uri?, Int?>>> {
        it.data?.second?.run {
            binding?.ivWallpaper?.setBackgroundColor(this)
            return@Observer
        }
        // The fallback drawable shown when the image load fails depends on the SDK level.
        val placeHolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            R.drawable.wallpaper_day else
            R.drawable.wallpaper_normal
        // The spinner is enlarged five times in stroke width and radius and started at once so it
        // animates while the image loads.
        val circularProgress = CircularProgressDrawable(requireContext()).apply {
            strokeWidth = this.strokeWidth * 5
            centerRadius = this.centerRadius * 5
            start()
        }
        Glide.with(requireContext())
            .load(it.data?.first)
            .placeholder(circularProgress)
            .thumbnail(Glide.with(requireContext()).load(circularProgress))
            .error(placeHolder)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    binding?.ivWallpaper?.background = resource
                }

                // Nothing is cleared here, so the view keeps the last wallpaper drawable.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }
    val themeObserver = ChatFragmentObserver(this, 2)
    /**
     * Theme changes are ignored while the back callback is enabled.
     */
    val themeIdObserver = Observer<Int> {
        binding?.apply {
            if (pressBackCallback.isEnabled) return@Observer
            customStyleId = it
        }
    }
    private val reactionsListObserver = ChatFragmentObserver(this, 3)
    private val emojiDbObserver = ChatFragmentObserver(this, 4)

    /**
     * Granting storage access opens the gallery picker; denial only shows a short toast.
     */
    override val storagePermissionListener = object : BaseFragment.StoragePermissionListener {
        override fun onGranted() {
            openGallery()
        }

        override fun onDenied() {
            Toast.makeText(
                requireActivity(),
                getString(R.string.chat_storage_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private val selectedStickerObserver = ChatFragmentObserver(this, 5)

    override val layoutId: Int get() = R.layout.fragment_chat

    /**
     * Copies the navigation arguments into fields before any view exists. The adapter observer is
     * registered once per instance and unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CURRENT_CHANNEL_ID = chatFragmentArgs.channelId
        groupAutoJoin = chatFragmentArgs.groupAutoJoin
        groupChannel = chatFragmentArgs.groupChannel
        openTransferPoints = chatFragmentArgs.openTransferPoints
        // Requests the member count for the channel from the arguments as soon as the fragment is
        // created.
        chatViewModel.getMetaDataMemberCount(chatFragmentArgs.channelId)

        messagesAdapter.registerAdapterDataObserver(adapterDataObserver)

    }

    /**
     * Looked up by id on every access, so it is null whenever there is no binding.
     */
    override val toolbarView: Toolbar? get() = binding?.root?.findViewById<Toolbar?>(R.id.toolbar)

    override val visibleViewArgument: VisibleScreenModel get() =
        VisibleScreenModel("chat-chatroom", "chat", "general")

    /**
     * Nothing is inflated while the channel has not loaded yet; refreshToolbar invalidates the
     * menu later, so it is rebuilt after the channel arrives. For example, a public community also
     * shows "invite via link", and a flight chat drops "view members".
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        chatViewModel.channelLiveData.value?.data?.apply {
            when (customType) {
                "community" -> {
                    inflater.inflate(R.menu.menu_chat_community, menu)
                    if (isPublic == true) menu.findItem(R.id.inviteViaLink).isVisible = true
                }
                "flight" -> {
                    inflater.inflate(R.menu.menu_chat_community, menu)
                    menu.removeItem(R.id.viewMembers)
                }
                "conversation" -> inflater.inflate(R.menu.menu_chat_conversation, menu)
                "groupConversation" -> inflater.inflate(R.menu.menu_group_channel, menu)
                "system" -> inflater.inflate(R.menu.menu_group_channel, menu)
                "broadcast" -> inflater.inflate(R.menu.menu_chat_broadcast_channel, menu)
                "broadcast_local" -> inflater.inflate(R.menu.menu_chat_broadcast_channel, menu)
                else -> inflater.inflate(R.menu.menu_chat_community, menu)
            }
        }
    }

    /**
     * Each new view restores groupChannel from the arguments, so returning to this screen runs
     * applyChatDetailsData again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        groupChannel = chatFragmentArgs.groupChannel
        // While the details page is showing, the cached channel is left unchanged.
        if (!isCommunityDetailsShown) {
            cachedGroupChannel = chatViewModel.channelLiveData.value?.data
        }
        return rootView
    }

    /**
     * Disconnects the channel's realtime handler, resets the shared static and view-model state,
     * and removes the observers that were added without a view lifecycle.
     */
    override fun onDestroy() {
        chatViewModel.channelLiveData.value?.data?.let {
            chatViewModel.connectToFirebaseRealtimeDBHandler(it, false)
        }
        messagesAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        HAS_LEFT_THE_GROUP_CHAT = false
        actionBottomSheetViewModel.channel = null
        actionBottomSheetViewModel.selectedActionLiveData.postValue("")
        actionBottomSheetViewModel.selectedMessage = null
        chatSettingsViewModel.channelWallpaperImmutableLiveData.removeObserver(wallpaperObserver)
        chatSettingsViewModel.selectedThemeData.removeObserver(themeObserver)
        actionBottomSheetViewModel.getReactionsListLiveData.removeObserver(reactionsListObserver)
        // Another ChatFragment may have set its own id in the meantime; clearing only a matching
        // id keeps that one intact.
        if (CURRENT_CHANNEL_ID == chatFragmentArgs.channelId) CURRENT_CHANNEL_ID = ""
        chatViewModel.messagesLiveData.removeObserver(messagesObserver)
        super.onDestroy()
    }

    /**
     * Clearing the fetch guard lets the next view fetch the channel again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        isChannelFetched = false
    }

    /**
     * Each case either navigates, leaves the channel or opens a sheet; unknown ids clear the
     * marked message. The result is always the superclass's.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val data = chatViewModel.channelLiveData.value?.data
        when (item.itemId) {
            R.id.inviteViaLink -> {
                findNavController().navigate(
                    NavGraphChatDirections.actionToGroupChatShare(
                        data?.channelUrl ?: ""
                    )
                )
            }
            R.id.settings -> {
                bridge?.openChatSettings(this@ChatFragment, channelId)
            }
            // Leaving always happens; the unfollow event is tracked only for broadcast channels.
            R.id.unfollowChannel -> {
                chatViewModel.leaveChannel()
                if (data.isBroadCastChannel()) {
                    chatAnalytics.trackChatBroadcastUnfollowTap(data?.channelUrl)
                }
            }
            R.id.leaveCommunity -> {
                chatViewModel.leaveChannel()
                when (data?.customType) {
                    "community" -> {
                        chatAnalytics.trackChatCommunityLeaveTap(data.channelUrl)
                    }
                    "flight" -> {
                        chatAnalytics.trackChatFlightLeaveTap(data.channelUrl)
                    }
                }
            }
            R.id.leaveChat -> {
                chatViewModel.leaveChannel()
                chatAnalytics.trackChatConversationLeaveTap(data?.channelUrl)
            }
            R.id.viewMembers -> {
                data?.channelUrl?.let { channelUrl ->
                    findNavController().navigate(
                        ChatFragmentDirections.actionToChatMembersFragment(
                            channelUrl
                        )
                    )
                }
            }
            // The ids match those handled in the MoreActionBottomSheet callback set in initUI. An
            // operator gets [1, 2, 3, 7, 6]; any other member keeps only [7, 6]. Other channel
            // types get an empty list.
            R.id.groupChannel -> {
                var actions: MutableList<ActionModel> = ArrayList()
                when (data?.customType) {
                    "groupConversation" -> {
                        val invite = ActionModel(2, getString(R.string.invite_via_link))
                        val edit = ActionModel(3, getString(R.string.edit_group_details))
                        val settings = ActionModel(7, getString(R.string.channel_detail_settings))
                        val leave = ActionModel(6, getString(R.string.leave_group))
                        actions = mutableListOf(invite, edit, settings, leave)
                        if (chatViewModel.isCurrentUserIsOperator() == true) {
                            actions.add(0, ActionModel(1, getString(R.string.add_new_member)))
                        } else {
                            actions.removeAll { it.id == 2 || it.id == 3 }
                        }
                    }
                    "system" -> {
                        actions = mutableListOf(
                            ActionModel(7, getString(R.string.channel_detail_settings))
                        )
                    }
                }
                val model = MoreActionModel("", actions)
                findNavController().navigate(
                    NavGraphChatDirections.actionToMoreActionBottomSheet(model)
                )
            }
            else -> {
                chatViewModel.clearMarkedMessage()
                refreshToolbar()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the messages read and ends typing before the screen goes to the background.
     */
    override fun onPause() {
        chatViewModel.markMessagesAsRead()
        chatViewModel.endTyping()
        super.onPause()
    }

    /**
     * Restores the open channel id; for example, after a second chat opened on top is closed and
     * its onDestroy clears the shared id.
     */
    override fun onResume() {
        super.onResume()
        CURRENT_CHANNEL_ID = chatFragmentArgs.channelId
    }

    override fun onStop() {
        // Hides the keyboard when the screen stops.
        UiUtils.hideKeyBoard(requireActivity())
        super.onStop()
    }

    /**
     * Shows the loader, waits five seconds before reloading all messages, and then hides it. It
     * runs in the fragment's lifecycle scope, so the binding calls stay null-safe if the view is
     * gone.
     */
    override fun onTransferSuccess() {
        lifecycleScope.launch {
            binding?.lottieAnimationView?.show()
            delay(5000L)
            chatViewModel.fetchMessages(isReload = true)
            binding?.lottieAnimationView?.hide()
        }
    }

    /**
     * A channel passed in the arguments is applied at once; otherwise it is fetched first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupChannel?.let {
            applyChatDetailsData(it)
        } ?: checkUserChannelStatus()
    }

    /**
     * An unjoined public community shows the details page; with no network, a page offers back and
     * retry. Only the remaining case builds the chat.
     */
    fun applyChatDetailsData(channel: GroupChannel) {
        if (channel.isPublic == true && !channel.isJoined() && channel.isCommunityChannel()) {
            showDetailsView()
            allCommunitiesViewModel.isShowChannelDetails(true)
            binding?.cvCommunityDetails?.setContent {
                SetCommunityDetailsPage(channel)
            }
        } else if (NetWorkManager.isDisconnected()) {
            showDetailsView()
            binding?.cvCommunityDetails?.setContent {
                CommunityDetailsView().ShowNoNetworkConnection(
                    requireContext(),
                    { findNavController().popBackStack() },
                    { isChannelFetched = false; checkUserChannelStatus() }
                )
            }
        } else {
            showMessageView()
            initUI()
            groupChannel = null
        }
    }

    /**
     * Runs at most once per view. Later calls return immediately once a fetch has been issued,
     * unless the no-network retry clears the flag first.
     */
    fun checkUserChannelStatus() {
        if (isChannelFetched) return
        // The observer removes itself on the first emission that has data, so later channel
        // updates do not run applyChatDetailsData again; initUI adds its own long-lived channel
        // observer.
        val observeData = object : Observer<Resource<GroupChannel>?> {
            override fun onChanged(value: Resource<GroupChannel>?) {
                value?.data?.let {
                    chatViewModel.channelLiveData.removeObserver(this)
                    applyChatDetailsData(it)
                }
            }
        }
        chatViewModel.channelLiveData.observe(viewLifecycleOwner, observeData)
        chatViewModel.fetchChannel(chatFragmentArgs.channelId)
        isChannelFetched = true
    }

    fun showMessageView() {
        binding?.chatContentLayout?.visibility = View.VISIBLE
        binding?.cvCommunityDetails?.visibility = View.GONE
    }

    fun showDetailsView() {
        binding?.chatContentLayout?.visibility = View.GONE
        binding?.cvCommunityDetails?.visibility = View.VISIBLE
    }

    /**
     * Shows the chat title again and makes the activity rebuild the options menu, which runs
     * onCreateOptionsMenu for the current channel type.
     */
    fun refreshToolbar() {
        binding?.toolbarLayout?.actionChatTitle?.show()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Can be reached from the Compose join button, so it returns when the fragment is detached or
     * has no view.
     */
    fun initUI() {
        if (!isAdded || view == null) return
        binding?.let { chatBinding ->
            chatBinding.btnScrollToLatestMessage.setOnClickListener {
                chatBinding.messageListRecyclerview.scrollToPosition(0)
            }
            // initialize font applying at root.
            binding?.root?.recursivelyFindChildren(iPreferenceHelper.chatFontStyle)
            // widgets
            chatBinding.messageListRecyclerview.apply {
                // reverseLayout puts position 0 at the bottom, so index 0 is the newest message
                // everywhere in this class.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                adapter = messagesAdapter
                addOnScrollListener(scrollListener)
                addItemDecoration(ChatMessagesDecorator(context.resources.getDimensionPixelOffset(R.dimen.dp_4)))
                // A swipe on a message to the right replies to it.
                ItemTouchHelper(ChatFragmentReplySwipeCallback(this@ChatFragment)).attachToRecyclerView(this)
            }
            chatBinding.stickyDateStatus = stickyDateStatus
            chatBinding.toolbarLayout.llTitle.setOnClickListener {
                goToPointTransactionHistoryScreen()
            }
            // The avatar view is shown only when the raw arguments carry isBirthdayToday = true.
            if (arguments?.getBoolean("isBirthdayToday") == true) {
                chatBinding.avatarView.show()
            } else {
                chatBinding.avatarView.hide()
            }
        }

        // Handles the ids built for group channels in onOptionsItemSelected: 2 shares an invite
        // link, 6 leaves and 7 opens settings.
        baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
          override fun onClickAction(action: ActionModel) {
            when (action.id) {
                2 -> findNavController().navigate(
                    NavGraphChatDirections.actionToGroupChatShare(
                        chatViewModel.channelLiveData.value?.data?.channelUrl ?: ""
                    )
                )
                6 -> chatViewModel.leaveChannel()
                7 -> bridge?.openChatSettings(this@ChatFragment, channelId)
            }
          }
        })

        // A message still marked in the injected view model, for example across view recreation,
        // gets its reaction users requested again.
        val reactedEmojis = chatViewModel.selectedMessage?.baseMessage?.reactions

        reactedEmojis?.let {
            fetchUserDetailsForReactions(it)
        }

        // Either loads the reaction list or reads emojis from the database, depending on the view
        // model's answer, and observes the matching LiveData.
        if (actionBottomSheetViewModel.saveEmojisIfRequired()) {
            actionBottomSheetViewModel.getReactionDataList()
            actionBottomSheetViewModel.getReactionsListLiveData.observe(
                viewLifecycleOwner,
                reactionsListObserver
            )
        } else {
            actionBottomSheetViewModel.getEmojiDbData()
            actionBottomSheetViewModel.emojiDbLiveData.observe(
                viewLifecycleOwner,
                emojiDbObserver
            )
        }

        setUpEmojiPickerComposeView()

        // Emits the current owner at once; the flag is consumed on the first emission, so the
        // send-points dialog opens only once.
        viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) {
            if (openTransferPoints) {
                openTransferPoints = false
                openSendPointsDialog()
            }
        }

        getChatHistoryData()

        // With neither a cached URL nor a channelId, the channel observer and the fetch below are
        // skipped.
        val channelUrl = cachedGroupChannel?.channelUrl ?: channelId ?: return
        chatViewModel.channelLiveData.observe(
            viewLifecycleOwner
        ) { resource ->
            val channel = resource?.data ?: return@observe
            // Emissions for any other channel URL are ignored.
            if (channel.channelUrl != channelUrl) return@observe
            setupJoinLayout(channel)
            setupChatInput(channel)
            refreshToolbar()
        }
        chatViewModel.fetchChannel(channelUrl)
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, matching the view
     * rather than the fragment.
     */
    private fun setUpEmojiPickerComposeView() {
        binding?.composeView?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                GetPrivateCommunityJoinPicker()
            }
        }
    }

    /**
     * Observes first and then fetches, so the first page reaches messagesObserver.
     */
    private fun getChatHistoryData() {
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.messagesLiveData.observe(viewLifecycleOwner, messagesObserver)
            chatViewModel.fetchMessages()
        }
    }

    /**
     * Posts a copy of the bound status with the given message as its first argument.
     */
    fun updateReplyMessage(message: Message?) {
        binding?.chatInputLayoutStatus?.let { status ->
            status.postValue(status.value?.copy(message))
        }
    }

    /**
     * Does nothing for channels not open for communication. Image-only channels get just the
     * picker button; others get the full input, and one-to-one conversations also get the points
     * and gift attachments.
     */
    fun setupChatInput(channel: GroupChannel) {
        if (!chatViewModel.isChannelOpenForCommunication(channel)) return
        if (channel.getChannelInputType() == "image-only") {
            binding?.apply {
                imageOnlyLayout.rootLayout.show()
                onSelectImageClicked = View.OnClickListener { openGallery() }
                executePendingBindings()
            }
        } else {
            if (channel.isJoined()) {
                binding?.chatInputView?.show()
            }
            binding?.chatInputLayoutStatus = chatInputStatus
            binding?.chatInputView?.apply {
                onAttachmentTypeClicked = attachmentTypeListener
                onSendClicked = sendClickListener
                onCloseClicked = closeClickListener
                setMessageTextWatcher(this@ChatFragment.messageTextWatcher)
                setLifeCycleOwner(viewLifecycleOwner)
                if (channel.customType == "conversation") {
                    addTransferPoints(channel)
                    addGiftAttachment()
                }
            }
            // Resets the input status, which drops any reply target and hides the send button, on
            // every channel emission.
            chatInputStatus.postValue(ChatInputView.Status())
            stickersViewModel.selectedStickerLiveData.observe(viewLifecycleOwner, selectedStickerObserver)
            val textMessage = chatFragmentArgs.textMessage
            val imageUri = chatFragmentArgs.imageUri
            // A shared image takes priority over shared text: the text then becomes the image's
            // caption instead of the field's content.
            if (!isSharedContentApplied) {
                if (!imageUri.isNullOrEmpty()) {
                    sendImageDialog = ChatImageSendDialogFragment.newInstance(imageUri, textMessage)
                    sendImageDialog.listener = sendImageListener
                    sendImageDialog.show(childFragmentManager, "chatImageSendDialog")
                } else if (!textMessage.isNullOrEmpty()) {
                    binding?.chatInputView?.text = textMessage
                }
                isSharedContentApplied = true
            }
        }
    }

    /**
     * Chooses the overlay for the membership state. For an unjoined channel: a public community
     * with groupAutoJoin joins directly; another community shows the join button; a group
     * conversation accepts any invitation and joins unless the user has left it; an invited
     * one-to-one chat shows accept and reject; anything else shows the join button. A joined
     * channel hides the overlays and enables the menu.
     */
    fun setupJoinLayout(channel: GroupChannel) {
        val chatBinding = binding ?: return
        val joinCommunities = chatBinding.joinCommunities
        val joinOverlay = chatBinding.joinOverlay
        val inviteLayout = chatBinding.conversationInviteLayout
        if (!channel.isJoined()) {
            val waitingLayout = chatBinding.conversationWaitingLayout
            if (channel.isCommunityChannel()) {
                if (channel.isPublic == true && groupAutoJoin) {
                    // Fetching the channel again after the join sends a new emission, which runs
                    // this method again with the joined state.
                    chatViewModel.joinChannel { chatViewModel.fetchChannel(chatFragmentArgs.channelId) }
                } else {
                    val joined = channel.isJoined()
                    joinCommunities.visibility = if (joined) View.GONE else View.VISIBLE
                    joinOverlay.visibility = if (joined) View.GONE else View.VISIBLE
                    inviteLayout.rootLayout.hide()
                    waitingLayout.rootLayout.hide()
                }
            } else if (channel.isGroupConversation()) {
                // After leaving a group chat, only the overlay stays, without a join button, and
                // the toolbar icon and the menu are disabled.
                if (HAS_LEFT_THE_GROUP_CHAT) {
                    joinCommunities.hide()
                    joinOverlay.show()
                    chatBinding.toolbarLayout.iconRight.isEnabled = false
                    setHasOptionsMenu(false)
                } else {
                    if (channel.isInvited()) {
                        chatViewModel.acceptInvitation()
                    }
                    chatViewModel.joinChannel { chatViewModel.fetchChannel(chatFragmentArgs.channelId) }
                    setHasOptionsMenu(false)
                }
            } else if (channel.isInvited() && channel.isOneOnOneConversation()) {
                joinOverlay.hide()
                waitingLayout.rootLayout.hide()
                inviteLayout.rootLayout.show()
                chatBinding.chatInputView.hide()
                inviteLayout.acceptButton.setOnClickListener { chatViewModel.acceptInvitation() }
                inviteLayout.rejectButton.setOnClickListener { chatViewModel.leaveChannel() }
            } else {
                joinCommunities.show()
                joinOverlay.show()
                inviteLayout.rootLayout.hide()
                waitingLayout.rootLayout.hide()
                // Broadcast channels relabel the join button; a full group disables it and greys
                // it out.
                if (channel.isBroadCastChannel()) {
                    joinCommunities.text = broadcastChannelText
                } else if (channel.isFull()) {
                    joinCommunities.text = getString(R.string.group_full)
                    joinCommunities.isEnabled = false
                    joinCommunities.setTextColor(getColorCompat(R.color.color_75767A))
                }
                setHasOptionsMenu(false)
            }
        } else {
            inviteLayout.rootLayout.hide()
            joinOverlay.hide()
            setHasOptionsMenu(true)
        }
        // The join click handler is set in every case, and a successful join hides the overlay and
        // re-enables the menu.
        joinCommunities.setOnClickListener {
            chatViewModel.joinChannel {
                chatBinding.joinCommunities.hide()
                chatBinding.joinOverlay.hide()
                setHasOptionsMenu(true)
            }
        }
    }

    /**
     * Shows the waiting panel with the given string resource as its text.
     */
    fun showWaitingLayout(messageRes: Int) {
        binding?.apply {
            conversationWaitingLayout.rootLayout.show()
            conversationWaitingLayout.waitingText.text = root.context.resources.getString(messageRes)
        }
    }

    /**
     * Hooks into the host app, reached through the companion's bridge. Every call is null-safe, so
     * without a bridge these actions do nothing.
     */
    interface Bridge {
        fun openPointTransactionScreen(fragment: Fragment)
        val shortCutIntentClass: Class<*>
        fun openGiftPage(fragment: Fragment)
        fun openChatSettings(fragment: Fragment, channelId: String?)
        val applicationId: String
    }

    /**
     * Callbacks from message rows in ChatMessagesAdapter; this fragment implements them in
     * messageInteractionsListener.
     */
    interface MessageInteractionsListener {
        fun onCreatePrivateConversation(abstractMessage: AbstractMessage)

        fun onImageClicked(baseMessage: Message)

        fun onMessageLongClicked(abstractMessage: AbstractMessage)

        fun onParentMessageClick(parentMessage: Message)

        fun onReactionClick(message: AbstractMessage)

        fun onVideoClicked(fileMessage: Message)

        fun onViewDetailsClicked()
    }

    companion object {
        /**
         * Set by the host app; read for gifts, settings and point-history navigation.
         */
        var bridge: Bridge? = null

        /**
         * Read by setupJoinLayout to show the left-group state; onDestroy resets it to false.
         */
        var HAS_LEFT_THE_GROUP_CHAT = false

        /**
         * Only this class writes it. onCreate and onResume set it, and onDestroy clears it while
         * it still names this fragment's channel, so notifications for the shown channel are
         * suppressed.
         */
        var CURRENT_CHANNEL_ID = ""
            private set

        /**
         * Returns true only when the notification's channel id equals the open channel, ignoring
         * case. For example, a payload whose "chatx" holds {"channel":{"channel_id":"abc"}} with
         * "ABC" open gives true. With no open channel it returns false.
         */
        fun suppressNotificationBannerForChatConversation(clientMessage: ClientMessage): Boolean {
            if (CURRENT_CHANNEL_ID.isEmpty()) {
                return false
            }
            // Backslashes are removed before parsing so an escaped JSON string becomes parseable.
            // If the text is malformed, or "channel" or "channel_id" is absent, the id does not
            // match and false is returned.
            val chatX = clientMessage.payload?.get("chatx")?.replace("\\", "")
            val chatXJsonObj = chatX?.let { runCatching { JSONObject(it) }.getOrNull() }
            val channelID = chatXJsonObj?.optJSONObject("channel")?.optString("channel_id")
            return channelID.equals(CURRENT_CHANNEL_ID, true)
        }

        // Merges reactions with the same key (case-insensitive) and attaches the users who reacted.
        private fun groupReactionUsers(
            reactions: List<Message.Reactions>,
            users: List<UserDetails>?
        ): List<ReactionBasedUsers> {
            // Keys are lowercased with the root locale so grouping does not depend on the device
            // language. For example, ("Like", [a]) and ("like", [b]) with users a, b and c give
            // one group keyed "Like" with ids [a, b] and users [a, b]. Null keys form one group,
            // and distinct drops groups equal to an earlier one.
            return reactions.groupBy { it.key?.lowercase(Locale.ROOT) }.map { (_, grouped) ->
                val userIds = ArrayList<String>()
                for (reaction in grouped) {
                    userIds.addAll(reaction.userIds ?: emptyList())
                }
                val reactedUsers = users?.filter { userIds.contains(it.id) }
                ReactionBasedUsers(
                    grouped.first().copy(userIds = userIds),
                    reactedUsers ?: emptyList()
                )
            }.distinct()
        }
    }

    /**
     * Picks the text and the anchor view for each error code; join errors anchor on the join
     * overlay, and unknown codes show the send-failure text. Every case uses the same colour.
     */
    fun showErrorSnackbar(errorCode: String?) {
        binding?.apply {
            val triple = when (errorCode) {
                "reaction_on_message_failed" -> {
                    Triple(getString(R.string.error_msg), R.color.color_4C4C50, snackAnchor)
                }
                "error_join_channel" -> {
                    Triple(getString(R.string.error_msg), R.color.color_4C4C50, joinOverlay)
                }
                "error_leave" -> {
                    Triple(getString(R.string.error_msg), R.color.color_4C4C50, snackAnchor)
                }
                "fetch_more_messages_failed" -> {
                    Triple(getString(R.string.error_msg), R.color.color_4C4C50, snackAnchor)
                }
                "forbidden_link" -> {
                    Triple(getString(R.string.message_blocked_forbidden_link), R.color.color_4C4C50, snackAnchor)
                }
                "forbidden_word" -> {
                    Triple(getString(R.string.message_blocked_profanity), R.color.color_4C4C50, snackAnchor)
                }
                else -> {
                    Triple(getString(R.string.error_sending_message), R.color.color_4C4C50, snackAnchor)
                }
            }
            triple.third.snack(triple.first, Snackbar.LENGTH_SHORT, triple.second)
        }
    }

    /**
     * The dialog gets the recipient id and the current channel URL, which is null before the
     * channel loads.
     */
    fun openSendPointsDialog() {
        rewardsViewModel.dialogListener = this@ChatFragment
        findNavController().navigate(
            ChatFragmentDirections.actionShowChatSendPointsDialogFragment(
                sendPointsRecipientId,
                chatViewModel.channelLiveData.value?.data?.channelUrl
            )
        )
    }

    /**
     * Unknown or missing channel types send nothing; both broadcast types share one label.
     */
    fun trackPlusEvent(channel: GroupChannel?, pageContext: String) {
        when (channel?.customType) {
            "community" -> chatAnalytics.trackPlusEventOnChatRoom("Communities Chatroom", "community|${channel?.channelUrl}", pageContext)
            "conversation" -> chatAnalytics.trackPlusEventOnChatRoom("Personal_1to1Chatroom", "1-1chat|${channel?.channelUrl}", pageContext)
            "groupConversation" -> chatAnalytics.trackPlusEventOnChatRoom("GroupConversation Chatroom", "groupConversation|${channel?.channelUrl}", pageContext)
            "flight" -> chatAnalytics.trackPlusEventOnChatRoom("Flight Chatroom", "flight|${channel?.channelUrl}", pageContext)
            "broadcast" -> chatAnalytics.trackPlusEventOnChatRoom("Broadcast", "broadcast|${channel?.channelUrl}", pageContext)
            "broadcast_local" -> chatAnalytics.trackPlusEventOnChatRoom("Broadcast", "broadcast|${channel?.channelUrl}", pageContext)
            "system" -> chatAnalytics.trackPlusEventOnChatRoom("System Chatroom", "system|${channel?.channelUrl}", pageContext)
            else -> {}
        }
    }

    /**
     * For each known channel type, the send is tracked with that type's page title and
     * MessagesTabViewModel.forceRefreshConversation is set; unknown types do neither.
     */
    fun trackSendMessageEvent(pageContext: String) {
        when (chatViewModel.channelLiveData.value?.data?.customType) {
            "community" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "Communities Chatroom",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "conversation" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "Personal_1to1Chatroom",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "broadcast" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "Broadcast",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "broadcast_local" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "Broadcast",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "system" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "System Chatroom",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "flight" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "Flight Chatroom",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            "groupConversation" -> {
                chatViewModel.channelLiveData.value?.data?.run {
                    chatAnalytics.trackEventOnSendMessage(
                        "GroupConversation Chatroom",
                        this.channelUrl,
                        pageContext
                    )
                }
                MessagesTabViewModel.forceRefreshConversation = true
            }
            else -> {
            }
        }
    }

    fun fetchDataAfterScrollToMessage(messageData: Message) {
        // Looks up the parent by message id among the loaded messages and scrolls straight to its
        // index when found.
        val searchItemIndex = chatViewModel.messagesLiveData.value?.data?.indexOfFirst {
            it.baseMessage?.messageId == messageData.messageId
        } ?: -1
        if (searchItemIndex != -1)
            binding?.messageListRecyclerview?.apply {
                smoothScrollToPosition(searchItemIndex)
            }
        else {
            // When the parent is not loaded, a page starting with it is requested. The loader
            // stays visible until messagesObserver sees a result. While the target is
            // pending, the scroll listener skips backward fetches.
            binding?.lottieAnimationView?.show()
            scrollTargetMessage = messageData
            chatViewModel.fetchMessages(
                isJumpToMessage = true,
                parentMessage = scrollTargetMessage
            )
        }
    }

    /**
     * Collects every user id from all reactions, duplicates included, and requests their details.
     * An empty list does nothing and keeps the previous result.
     */
    fun fetchUserDetailsForReactions(reactions: List<Message.Reactions>) {
        val userIDsFromReactions = ArrayList<String>()
        if (reactions.isNotEmpty()) {
            try {
                for (reaction in reactions) {
                    userIDsFromReactions.addAll(reaction.userIds ?: emptyList())
                }
                actionBottomSheetViewModel.getUserDetailsBasedOnIds(UserIDsRequest(userIDsFromReactions))

                // Drops the observers from an earlier lookup so only the newest reactions list is
                // matched. viewLifecycleOwner throws when there is no view, which the catch below
                // logs.
                actionBottomSheetViewModel.getUserIdListLiveData.removeObservers(viewLifecycleOwner)
                actionBottomSheetViewModel.getUserIdListLiveData.observe(
                    viewLifecycleOwner,
                    reactionUsersObserver(reactions)
                )
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    /**
     * Flattens all emoji collections, groups the reactions with their users, and keeps only groups
     * whose key matches an emoji id. For example, a "like" group with users [a] becomes the pair
     * (like emoji, [a]). When emojisData is null, every group is dropped.
     */
    private fun reactionUsersObserver(reactions: List<Message.Reactions>) =
        Observer<Resource<List<UserDetails>>> { users ->
            val emojis = emojisData?.collection?.flatMap { it?.list ?: emptyList() }
            actionBottomSheetViewModel.reactionBasedUsers(groupReactionUsers(reactions, users.data).mapNotNull { group ->
                emojis?.find { it.id == group.reaction?.key }?.let { it to (group.userDetailsList ?: emptyList()) }
            })
        }

    /**
     * System channels get no actions. Otherwise the items follow the order reply, share, copy,
     * report, delete, each only when enabled for the sheet's channel and selected message.
     */
    fun createActionList(): List<ChatActionItem> {
        if (actionBottomSheetViewModel.channel.isSystemChannel()) {
            return emptyList()
        }
        val actions = actionBottomSheetViewModel.createMessageActions(
            actionBottomSheetViewModel.channel,
            actionBottomSheetViewModel.selectedMessage
        )
        val list = ArrayList<ChatActionItem>()
        if (actions.replyEnabled) {
            list.add(ChatActionItem("reply", R.drawable.ic_reply, getString(R.string.reply)))
        }
        if (actions.shareEnabled) {
            list.add(ChatActionItem("share", R.drawable.ic_share, getString(R.string.share_text)))
        }
        if (actions.copyEnabled) {
            list.add(ChatActionItem("copy", R.drawable.ic_copy, getString(R.string.copy)))
        }
        if (actions.reportEnabled) {
            list.add(ChatActionItem("report", R.drawable.ic_report, getString(R.string.chat_report)))
        }
        if (actions.deleteEnabled) {
            list.add(ChatActionItem("delete", R.drawable.ic_delete_outline, getString(R.string.delete)))
        }
        return list
    }

    private fun delete(message: AbstractMessage) {
        chatViewModel.removeMessage(message)
    }

    /**
     * Opens the system media picker for images and videos; the result arrives in
     * imagePickerLauncher.
     */
    private fun openGallery() {
        imagePickerLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageAndVideo
            )
        )
    }

    /**
     * Starts an external viewer only when an activity resolves the link. A new task is required
     * and the top is cleared; otherwise a snackbar names the URL.
     */
    fun openLink(url: String) {
        val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (openURL.resolveActivity(packageManager) != null) {
            openURL.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            startActivity(openURL)
        } else {
            binding?.root?.snack(
                getString(R.string.error_opening_link, url),
                Snackbar.LENGTH_SHORT,
                R.color.color_4C4C50
            )
            Timber.d("Can't find app to open$url")
        }
    }

    /**
     * Reports the marked message if there is one; the selection is cleared and the confirmation is
     * shown either way.
     */
    fun submitReport(reason: String, details: String) {
        chatViewModel.selectedMessage?.baseMessage?.let {
            chatViewModel.reportMessage(it, reason, details)
        }
        chatViewModel.clearMarkedMessage()
        refreshToolbar()
        binding?.root?.snack(
            getString(R.string.chat_reported),
            Snackbar.LENGTH_SHORT,
            R.color.color_4C4C50
        )
    }

    /**
     * Unknown channel types return without tracking. The action label gives priority to "plus",
     * then "remove|id", then "emoji|id"; for example, isPlus with isRemove both true still sends
     * "plus".
     */
    fun trackEventOnEmojiSelect(isPlus: Boolean, emoji: Emoji?, channel: GroupChannel?, isRemove: Boolean) {
        val pageTitle = when (channel?.customType) {
            "community" -> "Communities Chatroom"
            "conversation" -> "Personal_1to1Chatroom"
            "groupConversation" -> "GroupConversation Chatroom"
            "flight" -> "Flight Chatroom"
            "broadcast" -> "Broadcast"
            "broadcast_local" -> "Broadcast"
            "system" -> "System Chatroom"
            else -> return
        }
        val action = if (isPlus) {
            "plus"
        } else if (isRemove) {
            "remove|${emoji?.id}"
        } else {
            "emoji|${emoji?.id}"
        }
        chatAnalytics.trackEventOnTapOnEmoji(pageTitle, channel?.channelUrl, action)
    }

    /**
     * The return inside run leaves the whole method, so unknown channel types are not tracked. A
     * campaign id wins over the link itself; for example, an empty campaign id sends "url|"
     * followed by the link.
     */
    private fun trackEventOnLinkClick(url: String, analyticsUrl: String) {
        chatViewModel.channelLiveData.value?.data?.run {
            val pageTitle = when (customType) {
                "community" -> "Communities Chatroom"
                "conversation" -> "Personal_1to1Chatroom"
                "groupConversation" -> "GroupConversation Chatroom"
                "flight" -> "Flight Chatroom"
                "broadcast" -> "Broadcast"
                "broadcast_local" -> "Broadcast"
                "system" -> "System Chatroom"
                else -> return
            }

            val selectedUrl = if (analyticsUrl.isNotEmpty()) analyticsUrl else url
            chatAnalytics.trackEventOnUrlClick(
                pageTitle,
                chatFragmentArgs.channelId,
                "url|$selectedUrl"
            )
        }
    }

    /**
     * The page context is prefixed with "Chat|"; for example, a one-to-one chat sends
     * "Chat|1-1chat".
     */
    private fun trackEventOnMediaClick(contentType: String) {
        chatViewModel.channelLiveData.value?.data?.run {
            val (pageTitle, pageContext) = when (customType) {
                "community" -> "Communities Chatroom" to "community"
                "conversation" -> "Personal_1to1Chatroom" to "1-1chat"
                "groupConversation" -> "GroupConversation Chatroom" to "groupConversation"
                "flight" -> "Flight Chatroom" to "flight"
                "broadcast" -> "Broadcast" to "broadcast"
                "broadcast_local" -> "Broadcast" to "broadcast"
                "system" -> "System Chatroom" to "system"
                else -> return
            }

            chatAnalytics.trackEventOnViewMedia(pageTitle, "Chat|$pageContext", contentType)
        }
    }

    /**
     * Returns a new observer on each call; it forwards the recent emojis to the sheet view model.
     */
    private fun recentEmojiObserver(): Observer<List<Emoji>> {
        return Observer { recentEmojis ->
            actionBottomSheetViewModel.recentEmojiList(recentEmojis)
        }
    }

    /**
     * Pressing join sets groupAutoJoin and builds the chat, whose setupJoinLayout joins a public
     * community directly and takes the joined channel. A channel without URL shows the API error
     * page.
     */
    @Composable
    fun SetCommunityDetailsPage(channel: GroupChannel?) {
        // Marks the details page as showing, which stops onCreateView from replacing the cached
        // channel.
        isCommunityDetailsShown = true
        val isShowCommunityChannelDetails =
            allCommunitiesViewModel.isShowChannelDetails.collectAsStateWithLifecycle()
        chatAnalytics.trackCommunityDetailsScreenView(
            if (channel != null && channel.isCommunityChannel()) "Community details page" else "Broadcast channel details page",
            channel?.channelUrl.toString()
        )
        // Nothing is drawn while the shared details flag is false.
        if (isShowCommunityChannelDetails.value) {
            if (NetWorkManager.isDisconnected()) {
                CommunityDetailsView().ShowNoNetworkConnection(
                    requireContext(),
                    {
                        if (!isCommunityDetailsShown) {
                            allCommunitiesViewModel.isShowChannelDetails(false)
                        }
                        isCommunityDetailsShown = false
                        findNavController().popBackStack()
                    },
                    {
                        allCommunitiesViewModel.getCommunities(null)
                    }
                )
            } else if (!channel?.channelUrl.isNullOrEmpty()) {
                CommunityDetailsView().ShowCommunityDetailsPage(
                    requireContext(),
                    CommunityDetailsView.CommunityDetailsData(
                        channel?.coverUrl,
                        channel?.name,
                        channel?.data,
                        channel?.joinedMemberCount
                    ),
                    {
                        // Joining from the details page sets groupAutoJoin before building the
                        // chat, so the channel emission in initUI reaches setupJoinLayout and
                        // joins directly.
                        groupAutoJoin = true
                        showMessageView()
                        initUI()
                    },
                    {
                        if (!isCommunityDetailsShown) {
                            allCommunitiesViewModel.isShowChannelDetails(false)
                        }
                        isCommunityDetailsShown = false
                        findNavController().popBackStack()
                    }
                )
            } else {
                CommunityDetailsView().ShowApiError(
                    requireContext(),
                    {
                        if (!isCommunityDetailsShown) {
                            allCommunitiesViewModel.isShowChannelDetails(false)
                        }
                        isCommunityDetailsShown = false
                        findNavController().popBackStack()
                    },
                    {
                        allCommunitiesViewModel.getCommunities(null)
                    }
                )
            }
        }
    }

    /**
     * Draws the private-community sheet while the shared flag is set. Its first action swaps the
     * sheet for the details page, and its second leaves the screen and hides the sheet.
     */
    @Composable
    fun GetPrivateCommunityJoinPicker() {
        if (binding?.composeView != null) {
            val isShowPrivateCommunityJoin =
                allCommunitiesViewModel.isShowBottomSheet.collectAsStateWithLifecycle()
            if (isShowPrivateCommunityJoin.value) {
                PrivateCommunity().ShowPrivateCommunityBottomSheet(
                    {
                        allCommunitiesViewModel.isShowBottomSheet(false)
                        allCommunitiesViewModel.isShowChannelDetails(true)
                    },
                    {
                        findNavController().popBackStack()
                        allCommunitiesViewModel.isShowBottomSheet(false)
                    }
                )
            }
        }
    }

    /**
     * Opens a new instance of this fragment for the given channel URL.
     */
    fun goToPrivateConversation(channelUrl: String) {
        findNavController().navigate(ChatFragmentDirections.actionChatFragmentSelf(channelUrl))
    }

    /**
     * Uses the channel list's bridge rather than this class's own; nothing happens when that
     * bridge is null.
     */
    fun goToSocialProfileScreen(loyaltyId: String, nickname: String) {
        ChannelsFragment.bridge?.openPublicSocialProfile(
            this@ChatFragment, loyaltyId, nickname
        )
    }

    /**
     * Opens the point-history screen through the host app's bridge.
     */
    fun goToPointTransactionHistoryScreen() {
        bridge?.openPointTransactionScreen(this@ChatFragment)
    }

    /** The longest video, in seconds, that a chat message may carry (the send dialog's limit). */
    val maxFileSupport: Long by lazy { CoreManager.getLong("chat_maximum_video_length_attachment", 60L) }
}
