/*
 * Holds the state of one chat screen and runs its actions: the loaded channel, the message list,
 * the marked message, search paging state and a Firebase Realtime Database listener. Most UI
 * actions read the channel from channelLiveData and return early when none is loaded, so
 * fetchChannel has to succeed before they do anything. Actions then launch an IO coroutine that
 * calls ChatManager, publish the result through Resource-wrapped LiveData, and log failures to
 * crashlyticsHolder. upsertMessage is the shared path for replacing or inserting one message, and
 * markMessage and unmarkMessage use it. connectToFirebaseRealtimeDBHandler builds the database
 * references and attaches the message listener, and onCleared detaches it.
 */
package com.lannotix.chat.viewmodel

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.isBroadCastChannel
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isSystemChannel
import com.lannotix.chat.isVideo
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.ChannelOneToOneData
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.GroupChannelDto
import com.lannotix.chat.model.chat.cls.Member
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.MuteNotificationOptionsResponse
import com.lannotix.chat.models.PinnedMessage
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.repository.EmojiPickerRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.mvvm.updateData
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getAppVersionNameTrimmed
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * Every LiveData, the parent-message cache and the database references can be passed in through
 * the constructor; when they are left out, fresh empty holders and null references are used.
 */
class ChatViewModel(
    internal val chatManager: ChatManager,
    val crashlyticsHolder: CrashlyticsHolder,
    val chatLifeRepository: ChatLifeRepository,
    val emojiPickerRepository: EmojiPickerRepository,
    channelMutableLiveData: MutableLiveData<Resource<GroupChannel>> = MutableLiveData(),
    messagesMutableLiveData: MutableLiveData<Resource<List<AbstractMessage>>> = MutableLiveData(
        Resource.success(arrayListOf())
    ),
    sendMessageMutableLiveData: MutableLiveData<Resource<Message>> = MutableLiveData(),
    _jumpToMessageMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(),
    oneOnOneChannelMutableLiveData: MutableLiveData<Resource<ChannelOneToOneData>> = MutableLiveData(),
    parentMessages: MutableMap<String, Message> = hashMapOf(),
    val iPreferenceHelper: IPreferenceHelper,
    database: DatabaseReference? = null,
    channelRef: DatabaseReference? = null,
    listenersRef: DatabaseReference? = null,
    messagesRef: DatabaseReference? = null,
    private var memberCountMetaData: Int? = null,
    internal var updatedAbstractMessage: AbstractMessage? = null,
) : ViewModel() {

    /**
     * Last URL given to searchMessagesByAPI, which skips a call whose URL equals this value.
     * clearSearchList does not reset it, so the same URL is still skipped after a clear.
     */
    var lastSearchApiUrl: String? = null

    /** Channel LiveData for observer **/
    val channelLiveData = channelMutableLiveData

    /** Messages LiveData for observer **/
    val messagesLiveData = messagesMutableLiveData

    /**
     * Set by markMessage and cleared by clearMarkedMessage; unmarkMessage reads it but leaves it
     * set.
     */
    internal var selectedMessage: AbstractMessage? = null

    /** Jump To Message LiveData for observer **/
    val jumpToMessageLiveData = _jumpToMessageMutableLiveData

    /** Private message userId and channeldata **/
    val oneOnOneChannelLiveData = oneOnOneChannelMutableLiveData

    /**
     * Cache of parent messages keyed by parent message id, filled by insertParentMessageToMap; an
     * id already present is never looked up again.
     */
    val parentMessagesMap = parentMessages

    /**
     * Built in connectToFirebaseRealtimeDBHandler from the channel's dbInstance, and null when
     * dbInstance is not a String.
     */
    private var rootReference: DatabaseReference? = database
    private var channelReference: DatabaseReference? = channelRef
    /**
     * Points at listeners/<userId> under the channel; the value written there is the listenerValue
     * passed to connectToFirebaseRealtimeDBHandler.
     */
    private var listenersReference: DatabaseReference? = listenersRef
    private var messagesReference: DatabaseReference? = messagesRef
    /**
     * Kept together with messagesListenerReference so that the listener is removed from the
     * reference it was added to, even after messagesReference has been replaced.
     */
    private var messagesChildListener: ChildEventListener? = null
    private var messagesListenerReference: DatabaseReference? = null

    /*search message stateflow*/
    val _searchMessagesFlow =
        MutableStateFlow<Resource<List<SearchedMessageItem>>>(Resource.loading())
    /**
     * Starts in the loading state until a search publishes a result or clearSearchList sets an
     * empty success.
     */
    val searchMessagesFlow: StateFlow<Resource<List<SearchedMessageItem>>> = _searchMessagesFlow

    /**
     * Set back to false by clearSearchList.
     */
    val _isPaginationEndOnSearchMessage = MutableStateFlow<Boolean>(false)
    val isPaginationEndOnSearchMessage: StateFlow<Boolean> = _isPaginationEndOnSearchMessage

    /**
     * An empty string means there is no next page token; clearSearchList restores it to "".
     */
    val _nextSearchedValueOnSearchMessage = MutableStateFlow<String>("")
    val nextSearchedValueOnSearchMessage: StateFlow<String> = _nextSearchedValueOnSearchMessage

    //STATE FLOW
    private val _messageStateFlow = MutableStateFlow<List<AbstractMessage>>(emptyList())
    /**
     * Separate from messagesLiveData; in this class only updateMessagesLiveData writes to it.
     */
    val messageStateFlow: StateFlow<List<AbstractMessage>> = _messageStateFlow

    fun getChannelLiveData(): LiveData<Resource<GroupChannel>> {
        return channelLiveData
    }

    fun getChatManager(): ChatManager {
        return chatManager
    }

    fun getJumpToMessageLiveData(): LiveData<Boolean> {
        return jumpToMessageLiveData
    }

    fun getMessagesLiveData(): LiveData<Resource<List<AbstractMessage>>> {
        return messagesLiveData
    }

    fun getOneOnOneChannelLiveData(): LiveData<Resource<ChannelOneToOneData>> {
        return oneOnOneChannelLiveData
    }

    fun getSelectedMessage(): AbstractMessage? {
        return selectedMessage
    }

    fun getUpdatedAbstractMessage(): AbstractMessage? {
        return updatedAbstractMessage
    }

    fun setUpdatedAbstractMessage(abstractMessage: AbstractMessage?) {
        updatedAbstractMessage = abstractMessage
    }

    fun setMemberCountMetaData(memberCount: Int?) {
        memberCountMetaData = memberCount
    }

    companion object{
        const val INITIAL_VALUE = 0
    }

    /**
     * postValue lets this be called from a background thread; observers get the value on the main
     * thread.
     */
    fun updateJumpToMessagesLiveData(isJumpToMessage: Boolean) {
        jumpToMessageLiveData.postValue(isJumpToMessage)
    }

    /**
     * Despite its name, this updates messageStateFlow and leaves messagesLiveData unchanged.
     */
    fun updateMessagesLiveData(messages: List<AbstractMessage>) {
        _messageStateFlow.value = messages
    }

    /**
     * Replaces the first message that matches predicate, or inserts the message at index 0 when
     * none matches. For example, with [A, B, C] and a predicate matching B, a new list [A, B', C]
     * is published; with no match, X is added in place to give [X, A, B, C]. When onUpdate is
     * given it receives the resulting resource and decides how to publish it; otherwise the
     * resource is posted.
     */
    fun upsertMessage(
        abstractMessage: AbstractMessage?,
        onUpdate: ((Resource<List<AbstractMessage>>?) -> Unit)?,
        predicate: (AbstractMessage) -> Boolean
    ) {
        // A null message does nothing, and onUpdate is not called.
        abstractMessage?.run {
            val livedata = messagesLiveData
            // If nothing has been loaded yet (no value or no data), the method returns without
            // publishing anything.
            val messages = livedata.value?.data ?: return

            // indexOfFirst gives -1 when nothing matches; if several messages match, only the
            // first one is replaced.
            val indexToUpdate =
                messages.indexOfFirst { predicate.invoke(it) }

            val updatedResource = if (indexToUpdate != -1) {
                // Builds a fresh list for the replacement instead of writing into the list held by
                // the current value.
                val updatedMessages = ArrayList<AbstractMessage>()
                updatedMessages.addAll(livedata.value?.data ?: emptyList())
                updatedMessages[indexToUpdate] = this
                livedata.value.updateData(updatedMessages)
            } else {
                // not found: insert at the head of the list
                livedata.value?.also { resource ->
                    (resource.data as? MutableList<AbstractMessage>)?.add(0, this)
                }
            }

            // unmarkMessage passes a callback that sets the value synchronously; markMessage
            // passes null, which leads to postValue.
            if (onUpdate != null) {
                onUpdate.invoke(updatedResource)
            } else {
                livedata.postValue(updatedResource)
            }
        }
    }

    /**
     * Keeps every non-file message and every image. Other file messages stay only when they are
     * stickers and the GIF flag is on, or videos and the video flag is on; any other file type is
     * dropped. The sticker check runs before the video check.
     */
    fun filterMessages(messages: List<Message>): List<Message> {
        return messages.filter { message ->
            if (message.isFileMessage() && !message.isImage()) {
                when {
                    message.isSticker() -> CoreManager.isFlagEnabled("android_gif_messages_enable_version")
                    message.isVideo() -> CoreManager.isFlagEnabled("android_video_messages_enable_version")
                    else -> false
                }
            } else {
                true
            }
        }
    }

    /** Index of the neighbouring message whose date header may need updating, or -1 **/
    fun getAdjacentIndexToUpdateDate(messages: List<AbstractMessage>, index: Int): Int {
        // Returns -1 for an empty list, for index -1, and for index 0, because the first message
        // has no earlier neighbour. The index is expected to lie between 0 and lastIndex.
        if (messages.isEmpty() || index == -1 || index == 0) return -1
        // For the last message, the earlier neighbour is always returned.
        if (index == messages.lastIndex) return index - 1
        val nextMessage = messages[index + 1]
        val previousIndex = index - 1
        // Otherwise it compares the neighbours on both sides: for index 2 in a list of five,
        // messages[1] is checked with isDaysAfter against messages[3], and 1 is returned only if
        // that is true.
        return if (messages[previousIndex].isDaysAfter(nextMessage)) previousIndex else -1
    }

    /**
     * Returns an empty string when no channel is loaded or it has no custom type.
     */
    fun getChannelCustomType(): String {
        return channelLiveData.value?.data?.customType ?: ""
    }

    fun getCurrentMessages(): List<AbstractMessage> {
        return messagesLiveData.value?.data ?: emptyList()
    }

    /**
     * For each message with a non-empty parentMessageId that is not cached yet, looks for the
     * parent first in the same batch, then among the loaded messages, and finally fetches it with
     * chatManager.getMessageById. A fetch failure is logged and the id stays out of the map, so a
     * later call tries again. When several messages share one parent, only the first lookup runs,
     * because the id is in the map after that.
     */
    suspend fun insertParentMessageToMap(messages: List<Message>, groupChannel: GroupChannel) {
        for (message in messages) {
            val parentMessageId = message.parentMessageId
            if (parentMessageId != "" && !parentMessagesMap.containsKey(parentMessageId)) {
                val parentMessage = messages.firstOrNull { it.messageId == parentMessageId }
                    ?: (messagesLiveData.value?.data ?: emptyList())
                        .firstOrNull { it.baseMessage?.messageId == parentMessageId }
                        ?.baseMessage
                try {
                    parentMessagesMap[parentMessageId] =
                        parentMessage ?: chatManager.getMessageById(groupChannel, parentMessageId)
                } catch (throwable: Throwable) {
                    crashlyticsHolder.logException(throwable)
                }
            }
        }
    }

    /**
     * Needs a loaded channel. On success a success state keyed "success_accept_invitation" is
     * posted; on failure the error is logged and an error keyed "error_accept_invitation" is
     * posted.
     */
    fun acceptInvitation() {
        val pendingGroupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                chatManager.acceptInvite(pendingGroupChannel)
                channelLiveData.toSuccess(message = "success_accept_invitation")
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.toError(messageAction = "error_accept_invitation")
            }
        }
    }

    /**
     * Returns before switching to the IO dispatcher when the conversation member is missing or has
     * an empty nickname.
     */
    suspend fun addContactsToShortCut(
        context: Context,
        groupChannel: GroupChannel,
        activityClass: Class<*>?
    ) {
        val conversationMember = groupChannel.getConversationMember()
        val conversationNickName = conversationMember?.nickname ?: ""
        if (conversationNickName.isEmpty()) return
        withContext(Dispatchers.IO) {
            addContactsToShortCutInternal(
                context = context,
                conversationMember = conversationMember,
                conversationNickName = conversationNickName,
                groupChannel = groupChannel,
                chatActivityClass = activityClass
            )
        }
    }

    private suspend fun addContactsToShortCutInternal(
        context: Context,
        conversationMember: Member?,
        conversationNickName: String,
        groupChannel: GroupChannel,
        chatActivityClass: Class<*>?
    ) {
    }

    /**
     * Returns early when the message has no baseMessage or no channel is loaded; otherwise
     * runAddReactionFromMessage runs on IO.
     */
    fun addReactionFromMessage(abstractMessage: AbstractMessage, key: String) {
        val baseMessage = abstractMessage.baseMessage ?: return
        val channel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            runAddReactionFromMessage(abstractMessage, key, baseMessage)
        }
    }

    /**
     * Copies the selected message with isSelected set to false and swaps it in by messageId. The
     * update is published with a synchronous setValue, so this has to run on the main thread, and
     * the new list is visible to the caller right away.
     */
    fun unmarkMessage() {
        val markedMessage = selectedMessage ?: return
        val unMarkedMessage = markedMessage.copy(isSelected = false)
        upsertMessage(
            unMarkedMessage,
            { messagesLiveData.value = it },
        ) { it.baseMessage?.messageId == markedMessage.baseMessage?.messageId }
    }

    /**
     * unmarkMessage needs selectedMessage to find the message, so the field is cleared only after
     * it has run.
     */
    fun clearMarkedMessage() {
        unmarkMessage()
        selectedMessage = null
    }

    /**
     * Resets the search to an empty success, an empty page token and pagination not ended.
     */
    fun clearSearchList() {
        val emptyResource = Resource.success(emptyList<SearchedMessageItem>())
        _searchMessagesFlow.value = emptyResource
        _nextSearchedValueOnSearchMessage.value = ""
        _isPaginationEndOnSearchMessage.value = false
    }

    /**
     * Attaches under clsChat/v1/channels/<channelUrl> in the database named by dbInstance. With
     * listenerValue true, it writes true to listeners/<userId>, asks the server to remove that
     * entry on disconnect, and starts listening to messages. With false, it writes false, removes
     * the entry and registers the same removal on disconnect. If dbInstance is not a String, or no
     * user id is available, the references are null and every call after that is skipped through
     * ?. chaining. Write results are ignored by the empty completion listeners.
     */
    fun connectToFirebaseRealtimeDBHandler(
        groupChannel: GroupChannel,
        listenerValue: Boolean
    ) {
        // FirebaseDatabase.getInstance with a URL picks the database at that URL rather than the
        // default one.
        rootReference = when (groupChannel.dbInstance) {
            is String -> {
                FirebaseDatabase.getInstance(groupChannel.dbInstance.toString()).reference
            }

            else -> null
        }

        channelReference = rootReference?.child("clsChat")
            ?.child("v1")
            ?.child("channels")
            ?.child(groupChannel.channelUrl)

        // Without a current user id no listeners entry is written, although in the true case the
        // messages listener is still attached.
        val userId = currentUserId()
        listenersReference = if (userId != null) {
            channelReference
                ?.child("listeners")
                ?.child(userId)
        } else {
            null
        }

        listenersReference?.setValue(listenerValue, DatabaseReference.CompletionListener { _, _ -> })

        if (listenerValue) {
            listenersReference?.onDisconnect()
                ?.removeValue(DatabaseReference.CompletionListener { _, _ -> })
            messagesReference = channelReference
                ?.child("messages")
            // Any listener attached earlier is removed before the new one is added.
            listenToDatabaseChanges(groupChannel)
        } else {
            listenersReference?.removeValue()
            listenersReference?.onDisconnect()
                ?.removeValue(DatabaseReference.CompletionListener { _, _ -> })
        }
    }

    /**
     * The work is done by runCreateOnOneChannelConversation on the IO dispatcher.
     */
    fun createOnOneChannelConversation(receiverId: String, nickname: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            runCreateOnOneChannelConversation(receiverId, nickname)
        }
    }

    /**
     * Builds the channel request. The name joins the current SSO id and the receiver with " : "
     * (for example "u1 : u2"), the first list holds both ids, the second list holds only the
     * current SSO id, and the remaining positional values are passed as written. ChatManager then
     * creates the channel.
     */
    suspend fun createPrivateConversation(
        receiver: String
    ): GroupChannel? {
        val requestBody = GroupChannelDto(
            "${chatManager.getCurrentUserSsoID()} : $receiver",
            null,
            arrayListOf(chatManager.getCurrentUserSsoID(), receiver),
            arrayListOf(currentSsoUserId()),
            "conversation",
            false,
            false,
            false,
            true,
            ""
        )
        return chatManager.createPrivateConversationChannel(receiver, requestBody)
    }

    /**
     * The SSO id is used for private-channel requests and is non-null, while currentUserId may be
     * null and is used for the database listener path.
     */
    fun currentSsoUserId(): String {
        return chatManager.getCurrentUserSsoID()
    }

    fun currentUserId(): String? {
        return chatManager.getCurrentUserID()
    }

    /**
     * Mirrors acceptInvitation but uses the "decline" message keys.
     */
    fun declineInvitation() {
        val pendingGroupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                chatManager.declineInvite(pendingGroupChannel)
                channelLiveData.toSuccess(message = "success_decline_invitation")
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.toError(messageAction = "error_decline_invitation")
            }
        }
    }

    /**
     * A failure is only logged; nothing is posted to the UI.
     */
    fun endTyping() {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                chatManager.endTyping(groupChannel)
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
            }
        }
    }

    /**
     * When the device is offline, it posts a network error derived from the current value and
     * launches nothing. Otherwise it posts loading, then either success with the fetched channel
     * or an error state.
     */
    fun fetchChannel(groupChannelUrl: String) {
        if (NetWorkManager.isDisconnected()) {
            channelLiveData.postValue(channelLiveData.value.toNetworkError())
            return
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
            try {
                channelLiveData.postValue(Resource.loading())
                val groupChannel = chatManager.getGroupChannelByUrl(groupChannelUrl)
                channelLiveData.postValue(Resource.success(groupChannel))
            } catch (throwable: Throwable) {
                channelLiveData.postValue(Resource.error())
            }
        }
    }

    /**
     * Paging tokens come from the last loaded message only when the list is non-empty and all
     * three flags are exactly false. For example, a list ending with message "m9" created at 1700
     * gives nextToken "m9" and timeToken "1700". Passing null for any flag fails the == false
     * test, so the tokens stay empty, just as for true. Without a loaded channel it returns after
     * working out the tokens.
     */
    fun fetchMessages(
        errorShow: Boolean = false,
        isReload: Boolean? = false,
        parentMessage: Message? = null,
        loadNextMessageOnScroll: Boolean? = false,
        isJumpToMessage: Boolean? = false,
        getLastMessage: Message? = null
    ) {
        var nextToken = ""
        var timeToken = ""
        val messages = messagesLiveData.value?.data
        if (!messages.isNullOrEmpty() && isReload == false && isJumpToMessage == false && loadNextMessageOnScroll == false) {
            val lastMessage = messages.lastOrNull()?.baseMessage
            nextToken = lastMessage?.messageId ?: ""
            timeToken = lastMessage?.createdAt?.toString() ?: ""
        }
        val channel = channelLiveData.value?.data ?: return

        viewModelScope().launch(DispatchersProvider.IO) {
            fetchMessagesInternal(
                isJumpToMessage,
                channel,
                parentMessage,
                loadNextMessageOnScroll,
                getLastMessage,
                nextToken,
                timeToken,
                errorShow
            )
        }
    }

    /**
     * Each token is handed to fetchMessagesLambda inside a Ref.ObjectRef holder that starts with
     * the given value.
     */
    private suspend fun fetchMessagesInternal(
        isJumpToMessage: Boolean?,
        channel: GroupChannel,
        parentMessage: Message?,
        loadNextMessageOnScroll: Boolean?,
        getLastMessage: Message?,
        nextToken: String,
        timeToken: String,
        errorShow: Boolean
    ) {
        fetchMessagesLambda(
            isJumpToMessage, channel, parentMessage, loadNextMessageOnScroll, getLastMessage,
            Ref.ObjectRef<String?>().apply { element = nextToken }, Ref.ObjectRef<String?>().apply { element = timeToken }, errorShow
        )
    }

    /**
     * Returns the URL of an existing conversation with the receiver, or null when ChatManager
     * finds none.
     */
    suspend fun getExistingChannelUrl(receiver: String): String? {
        return chatManager.checkWithPreviousConversationChannel(receiver)
    }

    /**
     * Reloads the channel and reads its "max_group_chat_members" metadata as an Int: "50" gives
     * 50, while a missing or non-numeric value gives null. With null, joinChannel falls back to
     * the remote-config limit.
     */
    fun getMetaDataMemberCount(channelUrl: String) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
            try {
                val updatedChannel = chatManager.getGroupChannelByUrl(channelUrl)
                val metaData = updatedChannel.metaData
                memberCountMetaData = metaData?.get("max_group_chat_members")
                    ?.toIntOrNull()
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
            }
        }
    }

    /**
     * Sends the saved language (or "en-GB" when none is set), the trimmed app version, the device
     * model, the platform and the build number. Any Exception results in a default
     * MuteNotificationOptionsResponse instead of being thrown.
     */
    suspend fun getMuteNotificationDurations(context: Context): MuteNotificationOptionsResponse {
        return try {
            withContext(DispatchersProvider.IO) {
                val language = iPreferenceHelper.languageOrDefault ?: "en-GB"
                val versionName = context.getAppVersionNameTrimmed()
                val deviceModel = Build.MODEL
                val appBuildVersion = CoreManager.applicationVersion.toString()
                chatManager.getMuteNotificationsDurationsOptions(
                    locale = language,
                    appVersion = versionName,
                    deviceModel = deviceModel,
                    platform = "android",
                    buildNumber = appBuildVersion
                )
            }
        } catch (exception: Exception) {
            MuteNotificationOptionsResponse()
        }
    }

    /**
     * Any Exception gives an empty list, so callers see a failure the same way as a channel with
     * no pinned messages.
     */
    suspend fun getPinnedMessages(communication: String): List<PinnedMessage> {
        return try {
            val response = withContext(DispatchersProvider.IO) {
                chatManager.getPinnedMessages(communication)
            }
            response.pinnedMessages
        } catch (exception: Exception) {
            emptyList<PinnedMessage>()
        }
    }

    /**
     * Null when no channel is loaded or when the channel has no conversation member.
     */
    fun getRecipientUserId(): String? {
        val groupChannel = channelLiveData.value?.data ?: return null
        return groupChannel.getConversationMember()?.userId
    }

    /**
     * The checks run in order, and a channel counts as open only when it exists, is neither a
     * system nor a broadcast channel, and has freeze exactly false. A null freeze is treated as
     * closed.
     */
    fun isChannelOpenForCommunication(
        groupChannel: GroupChannel?
    ): Boolean {
        return when {
            groupChannel == null -> {
                // Channel Not found
                false
            }

            groupChannel.isSystemChannel() -> {
                // System Channels
                false
            }

            groupChannel.isBroadCastChannel() -> {
                // One way chat/broadcast
                false
            }

            groupChannel.freeze != false -> {
                // Frozen channels or unknown freeze state
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Returns null when no channel is loaded, which is different from false, meaning the user is
     * loaded and not an operator.
     */
    fun isCurrentUserIsOperator(): Boolean? {
        val groupChannel = channelLiveData.value?.data ?: return null
        return groupChannel.isUserOperator()
    }

    /**
     * Only "groupConversation" channels are checked against a member limit. A null memberCount
     * counts as 0, and the limit is memberCountMetaData when it has been set, otherwise the remote
     * value with a default of 100. For example, 100 members with no metadata gives 100 >= 100, so
     * onMaxLimitReached runs and no join happens. Other channel types join without this check.
     */
    fun joinChannel(onMaxLimitReached: () -> Unit) {
        val groupChannel = channelLiveData.value?.data ?: return
        if (groupChannel.customType == "groupConversation") {
            if ((groupChannel.memberCount
                    ?: 0) >= (memberCountMetaData
                    ?: CoreManager.getLong("android_max_group_chat_members", 100L).toInt())
            ) {
                // limit reached already
                onMaxLimitReached.invoke()
                return
            }
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                val joinedGroupChannel = chatManager.joinChannel(groupChannel)
                channelLiveData.toSuccess(joinedGroupChannel, "success_join")
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.toError(messageAction = "error_join_channel")
            }
        }
    }

    /**
     * The current resource is read before the call. On success that same resource is posted with
     * messageAction "success_leave", or a bare SUCCESS resource when there was none. On failure
     * the saved resource is turned into an error, which posts null if the value was null.
     */
    fun leaveChannel() {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            val resource = channelLiveData.value
            try {
                chatManager.leaveChannelWithNoResult(groupChannel)
                channelLiveData.postValue(
                    resource?.copy(messageAction = "success_leave") ?: Resource(
                        Resource.Status.SUCCESS,
                        messageAction = "success_leave"
                    )
                )
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.postValue(
                    resource?.toError(messageAction = "error_leave")
                )
            }
        }
    }

    /**
     * Moves the single message listener to the current messagesReference; if that is null, no
     * listener is added and the field becomes null. Firebase calls onChildAdded once for each
     * existing child and then for each new one. Every child value is read as a JSON string and
     * parsed with Gson into a Message. Messages sent by the current SsoManager user are skipped,
     * and the rest go to listenToChildAdded on IO.
     */
    fun listenToDatabaseChanges(groupChannel: GroupChannel) {
        messagesChildListener?.let { messagesListenerReference?.removeEventListener(it) }
        messagesListenerReference = messagesReference
        messagesChildListener = messagesReference?.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                val baseMessageString =
                    dataSnapshot.getValue(String::class.java)
                val baseMessage: Message = Gson().fromJson(
                    baseMessageString,
                    Message::class.java
                )
                // Compares against SsoManager.getUserId(), not chatManager.getCurrentUserID().
                if (SsoManager.getUserId() != baseMessage.sender?.userId) {
                viewModelScope().launch(DispatchersProvider.IO) {
                        listenToChildAdded(
                            groupChannel, baseMessage
                        )
                    }
                }
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                // no op
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                // no op
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                // no op
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // no op
            }
        })
    }

    private suspend fun listenToChildAdded(
        groupChannel: GroupChannel,  baseMessage: Message
    ) {
    }

    /**
     * Detaching here stops database callbacks from reaching this ViewModel after it is cleared.
     */
    override fun onCleared() {
        messagesChildListener?.let { messagesListenerReference?.removeEventListener(it) }
        messagesChildListener = null
        super.onCleared()
    }

    /**
     * Unmarks the previous message first, so only one message per id is shown as selected.
     * unmarkMessage sets the value synchronously, so the upsert below reads the already-unmarked
     * list before it posts the marked copy. selectedMessage keeps the message as passed in, and
     * only the copy in the list has isSelected true.
     */
    fun markMessage(abstractMessage: AbstractMessage) {
        unmarkMessage()
        selectedMessage = abstractMessage
        val markedMessage = abstractMessage.copy(isSelected = true)
        upsertMessage(
            markedMessage,
            null,
        ) {
            val markedMessageId = abstractMessage.baseMessage?.messageId
            val messageId = it.baseMessage?.messageId
            markedMessageId == messageId
        }
    }

    /**
     * Does nothing unless the current user has joined the channel.
     */
    fun markMessagesAsRead() {
        val groupChannel = channelLiveData.value?.data ?: return
        if(!groupChannel.isJoined()){
            return
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                chatManager.markAsRead(groupChannel)
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
            }
        }
    }

    /**
     * On success the same channel object is published again with "success_mute". On failure the
     * resource read before the call becomes an error keyed "error_mute".
     */
    fun muteChannel() {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            val resource = channelLiveData.value
            try {
                chatManager.muteChannel(groupChannel)
                channelLiveData.updateData(groupChannel, "success_mute")
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.postValue(
                    resource?.toError(messageAction = "error_mute")
                )
            }
        }
    }

    /**
     * Returns the models GroupChannel type, not the cls one used elsewhere in this class; any
     * Exception gives a default instance.
     */
    suspend fun muteChannelWithDuration(
        channelUrl: String,
        duration: String
    ): com.lannotix.chat.models.GroupChannel {
        return try {
            withContext(DispatchersProvider.IO) {
                chatManager.muteChannelWithDuration(channelUrl, duration)
            }
        } catch (exception: Exception) {
            com.lannotix.chat.models.GroupChannel()
        }
    }

    /**
     * The work is done by onNewMessageDetectedLambda on the IO dispatcher.
     */
    fun onNewMessageDetected(baseMessage: Message, groupChannel: GroupChannel) {
        viewModelScope().launch(DispatchersProvider.IO) {
            onNewMessageDetectedLambda(baseMessage, groupChannel)
        }
    }

    /**
     * baseMessage may be null and is passed on as it is; only a missing channel stops the call.
     */
    fun removeMessage(abstractMessage: AbstractMessage) {
        val baseMessage = abstractMessage.baseMessage
        val channel =
            channelLiveData.value?.data ?: return

        viewModelScope().launch(DispatchersProvider.IO) {
            removeMessageFromChannel(abstractMessage, baseMessage, this@ChatViewModel, channel)
        }
    }

    /**
     * The key is lowercased with Locale.ROOT only for the comparison. Any casing of "like" is
     * replaced by a fixed code, and every other key is passed unchanged: "Like" becomes the code,
     * while "Smile" stays "Smile".
     */
    fun removeReactionFromMessage(abstractMessage: AbstractMessage, key: String) {
        val channel = channelLiveData.value?.data ?: return
        val baseMessage = abstractMessage.baseMessage ?: return
        val removeReactionEmoji = when (key.lowercase(Locale.ROOT)) {
            "like" -> "2764"
            else -> key
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            applyReactionRemoval(
                this@ChatViewModel,
                abstractMessage,
                baseMessage,
                Ref.ObjectRef<String>().apply { element = removeReactionEmoji }
            )
        }
    }

    /**
     * Unlike most actions, this does not need a loaded channel.
     */
    fun reportMessage(baseMessage: Message, reportCategory: String, reportDescription: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            submitMessageReport(this@ChatViewModel, reportCategory, reportDescription, baseMessage)
        }
    }

    /**
     * The URL is recorded before the request starts. If that request fails, calling again with the
     * same URL does nothing until a different URL has been searched.
     */
    fun searchMessagesByAPI(context: Context, apiUrl: String) {
        /*prevents repeated api calls with the same url*/
        val temp = apiUrl
        if (temp == lastSearchApiUrl) return

        lastSearchApiUrl = apiUrl

        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
            searchMessagesByApiInternal(context, apiUrl)
        }
    }

    private suspend fun searchMessagesByApiInternal(context: Context, apiUrl: String) {
    }

    /**
     * Unlike searchMessagesByAPI, this does not skip repeated identical searches.
     */
    fun searchMessagesByKeyword(context: Context, channelUrl: String, messageKeyword: String) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
            searchMessagesByKeywordInternal(context, channelUrl, messageKeyword)
        }
    }

    private suspend fun searchMessagesByKeywordInternal(
        context: Context,
        channelUrl: String,
        messageKeyword: String
    ) {
    }

    /**
     * The parameter order changes along the way: (file, path, message) here, then (groupChannel,
     * file, message, path) internally and for the four-argument overload.
     */
    fun sendImageFileMessage(
        file: File,
        path: String,
        message: String
    ) {
        val groupChannel = channelLiveData.value?.data ?: return

        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }) {
            sendImageFileMessageInternal(
                groupChannel,
                file,
                message,
                path
            )
        }
    }

    /**
     * Exceptions are caught and logged here, so the launch handler only sees errors thrown outside
     * this try.
     */
    private suspend fun sendImageFileMessageInternal(
        groupChannel: GroupChannel,
        file: File,
        message: String,
        path: String
    ) {
        try {
            sendImageFileMessage(groupChannel, file, message, path)
        } catch (throwable: Throwable) {
            crashlyticsHolder.logException(throwable)
        }
    }

    /**
     * Passes the values on as (fileUrl, groupChannel, fileType) to the three-argument overload.
     */
    fun sendSticker(
        fileUrl: String,
        fileType: String
    ) {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }) {
            sendStickerInternal(
                fileUrl,
                groupChannel,
                fileType
            )
        }
    }

    private suspend fun sendStickerInternal(
        fileUrl: String,
        groupChannel: GroupChannel,
        fileType: String
    ) {
        try {
            sendSticker(fileUrl, groupChannel, fileType)

        } catch (throwable: Throwable) {
            crashlyticsHolder.logException(throwable)
        }
    }

    /**
     * The parentMessage is passed through unchanged to sendUserMessageCoroutine.
     */
    fun sendUserMessage(message: String, parentMessage: Message?) {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }) {
            sendUserMessageInternal(groupChannel, message, parentMessage)
        }
    }

    private suspend fun sendUserMessageInternal(
        groupChannel: GroupChannel,
        message: String,
        parentMessage: Message?
    ) {
        try {
            sendUserMessageCoroutine(this, groupChannel, message, parentMessage)
        } catch (throwable: Throwable) {
            crashlyticsHolder.logException(throwable)
        }
    }

    /**
     * The caption and path swap places in the internal call, so arguments must be kept in order
     * when changing this.
     */
    fun sendVideoMessage(
        file: File,
        path: String,
        caption: String
    ) {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            crashlyticsHolder.logException(throwable)
        }) {
            sendVideoMessageInternal(groupChannel, file, caption, path)
        }
    }

    private suspend fun sendVideoMessageInternal(
        groupChannel: GroupChannel,
        file: File,
        caption: String,
        path: String
    ) {
        try {
            sendVideoMessageCoroutine(this, groupChannel, file, caption, path)
        } catch (throwable: Throwable) {
            crashlyticsHolder.logException(throwable)
        }
    }

    /**
     * Uses the channel passed in rather than channelLiveData, so it runs even when no channel is
     * loaded; user holds the ids to be set.
     */
    fun setUserAsAnAdmin(
        groupChannel: GroupChannel,
        user: List<String>
    ) {
        viewModelScope().launch(DispatchersProvider.IO) {
            setUserAsAnAdminCoroutine(this@ChatViewModel, groupChannel, user)
        }
    }

    /**
     * A failure is only logged, as in endTyping.
     */
    fun startTyping() {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                chatManager.startTyping(groupChannel)
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
            }
        }
    }

    /**
     * Mirrors muteChannel but uses the "success_un_mute" and "error_un_mute" keys.
     */
    fun unMuteChannel() {
        val groupChannel = channelLiveData.value?.data ?: return
        viewModelScope().launch(DispatchersProvider.IO) {
            val resource = channelLiveData.value
            try {
                chatManager.unMuteChannel(groupChannel)
                channelLiveData.updateData(groupChannel, "success_un_mute")
            } catch (throwable: Throwable) {
                crashlyticsHolder.logException(throwable)
                channelLiveData.postValue(
                    resource?.toError(messageAction = "error_un_mute")
                )
            }
        }
    }

}
