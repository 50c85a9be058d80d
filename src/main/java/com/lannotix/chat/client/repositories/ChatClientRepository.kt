/*
 * Wraps chat and user-service HTTP calls in suspend methods that check the status and then either
 * throw or decode the body into a model. Every method follows the same path: it passes its
 * arguments to ChatApiService or LifeApiService and tests status.isSuccess(). On failure it throws
 * ClientException with a fixed message and the status code from getStatusCode(). On success it
 * decodes with body<T>() or returns Unit. The class keeps no mutable state between calls, so
 * methods need no call order and each one is a single request with no retry or caching.
 */
package com.lannotix.chat.client.repositories

import com.lannotix.chat.client.cache.Dao
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.LifeApiService
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.AccrualTransactionResponse
import com.lannotix.chat.models.ChannelResponse
import com.lannotix.chat.models.EmojisResponse
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GetGroupChannelDto
import com.lannotix.chat.models.GetPinnedMessageResponse
import com.lannotix.chat.models.GetUnreadChannelsResponse
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.models.GroupChannelDto
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.LandingPageRecommendationData
import com.lannotix.chat.models.MembersListResponse
import com.lannotix.chat.models.Message
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.MessageResponse
import com.lannotix.chat.models.MuteNotificationOptionsResponse
import com.lannotix.chat.models.OperatorIdsListRequest
import com.lannotix.chat.models.ReactionRequest
import com.lannotix.chat.models.ReportRequest
import com.lannotix.chat.models.SearchMessagesResponse
import com.lannotix.chat.models.TokenData
import com.lannotix.chat.models.User
import com.lannotix.chat.models.UserDetails
import com.lannotix.chat.models.UserIDsRequest
import com.lannotix.chat.models.UserIdsListRequest
import com.lannotix.chat.models.UserSearchResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.quateza.kmp.core.models.ClientException
import util.getStatusCode

/**
 * Only the two service references are kept as properties; settingsManager and dao are plain
 * constructor parameters and are not read by any method here.
 */
class ChatClientRepository(
    settingsManager: SettingsManager,
    private val apiService: ChatApiService,
    private val lifeApiService: LifeApiService,
    dao: Dao,
) {
    /**
     * Ktor's isSuccess() accepts status 200..299, so a 204 passes and returns Unit, while a 403
     * throws ClientException carrying that code; the body is never read here.
     */
    suspend fun acceptInvite(channelUrl:String){
        val response= apiService.acceptInvite(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("acceptInvite failed",statusCode = response.getStatusCode())
    }
    /**
     * Deserialization runs only after the status check, so an error payload is never decoded as a
     * Message; a success body that cannot be converted to Message raises Ktor's decoding exception
     * instead of ClientException.
     */
    suspend fun addReactionToMessage(channelUrl: String, messageId: String, reactionRequest: ReactionRequest): Message{
        val response= apiService.addReactionToMessage(channelUrl,messageId,reactionRequest)
        if (!response.status.isSuccess())
            throw ClientException("addReactionToMessage failed",statusCode = response.getStatusCode())
        return response.body<Message>()
    }
    /**
     * fileRequest may be null and is passed through unchanged; whether a file part is sent is
     * decided by the service.
     */
    suspend fun createChannel(groupChannelDto: GroupChannelDto, fileRequest: FileRequest?): GroupChannel{
        val response= apiService.createChannel(groupChannelDto,fileRequest)
        if (!response.status.isSuccess())
            throw ClientException("createChannel failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }
    /**
     * Like acceptInvite, it reports outcome only by throwing, so callers learn of success by the
     * absence of an exception.
     */
    suspend fun declineInvite(channelUrl:String){
        val response= apiService.declineInvite(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("declineInvite failed",statusCode = response.getStatusCode())
    }
    suspend fun deleteMessage(channelUrl: String, messageId: String){
        val response = apiService.deleteMessage(channelUrl,messageId)
        if (!response.status.isSuccess())
            throw ClientException("deleteMessage failed",statusCode = response.getStatusCode())
    }
    /**
     * The service takes appVersion before locale, which is the reverse of this method's parameter
     * order, so the two are swapped in the call; keep that swap if either signature changes.
     */
    suspend fun getConversationList(locale: String, appVersion:String, deviceModel: String, platform: String, buildNumber: String): ItemAvatarHeaderSubTextDataResponse {
        val response= apiService.getConversationList(appVersion,locale,deviceModel, platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("getConversationList failed",statusCode = response.getStatusCode())
        return response.body<ItemAvatarHeaderSubTextDataResponse>()
    }
    suspend fun getGroupChannelDetail(channelUrl:String): GroupChannel {
        val response= apiService.getGroupChannelDetail(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("getGroupChannelDetail failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }
    /**
     * token and limit are nullable and forwarded as-is, letting the caller omit paging; the next
     * page token is read from the returned MembersListResponse.
     */
    suspend fun getGroupChannelMembers(channelUrl:String, token:String?,limit:Int?): MembersListResponse {
        val response= apiService.getGroupChannelMember(channelUrl,token,limit)
        if (!response.status.isSuccess())
            throw ClientException("getGroupChannelMembers failed",statusCode = response.getStatusCode())
        return response.body<MembersListResponse>()
    }
    /**
     * The DTO is flattened into ten positional arguments whose order must match the service
     * signature. The ChannelResponse wrapper is dropped and only its channels list is returned, so
     * any other fields in that response are discarded.
     */
    suspend fun getGroupChannels(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>{
        val response= apiService.getGroupChannels(getGroupChannelDto.customTypes,getGroupChannelDto.userId,getGroupChannelDto.limit,getGroupChannelDto.order, getGroupChannelDto.showEmpty,getGroupChannelDto.showFrozen,getGroupChannelDto.memberStateFilter,getGroupChannelDto.metadataKey,getGroupChannelDto.metadataValue,getGroupChannelDto.includeUsers)
        if (!response.status.isSuccess())
            throw ClientException("getGroupChannels failed",statusCode = response.getStatusCode())
        return response.body<ChannelResponse>().channels
    }
    /**
     * It has the same argument mapping and unwrapping as getGroupChannels and differs only in the
     * service endpoint it calls, so changes to the DTO mapping must be made in both places.
     */
    suspend fun getGroupChannelsV3(getGroupChannelDto: GetGroupChannelDto): List<GroupChannel>{
        val response= apiService.getGroupChannelsV3(getGroupChannelDto.customTypes,getGroupChannelDto.userId,getGroupChannelDto.limit,getGroupChannelDto.order, getGroupChannelDto.showEmpty,getGroupChannelDto.showFrozen,getGroupChannelDto.memberStateFilter,getGroupChannelDto.metadataKey,getGroupChannelDto.metadataValue,getGroupChannelDto.includeUsers)
        if (!response.status.isSuccess())
            throw ClientException("getGroupChannelsV3 failed",statusCode = response.getStatusCode())
        return response.body<ChannelResponse>().channels
    }
    /**
     * countryCode is the only nullable argument here; as in getConversationList, appVersion is
     * passed ahead of locale.
     */
    suspend fun getLandingPageRecommendations(locale: String, appVersion:String, deviceModel: String, platform: String, buildNumber: String, countryCode: String?): LandingPageRecommendationData {
        val response= apiService.getLandingPageRecommendations(appVersion,locale,deviceModel, platform,buildNumber,countryCode)
        if (!response.status.isSuccess())
            throw ClientException("getLandingPageRecommendations failed",statusCode = response.getStatusCode())
        return response.body<LandingPageRecommendationData>()
    }
    /**
     * apiUrl is supplied by the caller and passed to getRemoteData in fourth position, after
     * appVersion, locale and deviceModel, so the endpoint is chosen at run time rather than fixed
     * in the service.
     */
    suspend fun getLinearVerticalListingData(apiUrl:String, appVersion:String, locale: String, deviceModel: String, platform: String, buildNumber: String): ItemAvatarHeaderSubTextDataResponse {
        val response= apiService.getRemoteData(appVersion,locale,deviceModel, apiUrl,platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("getLinearVerticalListingData failed",statusCode = response.getStatusCode())
        return response.body<ItemAvatarHeaderSubTextDataResponse>()
    }
    /**
     * A failed fetch surfaces as ClientException, so a missing message shows up as an exception
     * carrying whatever status the server sends.
     */
    suspend fun getMessageById(channelUrl: String, messageId: String): Message{
        val response= apiService.getMessageById(channelUrl,messageId)
        if (!response.status.isSuccess())
            throw ClientException("getMessageById failed",statusCode = response.getStatusCode())
        return response.body<Message>()
    }
    /**
     * The window around the anchor is described by prevLimit and nextLimit together with messageTs
     * and messageId. Only MessageResponse.messages is returned; reverse is passed through and any
     * ordering is done by the server.
     */
    suspend fun getMessages(channelUrl: String, prevLimit: Int, nextLimit: Int, messageTs: String, messageId: String, reverse: Boolean): List<Message>{
        val response= apiService.getMessages(channelUrl,prevLimit, nextLimit, messageTs,messageId,reverse)
        if (!response.status.isSuccess())
            throw ClientException("getMessages failed",statusCode = response.getStatusCode())
        return response.body<MessageResponse>().messages
    }
    /**
     * Its argument order follows the other device-context calls, with appVersion first and locale
     * second when calling the service.
     */
    suspend fun getMuteNotificationsDurationOptions(locale: String, appVersion:String, deviceModel: String, platform: String, buildNumber: String): MuteNotificationOptionsResponse {
        val response= apiService.getMuteNotificationDurationOptions(appVersion,locale,deviceModel,platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("getMuteNotificationsDurationOptions failed",statusCode = response.getStatusCode())
        return response.body<MuteNotificationOptionsResponse>()
    }
    /**
     * Unlike getMessages, it returns the whole GetPinnedMessageResponse wrapper rather than
     * unwrapping a list.
     */
    suspend fun getPinnedMessages(channelUrl: String): GetPinnedMessageResponse {
        val response= apiService.getPinnedMessages(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("getPinnedMessages failed",statusCode = response.getStatusCode())
        return response.body<GetPinnedMessageResponse>()
    }
    /**
     * userAgent is the only context sent, unlike the listing calls that pass locale, version,
     * device and build separately.
     */
    suspend fun getReactionListingData(userAgent:String): EmojisResponse {
        val response= apiService.getReactionList(userAgent)
        if (!response.status.isSuccess())
            throw ClientException("getReactionListingData failed",statusCode = response.getStatusCode())
        return response.body<EmojisResponse>()
    }
    suspend fun getServicesList(locale: String, appVersion:String, deviceModel: String, platform: String, buildNumber: String): GridItemDataResponse {
        val response= apiService.getServicesList(appVersion,locale,deviceModel, platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("getServicesList failed",statusCode = response.getStatusCode())
        return response.body<GridItemDataResponse>()
    }
    /**
     * It takes no arguments, so the request is scoped only by whatever the service itself
     * attaches.
     */
    suspend fun getUnreadChannels(): GetUnreadChannelsResponse {
        val response= apiService.getUnreadChannels()
        if (!response.status.isSuccess())
            throw ClientException("getUnreadChannels failed",statusCode = response.getStatusCode())
        return response.body<GetUnreadChannelsResponse>()
    }
    /**
     * The call goes to LifeApiService, not the chat service, and the body is decoded directly as a
     * bare List<UserDetails> with no wrapper object. Its failure message is worded differently
     * from the other methods.
     */
    suspend fun getUserDetailsByUsedIds(userIdRequest: UserIDsRequest): List<UserDetails>{
        val response= lifeApiService.getUserDetailsByUserIds(userIdRequest)
        if (!response.status.isSuccess())
            throw ClientException("get user details based on userIds failed",statusCode = response.getStatusCode())
        return response.body<List<UserDetails>>()
    }
    /**
     * The raw id list is wrapped in UserIdsListRequest before sending; an empty list is still
     * sent, since no check is made.
     */
    suspend fun inviteUserIds(channelUrl:String,userIds: List<String>){
        val request = UserIdsListRequest(userIds)
        val response= apiService.inviteUserIds(channelUrl,request)
        if (!response.status.isSuccess())
            throw ClientException("inviteUserIds failed",statusCode = response.getStatusCode())
    }
    /**
     * Unlike acceptInvite, joining returns the resulting GroupChannel, so the caller gets the
     * updated channel without a second fetch.
     */
    suspend fun joinChannel(channelUrl:String): GroupChannel {
        val response= apiService.joinChannel(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("joinChannel failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }
    /**
     * Ids are wrapped in OperatorIdsListRequest rather than UserIdsListRequest; the same wrapper
     * is used by removeUserAsAdmin, so both share one request shape.
     */
    suspend fun makeUserAsAdmin(channelUrl:String,userIds: List<String>){
        val list= OperatorIdsListRequest(userIds)
        val response= apiService.makeUsersAnAdmin(channelUrl,list)
        if (!response.status.isSuccess())
            throw ClientException("makeUserAsAdmin failed",statusCode = response.getStatusCode())
    }
    /**
     * action is a free-form string passed straight to the service with no check on its value; on
     * success the updated GroupChannel is decoded.
     */
    suspend fun manageChannel(channelUrl:String,action:String): GroupChannel {
        val response= apiService.manageChannel(channelUrl,action)
        if (!response.status.isSuccess())
            throw ClientException("manageChannel failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }
    /**
     * It sends the same channelUrl and action inputs as manageChannel but through a separate
     * service call, and it skips decoding, so use it when the response body is not needed or may
     * not be a GroupChannel.
     */
    suspend fun manageChannelNoResult(channelUrl:String,action:String){
        val response= apiService.manageChannelNoResult(channelUrl,action)
        if (!response.status.isSuccess())
            throw ClientException("manageChannelNoResult failed",statusCode = response.getStatusCode())
    }
    /**
     * It returns nothing on success, so any unread counts shown must be refreshed through another
     * call such as getUnreadChannels.
     */
    suspend fun markAsRead(channelUrl:String){
        val response= apiService.markAsRead(channelUrl)
        if (!response.status.isSuccess())
            throw ClientException("markAsRead failed",statusCode = response.getStatusCode())
    }
    /**
     * duration is sent as a string exactly as given, and the channel returned reflects the mute
     * state reported by the server.
     */
    suspend fun muteChannelWithDuration(channelUrl:String,duration:String): GroupChannel {
        val response= apiService.muteChannelWithDuration(channelUrl,duration)
        if (!response.status.isSuccess())
            throw ClientException("muteChannelWithDuration failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }
    /**
     * This is the second method routed to LifeApiService; its request and response types are
     * unrelated to channels.
     */
    suspend fun postAccrualTransaction(accrualTransactionRequest: AccrualTransactionRequest): AccrualTransactionResponse {
        val response= lifeApiService.postAccrualTransaction(accrualTransactionRequest)
        if (!response.status.isSuccess())
            throw ClientException("postAccrualTransaction failed",statusCode = response.getStatusCode())
        return response.body<AccrualTransactionResponse>()
    }
    /**
     * The TokenData is sent as-is. registerDevice and unregisterDevice are separate requests, and
     * neither checks whether the other has already run.
     */
    suspend fun registerDevice(tokenData: TokenData) {
        val response= apiService.registerDevice(tokenData)
        if (!response.status.isSuccess())
            throw ClientException("registerDevice failed",statusCode = response.getStatusCode())
    }
    /**
     * It mirrors addReactionToMessage with the same arguments and decoded Message, but calls the
     * removal endpoint.
     */
    suspend fun removeReactionToMessage(channelUrl: String, messageId: String, reactionRequest: ReactionRequest): Message {
        val response= apiService.removeReactionToMessage(channelUrl,messageId, reactionRequest)
        if (!response.status.isSuccess())
            throw ClientException("removeReactionToMessage failed",statusCode = response.getStatusCode())
        return response.body<Message>()
    }
    /**
     * The payload shape is the same as in makeUserAsAdmin; only the service call differs.
     */
    suspend fun removeUserAsAdmin(channelUrl:String,userIds: List<String>){
        val list= OperatorIdsListRequest(userIds)
        val response= apiService.removeUserAsAnAdmin(channelUrl,list)
        if (!response.status.isSuccess())
            throw ClientException("removeUserAsAdmin failed",statusCode = response.getStatusCode())
    }
    /**
     * Removal uses UserIdsListRequest, the same wrapper as inviteUserIds, not the operator wrapper
     * used for admin changes.
     */
    suspend fun removeUsersFromChannel(channelUrl:String,userIds: List<String>){
        val list= UserIdsListRequest(userIds)
        val response= apiService.removeUserIdsFromChannel(channelUrl,list)
        if (!response.status.isSuccess())
            throw ClientException("removeUsersFromChannel failed",statusCode = response.getStatusCode())
    }
    /**
     * The report content is carried entirely in reportRequest; success is signalled only by the
     * absence of an exception.
     */
    suspend fun reportMessage(channelUrl:String,messageId:String,reportRequest: ReportRequest){
        val response= apiService.reportMessage(channelUrl,messageId,reportRequest)
        if (!response.status.isSuccess())
            throw ClientException("reportMessage failed",statusCode = response.getStatusCode())
    }
    /**
     * apiUrl comes first in this service call, unlike getRemoteData where it is fourth, so the
     * positional order must follow each service signature separately.
     */
    suspend fun searchMessagesByAPI(apiUrl:String, appVersion:String, locale: String, deviceModel: String, platform: String, buildNumber: String): SearchMessagesResponse {
        val response= apiService.searchMessagesByAPI(apiUrl,appVersion,locale,deviceModel, platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("searchMessagesByAPI failed",statusCode = response.getStatusCode())
        return response.body<SearchMessagesResponse>()
    }
    /**
     * The failure message here does not use the method name, unlike most others, so log searches
     * should match on its exact text.
     */
    suspend fun searchMessagesByKeyword(channelUrl:String, messageKeyword:String, appVersion:String, locale: String, deviceModel: String, platform: String, buildNumber: String): SearchMessagesResponse {
        val response= apiService.searchMessagesByKeyword(channelUrl,messageKeyword,appVersion,locale,deviceModel, platform,buildNumber)
        if (!response.status.isSuccess())
            throw ClientException("search messages failed",statusCode = response.getStatusCode())
        return response.body<SearchMessagesResponse>()
    }
    /**
     * A null next is replaced by an empty string, so the service always receives a non-null value.
     * Only the users list is returned from UserSearchResponse, so any paging token in that
     * response is not passed back to the caller.
     */
    suspend fun searchUsers(nicknameStartWith: String, limit: Int, next: String?): List<User>{
        val response= lifeApiService.searchUsers(nicknameStartWith,limit,next?:"")
        if (!response.status.isSuccess())
            throw ClientException("searchUsers failed",statusCode = response.getStatusCode())
        return response.body<UserSearchResponse>().users
    }
    /**
     * Named arguments are used so the service's leading parameter is skipped; switching to
     * positional arguments would bind channelUrl to that parameter instead.
     */
    suspend fun sendMessage(channelUrl: String, messageDto: MessageDto, fileRequest: FileRequest?): Message{
        // the service's first parameter keeps its default value
        val response= apiService.sendMessage(channelUrl = channelUrl, messageDto = messageDto, fileRequest = fileRequest)
        if (!response.status.isSuccess())
            throw ClientException("sendMessage failed",statusCode = response.getStatusCode())
        return response.body<Message>()
    }
    /**
     * The counterpart of registerDevice, it throws on any non-2xx status, including when the token
     * was never registered, if the server reports that as an error.
     */
    suspend fun unregisterDevice(tokenData: TokenData) {
        val response= apiService.unregisterDevice(tokenData)
        if (!response.status.isSuccess())
            throw ClientException("unregisterDevice failed",statusCode = response.getStatusCode())
    }
    /**
     * The channel is identified by channelUrl separately from the DTO, and fileRequest may be
     * null; the updated GroupChannel is decoded only after a 2xx status.
     */
    suspend fun updateGroupChannel(channelUrl:String,groupChannelDto: GroupChannelDto,fileRequest: FileRequest?): GroupChannel {
        val response= apiService.updateChannel(channelUrl,groupChannelDto,fileRequest)
        if (!response.status.isSuccess())
            throw ClientException("updateGroupChannel failed",statusCode = response.getStatusCode())
        return response.body<GroupChannel>()
    }

}
