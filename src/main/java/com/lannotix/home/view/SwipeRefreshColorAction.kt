/*
 * Gives the home swipe-refresh spinner its brand colour and wires its refresh gesture to a
 * RefreshListener for this fragment and binding.
 */
package com.lannotix.home.view

import androidx.core.content.ContextCompat
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentHomeV2Binding
import listeners.RefreshListener

internal class SwipeRefreshColorAction (
    private val binding: FragmentHomeV2Binding,
    private val fragment: HomeFragmentV2
) : () -> Unit {
    override fun invoke() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    fragment.requireContext(),R.color.color_4B4FA6
                )
            )

            // SwipeRefreshLayout holds a single listener, so running this again replaces the
            // previous one.
            setOnRefreshListener(RefreshListener(fragment, binding))
        }
    }
}
