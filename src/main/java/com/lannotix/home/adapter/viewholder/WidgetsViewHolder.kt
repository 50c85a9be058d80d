/*
 * Binds a home page module to a header plus a horizontal row of widget cards, inflating one card
 * per widget entry and wiring each card's view model, observers and click and share listeners.
 * Card heights are measured through global layout passes, the tallest is stored in the shared home
 * page view model under a key made from widget ID and adapter position, and all cards are then set
 * to that height. On later binds the stored height and flag let cards skip measuring. The scroll
 * offset of the row can be saved under the same key.
 */
package com.lannotix.home.adapter.viewholder

import share.ShareClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import androidx.cardview.widget.CardView
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.dp
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.extensions.px
import com.lannotix.core.utils.show
import com.lannotix.home.ScrollPosition
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.home.viewmodel.HomeWidgetsViewModel
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.Module
import com.lannotix.homepage.model.Widget
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHomeWidgetBinding
import com.lannotix.mobile.databinding.ItemWidgetBinding
import widget.OriginalPriceObserver
import widget.WidgetClickListener
import widget.WidgetImageObserver
import widget.WidgetLayoutRunnable
import widget.WidgetTimerObserver
import tiles.TilesLayoutRunnable
import listeners.TileClickListener
import observers.SettingsChangeObserver

/**
 * View holder for a home page widget row bound to item_home_widget.xml; it inflates one item_widget view per entry.
 *
 */

internal class WidgetsViewHolder(val binding: ItemHomeWidgetBinding, val parent: ViewGroup, val homePageViewModel: HomePageViewModel?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Shared by every card's layout listener in one bind; once the last card finishes, later
     * listener calls return at once. Reset on each bind.
     */
    private var layoutComplete = false
    /**
     * Holds one removal lambda per timer observer added in the last bind, so the next bind can
     * detach them from the shared timer data before adding new ones.
     */
    private val timerObserverRemovals = mutableListOf<() -> Unit>()
    /**
     * Key for the height map, height flag and scroll state; set only when a Module is bound, so
     * reading it earlier throws.
     */
    lateinit var widgetPositionId: String
    /**
     * Resolved from Koin once per view holder.
     */
    private val analyticsWrapper: AnalyticsWrapper = org.koin.java.KoinJavaComponent.get(AnalyticsWrapper::class.java)

    /**
     * Does nothing when the listener or lifecycle is null, or when the object is not a Module,
     * leaving any earlier content on screen.
     */
    fun onBind(`object`: Any?, lifecycle: LifecycleOwner?, adapterListener: HomeAdapterListener?) {
        if (adapterListener == null || lifecycle == null) return
        if (`object` is Module) {
            val module = `object`
            val widgets: Widget? = module.data?.widgets
            val widgetId: String? = module.data?.widgets?.heading?.widgetID
            // For example widget ID "deals" at adapter position 4 gives "deals_4"; a null widget
            // ID yields "null_4".
            widgetPositionId = "${widgetId}_${adapterPosition}"
            layoutComplete = false
            // Detaches timer observers from the previous bind before this one may add new ones.
            timerObserverRemovals.forEach { it() }
            timerObserverRemovals.clear()
            widgets?.let { widgetObject: Widget ->
                widgetObject.heading?.let { header ->
                    analyticsWrapper.trackEvent(
                        "Home", "AA Home | ${header.widgetName} Promotion",
                        "view", "${header.widgetName} Promotion | $adapterPosition"
                    )
                    // Headline and subheadline are shown only when set, and their content
                    // descriptions append the widget ID to a string resource.
                    if (header.headline.isSet()) {
                        binding.textHomeWidgetHeadline.show()
                        binding.textHomeWidgetHeadline.text = header.headline
                        binding.textHomeWidgetHeadline.contentDescription =
                            binding.root.context.getString(R.string.widget_headline) + header.widgetID
                    } else {
                        binding.textHomeWidgetHeadline.hide()
                    }

                    if (header.subHeadline.isSet()) {
                        binding.textHomeWidgetSubheadline.show()
                        binding.textHomeWidgetSubheadline.text = header.subHeadline
                        binding.textHomeWidgetSubheadline.contentDescription =
                            binding.root.context.getString(R.string.widget_sub_headline) + header.widgetID
                    } else {
                        binding.textHomeWidgetSubheadline.hide()
                    }

                    // Show-more arrow visibility and header click
                    if (!header.showMoreURL.isNullOrEmpty()) {
                        binding.imgArrow.show()
                        binding.imgArrow.contentDescription = binding.root.context.getString(R.string.widget_show_more) + header.widgetID
                        // The header is clickable only when a show-more URL exists; otherwise the
                        // listener is cleared so a recycled holder keeps no stale click.
                        binding.groupHeader.setOnClickListener(TileClickListener(this, 7, header, adapterListener))
                    } else {
                        binding.imgArrow.hide()
                        binding.groupHeader.setOnClickListener(null)
                    }
                }

                // Existing cards are removed first so rebinding does not append a second copy of
                // the row.
                widgetObject.data?.let { widgetList ->
                    binding.containerWidgetList.removeAllViews()
                    repeat(widgetList.size) { pos ->
                        // Get a view model for this item
                        val widgetViewModel: HomeWidgetsViewModel = org.koin.java.KoinJavaComponent.get(HomeWidgetsViewModel::class.java)
                        // Inflated against the parent for layout params but not attached; the root
                        // is added to the row container at the end of each pass.
                        val itemWidgetBinding = ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Skips measuring once the last card has finished in this bind.
                                if (layoutComplete) return

                                val value = homePageViewModel?.widgetHeightMap?.get(widgetPositionId) ?: -1
                                // The first card overwrites any stored height and the others keep
                                // the taller one, so the map ends with the tallest card. Heights
                                // 180, 220 and 200 store 180, then 220, then leave 220.
                                if (pos == DEFAULT_VALUE) {
                                    homePageViewModel?.widgetHeightMap?.put(widgetPositionId, itemWidgetBinding.cardView.height)
                                } else {
                                    if (itemWidgetBinding.cardView.height > value) {
                                        homePageViewModel?.widgetHeightMap?.put(widgetPositionId, itemWidgetBinding.cardView.height)
                                    }
                                }
                                // Handle Layout Pass
                                itemWidgetBinding.root.postDelayed(WidgetLayoutRunnable(itemWidgetBinding, this, DEFAULT_VALUE + 1), 100)

                                // Only the last card's pass marks the widget measured and applies
                                // the stored height to every card in the row; each child of the
                                // container must be a CardView for this cast to succeed.
                                if (pos == widgetList.size - 1) {
                                    layoutComplete = true
                                    homePageViewModel?.widgetHeightFlag?.put(widgetPositionId, true)
                                    repeat(binding.containerWidgetList.childCount) {
                                        val cardViewTemp = binding.containerWidgetList[it] as CardView
                                        val layoutParams: ViewGroup.LayoutParams = cardViewTemp.layoutParams
                                        // With no stored height this falls back to -1 run through
                                        // px().
                                        layoutParams.height = homePageViewModel?.widgetHeightMap?.get(widgetPositionId)?.px() ?: (-1).px()
                                        cardViewTemp.layoutParams = layoutParams
                                        binding.containerWidgetList.invalidate()
                                    }
                                }
                            }
                        }

                        itemWidgetBinding.setViewModel(widgetViewModel)
                        // A height measured in an earlier bind under the same key, or -1 when none
                        // exists.
                        val originalHeight = homePageViewModel?.widgetHeightMap?.get(widgetPositionId) ?: -1
                        val isLayoutFlagSet = homePageViewModel?.widgetHeightFlag?.get(widgetPositionId) ?: false
                        // Handle Layout Pass
                        if (isLayoutFlagSet.not()) {
                            itemWidgetBinding.root.post(WidgetLayoutRunnable(itemWidgetBinding, onGlobalLayoutListener, DEFAULT_VALUE))
                        }
                        val cardView = itemWidgetBinding.cardView
                        val layoutParams: ViewGroup.LayoutParams = cardView.layoutParams
                        // The width defaults to "3"; widths "3" and "2" get a fixed 242 dp card,
                        // while any other value keeps the inflated width.
                        val widgetWidth = widgets.heading?.widgetWidth ?: "3"
                        if ("3".contentEquals(widgetWidth) || "2".contentEquals(widgetWidth)) {
                            layoutParams.width = 242.dp()
                        }
                        // Reuse the stored height, if one was measured
                        if (originalHeight != -1) {
                            layoutParams.height = originalHeight.px()
                        }
                        cardView.layoutParams = layoutParams
                        // Fills the view model from this entry before the observers below are
                        // registered on its data.
                        widgetViewModel.populateWidget(widgetList[pos], homePageViewModel)
                        cardView.contentDescription = widgetList[pos].accessibilityText
                        val headerName: String = widgets.heading?.widgetName ?: ""

                        // observers for changes in the view model data
                        widgetViewModel.image.observe(lifecycle, WidgetImageObserver(itemWidgetBinding, this, headerName))
                        widgetViewModel.originalPrice.observe(lifecycle, OriginalPriceObserver(itemWidgetBinding, widgetList, pos))
                        widgetViewModel.price.observe(lifecycle, SettingsChangeObserver(itemWidgetBinding, 3))

                        // set listener for widget click
                        itemWidgetBinding.root.setOnClickListener(
                            WidgetClickListener(
                                widgetList,
                                pos,
                                this@WidgetsViewHolder,
                                headerName,
                                widgetWidth,
                                adapterListener
                            )
                        )

                        // set share click listener
                        val isShareEnabled = CoreManager.isFlagEnabled("enable_home_carousel_share")
                        val shareImageView = itemWidgetBinding.avatarView
                        // The share icon appears only when the feature flag is on and the entry's
                        // URL is non-empty and passes URLUtil.isValidUrl; in every other case it
                        // is gone.
                        if (isShareEnabled) {
                            val urlText = widgetList[pos].url
                            if (!urlText.isNullOrEmpty() && URLUtil.isValidUrl(urlText)) {
                                shareImageView.visibility = View.VISIBLE
                                shareImageView.setOnClickListener(ShareClickListener(3, adapterListener, urlText))
                            } else {
                                shareImageView.visibility = View.GONE
                            }
                        } else {
                            shareImageView.visibility = View.GONE
                        }

                        // forward timer updates to the widget view model
                        if (widgetViewModel.hasTimer) {
                            // Timer updates are observed only for widgets with a timer, and the
                            // matching removal is recorded for the next bind.
                            val timerObserver = SettingsChangeObserver(widgetViewModel, 4)
                            homePageViewModel?.timerLiveData?.observe(lifecycle, timerObserver)
                            timerObserverRemovals.add { homePageViewModel?.timerLiveData?.removeObserver(timerObserver) }
                        }
                        widgetViewModel.widgetTimerState.observe(lifecycle, WidgetTimerObserver(itemWidgetBinding, widgetViewModel))

                        // Add widget view to parent
                        binding.containerWidgetList.addView(itemWidgetBinding.root)
                    }
                    // Posted once after all cards are added, so it runs after they are in the
                    // container.
                    binding.root.post(TilesLayoutRunnable(this, 10))
                }
            }
        }
    }

    /**
     * Stores the row's current scroll offsets under this widget's key.
     */
    fun saveScrollState() {
        val currentWidgetId = widgetPositionId
        homePageViewModel?.previousScrollStateWidgets?.put(currentWidgetId, ScrollPosition(binding.containerScrollView.scrollX, binding.containerScrollView.scrollY))
    }

    companion object {
        /**
         * Index of the first card in the height logic, and the argument passed to the first layout
         * runnable; the retry inside the listener passes one more than this.
         */
        const val DEFAULT_VALUE = 0
    }
}
