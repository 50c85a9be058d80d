// Stand-in for the calls SDK's engine (the tree's partial copy lacks it). The calls cloud is not served and there
// is no audio device: this keeps the signed-in user, the listeners, the push tokens and the calls in memory, and
// answers a dial with a call that only holds its state. Group rooms and call logs are not offered.
package com.sendbird.calls.internal

import android.content.Context
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallLogListQuery
import com.sendbird.calls.Room
import com.sendbird.calls.RoomListQuery
import com.sendbird.calls.RoomParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the signed-in user, listeners, push tokens and dialed calls in memory. Registering a push
 * token or dialing answers the not-signed-in error until authenticate has set a user, and
 * deauthenticate clears the user, ends every kept call and drops them all.
 */
class SendBirdCallMain(context: Context, appId: String) {
    private var appId = appId
    private val listeners = ConcurrentHashMap<String, SendBirdCallListener>()
    private val recordingListeners = ConcurrentHashMap<String, RecordingListener>()
    private val pushTokens = mutableSetOf<String>()
    private val calls = ConcurrentHashMap<String, DirectCall>()
    private var currentUser: User? = null

    fun init(context: Context, appId: String) {
        this.appId = appId
    }

    fun addListener(identifier: String, listener: SendBirdCallListener) {
        listeners[identifier] = listener
    }

    fun removeListener(identifier: String): SendBirdCallListener? = listeners.remove(identifier)

    fun removeAllListener() = listeners.clear()

    fun getSendBirdCallListeners(): Map<String, SendBirdCallListener> = HashMap(listeners)

    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        recordingListeners[identifier] = listener
    }

    fun removeRecordingListener(identifier: String): RecordingListener? = recordingListeners.remove(identifier)

    fun removeAllRecordingListeners() = recordingListeners.clear()

    /**
     * Unlike the public SDK, which checks the user with the calls server and can fail, this always
     * succeeds, with a user built from params.userId alone, and ignores appId.
     */
    fun authenticate(appId: String, params: AuthenticateParams, handler: AuthenticateHandler?) {
        val user = User(params.userId)
        currentUser = user
        SendBirdCall.runOnThreadOption { handler?.onResult(user, null) }
    }

    fun deauthenticate(pushToken: String?, handler: CompletionHandler? = null) {
        currentUser = null
        pushToken?.let { pushTokens.remove(it) }
        clearAllCalls()
        SendBirdCall.runOnThreadOption { handler?.onResult(null) }
    }

    fun getCurrentUser(): User? = currentUser

    fun registerPushToken(pushToken: String, unique: Boolean, handler: CompletionHandler?) {
        val error = notSignedIn()
        if (error == null) {
            if (unique) pushTokens.clear()
            pushTokens.add(pushToken)
        }
        SendBirdCall.runOnThreadOption { handler?.onResult(error) }
    }

    fun unregisterPushToken(pushToken: String, handler: CompletionHandler?) {
        pushTokens.remove(pushToken)
        SendBirdCall.runOnThreadOption { handler?.onResult(null) }
    }

    fun unregisterAllPushTokens(handler: CompletionHandler?) {
        pushTokens.clear()
        SendBirdCall.runOnThreadOption { handler?.onResult(null) }
    }

    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        val error = notSignedIn()
        val call = currentUser?.let {
            DirectCall(UUID.randomUUID().toString(), it.userId, params.calleeId, params.customItems.orEmpty())
        }
        call?.let { calls[it.callId] = it }
        SendBirdCall.runOnThreadOption { handler?.onResult(call, error) }
        return call
    }

    fun getCall(callId: String): DirectCall? = calls[callId]

    fun getOngoingCalls(): List<DirectCall> = calls.values.filter { !it.isEnded }

    fun getOngoingCallCount(): Int = getOngoingCalls().size

    fun clearAllCalls() {
        calls.values.forEach { it.end() }
        calls.clear()
    }

    /** Incoming calls arrive through the calls cloud's push, which is not served: nothing here is a call. */
    fun handleFirebaseMessageData(data: Map<String, String>): Boolean = false

    fun handleWebhookCommand(payload: String): Boolean = false

    /**
     * Custom items are never changed here: each of these calls answers the unavailable error,
     * where the public SDK updates them on the server.
     */
    fun updateCustomItems(callId: String, customItems: Map<String, String>, handler: CustomItemsHandler?) =
        SendBirdCall.runOnThreadOption { handler?.onResult(null, null, unavailable()) }

    fun deleteCustomItems(callId: String, customItemKeys: Set<String>, handler: CustomItemsHandler?) =
        SendBirdCall.runOnThreadOption { handler?.onResult(null, null, unavailable()) }

    fun deleteAllCustomItems(callId: String, handler: CustomItemsHandler?) =
        SendBirdCall.runOnThreadOption { handler?.onResult(null, null, unavailable()) }

    fun createDirectCallLogListQuery(params: DirectCallLogListQuery.Params): DirectCallLogListQuery? = null

    fun createRoom(params: RoomParams, handler: RoomHandler?) =
        SendBirdCall.runOnThreadOption { handler?.onResult(null, unavailable()) }

    fun fetchRoomById(roomId: String, handler: RoomHandler?) =
        SendBirdCall.runOnThreadOption { handler?.onResult(null, unavailable()) }

    fun getCachedRoomById(roomId: String): Room? = null

    fun createRoomListQuery(params: RoomListQuery.Params): RoomListQuery? = null

    private fun notSignedIn(): SendBirdException? =
        if (currentUser == null) SendBirdException("No user is authenticated.", 400111) else null

    private fun unavailable() = SendBirdException("Not offered without the calls cloud.", 800000)
}
