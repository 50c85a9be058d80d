/*
 * Fluent builder for MuteNotificationOptionsResponse. Each setter stores its value and returns the
 * same builder, so calls chain in any order before build(). Fields never set are passed as null,
 * which overrides the constructor's empty-string and MuteChannelData defaults.
 */
package com.lannotix.chat.models

class MuteNotificationOptionsResponseBuilder {

    private var _status: String? = null
    private var _message: String? = null
    private var _data: MuteChannelData? = null


    fun status(status: String?): MuteNotificationOptionsResponseBuilder =
        apply { _status = status }

    fun message(message: String?): MuteNotificationOptionsResponseBuilder =
        apply { _message = message }

    fun data(data: MuteChannelData?): MuteNotificationOptionsResponseBuilder =
        apply { _data = data }


    fun build(): MuteNotificationOptionsResponse {
        return MuteNotificationOptionsResponse(status = _status, message = _message, data = _data)
    }

    companion object {
        @JvmStatic
        fun builder(): MuteNotificationOptionsResponseBuilder {
            return MuteNotificationOptionsResponseBuilder()
        }
    }
}
