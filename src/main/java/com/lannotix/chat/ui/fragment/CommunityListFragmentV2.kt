/*
 * Hosts the community listing as a Compose screen inside a Fragment. ThemedContent builds the
 * localized strings and a set of navigation callbacks and provides them through composition
 * locals. It then starts an inner Compose NavHost at the community list route and hands chatPages
 * the view model, the snackbar state and a connectivity reading taken once. Back presses from the
 * system and from the on-screen back icon run the same callback. That callback moves the fragment
 * up and then notifies whatever handler was last stored in CallbackRegistry. A screen-view
 * analytics event is sent each time the fragment's view is created.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.ui.ChatCommunityListingPageStrings
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.ChatPages
import chat.ui.callbacks.CommunityListAction
import chat.ui.callbacks.CommunityListCallback
import app.home.callbacks.LambdaDispatcher
import com.lannotix.chat.ui.ChatStrings
import com.lannotix.chat.ui.chatPages
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.localChatNavigation
import com.lannotix.chat.ui.localChatStrings
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.PhoenixTheme
import org.koin.android.ext.android.inject

class CommunityListFragmentV2 : ThemedFragment() {

    val chatAnalytics: ChatAnalytics by inject()
    val chatClientManager: ChatClientManager by inject()

    /**
     * Order matters here. navigateUp runs first, the stored handler then receives true, and the
     * slot is cleared last. A handler registered once therefore fires at most once, and a later
     * back press with nothing stored only navigates up.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
            CallbackRegistry.onBackPressCallback?.invoke(true)
            CallbackRegistry.onBackPressCallback = null
        }
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        val navController = rememberNavController()
        // Read once on the first composition and kept after that, so a change in connection while
        // the screen is shown does not update this value.
        val isOnline = remember { NetWorkManager.isConnected() }
        // Remembered so the snackbar state survives recomposition, then handed to chatPages along
        // with the other shared state.
        val snackbarHostState = remember { SnackbarHostState() }

        //Compose View ViewModel
        val viewModel = viewModel<CommunityListingViewModel> { CommunityListingViewModel(chatClientManager) }

        // Not remembered, so every recomposition of ThemedContent looks up all of these remote
        // strings again and builds a new ChatStrings.
        val strings = ChatStrings(
            communityListingPage = ChatCommunityListingPageStrings(
                title = getRemoteString(R.string.social_profile_heading_communities),
                memberText = getRemoteString(R.string.one_member_count),
                membersText = getRemoteString(R.string.members),
                groupFull = getRemoteString(R.string.group_full),
                channelJoin = getRemoteString(R.string.channel_join),
                noConnectionPrimaryText = getRemoteString(R.string.looks_like_offline),
                noConnectionSecondaryText = getRemoteString(R.string.network_error_description),
                retryText = getRemoteString(R.string.retry_text),
                errorPrimaryText = getRemoteString(R.string.something_went_wrong),
                errorSecondaryText = getRemoteString(R.string.dont_fret_it),
                privateCommunityDialogHeaderText = getRemoteString(R.string.private_community_join_dialog_header),
                privateCommunityDialogDescriptionText = getRemoteString(R.string.private_community_join_dialog_subtext),
                privateCommunityDialogButtonText = getRemoteString(R.string.private_community_join_dialog_button),
                privateCommunityText = getRemoteString(R.string.private_community),
                searchCommunityHint = getRemoteString(R.string.search_community_hint),
                noSearchResultHeaderText = getRemoteString(R.string.no_search_result_header_text),
                noSearchResultSubText = getRemoteString(R.string.no_search_result_sub_text),
            ),
        )
        // Opening a community uses the fragment's NavController, not the inner Compose
        // navController, so it leaves this screen. The back icon goes through the same handler as
        // the system back press.
        val navigation = ChatNavigation(
            onBackClick = { pressBackCallback.handleOnBackPressed() },
            onCommunityClick = { channel, query -> LambdaDispatcher(this, 11)(channel, query) },
            onJoinClick = { CommunityListCallback(this, 1)(it) },
            onSearchCommunityFocus = { CommunityListAction(this, 1).invoke() },
            onSearchCommunityQuery = { CommunityListCallback(this, 2)(it) },
        )

        // Strings and navigation reach the community listing page through composition locals
        // rather than parameters.
        CompositionLocalProvider(
            localChatStrings provides (strings),
            localChatNavigation provides (navigation),
        ) {
            PhoenixTheme(theme = theme) {
                // This navController moves only between Compose routes inside this fragment. The
                // graph builder is remembered with navController and viewModel as keys, so the
                // graph lambda is rebuilt only when one of them changes and not on every
                // recomposition.
                NavHost(
                    navController,
                    startDestination = ChatPages.CommunityList.route,
                    builder = remember<NavGraphBuilder.() -> Unit>(
                        navController,
                        viewModel,
                    ) {
                        {
                            // The isOnline passed here is the value fixed at first composition,
                            // not a live connection state.
                            chatPages(navController, snackbarHostState, isOnline, viewModel)
                        }
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning from the back stack with a recreated view
        // counts as another screen view.
        chatAnalytics.trackCommunityLandingScreenView()
    }

    /**
     * A process-wide singleton, so the handler stored here is shared by every instance of this
     * fragment and outlives any one of them until the back callback clears it.
     */
    object CallbackRegistry {
        var onBackPressCallback: ((Boolean) -> Unit)? = null
    }

    companion object {
        /**
         * Also process-wide and nullable. It starts unset, and nothing in this class assigns or
         * reads it.
         */
        var bridge: CommunityListBridge? = null

        interface CommunityListBridge {
            /**
             * The callback parameter takes Any, unlike the Boolean handler held in
             * CallbackRegistry.
             */
            fun onBackPressCallback(onBackPressCallback: (Any) -> Unit)
        }
    }
}
