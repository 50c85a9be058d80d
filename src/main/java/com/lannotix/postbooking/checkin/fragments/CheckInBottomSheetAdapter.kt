/*
 * Shows a check-in bottom sheet list in which each action becomes its own row, except actions
 * whose id is 3, which are collected into one horizontal carousel row placed last. The outer
 * adapter keeps the actions in an AsyncListDiffer and works out every row count, view type and
 * bound item by splitting the differ's current list into carousel and non-carousel actions. The
 * carousel row owns a nested adapter, a snap helper, arrow buttons, a dot indicator and a
 * main-thread Handler that posts an auto-scroll task. The auto-scroll task is posted on attach and
 * on bind, and removed on detach, on touch-down and on arrow scrolling.
 */
package com.lannotix.postbooking.checkin.fragments

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.home.callbacks.ResourceDispatcher
import app.clicklisteners.ClickDispatcher
import app.dispatch5.DispatchRunnable
import app.checkin.handlers.ActionClickListener
import app.checkin.handlers.CarouselClickListener

import com.lannotix.core.R
import com.lannotix.core.databinding.Customer360CarouselBinding
import com.lannotix.core.databinding.ItemActionBinding
import com.lannotix.core.databinding.ItemActionExtraBinding
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.phoenix.extensions.getColorCompat
import com.lannotix.phoenix.extensions.visible
import com.bumptech.glide.Glide

import timber.log.Timber

/**
 * Takes the full action list once at construction and never reads it again; rows come only from
 * the differ's current list. Calls to bottomSheetEvents are not made anywhere in this class.
 */
class CheckInBottomSheetAdapter(
    private val list: List<ActionModel>,
    val bottomSheetEvents: MoreActionBottomSheet.MoreActionBottomSheetEvents?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the single source of row data; CALL_BACK matches items by id and compares contents by
     * equality.
     */
    val differ: AsyncListDiffer<ActionModel> = AsyncListDiffer(this, CALL_BACK)

    init {
        differ.submitList(list)
    }

    // Actions with id 3 are grouped into a single carousel row placed after the other actions
    override fun getItemCount(): Int {
            val carouselItems = differ.currentList.filter { it.id == 3 }
            val nonCarouselItems = differ.currentList.filter { it.id != 3 }
            // Example: five actions, two of them with id 3, give 3 action rows plus 1 carousel
            // row, so 4; with no id-3 actions the carousel row is left out.
            return if (carouselItems.isNotEmpty()) nonCarouselItems.size + 1 else nonCarouselItems.size
    }

    /**
     * Only the position just past the last non-carousel action gets type 2, the carousel; every
     * other position gets 0. In the five-action example above, position 3 is the carousel and
     * positions 0 to 2 are plain actions.
     */
    override fun getItemViewType(position: Int): Int {
        val carouselItems = differ.currentList.filter { it.id == 3 }
        val nonCarouselItems = differ.currentList.filter { it.id != 3 }
        return when {
            carouselItems.isNotEmpty() && position == nonCarouselItems.size -> 2
            else -> 0
        }
    }

    /**
     * Because the carousel row is always last, an action row's position indexes the non-carousel
     * list directly with no offset. The carousel holder receives every id-3 action at once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is Customer360CarouselViewHolder -> {
                val carouselItems = differ.currentList.filter { it.id == 3 }
                holder.bind(carouselItems)
            }
            holder is ActionViewHolder -> {
                val nonCarouselItems = differ.currentList.filter { it.id != 3 }
                holder.bind(nonCarouselItems[position])
            }
            holder is BaggageViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }

    /**
     * Type 2 inflates the carousel layout and any other value except 1 falls back to the plain
     * action row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view: Customer360CarouselBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.customer360_carousel, parent, false
                    )
                return Customer360CarouselViewHolder(view)
            }

            1 -> {
                val view: ItemActionExtraBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_action_extra, parent, false
                    )

                BaggageViewHolder(view)
            }

            else -> {
                val view = ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionViewHolder(view)
            }
        }
    }

    /**
     * Binds one plain action row: its icon, its enabled look and a click listener built from this
     * adapter and the item.
     */
    inner class ActionViewHolder(
        val binding: ItemActionBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionModel) {
            binding.setAction(item)
            // Any exception thrown while setting the icon or styling the name is logged and the
            // icon is hidden instead of failing the bind.
            try {
                binding.startIcon.run {
                    setImageResource(item.iconId)
                    visible(true)
                    // Disabled actions keep the icon but tint it with a flat colour drawn over it
                    // using SRC_ATOP; enabled actions clear the tint, which matters when a
                    // recycled holder was last bound to a disabled action.
                    if (item.isEnabled)
                        binding.startIcon.clearColorFilter()
                    else
                        binding.startIcon.setColorFilter(
                            binding.root.getColorCompat(R.color.color_C5C9D0),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
                binding.name.run {
                    if (item.id == 3) {
                        this.textSize = 16F
                        binding.root.getColorCompat(R.color.black)
                            .let { color -> this.setTextColor(color) }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                binding.startIcon.visible(false)
            } finally {
                // Runs in finally so the data-bound values from setAction are applied even when
                // the icon step failed.
                binding.executePendingBindings()
            }
            // The trailing 0 is passed to ActionClickListener for plain rows, while the carousel
            // path uses a different listener.
            itemView.setOnClickListener(ActionClickListener(this@CheckInBottomSheetAdapter, item, 0))
        }

    }

    inner class BaggageViewHolder(val binding: ItemActionExtraBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(item: ActionModel) {
            if (item.isLoading ) {
                binding.lottieShimmer.visible(true)
                binding.baggageImage.visible(false)
                binding.baggageMarketingLine.visible(false)
                binding.baggageTitle.visible(false)
                binding.pricePrefix.visible(false)
                binding.baggagePriceCurrency.visible(false)
                binding.baggagePriceNumber.visible(false)
                return

            }
            binding.lottieShimmer.visible(false)
            binding.baggageImage.visible(true)
            binding.baggageMarketingLine.visible(true)
            binding.baggageTitle.visible(true)
            binding.pricePrefix.visible(true)
            binding.baggagePriceCurrency.visible(true)
            binding.baggagePriceNumber.visible(true)
            val imageUrl = item.imageUrl
            val marketingLine = item.marketingLine
            val regex = Regex("<<(.+?)>>")
            val matchResult = regex.find(marketingLine)
            val textToStyle = matchResult?.groupValues?.get(1) ?: ""
            val formattedMarketingLine = marketingLine.replace("<<$textToStyle>>", textToStyle)
            val spannableString = SpannableString(formattedMarketingLine)
            val startIndex: Int = matchResult?.range?.first ?: 0
            val endIndex: Int = startIndex + textToStyle.length
            val blueColor = Color.parseColor("#0F4B54")
            val boldSpan = ForegroundColorSpan(blueColor)
            spannableString.setSpan(boldSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.setAction(item)
            if (imageUrl.endsWith(".svg")) {
                Glide.with(binding.baggageImage.context)
                    .`as`(PictureDrawable::class.java)
                    .load(imageUrl)
                    .into(binding.baggageImage)
            } else {
                Glide.with(binding.baggageImage.context)
                    .load(imageUrl)
                    .into(binding.baggageImage)
            }
            binding.baggageTitle.text = item.name
            binding.baggageMarketingLine.text = spannableString
            binding.baggagePriceNumber.text = item.price.toString()
            binding.baggagePriceCurrency.text = item.currency
            binding.executePendingBindings()
            itemView.setOnClickListener(ActionClickListener(this@CheckInBottomSheetAdapter, item, 1))
        }
    }

    /**
     * Holds the whole carousel row: a nested adapter, paging by snap, arrows, dots and timed
     * auto-scroll, all driven by the one Handler on the main looper.
     */
    inner class Customer360CarouselViewHolder(val binding: Customer360CarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val carouselAdapter = Customer360CarouselAdapter(ResourceDispatcher(19, this@CheckInBottomSheetAdapter, this))
        /**
         * The last posted auto-scroll task, kept so that it can be removed before a new one is
         * posted or when the user interacts.
         */
        var autoScrollTask: DispatchRunnable? =  null
        val handler = Handler(Looper.getMainLooper())
        /**
         * Delay in milliseconds before each posted auto-scroll task runs.
         */
        val autoScrollDelay = 5000L
        /**
         * Cap on how many dot views are created, however many carousel items there are.
         */
        private val maxDots = 10
        /**
         * Kept so that a rebind can remove the previous scroll listener before adding a new one.
         */
        private var dotScrollListener: RecyclerView.OnScrollListener? = null

        init {
            binding.recyclerViewCarousel.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = carouselAdapter
                addItemDecoration(HorizontalSpaceItemDecoration(context.resources.getDimensionPixelSize(R.dimen._8sdp)))
                // The snap helper makes a fling stop on one item, so the first visible position
                // read elsewhere lines up with a single page.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(this)

                // On touch-down the pending auto-scroll is removed; returning false leaves the
                // gesture to the carousel, so dragging still works.
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        if (e.action == MotionEvent.ACTION_DOWN) {
                            // Cancel auto scroll
                            autoScrollTask?.let { handler.removeCallbacks(it) }
                        }
                        return false
                    }
                })
            }

            binding.arrowLeft.setOnClickListener(CarouselClickListener(this, 0))

            binding.arrowRight.setOnClickListener(CarouselClickListener(this, 1))
            // Auto-scroll is tied to window attachment: it is posted when the row appears and
            // removed when the row leaves, so no task stays pending for a detached view.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    scheduleAutoScroll()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    autoScrollTask?.let { handler.removeCallbacks(it) }
                }
            })
        }

        /**
         * Scrolls the carousel by offset items from the first visible one and clamps the target to
         * the list. Example: four items, first visible 3, offset 1 gives 4, clamped to 3. Any
         * pending auto-scroll is removed first and is not posted again here.
         */
        fun scrollToOffset(offset: Int) {
            autoScrollTask?.let { handler.removeCallbacks(it) }

            val layoutManager = binding.recyclerViewCarousel.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val itemCount = carouselAdapter.itemCount

            // With zero or one item there is nowhere to move, so nothing scrolls.
            if (itemCount > 1) {
                val newPosition = (firstVisible + offset).coerceIn(0, itemCount - 1)
                binding.recyclerViewCarousel.smoothScrollToPosition(newPosition)
            }

        }

        /**
         * Replaces any pending auto-scroll with a new DispatchRunnable built from this holder, so
         * at most one task from this holder is pending on the handler.
         */
        fun scheduleAutoScroll() {
            if (carouselAdapter.itemCount <= 1) return // Don't schedule for a single item or none

            autoScrollTask?.let { handler.removeCallbacks(it) }
            autoScrollTask = DispatchRunnable(this, 8)
            handler.postDelayed(autoScrollTask!!, autoScrollDelay)
        }

        /**
         * Replaces the carousel items, then sets up dots, the dot scroll listener and auto-scroll
         * only when there is more than one item. With a single item the dots are hidden and no new
         * task is posted, though a listener from an earlier bind stays attached.
         */
        fun bind(items: List<ActionModel>) {
            carouselAdapter.submitList(items)
            val hasItems = items.size > 1
            binding.dotsIndicator.visibility = if (hasItems) View.VISIBLE else View.GONE
            if (hasItems) {
                val originalItemCount = items.size
                setupDots(originalItemCount)
                // The previous dot listener is removed before adding so repeated binds do not
                // stack scroll listeners.
                dotScrollListener?.let { binding.recyclerViewCarousel.removeOnScrollListener(it) }
                binding.recyclerViewCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Reads the first visible position after each scroll step; NO_POSITION
                        // appears while the carousel has no laid-out children, and then the dots
                        // are left as they are.
                        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (firstVisibleItem != RecyclerView.NO_POSITION) {
                            val currentItem = firstVisibleItem
                            updateDotIndicators(currentItem, items.size)
                        }
                    }
                }.also { dotScrollListener = it })
                scheduleAutoScroll()
            }
        }

        /**
         * Rebuilds the dot row from scratch on each bind, one ImageView per item up to maxDots,
         * spaced by margins on both sides, then selects the first dot.
         */
        private fun setupDots(originalItemCount: Int) {
            val dotContainer = binding.dotsIndicator
            dotContainer.removeAllViews()
            // Example: 3 items give 3 dots; 25 items give 10 dots.
            val displayCount = minOf(originalItemCount, maxDots)
            for (i in 0 until displayCount) {
                val dot = ImageView(itemView.context).apply {
                    setImageResource(R.drawable.dot_indicator_selector)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val horizontalPadding = itemView.context.resources.getDimensionPixelSize(R.dimen._4sdp)
                        setMargins(horizontalPadding, 0, horizontalPadding, 0)
                    }
                    layoutParams = params
                }
                dotContainer.addView(dot)
            }
            updateDotIndicators(0, originalItemCount)
        }

        /**
         * Marks which dot is selected for the given item position. When every item has its own
         * dot, the dot at the same index is selected; otherwise a fixed window of maxDots dots is
         * used.
         */
        private fun updateDotIndicators(currentItem: Int, originalItemCount: Int) {
            val dotContainer = binding.dotsIndicator
            val displayCount = maxDots
            // True when every item has its own dot, since setupDots made as many dots as items.
            val showAll = originalItemCount <= displayCount
            if (showAll) {
                val itemCount = dotContainer.childCount
                for (index in 0 until itemCount) {
                    val dot = dotContainer.getChildAt(index) as? ImageView
                    dot?.visibility = if (index < originalItemCount) View.VISIBLE else View.GONE
                    dot?.isSelected = index == currentItem
                }
            } else {
                // With 10 dots, mid is 5. For 15 items: item 2 selects dot 2; item 12 is at or
                // past 15 - 5 = 10 and selects dot 10 - (15 - 12) = 7; item 14 selects dot 9;
                // items 5 to 9 keep dot 5 selected. The selected dot is fully opaque and the
                // others are half transparent.
                val mid = displayCount / 2
                for (i in 0 until displayCount) {
                    val dot = dotContainer.getChildAt(i) as? ImageView ?: continue
                    val selected = when {
                        currentItem < mid -> i == currentItem
                        currentItem >= originalItemCount - mid -> i == (displayCount - (originalItemCount - currentItem))
                        else -> i == mid
                    }
                    dot.isSelected = selected
                    dot.alpha = if (selected) 1f else 0.5f
                }
            }
        }
    }

    /**
     * Adds horizontalSpaceWidth pixels to the right of every carousel item except the last one, so
     * the gap appears only between items.
     */
    class HorizontalSpaceItemDecoration(private val horizontalSpaceWidth: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
                outRect.right = horizontalSpaceWidth
            }
        }
    }

    /**
     * Nested adapter for the carousel items; it keeps its own copy of the list rather than a
     * differ.
     */
    inner class Customer360CarouselAdapter(val onActionClicked: (ActionModel) -> Unit) :
        RecyclerView.Adapter<Customer360CarouselAdapter.CarouselItemViewHolder>() {

        private val items = mutableListOf<ActionModel>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
            val binding: ItemActionExtraBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_action_extra, parent, false
                )

            return CarouselItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        /**
         * Clears and refills the copied list, then redraws every row, since no diff is computed.
         */
        fun submitList(newItems: List<ActionModel>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        inner class CarouselItemViewHolder(val binding: ItemActionExtraBinding) :
            RecyclerView.ViewHolder(binding.rootLayout) {

            /**
             * Binds one carousel card, either as a loading placeholder or with its image, title,
             * styled marketing line and price.
             */
            fun bind(item: ActionModel) {

                // While loading, only the shimmer is shown and the method returns early, so no
                // text, image or click listener is set for this bind.
                if (item.isLoading) {
                    binding.lottieShimmer.visible(true)
                    binding.baggageImage.visible(false)
                    binding.baggageMarketingLine.visible(false)
                    binding.baggageTitle.visible(false)
                    binding.pricePrefix.visible(false)
                    binding.baggagePriceCurrency.visible(false)
                    binding.baggagePriceNumber.visible(false)
                    return

                }
                binding.lottieShimmer.visible(false)
                binding.baggageImage.visible(true)
                binding.baggageMarketingLine.visible(true)
                binding.baggageTitle.visible(true)
                binding.pricePrefix.visible(true)
                binding.baggagePriceCurrency.visible(true)
                binding.baggagePriceNumber.visible(true)
                val imageUrl = item.imageUrl
                val marketingLine = item.marketingLine
                // Only the first <<...>> marker is styled. Example: "Save <<20%>> now" matches at
                // index 5 with group "20%", the markers are removed to give "Save 20% now", and
                // the colour span covers indices 5 to 8.
                val regex = Regex("<<(.+?)>>")
                val matchResult = regex.find(marketingLine)
                val textToStyle = matchResult?.groupValues?.get(1) ?: ""
                // String.replace removes every occurrence of the same marked text, not only the
                // first. When nothing matches, the text to style is empty and the span covers 0 to
                // 0, so nothing is coloured.
                val formattedMarketingLine = marketingLine.replace("<<$textToStyle>>", textToStyle)
                val spannableString = SpannableString(formattedMarketingLine)
                // The match start is also the start of the styled text after removing the markers,
                // because the removed "<<" comes before it.
                val startIndex: Int = matchResult?.range?.first ?: 0
                val endIndex: Int = startIndex + textToStyle.length
                val blueColor = Color.parseColor("#0F4B54")
                val boldSpan = ForegroundColorSpan(blueColor)
                spannableString.setSpan(boldSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.setAction(item)
                // URLs ending in .svg are loaded as PictureDrawable, which can draw SVG content;
                // every other URL goes through Glide's default drawable loading.
                if (imageUrl.endsWith(".svg")) {
                    Glide.with(binding.baggageImage.context)
                        .`as`(PictureDrawable::class.java)
                        .load(imageUrl)
                        .into(binding.baggageImage)
                } else {
                    Glide.with(binding.baggageImage.context)
                        .load(imageUrl)
                        .into(binding.baggageImage)
                }
                binding.baggageTitle.text = item.name
                binding.baggageMarketingLine.text = spannableString
                binding.baggagePriceNumber.text = item.price.toString()
                binding.baggagePriceCurrency.text = item.currency
                // Uses the item's priceText followed by a space when it is present and non-empty,
                // and otherwise falls back to "For ".
                binding.pricePrefix.text =
                    if (!item.priceText.isNullOrEmpty()) "${item.priceText} " else "For "
                val originalPrice = item.originalPrice
                val baggageOriginalPrice = binding.baggageOriginalPrice

                // A previous price is shown with two decimals in the default locale and struck
                // through; for example 12.5 becomes "12.50". Without one, the view is hidden, so
                // the strike flag left from an earlier bind is never seen.
                if (originalPrice != null) {
                    baggageOriginalPrice.visibility = View.VISIBLE
                    baggageOriginalPrice.text = "%.2f".format(item.originalPrice)
                    baggageOriginalPrice.paintFlags =
                        baggageOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    baggageOriginalPrice.visibility = View.GONE
                }
                binding.executePendingBindings()
                // The click listener is rebuilt on each bind so that it refers to the item
                // currently shown in this recycled holder.
                itemView.setOnClickListener(
                    ClickDispatcher(
                        14,
                        this@Customer360CarouselAdapter,
                        item
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Rows are the same when their ids match and unchanged when the models are equal; ids
         * decide matching, so two actions with the same id are treated as one item.
         */
        private val CALL_BACK = object : DiffUtil.ItemCallback<ActionModel>() {
            override fun areItemsTheSame(oldItem: ActionModel, newItem: ActionModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ActionModel, newItem: ActionModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
