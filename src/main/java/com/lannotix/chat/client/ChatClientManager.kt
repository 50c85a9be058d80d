/*
 * Exposes the chat client as one process-wide manager: constructing it through Builder registers
 * the instance that getInstance and getClient return. Each request method wraps a single
 * repository call in Task.execute. The repository is built lazily on first use from the Config
 * given to the Builder. That build wires one shared HTTP client into the chat and life services,
 * together with the stored settings and a database-backed Dao. Builder.build must run before
 * getInstance, which throws otherwise. Custom properties are kept in memory on the instance only.
 */
package com.lannotix.chat.client

import clientsetup.ClientConfigLambda
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.client.remote.LifeApiServiceImpl
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.client.repositories.ChatClientRepository
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GetGroupChannelDto
import com.lannotix.chat.models.GroupChannelDto
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.ReactionRequest
import com.lannotix.chat.models.ReportRequest
import com.lannotix.chat.models.TokenData
import com.lannotix.chat.models.UserIDsRequest
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.getPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so Builder.build is the only way to make an instance. Its init block
 * stores the new object as the shared instance.
 */
public class ChatClientManager private constructor(
    realtimeUriFactory: ChatClientDatabaseDriverFactory?,
    internal val builder: Builder,
    config: io.quateza.kmp.core.Config?
) {

    private val platform by lazy { getPlatform() }

    /** The chat client's stored settings, made on first use. */
    internal val helper: Lazy<SettingsManager> = lazy { SettingsManager(settings) }

    /**
     * Built on first access, which happens inside the first request task to run. The config and
     * database factory captured by the constructor are read only at that moment.
     */
    internal val repo: ChatClientRepository by lazy {
        createRepository(config, realtimeUriFactory)
    }

    /**
     * Builds the repository on the chat services: one HTTP client from [receiver]'s settings, the
     * chat and life services on it, and the local database of [factory] (the default one if null).
     */
    internal fun createRepository(
        receiver: Config?,
        factory: ChatClientDatabaseDriverFactory?
    ): ChatClientRepository {
        // When no config was given, every setting here falls back to null except request logging,
        // which defaults to off. This one client is handed to both services below.
        val networkClient = ChatApiServiceImpl.getHttpClient(
            receiver?.builder?.logHttpRequests ?: false,
            receiver?.builder?.interceptors,
            receiver?.builder?.requestTimeoutMillis,
            receiver?.builder?.connectTimeoutMillis,
            receiver?.builder?.environment,
            receiver?.builder?.protocol,
            receiver?.builder?.host,
            receiver?.builder?.appName,
            receiver?.builder?.appVersion
        ).config(ClientConfigLambda(16))

        // There is no early return for a preset repository, so each call builds a new
        // one. The helper fallback is evaluated separately for each service, so a null
        // helper yields two distinct default instances.
        val apiService = ChatApiServiceImpl(
            builder.helper ?: ChatClientDefaultHelper(),
            helper.value,
            networkClient,
            receiver?.builder?.environment,
            receiver?.builder?.protocol,
            receiver?.builder?.host
        )

        // Built with the same fallback helper rule, settings and network client as the chat
        // service, so both services target the same environment, protocol and host.
        val lifeApiService = LifeApiServiceImpl(
            builder.helper ?: ChatClientDefaultHelper(),
            helper.value,
            networkClient,
            receiver?.builder?.environment,
            receiver?.builder?.protocol,
            receiver?.builder?.host
        )

        // The settings value passed here is the same one both services received, so the repository
        // and the services all read the same stored settings.
        return ChatClientRepository(
            helper.value,
            apiService,
            lifeApiService,
            com.lannotix.chat.client.cache.Dao(
                com.lannotix.chat.client.cache.SharedDatabase(
                    factory ?: ChatClientDatabaseDriverFactory.default()
                )
            )
        )
    }

    public companion object {
        /**
         * Set only by the init block of a newly constructed manager and never cleared in this
         * class, so it holds the most recently constructed instance.
         */
        private var _instance: ChatClientManager? = null

        /**
         * Throws until some Builder.build has constructed a manager. Call build once at startup,
         * before any getInstance or getClient call.
         */
        @Throws(NullPointerException::class)
        public fun getInstance(): ChatClientManager {
            return _instance
                ?: throw NullPointerException("ChatClientManager instance cannot be null!")
        }

        /** The built client; the same instance as getInstance(). */
        @Throws(NullPointerException::class)
        public fun getClient(): ChatClientManager = getInstance()
    }

    /**
     * Collects an optional helper and config before build. The database factory is fixed when the
     * Builder is made and may be null, in which case the repository uses the default factory.
     */
    public class Builder(private val databaseDriverFactory: ChatClientDatabaseDriverFactory?) {
        private var config: io.quateza.kmp.core.Config? = null
        /**
         * Internal so that createRepository can read it through the builder the manager keeps.
         */
        internal var helper: ChatClientManagerHelper? = null

        public fun withHelper(helper: ChatClientManagerHelper): Builder {
            this.helper = helper
            return this
        }

        public fun withConfig(config: io.quateza.kmp.core.Config): Builder {
            this.config = config
            return this
        }

        public fun build(): ChatClientManager {

            // If a manager already exists it is returned unchanged, so a Builder's factory, helper
            // and config take effect only on the first build. Example: build with config A, then
            // build a new Builder with config B; the result is the manager made with A.
            return _instance
                ?: ChatClientManager(databaseDriverFactory, this, config)
        }
    }

    /** The user's properties (string keys and values) that the app last handed to the chat client. */
    public val customProperties: Map<String, String>
        get() = properties

    /**
     * Empty until setCustomProperties is first called, and it is not saved anywhere beyond this
     * instance.
     */
    private var properties: Map<String, String> = emptyMap()

    /**
     * toMap stores a copy, so later changes to a mutable map the caller passed in are not seen
     * through customProperties.
     */
    public fun setCustomProperties(properties: Map<String, String>) {
        this.properties = properties.toMap()
    }

    /**
     * Runs after the field initializers, so when the instance is registered the lazy platform,
     * settings and repository are declared but none has been built yet.
     */
    init {
        _instance = this
        if (getPlatform().type == Platform.Type.ANDROID) {
            ContextScope.get(Dispatchers.Default).launch { }
        }
    }


    /**
     * Like the other request methods, this only forwards its arguments to the repository inside
     * Task.execute. Whichever such method runs first also triggers the lazy build of the
     * repository, its services and its HTTP client.
     */
    public fun getServicesList(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) = Task.execute {
        repo.getServicesList(locale, appVersion, deviceModel, platform, buildNumber)
    }

    public fun getLinearVerticalListData(
        apiUrl: String,
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) = Task.execute {
        repo.getLinearVerticalListingData(
            apiUrl,
            appVersion,
            locale,
            deviceModel,
            platform,
            buildNumber
        )
    }

    public fun getLandingPageRecommendations(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String,
        countryCode: String?,
    ) = Task.execute {
        // countryCode is nullable and is forwarded as given, with no default substituted here.
        repo.getLandingPageRecommendations(
            locale,
            appVersion,
            deviceModel,
            platform,
            buildNumber,
            countryCode
        )
    }

    public fun getMuteNotificationDurationOptions(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) = Task.execute {
        repo.getMuteNotificationsDurationOptions(
            locale,
            appVersion,
            deviceModel,
            platform,
            buildNumber
        )
    }


    /**
     * userIds is passed through as given. Nothing at this level checks for an empty list or
     * duplicate ids; the same holds for removeUserAsAdmin, removeUsersFromChannel and
     * inviteUserIds.
     */
    public fun makeUserAsAdmin(channelUrl: String, userIds: List<String>) = Task.execute {
        repo.makeUserAsAdmin(channelUrl, userIds)
    }


    public fun removeUserAsAdmin(channelUrl: String, userIds: List<String>) = Task.execute {
        repo.removeUserAsAdmin(channelUrl, userIds)
    }


    public fun removeUsersFromChannel(channelUrl: String, userIds: List<String>) = Task.execute {
        repo.removeUsersFromChannel(channelUrl, userIds)
    }

    public fun inviteUserIds(channelUrl: String, userIds: List<String>) = Task.execute {
        repo.inviteUserIds(channelUrl, userIds)
    }



    public fun getMessages(
        channelUrl: String,
        prevLimit: Int,
        nextLimit: Int,
        messageTs: String,
        messageId: String,
        reverse: Boolean
    ) = Task.execute {
        // The paging values prevLimit, nextLimit, messageTs, messageId and reverse reach the
        // repository unchanged. No range or format check happens here.
        repo.getMessages(channelUrl, prevLimit, nextLimit, messageTs, messageId, reverse)
    }

    public fun getMessageById(
        channelUrl: String,
        messageId: String
    ) = Task.execute {
        repo.getMessageById(channelUrl, messageId)
    }

    /**
     * fileRequest may be null. Both it and the message are forwarded without change, as in
     * updateGroupChannel and createChannel.
     */
    public fun sendMessage(channelUrl: String, messageDto: MessageDto, fileRequest: FileRequest?) =
        Task.execute {
            repo.sendMessage(channelUrl, messageDto, fileRequest)
        }

    public fun updateGroupChannel(
        channelUrl: String,
        groupChannelDto: GroupChannelDto,
        fileRequest: FileRequest?
    ) = Task.execute {
        repo.updateGroupChannel(channelUrl, groupChannelDto, fileRequest)
    }

    public fun createChannel(groupChannelDto: GroupChannelDto, fileRequest: FileRequest?) = Task.execute {
        repo.createChannel(groupChannelDto, fileRequest)
    }

    public fun acceptInvite(channelUrl: String) = Task.execute {
        repo.acceptInvite(channelUrl)
    }

    public fun declineInvite(channelUrl: String) = Task.execute {
        repo.declineInvite(channelUrl)
    }

    public fun joinChannel(channelUrl: String) = Task.execute {
        repo.joinChannel(channelUrl)
    }


    /**
     * Manages a user channel action
     */
    public fun manageChannel(
        channelUrl: String,
        action: String,
    ) = Task.execute {
        // action is a plain string forwarded unchanged. manageChannelNoResult below makes the same
        // repository call.
        repo.manageChannel(channelUrl, action)
    }

    /**
     * Manages a user channel action without returning the channel
     */
    public fun manageChannelNoResult(
        channelUrl: String,
        action: String,
    ): Task<Unit> = Task.execute {
        repo.manageChannel(channelUrl, action)
    }

    public fun markAsRead(
        channelUrl: String
    ) = Task.execute {
        repo.markAsRead(channelUrl)
    }

    public fun muteChannelWithDuration(
        channelUrl: String,
        duration: String,
    ) = Task.execute {
        repo.muteChannelWithDuration(channelUrl, duration)
    }

    public fun getGroupChannelDetail(
        channelUrl: String
    ) = Task.execute {
        repo.getGroupChannelDetail(channelUrl)
    }

    public fun getGroupChannels(
        getGroupChannelDto: GetGroupChannelDto
    ) = Task.execute {
        // The repository's list is converted to an array for the task result. getGroupChannelsV3,
        // getUserDetailsByUsedIds and searchUsers do the same.
        repo.getGroupChannels(getGroupChannelDto).toTypedArray()
    }

    public fun getGroupChannelsV3(
        getGroupChannelDto: GetGroupChannelDto
    ) = Task.execute {
        repo.getGroupChannelsV3(getGroupChannelDto).toTypedArray()
    }

    public fun getGroupChannelMembers(
        channelUrl: String,
        token: String?,
        limit: Int?
    ) = Task.execute {
        // token and limit are nullable and are forwarded as given, so the repository decides what
        // a null means.
        repo.getGroupChannelMembers(channelUrl, token, limit)
    }

    public fun getUnreadChannels(
    ) = Task.execute {
        repo.getUnreadChannels()
    }

    public fun getPinnedMessages(
        channelUrl: String,
    ) = Task.execute {
        repo.getPinnedMessages(channelUrl)
    }

    public fun getUserDetailsByUsedIds(
        userIDsRequest: UserIDsRequest,
    ) = Task.execute {
        repo.getUserDetailsByUsedIds(userIDsRequest).toTypedArray()
    }

    public fun reportMessage(
        channelUrl: String,
        messageId: String,
        reportRequest: ReportRequest,
    ) = Task.execute {
        repo.reportMessage(channelUrl, messageId, reportRequest)
    }

    public fun deleteMessage(
        channelUrl: String,
        messageId: String,
    ) = Task.execute {
        repo.deleteMessage(channelUrl, messageId)
    }

    public fun removeReactionToMessage(
        channelUrl: String,
        messageId: String,
        reactionRequest: ReactionRequest,
    ) = Task.execute {
        repo.removeReactionToMessage(channelUrl, messageId, reactionRequest)
    }

    public fun addReactionToMessage(
        channelUrl: String,
        messageId: String,
        reactionRequest: ReactionRequest,
    ) = Task.execute {
        repo.addReactionToMessage(channelUrl, messageId, reactionRequest)
    }

    public fun getReactionData(
        userAgent: String,
    ) = Task.execute {
        // The caller's userAgent string is the only input, and it is forwarded unchanged.
        repo.getReactionListingData(userAgent)
    }

    /**
     * next defaults to an empty string, not null, and that value is passed to the repository
     * unchanged.
     */
    public fun searchUsers(
        nicknameStartWith: String,
        limit: Int,
        next: String? = ""
    ) = Task.execute {
        repo.searchUsers(nicknameStartWith, limit, next).toTypedArray()
    }

    public fun searchMessagesByKeyword(
        channelUrl: String,
        messageKeyword: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) = Task.execute {
        repo.searchMessagesByKeyword(
            channelUrl,
            messageKeyword,
            appVersion,
            locale,
            deviceModel,
            platform,
            buildNumber
        )
    }

    public fun searchMessagesByAPI(
        apiUrl: String,
        appVersion: String,
        locale: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) = Task.execute {
        // Unlike searchMessagesByKeyword, this takes a caller-supplied apiUrl instead of a channel
        // and keyword. The remaining device and app values are forwarded in the order shown.
        repo.searchMessagesByAPI(apiUrl, appVersion, locale, deviceModel, platform, buildNumber)
    }

    public fun getConversationList(
        locale: String,
        appVersion: String,
        deviceModel: String,
        platform: String,
        buildNumber: String
    ) =
        Task.execute {
            repo.getConversationList(locale, appVersion, deviceModel, platform, buildNumber)
        }

    public fun postAccrualTransaction(
        accrualTransactionRequest: AccrualTransactionRequest,
    ) = Task.execute {
        // The request object is forwarded as is; this method does no validation of its own.
        repo.postAccrualTransaction(accrualTransactionRequest)
    }

    public fun registerDevice(
        tokenData: TokenData,
    ) = Task.execute {
        // registerDevice and unregisterDevice send the same TokenData shape to the repository, so
        // the same token value can be used to undo a registration.
        repo.registerDevice(tokenData)
    }

    public fun unregisterDevice(
        tokenData: TokenData,
    ) = Task.execute {
        repo.unregisterDevice(tokenData)
    }
}
