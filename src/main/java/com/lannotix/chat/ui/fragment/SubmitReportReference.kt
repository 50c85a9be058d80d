/*
 * Lets fragment.submitReport be passed wherever a two-string callback is expected.
 */
package com.lannotix.chat.ui.fragment

/** Reference wrapper for report submission callback. */
internal class SubmitReportReference(
    private val fragment: ChatFragmentV6,
) : (String, String) -> Unit {
    override fun invoke(
        reasonType: String,
        comment: String,
    ) {
        // The reason type and comment are forwarded unchanged.
        fragment.submitReport(reasonType, comment)
    }
}
