package com.lannotix.chat.ui.fragment

private class ChatFragmentSubmitReport(private val receiver: ChatFragment) : Function2<String, String, Unit> {
    /**
     * Forwards both arguments unchanged, in order, to the receiver's submitReport.
     */
    override operator fun invoke(p1: String, p2: String) {
        receiver.submitReport(p1, p2)
    }
}
