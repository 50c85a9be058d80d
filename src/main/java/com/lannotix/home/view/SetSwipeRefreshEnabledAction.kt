/*
 * Enables or disables pull-to-refresh on the home layout with a value fixed at construction, so
 * each instance applies the same state.
 */
package com.lannotix.home.view

import com.lannotix.mobile.databinding.FragmentHomeV2Binding

class SetSwipeRefreshEnabledAction (private val binding: FragmentHomeV2Binding,
                                    private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        binding.swipeRefreshLayout.isEnabled = enabled
    }
}
