/*
 * Hosts one chat room: it finds the channel, picks which page to show, and pushes the results into
 * Compose state holders that ThemedContent renders. onCreate reads the navigation arguments.
 * onViewCreated takes the channel from those arguments, fetches it once, or reuses the one it
 * already has. loadChannelDetails then chooses between a community preview, a no-network page, or
 * the conversation. From there, initUI wires the emoji, message and channel observers, and channel
 * updates drive the toolbar, join prompts and input state. Incoming messages are deduplicated and
 * marked up for layout by groupMessages before they reach displayMessages.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.core.CoreManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.chat.R
import com.lannotix.chat.isBroadCastChannel
import com.lannotix.chat.isCommunityChannel
import com.lannotix.chat.isFull
import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.isOneOnOneConversation
import com.lannotix.chat.isSystemChannel
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.EmojisWithEmojiList
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.ReactionBasedUsers
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.model.chat.emoji.UserIDsRequest
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.compose.ChatRoomConversations
import com.lannotix.chat.ui.compose.ReactionPickerView
import com.lannotix.chat.ui.compose.ShowChatRoomConversations
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.ui.chat.AlertDialogBottomSheet
import com.lannotix.chat.ui.dialog.ChatImageSendDialogFragment
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.AllCommunitiesViewModel
import com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkManager
import com.google.android.material.snackbar.Snackbar
import com.lannotix.core.utils.snack
import com.lannotix.phoenix.models.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

/**
 * Implements TransferAPICallback so a finished point transfer can reach onTransferSuccess;
 * openSendPoints registers this instance as the rewards view model's dialogListener before it
 * opens the dialog.
 */
class ChatFragmentV6 : ThemedFragment(), ChatSendPointsDialogFragment.TransferAPICallback {

    companion object {

        /**
         * Host hooks for screens outside this module, held statically. Every call goes through a
         * safe call, so while it is null the settings, gift and point-history actions do nothing.
         */
        var bridge: Bridge? = null

        /**
         * Set in onCreate and onViewCreated, and reset to "" in onDestroy unless another chat has
         * set it since. An empty value means no conversation is on screen.
         */
        var CURRENT_CHANNEL_ID: String = ""
            private set

        /**
         * Returns true only when a chat is on screen and the message's "chatx" payload parses as
         * JSON whose channel.channel_id matches the open id, ignoring case. For example,
         * channel_id "ABC" against an open "abc" gives true. A missing or unparseable payload
         * yields null, and null never equals a non-empty id, so the result is false.
         */
        fun suppressNotificationBannerForChatConversation(clientMessage: ClientMessage): Boolean {
            // This guard matters because optString returns "" for a missing key. Without it, a
            // payload lacking channel_id would match the empty "no chat open" id.
            if (CURRENT_CHANNEL_ID.isEmpty()) {
                return false
            }
            // Every backslash is stripped before parsing. runCatching turns a payload that still
            // fails to parse into null instead of an exception.
            val chatPayload = clientMessage.payload?.get("chatx")
                ?.replace("\\", "")
                ?.let { runCatching { JSONObject(it) }.getOrNull() }
            return chatPayload?.optJSONObject("channel")
                ?.optString("channel_id")
                .equals(CURRENT_CHANNEL_ID, ignoreCase = true)
        }

    }

    /**
     * The fragment is passed to each hook so the host can navigate or start activities from it.
     */
    interface Bridge {
        fun getShortCutIntentClass(): Class<*>
        fun openChatSettings(fragment: Fragment, channelId: String?)
        fun openGiftPage(fragment: Fragment)
        fun openPointTransactionScreen(fragment: Fragment)
    }

    /**
     * Obtained with plain Koin inject rather than a fragment-scoped viewModel, so its lifetime
     * follows its Koin definition rather than this fragment. Its channelLiveData may therefore
     * already hold a channel when this fragment is created.
     */
    val chatViewModel: ChatViewModel by inject()
    private val chatRewardsViewModel: ChatRewardsViewModel by sharedViewModel()
    private val actionSheetViewModel: ChatActionBottomSheetViewModel by viewModel()
    val allCommunitiesViewModel: AllCommunitiesViewModel by sharedViewModel()
    val stickersViewModel: StickersViewModel by sharedViewModel()
    val chatAnalytics: ChatAnalytics by inject()
    private val args: ChatFragmentV6Args by navArgs()
    /**
     * The channel id from the navigation arguments. initUI uses it as the fallback channel URL,
     * and the no-network retry uses it to refetch.
     */
    val channelId: String? by lazy { args.channelId }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val packageManager: PackageManager by lazy { requireContext().packageManager }
    private val inputStatusLiveData = MutableLiveData(ChatInputView.Status())
    lateinit var sendImageDialog: ChatImageSendDialogFragment
    private var isReactionSheetOpen = false
    private var draftText: String = ""
    private var draftUrl: String = ""
    /**
     * Passed as the amount argument of the send-points dialog direction.
     */
    private var pointsAmount: String = ""
    /**
     * Filled from either the network (reactionsObserver) or the local database (emojiDbObserver),
     * depending on initUI. The reaction picker and loadReactionUsers read it to turn reaction keys
     * into emojis.
     */
    var emojisData: EmojisData? = null
    /**
     * Set by recentEmojiObserver: true when the recent-emoji list is empty, and passed to the
     * reaction picker.
     */
    private var showAllEmojis = false
    /**
     * From the arguments. In updateJoinState, an unjoined public community is joined automatically
     * only when this is true.
     */
    private var groupAutoJoin = false
    /**
     * One-shot flag from the arguments. It is cleared before the dialog opens, so later channel
     * emissions do not open the send-points dialog again.
     */
    private var openTransferPoints = false
    /**
     * Channel handed over by navigation, used without a fetch. loadChannelDetails clears it once
     * the conversation is shown. The details page's join button prefers it over the view model's
     * channel.
     */
    private var navChannel: GroupChannel? = null
    /**
     * Last channel known to this instance: captured in onCreate unless the preview was shown, then
     * replaced by the fetched channel. onViewCreated reuses it when the view is recreated.
     */
    private var currentChannel: GroupChannel? = null
    /**
     * Set when the community preview is shown, so a later onCreate does not overwrite
     * currentChannel with whatever the shared view model holds.
     */
    private var detailsShown = false
    /**
     * Makes checkUserChannelStatus run at most once per fragment instance; later view recreations
     * reuse currentChannel instead.
     */
    private var channelFetchRequested = false
    private var isHistoryRequested = false
    /**
     * Ensures the image passed in the arguments opens the send dialog only once, even though
     * handleChannelOpen runs on every channel emission.
     */
    private var imageSent = false
    private val communityListingViewModel = CommunityListingViewModel()

    /**
     * The mutableStateOf holders below are written by the fragment's methods and read by the
     * composables in ThemedContent. Assigning a new value recomposes whatever reads it.
     */
    private val showCommunityDetails = mutableStateOf(false)
    private val showNoInternet = mutableStateOf(false)
    private val communityCoverUrl = mutableStateOf("")
    private val communityName = mutableStateOf("")
    private val communityData = mutableStateOf("")
    private val joinedMemberCount = mutableIntStateOf(0)
    private val showInfoDialog = mutableStateOf(false)
    private val showInvitationDialog = mutableStateOf(false)
    /**
     * The default text is replaced by the invitation or group-full string in updateJoinState.
     */
    private val infoDialogMessage =
        mutableStateOf("Hey! Someone would like to chat with you. Accepting the request will let them send more messages")
    private val isChannelOpenState = mutableStateOf(false)
    private val showBroadcastNotice = mutableStateOf(false)
    private val toolbarTitle = mutableStateOf("")
    private val toolbarImageUrl = mutableStateOf("")
    private val showToolbarSubtitle = mutableStateOf(false)
    private val toolbarSubtitle = mutableStateOf("")
    private val showToolbarBadge = mutableStateOf(false)
    private val toolbarBadgeText = mutableStateOf("")
    private val showToolbarMenu = mutableStateOf(false)
    private val isToolbarBackEnabled = mutableStateOf(true)
    private val mentionList = mutableStateOf<List<Map<String, String>>>(emptyList())
    /**
     * Output of groupMessages; it is replaced as a whole list on each update rather than mutated.
     */
    private val displayMessages = mutableStateOf<List<AbstractMessage>>(emptyList())
    /**
     * True during the five-second wait after a point transfer, and passed to the composable as
     * showBlockingOverlay.
     */
    private val isPendingUpdate = mutableStateOf(false)
    private val editingMessage = mutableStateOf<AbstractMessage?>(null)
    private val isEditMode = mutableStateOf(false)
    private val replyMessage = mutableStateOf<Message?>(null)
    private val showPinnedMessage = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    private val searchFieldValue = mutableStateOf(TextFieldValue())
    private val isCommunityDetails = mutableStateOf(false)
    private val isInputEnabled = mutableStateOf(false)
    private val isInputHidden = mutableStateOf(false)
    private val prefilledText = mutableStateOf("")
    /**
     * 14 and 24 are only starting values; ThemedContent overwrites both from preferences and falls
     * back to them when a stored value is not a number.
     */
    private val fontSize = mutableIntStateOf(14)
    private val avatarSize = mutableIntStateOf(24)
    private val mediaPreviewUrl = mutableStateOf<String?>(null)

    /**
     * Shared by the gallery pick and by the image passed in the arguments. It treats the Uri's
     * path as a file path (an empty path when there is none) and records an "image" send for
     * analytics.
     */
    val imageSendListener: (Uri, String) -> Unit = { uri, caption ->
        chatViewModel.sendImageFileMessage(File(uri.path.orEmpty()), uri.path.orEmpty(), caption)
        trackSendMessage("image")
    }

    /**
     * Two stages: with a message selected, back only clears the selection. Otherwise the callback
     * disables itself and navigates up, so a later back dispatch does not run this handler again.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (chatViewModel.selectedMessage != null) {
                chatViewModel.clearMarkedMessage()
            } else {
                isEnabled = false
                findNavController().navigateUp()
            }
        }
    }

    /**
     * chatActionObserver also calls this directly, so a "delete" action removes the selected
     * message and clears the selection at once.
     */
    private val deleteMessageDialogListener = object : AlertDialogBottomSheet.DialogClickListener {
        override fun onDeleteClick() {
            chatViewModel.selectedMessage?.let { delete(it) }
            chatViewModel.clearMarkedMessage()
        }
    }

    /**
     * The resource status is ignored: any emission that carries data regroups the whole list, and
     * one without data leaves the shown messages unchanged.
     */
    private val messagesObserver = Observer<Resource<List<AbstractMessage>>> { it.data?.let { groupMessages(it) } }

    /**
     * Replaces emojisData with the network response; an emission without data sets it to null.
     */
    private val reactionsObserver = Observer<Resource<EmojisResponse>> { emojisData = it.data?.data }

    /**
     * Rebuilds emojisData from the database tables, taking the version from the first table. An
     * empty list keeps the previous value.
     */
    private val emojiDbObserver = Observer<List<EmojisWithEmojiList>> { tables ->
        if (tables.isNotEmpty()) emojisData = EmojisData(tables.map { table ->
            EmojiCollection(table.emojisTableData.id, table.emojisTableData.name, table.emojisTableData.iconUrl,
                table.emojiList.map { Emoji(it.emojiId, it.name, it.tag, it.iconUrl) })
        }, tables[0].emojisTableData.version)
    }

    /**
     * A grant opens the picker straight away; a denial only shows a short toast.
     */
    override val storagePermissionListener = object : BaseFragment.StoragePermissionListener {
        override fun onDenied() {
            Toast.makeText(requireActivity(), getString(R.string.chat_storage_permission), Toast.LENGTH_SHORT)
                .show()
        }

        override fun onGranted() {
            openGallery()
        }
    }

    /**
     * Registered while the fragment is constructed, as the activity result API requires. A null
     * uri means nothing was picked, and no dialog is shown.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            sendImageDialog = ChatImageSendDialogFragment.newInstance(uri.toString(), null)
            sendImageDialog.setListener(imageSendListener)
            sendImageDialog.show(childFragmentManager, "chatImageSendDialog")
        }
    }

    /**
     * Only the "delete" action is handled here. onDestroy posts "" so a stale action is not
     * replayed when the observer attaches again.
     */
    val chatActionObserver = Observer<String> { action ->
        if (action == "delete") {
            deleteMessageDialogListener.onDeleteClick()
        }
    }

    /**
     * Only for analytics: any non-null selection counts as a sticker send.
     */
    private val stickerObserver = Observer<Any?> { sticker ->
        if (sticker != null) {
            trackSendMessage("sticker")
        }
    }

    /**
     * System channels get no actions at all. Otherwise the order is always reply, share, copy,
     * report, delete, keeping only the enabled ones. For example, with just copy and delete
     * enabled the sheet gets two items, copy first.
     */
    private fun createActionList(): List<ChatActionItem> {
        if (actionSheetViewModel.channel.isSystemChannel()) return emptyList()
        val actions = actionSheetViewModel.createMessageActions(
            actionSheetViewModel.channel,
            actionSheetViewModel.selectedMessage
        )
        return buildList {
            if (actions.replyEnabled) add(ChatActionItem("reply", R.drawable.ic_reply, getString(R.string.reply)))
            if (actions.shareEnabled) add(ChatActionItem("share", R.drawable.ic_share, getString(R.string.share)))
            if (actions.copyEnabled) add(ChatActionItem("copy", R.drawable.ic_copy, getString(R.string.copy)))
            if (actions.reportEnabled) add(ChatActionItem("report", R.drawable.ic_report, getString(R.string.chat_report)))
            if (actions.deleteEnabled) add(ChatActionItem("delete", R.drawable.ic_delete_outline, getString(R.string.delete)))
        }
    }

    private fun delete(message: AbstractMessage) {
        chatViewModel.removeMessage(message)
    }

    fun goToPointTransactionHistoryScreen() {
        bridge?.openPointTransactionScreen(this)
    }

    /**
     * Opens a new instance of this fragment. The check in onDestroy on CURRENT_CHANNEL_ID keeps
     * the two instances from clearing each other's id.
     */
    fun goToPrivateConversation(channelUrl: String) {
        findNavController().navigate(ChatFragmentV6Directions.actionChatFragmentSelf(channelUrl))
    }

    fun goToSocialProfileScreen(userId: String, userName: String) {
        ChannelsFragment.bridge?.openPublicSocialProfile(this, userId, userName)
    }

    /**
     * A null or unlisted custom type returns before anything is tracked. Listed types are always
     * tracked, but only public channels are joined, and with an empty callback, so no refetch
     * follows here.
     */
    fun handleJoinCommunitiesClick(channel: GroupChannel) {
        val customType = channel.customType ?: return
        val (screenName, eventName) = when (customType) {
            "broadcast" -> "Broadcast" to "aa_chat_followchannel"
            "groupConversation" -> "GroupConversation Chatroom" to "aa_chat_followchannel"
            "community" -> "Communities Chatroom" to "aa_chat_joincommunity"
            "flight" -> "Flight Chatroom" to "aa_chat_joinflightchannel"
            "broadcast_local" -> "Broadcast" to "aa_chat_followchannel"
            else -> return
        }
        chatAnalytics.trackChatJoinCommunityChannel(screenName, "${channel.channelUrl}|${channel.name}", eventName)
        if (channel.isPublic == true) {
            chatViewModel.joinChannel {}
        }
    }

    fun hideCommunityDetails() {
        showCommunityDetails.value = false
    }

    /**
     * Each named option returns early, so only an unrecognised item reaches clearMarkedMessage.
     * For "inviteViaLink" with no channel loaded, the share screen gets an empty URL.
     */
    fun onMoreOptionItemClick(item: String) {
        val channel = chatViewModel.channelLiveData.value?.data
        when (item) {
            "inviteViaLink" -> {
                findNavController().navigate(NavGraphChatDirections.actionToGroupChatShare(channel?.channelUrl ?: ""))
                return
            }

            "viewMembers" -> {
                channel?.channelUrl?.let {
                    findNavController().navigate(ChatFragmentV6Directions.actionToChatMembersFragment(it))
                }
                return
            }

            "settings" -> {
                bridge?.openChatSettings(this, channel?.channelUrl)
                return
            }

            "leaveChat" -> {
                chatViewModel.leaveChannel()
                chatAnalytics.trackChatConversationLeaveTap(channel?.channelUrl)
                return
            }

            "leaveCommunity" -> {
                chatViewModel.leaveChannel()
                if (channel != null) {
                    when (channel.customType) {
                        "community" -> chatAnalytics.trackChatCommunityLeaveTap(channel.channelUrl)
                        "flight" -> chatAnalytics.trackChatFlightLeaveTap(channel.channelUrl)
                    }
                }
                return
            }

            "unfollowChannel" -> {
                chatViewModel.leaveChannel()
                if (channel.isBroadCastChannel()) {
                    chatAnalytics.trackChatBroadcastUnfollowTap(channel?.channelUrl)
                }
                return
            }
        }
        chatViewModel.clearMarkedMessage()
    }

    fun openGallery() {
        // Lets the user pick an image or a video; the result arrives in galleryLauncher.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    fun openLink(url: String) {
        // The link opens only if some activity can handle it; otherwise the click does nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * Each call returns a new Observer instance, so a caller must keep the one it registers in
     * order to remove it later.
     */
    fun recentEmojiObserver(): Observer<List<Emoji>> = Observer { recentEmojis ->
        showAllEmojis = recentEmojis.isEmpty()
    }

    /**
     * The report goes out only when a message with a base message is selected. The selection is
     * cleared and the confirmation snack is shown in every case.
     */
    fun submitReport(reason: String, description: String) {
        chatViewModel.selectedMessage?.baseMessage?.let {
            chatViewModel.reportMessage(it, reason, description)
        }
        chatViewModel.clearMarkedMessage()
        binding?.root?.let {
            it.snack(getString(R.string.chat_reported), Snackbar.LENGTH_SHORT, R.color.color_4C4C50)
        }
    }

    /**
     * The label is "<channel type>|<url>". For example, a "conversation" channel gives screen
     * "Personal_1to1Chatroom" and label "1-1chat|<url>". Null channels and unlisted types are not
     * tracked.
     */
    fun trackAnalyticsOnPlusClick(channel: GroupChannel?, source: String) {
        if (channel == null) return
        val customType = channel.customType ?: return
        val (screenName, channelType) = when (customType) {
            "broadcast" -> "Broadcast" to "broadcast"
            "groupConversation" -> "GroupConversation Chatroom" to "groupConversation"
            "community" -> "Communities Chatroom" to "community"
            "flight" -> "Flight Chatroom" to "flight"
            "system" -> "System Chatroom" to "system"
            "conversation" -> "Personal_1to1Chatroom" to "1-1chat"
            "broadcast_local" -> "Broadcast" to "broadcast"
            else -> return
        }
        chatAnalytics.trackPlusEventOnChatRoom(screenName, "$channelType|${channel.channelUrl}", source)
    }

    /**
     * isPlus wins over isRemove. For example, isRemove with emoji id "e1" records "remove|e1", and
     * a null emoji records "remove|null", since a null in a string template prints as "null".
     */
    fun trackEventOnEmojiSelect(isPlus: Boolean, emoji: Emoji?, channel: GroupChannel?, isRemove: Boolean) {
        if (channel == null) return
        val customType = channel.customType ?: return
        val screenName = when (customType) {
            "broadcast" -> "Broadcast"
            "groupConversation" -> "GroupConversation Chatroom"
            "community" -> "Communities Chatroom"
            "flight" -> "Flight Chatroom"
            "system" -> "System Chatroom"
            "conversation" -> "Personal_1to1Chatroom"
            "broadcast_local" -> "Broadcast"
            else -> return
        }
        val action = when {
            isPlus -> "plus"
            isRemove -> "remove|${emoji?.id}"
            else -> "emoji|${emoji?.id}"
        }
        chatAnalytics.trackEventOnTapOnEmoji(screenName, channel.channelUrl, action)
    }

    /**
     * An empty title falls back to the URL, so the label is "url|<title or url>". The channel id
     * comes from the arguments rather than the loaded channel.
     */
    fun trackEventOnLinkClick(url: String, title: String) {
        val customType = chatViewModel.channelLiveData.value?.data?.customType ?: return
        val screenName = when (customType) {
            "broadcast" -> "Broadcast"
            "groupConversation" -> "GroupConversation Chatroom"
            "community" -> "Communities Chatroom"
            "flight" -> "Flight Chatroom"
            "system" -> "System Chatroom"
            "conversation" -> "Personal_1to1Chatroom"
            "broadcast_local" -> "Broadcast"
            else -> return
        }
        val label = title.ifEmpty { null } ?: url
        chatAnalytics.trackEventOnUrlClick(screenName, args.channelId, "url|$label")
    }

    /**
     * Records the media URL with "Chat|<channel type>"; nothing is sent until a channel with a
     * listed custom type is loaded.
     */
    fun trackEventOnMediaClick(mediaUrl: String) {
        val customType = chatViewModel.channelLiveData.value?.data?.customType ?: return
        val (screenName, channelType) = when (customType) {
            "broadcast" -> "Broadcast" to "broadcast"
            "groupConversation" -> "GroupConversation Chatroom" to "groupConversation"
            "community" -> "Communities Chatroom" to "community"
            "flight" -> "Flight Chatroom" to "flight"
            "system" -> "System Chatroom" to "system"
            "conversation" -> "Personal_1to1Chatroom" to "1-1chat"
            "broadcast_local" -> "Broadcast" to "broadcast"
            else -> return
        }
        chatAnalytics.trackEventOnViewMedia(screenName, "Chat|$channelType", mediaUrl)
    }

    // Groups reactions by lower-cased key and pairs each group with the users who reacted
    private fun groupReactionUsers(
        reactions: List<Message.Reactions>,
        users: List<UserDetails>?
    ): List<ReactionBasedUsers> {
        // Keys that differ only in case fall into one group, and a null key forms its own group.
        val reactionsByKey = reactions.groupBy { it.key?.lowercase(Locale.ROOT) }
        return reactionsByKey.map { (_, group) ->
            val userIds = group.flatMap { it.userIds ?: emptyList() }
            val reactedUsers = users?.filter { userIds.contains(it.id) }
            // The first reaction of each group keeps its other fields but takes the merged ids.
            // Pairs that compare equal are then dropped by distinct().
            ReactionBasedUsers(group.first().copy(userIds = userIds), reactedUsers ?: emptyList())
        }.distinct()
    }

    /**
     * The state wrappers are built outside setContent, but the toolbar wrapper and the
     * bottom-sheet flows are built inside it. The reaction picker is composed only while the
     * action sheet's isShowBottomSheet flow is true.
     */
    @Composable
    override fun ThemedContent(theme: Theme) {
        val communityDetailsData = ChatRoomConversations.CommunityDetailsData(
            communityCoverUrl, communityName, communityData, joinedMemberCount, isCommunityDetails
        )
        val chatRequest = ChatRoomConversations.ChatRequest(showInfoDialog, showInvitationDialog, infoDialogMessage)
        val messageInputFieldModel = ChatRoomConversations.MessageInputFieldModel(isInputEnabled, isInputHidden)
        // A stored preference that is not a number falls back to the default size.
        fontSize.intValue = iPreferenceHelper.chatFontSize.toIntOrNull() ?: 14
        avatarSize.intValue = iPreferenceHelper.chatAvatarSize.toIntOrNull() ?: 24
        binding?.composeView?.setContent {
            val toolBarView = ChatRoomConversations.ToolBarView(
                toolbarTitle, toolbarImageUrl, showToolbarSubtitle, toolbarSubtitle,
                showToolbarBadge, toolbarBadgeText, showToolbarMenu, isToolbarBackEnabled
            )
            val showBottomSheet = actionSheetViewModel.isShowBottomSheet.collectAsStateWithLifecycle()
            val reactionBasedUsers = actionSheetViewModel.reactionBasedUsers.collectAsStateWithLifecycle()
            val recentEmojiList = actionSheetViewModel.recentEmojiList.collectAsStateWithLifecycle()
            val chatEmojiFeatureEnabled = Utils.isChatEmojiFeatureEnabled()
            if (showBottomSheet.value) {
                ReactionPickerView().ReactionPickerBottomSheet(
                    chatEmojiFeatureEnabled,
                    createActionList(),
                    actionSheetViewModel.selectedMessage?.baseMessage,
                    emojisData,
                    showAllEmojis,
                    chatViewModel.currentSsoUserId(),
                    recentEmojiList.value,
                    reactionBasedUsers.value,
                    { chatViewModel.clearMarkedMessage() },
                    { action -> actionSheetViewModel.selectedActionLiveData.postValue(action) },
                    { emoji, isRemove ->
                        trackEventOnEmojiSelect(false, emoji, actionSheetViewModel.channel, isRemove)
                    },
                    { user -> goToSocialProfileScreen(user.id, user.nickname) },
                    { emoji -> trackEventOnEmojiSelect(true, emoji, actionSheetViewModel.channel, false) }
                )
            }
            ShowChatRoomConversations(
                dismissPage = { findNavController().navigateUp() },
                moreOptions = null,
                toolbarView = toolBarView,
                chatRoomUserSetting = ChatRoomConversations.ChatRoomUserSetting(fontSize, avatarSize),
                pinnedMessage = null,
                showPinnedMessage = showPinnedMessage,
                request = chatRequest,
                onAcceptInvite = { chatViewModel.acceptInvitation() },
                onDeclineInvite = { chatViewModel.leaveChannel() },
                onContentLinkClick = { url, _ ->
                    trackEventOnLinkClick(url, "")
                    openLink(url)
                },
                onLongClick = { message -> actionSheetViewModel.selectedMessage = message },
                onThumbnailImageClick = { message -> message.baseMessage?.fileData?.url?.let { trackEventOnMediaClick(it) } },
                messagesList = displayMessages.value,
                searchResult = Resource.success(emptyList()),
                searchResults = null,
                onLoadMoreMessagesListener = { _, _, _, _, _ -> chatViewModel.fetchMessages() },
                onSendMessage = { text, parent ->
                    chatViewModel.sendUserMessage(text, parent)
                    trackSendMessage("text")
                },
                onCoverUrlClick = { mediaUrl -> trackEventOnMediaClick(mediaUrl) },
                onToolbarTileClick = {},
                onMoreOptionsClick = { option -> onMoreOptionItemClick(option.optionId) },
                onNoMoreOptionsDropdownClick = {},
                replyMessage = replyMessage,
                messageInputField = messageInputFieldModel,
                isOpenForUserCommunication = isChannelOpenState,
                onSendMediaOptionClick = { openGallery() },
                onTransferPointsOptionClick = { openSendPoints() },
                onSendGiftClick = { bridge?.openGiftPage(this) },
                onSendStickerOptionClick = {},
                onReactionListClick = { message -> message.baseMessage?.reactions?.let { loadReactionUsers(it) } },
                onSenderAvatarClick = { message ->
                    message.baseMessage?.sender?.let { goToSocialProfileScreen(it.userId.orEmpty(), it.nickname.orEmpty()) }
                },
                emojisData = null,
                showBlockingOverlay = isPendingUpdate,
                onJoinChannelClick = { chatViewModel.channelLiveData.value?.data?.let { handleJoinCommunitiesClick(it) } },
                showCommunityDetailPage = showCommunityDetails,
                communityDetails = communityDetailsData,
                dismissCommunityDetailPage = {
                    hideCommunityDetails()
                    allCommunitiesViewModel.isShowChannelDetails(false)
                },
                onCommunityDetailPageJoinClick = {
                    (navChannel ?: chatViewModel.channelLiveData.value?.data)?.let { handleJoinCommunitiesClick(it) }
                },
                showNoNetworkPage = showNoInternet,
                dismissNoNetworkPage = { findNavController().navigateUp() },
                onRetryClickNoNetworkPage = {
                    showNoInternet.value = false
                    channelId?.let { chatViewModel.fetchChannel(it) }
                },
                onViewDetailsTransferPointsClick = { goToPointTransactionHistoryScreen() },
                defaultTextInputField = prefilledText,
                showLoadingProgress = isLoading,
                searchedItem = null,
                onSearchTriggered = {},
                textStateFieldValue = searchFieldValue,
                showSearch = false,
                onSearchValueChange = {},
                loadNextSearchedMessages = {},
                onSearchIconClick = {},
                onUpButtonClickOnSearchMessage = {},
                onDownButtonClickOnSearchMessage = {},
                searchedResults = null,
                textStateOnSearchMessage = searchFieldValue,
                nextValueOnSearchMessage = "",
                onSelectionListClickedOnSearchMessage = { _, _ -> },
                onSearchRetryOnFailure = {},
                onSearchCleared = {},
                showMenu = showToolbarMenu.value
            )
        }
    }

    /**
     * Identifies this screen as the chat room in the "chat" section.
     */
    override val visibleViewArgument: VisibleScreenModel get() = VisibleScreenModel("chat-chatroom", "chat", "general")

    /**
     * The order of checks matters. An unjoined public community always shows the preview, even
     * offline. Otherwise, being offline shows the no-network page. Only after both checks does the
     * conversation start through initUI. Clearing navChannel makes a later onViewCreated fetch the
     * channel instead of reusing the navigation copy.
     */
    private fun loadChannelDetails(chatChannel: GroupChannel) {
        showNoInternet.value = false
        if (chatChannel.isPublic == true && !chatChannel.isJoined() && chatChannel.isCommunityChannel()) {
            isCommunityDetails.value = true
            communityCoverUrl.value = chatChannel.coverUrl ?: ""
            communityName.value = chatChannel.name ?: ""
            communityData.value = chatChannel.data ?: ""
            joinedMemberCount.intValue = chatChannel.joinedMemberCount ?: 0
            detailsShown = true
            chatAnalytics.trackCommunityDetailsScreenView(chatChannel.channelUrl.toString())
            showCommunityDetails.value = true
            allCommunitiesViewModel.isShowChannelDetails(true)
        } else if (NetWorkManager.isDisconnected()) {
            showNoInternet.value = true
        } else {
            showCommunityDetails.value = false
            initUI()
            navChannel = null
        }
    }

    /**
     * The supplied list is reversed, messages without an id are dropped, and the first copy of
     * each id is kept. Each message is then flagged against its neighbours in that filtered list.
     * For senders A, A, B on one day: the first gets a date, an avatar and no tail; the second
     * gets no date, no avatar and a tail; the third gets an avatar and a tail.
     */
    private fun groupMessages(messages: List<AbstractMessage>) {
        val grouped = ArrayList<AbstractMessage>()
        val uniqueMessages = messages
            .reversed()
            .filter { it.baseMessage?.messageId != null }
            .distinctBy { it.baseMessage?.messageId }
        uniqueMessages.forEachIndexed { index, curr ->
            val prevOp = uniqueMessages.getOrNull(index - 1)
            val nextOp = uniqueMessages.getOrNull(index + 1)
            val isDifferDateTop = prevOp == null || !curr.areDatesEqual(prevOp)
            val isDifferSenderTop = prevOp == null ||
                prevOp.baseMessage?.sender?.userId != curr.baseMessage?.sender?.userId
            val isDifferSenderBottom = nextOp == null ||
                nextOp.baseMessage?.sender?.userId != curr.baseMessage?.sender?.userId
            grouped.add(
                curr.copy(
                    shouldShowDate = isDifferDateTop, showSenderImage = isDifferSenderTop, showBottomTail = isDifferSenderBottom
                )
            )
        }
        displayMessages.value = grouped
    }

    private fun showErrorSnack(error: String?) {
        val root = binding?.root ?: return
        val msg = when (error) {
            "fetch_more_messages_failed", "reaction_on_message_failed", "error_leave" -> getString(R.string.error_msg)
            "forbidden_word" -> getString(R.string.message_blocked_profanity)
            "forbidden_link" -> getString(R.string.message_blocked_forbidden_link)
            "error_join_channel" -> getString(R.string.error_msg)
            else -> getString(R.string.error_sending_message)
        }
        root.snack(msg, Snackbar.LENGTH_SHORT, R.color.color_4C4C50)
    }

    /**
     * Does nothing for an empty list. Otherwise it requests details for all reacting user ids,
     * duplicates included. Earlier observers are removed first, so only the latest reaction list's
     * closure answers. Groups whose key matches no emoji id in emojisData are dropped, as are all
     * groups while emojisData is null. Exceptions are logged rather than thrown.
     */
    private fun loadReactionUsers(messageReactions: List<Message.Reactions>) {
        val allUserIds: MutableList<String> = mutableListOf()
        if (messageReactions.isNotEmpty()) {
            try {
                messageReactions.forEach { allUserIds.addAll(it.userIds ?: emptyList()) }
                actionSheetViewModel.getUserDetailsBasedOnIds(UserIDsRequest(allUserIds))
                actionSheetViewModel.getUserIdListLiveData.removeObservers(viewLifecycleOwner)
                actionSheetViewModel.getUserIdListLiveData.observe(
                    viewLifecycleOwner,
                    Observer<Resource<List<UserDetails>>> { users ->
                        val emojis = emojisData?.collection?.flatMap { it?.list ?: emptyList() }
                        actionSheetViewModel.reactionBasedUsers(
                            groupReactionUsers(messageReactions, users.data).mapNotNull { group ->
                                emojis?.find { it.id == group.reaction?.key }?.let { it to (group.userDetailsList ?: emptyList()) }
                            }
                        )
                    }
                )
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    /**
     * Runs before any view exists: it captures the channel already in the shared view model,
     * publishes this chat's id to the companion, copies the one-time arguments, and requests the
     * member count.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!detailsShown) {
            currentChannel = chatViewModel.channelLiveData.value?.data
        }
        CURRENT_CHANNEL_ID = args.channelId
        groupAutoJoin = args.groupAutoJoin
        navChannel = args.groupChannel
        openTransferPoints = args.openTransferPoints
        chatViewModel.getMetaDataMemberCount(args.channelId)
    }

    /**
     * Detaches the realtime database listener and resets the shared action-sheet state. The
     * companion id is cleared only if no newer chat instance has set its own id since.
     */
    override fun onDestroy() {
        chatViewModel.channelLiveData.value?.data?.let {
            chatViewModel.connectToFirebaseRealtimeDBHandler(it, false)
        }
        actionSheetViewModel.channel = null
        actionSheetViewModel.selectedActionLiveData.postValue("")
        actionSheetViewModel.selectedMessage = null
        actionSheetViewModel.getReactionsListLiveData.removeObserver(reactionsObserver)
        if (CURRENT_CHANNEL_ID == args.channelId) CURRENT_CHANNEL_ID = ""
        chatViewModel.messagesLiveData.removeObserver(messagesObserver)
        super.onDestroy()
    }

    /**
     * Runs on every pause, including brief ones, so read receipts and the typing indicator end as
     * soon as the screen loses focus.
     */
    override fun onPause() {
        chatViewModel.markMessagesAsRead()
        chatViewModel.endTyping()
        super.onPause()
    }

    override fun onStop() {
        UiUtils.hideKeyBoard(requireActivity())
        super.onStop()
    }

    /**
     * Runs in the fragment's lifecycleScope. The overlay blocks input for five seconds before
     * messages reload. If the fragment is destroyed during the delay, the coroutine is cancelled
     * and no reload happens.
     */
    override fun onTransferSuccess() {
        lifecycleScope.launch {
            isPendingUpdate.value = true
            delay(5000L)
            chatViewModel.fetchMessages(isReload = true)
            isPendingUpdate.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again here because a chat opened on top of this one clears the id when it is
        // destroyed, and this view is then recreated.
        CURRENT_CHANNEL_ID = args.channelId
        // Three sources, in this order: the channel from navigation, a first-time fetch, or the
        // channel already known from an earlier view.
        val channel = navChannel
        if (channel != null) {
            loadChannelDetails(channel)
        } else if (!channelFetchRequested) {
            checkUserChannelStatus()
        } else {
            currentChannel?.let { loadChannelDetails(it) }
        }
    }

    /**
     * A one-shot observer: it removes itself on the first SUCCESS and loads the channel if data
     * came back. Loading and error emissions are ignored, and a success without data just stops
     * observing. The observer is registered before the fetch is started.
     */
    private fun checkUserChannelStatus() {
        val observeData = object : Observer<Resource<GroupChannel>> {
            override fun onChanged(value: Resource<GroupChannel>) {
                when (value.status) {
                    Resource.Status.SUCCESS -> {
                        chatViewModel.channelLiveData.removeObserver(this)
                        value.data?.let {
                            currentChannel = it
                            loadChannelDetails(it)
                        }
                    }

                    else -> Unit
                }
            }
        }
        chatViewModel.channelLiveData.observe(viewLifecycleOwner, observeData)
        chatViewModel.fetchChannel(args.channelId)
        channelFetchRequested = true
    }

    private fun initUI() {
        // Guards calls that arrive from observer callbacks after the view is gone.
        if (!isAdded || view == null) return
        baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
            override fun onClickAction(action: ActionModel) {
                this@ChatFragmentV6.onMoreOptionItemClick(action.term)
            }
        })
        chatViewModel.selectedMessage?.baseMessage?.reactions?.let { loadReactionUsers(it) }
        // When saveEmojisIfRequired returns true, emojis come from the network; otherwise they are
        // read from the database.
        if (actionSheetViewModel.saveEmojisIfRequired()) {
            actionSheetViewModel.getReactionDataList()
            actionSheetViewModel.getReactionsListLiveData.observe(viewLifecycleOwner, reactionsObserver)
        } else {
            actionSheetViewModel.getEmojiDbData()
            actionSheetViewModel.emojiDbLiveData.observe(viewLifecycleOwner, emojiDbObserver)
        }
        getChatHistoryData()
        // With neither a known channel nor an argument id there is no URL, so the channel observer
        // and the fetch are skipped.
        val channelUrl = currentChannel?.channelUrl ?: channelId ?: return
        // Ignores emissions for other channels, since the view model may be shared. Each matching
        // emission refreshes the toolbar, join state and input, and registers chatActionObserver
        // again.
        chatViewModel.channelLiveData.observe(viewLifecycleOwner) { resource ->
            val channel = resource?.data ?: return@observe
            if (channel.channelUrl != channelUrl) return@observe
            actionSheetViewModel.channel = channel
            toolbarTitle.value = channel.name ?: ""
            toolbarImageUrl.value = channel.coverUrl ?: ""
            updateJoinState(channel)
            handleChannelOpen(channel)
            actionSheetViewModel.selectedActionLiveData.observe(viewLifecycleOwner, chatActionObserver)
            if (openTransferPoints) {
                openTransferPoints = false
                openSendPoints()
            }
        }
        chatViewModel.fetchChannel(channelUrl)
    }

    private fun getChatHistoryData() {
        // The observer is attached before the fetch starts, so the first result is delivered to
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.messagesLiveData.observe(viewLifecycleOwner, messagesObserver)
            chatViewModel.fetchMessages()
        }
    }

    /**
     * Only open channels change input state. A "conversation" channel sets the input as hidden and
     * enabled. An argument image takes precedence: it opens the send dialog once, with the text as
     * its caption. The text alone prefills the input only when no image was passed.
     */
    private fun handleChannelOpen(channel: GroupChannel) {
        isChannelOpenState.value = chatViewModel.isChannelOpenForCommunication(channel)
        if (chatViewModel.isChannelOpenForCommunication(channel)) {
            if (channel.customType == "conversation") {
                isInputHidden.value = true
                isInputEnabled.value = true
            }
            inputStatusLiveData.postValue(ChatInputView.Status())
            stickersViewModel.selectedStickerLiveData.observe(viewLifecycleOwner, stickerObserver)
            val text = args.textMessage
            val uri = args.imageUri
            if (!uri.isNullOrEmpty() && !imageSent) {
                sendImageDialog = ChatImageSendDialogFragment.newInstance(uri, text)
                sendImageDialog.setListener(imageSendListener)
                sendImageDialog.show(childFragmentManager, "chatImageSendDialog")
                imageSent = true
            } else if (uri.isNullOrEmpty() && !text.isNullOrEmpty()) {
                prefilledText.value = text
            }
        }
    }

    /**
     * The branch order decides which case applies: a community channel never reaches the
     * group-full check. For example, an unjoined, invited group conversation first accepts the
     * invitation, then joins and refetches the channel. Once the channel is joined, every notice
     * is cleared.
     */
    private fun updateJoinState(channel: GroupChannel) {
        if (!channel.isJoined()) {
            when {
                channel.isCommunityChannel() -> {
                    if (channel.isPublic == true && groupAutoJoin) {
                        chatViewModel.joinChannel { chatViewModel.fetchChannel(args.channelId) }
                    } else {
                        // Inside this branch the channel is known to be unjoined, so this always
                        // shows the dialog.
                        showInfoDialog.value = !channel.isJoined()
                    }
                }

                channel.isGroupConversation() -> {
                    if (channel.isInvited()) chatViewModel.acceptInvitation()
                    chatViewModel.joinChannel { chatViewModel.fetchChannel(args.channelId) }
                }

                channel.isInvited() && channel.isOneOnOneConversation() -> {
                    infoDialogMessage.value = getString(R.string.chat_invitation_text)
                    showInvitationDialog.value = true
                    showInfoDialog.value = true
                }

                channel.isBroadCastChannel() -> {
                    showBroadcastNotice.value = true
                }

                channel.isFull() -> {
                    infoDialogMessage.value = getString(R.string.group_full)
                    showInvitationDialog.value = false
                    showInfoDialog.value = true
                }
            }
        } else {
            showBroadcastNotice.value = false
            showInfoDialog.value = false
        }
    }

    private fun showInfo(stringRes: Int) {
        showInvitationDialog.value = false
        infoDialogMessage.value = getString(stringRes)
        showInfoDialog.value = true
    }

    /**
     * The channel URL is null until the channel has loaded.
     */
    private fun openSendPoints() {
        chatRewardsViewModel.dialogListener = this
        val channelUrl = chatViewModel.channelLiveData.value?.data?.channelUrl
        val direction = ChatFragmentV6Directions.actionShowChatSendPointsDialogFragment(pointsAmount, channelUrl)
        findNavController().navigate(direction)
    }

    /**
     * return inside this inline let exits trackSendMessage itself, so an unlisted type skips both
     * the event and the refresh flag. A tracked send marks the conversation list for a forced
     * refresh.
     */
    private fun trackSendMessage(type: String) {
        val channel = chatViewModel.channelLiveData.value?.data ?: return
        channel.customType?.let {
            val channelType = when (it) {
                "community" -> "Communities Chatroom"
                "flight" -> "Flight Chatroom"
                "broadcast" -> "Broadcast"
                "groupConversation" -> "GroupConversation Chatroom"
                "system" -> "System Chatroom"
                "conversation" -> "Personal_1to1Chatroom"
                "broadcast_local" -> "Broadcast"
                else -> return
            }
            chatAnalytics.trackEventOnSendMessage(channelType, channel.channelUrl, type)
            MessagesTabViewModel.forceRefreshConversation = true
        }
    }

    /** What the chat room shows: its messages, or the message search and its results. */
    enum class ViewType { MESSAGES, SEARCH }

    /**
     * These three search trackers pass their arguments straight to ChatAnalytics without checking
     * them.
     */
    fun trackTapEventOnSearch(channelType: String, query: String) =
        chatAnalytics.trackTapEventOnSearch(channelType, query)

    fun trackTapEventOnSearchResults(channelType: String, messageType: String, index: Int) =
        chatAnalytics.trackTapEventOnSearchResults(channelType, messageType, index)

    fun trackTapEventOnSearchResultArrowNavigation(messageType: String, direction: String) =
        chatAnalytics.trackTapEventOnSearchResultArrowNavigation(messageType, direction)

    /** The longest video, in seconds, that a chat message may carry (the send dialog's limit). */
    val maxFileSupport: Long by lazy { CoreManager.getLong("chat_maximum_video_length_attachment", 60L) }

    /**
     * Exposes the fragment-scoped action-sheet view model, which is otherwise private.
     */
    fun chatActionBottomSheetViewModel(): ChatActionBottomSheetViewModel = actionSheetViewModel

    /**
     * The public property allCommunitiesViewModel already produces a JVM getter named
     * getAllCommunitiesViewModel, so this function is renamed on the JVM to avoid the signature
     * clash.
     */
    @JvmName("allCommunitiesViewModelOf") fun getAllCommunitiesViewModel(): AllCommunitiesViewModel = allCommunitiesViewModel

    fun trackEventOnSearchIconClick(channelType: String, channelId: String) =
        chatAnalytics.trackEventOnSearchIconClick(channelType, channelId)

    /**
     * Opens the same send-points dialog as the input's transfer option.
     */
    fun navigateToTransferPointsFragment() = openSendPoints()

    /** Joins the open channel from its details preview, then refetches it in its joined state. */
    fun joinChannel() = chatViewModel.joinChannel { chatViewModel.fetchChannel(args.channelId) }

    /** Details of the event this chat was opened for; cleared when the screen is left. */
    var eventDetails: Any? = null
}
