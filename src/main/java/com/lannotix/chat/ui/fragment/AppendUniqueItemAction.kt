/*
 * Adds the fragment's next page token to a shared snapshot list at most once, then launches the
 * paging append on the fragment's view lifecycle scope, so the work is cancelled along with the
 * fragment's view.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AppendUniqueItemAction(
    private val fragment: MainChatFragmentV2,
    private val messageTokens: SnapshotStateList<String>,
    private val showNextProgressBar: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        // An empty token, or one already in the list, makes the call do nothing, so a token
        // already added never starts a second append.
        if (fragment.nextPageToken.isNotEmpty() && !messageTokens.contains(fragment.nextPageToken)) {
            messageTokens.add(fragment.nextPageToken)
            fragment.isInitialLoad = true
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                chatScreenDataSuccessAppend(
                    fragment,
                    messageTokens,
                    showNextProgressBar
                )
            }
        }
    }
}
