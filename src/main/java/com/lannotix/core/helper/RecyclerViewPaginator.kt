/*
 * Triggers page loads for a RecyclerView while the user flings near the end of the list. A
 * subclass supplies loadMore, isLoadMoreAvailable and isLoading; setLayoutManager must be called
 * first, because the scroll callback does nothing until a layout manager is stored. The page
 * counter is kept here: getStartSize advances it for each load, and reset restarts it.
 */
package com.lannotix.core.helper

import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract class that can be made to call for api calls on scroll
 */
@Keep
abstract class RecyclerViewPaginator : RecyclerView.OnScrollListener() {
    /**
     * Extra slack added to the end-of-list test.
     */
    private val threshold = 1
    private var currentPage = 1
    /**
     * The counter is incremented before it is returned, so the first load asks for page 2 and,
     * after reset, the next load asks for page 1.
     */
    fun getStartSize() = ++currentPage
    fun reset() {
        currentPage = 0
    }

    private var layoutManager: RecyclerView.LayoutManager? = null

    abstract fun loadMore(page: Int)
    abstract fun isLoadMoreAvailable(): Boolean
    abstract fun isLoading(): Boolean

    /**
     * takes the layout manager of the given RecyclerView
     */
    fun setLayoutManager(recyclerView: RecyclerView) {
        // Throws if the RecyclerView has no layout manager yet, so it must be called after one is
        // attached.
        layoutManager = recyclerView.layoutManager!!
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Checks run only when a fling starts settling, not during drag or idle.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            layoutManager?.let {
                val visibleItemCount: Int = it.childCount
                val totalItemCount: Int = it.itemCount

                var pastVisibleItems = 0
                var firstVisibleItems = 0

                // read but not used
                it.focusedChild

                if (it is LinearLayoutManager) {
                    pastVisibleItems = it.findLastVisibleItemPosition()
                } else if (it is GridLayoutManager) {
                    pastVisibleItems = it.findLastVisibleItemPosition()
                }

                if (it is LinearLayoutManager) {
                    firstVisibleItems = it.findFirstVisibleItemPosition()
                } else if (it is GridLayoutManager) {
                    firstVisibleItems = it.findFirstVisibleItemPosition()
                }

                if (isLoadMoreAvailable() && !isLoading()) {
                    // A layout manager of another type leaves firstVisibleItems at 0, so it never
                    // loads. As an example, 5 visible children, last visible position 14 and
                    // threshold 1 give 20, which is at least a total of 20, so a load starts.
                    // Nothing loads while the first item is still visible.
                    if (firstVisibleItems != 0 && (visibleItemCount + pastVisibleItems + threshold) >= totalItemCount) {
                        loadMore(getStartSize())
                    }
                }
            }
        }
    }
}
