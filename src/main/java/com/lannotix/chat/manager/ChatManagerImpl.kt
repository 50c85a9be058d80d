/*
 * Implements ChatManager by handing almost every operation to ChatClientManager, suspending on its
 * result with await and, where the interface asks for it, wrapping the raw client result in the
 * chat model types such as GroupChannel, Message, User and UserDetails. User identity comes from
 * PreferenceHelper and SsoManager. Push registration and disconnect call the client only when
 * SsoManager returns a non-empty access token. Channel lists go through the fetchGroupChannels or
 * fetchGroupChannelsV3 helpers, and every message send goes through sendChatMessage, which builds
 * a MessageDto, optionally base64-encodes a file and sends on Dispatchers.IO. Exceptions from
 * await reach the caller everywhere except registerPushHandler and sendChatMessage, which log them
 * to CrashlyticsHolder.
 */
package com.lannotix.chat.manager

import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.GroupChannelDto
import com.lannotix.chat.model.chat.cls.MembersListResponse
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.cls.MessageDto
import com.lannotix.chat.model.chat.cls.User
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.model.chat.emoji.UserIDsRequest
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.AccrualTransactionResponse
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GetPinnedMessageResponse
import com.lannotix.chat.models.GetUnreadChannelsResponse
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.LandingPageRecommendationData
import com.lannotix.chat.models.MuteNotificationOptionsResponse
import com.lannotix.chat.models.ReactionRequest
import com.lannotix.chat.models.ReportRequest
import com.lannotix.chat.models.SearchMessagesResponse
import com.lannotix.chat.models.TokenData
import com.lannotix.chat.util.fileToBase64
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.PreferenceHelper
import io.quateza.kmp.core.await
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * preferenceHelper supplies the stored C2DM id, loyalty value and profile nickname;
 * chatClientManager performs every remote call, and this class keeps no other state between calls.
 */
class ChatManagerImpl(
    private val preferenceHelper: PreferenceHelper,
    private val chatClientManager: ChatClientManager,
) : ChatManager {

    companion object {
        /**
         * Reads the "enable_chat_messages_v2_apis" flag from CoreManager on every call, so the
         * answer follows the flag's current value rather than a copy held here.
         */
        fun isChatMessageApisEnabled() = CoreManager.isFlagEnabled("enable_chat_messages_v2_apis")
    }

    /**
     * Passes the locale and the four device descriptors to the client unchanged and in the same
     * order, then suspends until the response arrives; getServicesList and
     * getMuteNotificationsDurationsOptions follow the same pattern.
     */
    override suspend fun getConversationList(
        locale: String, appVersion: String, deviceModel: String,
        platform: String, buildNumber: String,
    ): ItemAvatarHeaderSubTextDataResponse {
        return await(
            chatClientManager.getConversationList(
                locale, appVersion, deviceModel, platform, buildNumber
            )
        )
    }

    override suspend fun getServicesList(
        locale: String, appVersion: String, deviceModel: String,
        platform: String, buildNumber: String,
    ): GridItemDataResponse {
        return await(
            chatClientManager.getServicesList(
                locale, appVersion, deviceModel, platform, buildNumber
            )
        )
    }


    override suspend fun getMuteNotificationsDurationsOptions(
        locale: String, appVersion: String, deviceModel: String,
        platform: String, buildNumber: String,
    ): MuteNotificationOptionsResponse {
        return await(
            chatClientManager.getMuteNotificationDurationOptions(
                locale, appVersion, deviceModel, platform, buildNumber
            )
        )
    }

    /**
     * apiUrl is passed first to getLinearVerticalListData, so the caller chooses which list
     * endpoint supplies the data.
     */
    override suspend fun getVerticalListData(
        apiUrl:String, locale: String, appVersion: String, deviceModel: String,
        platform: String, buildNumber: String,
    ): ItemAvatarHeaderSubTextDataResponse {
        return await(
            chatClientManager.getLinearVerticalListData(
                apiUrl, locale, appVersion, deviceModel, platform, buildNumber
            )
        )
    }

    /**
     * The client response is returned as-is, with no wrapping into a chat model type.
     */
    override suspend fun postAccrualTransaction(accrualTransactionRequest: AccrualTransactionRequest): AccrualTransactionResponse {
       return await(chatClientManager.postAccrualTransaction(accrualTransactionRequest))
    }

    /**
     * Returns at once: the work runs in GlobalScope, not in the caller's scope, so the caller can
     * neither await the registration nor cancel it.
     */
    override fun registerPushHandler() {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                try {
                    // An empty access token skips registration entirely; only a non-empty token
                    // leads to the registerDevice call.
                    when (SsoManager.suspendGetAccessToken().isNotEmpty()) {
                        true -> await(
                            chatClientManager.registerDevice(
                                TokenData(
                                    preferenceHelper.getC2dmId(), "GCM"
                                )
                            )
                        )
                        else -> return@withContext
                    }
                } catch (throwable: Throwable) {
                    // Nothing awaits this coroutine, so any error, including one from the token
                    // lookup, is logged here rather than rethrown.
                    CrashlyticsHolder.logException(throwable)
                }
            }
        }
    }

    /**
     * Unregisters the same C2DM/"GCM" pair that registerPushHandler registers, but runs in the
     * caller's coroutine, so failures reach the caller.
     */
    override suspend fun disconnect() {
        when (SsoManager.suspendGetAccessToken().isNotEmpty()) {
            true -> await(
                chatClientManager.unregisterDevice(
                    TokenData(
                        preferenceHelper.getC2dmId(), "GCM"
                    )
                )
            )
            // Without an access token nothing is unregistered and the call simply returns.
            false -> return
        }
    }

    /**
     * The stored loyalty value serves as the user id and may be null; channel queries in this
     * class use getCurrentUserSsoID instead.
     */
    override fun getCurrentUserID(): String? {
        return preferenceHelper.userLoyalty
    }

    override fun getCurrentUserSsoID(): String {
        return SsoManager.userId
    }

    override fun getCurrentNickName(): String? {
        return preferenceHelper.userProfileNickname
    }

    override suspend fun getLandingPageRecommendations(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        countryCode: String,
    ): LandingPageRecommendationData {
        return await(
            chatClientManager.getLandingPageRecommendations(
                locale,
                appVersion,
                deviceModel,
                platform,
                buildNumber,
                countryCode
            )
        )
    }

    override suspend fun searchMessagesByAPI(
        apiUrl:String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): SearchMessagesResponse {
        return await(
            chatClientManager.searchMessagesByAPI(
                apiUrl, appVersion,
                locale,
                deviceModel,
                platform,
                buildNumber,
            )
        )
    }

    override suspend fun searchMessagesByKeyword(
        channelUrl:String,
        messageKeyword: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): SearchMessagesResponse {
        return await(
            chatClientManager.searchMessagesByKeyword(
                channelUrl,
                messageKeyword,
                appVersion,
                locale,
                deviceModel,
                platform,
                buildNumber
            )
        )
    }


    /**
     * Only this list query uses the client's V3 channel endpoint; the other channel-list methods
     * below send their DTO unchanged through fetchGroupChannels.
     */
    override suspend fun getAllCommunities(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannelsV3(getGroupChannelDto)
    }

    override suspend fun getUnreadChannelsCount(): GetUnreadChannelsResponse  {
        return await(chatClientManager.getUnreadChannels())
    }

    override suspend fun getAllPrivateChannels(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getPrivateConversationsInvites(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getJoinedCommunities(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getJoinedChannels(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getChannelsWithCountryCodes(countryCodes: List<String>, getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getAllPrivateConversations(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel> {
        return fetchGroupChannels(getGroupChannelDto)
    }

    override suspend fun getGroupChannelByUrl(groupChannelUrl: String): GroupChannel {
        // Fetches the channel detail by URL and wraps it in the chat model GroupChannel.
        return GroupChannel(await(chatClientManager.getGroupChannelDetail(groupChannelUrl)))
    }

    override suspend fun createPrivateConversationChannel(
        receiverId: String,
        groupChannelDto: GroupChannelDto
    ): GroupChannel {
        // Creates the channel from the converted DTO and passes null for the photo, so no image is
        // uploaded.
        return GroupChannel(
            await(
                chatClientManager.createChannel(
                    groupChannelDto.toChatClientGroupChannelDto(),
                    null
                )
            )
        )
    }


    /**
     * Looks up at most one "conversation" channel whose members include both the current SSO user
     * and userId, newest last message first; for SSO id "u1" and userId "u2" the filter is
     * "u1,u2".
     */
    override suspend fun checkWithPreviousConversationChannel(userId: String): String {
        val channels = fetchGroupChannels(
            GetGroupChannelDto(
                channelType = "conversation",
                userId = getCurrentUserSsoID(),
                order = "latest_last_message",
                showReadReceipt = true,
                showMember = true,
                limit = 1,
                userIds = "${getCurrentUserSsoID()},$userId",
            )
        )
        // An empty string means no such conversation exists, so the caller has to check for it
        // before using the result as a channel URL.
        return channels.firstOrNull()?.channelUrl ?: ""
    }

    override suspend fun createPrivateGroupConversationChannel(
        photoFile: Any?,
        groupChannelDto: GroupChannelDto
    ): GroupChannel {
        // Only a File value of photoFile is uploaded; null or any other type sends no photo. The
        // image is named after the group, so a DTO named "Team" uploads "Team.png".
        return GroupChannel(
            await(
                chatClientManager.createChannel(
                    groupChannelDto.toChatClientGroupChannelDto(),
                    when (photoFile) {
                        is File -> FileRequest.fromPngImage(
                            fileToBase64(photoFile).replace("\n", ""),
                            "${groupChannelDto.name}.png"
                        )

                        else -> null
                    }
                )
            )
        )
    }

    override suspend fun getReactionPickerData(
    ): EmojisResponse {
        // Reaction data is always requested for the platform "Android" and wrapped in
        // EmojisResponse.
        return EmojisResponse(
            await(
                chatClientManager.getReactionData("Android")
            )
        )
    }
    override suspend fun makeUsersAnAdmin(
        groupChannel: GroupChannel,
        userList: List<String>,
    ) {
        // Sends the channel URL and the user ids in one request; the client result is awaited but
        // not returned.
        await(
            chatClientManager.makeUserAsAdmin(
                groupChannel.channelUrl,
                userList
            )
        )
    }

    override suspend fun removeUserAsAdmin(
        groupChannel: GroupChannel,
        userList: List<String>,
    ) {
        await(
            chatClientManager.removeUserAsAdmin(
                groupChannel.channelUrl, userList
            )
        )
    }

    override suspend fun updatePrivateGroupConversationChannel(
        groupChannel: GroupChannel,
        photoFile: Any?,
        groupChannelDto: GroupChannelDto
    ): GroupChannel {
        // Uses the same photo rule as channel creation: only a File is encoded and named "<group
        // name>.png", while anything else leaves the photo argument null.
        return GroupChannel(
            await(
                chatClientManager.updateGroupChannel(
                    groupChannel.channelUrl,
                    groupChannelDto.toChatClientGroupChannelDto(),
                    when (photoFile) {
                        is File -> FileRequest.fromPngImage(
                            fileToBase64(photoFile).replace("\n", ""),
                            "${groupChannelDto.name}.png"
                        )

                        else -> null
                    }
                )
            )
        )
    }

    override suspend fun getMessageById(
        channel: GroupChannel, messageId: String
    ): Message {
        return Message(await(chatClientManager.getMessageById(channel.channelUrl, messageId)))
    }


    override suspend fun sendUserMessage(
        baseChannel: GroupChannel,
        channelId: String,
        message: String,
        parentMessageId: String?
    ): Message {
        // A plain text send uses type "MESG" with no file, no extra and no extra label.
        return sendChatMessage(message, "MESG", null, channelId, null, null, parentMessageId)
    }

    override suspend fun sendFileMessage(
        baseChannel: GroupChannel,
        fileType: String,
        file: File,
        channelId: String,
        message: String,
        parentMessageId: String?
    ): Message {
        // Uses type "FILE" with the local file, which sendChatMessage base64-encodes and attaches.
        return sendChatMessage(message, "FILE", file, channelId, null, null, parentMessageId)
    }

    override suspend fun sendRemoteFileMessage(
        baseChannel: GroupChannel,
        fileType: String,
        channelId: String,
        message: String,
        messageUrl: String?,
        messageSubType: String?,
        parentMessageId: String?
    ): Message {
        // Uses type "FILE" with no local file; messageUrl and messageSubType travel as the
        // message's extra and extra label.
        return sendChatMessage(message, "FILE", null, channelId, messageUrl, messageSubType, parentMessageId)
    }

    override suspend fun getPinnedMessages(channelUrl: String): GetPinnedMessageResponse {
        return (
                await(
                   chatClientManager.getPinnedMessages(channelUrl)
                )
                )
    }

    /**
     * Nulls fall back to defaults: both limits become 0, the timestamp and id become "", and
     * reverse becomes true. The client takes the timestamp before the id, the reverse of this
     * signature's order.
     */
    override suspend fun getMessages(
        prevLimit: Int?,
        nextLimit: Int?,
        channelUrl: String,
        messageId: String?,
        messageTs: String?,
        reverse: Boolean?
    ): List<Message> {
        return (
                await(
                    chatClientManager.getMessages(
                        channelUrl,
                        prevLimit ?: 0,
                        nextLimit ?: 0,
                        messageTs ?: "",
                        messageId ?: "",
                        reverse ?: true
                    )
                )
            ).map { Message(it) }
    }

    override suspend fun markAsRead(
        groupChannel: GroupChannel
    ) {
        // Marks the channel read by its URL; markConversationAsRead makes the same client call
        // with a raw channel id string.
        await(chatClientManager.markAsRead(groupChannel.channelUrl))
    }

    override suspend fun markConversationAsRead(channelId: String) {
        await(chatClientManager.markAsRead(channelId))
    }

    override suspend fun startTyping(groupChannel: GroupChannel) {}

    override suspend fun endTyping(groupChannel: GroupChannel) {}

    override suspend fun unMuteChannel(groupChannel: GroupChannel): GroupChannel {
        // manageChannel picks the operation from its action string; "un-mute", "mute" and "leave"
        // are the values this class uses, and each result is wrapped in GroupChannel.
        return GroupChannel(await(chatClientManager.manageChannel(groupChannel.channelUrl, "un-mute")))
    }
    /**
     * The emoji request model is converted into the com.lannotix.chat.models variant that the
     * client expects.
     */
    override suspend fun getUserDetailsByUserIds(
        userIdRequest: UserIDsRequest
    ): List<UserDetails>{
        val userIdRequestModified = com.lannotix.chat.models.UserIDsRequest(userIdRequest.userIDs)
        // Each entry of the client response is wrapped in the emoji-package UserDetails.
        return await(chatClientManager.getUserDetailsByUsedIds(userIdRequestModified)).map { UserDetails(it) }
    }

    override suspend fun muteChannel(groupChannel: GroupChannel): GroupChannel {
        return GroupChannel(await(chatClientManager.manageChannel(groupChannel.channelUrl, "mute")))
    }

    override suspend fun muteChannelWithDuration(channelUrl: String, duration: String): com.lannotix.chat.models.GroupChannel {
        // Returns the client's com.lannotix.chat.models GroupChannel directly, unlike muteChannel,
        // which wraps its result.
        return await(chatClientManager.muteChannelWithDuration(channelUrl, duration))
    }

    override suspend fun leaveChannel(groupChannel: GroupChannel): GroupChannel {
        return GroupChannel(await(chatClientManager.manageChannel(groupChannel.channelUrl, "leave")))
    }

    override suspend fun leaveChannelWithNoResult(groupChannel: GroupChannel) {
        // Uses the client's no-result variant of the "leave" action, so no channel object is
        // built.
        await(chatClientManager.manageChannelNoResult(groupChannel.channelUrl, "leave"))
    }

    override suspend fun acceptInvite(groupChannel: GroupChannel) {
        await(chatClientManager.acceptInvite(groupChannel.channelUrl))
    }

    override suspend fun declineInvite(groupChannel: GroupChannel) {
        await(chatClientManager.declineInvite(groupChannel.channelUrl))
    }

    override suspend fun joinChannel(groupChannel: GroupChannel): GroupChannel {
        return GroupChannel(await(chatClientManager.joinChannel(groupChannel.channelUrl)))
    }

    override suspend fun removeUserFromGroup(
        groupChannel: GroupChannel, userId: String
    ) {
        // The client removes users in bulk, so the single id is wrapped in a one-element list.
        await(chatClientManager.removeUsersFromChannel(groupChannel.channelUrl, mutableListOf(userId)))
    }

    override suspend fun addParticipantsIntoChannel(
        channelUrl: String, list: List<String>
    ) {
        // Sends the whole list as invitations to the channel in one call.
        await(chatClientManager.inviteUserIds(channelUrl, list))
    }

    override suspend fun addReactionToMessage(
        channel: GroupChannel, message: Message, key: String
    ): Message {
        // The message id is turned into a string for the client, and the reaction key is sent
        // inside a ReactionRequest.
        return Message(
            await(
                chatClientManager.addReactionToMessage(
                    channel.channelUrl, "${message.messageId}", ReactionRequest(key)
                )
            )
        )
    }

    override suspend fun removeReactionFromMessage(
        channel: GroupChannel, message: Message, key: String
    ): Message {
        return Message(
            await(
                chatClientManager.removeReactionToMessage(channel.channelUrl, "${message.messageId}", ReactionRequest(key))
            )
        )
    }

    override suspend fun removeMessage(
        groupChannel: GroupChannel,
        baseMessage: Message
    ) {
        // The message is deleted by channel URL and message id, the id converted to a string.
        await(chatClientManager.deleteMessage(groupChannel.channelUrl, "${baseMessage.messageId}"))
    }

    override suspend fun reportMessage(
        reportCategory: String, reportDescription: String, message: Message
    ) {
        // A message without a channel URL is silently not reported; the non-null assertion below
        // depends on this check.
        message.channelUrl ?: return
        // A message without a sender is reported with an empty offending user id.
        await(
            chatClientManager.reportMessage(
                message.channelUrl!!, "${message.messageId}", ReportRequest(
                    reportCategory = reportCategory,
                    offendingUserId = message.sender?.userId ?: "",
                    reportDescription = reportDescription
                )
            )
        )
    }

    override suspend fun searchUsers(
        nickNameStartsWith: String?, limit: Int?
    ): List<User> {
        // A null prefix becomes "" and a null limit becomes 0; the results are wrapped as User and
        // returned in a mutable list.
        return await(chatClientManager.searchUsers(nickNameStartsWith ?: "", limit ?: 0)).map {
            User(
                it
            )
        }.toMutableList()
    }

    override suspend fun getChannelMembers(
        channelUrl: String, token: String?, limit: Int?
    ): MembersListResponse {
        // Unlike searchUsers, a null token or limit is passed on to the client unchanged.
        return MembersListResponse(await(chatClientManager.getGroupChannelMembers(channelUrl, token, limit)))
    }


    /**
     * Converts the DTO for the client, waits for the channel list and wraps each entry; the list
     * has the same length and order as the client response.
     */
    private suspend fun fetchGroupChannels(dto: GetGroupChannelDto): MutableList<GroupChannel> {
        return await(chatClientManager.getGroupChannels(dto.toChatClientGetGroupChannetDto()))
            .map { GroupChannel(it) }.toMutableList()
    }

    /**
     * Differs from fetchGroupChannels only in calling the client's V3 endpoint.
     */
    private suspend fun fetchGroupChannelsV3(dto: GetGroupChannelDto): MutableList<GroupChannel> {
        return await(chatClientManager.getGroupChannelsV3(dto.toChatClientGetGroupChannetDto()))
            .map { GroupChannel(it) }.toMutableList()
    }

    /**
     * Every send in this class ends here. The message type string, together with whether a file is
     * present, decides what reaches the client.
     */
    private suspend fun sendChatMessage(
        message: String,
        messageType: String,
        file: File?,
        channelId: String,
        extra: String? = null,
        extraLabel: String? = null,
        parentMessageId: String?,
    ): Message {
        // A null or empty parent id yields a top-level message with a null parent; otherwise the
        // id is passed on, so "" gives null and "42" gives "42".
        val messageDtoConverted =
            when (parentMessageId.isNullOrEmpty()) {
                true -> MessageDto(message, messageType, null, extra, extraLabel)
                else -> MessageDto(
                    message, messageType, "$parentMessageId", extra, extraLabel
                )
            }

        // A failed send is logged and yields an empty message
        return try {
            Message(
                withContext(Dispatchers.IO) {
                    await(
                        chatClientManager.sendMessage(
                            channelId,
                            messageDtoConverted.toChatClientGetMessageDto(),
                            when (file) {
                                null -> null
                                else -> FileRequest.fromPngImage(
                                    fileToBase64(file).replace(
                                        "\n", ""
                                    ),
                                    file.name
                                )
                            }
                        )
                    )
                }
            )
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so a cancelled caller really stops, instead of getting the
            // empty message the catch below returns.
            throw cancellation
        } catch (throwable: Throwable) {
            CrashlyticsHolder.logException(throwable)
            Message()
        }
    }
}
