/*
 * Extension helpers that give messages a type code, check a group channel's member count against a
 * cap, and detect video files from their extension's MIME type.
 */
package com.lannotix.chat

import android.webkit.MimeTypeMap
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import java.io.File

fun BaseMessage.getMessageType() = when (this) {
    is FileMessage -> "FILE"
    is AdminMessage -> "ADMM"
    else -> "MESG"
}

/**
 * Counts as full at exactly 20000 members, not only above.
 */
fun GroupChannel.isFull() = memberCount >= 20000

fun File.isVideo(): Boolean {
    val mimeType: String? = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension.lowercase())
    if (mimeType != null) {
        return mimeType.startsWith("video/")
    }
    return false
}
