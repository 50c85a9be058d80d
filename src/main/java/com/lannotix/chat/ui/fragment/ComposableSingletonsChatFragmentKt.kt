package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable
import com.lannotix.chat.ui.compose.CommunityDetailsView

/**
 * A single shared instance, so every use gets the same loading-state lambda.
 */
object ComposableSingletonsChatFragmentKt {
    // Loading state content used by the chat screen.
    internal val `lambda-1`: @Composable () -> Unit = {
        CommunityDetailsView().ShowLoadingState()
    }
}
