/*
 * Keeps a websocket to the notification host open and publishes each incoming client message on a
 * shared flow, after filtering out repeats, sending an acknowledgement and optionally showing a
 * notification. connect starts a task that runs createWebSocket until the session ends, then marks
 * the status DISCONNECTED and calls reconnect, which schedules a delayed connect(isReconnect =
 * true). The flags disconnectedByApp, idleInBackground, hasActiveSubscribers and networkAvailable,
 * plus the reconnectAttempts counter, together decide whether reconnect goes ahead. A lazy watcher
 * on the flow's subscriber count schedules or cancels an idle disconnect. The class also handles
 * push-message data, topic subscriptions, event logging and push-token upload.
 */
package com.lannotix.cnh.client.repositories

import com.lannotix.cnh.client.CnhClientManagerHelper
import com.lannotix.cnh.client.cache.Dao
import com.lannotix.cnh.client.cache.SettingsManager
import com.lannotix.cnh.client.remote.CnhApiService
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.cnh.models.CnhPayloadActions
import com.lannotix.cnh.models.PushNotificationTokenRequest
import com.lannotix.cnh.models.Status
import com.lannotix.cnh.models.fromJson
import com.lannotix.cnh.models.toJson
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

/**
 * The builder values are fixed at construction. Null builderIdleDuration turns off idle
 * disconnects, and null reconnect attempts or delay fall back to the defaults in reconnect. A
 * non-null builderAdminToken switches to the admin socket path and turns off duplicate filtering.
 */
class CnhClientRepository internal constructor(
    private val helper: CnhClientManagerHelper,
    private val settingsManager: SettingsManager,
    private val apiService: CnhApiService,
    dao: Dao,
    private val httpClient: HttpClient,
    val config: Config?,
    private val isSocketConnectionEnabled: Boolean,
    private val builderAllowIdle: Boolean,
    private val builderIdleDuration: Int?,
    private val builderReconnectAttempts: Int?,
    private val builderReconnectDelay: Int?,
    private val builderBackgroundIdleSeconds: Int,
    private val builderShowNotification: Boolean,
    private val builderAdminToken: String?,
    private val allowDuplicateMessages: Boolean
) {
    /**
     * The shared flow is held inside a state flow so clearData can swap in a fresh one, and
     * handleIdle switches to the new instance's subscriber count through flatMapLatest.
     */
    private val currentMessagesFlow = MutableStateFlow(MutableSharedFlow<ClientMessage>())
    /**
     * This getter reads the current instance each time, so emits after clearData go to the new
     * flow.
     */
    private val _messagesFlow: MutableSharedFlow<ClientMessage> get() = currentMessagesFlow.value
    val _status = MutableStateFlow(Status.DISCONNECTED)
    /**
     * Topics are replayed on every new socket, and topicsMutex guards every read and write of this
     * set.
     */
    private val subscribedTopics = mutableSetOf<String>()
    private val topicsMutex = Mutex()

    private val _networkAvailable = MutableStateFlow(true)
    val networkAvailable: StateFlow<Boolean> get() = _networkAvailable
    /**
     * Set only by disconnect and cleared by an app-requested connect. While true, reconnects and
     * background handling are skipped until the app calls connect again.
     */
    private var disconnectedByApp: Boolean = false
    var session: DefaultClientWebSocketSession? = null


    val messagesFlow: Flow<ClientMessage> get() = _messagesFlow
    val status: Flow<Status> get() = _status

    private var disconnectTask: Task<Unit>? = null
    private var reconnectTask: Task<Unit>? = null
    private var reconnectAttempts = 0

    /**
     * Null until handleIdle first reports, so reconnect's `== false` check does not block before
     * the watcher has run.
     */
    private var hasActiveSubscribers: Boolean? = null
    var idleTask: Task<Unit>? = null
    /**
     * Set when the background idle timer fires and cleared on foreground. While true, reconnect
     * returns early.
     */
    private var idleInBackground = false

    private fun connected(host: String) {
        _status.value = Status.CONNECTED
        reconnectAttempts = 0
        Log.d(TAG, "Connected to $host !")
    }

    private suspend fun createWebSocket() {
        // Reading the lazy property starts the subscriber watcher. Later calls only return the
        // existing task, so the watcher is started once per instance.
        handleIdle
        val token = helper.getAccessToken()
        val host = config?.builder?.host ?: CnhApiService.getHost(config?.builder?.environment)
        // An admin token selects the "admin/socket" path. Otherwise the path is "socket".
        val adminSegment = if (builderAdminToken != null) "admin/" else ""
        httpClient.webSocket(
            host = host,
            path = "${adminSegment}socket",
            request = {
                headers {
                    // The admin token takes precedence over the user's access token. When neither
                    // exists, no Authorization header is sent.
                    if (builderAdminToken != null) {
                        set(HttpHeaders.Authorization, "Bearer $builderAdminToken")
                    } else {
                        token?.let {
                            append(HttpHeaders.Authorization, "Bearer $it")
                        }
                    }
                }
            },
        ) {
            // Returning here ends the session block, which closes the socket. connect's task then
            // marks the status DISCONNECTED.
            if (!isSocketConnectionEnabled) {
                Log.d(TAG, "Socket connection is disabled")
                return@webSocket
            }
            // sendMessage depends on this reference, so nothing can be sent before this line or
            // after disconnect clears it.
            session = this

            connected(host)

            // Subscribe to topics
            Task.execute {
                // The set is copied under the lock and the lock is released before subscribing.
                // subscribeToTopic takes the same non-reentrant Mutex, so holding the lock across
                // that call would suspend forever.
                val topics = topicsMutex.withLock { subscribedTopics.toList() }
                logDebug("Will subscribe to topics ${topics.toString()}")
                topics.forEach { topic -> subscribeToTopic(topic) }
            }

            // Collect incoming messages
            incoming
                .receiveAsFlow()
                .collect { frame ->
                    when (frame) {
                        is Frame.Text -> {
                            Log.d(TAG, "Received: ${frame.readText()}")
                            try {
                                val message = ClientMessage.fromJson(frame.readText())
                                // Only messages that pass duplicate filtering are acknowledged and
                                // shown. The ack is launched in the session scope so sending it
                                // does not hold up the frame collector.
                                if (emitMessage(message)) {
                                    launch {
                                        sendMessage(message.ack())
                                    }
                                    showNotification(message)
                                }
                            } catch (e: Throwable) {
                                // A bad frame is reported and logged, and collection continues
                                // with the next frame rather than ending the session.
                                ClientException.listener.invoke(e)
                                Log.e(TAG, e)
                            }
                        }

                        else -> {
                            Log.d(TAG, "Received: ${frame.frameType}")
                        }
                    }
                }
        }
    }

    /**
     * Returns true only when the message was emitted. With the default MutableSharedFlow (no
     * replay, no buffer), emit suspends until every current collector takes the message and drops
     * it when there are none.
     */
    private suspend fun emitMessage(message: ClientMessage): Boolean {
        if (shouldHandleMessage(message)) {
            _messagesFlow.emit(message)
        } else {
            return false
        }
        return true
    }

    private fun shouldHandleMessage(message: ClientMessage): Boolean {
        // With an admin token or allowDuplicateMessages, every message passes and nothing is
        // recorded.
        if (!builderAdminToken.isNullOrEmpty() || allowDuplicateMessages) {
            // won't check message IDs
            return true
        }
        if (settingsManager.receivedMessages.contains(message.referenceId)) {
            Log.d(TAG, "Message already handled, $message")
            return false
        } else {
            val referenceId = message.referenceId
            // Null or blank referenceIds are never stored here, so such messages are not filtered
            // by this record.
            if (!referenceId.isNullOrBlank()) {
                settingsManager.addReceivedMessages(referenceId)
            }
            return true
        }
    }

    /**
     * Cancels a pending idle disconnect as soon as the flow gains a collector.
     */
    private fun onActive() {
        if (disconnectTask != null) {
            Log.d(TAG, "Active again, no need to disconnect")
            disconnectTask?.cancel("Active again, no need to disconnect")
            disconnectTask = null
        }
    }

    private fun onInactive() {
        // With no idle duration configured, losing all collectors never triggers a disconnect.
        val idleDurationConfig = builderIdleDuration ?: return
        if (!isDisconnected()) {
            if (disconnectTask != null) {
                Log.d(TAG, "Already schedule for disconnect")
                return
            }
            Log.d(TAG, "No active collector to messages flow, will close connection if kept idle after $idleDurationConfig seconds ")
            logDebug("cancelConnectAttempts, connectTask: $reconnectTask")
            // A pending reconnect is cancelled first so it cannot reopen the socket during the
            // idle wait. Its onCancel handler sets the status to DISCONNECTED.
            reconnectTask?.cancel("Cancel reconnect attempts because there is no active subscribers")
            reconnectTask = null
            disconnectTask = Task.execute {
                delay(idleDurationConfig.seconds)
                // disconnect is called with appRequest = false, so disconnectedByApp is cleared
                // and later reconnects are governed by hasActiveSubscribers.
                disconnect()
            }
        }
    }

    private fun showNotification(
        message: ClientMessage,
    ) {
        // A message needs a title or content to be shown. The "uri" payload entry, if any, is
        // passed to the helper unchanged.
        if (!builderShowNotification) return
        if (message.title.isNullOrEmpty() && message.content.isNullOrEmpty()) {
            return
        }
        Log.d(TAG, "request to show notification")
        val uri = message.payload?.get("uri")

        helper.showNotification(message.getNotificationTag(), message.title ?: "", message.content ?: "", uri, message)
    }

    /**
     * appRequest marks an explicit call from the app and clears disconnectedByApp.
     */
    fun connect(isReconnect: Boolean = false, appRequest: Boolean = false) {
        if (!isSocketConnectionEnabled) {
            Log.d(TAG, "Socket connection is disabled")
            return
        }
        if (!helper.isLoggedIn() && builderAdminToken.isNullOrEmpty()) {
            Log.d(TAG, "Request to connect but user not logged in")
            return
        }

        // reconnect sets the status to CONNECTING before it calls back here, so isReconnect = true
        // is needed to get past this check.
        if (!isReconnect && isDisconnected().not()) {
            Log.d(TAG, "Request to connect but currently ${_status.value}!")
            return
        }
        if (appRequest) {
            this@CnhClientRepository.disconnectedByApp = false
        }
        _status.value = Status.CONNECTING
        Task.execute {
            Log.d(TAG, "Connecting...")
            createWebSocket()
            // Reached only when the session ends normally. Failures go to
            // createWebSocketCancellable instead, and both paths end in reconnect.
            _status.value = Status.DISCONNECTED
            Log.d(TAG, "Disconnected!")
            reconnect()
        }
            .onFailure(::createWebSocketCancellable)
    }

    private fun createWebSocketCancellable(cause: Throwable) {
        println(cause)
        _status.value = Status.DISCONNECTED
        reconnect()
    }

    /**
     * Each call overwrites disconnectedByApp. An app-requested disconnect blocks automatic
     * reconnects, and any other caller re-enables them.
     */
    suspend fun disconnect(
        reason: String = "",
        appRequest: Boolean = false,
    ) {
        if (!isSocketConnectionEnabled) {
            Log.d(TAG, "Socket connection is disabled")
            return
        }
        this@CnhClientRepository.disconnectedByApp = appRequest
        Log.d(TAG, "appRequest:$appRequest - Disconnecting...")
        reconnectTask?.cancel("Disconnect requested")
        reconnectTask = null
        reconnectAttempts = 0
        // Closing the session ends createWebSocket, so connect's task then calls reconnect, which
        // stops early if this disconnect was app-requested or the app is idle in the background.
        session?.close(CloseReason(CloseReason.Codes.NORMAL, reason))
        session = null
    }

    fun handleRemoteMessageData(messageId: String, messageData: Map<String, String>): Boolean {
        Log.d(TAG, "handleRemoteMessageData, $messageId, $messageData")
        // Returns at once whether the data carries the "fromCnh" key. The message itself is
        // processed asynchronously.
        val isCnhMessage = messageData.containsKey("fromCnh")
        if (isCnhMessage) {
            Task.execute {
                val message = ClientMessage.from(messageId, messageData)
                var shouldShowNotification = false
                val action = CnhPayloadActions.from(messageData["action"])
                when (action) {
                    // These three actions go through duplicate filtering and reach collectors. A
                    // payload with no action is only filtered and recorded, and REST_FCM_TOKEN
                    // calls the helper without showing a notification.
                    CnhPayloadActions.REMOTE_SETTINGS_CHANGED, CnhPayloadActions.LINK_BRIRAZO, CnhPayloadActions.UNLINK_BRIRAZO -> {
                        shouldShowNotification = emitMessage(message)
                    }

                    null -> {
                        shouldShowNotification = shouldHandleMessage(message)
                    }

                    CnhPayloadActions.REST_FCM_TOKEN -> helper.restFCMToken()
                }
                if (shouldShowNotification) {
                    showNotification(message)
                }
            }
        }
        return isCnhMessage
    }

    fun isConnected(): Boolean {
        return _status.value == Status.CONNECTED
    }

    fun isDisconnected(): Boolean {
        return _status.value == Status.DISCONNECTED
    }

    fun isLoggedIn(): Boolean {
        return helper.isLoggedIn()
    }

    /**
     * A session must be open whenever socket connections are enabled, because the `!!` throws
     * NullPointerException when session is null.
     */
    private suspend fun sendMessage(message: ClientMessage) {
        if (!isSocketConnectionEnabled) {
            return
        }
        val messageString = message.toJson()
        Log.d(TAG, "sending: $messageString")
        session!!.send(messageString)
    }

    suspend fun clearData() {
        // Messages recorded as received and all settings are cleared before the socket is closed.
        currentMessagesFlow.value = MutableSharedFlow()
        settingsManager.clearReceivedMessages()
        settingsManager.clearAllSettings()
        disconnect()
    }

    suspend fun logEvent(event: Map<String, String>) {
        // Events are dropped silently while the user is not logged in. logUserProperties has no
        // such check.
        if (!helper.isLoggedIn()) return
        // The counter lives in the companion object, so every instance shares it. Postfix ++
        // returns the old value, so the first event gets index "0", the next "1", and so on.
        val index = eventMutex.withLock {
            eventCounter++
        }
        val message = ClientMessage.getEvent(index.toString(), event)
        sendMessage(message)
    }

    suspend fun logUserProperties(properties: Map<String, String>) {
        // Every call uses the fixed id "USER_PROPERTIES".
        val message = ClientMessage.getEvent("USER_PROPERTIES", properties)
        sendMessage(message)
    }

    // watches whether anything collects the messages flow and schedules an idle disconnect otherwise
    @OptIn(ExperimentalCoroutinesApi::class)
    private val handleIdle by lazy {
        // subscriptionCount is a StateFlow, so the current count arrives immediately and then on
        // every change. The count becomes a boolean that toggles between onActive and onInactive.
        Task.execute {
            currentMessagesFlow
                .flatMapLatest { it.subscriptionCount }
                .map {
                    it > 0
                }.onEach {
                    this@CnhClientRepository.hasActiveSubscribers = it
                    if (it) onActive()
                    else onInactive()
                }.collect()
        }
    }

    fun onAppEnterBackground() {
        // After an app-requested disconnect, background handling is left to the app.
        if (this@CnhClientRepository.disconnectedByApp) {
            Log.d(TAG, "app disconnected the client , app needs to handle onAppEnterBackground")
            return
        }

        // Going to the background again restarts the timer. For example, with 30 background idle
        // seconds, the socket closes 30 seconds after the latest onAppEnterBackground unless the
        // app returns to the foreground first.
        idleTask?.cancel("new onAppEnterBackground")
        this@CnhClientRepository.idleTask = Task.execute {
            delay(builderBackgroundIdleSeconds.seconds)
            this@CnhClientRepository.idleInBackground = true
            disconnect(reason = "App idle in background", appRequest = false)
        }.onCancel { _ -> }
            .onFailure { _ -> }
            .onComplete { _ -> }
    }

    fun onAppEnterForeground() {
        // Cleared before the early returns so reconnect is allowed again even if the app itself
        // disconnected.
        this@CnhClientRepository.idleInBackground = false
        idleTask?.cancel("onAppEnterForeground")
        idleTask = null

        if (this@CnhClientRepository.disconnectedByApp) {
            Log.d(TAG, "app disconnected the client , app needs to app needs to handle onAppEnterForeground")
            return
        }

        if (isConnected()) {
            // already connected , do nothing
            Log.d(TAG, "onAppEnterForeground - Client connected no need to reconnect")
            return
        }

        // A fresh attempt budget applies whether connect runs now or a connection is already under
        // way.
        reconnectAttempts = 0

        if (isDisconnected()) {
            Log.d(TAG, "onAppEnterForeground - Client is disconnected will try to reconnect")
            connect()
        } else {
            Log.d(TAG, "onAppEnterForeground - Client is connecting, only reset reconnect attempts")
        }
    }

    fun onNetworkAvailable() {
        // The flag is recorded before the early return, so reconnect's network check stays current
        // even after an app-requested disconnect.
        _networkAvailable.value = true
        if (this@CnhClientRepository.disconnectedByApp) {
            Log.d(TAG, "app disconnected the client , app needs to call connect again")
            return
        }

        Log.d(TAG, "onNetworkAvailable - current status:${_status.value}")
        // Goes through reconnect rather than connect so the attempt limit, subscriber and login
        // checks apply.
        if (isDisconnected()) {
            Log.d(TAG, "onNetworkAvailable - try to connect")
            reconnect()
        }
    }

    fun onNetworkLost() {
        _networkAvailable.value = false
        // Only the counter is reset. A reconnect scheduled before the loss still runs, but later
        // reconnect calls stop while networkAvailable is false.
        reconnectAttempts = 0
        Log.d(TAG, "onNetworkLost - will reset reconnectAttempts only")
    }

    suspend fun onNotificationClicked(tag: String, uri: String?) {
        sendMessage(ClientMessage.getNotificationClicked(tag, uri))
    }

    suspend fun onNotificationDismissed(tag: String) {
        sendMessage(ClientMessage.getNotificationDismissed(tag))
    }

    fun reconnect() {
        // The guards run in order: socket enabled, not idle in background, network available, not
        // disconnected by the app, logged in when allowIdle is set, collectors present, and
        // attempts under the limit.
        if (!isSocketConnectionEnabled) {
            Log.d(TAG, "Socket connection is disabled")
            return
        }
        if (this@CnhClientRepository.idleInBackground) {
            Log.d(TAG, "app is idle in background no need to reconnect")
            return
        }
        if (!networkAvailable.value) {
            Log.d(TAG, "network not available no need to reconnect")
            return
        }
        if (this@CnhClientRepository.disconnectedByApp) {
            Log.d(TAG, "app requested to disconnect no need to reconnect")
            return
        }
        if (builderAllowIdle) {
            if (builderAdminToken.isNullOrEmpty() && !isLoggedIn()) {
                Log.d(TAG, "User not loggedIn can not reconnect")
                reconnectAttempts = 0
                return
            }
        }
        if (hasActiveSubscribers == false) {
            Log.d(TAG, "No active subscribers, no need to reconnect")
            reconnectAttempts = 0
            return
        }

        // The default limit is 7 attempts. Hitting it resets the counter so a later trigger, such
        // as the network returning, starts a fresh series.
        if (reconnectAttempts >= (builderReconnectAttempts ?: 7)) {
            Log.d(TAG, "Reconnect limit ($reconnectAttempts) reached, will stop reconnecting")
            reconnectAttempts = 0
            _status.value = Status.DISCONNECTED
            return
        }
        // The delay grows linearly from zero. With builderReconnectDelay = 5, successive attempts
        // wait 0, 5, 10 and then 15 seconds. Without it, every attempt waits 3 seconds.
        val nextReconnectDelay = if (builderReconnectDelay != null) builderReconnectDelay * reconnectAttempts else 3
        _status.value = Status.CONNECTING
        Log.d(TAG, "Will to re-connect after $nextReconnectDelay seconds")
        reconnectTask = Task.execute {
            delay(nextReconnectDelay.seconds)
            connect(isReconnect = true, appRequest = false)
        }.onCancel { _status.value = Status.DISCONNECTED }
        // The counter is incremented after the delay is computed, so the first attempt uses 0.
        reconnectAttempts++
    }

    suspend fun sendToken(pushNotificationTokenRequest: PushNotificationTokenRequest, refresh: Boolean) {
        // An unchanged token is skipped unless refresh is true. The token is stored only after a
        // successful response, and a failed response is thrown as a ClientException.
        if (!refresh && settingsManager.pushNotificationToken == pushNotificationTokenRequest.token) {
            Log.d(TAG, "sendToken: token is sent already")
            return
        }
        val response = apiService.sendToken(pushNotificationTokenRequest)
        if (response.status.isSuccess()) {
            settingsManager.pushNotificationToken = pushNotificationTokenRequest.token
            Log.d(TAG, "sendToken: token sent!")
        } else {
            val exception = response.asClientException()
            Log.e(TAG, exception)
            throw exception
        }
    }

    suspend fun subscribeToTopic(topic: String) {
        // The topic is recorded before it is sent, so it is re-sent on every later socket even
        // when no session is open now.
        topicsMutex.withLock { subscribedTopics.add(topic) }
        sendMessage(ClientMessage.getSubscribeRequest(topic))
    }

    companion object {
        private const val TAG = "CnhClientManager"

        private var eventCounter = 0
        private val eventMutex = Mutex()
    }

    val adminToken: String? get() = builderAdminToken
}
