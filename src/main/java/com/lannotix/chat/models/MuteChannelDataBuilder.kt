/*
 * Fluent builder for MuteChannelData whose setter returns the builder through apply, so calls can
 * be chained.
 */
package com.lannotix.chat.models

class MuteChannelDataBuilder {
    /**
     * Starts as null, so building without a setter call passes an explicit null instead of the
     * class default.
     */
    private var _muteChannelDuration : MuteDurationList? = null

fun build () = MuteChannelData(
muteChannelDuration = _muteChannelDuration
)

fun muteChannelDuration (muteChannelDuration : MuteDurationList?) = apply {
this._muteChannelDuration = muteChannelDuration
}

companion object {
@JvmStatic
fun builder () : MuteChannelDataBuilder = MuteChannelDataBuilder()
}
}
