/*
 * Uploads a video file and then sends a file message that points at the uploaded URL, showing a
 * temporary placeholder at the head of messagesLiveData while this happens. The placeholder goes
 * in first. If the upload fails, the placeholder is removed and the error key "message_failed" is
 * set. If the send succeeds, the placeholder is swapped for the real message, which keeps the
 * local video path. Each step assumes the placeholder stays at index 0 until it is replaced.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.VideoResponse
import java.io.File
import java.util.Date

internal suspend fun sendVideoMessageCoroutine(
    model: ChatViewModel,
    selectedChannel: GroupChannel,
    videoFile: File,
    message: String,
    videoLink: String
) {

    // Show a temporary placeholder while the video uploads
    model.messagesLiveData.value?.apply {
        (data as? MutableList<AbstractMessage>)?.add(
            0,
            AbstractMessage.createTempVideoMessage(videoLink, model.getChannelCustomType())
        )
    }.also { model.messagesLiveData.postValue(it!!) }

    val uploadedVideo: VideoResponse? = try {
        model.chatLifeRepository.uploadVideoFile(SsoManager.getUserId(), videoFile)
            .video
    } catch (ex: Exception) {

        // Index 0 is taken to be the placeholder added above, so removing it restores the list.
        model.messagesLiveData.value?.apply {
            (data as? MutableList<AbstractMessage>)?.removeAt(0)
        }.also {
            if (it != null) {
                model.messagesLiveData.postValue(it)
            }
        }

        model.messagesLiveData.toError(null, "message_failed")
        return
    }

    // A response without a URL sends an empty string as the message URL.
    val videoUrl = uploadedVideo?.url ?: ""
    uploadedVideo?.thumbnail
    // The date flag is computed only after the upload has finished.
    val lastMessage = model.getCurrentMessages().firstOrNull()
    val currentTime = Date().time
    val messageTime = lastMessage?.baseMessage?.createdAt ?: 0L
    val dateDiff = DateUtils.getCalendarDaysBetween(currentTime, messageTime)
    val hasDateChange = dateDiff > 0

    try {
        val response = model.chatManager.sendRemoteFileMessage(
            baseChannel = selectedChannel,
            channelId = selectedChannel.channelUrl,
            messageUrl = videoUrl,
            message = message,
            parentMessageId = lastMessage?.parentMessage?.parentMessageId,
            fileType = "video",
            messageSubType = "video/${videoFile.extension}"
        )

        response?.let {
            // Replace the temporary placeholder with the sent message
            val received =
                model.messagesLiveData.value?.apply {
                    (data as? MutableList<AbstractMessage>)?.removeAt(0)
                    (data as? MutableList<AbstractMessage>)?.add(
                        0,
                        AbstractMessage(
                            baseMessage = it,
                            localPath = videoLink,
                            channelCustomType = model.getChannelCustomType(),
                            shouldShowDate = hasDateChange
                        )
                    )
                }

            if (received != null) {
                model.messagesLiveData.postValue(received)
            }
        }
    } catch (ex: Exception) {
        // A send failure is only logged, and the placeholder stays in the list.
        model.crashlyticsHolder.logException(ex)
    }
}
