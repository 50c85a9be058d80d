/*
 * Sends the chat client's REST calls through Ktor and returns each raw HttpResponse to the caller
 * without reading or checking it. Every request method has the same shape. First it picks a URL,
 * either from one of the request builders that receive this instance or inline from
 * clientProtocol, host() and a ChatApiService path. Then it attaches a bearer token fetched from
 * helper at that moment and adds an optional JSON or multipart body. Calls that carry app and
 * device details go through getHttpResponse, and the companion builds a configured HttpClient of
 * the kind the constructor takes.
 */
package com.lannotix.chat.client.remote

import app.chat.requests.ChannelUrlBuilder
import app.chat.requests.ChatUrlBuilder
import app.chat.requests.ClientInfoUrlBuilder
import app.chat.requests.GroupChannelFormBuilder
import app.chat.requests.GroupChannelListUrlBuilder
import app.chat.requests.MessageUrlBuilder
import apiconfig.ServiceRequestConfigurer
import com.lannotix.chat.client.BuildKonfig
import com.lannotix.chat.client.ChatClientManagerHelper
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GroupChannelDto
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.OperatorIdsListRequest
import com.lannotix.chat.models.ReactionRequest
import com.lannotix.chat.models.ReportRequest
import com.lannotix.chat.models.TokenData
import com.lannotix.chat.models.UserIdsListRequest
import forms.MessageFormBuilder
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient

/**
 * Only helper and httpClient are kept as private properties. environment, clientProtocol and
 * clientHost are internal, which makes them visible to host() callers here and to the request
 * builders that are handed this instance through this@ChatApiServiceImpl.
 */
class ChatApiServiceImpl(
    private val helper: ChatClientManagerHelper,
    settingsManager: SettingsManager,
    private val httpClient: HttpClient,
    internal val environment: Environment?,
    internal val clientProtocol: String?,
    internal val clientHost: String?,
) : ChatApiService {
    /**
     * host() depends only on its two arguments, so the inline URL blocks call it with this
     * instance's fields. isNullOrEmpty treats null and "" alike: host(null, env) and host("", env)
     * both return ChatApiService.getHost(env). Any non-empty clientHost is returned unchanged,
     * whatever environment holds.
     */
    companion object {
        // Falls back to the environment's default host when no custom host is set
        internal fun host(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) ChatApiService.getHost(environment) else clientHost

        /**
         * Builds the client from the logging flag and interceptors, plus a user agent made from
         * the current platform, the SDK name and version in BuildKonfig, and the optional app name
         * and version. clientProtocol, clientHost and environment are handed to
         * ServiceRequestConfigurer together with a fixed integer argument.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>?,
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?,
        ): HttpClient {
            return httpClient(
                shouldLogHttpRequests,
                interceptors,
                Http.getUserAgent(
                    getPlatform(),
                    BuildKonfig.SDK_NAME,
                    BuildKonfig.SDK_VERSION,
                    appName,
                    appVersion
                ),
                ServiceRequestConfigurer(
                    clientProtocol,
                    clientHost,
                    environment,
                    8
                ),
            )
        }
    }

    /**
     * Shared GET for endpoints that take client details. ClientInfoUrlBuilder receives this
     * instance, the path, the app, locale, device, platform and build values and the extra params,
     * and its result becomes the request URL. getConversationList, getServicesList and
     * getMuteNotificationDurationOptions pass an empty map, while getLandingPageRecommendations
     * and searchMessagesByKeyword each pass one entry.
     */
    suspend fun getHttpResponse(
        path: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        params: Map<String, String>
    ): HttpResponse =
        this.httpClient.get {
            url(
                ClientInfoUrlBuilder(
                    this@ChatApiServiceImpl,
                    path,
                    appVersion,
                    locale,
                    deviceModel,
                    platform,
                    buildNumber,
                    params
                )
            )
            // The token is read from helper inside the request block on every call, so each
            // request carries whatever token helper holds when that request is built; this class
            // keeps no token of its own.
            headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        }

    /**
     * acceptInvite and declineInvite are both bodiless POSTs built by ChatUrlBuilder from the
     * channel URL alone. The integer argument, 7 here and 10 there, is the only thing that
     * separates the two requests.
     */
    override suspend fun acceptInvite(channelUrl: String): HttpResponse = this.httpClient.post {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                7,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * Adds a reaction with POST. removeReactionToMessage passes the same MessageUrlBuilder inputs
     * and ReactionRequest body with PUT and a different integer, so the verb and that integer are
     * what tell add from remove.
     */
    override suspend fun addReactionToMessage(
        channelUrl: String,
        message_id: String,
        reactionRequest: ReactionRequest,
    ): HttpResponse = this.httpClient.post {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                message_id,
                2,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        // Marks the body set on the next line as JSON. The same header-then-setBody pair appears
        // on every method here that sends a data object rather than a form.
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(reactionRequest)
    }

    /**
     * Creates a channel as a multipart form. GroupChannelFormBuilder turns the DTO and the
     * optional file into form parts, and formData wraps them. No Content-Type header is appended
     * because MultiPartFormDataContent carries multipart/form-data with its own boundary.
     */
    override suspend fun createChannel(
        groupChannelDto: GroupChannelDto,
        fileRequest: FileRequest?,
    ): HttpResponse = this.httpClient.post {
        url(
            ChannelUrlBuilder(
                this@ChatApiServiceImpl,
                1,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        // The boundary is the same fixed string on all three multipart bodies in this class:
        // createChannel, sendMessage and updateChannel.
        setBody(
            MultiPartFormDataContent(
                parts = formData(
                    GroupChannelFormBuilder(
                        groupChannelDto,
                        fileRequest,
                        1,
                    )
                ),
                boundary = "WebAppBoundary"
            )
        )
    }

    override suspend fun declineInvite(channelUrl: String): HttpResponse =
        this.httpClient.post {
            url(
                ChatUrlBuilder(
                    this@ChatApiServiceImpl,
                    channelUrl,
                    10,
                )
            )
            headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        }

    /**
     * The only DELETE in the class. The channel URL and message id both go to MessageUrlBuilder,
     * and no body is sent.
     */
    override suspend fun deleteMessage(
        channelUrl: String,
        message_id: String,
    ): HttpResponse =
        this.httpClient.delete {
            url(
                MessageUrlBuilder(
                    this@ChatApiServiceImpl,
                    channelUrl,
                    message_id,
                    3,
                )
            )
            headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        }

    /**
     * Client-info GET with no extra query entries; only the path constant differs from
     * getServicesList.
     */
    override suspend fun getConversationList(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): HttpResponse = getHttpResponse(
        ChatApiService.PATH_GET_CONVERSATION_LIST(),
        appVersion,
        locale,
        deviceModel,
        platform,
        buildNumber,
        emptyMap()
    )

    /**
     * Bodiless GET through ChatUrlBuilder. Given the same channelUrl, only the integer argument
     * separates this URL from the invite, join and mark-as-read ones.
     */
    override suspend fun getGroupChannelDetail(
        channelUrl: String,
    ): HttpResponse = this.httpClient.get {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                6,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    override suspend fun getGroupChannelMember(
        channelUrl: String,
        token: String?,
        limit: Int?,
    ): HttpResponse = this.httpClient.get {
        // Unlike most methods, this one assembles the URL inline. The protocol comes from
        // Http.protocol(clientProtocol), the host comes through host() so an empty clientHost
        // falls back to the environment's host, and the path comes from PATH_MEMBERS(channelUrl).
        url {
            protocol = Http.protocol(clientProtocol)
            host = ChatApiServiceImpl.host(clientHost, environment)
            path(ChatApiService.PATH_MEMBERS(channelUrl))
            // A null token is sent as an empty parameter, and a null limit is left out.
            parameters.append("token", token ?: "")
            // For token null and limit 50 the query becomes token=&limit=50; for token "abc" and
            // limit null it is just token=abc.
            if (limit != null) parameters.append("limit", limit.toString())
        }
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * order comes fourth in this signature but is passed second to last, after includeUsers,
     * because the builder's argument positions decide which field each value fills. Reordering
     * either list silently swaps string values.
     */
    override suspend fun getGroupChannels(
        customTypes: String,
        userId: String,
        limit: Int,
        order: String,
        showEmpty: Boolean,
        showFrozen: Boolean,
        memberStateFilter: String,
        metadataKey: String,
        metadataValue: String,
        includeUsers: String,
    ): HttpResponse = this.httpClient.get {
        url(
            GroupChannelListUrlBuilder(
                this@ChatApiServiceImpl,
                customTypes,
                userId,
                limit,
                showEmpty,
                showFrozen,
                memberStateFilter,
                metadataKey,
                metadataValue,
                includeUsers,
                order,
                0,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * Takes the same arguments, passed in the same order, as getGroupChannels. Only the trailing
     * integer differs, 1 instead of 0.
     */
    override suspend fun getGroupChannelsV3(
        customTypes: String,
        userId: String,
        limit: Int,
        order: String,
        showEmpty: Boolean,
        showFrozen: Boolean,
        memberStateFilter: String,
        metadataKey: String,
        metadataValue: String,
        includeUsers: String,
    ): HttpResponse = this.httpClient.get {
        url(
            GroupChannelListUrlBuilder(
                this@ChatApiServiceImpl,
                customTypes,
                userId,
                limit,
                showEmpty,
                showFrozen,
                memberStateFilter,
                metadataKey,
                metadataValue,
                includeUsers,
                order,
                1,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * A null countryCode becomes "MY" before the request is built, so the countryCode entry is
     * always present. A value supplied by the caller is passed through unchanged.
     */
    override suspend fun getLandingPageRecommendations(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        countryCode: String?,
    ): HttpResponse = getHttpResponse(
        ChatApiService.PATH_GET_LANDING_PAGE_RECOMMENDATIONS(),
        appVersion,
        locale,
        deviceModel,
        platform,
        buildNumber,
        mapOf("countryCode" to (countryCode ?: "MY")),
    )

    /**
     * GET built from the same MessageUrlBuilder inputs as deleteMessage and reportMessage; the
     * verb and the integer 7 set it apart from them.
     */
    override suspend fun getMessageById(
        channelUrl: String,
        message_id: String
    ): HttpResponse = this.httpClient.get {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                message_id,
                7,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    override suspend fun getMessages(
        channelUrl: String,
        prevLimit: Int,
        nextLimit: Int,
        message_ts: String,
        message_id: String,
        reverse: Boolean,
    ): HttpResponse = this.httpClient.get {
        // Every paging parameter is appended unconditionally and in this order, so an empty
        // message_ts or message_id is still sent, with an empty value. For prevLimit 20, nextLimit
        // 0, empty ts and id and reverse false, the query reads
        // prevLimit=20&nextLimit=0&message_ts=&message_id=&reverse=false.
        url {
            protocol = Http.protocol(clientProtocol)
            host = ChatApiServiceImpl.host(clientHost, environment)
            path(ChatApiService.PATH_MESSAGES(channelUrl))
            parameters.append("prevLimit", prevLimit.toString())
            parameters.append("nextLimit", nextLimit.toString())
            parameters.append("message_ts", message_ts)
            parameters.append("message_id", message_id)
            parameters.append("reverse", reverse.toString())
        }
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * Passes a literal path string where the sibling client-info calls use ChatApiService path
     * functions; otherwise it behaves like getConversationList.
     */
    override suspend fun getMuteNotificationDurationOptions(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): HttpResponse = getHttpResponse(
        "/api/v1/chat/settings/muteNotificationsDurationOptions",
        appVersion,
        locale,
        deviceModel,
        platform,
        buildNumber,
        emptyMap()
    )

    override suspend fun getPinnedMessages(
        channelUrl: String,
    ): HttpResponse = this.httpClient.get {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                9,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * ChannelUrlBuilder gets only this instance and an integer, so the URL is the same for every
     * caller.
     */
    override suspend fun getReactionList(
        userAgent: String,
    ): HttpResponse = this.httpClient.get {
        url(
            ChannelUrlBuilder(
                this@ChatApiServiceImpl,
                3,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        // The only request in the class that sets User-Agent itself, taking the value from the
        // caller's argument.
        headers.append(HttpHeaders.UserAgent, "${userAgent}")
    }

    override suspend fun getRemoteData(
        appVersion: String,
        locale: String,
        deviceModel: String,
        apiUrl: String,
        platform: String,
        buildNumber: String,
    ): HttpResponse = this.httpClient.get {
        // Fills placeholders by plain text replacement of every occurrence, in the order shown.
        // For "feed?l=LOCALE&v=APP_VERSION" with locale "en" and appVersion "5.1", the URL becomes
        // "feed?l=en&v=5.1". Text inserted by one replace is scanned by the later ones, and
        // placeholders missing from apiUrl are skipped. This method does not call host(); the
        // target is whatever the substituted string names.
        url(
            apiUrl.replace("LOCALE", locale
            ).replace("APP_VERSION", appVersion
            ).replace("DEVICE_MODEL", deviceModel
            ).replace("PLATFORM", platform
            ).replace("BUILD_NUMBER", buildNumber)
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * Client-info GET with an empty params map; the path comes from
     * ChatApiService.PATH_GET_SERVICES().
     */
    override suspend fun getServicesList(
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        ): HttpResponse = getHttpResponse(
            ChatApiService.PATH_GET_SERVICES(),
            appVersion,
            locale,
            deviceModel,
            platform,
            buildNumber,
            emptyMap()
        )

    /**
     * Takes no parameters, so the URL depends only on this instance and the builder's integer, and
     * the request differs between users only by the bearer token.
     */
    override suspend fun getUnreadChannels(): HttpResponse =
        this.httpClient.get {
            url(
                ChannelUrlBuilder(
                    this@ChatApiServiceImpl,
                    4,
                )
            )
            headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        }

   /**
    * POSTs a JSON list of user ids. removeUserIdsFromChannel sends the same body type with PUT and
    * a different ChatUrlBuilder integer.
    */
   override suspend fun inviteUserIds(
        channelUrl: String,
        userIdsListRequest: UserIdsListRequest,
    ): HttpResponse = this.httpClient.post {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                3,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(userIdsListRequest)
    }

    /**
     * PUT with no body, identified only by the channel URL and the builder's integer.
     */
    override suspend fun joinChannel(
        channelUrl: String,
    ): HttpResponse = this.httpClient.put {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                4,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * POSTs operator ids as JSON. removeUserAsAnAdmin sends the same OperatorIdsListRequest with
     * PUT and integer 5 instead of 8.
     */
    override suspend fun makeUsersAnAdmin(
        channelUrl: String,
        operatorIdsListRequest: OperatorIdsListRequest,
    ): HttpResponse = this.httpClient.post {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                8,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(operatorIdsListRequest)
    }

    /**
     * action is passed in the slot where other MessageUrlBuilder calls pass a message id.
     * manageChannelNoResult makes the same PUT with integer 6 instead of 4, so those two requests
     * differ only in that integer.
     */
    override suspend fun manageChannel(
        channelUrl: String,
        action: String,
    ): HttpResponse = this.httpClient.put {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                action,
                4,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    override suspend fun manageChannelNoResult(
        channelUrl: String,
        action: String,
    ): HttpResponse = this.httpClient.put {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                action,
                6,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * PUT with no body; it shares ChatUrlBuilder with joinChannel and differs from it only in the
     * integer.
     */
    override suspend fun markAsRead(
        channelUrl: String,
    ): HttpResponse = this.httpClient.put {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                1,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * duration takes the message-id slot of MessageUrlBuilder, as action does in manageChannel,
     * with 0 as the integer.
     */
    override suspend fun muteChannelWithDuration(
        channelUrl: String,
        duration: String,
    ): HttpResponse = this.httpClient.put {
    url(
        MessageUrlBuilder(
            this@ChatApiServiceImpl,
            channelUrl,
            duration,
            0,
        )
    )
    headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * Sends the device's TokenData as JSON by POST. unregisterDevice sends the same body with PUT
     * and ChannelUrlBuilder integer 2 instead of 0.
     */
    override suspend fun registerDevice(
        tokenData: TokenData,
    ): HttpResponse = this.httpClient.post {
        url(
            ChannelUrlBuilder(
                this@ChatApiServiceImpl,
                0,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(tokenData)
    }

    /**
     * Same inputs as addReactionToMessage, but sent with PUT and MessageUrlBuilder integer 1
     * instead of 2.
     */
    override suspend fun removeReactionToMessage(
        channelUrl: String,
        message_id: String,
        reactionRequest: ReactionRequest,
    ): HttpResponse = this.httpClient.put {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                message_id,
                1,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(reactionRequest)
    }

    override suspend fun removeUserAsAnAdmin(
        channelUrl: String,
        operatorIdsListRequest: OperatorIdsListRequest,
    ): HttpResponse = this.httpClient.put {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                5,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(operatorIdsListRequest)
    }

    override suspend fun removeUserIdsFromChannel(
        channelUrl: String,
        userIdsListRequest: UserIdsListRequest,
    ): HttpResponse = this.httpClient.put {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                2,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(userIdsListRequest)
    }

    /**
     * POSTs a JSON ReportRequest against the message URL built from the channel URL and message
     * id.
     */
    override suspend fun reportMessage(
        channelUrl: String,
        message_id: String,
        reportRequest: ReportRequest,
    ): HttpResponse = this.httpClient.post {
        url(
            MessageUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                message_id,
                5,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(reportRequest)
    }

    /**
     * Uses the same placeholder substitution as getRemoteData, but apiUrl comes first here and
     * fourth there. Callers passing arguments by position must keep the two signatures apart.
     */
    override suspend fun searchMessagesByAPI(
        apiUrl: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): HttpResponse = this.httpClient.get {
        url(
            apiUrl.replace("LOCALE", locale
            ).replace("APP_VERSION", appVersion
            ).replace("DEVICE_MODEL", deviceModel
            ).replace("PLATFORM", platform
            ).replace("BUILD_NUMBER", buildNumber)
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
    }

    /**
     * The keyword travels through the params map to ClientInfoUrlBuilder, while the channel URL is
     * built into the path by PATH_SEARCH_MESSAGE_BY_KEYWORD.
     */
    override suspend fun searchMessagesByKeyword(
        channelUrl: String,
        messageKeyword: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
    ): HttpResponse = getHttpResponse(
        ChatApiService.PATH_SEARCH_MESSAGE_BY_KEYWORD(channelUrl),
        appVersion,
        locale,
        deviceModel,
        platform,
        buildNumber,
        mapOf("keyword" to messageKeyword)
    )

    override suspend fun sendMessage(
        apiToken: String?,
        channelUrl: String,
        messageDto: MessageDto,
        fileRequest: FileRequest?
    ): HttpResponse = this.httpClient.post {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                11,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        // Two credentials travel together: the bearer token from helper and this Api-Token header
        // from the caller. A null apiToken still sends the header, with an empty value.
        headers.append("Api-Token", apiToken ?: "")
        // MessageFormBuilder takes its integer first, then the DTO and the optional file; the
        // order differs from GroupChannelFormBuilder, where the integer comes last.
        setBody(
            MultiPartFormDataContent(
                parts = formData(
                    MessageFormBuilder(
                        2,
                        messageDto,
                        fileRequest,
                    )
                ),
                boundary = "WebAppBoundary"
            )
        )
    }

    /**
     * PUT counterpart of registerDevice, carrying the same TokenData as a JSON body.
     */
    override suspend fun unregisterDevice(
        tokenData: TokenData,
    ): HttpResponse = this.httpClient.put {
        url(
            ChannelUrlBuilder(
                this@ChatApiServiceImpl,
                2,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        headers.append(HttpHeaders.ContentType, "application/json")
        setBody(tokenData)
    }

    /**
     * PUT counterpart of createChannel. It puts channelUrl into the URL through ChatUrlBuilder and
     * passes 0 instead of 1 to GroupChannelFormBuilder, and the optional file is handled by that
     * form builder just as on creation.
     */
    override suspend fun updateChannel(
        channelUrl: String,
        groupChannelDto: GroupChannelDto,
        fileRequest: FileRequest?
    ): HttpResponse = this.httpClient.put {
        url(
            ChatUrlBuilder(
                this@ChatApiServiceImpl,
                channelUrl,
                0,
            )
        )
        headers.append(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        setBody(
            MultiPartFormDataContent(
                parts = formData(
                    GroupChannelFormBuilder(
                        groupChannelDto,
                        fileRequest,
                        0,
                    )
                ),
                boundary = "WebAppBoundary"
            )
        )
    }
}
