/*
 * After the home list stops scrolling, syncs swipe-to-refresh and the toolbar's expanded state
 * with whether the first item is fully visible. It swaps header icons only when that state flips.
 */
package com.lannotix.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.mobile.databinding.FragmentHomeV2Binding

internal class ScrollStateChangedAction (
    private val fragment: HomeFragmentV2,
    private val binding: FragmentHomeV2Binding,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        // If isToolbarExpanded is null, this is null too, so the comparison below never matches
        // and the state is always initialised on the first idle.
        val isToolbarCollapsed = fragment.isToolbarExpanded?.not()
        // True whenever position 0 is not fully visible, including -1 when no item is fully
        // visible. In other words, the list is away from its top.
        val scrolledToTop =  fragment.binding?.recyclerViewHomeFragment.let{
            (it?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } != 0
        // Pull-to-refresh is allowed only while item 0 is completely on screen.
        fragment.enableDisableSwipeRefresh(
            (binding.recyclerViewHomeFragment.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition() == 0
        )
        // Example: the toolbar is expanded (collapsed=false) and the user scrolls so item 3 is
        // first; the flag becomes true. The values differ, so the toolbar is marked collapsed and
        // setMenuHeaderIcons runs.
        if (isToolbarCollapsed != scrolledToTop) {
            fragment.isToolbarExpanded = scrolledToTop.not()
            if (fragment.isToolbarExpanded == true && fragment.isNetworkAvailable == true) {
                fragment.setExpandedMenuHeaderIcons()
            } else {
                fragment.setMenuHeaderIcons()
            }
        }
    }
}
