/*
 * Handles a fragment result and opens the new-chat options through the bridge only when
 * "change-name" reports name-updated as true.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle

private class NicknameResultListener(private val fragment: MainChatFragment): (String, Bundle) -> Unit {
    override fun invoke(resultKey: String, bundle: Bundle) {
        if(resultKey == "change-name" && bundle.getBoolean("name-updated", false)) {
            MainChatFragment.bridge?.openNewChatMoreOptions(fragment)
        }
    }

}
