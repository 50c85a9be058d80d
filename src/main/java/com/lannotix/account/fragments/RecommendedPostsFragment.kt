/*
 * Shows a grid of recommended posts for the signed-in profile, pages more in as the list scrolls,
 * and opens a tapped post in a web view. Results arrive by collecting
 * accountViewModelV2.recommendedPostsState on the view lifecycle. Page requests go through
 * accountViewModel.getRecommendations with a tag string built from the profile interests. The
 * paginator decides when to ask for another page by reading two accountViewModel LiveData values:
 * the recommended-post load status and the profile's recommended-post total. The toolbar title
 * depends on whether the profile has any interests.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModel
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentRecommendedPostsBinding
import com.lannotix.core.R.style
import com.lannotix.core.helper.RecyclerViewPaginator
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.widgets.TileCardView
import com.lannotix.phoenix.widgets.ToolbarView
import com.lannotix.account.models.toTileModelUsedForSeeMore
import com.lannotix.sso.account.models.State
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RecommendedPostsFragment : BaseFragment<FragmentRecommendedPostsBinding>() {

    /**
     * Both view models come from sharedViewModel, so their state is shared with other screens in
     * the same activity.
     */
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val accountViewModelV2: AccountViewModelV2 by sharedViewModel()

    private val accountAnalytics: AccountAnalytics by inject()

    override var customStyleId: Int? = style.RedMaterialTheme

    override val layoutId: Int get() = R.layout.fragment_recommended_posts

    /**
     * Stays null until onViewCreated builds it.
     */
    private var paginator: RecyclerViewPaginator? = null

    /**
     * Requests page `page` in pages of 8 posts. When the profile or its interests are missing, the
     * tag list stays empty and the request is still sent.
     */
    private fun loadMorePost(page: Int) {

        val interests = arrayListOf<List<String>>()
        accountViewModel.accountStatusLiveData.value?.data?.lifeProfile?.interests?.map { tag -> tag.tags }
            ?.let {
                interests.addAll(
                    it
                )
            }

        // Every interest's tag list is flattened into one comma-separated string, so
        // [["a","b"],["c"]] becomes "a,b,c".
        val recommendedTags = interests.map { it.joinToString(",") }.joinToString(",")

        // This page size of 8 must match the divisor in isLoadMoreAvailable.
        accountViewModel.getRecommendations(page, 8, recommendedTags)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.recommendedPostsState.collect {

                // A null emission, or any state other than Loading or Success, takes the else
                // branch: it hides the spinner and shows the generic error toast.
                when (it?.state) {

                    State.Loading -> {
                        binding?.progress?.show()
                    }

                    State.Success -> {

                        // A Success with null posts replaces the list with an empty one.
                        val recommendedPosts = it?.recommendedPosts?.map { recommendedPost ->
                            recommendedPost.toTileModelUsedForSeeMore()
                        } ?: arrayListOf()

                        binding?.recommendedPosts?.setList(recommendedPosts)
                        binding?.progress?.hide()
                    }
                    else -> {
                        binding?.progress?.hide()
                        showToast(getString(R.string.something_went_wrong))
                    }
                }
            }
        }

        binding?.apply {

            toolbarView.apply {

                binding?.closeButton?.setOnClickListener {
                    activity?.onBackPressed()
                }

                titlePosition = ToolbarView.TitlePosition.START
                // Null or empty interests fall back to the generic recommended title.
                title = when {
                    accountViewModel.accountStatusLiveData.value?.data?.lifeProfile?.interests?.isNotEmpty() == true -> {
                        this@RecommendedPostsFragment.context?.getString(R.string.social_profile_based_interest)
                    }
                    else -> {
                        this@RecommendedPostsFragment.context?.getString(R.string.social_profile_recommended)
                    }
                }

                binding?.apply {

                    root.setContentInsetsRelative(0, 0)

                    toolbarTitle!!.apply {

                        // A value of 0 is ConstraintLayout's parent id, so this pins the title to
                        // the parent's top, start and bottom edges.
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = 0
                            startToStart = 0
                            bottomToBottom = 0
                        }
                    }
                    closeButton.setOnClickListener {
                        activity?.onBackPressed()
                    }
                }

                showCloseButton()
            }
        }

        paginator = object : RecyclerViewPaginator() {

            // Reports true while recommendedPostLiveData is LOADING, so the paginator can tell
            // that a request is already in flight.
            private val loading: Boolean
                get() = accountViewModel.recommendedPostLiveData.value?.status == Resource.Status.LOADING

            override fun isLoadMoreAvailable(): Boolean {
                // Uses integer division and treats a missing total as 0. For example, a total of
                // 20 gives 20 / 8 = 2.
                var totalPages =
                    (accountViewModel.accountStatusLiveData.value?.data?.lifeProfile?.recommendedPosts?.total
                        ?: 0) / 8

                // More is available while getStartSize() is at most that quotient, so with a total
                // of 20 this holds while it is 2 or less.
                return getStartSize() <= totalPages
            }

            override fun isLoading(): Boolean = loading

            override fun loadMore(currentPage: Int) {
                loadMorePost(currentPage)
            }
        }

        binding?.recommendedPosts?.apply {

            setListener(object : TileCardAdapterListener {

                override fun onItemClicked(tileCardData: TileCardData) {
                    openRecommendedPost(tileCardData)
                }

                // A tap that carries a position is only tracked here. Opening the post is left to
                // the super call.
                override fun onItemClickedWithPosition(
                    tileCardData: TileCardData,
                    position: Int
                ) {
                    super.onItemClickedWithPosition(tileCardData, position)
                    accountAnalytics.trackSocialItemBasedInterestTap(tileCardData, position)
                }

                // A label tap both opens the post and records the category tap with its position.
                override fun onMainLabelClicked(tileCardData: TileCardData, position: Int) {
                    super.onMainLabelClicked(tileCardData, position)
                    openRecommendedPost(tileCardData)
                    accountAnalytics.trackSocialItemBasedInterestCategoryTap(
                        tileCardData,
                        position
                    )
                }

            })
            setLayout(3, 8f, 8f, 2)
            setHasFixedSize(true)
            // The paginator was assigned just above, so it is attached here as a scroll listener
            // on this list.
            paginator?.let {
                it.setLayoutManager(this)
                addOnScrollListener(it)
            }
        }
    }

    /**
     * Uses primaryDetail's title for PRIMARY tiles and mainDetail's title for every other type,
     * falling back to the generic recommended string when that title is null.
     */
    private fun openRecommendedPost(tileCardData: TileCardData) {

        val title = if (tileCardData.type == TileCardView.ViewType.PRIMARY) {
            tileCardData.primaryDetail?.title
        } else {
            tileCardData.mainDetail?.title
        } ?: getString(R.string.social_profile_recommended)

        // Nothing opens when the fragment has no context or the bridge is null.
        context?.let { ct ->
            CoreWebViewFragment.webViewModulesBridge?.open(
                ct,
                tileCardData.redirectUrl ?: "",
                title
            )
        }
    }

    companion object {
        const val ZERO = 0
    }
}
