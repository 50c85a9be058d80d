/*
 * Binds the hero banner carousel. Only banners with a non-empty redirectUrl are shown. When there
 * are two or more banners, the pager auto-scrolls, drives an indicator, records which way the user
 * swipes, and registers this holder as its page listener so user swipes are tracked. A single
 * banner gets plain touch handling that keeps drags inside the pager. The page callbacks share
 * isAutoScrollActive, isScrolling and userSwipedRight so that only swipes the user drags produce
 * swipe analytics.
 */
package com.lannotix.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.utils.dp
import com.lannotix.home.adapter.HeroBannerAdapter
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.BannerDetail
import com.lannotix.homepage.model.Banners
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHeroBannerBinding
import org.koin.java.KoinJavaComponent

class HeroBannerViewHolder(private val binding: ItemHeroBannerBinding, private val parent : ViewGroup) :
    RecyclerView.ViewHolder(binding.root) , ViewPager.OnPageChangeListener{

    /**
     * isScrolling is true only while a drag has paused auto-scroll. onPageSelected sends analytics
     * only when it is true.
     */
    private var isScrolling = false
    /**
     * The touch listener sets userSwipedRight to true when the finger moved right between two move
     * events, and to false when it moved left.
     */
    var userSwipedRight = false
    /**
     * This is set in onBind before this holder is added as a page listener, so onPageSelected
     * never reads it before it is set.
     */
    lateinit var filteredItems :List<BannerDetail>
    private var isAutoScrollActive = true
    companion object {
        private const val DEFAULT_POSITION = 0
    }
    /**
     * The analytics wrapper is fetched from Koin when the holder is created.
     */
    private val analytics: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)

    @SuppressLint("ClickableViewAccessibility")
    fun onBind(item: Banners?, callback: HomeAdapterListener?) {
        if (item == null) {
            //null check (no need to create any ui since no data)
            return
        }
        if(callback == null) return
        val bannerDetails = item.bannerDetails ?: return

        // Banners that have no redirect target are dropped. Page positions and indicator counts
        // are all based on this filtered list.
        this.filteredItems = bannerDetails.filter { !it.redirectUrl.isNullOrEmpty()  }

        val adapter = HeroBannerAdapter(parent.context,filteredItems,true,callback)
        // A "view" event is tracked on every bind, including when the row is rebound.
        analytics.trackHomepageHeroBanner("view", "all user")
        binding.viewPager.adapter = adapter

        if(filteredItems.size > 1) {
            // If timer is missing or is not a number, the interval falls back to 5000.
            val timer = item.timer?.toIntOrNull() ?: 5000
            binding.viewPager.interval = timer
            binding.indicator.highlighterViewDelegate = {
                View(parent.context).apply {
                    // The selected dot uses FrameLayout params, and the unselected dots use
                    // LinearLayout params at 30% opacity. Both dots are 8 by 8 and use the same
                    // drawable.
                    layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
                    background =
                        CoreConstantHelper.getDrawable(context, R.drawable.bg_pager_indicator)
                }
            }
            binding.indicator.unselectedViewDelegate = {
                View(parent.context).apply {
                    layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
                    background =
                        CoreConstantHelper.getDrawable(context, R.drawable.bg_pager_indicator)
                    alpha = 0.3f
                }
            }
            binding.viewPager.onIndicatorProgress =
                { selectingPosition, progress ->
                    binding.indicator.onPageScrolled(selectingPosition, progress)
                }
            binding.indicator.updateIndicatorCounts(binding.viewPager.indicatorCount)

            binding.viewPager.setOnTouchListener(object : View.OnTouchListener {
                private var previousX = -1f
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // previousX is reset to -1 after any event that is not a move. Direction is
                    // therefore only compared between two moves in a row, and the first move of a
                    // drag only records its x position.
                    if (previousX != -1f) {
                        if (event.x > previousX) userSwipedRight = true
                        else if (previousX > event.x) userSwipedRight = false
                    }
                    previousX = when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            event.x
                        }
                        else -> {
                            -1f
                        }
                    }
                    // Swipe refresh is turned off on every touch, even on lift. The listener
                    // returns false so the pager still receives the event.
                    callback.enableDisableSwipeRefresh(false)
                    return false
                }
            })

            // The listener is removed before it is added again, so rebinding does not register
            // this holder twice.
            binding.viewPager.removeOnPageChangeListener(this)
            binding.viewPager.addOnPageChangeListener(this)

        }else{
            // With only one banner, the same move and lift handling as the tab row keeps drags
            // inside the pager and turns swipe refresh back on after lift.
            binding.viewPager.setOnTouchListener { view, motionEvent ->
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
                callback.enableDisableSwipeRefresh(!touchHandled)
                return@setOnTouchListener false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Auto-scroll is inactive only between the dragging and idle or settling states. This
        // marks the next page selection as made by the user.
        isScrolling = !isAutoScrollActive
    }

    /**
     * Pager positions are read as offset by one: position 0 stands for the last banner and size +
     * 1 for the first. Example with 3 banners: position 4 after a left swipe gives a previous of 2
     * and a current of 0. Position 2 after a left swipe gives current 1 and previous 0. Position 3
     * after a right swipe gives current 2 and previous 3, which is clamped to 2.
     */
    override fun onPageSelected(position: Int) {

        if(isScrolling){
            if(filteredItems.isNotEmpty()) {
                var previousPosition = DEFAULT_POSITION
                var currentPosition = DEFAULT_POSITION
                val size = filteredItems.size
                when {
                    (position == 0 && userSwipedRight) -> {
                        previousPosition = 0
                        currentPosition = size - 1
                    }
                    (position == size + 1 && !userSwipedRight) -> {
                        previousPosition = size - 1
                        currentPosition = 0
                    }
                    else -> {
                        if (position - 1 == size) {
                            currentPosition = size - 1
                        } else if(position != 0) {
                            currentPosition = position - 1
                        }

                        previousPosition = if (!userSwipedRight) {
                            if (currentPosition != 0) {
                                currentPosition - 1
                            } else {
                                currentPosition
                            }
                        } else {
                            currentPosition + 1
                        }

                        if (previousPosition >= size) {
                            previousPosition = size - 1
                        }
                    }
                }

                // Despite its name, currentLabel holds the headline of the banner being left, and
                // nextLabel holds the one just selected.
                val currentLabel = filteredItems[previousPosition].headline
                val nextLabel = filteredItems[currentPosition].headline

                val label =
                    "all user | $currentLabel ($previousPosition) - $nextLabel ($currentPosition)"
                analytics.trackHomepageHeroBanner("swipe", label)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when(state) {
            // Idle and settling both resume auto-scroll. Only dragging pauses it.
            ViewPager.SCROLL_STATE_IDLE -> {
                binding.viewPager.resumeAutoScroll()
                isAutoScrollActive = true
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                binding.viewPager.pauseAutoScroll()
                isAutoScrollActive = false
            }
            ViewPager.SCROLL_STATE_SETTLING -> {
                binding.viewPager.resumeAutoScroll()
                isAutoScrollActive = true
            }
        }
    }

    /**
     * These let the owner pause and resume auto-scroll without changing isAutoScrollActive.
     */
    fun pauseScrolling() {
        binding.viewPager.pauseAutoScroll()
    }

    fun resumeScrolling() {
        binding.viewPager.resumeAutoScroll()
    }
}
