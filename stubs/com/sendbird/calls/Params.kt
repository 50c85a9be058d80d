// Stand-in for the calls SDK's parameter and value types that the tree's partial copy (com.sendbird.calls)
// lacks: only the members that its callers use. The calls cloud is not served; see internal/SendBirdCallMain.kt.
package com.sendbird.calls

class AuthenticateParams(val userId: String)

class User(val userId: String, val isActive: Boolean = true)

class CallOptions

class SendBirdChatOptions

class RoomParams

class Room(val roomId: String)

class DirectCallLogListQuery internal constructor(val params: Params) {
    class Params
}

class RoomListQuery internal constructor(val params: Params) {
    class Params
}

class SendBirdException(message: String?, val code: Int = 0) : Exception(message) {
    companion object {
        val initRuntimeException: RuntimeException
            get() = RuntimeException("SendBirdCall instance hasn't been initialized. Try init().")

        /** The failure that a calls SDK error code stands for. */
        fun getSendBirdException(code: Int) = SendBirdException("Calls error $code", code)

        /** The failure of a call made without a required parameter. */
        fun getSendBirdException(parameter: String) = SendBirdException("Missing parameter: $parameter")
    }
}
