/*
 * Hides the home pull-to-refresh spinner, writing isRefreshing only when the spinner is currently
 * showing.
 */
package com.lannotix.home.view

import com.lannotix.mobile.databinding.FragmentHomeV2Binding

class DismissSwipeRefreshAction (private val binding: FragmentHomeV2Binding): () -> Unit {
    override fun invoke() {
        binding.swipeRefreshLayout.let {
            if (it.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
