/*
 * A process-wide singleton that wraps a repository obtained lazily from CnhClientProvider,
 * configured through a nested Builder that holds connection, idle, lifecycle and push-token
 * settings. Constructing the manager stores it in the companion's instance field, and
 * Builder.build hands back that stored object when one exists. Most public calls run the matching
 * repository method inside a Task built with withScope, each with its own TaskConfig. Subscription
 * calls first run reconnectIfNeeded and then return the repository's messagesFlow filtered by
 * topic or type. A Builder must be built before getInstance is called, or that call throws.
 */
package com.lannotix.cnh.client

import app.cnh.helpers.CnhClientProvider
import com.lannotix.cnh.client.repositories.CnhClientRepository
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.cnh.models.PushNotificationTokenRequest
import com.lannotix.cnh.models.Status
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter

class CnhClientManager private constructor(
    databaseDriverFactory: CnhClientDatabaseDriverFactory?,
    val builder: Builder,
    config: Config?,
) {

    companion object {

        /**
         * Assigned only in init, and nothing in this class sets it back to null, so the first
         * built manager stays the instance.
         */
        private var instance: CnhClientManager? = null

        /**
         * Throws NullPointerException when no Builder has been built yet; use getInstanceOrNull to
         * test for that without catching.
         */
        @Throws(NullPointerException::class)
        fun getInstance(): CnhClientManager {
            return instance
                ?: throw NullPointerException("CnhClientManager instance cannot be null!")
        }

        fun getInstanceOrNull(): CnhClientManager? {
            return instance
        }

    }

    init {
        // This runs inside the private constructor, which only build calls, so build's null check
        // on instance sees this object on every later call.
        instance = this
        Log.logInfo(this, "init CnhClientManager ${BuildKonfig.SDK_VERSION}")
    }

    class Builder(
        private val databaseDriverFactory: CnhClientDatabaseDriverFactory?,
    ) {

        /**
         * These two getters are fixed: they yield null and false on every read, and nothing in
         * this Builder changes them.
         */
        val adminToken: String? get() = null
        val allowDuplicateMessages: Boolean get() = false
        val receivedMessagesExp: Int = 1 * 60 * 60 // 1 hours in seconds
        val receivedMessagesMaxSize: Int = 1000

        var helper: CnhClientManagerHelper? = null
        /**
         * Set through withConfig and passed to the constructor by build, where the repository
         * factory captures it.
         */
        internal var config: Config? = null
        var socketConnectionEnabled = true

        var reconnectAttempts: Int? = null
        var reconnectDelay: Int? = null
        /**
         * Defaults to 20 until allowIdle is called, which clears it to null. No method here
         * restores a number.
         */
        var idleDuration: Int? = 20
        var allowIdle: Boolean = false

        var pingInterval: Long = 15_000 // 15 seconds

        internal var appEventsEnabled: Boolean = true
        var appBackgroundIdle: Int = 1 * 60 // 1 minutes in seconds

        var showNotification: Boolean = true

        // 1 hour in seconds
        var pushNotificationTokenExpSeconds: Int = 1 * 60 * 60

        var pushNotificationTokenVersion: Int = 1

        fun withHelper(helper: CnhClientManagerHelper): Builder {
            this.helper = helper
            return this
        }

        fun withConfig(config: Config): Builder {
            this.config = config
            return this
        }

        fun withSocketConnectionEnabled(enabled: Boolean): Builder {
            this.socketConnectionEnabled = enabled
            return this
        }

        fun withReconnectAttempts(reconnectAttempts: Int): Builder {
            this.reconnectAttempts = reconnectAttempts
            return this
        }

        fun withReconnectDelay(reconnectDelay: Int): Builder {
            this.reconnectDelay = reconnectDelay
            return this
        }

        /**
         * Sets allowIdle and clears idleDuration together, so the two settings always change as a
         * pair through this method.
         */
        fun allowIdle(): Builder {
            this.allowIdle = true
            this.idleDuration = null
            return this
        }

        /**
         * The Int is widened to Long and stored unchanged, so pass it in the same unit as the
         * 15_000 default.
         */
        fun withPingInterval(duration: Int): Builder {
            this.pingInterval = duration.toLong()
            return this
        }

        fun enableLifeCycleEvents(value: Boolean): Builder {
            this.appEventsEnabled = value
            return this
        }

        /**
         * Value in seconds. The default, 1 * 60, is 60 seconds.
         */
        fun withAppBackgroundIdle(sec: Int): Builder {
            this.appBackgroundIdle = sec
            return this
        }

        fun withShowNotification(value: Boolean): Builder {
            this.showNotification = value
            return this
        }

        /**
         * Set the token expiration time
         *
         * @param sec - Time in seconds
         */
        fun withPushNotificationTokenExp(sec: Int): Builder {
            this.pushNotificationTokenExpSeconds = sec
            return this
        }

        /**
         * Set the token version
         */
        fun withPushNotificationTokenVersion(version: Int): Builder {
            this.pushNotificationTokenVersion = version
            return this
        }

        /**
         * If a manager already exists, it is returned as is, and this Builder's factory, config
         * and settings are dropped.
         */
        fun build(): CnhClientManager {
            if (instance != null) {
                return instance!!
            }
            return CnhClientManager(
                databaseDriverFactory = databaseDriverFactory,
                builder = this,
                config = config,
            )
        }

    }

    /**
     * Each value is created on first access and receives this manager. Later reads reuse the same
     * object.
     */
    val lazyHelper = lazy { CnhClientProvider.helper(this) }
    val lazyScope = lazy { CnhClientProvider.scope(this) }

    /**
     * Created on first getRepository call from the constructor's databaseDriverFactory and config.
     * Every repository-backed method goes through this single lazy value.
     */
    private val repository = lazy {
        CnhClientProvider.repository(this, databaseDriverFactory, config)
    }

    fun getRepository(): CnhClientRepository = repository.value

    fun connect() {
        Log.logDebug(this, "Request to connect")
        // Runs off the caller's thread, and `appRequest = true` marks this connect as explicitly
        // asked for. `reconnectIfNeeded()` leaves it at the default.
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().connect(appRequest = true)
        }
    }

    /**
     * Connects only if all three gates pass: socket connections are enabled, the repository
     * reports a login, and it reports a disconnected state.
     */
    private fun reconnectIfNeeded() {
        if (!builder.socketConnectionEnabled) {
            return
        }

        if (getRepository().isLoggedIn().not()) {
            Log.logDebug(
                this,
                "Request to subscribe but not loggedIn!, will not try to connect"
            )
            return
        }

        if (isDisconnected()) {
            Log.logDebug(
                this,
                "Request to subscribe but not connected, will try to connect"
            )
            // Unlike connect(), this runs on the caller's thread and uses the repository's default
            // appRequest value.
            getRepository().connect()
        }
    }

    /** Start - Push Notification Specific **/
    fun sendToken(
        pushNotificationTokenRequest: PushNotificationTokenRequest,
        refresh: Boolean = false
    ): Task<Boolean> {
        Log.logDebug(this, "sendToken ${pushNotificationTokenRequest}")
        // The Task yields true only when sendToken returns without throwing. This call uses a
        // four-argument TaskConfig, unlike the others.
        return Task.Builder().withScope().execute(TaskConfig(2, 4000, 0, 15000)) {
            getRepository().sendToken(pushNotificationTokenRequest, refresh)
            true
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the repository's Boolean directly,
     * without a Task.
     */
    fun handleRemoteMessage(messageId: String, messageData: Map<String, String>): Boolean {
        return getRepository().handleRemoteMessageData(messageId, messageData)
    }
    /** End - Push Notification Specific **/

    /** Start - App Life Cycle Callbacks **/
    fun onAppEnterBackground() {
        // The same appEventsEnabled gate, set by enableLifeCycleEvents, silently skips every
        // lifecycle, network and notification callback.
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onAppEnterBackground")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().onAppEnterBackground()
        }
    }

    fun onAppEnterForeground() {
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onAppEnterForeground")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().onAppEnterForeground()
        }
    }
    /** End - App Life Cycle Callbacks **/

    /** Start - NetWork Change Callbacks **/
    fun onNetworkAvailable() {
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onNetworkAvailable")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().onNetworkAvailable()
        }
    }

    fun onNetworkLost() {
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onNetworkLost")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().onNetworkLost()
        }
    }
    /** End - NetWork Change Callbacks **/

    /** Start - Notification Callbacks **/
    fun onNotificationClicked(tag: String, uri: String?) {
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onNotificationClicked - $tag ,$uri")
        // Failures of this Task are only logged. Nothing is returned to the caller.
        Task.Builder().withScope().execute(TaskConfig(4, 2000, 0)) {
            getRepository().onNotificationClicked(
                tag = tag,
                uri = uri,
            )
        }.onFailure {
            Log.logError(this, it)
        }
    }

    fun onNotificationDismissed(tag: String) {
        if (builder.appEventsEnabled.not()) {
            return
        }
        Log.logDebug(this, "onNotificationDismissed")
        Task.Builder().withScope().execute(TaskConfig(4, 2000, 0)) {
            getRepository().onNotificationDismissed(tag = tag)
        }
            .onFailure {
                Log.logError(this, it)
            }
    }
    /** End - Notification Callbacks**/

    fun subscribe(): CommonFlow<ClientMessage> {
        // A null type means no type filter, so every message from messagesFlow is emitted.
        return subscribeToCustom(null)
    }

    fun subscribeToTopic(topic: String): CommonFlow<ClientMessage> {
        // The parameter is a non-null String, so in practice this catches only an empty topic. It
        // returns an empty flow without reconnecting or subscribing.
        if (topic.isNullOrEmpty()) {
            Log.logError(this, ClientException("topic is null or empty - topic:$topic"))
            return emptyFlow<ClientMessage>().asCommonFlow()
        }

        reconnectIfNeeded()

        // The topic subscription runs in the background, while the filtered flow below is returned
        // at once.
        Task.Builder().withScope().execute(TaskConfig(4, 2000, 0)) {
            getRepository().subscribeToTopic(topic)
        }.onFailure {
            Log.logError(this, it)
        }

        // Messages are kept only when their topic equals the requested topic exactly.
        return getRepository()
            .messagesFlow.filter { it.topic == topic }
            .asCommonFlow()
    }

    /**
     * Matches on the enum constant's name, so a constant named X passes messages whose type string
     * is "X".
     */
    fun subscribeToType(type: ClientMessage.Type) = subscribeToCustom(type.name)

    fun subscribeToCustom(type: String?): CommonFlow<ClientMessage> {
        val logMsg = if (type == null) "Request to subscribe to all messages" else "Request to subscribe to $type"
        Log.logDebug(this, logMsg)

        reconnectIfNeeded()

        return getRepository()
            .messagesFlow.filter {
                // Null passes every message. Otherwise the message type must equal the given
                // string.
                if (type == null) true else it.type == type
            }
            .asCommonFlow()
    }

    fun getConnectionStatusFlow(): CommonFlow<Status> {
        return getRepository().status.asCommonFlow()
    }

    /**
     * Passes true as the second argument to the repository's disconnect. reload's disconnect omits
     * it.
     */
    fun disconnect(reason: String) {
        Log.logDebug(this, "Request to disconnect - $reason")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().disconnect(reason, true)
        }
    }

    fun clearData() {
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            getRepository().clearData()
        }
    }

    fun reload() {
        Log.logDebug(this, "reload")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            val repo = getRepository()
            // Both steps run in order inside one Task, so connect starts only after disconnect
            // returns. Connect uses the default appRequest.
            repo.disconnect("reload")
            repo.connect()
        }
    }

    /**
     * Forces the lazy repository to be created if it does not exist yet, and queries it on the
     * caller's thread.
     */
    fun isDisconnected(): Boolean {
        return getRepository().isDisconnected()
    }

    /** Start - Analytics **/
    fun logUserProperties(map: Map<String, String>) {
        // No onFailure handler is attached to either analytics Task, unlike the notification
        // callbacks.
        Task.Builder().withScope().execute(TaskConfig(4, 2000, 0)) {
            getRepository().logUserProperties(map)
        }
    }

    fun logEvent(map: Map<String, String>) {
        Task.Builder().withScope().execute(TaskConfig(3, 2000, 0)) {
            getRepository().logEvent(map)
        }
    }
    /** End - Analytics **/
}
