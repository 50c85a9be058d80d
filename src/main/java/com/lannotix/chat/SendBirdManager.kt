/*
 * Wraps the SendBird chat SDK in suspend functions for channels, invitations, members, messages,
 * reactions and push handling. Most suspend methods first call connectIfConnectionIsDropped, which
 * holds a mutex and re-runs init and connect with the stored loyalty id when the SDK connection is
 * closed. Most of them then turn one SDK callback into a coroutine result with suspendCoroutine,
 * resuming with the value or throwing the SDK exception. Channel kinds are told apart by custom
 * type strings such as "conversation", "groupConversation", "flight", "community", "broadcast" and
 * "broadcast_local"; the create methods set these and the list queries filter on them. Channel
 * handlers and push registration act on SendBird's global state, and disconnect and
 * markMessageAsDelivered start their own GlobalScope coroutines.
 */
package com.lannotix.chat

import android.app.Application

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.push.SendBirdPushManager
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.manager.ChatManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.ApplicationUserListQuery
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.FileMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.GroupChannelMemberListQuery
import com.sendbird.android.GroupChannelParams
import com.sendbird.android.Member
import com.sendbird.android.MessageListParams
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.PublicGroupChannelListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.SendBirdPushHelper
import com.sendbird.android.User
import com.sendbird.android.UserMessageParams
import com.sendbird.android.handlers.InitResultHandler

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements ChatManager. The Application is passed to SendBird.init, preferenceHelper supplies
 * the user id used when reconnecting, and sendBirdPushManager is the handler registered after each
 * successful connect.
 */
class SendBirdManager(private val sendBirdPushManager: SendBirdPushManager,
                      val preferenceHelper: PreferenceHelper,
                      private val application: Application,
                      val analyticsWrapper: AnalyticsWrapper) : ChatManager {

    /**
     * Page size for the channel list queries. Each query calls next() once, so each list method
     * returns at most 99 channels; the one-result lookup in checkWithPreviousConversationChannel
     * uses 1 instead.
     */
    private val channelLimit = 99

    // Serialises reconnect attempts so that concurrent callers don't run init/connect at the same time.
    private val connectionMutex = Mutex()

    /**
     * Accepts a pending invitation for the current user. It completes with Unit, or throws the
     * exception the SDK passes to the callback.
     */
    suspend fun acceptInvite(groupChannel: GroupChannel) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.acceptInvitation { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    fun addChannelHandler(id: String, channelHandler: SendBird.ChannelHandler) {
        SendBird.addChannelHandler(id, channelHandler)
    }

    /**
     * Looks the channel up by URL and then invites the given user ids. The lookup runs
     * connectIfConnectionIsDropped a second time, which only takes the lock and returns when the
     * connection is not CLOSED.
     */
    suspend fun addParticipantsIntoChannel(channelUrl: String, list: List<String>) {
        connectIfConnectionIsDropped()
        val channel = getGroupChannelByUrl(channelUrl)
        return suspendCoroutine<Unit> {
            channel.inviteWithUserIds(list) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * On success the SDK's reaction event is applied to the passed message in place. That same
     * object is returned, so callers holding it also see the updated reactions.
     */
    suspend fun addReactionToMessage(channel: BaseChannel, message: BaseMessage, key: String): BaseMessage {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            channel.addReaction(message, key) { reactionEvent, e ->
                if (e != null) {
                    it.resumeWithException(e)
                } else {
                    message.applyReactionEvent(reactionEvent)
                    it.resume(message)
                }
            }
        }
    }

    /**
     * Finds an existing one-to-one "conversation" channel whose members are exactly userId and the
     * current user. Any member state and empty channels count, and at most one result is fetched.
     * Returns that channel's URL, or an empty string when the query gives null or no channel.
     */
    suspend fun checkWithPreviousConversationChannel(userId: String): String {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("conversation")
            listQuery.setUserIdsExactFilter(mutableListOf(userId, getCurrentUserID()))
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.ALL
            listQuery.setIncludeEmpty(true)
            listQuery.setLimit(1)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels?.firstOrNull()?.url.orEmpty())
            }
        }
    }

    /**
     * Not guarded by connectionMutex; connectIfConnectionIsDropped calls it while holding the
     * lock. A non-null user means success: the push handler is registered, the coroutine resumes,
     * and then the connected event is tracked.
     */
    suspend fun connect(userId: String) = suspendCoroutine<Unit> {
        CrashlyticsHolder.sendLog("SendBirdManager::Connecting user")
        SendBird.connect(userId) { user, e ->
            if (user != null) {
                registerPushHandler()
                it.resume(Unit)
                analyticsWrapper.trackSendBirdConnectedEvent(userId)
            } else {
                // When the SDK gives no exception, a generic Throwable stands in for it, and
                // analytics records code -1 with a fixed message. Either way the error goes to
                // Crashlytics and is thrown to the caller.
                val exception = e ?: Throwable("connect error")
                e?.let { ex ->
                    analyticsWrapper.trackChatConnectionSdkFailure(ex.code, ex.message)
                }
                    ?: analyticsWrapper.trackChatConnectionSdkFailure(-1, "SendBirdManager::connect failed, SendBirdException is null.")

                CrashlyticsHolder.logException(exception)
                CrashlyticsHolder.sendLog("SendBirdManager::SendBird.connect failed")
                it.resumeWithException(exception)
            }
        }
    }

    /**
     * Does work only in the CLOSED state; OPEN and other states pass straight through. A caller
     * that waited on the lock checks the state again, so it repeats init and connect only if the
     * first attempt left the connection closed. When the stored loyalty id is null or blank, only
     * init runs. Exceptions from init or connect reach the caller.
     */
    suspend fun connectIfConnectionIsDropped() = connectionMutex.withLock {
        if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
            init()
            val userLoyalty = preferenceHelper.userLoyalty
            if (!userLoyalty.isNullOrBlank()) {
                connect(userLoyalty)
            }
        }
    }

    /**
     * Creates or reuses a distinct private channel between the current user and receiverId. It is
     * named "currentId : receiverId" (for example "u1 : u2") and has the custom type
     * "conversation". The callback's second value is ignored.
     */
    suspend fun createPrivateConversationChannel(receiverId: String): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val params = GroupChannelParams()
            params.name = "${getCurrentUserID()} : $receiverId"
            params.isPublic = false
            params.addUserIds(mutableListOf(receiverId, getCurrentUserID()))
            params.customType = "conversation"
            GroupChannel.createDistinctChannelIfNotExist(params) { channel, _, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channel)
            }
        }
    }

    /**
     * photoFile may be a File, uploaded as the cover image, or a String, used as the cover URL.
     * Any other value, including null, leaves the cover unset. The channel is public, super and
     * non-distinct, so each call creates a new channel even for the same members; operatorId sets
     * its operators.
     */
    suspend fun createPrivateGroupConversationChannel(
            name: String,
            list: List<String>,
            operatorId: List<String>,
            photoFile: Any?
    ): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val groupChannelParams = GroupChannelParams()
            groupChannelParams.name = name
            groupChannelParams.isPublic = true
            groupChannelParams.isEphemeral = false
            groupChannelParams.operatorUserIds = operatorId
            groupChannelParams.isDistinct = false
            groupChannelParams.isSuper = true
            groupChannelParams.addUserIds(list)
            when (photoFile) {
                is File -> groupChannelParams.setCoverImage(photoFile)
                is String -> groupChannelParams.setCoverUrl(photoFile)
            }
            groupChannelParams.customType = "groupConversation"
            GroupChannel.createChannel(groupChannelParams) { channel, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channel)
            }
        }
    }

    /**
     * Declines a pending invitation and completes with Unit or the SDK exception.
     */
    suspend fun declineInvite(groupChannel: GroupChannel) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.declineInvitation { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * Returns at once; the work runs in GlobalScope.
     */
    fun disconnect() {
        GlobalScope.launch {
            try {
                // Reconnects first when the connection is closed, then unregisters the push
                // handler. A failure in either step is logged to Crashlytics rather than thrown.
                connectIfConnectionIsDropped()
                suspendCoroutine<Unit> {
                    SendBirdPushHelper.unregisterPushHandler(object : SendBirdPushHelper.OnPushRequestCompleteHandler {
                        override fun onComplete(isActive: Boolean, token: String?) {
                            it.resume(Unit)
                        }

                        override fun onError(e: SendBirdException) {
                            it.resumeWithException(e)
                        }
                    })
                }
            } catch (throwable: Throwable) {
                CrashlyticsHolder.logException(throwable)
            } finally {
                // Runs whether reconnecting or unregistering succeeded or failed, so the SDK is
                // always told to disconnect; the completion callback is empty.
                SendBird.disconnect { }
            }
        }
    }

    /**
     * Public channels of custom type "community", whether the user joined them or not, with empty
     * and frozen channels included. Only the first page of up to channelLimit results is returned.
     */
    suspend fun getAllCommunities(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createPublicGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("community")
            listQuery.membershipFilter = PublicGroupChannelListQuery.MembershipFilter.ALL
            listQuery.setIncludeEmpty(true)
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * "flight" channels the user has joined, ordered by latest last message, with empty and frozen
     * channels included.
     */
    suspend fun getAllFlightChannels(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("flight")
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.JOINED
            listQuery.setIncludeEmpty(true)
            listQuery.order = GroupChannelListQuery.Order.LATEST_LAST_MESSAGE
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * "conversation" channels in any member state, invitations included, with empty and frozen
     * ones, ordered by latest last message.
     */
    suspend fun getAllPrivateChannels(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("conversation")
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.ALL
            listQuery.setIncludeEmpty(true)
            listQuery.order = GroupChannelListQuery.Order.LATEST_LAST_MESSAGE
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Same filters as getAllPrivateChannels, except that setIncludeFrozen is not called, so frozen
     * channels follow the SDK's default.
     */
    suspend fun getAllPrivateConversations(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("conversation")
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.ALL
            listQuery.setIncludeEmpty(true)
            listQuery.order = GroupChannelListQuery.Order.LATEST_LAST_MESSAGE
            listQuery.setLimit(channelLimit)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * A null query fails with IllegalArgumentException instead of reaching the SDK. Otherwise each
     * call fetches one next() page from the caller's query object.
     */
    suspend fun getChannelMembers(query: GroupChannelMemberListQuery?): List<Member> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            if (query == null) {
                it.resumeWithException(IllegalArgumentException("query cannot be null"))
            } else {
                query.next { members, e ->
                    if (e != null) it.resumeWithException(e) else it.resume(members)
                }
            }
        }
    }

    /**
     * Broadcast-only super channels of type "broadcast" or "broadcast_local" whose "country"
     * metadata matches one of countryCodes. Results are joined or not, sorted by channel name, and
     * include empty and frozen channels.
     */
    suspend fun getChannelsWithCountryCodes(countryCodes: List<String>): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createPublicGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("broadcast","broadcast_local")
            listQuery.membershipFilter = PublicGroupChannelListQuery.MembershipFilter.ALL
            listQuery.superChannelFilter = PublicGroupChannelListQuery.SuperChannelFilter.BROADCAST_CHANNEL_ONLY
            listQuery.setMetaDataValuesFilter("country", countryCodes)
            listQuery.order = PublicGroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL
            listQuery.setIncludeEmpty(true)
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Both getters read the SDK's current user and return null when there is none; they do not
     * reconnect.
     */
    fun getCurrentNickName(): String? {
        return SendBird.getCurrentUser()?.nickname
    }

    fun getCurrentUserID(): String? {
        return SendBird.getCurrentUser()?.userId
    }

    /**
     * Fetches a group channel by its URL. addParticipantsIntoChannel uses this before inviting.
     */
    suspend fun getGroupChannelByUrl(groupChannelUrl: String): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            GroupChannel.getChannel(groupChannelUrl) { channel, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channel)
            }
        }
    }

    /**
     * Channels of type "groupConversation", the type that createPrivateGroupConversationChannel
     * and updatePrivateGroupConversationChannel set, in any member state.
     */
    suspend fun getGroupConversationChannel(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("groupConversation")
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.ALL
            listQuery.setIncludeEmpty(true)
            listQuery.order = GroupChannelListQuery.Order.LATEST_LAST_MESSAGE
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Same query as getChannelsWithCountryCodes, but with no country filter and only channels the
     * user has joined.
     */
    suspend fun getJoinedChannels(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createPublicGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("broadcast","broadcast_local")
            listQuery.membershipFilter = PublicGroupChannelListQuery.MembershipFilter.JOINED
            listQuery.superChannelFilter = PublicGroupChannelListQuery.SuperChannelFilter.BROADCAST_CHANNEL_ONLY
            listQuery.order = PublicGroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL
            listQuery.setIncludeEmpty(true)
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Same query as getAllCommunities, but limited to communities the user has joined.
     */
    suspend fun getJoinedCommunities(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createPublicGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("community")
            listQuery.membershipFilter = PublicGroupChannelListQuery.MembershipFilter.JOINED
            listQuery.setIncludeEmpty(true)
            listQuery.setLimit(channelLimit)
            listQuery.setIncludeFrozen(true)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Asks the channel for messages by messageId with the parameters shown, then picks the entry
     * whose id equals messageId.
     */
    suspend fun getMessageById(channel: BaseChannel, messageId: Long): BaseMessage {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            channel.getMessagesByMessageId(
                    messageId,
                    MessageListParams(0, 0, BaseChannel.MessageTypeFilter.ALL, emptyList(), emptyList(),
                            true, false, false, false, false, false, false)) { messages, e ->
                val message = messages?.firstOrNull { m -> m.messageId == messageId }
                when {
                    // An SDK error is checked first. A null list or a list with no matching id
                    // fails with IllegalStateException.
                    e != null -> it.resumeWithException(e)
                    message != null -> it.resume(message)
                    else -> it.resumeWithException(IllegalStateException("message not found"))
                }
            }
        }
    }

    /**
     * A null query fails with IllegalArgumentException. Otherwise it loads up to limit messages
     * from the caller's query, passing true as the second load argument.
     */
    suspend fun getMessages(query: PreviousMessageListQuery?, limit: Int): List<BaseMessage> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            if (query == null) {
                it.resumeWithException(IllegalArgumentException("query cannot be null"))
            } else {
                query.load(limit, true) { messages, e ->
                    if (e != null) it.resumeWithException(e) else it.resume(messages)
                }
            }
        }
    }

    /**
     * "conversation" channels where the user's member state is INVITED, ordered by latest last
     * message and including empty ones.
     */
    suspend fun getPrivateConversationsInvites(): List<GroupChannel> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val listQuery = GroupChannel.createMyGroupChannelListQuery()
            listQuery.customTypesFilter = mutableListOf("conversation")
            listQuery.memberStateFilter = GroupChannelListQuery.MemberStateFilter.INVITED
            listQuery.setIncludeEmpty(true)
            listQuery.order = GroupChannelListQuery.Order.LATEST_LAST_MESSAGE
            listQuery.setLimit(channelLimit)
            listQuery.next { channels, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channels)
            }
        }
    }

    /**
     * Runs on every reconnect and before each delivery mark, so SendBird.init can be called many
     * times. Debug builds set the SDK logger level first. Only onInitSucceed or onInitFailed
     * resume the coroutine; onMigrationStarted does nothing, so the caller keeps waiting through a
     * migration. Failures are tracked in analytics and Crashlytics and then thrown.
     */
    suspend fun init() {
        if (CoreManager.isDebug()) {
            SendBird.setLoggerLevel(98765)
        }
        val sendBirdAppId = ConstantHolder.getSendBirdAppId()
        suspendCoroutine<Unit> {
            SendBird.init(sendBirdAppId, application, false, object : InitResultHandler {
                override fun onMigrationStarted() {

                }

                override fun onInitFailed(e: SendBirdException) {
                    analyticsWrapper.trackChatInitSdkFailure(e.code, e.message)
                    CrashlyticsHolder.logException(e)
                    CrashlyticsHolder.sendLog("SendBirdManager::init failed")
                    it.resumeWithException(e)
                }

                override fun onInitSucceed() {
                    it.resume(Unit)
                }
            })
        }
    }


    /**
     * True only in the OPEN state; every other connection state gives false. It does not try to
     * reconnect.
     */
    fun isConnected(): Boolean = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN

    /**
     * Joins the channel and returns the same GroupChannel instance it was given.
     */
    suspend fun joinChannel(groupChannel: GroupChannel): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            groupChannel.join { e ->
                if (e != null) it.resumeWithException(e) else it.resume(groupChannel)
            }
        }
    }

    /**
     * Leaves the channel and returns the passed instance. leaveChannelWithNoResult performs the
     * same leave but completes with Unit.
     */
    suspend fun leaveChannel(groupChannel: GroupChannel): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            groupChannel.leave { e ->
                if (e != null) it.resumeWithException(e) else it.resume(groupChannel)
            }
        }
    }

    suspend fun leaveChannelWithNoResult(groupChannel: GroupChannel) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.leave { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * Grants operator rights to the listed user ids.
     */
    suspend fun makeUsersAnAdmin(groupChannel: GroupChannel, userList: List<String>) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.addOperators(userList) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope through launchSafe. Only init runs before the push
     * payload's data map is passed to markAsDelivered; there is no connect and no mutex.
     */
    fun markMessageAsDelivered(remoteMessage: RemoteMessage) {
        GlobalScope.launchSafe(DispatchersProvider.IO) {
            init()
            SendBird.markAsDelivered(remoteMessage.data)
        }
    }

    /**
     * Sets the user's push trigger option for this channel to OFF; unMuteChannel sets it back to
     * ALL. Both return the passed channel.
     */
    suspend fun muteChannel(groupChannel: GroupChannel): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine<GroupChannel> {
            groupChannel.setMyPushTriggerOption(GroupChannel.PushTriggerOption.OFF) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(groupChannel)
            }
        }
    }

    /**
     * Registers the injected push manager with SendBird. connect calls this after each successful
     * connection.
     */
    fun registerPushHandler() {
        SendBirdPushHelper.registerPushHandler(sendBirdPushManager)
    }

    /**
     * Removes the handler that addChannelHandler added under the same id.
     */
    fun removeChannelHandler(id: String) {
        SendBird.removeChannelHandler(id)
    }

    /**
     * Deletes the given message from the channel and completes with Unit or the SDK exception.
     */
    suspend fun removeMessage(groupChannel: GroupChannel, baseMessage: BaseMessage) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.deleteMessage(baseMessage) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * Mirrors addReactionToMessage: the delete event is applied to the passed message, which is
     * then returned.
     */
    suspend fun removeReactionFromMessage(channel: BaseChannel, message: BaseMessage, key: String): BaseMessage {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            channel.deleteReaction(message, key) { reactionEvent, e ->
                if (e != null) {
                    it.resumeWithException(e)
                } else {
                    message.applyReactionEvent(reactionEvent)
                    it.resume(message)
                }
            }
        }
    }

    /**
     * Takes operator rights away from the listed user ids.
     */
    suspend fun removeUserAsAdmin(groupChannel: GroupChannel, userList: List<String>) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.removeOperators(userList) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * Removes the member by banning them, with a fixed reason text and the duration argument 5.
     */
    suspend fun removeUserFromGroup(groupChannel: GroupChannel, userId: String) {
        connectIfConnectionIsDropped()
        return suspendCoroutine<Unit> {
            groupChannel.banUserWithUserId(userId, "remove from group", 5) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(Unit)
            }
        }
    }

    /**
     * A null query resumes with IllegalArgumentException, and the ?. call then skips next(), so
     * the continuation is resumed only once.
     */
    suspend fun searchUsers(query: ApplicationUserListQuery?): List<User> {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            if (query == null) {
                it.resumeWithException(IllegalArgumentException("query cannot be null"))
            }
            query?.next { users, e ->
                if (e != null) it.resumeWithException(e) else it.resume(users)
            }
        }
    }

    /**
     * Reconnect failures are caught by runCatching and dropped, so the send goes ahead either way.
     * The FileMessage returned is what sendFileMessage gives back at once; progress and the final
     * result reach handler.
     */
    suspend fun sendFileMessage(
            baseChannel: BaseChannel,
            fileMessageParams: FileMessageParams,
            handler: BaseChannel.SendFileMessageWithProgressHandler
    ): FileMessage {
        kotlin.runCatching {
            connectIfConnectionIsDropped()
        }

        return baseChannel.sendFileMessage(fileMessageParams, handler)
    }

    /**
     * Same pattern as sendFileMessage, but with a handler that has no progress callback.
     */
    suspend fun sendRemoteFileMessage(
            baseChannel: BaseChannel,
            fileMessageParams: FileMessageParams,
            handler: BaseChannel.SendFileMessageHandler
    ): FileMessage {
        kotlin.runCatching {
            connectIfConnectionIsDropped()
        }

        return baseChannel.sendFileMessage(fileMessageParams, handler)
    }

    /**
     * Same pattern for text messages: a reconnect error is swallowed, and the returned message
     * comes straight from sendUserMessage while the outcome reaches handler.
     */
    suspend fun sendUserMessage(
            baseChannel: BaseChannel,
            userMessageParams: UserMessageParams,
            handler: BaseChannel.SendUserMessageHandler
    ): BaseMessage {
        kotlin.runCatching {
            connectIfConnectionIsDropped()
        }

        return baseChannel.sendUserMessage(userMessageParams, handler)
    }

    suspend fun unMuteChannel(groupChannel: GroupChannel): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine<GroupChannel> {
            groupChannel.setMyPushTriggerOption(GroupChannel.PushTriggerOption.ALL) { e ->
                if (e != null) it.resumeWithException(e) else it.resume(groupChannel)
            }
        }
    }

    /**
     * Rewrites the channel with the same public, super, non-distinct flags and "groupConversation"
     * type used at creation. It stores description as the channel data and applies the same File
     * or String cover rule. Members and operators are not part of the update. Resumes with the
     * channel the callback returns.
     */
    suspend fun updatePrivateGroupConversationChannel(
            groupChannel: GroupChannel,
            name: String,
            description: String?,
            photoFile: Any?
    ): GroupChannel {
        connectIfConnectionIsDropped()
        return suspendCoroutine {
            val groupChannelUpdateParams = GroupChannelParams()
            groupChannelUpdateParams.name = name
            groupChannelUpdateParams.isPublic = true
            groupChannelUpdateParams.isEphemeral = false
            groupChannelUpdateParams.isDistinct = false
            groupChannelUpdateParams.isSuper = true
            when (photoFile) {
                is File -> groupChannelUpdateParams.setCoverImage(photoFile)
                is String -> groupChannelUpdateParams.setCoverUrl(photoFile)
            }
            groupChannelUpdateParams.customType = "groupConversation"
            groupChannelUpdateParams.data = description
            groupChannel.updateChannel(groupChannelUpdateParams) { channel, e ->
                if (e != null) it.resumeWithException(e) else it.resume(channel)
            }
        }
    }
}
