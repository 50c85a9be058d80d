/*
 * Registers the chat community listing screen in a navigation graph and declares a composition
 * local for ChatNavigation that fails loudly when nothing provides it.
 */
package com.lannotix.chat.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lannotix.chat.ui.pages.ChatCommunityListingPage

/**
 * Reading this without an enclosing provider throws an IllegalStateException through error().
 */
val localChatNavigation = staticCompositionLocalOf<ChatNavigation> { error("No ChatNavigation provided") }

fun NavGraphBuilder.chatPages(
    navController: NavHostController,
    snackbarState: SnackbarHostState,
    isEnabled: Boolean,
    communityListingViewModel: CommunityListingViewModel,
) {

    // The page gets isEnabled as its refresh flag, plus the host's snackbar state and the view
    // model passed in by the caller.
    composable(ChatPages.CommunityList.route) {
        ChatCommunityListingPage(
            navController,
            refresh = isEnabled,
            state = snackbarState,
            model = communityListingViewModel,
        )
    }
}
