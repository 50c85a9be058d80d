/*
 * Routes a tapped link: links containing a given string resource go to the bridge as deep links,
 * and all others go to the fragment's confirmation dialog.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.R
import com.lannotix.core.utils.OnLinkClickedListener

class GroupDetailLinkClickListener (private val fragment: GroupDetailFragment): OnLinkClickedListener {
    override fun onLinkClicked(link: String, campainId: String) {
        if (link.contains(fragment.getString(R.string.airasia))) {
            GroupDetailFragment.bridge?.openDeepLink(fragment, link)
        } else {
            fragment.showDialog(link)
        }
    }
}
