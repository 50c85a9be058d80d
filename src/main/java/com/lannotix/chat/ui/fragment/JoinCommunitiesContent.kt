package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable

/**
 * Content set by ChatFragment.handleJoinCommunitiesClick; shown only while the fragment is attached.
 */
@Composable
internal fun JoinCommunitiesContent(fragment: ChatFragment) {
                            // Skips the picker while the fragment is detached and has no context.
                            fragment.takeIf { it.context != null }?.GetPrivateCommunityJoinPicker()
    
}
