/*
 * Holds a room-deleted push message; Gson fills the two properties from the JSON fields deleted_at
 * and deleted_by.
 */
package com.sendbird.calls.internal.command.room.event

import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class RoomDeletedPushCommand(
    @SerializedName("deleted_at")
    val deletedAt: Long = 0,
    @SerializedName("deleted_by")
    val deletedBy: String = "",
) : RoomPushCommand()
