/*
 * Forwards a timed channel mute to the chat manager and returns its result.
 */
package com.lannotix.chat.viewmodel

internal suspend fun ChatViewModel.muteChannelWithDurationResponse(
    channelUrl: String,
    duration: String
) =
    chatManager.muteChannelWithDuration(
        channelUrl, duration

    )
