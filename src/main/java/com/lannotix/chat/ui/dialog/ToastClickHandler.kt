/*
 * Shows the fragment's loader for a chosen mute duration, then runs muteNotifications in a
 * coroutine that is cancelled when the fragment's view is destroyed.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.lannotix.chat.models.MuteDuration
import com.lannotix.core.utils.show
import kotlinx.coroutines.launch

class ToastClickHandler(private val fragment: MuteNotificationDurationsFragment) : (MuteDuration) -> Unit {
    override fun invoke(duration: MuteDuration) {
        (fragment.binding.loaderView).show()
        fragment.viewLifecycleOwner.lifecycleScope
            .launch { fragment.muteNotifications(duration) }
    }
}
