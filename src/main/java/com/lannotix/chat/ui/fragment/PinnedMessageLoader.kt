/*
 * Fetches the channel's pinned messages through the view model and shows the first one in the pin
 * layout, with its text, an optional thumbnail and a play indicator for videos. The layout is
 * hidden when nothing is pinned or when any failure occurs. Cancellation is rethrown so the
 * calling coroutine ends normally.
 */
package com.lannotix.chat.ui.fragment

import app.clicklisteners.ClickDispatcher
import com.lannotix.core.utils.loadImageView
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import kotlin.coroutines.cancellation.CancellationException

/**
 * Shows the first pinned message of the channel; hides the pin layout on failure.
 */
internal suspend fun ChatFragment.loadPinnedMessage() {
        try {
            val channelId = channelId.toString()
            val pinnedMessages = chatViewModel.getPinnedMessages(channelId)
            val pinnedMessage = pinnedMessages?.firstOrNull()
            binding?.pinMessageLayout?.let { pinMessageLayout ->
                val pinnedLayout = pinMessageLayout.pinnedMessage
                if (pinnedMessage == null) { // no message to show with pin so hide the pin layout
                    pinnedLayout.hide()
                } else {
                    pinMessageLayout.pinMessageText.text = pinnedMessage.messageText
                    if (pinnedMessage.showThumbnail()) {
                        pinMessageLayout.ivMediaCover.show()
                        // An empty thumbnail URL falls back to the media URL; a null one stays
                        // null and is passed to loadImageView unchanged.
                        var thumbnailUrl = pinnedMessage.thumbnailUrl?.let {
                            it.ifEmpty { pinnedMessage.mediaUrl }
                        }
                        thumbnailUrl.loadImageView(pinMessageLayout.ivMediaCover)
                        if (pinnedMessage.isVideoFile()) {
                            pinMessageLayout.playIndicator.show()
                        } else {
                            pinMessageLayout.playIndicator.hide()
                        }
                    } else {
                        pinMessageLayout.ivMediaCover.hide()
                    }
                    pinnedLayout.show()
                }
                // The listener is attached even when nothing is pinned, so dispatcher code 19 can
                // receive a null message.
                pinnedLayout.setOnClickListener(
                    ClickDispatcher(
                        19,
                        pinnedMessage,
                        this@loadPinnedMessage
                    )
                )
            }
        } catch (ignore: Throwable) {
            if (ignore is CancellationException) throw ignore
            binding?.pinMessageLayout?.pinnedMessage?.hide()
        }
    
}
