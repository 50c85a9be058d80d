/*
 * A tutorial page that places a top label and a bottom label around a carousel, with a skip button
 * whose style and text follow the selected page. The init block only reads styled attributes and
 * runs PhoenixViewHelper; the content comes from setData. setData sizes the labels from the
 * screen, sets the container margins, replaces the page-change callback and, when a list is given,
 * installs a ChatTutorialViewPagerAdapter. The callback reads the listener field each time a page
 * is selected, so setListener works whether it is called before or after setData.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ChatTutorialViewPagerAdapter
import com.lannotix.phoenix.databinding.PhoenixViewChatTutorialPageBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.widgets.CarouselsView

/**
 * The view for the tutorial page
 */
class ChatTutorialPageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * This is inflated and attached to this view in the property initializer, which runs before
	 * init, so binding can be used there and in setData.
	 */
	val binding = PhoenixViewChatTutorialPageBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * The listener is read only when a page is selected, and it may be null.
	 */
	private var listener: ChatTutorialPageListener? = null
	/**
	 * This holds the callback registered by the latest setData call so that the next call can
	 * unregister it.
	 */
	private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

	init {
		tag = "ChatTutorialPageView"

		var arr: TypedArray? = null
		try {
			arr = context.theme.obtainStyledAttributes(
				attrs,
				R.styleable.phoenix_ChatTutorialPageView,
				0, 0
			)
			arr.getString(
				R.styleable.phoenix_ChatTutorialPageView_text
			)
			PhoenixViewHelper.instance.initView(this)
		} catch (e: java.lang.Exception) {
			// Setup failures go to the Phoenix exception listener if one is set; recycling and
			// refreshing still happen in the finally block.
			Phoenix.instance.exceptionListener
				?.invoke(e)
		} finally {
			arr?.recycle()
			refreshView()
		}
	}

	/**
	 * Sets the data dynamically for the chat tutorial
	 *
	 * @param list carousel data for the view pager
	 * @param topText text on the top of the page
	 * @param bottomText text on the bottom of the page
	 * @param placeHolderDrawable drawable to be used as a placeholder while loading
	 */
	fun setData(
		list: List<CarouselsData>?,
		topText: String?,
		bottomText: String?,
		placeHolderDrawable: Drawable?
	) {
		// These are the whole screen's metrics, not this view's size. The text size comes from the
		// smaller dimension: on a 1080x2340 screen, the top label gets 1080/50 = 21.6 and the
		// bottom label 1080/65 ≈ 16.6, in TextView's default sp units.
		val size = Resources.getSystem().displayMetrics
		val newSize = kotlin.math.min(size.widthPixels, size.heightPixels)
		// A null text leaves that label's previous text and size unchanged.
		topText?.let {
			binding.topLabel.text = it
			binding.topLabel.textSize = newSize / 50f
		}

		bottomText?.let {
			binding.bottomLabel.text = it
			binding.bottomLabel.textSize = newSize / 65f
		}

		val layoutParams = binding.containerView.layoutParams as LayoutParams
		// A 24 dp margin is applied on all four sides, and the params are assigned back so the
		// view picks up the change.
		layoutParams.setMargins(convertDpToPixel(24f).toInt(), convertDpToPixel(24f).toInt(), convertDpToPixel(24f).toInt(), convertDpToPixel(24f).toInt())
		binding.containerView.layoutParams = layoutParams

		val carouselsView: CarouselsView = this.binding.carouselsView
		// The callback from a previous setData call is replaced, so only one stays registered.
		pageChangeCallback?.let { carouselsView.binding.viewPager.unregisterOnPageChangeCallback(it) }
		pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels)
			}

			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)

				// Pages at index 0 to 2 get the tertiary skip button. Index 3 and later get the
				// primary button with the phoenix_letsstart text; in a four-page list, only the
				// last page shows it.
				if(position <= 2) {
					binding.skipButton.setTertiaryStyle()
					binding.skipButton.setText(R.string.phoenix_skip)
				} else {
					binding.skipButton.setPrimaryButton()
					binding.skipButton.setText(R.string.phoenix_letsstart)
				}
				listener?.onPageSelected(position)
			}

		}.also { carouselsView.binding.viewPager.registerOnPageChangeCallback(it) }

		val layoutParamsCarouselsView = carouselsView.binding.viewPager.layoutParams
		layoutParamsCarouselsView.height = 0

		// With a null list, the carousel adapter, scroller and indicator are left as they were,
		// while the labels, margins and callback are still updated.
		if (list != null) {
			val adapter = ChatTutorialViewPagerAdapter(placeHolderDrawable)
			//handler for auto scrolling
			if (list.count() > 1) {
				// With two or more items the scroller is configured with a 1000 interval, but auto
				// scroll and infinite looping are both off. A single item stops the scroller
				// instead.
				carouselsView.setScroller(
					interval = 1000,
					isInfinite = false,
					isAutoScroll = false
				)
			} else {
				carouselsView.stopScroller()
			}
			carouselsView.setAdapter(adapter)
			adapter.setList(list)
			//indicator
			if (list.count() > 1) {
				// The indicator is added only for lists with more than one item, with red for the
				// selected page and gray for the others. It is skipped entirely if the red
				// drawable resolves to null.
				ResourcesCompat.getDrawable(
					carouselsView.resources,
					R.drawable.phoenix_ic_oval_red,
					null
				)?.let {
					carouselsView.setIndicator(
						drawable = it,
						itemCount = list.count(),
						opacity = 1f,
						highlighterParams = 15,
						unselectedDrawable = ResourcesCompat.getDrawable(
							carouselsView.resources,
							R.drawable.phoenix_ic_oval_gray,
							null
						),
						indicatorSpacing = 10,
						margin = 0f
					)
				}
			}


		}
	}

	interface ChatTutorialPageListener {
		fun onPageSelected(position: Int)
	}

	/**
	 * Passing null stops page notifications from the next selection onward.
	 */
	fun setListener(listener: ChatTutorialPageListener?) {
		this.listener = listener
	}
}
