package com.sendbird.calls

/**
 * The `AcceptParams` handles the optional parameters used for the [DirectCall.accept] method.
 *
 *
 * Example:
 *
 * <pre>`// Accept a call
 * val acceptParams = AcceptParams()
 * call.accept(acceptParams)
 * // or
 * SendBirdCall.accept(callId, acceptParams);
 *
`</pre> *
 *
 */
class AcceptParams {
    /** @suppress */
    internal var callOptions: CallOptions? = null

    /** @suppress */
    internal var holdActiveCall = false

    /**
     * Assigns a [CallOptions] to hand optional call parameters for the call.
     * This is an optional parameter.
     *
     * @param callOptions A [CallOptions] instance that contains optional parameters.
     */
    fun setCallOptions(callOptions: CallOptions): AcceptParams {
        // Unlike DialParams, callOptions stays null until this is called, and this setter only
        // ever stores a non-null value.
        this.callOptions = callOptions
        // Returns the same instance so setters can be chained. Calling a setter again overwrites
        // the earlier value.
        return this
    }

    /**
     * Holds any active call when accepting an incoming call.
     *
     * @param holdActiveCall Sets the flag on whether to hold any active call when accepting an incoming call.
     */
    fun setHoldActiveCall(holdActiveCall: Boolean): AcceptParams {
        this.holdActiveCall = holdActiveCall
        return this
    }
}
