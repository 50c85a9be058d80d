package com.sendbird.calls

/**
 * The `DialParams` handles the optional parameters used for the [DirectCall] method.
 *
 *
 * Example:
 *
 * <pre>val calleeId = "CALLEE_ID"
 * val params = DialParams(calleeId)
 * params.setVideoCall(true)
 *
 * val call = SendBirdCall.dial(params) { call, e ->
 *     call.setListener(...)
 *     return@dial
 * }
 * </pre>
 *
 * @param calleeId A user ID to receive a call.
 */
class DialParams(internal val calleeId: String) {
    /** @suppress */
    internal var customItems: Map<String, String>? = null

    /** @suppress */
    internal var holdActiveCall = false

    /** @suppress */
    internal var isVideoCall = false

    /** @suppress */
    internal var callOptions: CallOptions = CallOptions()

    /** @suppress */
    internal var sendBirdChatOptions: SendBirdChatOptions = SendBirdChatOptions()

    /**
     * Assigns a [SendBirdChatOptions] to hand optional parameters for sending a message and push notification for the callee.
     * This is an optional parameter.
     *
     * @param sendBirdChatOptions A [SendBirdChatOptions] instance that contains optional parameters.
     */
    fun setSendBirdChatOptions(sendBirdChatOptions: SendBirdChatOptions): DialParams {
        // Replaces the default SendBirdChatOptions as a whole, so the field can never become null.
        this.sendBirdChatOptions = sendBirdChatOptions
        // Returns this so calls can be chained. Repeated calls keep the last value.
        return this
    }

    /**
     * Starts as video call with camera enabled.
     * The default setting is `false` (voice call)
     *
     * @param isVideoCall Sets the flag on whether to start a video call.
     */
    fun setVideoCall(isVideoCall: Boolean): DialParams {
        this.isVideoCall = isVideoCall
        return this
    }

    /**
     * Sets the [map][Map] object with custom items for any custom parameters that need to be stored according to the project's needs.
     *
     * @param customItems A map object with custom items to be set.
     */
    fun setCustomItems(customItems: Map<String, String>?): DialParams {
        // Null is accepted and clears any items set before. The map is kept by reference, so later
        // changes to a mutable map are seen here.
        this.customItems = customItems
        return this
    }

    /**
     * Assigns a [CallOptions] to hand optional parameters for the call.
     * This is an optional parameter.
     *
     * @param callOptions A [CallOptions] instance that contains optional parameters.
     */
    fun setCallOptions(callOptions: CallOptions): DialParams {
        // Replaces the default CallOptions as a whole. Its fields are not merged with the earlier
        // instance.
        this.callOptions = callOptions
        return this
    }

    /**
     * Holds any active call when dialing a call.
     *
     * @param holdActiveCall Sets the flag on whether to hold any active call when dialing a call.
     */
    fun setHoldActiveCall(holdActiveCall: Boolean): DialParams {
        this.holdActiveCall = holdActiveCall
        return this
    }
}
