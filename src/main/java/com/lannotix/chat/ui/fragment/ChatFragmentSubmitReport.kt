/*
 * Wraps the fragment's submitReport as a two-argument function taking the reason first and the
 * details second.
 */
package com.lannotix.chat.ui.fragment

private class ChatFragmentSubmitReport(private val receiver: ChatFragment) : Function2<String, String, Unit> {
    override operator fun invoke(reason: String, details: String) {
        receiver.submitReport(reason, details)
    }
}
