package com.lannotix.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.home.adapter.viewholder.PersonalisedWidgetV2ViewHolder
import com.lannotix.mobile.databinding.FragmentHomeV2Binding

internal class ScrollStateChangedAction (
    private val fragment: HomeFragmentV2,
    private val binding: FragmentHomeV2Binding,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        // This is null when the expanded state is unknown. Null never equals scrolledToTop, so the
        // header icons are then always refreshed.
        val isToolbarCollapsed = fragment.isToolbarExpanded?.not()
        // True when the list is away from the top, that is, the first fully visible position is
        // not 0. A result of -1 (no item fully visible) also counts as away.
        val scrolledToTop =  fragment.binding?.recyclerViewHomeFragment.let{
            (it?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } != 0
        // Swipe-to-refresh stays enabled only while item 0 is fully visible.
        fragment.enableDisableSwipeRefresh(
            (binding.recyclerViewHomeFragment.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition() == 0
        )
        // Icons swap only when the state flips. For example, collapsed false with scrolledToTop
        // true sets isToolbarExpanded to false.
        if (isToolbarCollapsed != scrolledToTop) {
            fragment.isToolbarExpanded = scrolledToTop.not()
            // Expanded icons also require being online. Offline shows the regular icons even at
            // the top.
            if (fragment.isToolbarExpanded == true && fragment.isNetworkAvailable == true) {
                fragment.setExpandedMenuHeaderIcons()
            } else {
                fragment.setMenuHeaderIcons()
            }
        }
        // play animations of the visible personalised widgets
        (binding.recyclerViewHomeFragment.layoutManager as LinearLayoutManager).let {
            // position of the last visible item
            val last = it.findLastVisibleItemPosition()
            // position of the first visible item
            var first = it.findFirstVisibleItemPosition()
            // check the range of visible items; -1 denotes RecyclerView.NO_POSITION
            if ((last != -1 && first != -1 && first <= last)) {
                // Positions without a bound holder return null and are skipped by the safe cast.
                for (i in first..last) {
                    // view holder of item at position i
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                    // play animation if view holder was personalised view holder
                    (viewHolder as? PersonalisedWidgetV2ViewHolder)?.playAnimation()
                }
            }
        }
    }
}
