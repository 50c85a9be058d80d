/*
 * Exposes the calling SDK as one static facade. Almost every public method writes an info log line
 * and then forwards to a single SendBirdCallMain that only init creates. getInstance throws the
 * init runtime exception while that instance is absent, so init must run first. Before that, any
 * forwarding call, including the fallbacks after `?:`, ends in that exception rather than a
 * default value. Options holds process-wide settings in mutable fields: timeouts, sounds, audio
 * source and the thread that receives callbacks. runOnThreadOption reads that thread choice to
 * decide where posted work runs.
 */
package com.sendbird.calls

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.SendBirdCallMain
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.toPushTokenLogFormat
import java.util.concurrent.ConcurrentHashMap

object SendBirdCall {

    /**
     * setLoggerLevel maps these four values to Logger levels; any other integer is ignored.
     */
    const val LOGGER_NONE = 0
    const val LOGGER_ERROR = 1
    const val LOGGER_WARNING = 2
    const val LOGGER_INFO = 3

    /**
     * Bound to the main looper, so every post runs later on the main thread, even when the caller
     * is already on it.
     */
    private val uiThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Stays null until the first init with a non-empty appId; nothing in this object sets it back
     * to null.
     */
    private var _instance: SendBirdCallMain? = null

    /**
     * Holds the appId of the latest successful init and is the value authenticate passes on; only
     * init assigns it.
     */
    @JvmStatic
    var applicationId = ""
        private set

    /**
     * getSdkVersion returns this fixed string.
     */
    const val VERSION = "1.10.0"

    @JvmStatic
    fun addListener(identifier: String, listener: SendBirdCallListener) {
        Logger.i("[SendBirdCall] addListener($identifier)")
        getInstance()?.addListener(identifier, listener)
    }

    @JvmStatic
    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        Logger.i("[SendBirdCall] addRecordingListener($identifier")
        getInstance()?.addRecordingListener(identifier, listener)
    }

    @JvmStatic
    fun authenticate(params: AuthenticateParams, handler: AuthenticateHandler?) {
        Logger.i("[SendBirdCall] authenticate(userId: ${params.userId})")
        // The stored applicationId is sent, not one taken from params, so authenticate follows
        // whichever appId init last accepted.
        getInstance()?.authenticate(applicationId, params, handler)
    }

    @JvmStatic
    fun createDirectCallLogListQuery(params: DirectCallLogListQuery.Params): DirectCallLogListQuery {
        Logger.i("[SendBirdCall] createDirectCallLogListQuery()")
        // Query creation has no handler to report through, so a null result is turned into the
        // init runtime exception.
        return getInstance()?.createDirectCallLogListQuery(params) ?: throw SendBirdException.initRuntimeException
    }

    @JvmStatic
    fun createRoom(params: RoomParams, handler: RoomHandler?) {
        Logger.i("[SendBirdCall] createRoom(params: $params)")
        getInstance()?.createRoom(params, handler)
    }

    @JvmStatic
    fun createRoomListQuery(params: RoomListQuery.Params): RoomListQuery {
        Logger.i("[SendBirdCall] createRoomListQuery(params: $params)")
        return getInstance()?.createRoomListQuery(params) ?: throw SendBirdException.initRuntimeException
    }


    @JvmStatic
    fun deauthenticate(handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] deauthenticate()")
        // The first argument to deauthenticate is passed as null here; init makes the same call
        // during an appId switch.
        getInstance()?.deauthenticate(null, handler)
    }

    @JvmStatic
    fun deleteAllCustomItems(callId: String, handler: CustomItemsHandler?) {
        Logger.i("[SendBirdCall] deleteAllCustomItems(callId: $callId, handler: $handler)")
        getInstance()?.deleteAllCustomItems(callId, handler)
    }

    @JvmStatic
    fun deleteCustomItems(callId: String, customItemKeys: Set<String>, handler: CustomItemsHandler?) {
        Logger.i("[SendBirdCall] deleteCustomItems(callId: $callId, customItemKeys: $customItemKeys, handler: $handler)")
        getInstance()?.deleteCustomItems(callId, customItemKeys, handler)
    }

    @JvmStatic
    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        Logger.i("[SendBirdCall] dial()")
        // The DirectCall comes back as soon as dial returns and may be null; the handler receives
        // the later outcome.
        return getInstance()?.dial(params, handler)
    }

    @JvmStatic
    fun fetchRoomById(roomId: String, handler: RoomHandler?) {
        Logger.i("[SendBirdCall] fetchRoomById(roomId: $roomId)")
        getInstance()?.fetchRoomById(roomId, handler)
    }

    @JvmStatic
    fun getCachedRoomById(roomId: String): Room? {
        Logger.i("[SendBirdCall] getCachedRoomById(roomId: $roomId)")
        return getInstance()?.getCachedRoomById(roomId)
    }

    @JvmStatic
    fun getCall(callId: String): DirectCall? {
        Logger.i("[SendBirdCall] getCall(callId: $callId)")
        return getInstance()?.getCall(callId)
    }

    /**
     * Gets the current user.
     * @return [User]
     */
    @JvmStatic
    val currentUser: User?
        get() {
            Logger.i("[SendBirdCall] getCurrentUser()")
            return getInstance()?.getCurrentUser()
        }

    @JvmStatic
    val ongoingCallCount: Int
        get() {
            Logger.i("[SendBirdCall] getOngoingCallCount()")
            // Returns 0 only if the instance returns null; before init, getInstance throws first.
            return getInstance()?.getOngoingCallCount() ?: 0
        }

    @JvmStatic
    val ongoingCalls: List<DirectCall>
        get() {
            Logger.i("[SendBirdCall] getOngoingCalls()")
            return getInstance()?.getOngoingCalls() ?: listOf()
        }

    @JvmStatic
    fun handleFirebaseMessageData(data: Map<String, String>): Boolean {
        Logger.i("[SendBirdCall] handleFirebaseMessageData()")
        return getInstance()?.handleFirebaseMessageData(data) ?: false
    }

    @JvmStatic
    fun handleWebhookCommand(payload: String): Boolean {
        Logger.i("[SendBirdCall] handleWebhookCommand()")
        return getInstance()?.handleWebhookCommand(payload) ?: false
    }

    @JvmStatic
    @Synchronized
    fun init(context: Context, appId: String): Boolean {
        Logger.i("[SendBirdCall] init(appId: $appId)")
        // An empty appId changes no state and reports failure with false instead of throwing.
        if (appId.isEmpty()) {
            Logger.e("[SendBirdCall] init() failed.")
            return false
        }

        Logger.v("[SendBirdCall] init() _instance: $_instance, applicationId: $applicationId, appId: $appId")
        // On the first call, applicationId is set to appId before the comparison below, so that
        // switch block is skipped and the instance is built once.
        if (_instance == null) {
            applicationId = appId
            _instance = SendBirdCallMain(context, appId)
        }

        // Reached only when a later init passes a different appId. For example, init(ctx, "A") and
        // then init(ctx, "B") deauthenticates, re-inits the same SendBirdCallMain with "B" and
        // adds the old listeners back. A repeat init with the same appId does nothing here and
        // returns true.
        if (applicationId != appId) {
            // The listener map is read before deauthenticate and init run, so the entries can be
            // added back afterwards. If the map is null, init returns true without switching
            // applicationId.
            val sendBirdCallListeners = _instance?.getSendBirdCallListeners() ?: return true

            applicationId = appId

            _instance?.let {
                it.deauthenticate(null)

                it.init(context, appId)

                // Only SendBirdCallListener entries are added back here, under their original
                // identifiers; recording listeners are not part of this loop.
                for ((key, value) in sendBirdCallListeners) {
                    it.addListener(key, value)
                }
            }
        }

        return true
    }

    @JvmStatic
    fun registerPushToken(pushToken: String, unique: Boolean, handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] registerPushToken(${pushToken.toPushTokenLogFormat()}, unique: $unique)")
        getInstance()?.registerPushToken(pushToken, unique, handler)
    }

    @JvmStatic
    fun removeAllListeners() {
        Logger.i("[SendBirdCall] removeAllListeners()")
        getInstance()?.removeAllListener()
    }

    @JvmStatic
    fun removeAllRecordingListeners() {
        Logger.i("[SendBirdCall] removeAllRecordingListeners()")
        getInstance()?.removeAllRecordingListeners()
    }

    @JvmStatic
    fun removeListener(identifier: String): SendBirdCallListener? {
        Logger.i("[SendBirdCall] removeListener($identifier)")
        return getInstance()?.removeListener(identifier)
    }

    @JvmStatic
    fun removeRecordingListener(identifier: String): RecordingListener? {
        Logger.i("[SendBirdCall] removeRecordingListener($identifier)")
        return getInstance()?.removeRecordingListener(identifier)
    }

    @JvmStatic
    internal fun runOnThreadOption(runnable: Runnable) = runOnThreadOption { runnable.run() }

    @JvmStatic
    internal fun runOnThreadOption(runnable: () -> Unit) {
        // Under HANDLER with handlerForThreadOption still null, the safe call skips the post, so
        // the runnable never runs.
        when (Options.threadOption) {
            Options.ThreadOption.HANDLER -> {
                Options.handlerForThreadOption?.post { runnable() }
            }
            Options.ThreadOption.UI_THREAD -> {
                runOnUIThread(runnable)
            }
        }
    }

    @JvmStatic
    internal fun runOnUIThread(runnable: () -> Unit) {
        uiThreadHandler.post { runnable() }
    }

    @JvmStatic
    fun setLoggerLevel(level: Int) {
        Logger.i("[SendBirdCall] setLoggerLevel(level: $level)")
        // An unmatched level leaves the current Logger level unchanged, although the request was
        // already logged above.
        when (level) {
            LOGGER_NONE -> Logger.setLevel(Logger.LogLevel.NONE)
            LOGGER_ERROR -> Logger.setLevel(Logger.LogLevel.ERROR)
            LOGGER_WARNING -> Logger.setLevel(Logger.LogLevel.WARNING)
            LOGGER_INFO -> Logger.setLevel(Logger.LogLevel.INFO)
        }
    }

    @JvmStatic
    fun unregisterAllPushTokens(handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] unregisterAllPushTokens()")
        getInstance()?.unregisterAllPushTokens(handler)
    }

    @JvmStatic
    fun unregisterPushToken(pushToken: String, handler: CompletionHandler?) {
        Logger.i("[SendBirdCall] unregisterPushToken(${pushToken.toPushTokenLogFormat()})")
        getInstance()?.unregisterPushToken(pushToken, handler)
    }

    @JvmStatic
    fun updateCustomItems(callId: String, customItems: Map<String, String>, handler: CustomItemsHandler?) {
        Logger.i("[SendBirdCall] updateCustomItems(callId: $callId, customItems: $customItems, handler: $handler)")
        getInstance()?.updateCustomItems(callId, customItems, handler)
    }

    internal fun clearAllCalls() {
        getInstance()?.clearAllCalls()
    }

    /**
     * Synchronized on the same object monitor as init, so a reader never sees _instance while
     * another thread is part-way through init.
     */
    @Synchronized
    internal fun getInstance(): SendBirdCallMain? {
        // Never returns null: it either returns the instance or logs an error and throws.
        return _instance ?: let {
            Logger.e("[SendBirdCall] SendBirdCall instance hasn't been initialized. Try init().")
            throw SendBirdException.initRuntimeException
        }
    }

    object Options {
        /**
         * UI_THREAD by default, so callbacks go through runOnUIThread until setThreadOption picks
         * HANDLER.
         */
        internal var threadOption = ThreadOption.UI_THREAD
        internal var handlerForThreadOption: Handler? = null
        /**
         * Both timeouts are in seconds, start at 60 and can only be raised or lowered to positive
         * values through the setters.
         */
        internal var ringingTimeoutSec = 60
        internal var callConnectionTimeoutSec = 60
        internal var dialingSoundOnWhenSilentOrVibrateMode = false

        /**
         * Concurrent map, so sounds can be added or removed from any thread while other code reads
         * the map.
         */
        internal var soundResIdMap = ConcurrentHashMap<SoundType, Int>()

        /**
         * Starts as VOICE_COMMUNICATION; setPreferredAudioSource replaces it only with one of the
         * listed MediaRecorder sources.
         */
        internal var preferredAudioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION

        enum class ThreadOption {
            UI_THREAD,
            HANDLER
        }

        /**
         * 재생될 사운드를 설정한다.
         * @param soundType [SoundType]
         * @param resId R.raw.[sound_res]
         */
        @JvmStatic
        fun addDirectCallSound(soundType: SoundType, resId: Int) {
            Logger.i("[SendBirdCall] addDirectCallSound(soundType: $soundType, resId: $resId)")
            // A second call for the same soundType replaces the earlier resId.
            soundResIdMap[soundType] = resId
        }

        /**
         * 외부에서 추가한 사운드를 해제한다.
         * @see [addDirectCallSound]
         * @param soundType [SoundType]
         */
        @JvmStatic
        fun removeDirectCallSound(soundType: SoundType) {
            Logger.i("[SendBirdCall] removeDirectCallSound(soundType: $soundType)")
            // Removing a type that was never added leaves the map unchanged.
            soundResIdMap.remove(soundType)
        }

        /**
         * 전화를 연결하기 위해 내부적으로 수행하는 동작에 대한 시간 제한을 설정한다.
         * 0 이하의 값은 무시된다.
         * @param timeout 제한 시간(sec)
         */
        @JvmStatic
        fun setCallConnectionTimeout(timeout: Int) {
            Logger.i("[SendBirdCall] setCallConnectionTimeout(timeout: $timeout)")
            // Non-positive values are ignored; for example, 0 or -5 keeps the previous value,
            // which starts at 60.
            if (timeout > 0) callConnectionTimeoutSec = timeout
        }

        /**
         * 진동 및 무음모드 사용시에도 발신 전화를 걸었을 때 발신음이 울릴지 설정한다.
         * @param enabled true 면 발신음이 울리고, false 면 발신음이 울리지 않는다.
         */
        @JvmStatic
        fun setDirectCallDialingSoundOnWhenSilentOrVibrateMode(enabled: Boolean) {
            Logger.i("[SendBirdCall] setDirectCallDialingSoundOnWhenSilentOrVibrateMode(enabled: $enabled)")
            dialingSoundOnWhenSilentOrVibrateMode = enabled
        }

        /**
         * @see [android.media.MediaRecorder.AudioSource]
         */
        @JvmStatic
        fun setPreferredAudioSource(audioSource: Int) {
            Logger.i("[SendBirdCall] setPreferredAudioSource(audioSource: $audioSource)")
            // Only the listed MediaRecorder.AudioSource constants are accepted. Any other integer
            // logs a warning and keeps the previous source.
            when (audioSource) {
                MediaRecorder.AudioSource.DEFAULT,
                MediaRecorder.AudioSource.MIC,
                MediaRecorder.AudioSource.VOICE_UPLINK,
                MediaRecorder.AudioSource.VOICE_DOWNLINK,
                MediaRecorder.AudioSource.VOICE_CALL,
                MediaRecorder.AudioSource.CAMCORDER,
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                MediaRecorder.AudioSource.UNPROCESSED,
                MediaRecorder.AudioSource.REMOTE_SUBMIX
                -> preferredAudioSource = audioSource

                else -> Logger.w("[SendBirdCall] setPreferredAudioSource(audioSource: $audioSource) failed due to an invalid parameter.")
            }
        }

        /**
         * 전화를 받기 위해 응답해야하는 시간 제한을 설정한다.
         * @param timeout 제한 시간(sec)
         */
        @JvmStatic
        fun setRingingTimeout(timeout: Int) {
            Logger.i("[SendBirdCall] setRingingTimeout(timeout: $timeout)")
            // Same rule as setCallConnectionTimeout: a value of 0 or less keeps the previous
            // value, which starts at 60.
            if (timeout > 0) ringingTimeoutSec = timeout
        }

        /**
         * SDK 가 사용할 쓰레드를 선택한다.
         * @param threadOption [Options.ThreadOption]
         * @param handler 쓰레드 옵션이 [Options.ThreadOption.HANDLER] 일 때 사용하는 핸들러
         */
        @JvmStatic
        fun setThreadOption(threadOption: ThreadOption, handler: Handler) {
            Logger.i("[SendBirdCall] setThreadOption(threadOption: $threadOption, handler: $handler)")
            // The option is always stored, but the handler is stored only for HANDLER. Switching
            // to UI_THREAD keeps the earlier handler, and it is used again if HANDLER is chosen
            // later.
            this.threadOption = threadOption
            if (threadOption == ThreadOption.HANDLER) handlerForThreadOption = handler
        }
    }

    @JvmStatic
    fun getSdkVersion() = VERSION

    /**
     * These values are the keys of Options.soundResIdMap and map each sound type to a raw resource
     * id.
     */
    enum class SoundType {
        DIALING,
        RINGING,
        RECONNECTING,
        RECONNECTED
    }
}
