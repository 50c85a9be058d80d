package com.lannotix.chat.ui.fragment

import com.lannotix.core.utils.OnLinkClickedListener

/**
 * Implementation of the required OnLinkClickedListener interface set to listen to the HTTP link in the message
 */
internal class LinkClickListener(
    private val fragment: ChatFragment
) : OnLinkClickedListener {

    /**
     * campaignId is ignored, and only the link reaches the fragment.
     */
    override fun onLinkClicked(link: String, campaignId: String) {
        (fragment::openLink)(link)
    }
}
