/*
 * Decides which actions a selected chat message allows and loads emoji reaction data from the
 * network and a local emoji database. Network calls post loading, success or error Resources into
 * LiveData, and database reads post plain lists. Small StateFlows hold the bottom sheet visibility
 * and lists that callers push in. getReactionDataList rewrites the stored emoji tables, and
 * getEmojiDbData and saveEmojisIfRequired later read them back; the latter compares the stored
 * version with the version kept by CoreManager.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isBroadCastChannel
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isOneOnOneConversation
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.MessageActions
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiListData
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.EmojisTableData
import com.lannotix.chat.model.chat.emoji.EmojisWithEmojiList
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.model.chat.emoji.UserIDsRequest
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.repository.EmojiPickerRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.isNetworkError
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The two result LiveData holders are constructor parameters with fresh defaults, so a caller can
 * pass in its own instances and share them.
 */
class ChatActionBottomSheetViewModel(
    private val chatManager: ChatManager,
    chatLifeRepository: ChatLifeRepository,
    private val emojiPickerRepository: EmojiPickerRepository,
    private val getReactionsListMutableLiveData: MutableLiveData<Resource<EmojisResponse>> = MutableLiveData(),
    private val getUserIdListMutableLiveData: MutableLiveData<Resource<List<UserDetails>>> = MutableLiveData()
) : ViewModel() {

    /**
     * Read-only view of the reaction picker fetch; only getReactionDataList writes to it.
     */
    val getReactionsListLiveData: LiveData<Resource<EmojisResponse>>
        get() = getReactionsListMutableLiveData

    /**
     * Read-only view of the user lookup; only getUserDetailsBasedOnIds writes to it.
     */
    val getUserIdListLiveData: LiveData<Resource<List<UserDetails>>>
        get() = getUserIdListMutableLiveData

    // UI State
    var selectedMessage: AbstractMessage? = null
    var channel: GroupChannel? = null
    val selectedActionLiveData = MutableLiveData<String>()

    // StateFlows
    private val _showBottomSheetStateFlow = MutableStateFlow(false)
    /**
     * Starts false and changes only through isShowBottomSheet(Boolean).
     */
    val isShowBottomSheet: StateFlow<Boolean> = _showBottomSheetStateFlow

    // LiveData for emojis loaded from the database
    private val _emojiDbLiveData = MutableLiveData<List<EmojisWithEmojiList>>()
    val emojiDbLiveData: LiveData<List<EmojisWithEmojiList>>
        get() = _emojiDbLiveData

    /**
     * Each pair links one emoji to the users who reacted with it; the flow starts empty.
     */
    private val _reactionBasedUsersStateFlow =
        MutableStateFlow<List<Pair<Emoji, List<UserDetails>>>>(emptyList())
    /**
     * Exposed as the mutable flow itself, so callers can set it directly as well as through
     * reactionBasedUsers().
     */
    val reactionBasedUsers: MutableStateFlow<List<Pair<Emoji, List<UserDetails>>>> =
        _reactionBasedUsersStateFlow

    private val _recentEmojiStateFlow =
        MutableStateFlow<List<Emoji>>(emptyList())
    val recentEmojiList: MutableStateFlow<List<Emoji>> =
        _recentEmojiStateFlow

    /**
     * Receives the recent emojis that getRecentEmojiData filters out of a given EmojisData.
     */
    private val _recentEmojiDbLiveData = MutableLiveData<List<Emoji>>()
    val recentEmojiDbLiveData: LiveData<List<Emoji>>
        get() = _recentEmojiDbLiveData

    /**
     * Shares its name with the isShowBottomSheet property; Kotlin tells them apart because this
     * one is a function taking a parameter.
     */
    fun isShowBottomSheet(isShowBottomSheet: Boolean) {
        _showBottomSheetStateFlow.value = isShowBottomSheet
    }

    /**
     * Creates message actions based on message type and user permissions
     * Determines which actions are available for the given message
     */
    fun createMessageActions(
        channel: GroupChannel?,
        abstractMessage: AbstractMessage?
    ): MessageActions {
        // If either argument is null, this object is returned without any flag being set here.
        val actions = MessageActions()

        if (channel != null && abstractMessage != null) {
            // Reply enabled for non-broadcast channels that are not frozen
            if (!channel.isBroadCastChannel() && channel.freeze == false) {
                actions.replyEnabled = true
            }

            // A missing baseMessage counts as not a video, which still enables share below.
            val isVideoMessage =
                abstractMessage.baseMessage != null && abstractMessage.baseMessage!!.isVideo()

            // when takes only the first matching branch, so at most one copy rule applies. For
            // example, a file message that is an image with a blank caption gets no copy action.
            when {
                // Copy enabled for user messages
                abstractMessage.baseMessage != null && abstractMessage.baseMessage!!.isUserMessage() -> {
                    actions.copyEnabled = true
                }
                // Copy enabled for admin messages with content
                abstractMessage.baseMessage != null && abstractMessage.baseMessage!!.isAdminMessage() -> {
                    val messageText = abstractMessage.baseMessage!!.messageText
                    if (!messageText.isNullOrBlank()) {
                        actions.copyEnabled = true
                    }
                }
                // Copy enabled for images with captions
                abstractMessage.baseMessage != null && abstractMessage.baseMessage!!.isFileMessage() && abstractMessage.baseMessage!!.isImage() -> {
                    val caption = abstractMessage.baseMessage!!.getTextCaption()
                    if (!caption.isNullOrBlank()) {
                        actions.copyEnabled = true
                    }
                }
            }
            when {
                // Delete enabled for own messages
                abstractMessage.baseMessage != null && abstractMessage.baseMessage!!.isSentByUser() -> {
                    actions.deleteEnabled = true
                }

                abstractMessage.baseMessage != null && !abstractMessage.baseMessage!!.isAdminMessage() -> {
                    abstractMessage.baseMessage!!.sender?.apply {
                        // No report if sender is an operator
                        if (!isOperator()) {
                            actions.reportEnabled = true
                        }
                    }
                }

            }

            when {
                // Share enabled for non-video messages
                !isVideoMessage -> {
                    actions.shareEnabled = true
                }
            }

            when {
                // This runs after the report rule and overrides it, so one-on-one chats never
                // offer report whatever the sender is.
                channel.isOneOnOneConversation() -> {
                    actions.reportEnabled = false
                }

            }

        }

        return actions
    }

    /**
     * Gets all emoji data from database
     */
    fun getEmojiDbData() {
        // postValue is used so the list can be delivered from whatever thread the coroutine runs
        // on.
        viewModelScope().launch {
            val emojisList = emojiPickerRepository.getAllEmojiData()
            _emojiDbLiveData.postValue(emojisList)
        }
    }

    /**
     * Fetches reaction data from API and stores it in the database
     */
    fun getReactionDataList() {
        // The outer coroutine only builds the handler and starts a separate coroutine in
        // viewModelScope(). That inner launch is a root coroutine of the scope, so the handler
        // attached to it receives its uncaught exceptions.
        viewModelScope().launch(DispatchersProvider.IO) {
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                val isNetworkError =
                    exception.isNetworkError
                if (isNetworkError) {
                    getReactionsListMutableLiveData.postValue(
                        Resource.networkError()
                    )
                } else
                    getReactionsListMutableLiveData.postValue(
                        Resource.error()
                    )
            }
            viewModelScope()
                .launch(DispatchersProvider.IO + exceptionHandler) {
                    // Success is posted before the database is written. An exception while
                    // clearing or inserting still reaches the handler, which then posts an error
                    // after the success.
                    getReactionsListMutableLiveData.postValue(Resource.loading())
                    val res = chatManager.getReactionPickerData()
                    getReactionsListMutableLiveData.postValue(Resource.success(res))
                    // The table is cleared before any inserts. A response with no collections
                    // leaves it empty, and collections whose list is null are skipped.
                    emojiPickerRepository.clearTable()
                    res.data.collection.forEach { emojiCollection ->
                        emojiCollection?.list?.let { emojiItemList ->
                            val emojiListData = emojiItemList.map { emojiItem ->
                                EmojiListData(
                                    name = emojiItem.name,
                                    emojiId = emojiItem.id,
                                    tag = emojiItem.tag,
                                    iconUrl = emojiItem.iconUrl,
                                    emojiListId = emojiCollection.id
                                )
                            }
                            // Every collection row stores the version from the whole response.
                            // saveEmojisIfRequired reads this version back from the first row
                            // only.
                            val emojisTableData = EmojisTableData(
                                id = emojiCollection.id,
                                name = emojiCollection.name,
                                iconUrl = emojiCollection.iconUrl,
                                version = res.data.version
                            )
                            val emojiWi = EmojisWithEmojiList(
                                emojiListData,
                                emojisTableData
                            )
                            emojiPickerRepository.insertEmojisWithList(emojiWi)

                        }
                    }
                }
        }
    }

    /**
     * The result keeps the order of emojisData, not the order of recent use. Example: collections
     * [a,b] and [b,c] with recent ids {b,c} give [b,c]. A null emojisData gives an empty list.
     */
    fun getRecentEmojiData(emojisData: EmojisData?) {
        viewModelScope().launch {
            val recentEmojiIds = mutableSetOf<String>()
            withContext(DispatchersProvider.IO) {
                // Build set of recent emojiIds
                val alls = emojiPickerRepository.getRecentEmojis()
                alls.forEach { recentEmojiIds.add(it.emojiId) }

                // Flatten all Emoji list
                val allEmojis: ArrayList<Emoji> = ArrayList()

                emojisData?.collection?.forEach { collection ->
                    collection?.list?.let { allEmojis.addAll(it) }
                }

                // Filter emojis where emoji.id is in recent list
                val filtered = allEmojis.filter { emoji ->
                    recentEmojiIds.contains(emoji.id)
                }

                // Remove duplicates by id (distinctBy keeps first occurrence and preserves order)
                val result: ArrayList<Emoji> = ArrayList(filtered.distinctBy { it.id })
                // This is posted from inside the IO context, which is why postValue is used
                // instead of setting the value.
                _recentEmojiDbLiveData.postValue(result)
            }
        }
    }


    /**
     * Fetches user details based on IDs
     */
    fun getUserDetailsBasedOnIds(userIDsRequest: UserIDsRequest) {
        // While offline no request is made. The current value is re-posted as a network error, or
        // unchanged (possibly null) when toNetworkError yields null.
        if (NetWorkManager.isDisconnected()) {
            getUserIdListMutableLiveData.postValue(getUserIdListMutableLiveData.value?.toNetworkError()
                ?: getUserIdListMutableLiveData.value)
            return
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                val isNetworkError =
                    exception.isNetworkError
                if (isNetworkError) {
                    getUserIdListMutableLiveData.postValue(
                        Resource.networkError()
                    )
                } else
                    getUserIdListMutableLiveData.postValue(
                        Resource.error()
                    )
            }
            viewModelScope()
                .launch(DispatchersProvider.IO + exceptionHandler) {
                    // Follows the same handler and root-launch pattern as getReactionDataList,
                    // posting loading and then success.
                    getUserIdListMutableLiveData.postValue(Resource.loading())
                    val res = chatManager.getUserDetailsByUserIds(userIDsRequest)
                    getUserIdListMutableLiveData.postValue(Resource.success(res))
                }
        }
    }

    /**
     * Replaces the whole list at once; there is no merging with earlier pairs.
     */
    fun reactionBasedUsers(reactedUsers: List<Pair<Emoji, List<UserDetails>>>) {
        _reactionBasedUsersStateFlow.value = reactedUsers
    }

    /**
     * Replaces the whole list at once, like reactionBasedUsers.
     */
    fun recentEmojiList(recentEmoji: List<Emoji>) {
        _recentEmojiStateFlow.value = recentEmoji
    }

    /**
     * Blocks the calling thread until the IO read finishes, then returns true when the stored
     * version is lower than the one in CoreManager. Example: no stored rows gives 0.0, which is
     * below a saved 2.0 and returns true; equal versions return false.
     */
    fun saveEmojisIfRequired(): Boolean {
        return runBlocking {
            val savedVersionNumber: Float =
                coroutineScope {
                    val result = async(Dispatchers.IO) {
                        emojiPickerRepository.getAllEmojiData()
                    }
                    result.await().firstOrNull()?.emojisTableData?.version?.toFloat() ?: 0.0f
                }
            val updatedVersionNumber: Float =
                CoreManager.getFloat(CHAT_SDK_EMOJIS_COLLECTION_VERSION_NUMBER)
            savedVersionNumber < updatedVersionNumber
        }
    }

    companion object {
        /**
         * Key under which CoreManager holds the newest emoji collection version.
         */
        private const val CHAT_SDK_EMOJIS_COLLECTION_VERSION_NUMBER = "emojis_collection_version"
    }
}
