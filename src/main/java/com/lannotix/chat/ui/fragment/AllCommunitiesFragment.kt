/*
 * Shows a list of communities in a Compose view and chooses what to draw from the status of the
 * view model's communities resource. onViewCreated records the screen view, applies the chat font
 * style and registers an observer on the communities LiveData. It then asks the view model to load
 * either the communities a user has joined or the communities passed in the arguments, and finally
 * sets the Compose content. CommunityScreen collects that LiveData along with two view-model state
 * flows, one for the list and one for the bottom-sheet flag, so the screen redraws when any of
 * them changes.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ResourceObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import chat.ui.callbacks.AllCommunitiesAction
import chat.ui.callbacks.CommunityClickHandler
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.compose.CommunitiesListPageView
import com.lannotix.chat.ui.compose.PrivateCommunity
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.viewmodel.AllCommunitiesViewModel
import com.lannotix.core.R
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.phoenix.models.Theme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllCommunitiesFragment : ThemedFragment() {

    /**
     * Navigation arguments; userId, isPublic and communities decide which load call onViewCreated
     * makes.
     */
    val args: AllCommunitiesFragmentArgs by navArgs()

    override var customStyleId: Int? = R.style.MaterialTheme

    val communitiesViewModel: AllCommunitiesViewModel by viewModel()

    val analytics: ChatAnalytics by inject()

    /**
     * Screen view of Community Landing page
     * */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("community-list", "chat", "general")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //track community landing page as viewed
        analytics.trackCommunityLandingScreenView()
        binding?.run {
            // Passes the stored chat font style to recursivelyFindChildren, starting at the
            // binding root; skipped when the binding is null.
            root.recursivelyFindChildren(iPreferenceHelper.chatFontStyle)
        }
        // The observer is tied to viewLifecycleOwner, so LiveData detaches it when the fragment's
        // view is destroyed.
        communitiesViewModel.communitiesLivedata.observe(viewLifecycleOwner, communitiesObserver)

        // With userId "abc" and isPublic true, the joined-communities load runs; a null or empty
        // userId, or isPublic false, falls back to args.communities.
        if (!args.userId.isNullOrEmpty() && args.isPublic)
            communitiesViewModel.getUserJoinedCommunities(args.userId)
        else
            communitiesViewModel.getCommunities(args.communities)

        // Compose content is only set when a binding exists.
        binding?.composeView?.setContent {
            CommunityScreen()
        }
    }

    @Composable
    override fun ThemedContent(theme: Theme) {}

    @Composable
    fun CommunityScreen() {
        // The initial value is null until the LiveData emits, so the status is null, the else
        // branch runs and nothing is drawn.
        val listState = communitiesViewModel.communitiesLivedata.asFlow()
            .collectAsStateWithLifecycle(null)
        val communityList = communitiesViewModel.communityList.collectAsStateWithLifecycle()
        val state = communitiesViewModel.isShowBottomSheet.collectAsStateWithLifecycle()

        when (listState.value?.status) {
            Resource.Status.SUCCESS -> {
                // On success the list comes from the communityList flow, not from the resource's
                // own data.
                ShowSuccessState(communityList.value)
            }

            Resource.Status.ERROR ->
                CommunitiesListPageView().ShowApiError(
                    AllCommunitiesAction(
                        this,
                        1
                    )
                )

            Resource.Status.NETWORK_NOT_CONNECTED ->
                CommunitiesListPageView().ShowNoNetworkConnection(
                    AllCommunitiesAction(
                        this,
                        2
                    )
                )

            Resource.Status.LOADING ->
                CommunitiesListPageView().DisplaySkeletonLoaderVertical(
                    8,
                    AllCommunitiesAction(
                        this,
                        0
                    )
                )

            else -> {}
        }

        // The bottom sheet is drawn regardless of the list status; a false or null flag hides it.
        if (state.value == true) {
            GetPrivateCommunityJoinPicker()
        }
    }

    @Composable
    fun GetPrivateCommunityJoinPicker() {
        PrivateCommunity().ShowPrivateCommunityBottomSheet(
            AllCommunitiesAction(
                this,
                3
            ),
            AllCommunitiesAction(this, 4)
        )
    }

    /**
     * Built when the fragment is constructed and registered in onViewCreated.
     */
    private val communitiesObserver =
        ResourceObserver(
            this,
            8
        )

    @Composable
    fun ShowSuccessState(communityList: List<GroupChannel>) {
        // requireContext throws if the fragment is not attached when this composes.
        CommunitiesListPageView().ShowCommunityListing(
            requireContext(), communityList,
            AllCommunitiesAction(this, 5),
            CommunityClickHandler(
                this,
                1
            ),
            CommunityClickHandler(this, 0)
        )
    }
}
