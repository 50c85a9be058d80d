/*
 * Binds a row that shows groups of tiles as swipeable pages, with one tab and one page for each
 * GroupTilesDetails. onBind gives the pager a new FilterHomeTilesAdapter, links the tabs to it
 * with a TabLayoutMediator, sizes the pager for the largest group, restores a saved tab and wires
 * up analytics and touch handling. Call saveTabState before the row is rebound, because onBind
 * reads previousOpenedTab and then clears it.
 */
package com.lannotix.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.callback.ActionCallBack
import com.lannotix.core.utils.dp
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHomeTilesFilterBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.java.KoinJavaComponent

class FilterHomeTabsViewHolder(
    private val binding: ItemHomeTilesFilterBinding,
    private val homePageViewModel: HomePageViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * These are kept across binds so the old mediator and tab listener can be removed before new
     * ones are added. Without that, each rebind would stack another listener and track each tab
     * change more than once.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    @SuppressLint("ClickableViewAccessibility")
    fun onBind(
        item: List<GroupTilesDetails>?,
        callBack: ActionCallBack?,
        homeAdapterListener: HomeAdapterListener?,
    ) {
        val adapter = FilterHomeTilesAdapter()
        binding.pager.adapter = adapter
        adapter.setItem(item, callBack)

        tabLayoutMediator?.detach()
        tabSelectedListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        // Tab titles are the groups' groupId values. A null list or a null groupId leaves the tab
        // text null.
        val mediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = item?.get(position)?.groupId
        }
        mediator.attach()
        tabLayoutMediator = mediator
        // Only the first tab gets the icon and the home content description.
        binding.tabs.getTabAt(DEFAULT_TAB_INDEX)
            ?.setIcon(R.drawable.ic_tab_selector_icon)
        binding.tabs.getTabAt(DEFAULT_TAB_INDEX)?.contentDescription =
            binding.root.context.getString(R.string.drawer_home)

        //finds the max number of tiles in all tabs
        val maxNumberTilesInTab = item?.maxByOrNull { it.tilesList?.size ?: 0 }?.tilesList?.size ?: 0
        val fontScale = binding.root.context.resources.configuration.fontScale
        // The height allows 110 per row of 4 tiles, rounded up, plus 40 per unit of font scale
        // above 1, and the total goes through dp(). For example, 6 tiles at fontScale 1.3 give 110
        // * 2 + 12 = 232, while fontScale 0.85 takes 6 off instead. A null or empty list gives 0
        // rows.
        binding.pager.layoutParams.height =
            (110 * ((maxNumberTilesInTab+3) / 4) + ((fontScale - 1) * 40).toInt()).dp()
        // A saved tab is restored without animation only if it is after the first tab. The value
        // is then set back to -1, so later binds start on the first tab unless saveTabState runs
        // again.
        if (homePageViewModel.previousOpenedTab > DEFAULT_TAB_INDEX) {
            binding.pager.setCurrentItem(homePageViewModel.previousOpenedTab, false)
            homePageViewModel.previousOpenedTab = -1
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tracks the groupId of the newly selected tab. If that groupId is null, the
                // listener returns without tracking anything.
                KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java).trackHomeTabTilesSwipe(
                    item?.get(tab?.position ?: DEFAULT_TAB_INDEX)?.groupId ?: return
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        }.also { tabSelectedListener = it })

        // While a finger moves, the parent is told not to intercept and swipe refresh is turned
        // off, so horizontal drags stay with the pager. On lift, interception is allowed again.
        // Every action other than a move turns swipe refresh back on.
        binding.pager.getChildAt(0).setOnTouchListener { view, motionEvent ->
            val touchHandled = when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    false
                }
                else -> false
            }
            homeAdapterListener?.enableDisableSwipeRefresh(!touchHandled)

            // Returning false passes the event on so the pager still scrolls.
            return@setOnTouchListener false
        }
    }

    fun saveTabState() {
        homePageViewModel.previousOpenedTab = binding.tabs.selectedTabPosition
    }

}
