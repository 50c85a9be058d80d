package com.lannotix.home.view

import com.lannotix.mobile.databinding.FragmentHomeV2Binding

/**
 * Disables swipe-to-refresh unless a refresh is already in progress.
 */
internal class ShimmerEffectLambda(
    private val fragment: HomeFragmentV2,
    private val binding: FragmentHomeV2Binding
) : () -> Unit {
    override fun invoke() {
        // Refresh state is read when the lambda runs, not when it is built.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            fragment.enableDisableSwipeRefresh(false)
        }
    }
}
