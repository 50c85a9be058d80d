/*
 * Holds the record of one direct call, with fields read from the JSON keys named in
 * SerializedName. It is Serializable, so it can also be stored or passed with standard Java
 * serialization. The caller, callee and endedBy accessors search the participant list on every
 * read rather than caching a result.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName
import java.io.Serializable

class DirectCallLog internal constructor(
    @SerializedName("call_id") val callId: String? = null,
    @SerializedName("started_at") val startedAt: Long = 0L,
    @SerializedName("ended_at") val endedAt: Long = 0L,
    @SerializedName("duration") val duration: Long = 0L,
    @SerializedName("user_role") val myRole: DirectCallUserRole? = null,
    @SerializedName("ended_by") val endedUserId: String? = null,
    @SerializedName("participants") val users: List<DirectCallUser> = emptyList(),
    @SerializedName("end_result") val endResult: DirectCallEndResult = DirectCallEndResult.NONE,
    @SerializedName("is_video_call") val isVideoCall: Boolean = false,
    @SerializedName("custom_items") val customItems: Map<String, String>? = null,
    val isFromServer: Boolean = true
) : Serializable {
    /**
     * Gson fills this field from "call_relay" by reflection, and the private setter keeps code
     * outside this class from changing it.
     */
    @SerializedName("call_relay")
    internal var relayProtocol: String? = null
        private set

    /**
     * Returns the first participant whose role is CALLER, or null when none has that role; if two
     * share the role, the later one is ignored.
     */
    val caller: DirectCallUser?
        get() = users.find { it.role == DirectCallUserRole.CALLER }

    val callee: DirectCallUser?
        get() = users.find { it.role == DirectCallUserRole.CALLEE }

    /**
     * Returns the participant whose userId equals endedUserId, or null when no participant has
     * that id.
     */
    val endedBy: DirectCallUser?
        get() = users.find { it.userId == endedUserId }
}
