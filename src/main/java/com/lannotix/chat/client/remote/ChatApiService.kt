/*
 * Declares the chat backend's HTTP contract: the companion builds the host name and relative
 * request paths, and each suspend method returns a raw Ktor HttpResponse for the caller to check
 * and decode. Path builders are plain string templates, so an implementation combines getHost with
 * one of them to form a request target. Many calls share the same five client-description strings
 * (app version, locale, device model, platform, build number), while channel and message calls are
 * keyed by channelUrl and a message id. No state is held here.
 */
package com.lannotix.chat.client.remote

import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GroupChannelDto
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.OperatorIdsListRequest
import com.lannotix.chat.models.ReactionRequest
import com.lannotix.chat.models.ReportRequest
import com.lannotix.chat.models.TokenData
import com.lannotix.chat.models.UserIdsListRequest
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

interface ChatApiService {

    /**
     * Paths are functions rather than constants, and those taking channelUrl or messageId splice
     * the value in verbatim with no URL encoding.
     */
    companion object {
        /**
         * Only an exact match with Environment.STAGING selects the staging host; null or any other
         * environment yields the production host. The result is a bare host name with no scheme,
         * port or path, e.g. STAGING gives "chat.stg-api.example".
         */
        fun getHost(environment: Environment?) =
            if (environment == Environment.STAGING)
                "chat.stg-api.example" else "chat.api.example"

        // Device APIs
        fun PATH_REGISTER_DEVICE() = "/mobile/api/v2/users/device/register"
        /**
         * Shares the /mobile/api/v2/users/device prefix with the register path and differs only in
         * the last segment.
         */
        fun PATH_UNREGISTER_DEVICE() = "/mobile/api/v2/users/device/unregister"
        fun PATH_GET_SERVICES() = "/mobile/api/v2/main/getChatServices"
        fun PATH_GET_UNREAD_CHANNELS() = "/mobile/api/v2/users/getUnReadChannelsCount"
        /**
         * Unlike the other channel paths, this one is v1 and puts channelUrl right after
         * pinmessage, e.g. "abc" gives "/mobile/api/v1/pinmessage/abc".
         */
        fun PATH_GET_PINNED_MESSAGES(channelUrl: String) = "/mobile/api/v1/pinmessage/$channelUrl"
        /**
         * The only path here without the /mobile prefix; it starts at /api/v1.
         */
        fun PATH_GET_REACTION_LIST() = "/api/v1/emojis"
        fun PATH_GET_LANDING_PAGE_RECOMMENDATIONS() =
            "/mobile/api/v1/personalized/getChatLandingRecommendations"

        // Mobile Main API
        fun PATH_GET_CONVERSATION_LIST() =
            "/mobile/api/v4/main/getConversationList"

        // Fetch Messages
        fun PATH_MESSAGES(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/messages"
        /**
         * These message paths extend the v2 messages prefix: the message id becomes the next
         * segment, then reactions or report is appended, e.g. ("c1", "m9") in PATH_REACTIONS gives
         * ".../group_channels/c1/messages/m9/reactions".
         */
        fun PATH_MESSAGE_ID(channelUrl: String, messageId: String) = "/mobile/api/v2/group_channels/$channelUrl/messages/$messageId"
        fun PATH_REACTIONS(channelUrl: String, messageId: String) = "/mobile/api/v2/group_channels/$channelUrl/messages/$messageId/reactions"
        fun PATH_REPORT_MESSAGE(channelUrl: String, messageId: String) = "/mobile/api/v2/group_channels/$channelUrl/messages/$messageId/report"
        /**
         * Keyword search sits under v4 while the other message paths are v2, so changing one
         * prefix leaves the others untouched.
         */
        fun PATH_SEARCH_MESSAGE_BY_KEYWORD(channelUrl: String) = "/mobile/api/v4/group_channels/$channelUrl/searchMessage"

        // Channel APIs
        fun PATH_GROUP_CHANNELS(channelUrl: String) = "/mobile/api/v3/group_channels/$channelUrl"
        fun PATH_JOIN(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/join"
        fun PATH_ACCEPT(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/accept"
        /**
         * Both this and PATH_MANAGE end in /manage and differ only in API version, v3 here and v2
         * below, so they are separate endpoints.
         */
        fun PATH_MUTE_CHANNEL_WITH_DURATION(channelUrl: String) = "/mobile/api/v3/group_channels/$channelUrl/manage"
        fun PATH_DECLINE(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/decline"
        fun PATH_MANAGE(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/manage"
        /**
         * mark_as_read is nested under the channel's messages segment, not directly under the
         * channel.
         */
        fun PATH_MARK_AS_READ(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/messages/mark_as_read"
        fun PATH_INVITE(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/invite"
        fun PATH_MEMBERS(channelUrl: String) = "/mobile/api/v2/group_channels/$channelUrl/members"

        // Admin APIs
        fun PATH_ADMIN_CHANNEL(channelUrl: String) = "/mobile/api/v2/admin/group_channels/$channelUrl"
        /**
         * Admin paths insert /admin before /group_channels, so the same channelUrl yields a
         * different endpoint than the non-admin paths.
         */
        fun PATH_OPERATORS(channelUrl: String) = "/mobile/api/v2/admin/group_channels/$channelUrl/operators"
        /**
         * Removal appends /remove to the admin members path, distinct from the non-admin
         * PATH_MEMBERS above.
         */
        fun PATH_MEMBERS_REMOVE(channelUrl: String) = "/mobile/api/v2/admin/group_channels/$channelUrl/members/remove"
    }

    /**
     * Unlike most calls, the endpoint comes in as apiUrl from the caller rather than from a path
     * helper, alongside the shared client-description strings.
     */
    suspend fun getRemoteData(
        appVersion: String,
        locale: String,
        deviceModel: String,
        apiUrl: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    suspend fun getServicesList(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    /**
     * countryCode is the only nullable argument here, so the implementation has to handle it being
     * absent.
     */
    suspend fun getLandingPageRecommendations(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        countryCode: String?,
    ): HttpResponse

    suspend fun getConversationList(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    /**
     * Takes no arguments, so any user or device context comes from the implementation, not the
     * caller.
     */
    suspend fun getUnreadChannels(
    ): HttpResponse

    /**
     * Like getRemoteData, the endpoint is supplied through apiUrl, here listed first.
     */
    suspend fun searchMessagesByAPI(
        apiUrl: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    /**
     * Takes only a userAgent string instead of the five client-description fields used by the
     * other catalog calls.
     */
    suspend fun getReactionList(
        userAgent: String
    ): HttpResponse

    /**
     * Register and unregister take the same TokenData body.
     */
    suspend fun registerDevice(
        tokenData: TokenData
    ): HttpResponse

    suspend fun unregisterDevice(
        tokenData: TokenData
    ): HttpResponse

    // Channel APIs
    suspend fun getGroupChannels(
        customTypes: String,
        userId: String,
        limit: Int,
        order: String,
        showEmpty: Boolean,
        showFrozen: Boolean,
        memberStateFilter: String,
        metadataKey: String,
        metadataValue: String,
        includeUsers: String
    ): HttpResponse

    /**
     * Has the same parameter list as getGroupChannels, so the two differ only in what the
     * implementation sends; includeUsers is a String, not a list.
     */
    suspend fun getGroupChannelsV3(
        customTypes: String,
        userId: String,
        limit: Int,
        order: String,
        showEmpty: Boolean,
        showFrozen: Boolean,
        memberStateFilter: String,
        metadataKey: String,
        metadataValue: String,
        includeUsers: String
    ): HttpResponse

    /**
     * token and limit are nullable, so callers may pass null for either.
     */
    suspend fun getGroupChannelMember(
        channelUrl: String,
        token: String?,
        limit: Int?
    ): HttpResponse

    suspend fun getPinnedMessages(
        channelUrl: String
    ): HttpResponse

    suspend fun getGroupChannelDetail(
        channelUrl: String
    ): HttpResponse

    suspend fun joinChannel(
        channelUrl: String
    ): HttpResponse

    suspend fun inviteUserIds(
        channelUrl: String,
        userIdsListRequest: UserIdsListRequest
    ): HttpResponse

    suspend fun acceptInvite(
        channelUrl: String
    ): HttpResponse

    suspend fun declineInvite(
        channelUrl: String
    ): HttpResponse

    /**
     * action is a free-form String, so its allowed values are not checked by the type system;
     * manageChannelNoResult below has the identical signature.
     */
    suspend fun manageChannel(
        channelUrl: String,
        action: String
    ): HttpResponse

    suspend fun manageChannelNoResult(
        channelUrl: String,
        action: String
    ): HttpResponse

    /**
     * duration is passed as a String, not a number.
     */
    suspend fun muteChannelWithDuration(
        channelUrl: String,
        duration: String
    ): HttpResponse

    suspend fun getMuteNotificationDurationOptions(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    suspend fun markAsRead(
        channelUrl: String
    ): HttpResponse

    /**
     * Message calls name the id message_id, while the path helpers call it messageId; both refer
     * to the same path segment.
     */
    suspend fun reportMessage(
        channelUrl: String,
        message_id: String,
        reportRequest: ReportRequest
    ): HttpResponse

    // Messages APIS

    suspend fun addReactionToMessage(
        channelUrl: String,
        message_id: String,
        reactionRequest: ReactionRequest
    ): HttpResponse

    suspend fun deleteMessage(
        channelUrl: String,
        message_id: String
    ): HttpResponse

    /**
     * Kotlin forbids overrides from redeclaring default values, so the "" default here is what
     * callers get when they omit apiToken; apiToken and fileRequest may both also be null.
     */
    suspend fun sendMessage(
        apiToken: String? = "",
        channelUrl: String,
        messageDto: MessageDto,
        fileRequest: FileRequest?
    ): HttpResponse

    /**
     * message_ts is a String rather than a Long, and prevLimit, nextLimit and reverse must all be
     * given.
     */
    suspend fun getMessages(
        channelUrl: String,
        prevLimit: Int,
        nextLimit: Int,
        message_ts: String,
        message_id: String,
        reverse: Boolean
    ): HttpResponse

    suspend fun getMessageById(
        channelUrl: String,
        message_id: String
    ): HttpResponse

    /**
     * Combines channelUrl and the keyword with the five shared client-description strings.
     */
    suspend fun searchMessagesByKeyword(
        channelUrl: String,
        messageKeyword: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ): HttpResponse

    /**
     * Takes the same ReactionRequest model as addReactionToMessage.
     */
    suspend fun removeReactionToMessage(
        channelUrl: String,
        message_id: String,
        reactionRequest: ReactionRequest
    ): HttpResponse

    // Create Channel Api
    suspend fun createChannel(
        groupChannelDto: GroupChannelDto,
        fileRequest: FileRequest?
    ): HttpResponse

    // Update Channel Api
    suspend fun updateChannel(channelUrl: String,
                              groupChannelDto: GroupChannelDto,
                              fileRequest: FileRequest?
    ): HttpResponse

    // Admin APIs
    suspend fun makeUsersAnAdmin(
        channelUrl: String,
        operatorIdsListRequest: OperatorIdsListRequest
    ): HttpResponse

    /**
     * Takes the same OperatorIdsListRequest model as makeUsersAnAdmin.
     */
    suspend fun removeUserAsAnAdmin(
        channelUrl: String,
        operatorIdsListRequest: OperatorIdsListRequest
    ): HttpResponse


    /**
     * Takes the UserIdsListRequest model also used by inviteUserIds.
     */
    suspend fun removeUserIdsFromChannel(
        channelUrl: String,
        userIdsListRequest: UserIdsListRequest
    ): HttpResponse

}
