/*
 * Declares the suspend-based contract that callers use for chat: listing, creating, joining,
 * leaving and muting GroupChannel conversations, sending and fetching Message values, reactions,
 * members and admins, plus several screen-data lookups. Most methods are suspend functions, so
 * they must be called from a coroutine. Only five are plain functions: the three current-user
 * accessors, registerPushHandler and muteChannel's siblings aside. Many methods share the same
 * five client-context strings (locale, appVersion, deviceModel, platform, buildNumber).
 */
package com.lannotix.chat.manager

import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.GroupChannelDto
import com.lannotix.chat.model.chat.cls.MembersListResponse
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.cls.User
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.model.chat.emoji.UserIDsRequest
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.AccrualTransactionResponse
import com.lannotix.chat.models.GetPinnedMessageResponse
import com.lannotix.chat.models.GetUnreadChannelsResponse
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.LandingPageRecommendationData
import com.lannotix.chat.models.MuteNotificationOptionsResponse
import com.lannotix.chat.models.SearchMessagesResponse
import java.io.File

interface ChatManager {

    /**
     * Returns the list-screen model rather than GroupChannel objects; the five strings carry the
     * client context with locale first.
     */
    suspend fun getConversationList(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): ItemAvatarHeaderSubTextDataResponse

    suspend fun getGroupChannelByUrl(groupChannelUrl: String): GroupChannel

    /**
     * Both accessors are synchronous and nullable, so callers must handle a null nickname or user
     * ID.
     */
    fun getCurrentNickName(): String?

    fun getCurrentUserID(): String?

    suspend fun searchUsers(nickNameStartsWith: String?, limit: Int?): List<User>

    suspend fun createPrivateConversationChannel(
        receiverId: String,
        groupChannelDto: GroupChannelDto
    ): GroupChannel

    /**
     * photoFile is typed Any? and may be null, so the signature alone does not restrict what kind
     * of photo value is accepted.
     */
    suspend fun createPrivateGroupConversationChannel(
        photoFile: Any?,
        groupChannelDto: GroupChannelDto
    ): GroupChannel

    suspend fun updatePrivateGroupConversationChannel(
        groupChannel: GroupChannel,
        photoFile: Any?,
        groupChannelDto: GroupChannelDto
    ): GroupChannel

    suspend fun getAllCommunities(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>

    suspend fun getJoinedCommunities(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>

    suspend fun getPrivateConversationsInvites(
        getGroupChannelDto: GetGroupChannelDto
    ): List<GroupChannel>

    suspend fun acceptInvite(groupChannel: GroupChannel)

    suspend fun declineInvite(groupChannel: GroupChannel)

    suspend fun getAllPrivateConversations(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>

    suspend fun getAllPrivateChannels(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>

    /**
     * token and limit default to an empty string and 100, but both are nullable, so an explicit
     * null replaces the default rather than falling back to it.
     */
    suspend fun getChannelMembers(channelUrl: String, token: String? = "", limit: Int? = 100): MembersListResponse

    suspend fun makeUsersAnAdmin(groupChannel: GroupChannel, userList: List<String>)

    /**
     * Returns the resulting GroupChannel; leaveChannelWithNoResult below takes the same argument
     * but returns nothing.
     */
    suspend fun leaveChannel(groupChannel: GroupChannel): GroupChannel

    suspend fun leaveChannelWithNoResult(groupChannel: GroupChannel)

    suspend fun checkWithPreviousConversationChannel(userId: String): String

    /**
     * Sends a local File, while sendRemoteFileMessage takes a nullable messageUrl and no File;
     * parentMessageId may be null in both.
     */
    suspend fun sendFileMessage(
        baseChannel: GroupChannel,
        fileType: String,
        file: File,
        channelId: String,
        message: String,
        parentMessageId: String?
    ): Message

    suspend fun sendUserMessage(
        baseChannel: GroupChannel,
        channelId: String,
        message: String,
        parentMessageId: String?
    ): Message

    suspend fun getUserDetailsByUserIds(userIdRequest: UserIDsRequest): List<UserDetails>

    /**
     * channelUrl is the only required parameter but follows defaulted ones, so a call relying on
     * the defaults must pass it by name, e.g. getMessages(channelUrl = url); prev and next limits
     * default to 0 and reverse to true.
     */
    suspend fun getMessages(
        prevLimit: Int? = 0,
        nextLimit: Int? = 0,
        channelUrl: String,
        messageId: String? = "",
        messageTs: String? = "",
        reverse: Boolean? = true
    ): List<Message>

    /**
     * Takes a channel URL and raw user ID strings, unlike makeUsersAnAdmin, which takes a
     * GroupChannel.
     */
    suspend fun addParticipantsIntoChannel(channelUrl: String, user_ids: List<String>)

    suspend fun getReactionPickerData(): EmojisResponse

    /**
     * key selects the reaction; this method and removeReactionFromMessage both return a Message.
     */
    suspend fun addReactionToMessage(channel: GroupChannel, message: Message, key: String): Message

    suspend fun removeReactionFromMessage(channel: GroupChannel, message: Message, key: String): Message

    suspend fun removeUserFromGroup(groupChannel: GroupChannel, userId: String)

    /**
     * Unlike getCurrentUserID, this accessor is declared non-null.
     */
    fun getCurrentUserSsoID(): String

    suspend fun markConversationAsRead(channelId: String)

    suspend fun getVerticalListData(
        apiUrl: String,
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): ItemAvatarHeaderSubTextDataResponse

    suspend fun markAsRead(groupChannel: GroupChannel)

    suspend fun sendRemoteFileMessage(
        baseChannel: GroupChannel,
        fileType: String,
        channelId: String,
        message: String,
        messageUrl: String?,
        messageSubType: String?,
        parentMessageId: String?
    ): Message

    suspend fun startTyping(groupChannel: GroupChannel)

    suspend fun endTyping(groupChannel: GroupChannel)

    suspend fun muteChannel(groupChannel: GroupChannel): GroupChannel

    suspend fun reportMessage(
        reportCategory: String,
        reportDescription: String,
        message: Message
    )

    suspend fun unMuteChannel(groupChannel: GroupChannel): GroupChannel

    suspend fun getMessageById(channel: GroupChannel, messageId: String): Message

    /**
     * Returns com.lannotix.chat.models.GroupChannel, a different type from the imported
     * cls.GroupChannel that muteChannel and unMuteChannel return, so results are not
     * interchangeable. duration is passed as a String.
     */
    suspend fun muteChannelWithDuration(channelUrl: String, duration: String): com.lannotix.chat.models.GroupChannel

    suspend fun getMuteNotificationsDurationsOptions(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): MuteNotificationOptionsResponse

    suspend fun getServicesList(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): GridItemDataResponse

    suspend fun getLandingPageRecommendations(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        countryCode: String
    ): LandingPageRecommendationData

    /**
     * Here appVersion comes before locale, the reverse of getConversationList; passing the context
     * strings by name avoids swapping them positionally.
     */
    suspend fun searchMessagesByKeyword(
        channelUrl: String,
        messageKeyword: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): SearchMessagesResponse

    /**
     * Same argument order as searchMessagesByKeyword, with an apiUrl in place of channel URL and
     * keyword.
     */
    suspend fun searchMessagesByAPI(
        apiUrl: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): SearchMessagesResponse

    suspend fun removeUserAsAdmin(groupChannel: GroupChannel, userList: List<String>)

    suspend fun removeMessage(groupChannel: GroupChannel, baseMessage: Message)

    /**
     * Declared synchronous, unlike the other channel and message operations.
     */
    fun registerPushHandler()

    suspend fun getUnreadChannelsCount(): GetUnreadChannelsResponse

    /**
     * Filters by a list of country code strings together with the shared GetGroupChannelDto query.
     */
    suspend fun getChannelsWithCountryCodes(
        countryCodes: List<String>,
        getGroupChannelDto: GetGroupChannelDto
    ): List<GroupChannel>

    suspend fun getPinnedMessages(channelUrl: String): GetPinnedMessageResponse

    suspend fun postAccrualTransaction(accrualTransactionRequest: AccrualTransactionRequest): AccrualTransactionResponse

    suspend fun getJoinedChannels(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>

    suspend fun joinChannel(groupChannel: GroupChannel): GroupChannel

    /**
     * Declared suspend, so it must also be called from a coroutine.
     */
    suspend fun disconnect()
}
