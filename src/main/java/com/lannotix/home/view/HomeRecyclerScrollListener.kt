/*
 * Turns scroll events on the home list into UI changes. When scrolling stops, it runs
 * ScrollStateChangedAction, inside tryRun, to update the toolbar and swipe-refresh state. While
 * scrolling, it hides or shows the main activity's bottom bar depending on the direction.
 */
package com.lannotix.home.view

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.mobile.databinding.FragmentHomeV2Binding
import com.lannotix.mobile.mainActivity
import com.lannotix.ui.helpers.tryRun

class HomeRecyclerScrollListener(
    private val fragment: HomeFragmentV2,
    private val binding: FragmentHomeV2Binding
) :

    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the settle-to-idle transition is handled, so the toolbar and refresh checks run
        // once per fling or drag, not on every state change.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        tryRun {
            ScrollStateChangedAction(fragment, binding, recyclerView).invoke()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        fragment.activity?.mainActivity()?.apply {
            // A null isFirstLaunch is treated like true, so the bar is left alone until the flag
            // is explicitly false.
            if(isFirstLaunch == false){
                // Positive dy means the content moved toward its end. The isBottomBarScrolledUp
                // checks stop the slide calls from repeating on every scroll frame while the bar
                // is already in place.
                if(dy>0){
                    if(fragment.activity?.mainActivity()?.isBottomBarScrolledUp==true){
                        fragment.activity?.mainActivity()?.slideDownBottomAppBar()
                    }

                }else if (dy<0){
                    if (fragment.activity?.mainActivity()?.isBottomBarScrolledUp == false){
                        fragment.activity?.mainActivity()?.slideUpBottomAppBar()
                    }
                }
            }
        }
    }
}
