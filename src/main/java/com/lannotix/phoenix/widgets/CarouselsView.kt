package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.CarouselsViewPagerAdapter
import com.lannotix.phoenix.adapters.IndicatorViewPagerAdapter
import com.lannotix.phoenix.databinding.PhoenixViewCarouselsBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.models.CarouselsData

/**
 * Carousels view for presenting various items in a horizontal scrolling manner.
 * Supports automatic scrolling and infinite looping.
 *
 * This view extends ConstraintLayout and uses a ViewPager2 for displaying items,
 * along with a custom indicator for showing progress.
 */
class CarouselsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: CarouselsViewPagerAdapter,
            model: Model,
        ) {
            AndroidView(
                factory = { context ->
                    createCarouselsView(
                        adapter = adapter,
                        model = model,
                        context = context
                    )
                },
                modifier = modifier,
            )
        }

        private fun createCarouselsView(
            adapter: CarouselsViewPagerAdapter,
            model: Model,
            context: Context
        ): CarouselsView {
            // AndroidView calls the factory once and no update block is given, so later changes to
            // the model are not applied to this view.
            return CarouselsView(context).apply {
                adapter.setList(model.list)
                adapter.setDescriptionPosition(model.descriptionPosition)
                adapter.setLabelandImageLayout(
                    model.labelOrientation,
                    model.labelHorizontalSpace,
                    model.labelVerticalSpace,
                    model.imageDimensionRatio
                )

                // A single item has nothing to scroll through, so looping and auto-scroll are
                // turned off.
                if (model.list.size > 1) {
                    // setScroller runs only when both flags are non-null; otherwise the values
                    // from XML attributes or defaults stay in effect.
                    if (model.isInfinite != null && model.isAutoScroll != null) {
                        setScroller(
                            interval = model.timer,
                            isInfinite = model.isInfinite,
                            isAutoScroll = model.isAutoScroll
                        )
                    }
                } else {
                    stopScroller()
                }

                setAdapter(adapter)

                // The indicator is set only for two or more items and only when a drawable is
                // supplied.
                if (model.list.size > 1 && model.drawable != null) {
                    setIndicator(
                        drawable = model.drawable,
                        itemCount = model.list.size,
                        opacity = model.opacity,
                        highlighterParams = model.highlighterParams,
                        indicatorSpacing = model.indicatorSpacing,
                        margin = model.indicatorMargin
                    )
                }
            }
        }
    }

    /**
     * Enum representing the description position for a carousel item.
     */
    enum class DescriptionPosition {
        BELOW,
        ABOVE
    }

    /**
     * Configuration used to build a CarouselsView from Compose.
     */
    data class Model(
        val timer: Int,
        val isInfinite: Boolean? = false,
        val isAutoScroll: Boolean? = true,
        val list: List<CarouselsData>,
        val drawable: Drawable? = null,
        val opacity: Float? = null,
        val highlighterParams: Int,
        val indicatorSpacing: Int,
        val indicatorMargin: Float,
        val descriptionPosition: DescriptionPosition,
        val labelOrientation: LabelsView.ListOrientation? = LabelsView.ListOrientation.GRID,
        val labelHorizontalSpace: Float? = 8.0f,
        val labelVerticalSpace: Float? = 8.0f,
        val imageDimensionRatio: String? = "180:161"
    )

    private var currentPagePosition: Int = 0
    private var previousScrollState: Int = 0
    private var scrollState: Int = 0
    private var isInfinite: Boolean = true
    /**
     * Milliseconds, passed straight to postDelayed.
     */
    private var interval = 5000
    private var indicatorMargin = -100
    /**
     * Bound to the main looper because the runnable changes the ViewPager2 page.
     */
    private val autoScrollHandler: Handler = Handler(Looper.getMainLooper())
    var binding: PhoenixViewCarouselsBinding
    private var isAutoScroll: Boolean = false
    private var isAutoScrollResumed: Boolean = false

    // Advances to the next page while auto-scroll is enabled and there are at least two items.
    private val autoScrollRunnable = Runnable {
        val viewPager = binding.viewPager
        // Fewer than two pages leaves nothing to advance to, and the runnable is not re-posted
        // from here, so a stop or an empty list ends the chain.
        if (viewPager.adapter == null || !isAutoScroll || (viewPager.adapter?.itemCount ?: 0) < 2) {
            return@Runnable
        }

        // In infinite mode the position only grows; reaching the trailing padding page is undone
        // by the idle handler in init(), which jumps back to page 1.
        if (isInfinite) {
            currentPagePosition++
        } else if ((binding.viewPager.adapter?.itemCount ?: -1) - 1 == currentPagePosition) {
            currentPagePosition = 0
        } else {
            currentPagePosition++
        }
        // Scheduling is self-sustaining: this selection fires onPageSelected, which posts the
        // runnable again after the interval.
        binding.viewPager.setCurrentItem(currentPagePosition, true)
    }

    /**
     * Callback function for notifying the indicator progress as the view pager scrolls.
     *
     * @param position The current position of the view pager.
     * @param positionOffset The current position offset of the view pager.
     */
    val onIndicatorProgress: (position: Int, positionOffset: Float) -> Unit = { position, positionOffset ->
        binding.indicator.onPageScrolled(position, positionOffset)
    }

    /**
     * Get the real position of the view pager based on whether it's infinite or not.
     *
     * @param position The position of the view pager.
     * @return The real position.
     */
    private fun getRealPosition(position: Int): Int {
        if (!isInfinite || binding.viewPager.adapter == null) return position

        // Infinite mode treats page 0 and page itemCount - 1 as copies of the last and first real
        // items. With 3 real items and itemCount 5: page 0 maps to 2, page 4 maps to 0, page 2
        // maps to 1.
        return when {
            position == 0 -> {
                binding.viewPager.adapter!!.itemCount - 3
            }
            position > binding.viewPager.adapter!!.itemCount - 2 -> {
                0
            }
            else -> {
                position - 1
            }
        }
    }

    /**
     * Reset the automatic scrolling mechanism.
     */
    private fun resetAutoScroll() {
        // The pause clears any pending post, so the resume that follows leaves exactly one
        // runnable queued.
        pauseAutoScroll()
        resumeAutoScroll()
    }

    init {
        binding = PhoenixViewCarouselsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        this.tag = "CarouselsView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_IndicatorViewPager,
                0, 0
            )
            isInfinite = typedArray.getBoolean(R.styleable.phoenix_IndicatorViewPager_isInfinite, false)
            isAutoScroll = typedArray.getBoolean(R.styleable.phoenix_IndicatorViewPager_autoScroll, false)
            interval = typedArray.getInt(R.styleable.phoenix_IndicatorViewPager_scrollInterval, 5000)
            indicatorMargin = typedArray.getInt(R.styleable.phoenix_CustomShapePagerIndicator_indicator_margin, 0)
            // Scheduling from onPageSelected starts only if auto-scroll was enabled in XML.
            isAutoScrollResumed = isAutoScroll
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // This runs even when reading the attributes threw, so the TypedArray is always
            // released and the view always refreshed.
            typedArray?.recycle()
            refreshView()
        }

        if (isInfinite) {
            binding.viewPager.setCurrentItem(1, false)
        }
        init()
    }

    /**
     * Initialize the CarouselsView by setting up the ViewPager2 page change callback
     * to handle scrolling events.
     */
    fun init() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                previousScrollState = scrollState
                scrollState = state
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (isInfinite) {
                        if (binding.viewPager.adapter == null) return
                        val count = binding.viewPager.adapter?.itemCount ?: 0
                        if (count < 2) return
                        val currentItem = binding.viewPager.currentItem

                        // Once a swipe settles on a padding page, it jumps without animation to
                        // the real page it copies. With count 5: page 0 goes to 3, page 4 goes to
                        // 1. This runs on idle so the swipe animation is not cut short.
                        when(currentItem) {
                            0 -> binding.viewPager.setCurrentItem(count - 2, false)
                            count - 1 -> binding.viewPager.setCurrentItem(1, false)
                            else -> Unit
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The indicator gets the real position, so padding pages never appear as extra
                // dots.
                onIndicatorProgress(getRealPosition(position), positionOffset)
            }

            override fun onPageSelected(position: Int) {
                currentPagePosition = position
                if (isAutoScrollResumed) {
                    // Removing the pending post first keeps at most one runnable queued, so a
                    // manual swipe restarts the full interval.
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    autoScrollHandler.postDelayed(autoScrollRunnable, interval.toLong())
                }
            }
        })
        if (isInfinite) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoScrollResumed) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable)
            autoScrollHandler.postDelayed(autoScrollRunnable, interval.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Pause automatic scrolling of the carousel.
     */
    fun pauseAutoScroll() {
        isAutoScrollResumed = false
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Resume automatic scrolling of the carousel.
     */
    fun resumeAutoScroll() {
        isAutoScrollResumed = true
        // This posts without removing earlier posts; resetAutoScroll pauses first for that reason.
        autoScrollHandler.postDelayed(autoScrollRunnable, interval.toLong())
    }

    /**
     * Set the adapter for the ViewPager2.
     *
     * @param adapter The adapter to be set.
     */
    fun setAdapter(adapter: IndicatorViewPagerAdapter) {
        // The adapter reads the view's isInfinite as it is at this moment. A later setScroller
        // changes only the view's flag.
        adapter.isInfinite(isInfinite)
        binding.viewPager.setAdapter(adapter)
        if (isInfinite) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * Set the indicator for the carousel, including the drawable and opacity.
     *
     * @param drawable The drawable for the indicator.
     * @param itemCount The number of items in the carousel.
     * @param opacity The opacity of the indicator.
     * @param highlighterParams The highlighting parameters for the indicator.
     * @param unselectedDrawable The drawable for unselected items in the indicator.
     * @param indicatorSpacing The spacing between indicator items.
     * @param margin margin of the indicator.
     */
    fun setIndicator(
        drawable: Drawable,
        itemCount: Int,
        opacity: Float?,
        highlighterParams: Int,
        unselectedDrawable: Drawable? = null,
        indicatorSpacing: Int,
        margin: Float,
    ) {
        binding.indicator.apply {
            setIndicator(
                drawable,
                itemCount,
                opacity,
                highlighterParams = highlighterParams,
                unselectedDrawable = unselectedDrawable,
                indicatorSpacing = indicatorSpacing
            )
            // The margin is given in dp, converted to pixels, and applied as a top margin only.
            setMargin(0, convertDpToPixel(margin).toInt(), 0, 0)
        }
    }

    /**
     * Set the automatic scrolling parameters for the carousel.
     *
     * @param interval The interval between each automatic scroll.
     * @param isInfinite Whether the carousel should be infinite.
     * @param isAutoScroll Whether the carousel should automatically scroll.
     */
    fun setScroller(interval: Int, isInfinite: Boolean, isAutoScroll: Boolean) {
        this.interval = interval
        this.isAutoScroll = isAutoScroll
        this.isInfinite = isInfinite
        resetAutoScroll()
    }

    /**
     * Stop automatic scrolling of the carousel.
     */
    fun stopScroller() {
        // A runnable that is still queued returns early once isAutoScroll is false.
        this.isAutoScroll = false
        this.isInfinite = false
    }
}
