/*
 * Composes the community details page for a loaded group channel by handing it to the fragment's
 * SetCommunityDetailsPage.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable
import com.lannotix.chat.model.chat.cls.GroupChannel

/**
 * Community details content set by ChatFragment.applyChatDetailsData.
 */
@Composable
internal fun ApplyChatDetailsContent(
    fragment: ChatFragment,
    channel: GroupChannel,
) {
            fragment.SetCommunityDetailsPage(channel)
    
}
