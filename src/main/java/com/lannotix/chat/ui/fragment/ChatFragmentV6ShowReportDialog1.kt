package com.lannotix.chat.ui.fragment

// Forwards the report dialog's result to ChatFragmentV6.submitReport
internal class ChatFragmentV6ShowReportDialog1(private val fragment: ChatFragmentV6) : (String, String) -> Unit {
    /**
     * Passes both reasons through unchanged, keeping the selected reason first.
     */
    override fun invoke(selectedReason: String, otherReason: String) {
        fragment.submitReport(selectedReason, otherReason)
    }
}
