package com.lannotix.chat.ui.fragment

import java.util.TimerTask

/**
 * Tells the chat view model that the user has started typing.
 */
internal class ChatFragmentTypingTask(private val fragment: ChatFragment) : TimerTask() {
    /**
     * Runs on the Timer's background thread, not the main thread.
     */
    override fun run() {
        fragment.chatViewModel.startTyping()
    }
}
