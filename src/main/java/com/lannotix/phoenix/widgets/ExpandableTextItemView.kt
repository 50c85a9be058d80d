/*
 * Provides an expandable list row as a ConstraintLayout, usable from XML and from Compose through
 * its Compose helper. The init block reads styled attributes into an ExpandableListItem,
 * converting pixel dimensions to dp, and passes it to setParentData. The setter methods push item
 * values onto the inflated binding's text view, group indicator and layout background.
 * setParentDataCollapsed and setParentDataExpanded switch only background, icon and bottom
 * padding, so text content, size and indicator margins come from an earlier setParentData or
 * setChildData call.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewItemExpandableListBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.loadImageFromDrawable
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.setSizePx

class ExpandableTextItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

	companion object {
		@Composable
		fun Compose(
			modifier: Modifier = Modifier,
			group: ExpandableListItem
		) {
			// The group is applied only inside this factory and no update callback is passed to
			// AndroidView, so recomposing with an existing view does not reapply the group through
			// this code.
			val viewFactory = { context: Context ->
				ExpandableTextItemView(context).also {
					it.setParentData(group)
				}
			}

			AndroidView(remember(group) { viewFactory }, modifier)
		}
	}

	/**
	 * The binding is attached to this layout and declared before init, so Kotlin's
	 * declaration-order initialization has it ready when init calls setParentData.
	 */
	private var binding: PhoenixViewItemExpandableListBinding = PhoenixViewItemExpandableListBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		this.tag = "ExpandableTextItemView"
		var array: TypedArray? = null
		try {
			array = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_ExpandableTextViewItem, 0, 0)
			val text = array.getString(R.styleable.phoenix_ExpandableTextViewItem_text)
			// The default is 12 as a pixel size, not sp, because setGroupText later applies
			// textSize with COMPLEX_UNIT_PX.
			val textSize = array.getDimensionPixelSize(
				R.styleable.phoenix_ExpandableTextViewItem_textSize, 12f.toInt()
			).toFloat()
			val textColor = array.getColor(
				R.styleable.phoenix_ExpandableTextViewItem_textColor,
				ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
			)
			// Paddings and margins are divided by density because the setters pass them through
			// convertDpToPixel; for example, a 16px attribute at density 2 is stored as 8.
			val textPaddingBottom = array.getDimension(
				R.styleable.phoenix_ExpandableTextViewItem_textPaddingBottom, 0f
			) / resources.displayMetrics.density
			val textPaddingTop = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_textPaddingTop, 0f) / resources.displayMetrics.density
			val textPaddingLeft = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_textPaddingLeft, 0f) / resources.displayMetrics.density
			val textPaddingRight = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_textPaddingRight, 0f) / resources.displayMetrics.density

			val item = ExpandableItemText(textPaddingLeft, textPaddingRight, textPaddingTop, textPaddingBottom, textSize = textSize, textColor = textColor, text = text)

			val background = array.getColor(
				R.styleable.phoenix_ExpandableTextViewItem_backgroundColor,
				ContextCompat.getColor(context, R.color.phoenix_white)
			)
			// The default is written in pixels and then divided, so it ends as 12 at any density;
			// at density 3 that is 36 / 3.
			val indicatorRight = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorRightMargin, 12f * resources.displayMetrics.density) / resources.displayMetrics.density
			val indicatorLeft = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorLeftMargin, 0f) / resources.displayMetrics.density
			val indicatorTop = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorTopMargin, 12f * resources.displayMetrics.density) / resources.displayMetrics.density
			val indicatorBottom = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorBottomMargin, 0f) / resources.displayMetrics.density
			// Width and height stay in pixels and are not divided; the default is the WRAP_CONTENT
			// constant as a float, so after toInt() setSizePx receives that constant.
			val indicatorWidth = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorWidth, ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
			val indicatorHeight = array.getDimension(R.styleable.phoenix_ExpandableTextViewItem_indicatorHeight, ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
			val indicatorResId = array.getDrawable(R.styleable.phoenix_ExpandableTextViewItem_indicatorDrawable)

			val indicator = Indicator(indicatorWidth, indicatorHeight, collapsedIcon = indicatorResId, marginLeft = indicatorLeft, marginTop = indicatorTop, marginRight = indicatorRight, marginBottom = indicatorBottom)

			// Only the collapsed background is filled, so setParentDataExpanded leaves the
			// background unchanged for a view built from XML alone.
			val group = ExpandableListItem(text = item, indicator = indicator, layoutBackgroundCollapsed = background)

			this.setParentData(group)
		} catch (e: Exception) {
			Phoenix.exceptionListener?.invoke(e)
		} finally {
			// Recycling and refreshView run in finally, so they happen whether or not the
			// attributes were read.
			array?.recycle()
			this.refreshView()
		}
	}

	/**
	 * Styles the row like setParentData, but it sets no text content or typeface, so the text
	 * already in the view stays.
	 */
	fun setChildData(expandableListItem: ExpandableListItem) {
		binding.text.run {
			// Null text fields are skipped and keep the view's current values, while null paddings
			// below fall back to 0.
			expandableListItem.text?.textColor?.also { setTextColor(it.toInt()) }
			expandableListItem.text?.textSize?.also { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
			val textLPadding = convertDpToPixel(this, (expandableListItem.text?.textLeftPadding ?: 0.toFloat())).toInt()
			val textTPadding = convertDpToPixel(this, (expandableListItem.text?.textTopPadding ?: 0.toFloat())).toInt()
			val textRPadding = convertDpToPixel(this, (expandableListItem.text?.textRightPadding ?: 0.toFloat())).toInt()
			val textBPadding = convertDpToPixel(this, (expandableListItem.text?.textBottomPadding ?: 0.toFloat())).toInt()
			setPadding(textLPadding, textTPadding, textRPadding, textBPadding)
		}

		binding.groupIndicator.run {
			expandableListItem.indicator?.also {
				val indicatorHeight = it.height
				val indicatorWidth = it.width
				// Size is changed only when both dimensions are present; if either is null the
				// indicator keeps its previous size.
				if (indicatorHeight != null && indicatorWidth != null) {
					setSizePx(width = indicatorWidth.toInt(), height = indicatorHeight.toInt())
				}
			}
			// This runs even when the indicator is null, passing a null icon to
			// loadImageFromDrawable.
			loadImageFromDrawable(expandableListItem.indicator?.collapsedIcon, null, false)
			// The indicator is shown only when visibility is exactly true; null or false hides it
			// with GONE, so it takes no space.
			visibility = if (expandableListItem.indicator?.visibility == true) View.VISIBLE else View.GONE

			// Each missing margin becomes 0, so every margin is reset on each call.
			val marginLeft = convertDpToPixel(this, (expandableListItem.indicator?.marginLeft ?: 0.toFloat())).toInt()
			val marginTop = convertDpToPixel(this, (expandableListItem.indicator?.marginTop ?: 0.toFloat())).toInt()
			val marginRight = convertDpToPixel(this, (expandableListItem.indicator?.marginRight ?: 0.toFloat())).toInt()
			val marginBottom = convertDpToPixel(this, (expandableListItem.indicator?.marginBottom ?: 0.toFloat())).toInt()
			setMargin(marginLeft, marginTop, marginRight, marginBottom)
		}

		expandableListItem.layoutBackgroundCollapsed?.also { binding.layout.setBackgroundColor(it.toInt()) }
	}

	fun setGroupText(expandableItemText: ExpandableItemText) {
		binding.text.run {
			expandableItemText.text?.also { text = it }
			// The typeface value is used as a style constant with a null base typeface, keeping
			// the view's current family.
			expandableItemText.typeface?.also { setTypeface(null, it.toInt()) }
			expandableItemText.textSize?.also { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
			expandableItemText.textColor?.also { setTextColor(it.toInt()) }

			val textLPadding = convertDpToPixel(this, (expandableItemText.textLeftPadding ?: 0.toFloat())).toInt()
			val textTPadding = convertDpToPixel(this, (expandableItemText.textTopPadding ?: 0.toFloat())).toInt()
			val textRPadding = convertDpToPixel(this, (expandableItemText.textRightPadding ?: 0.toFloat())).toInt()
			val textBPadding = convertDpToPixel(this, (expandableItemText.textBottomPadding ?: 0.toFloat())).toInt()
			setPadding(textLPadding, textTPadding, textRPadding, textBPadding)
		}
	}

	/**
	 * Applies text, collapsed background and indicator setup in that order; a null text or
	 * background leaves the current value in place.
	 */
	fun setParentData(group: ExpandableListItem) {
		group.text?.also { setGroupText(it) }
		group.layoutBackgroundCollapsed?.also { binding.layout.setBackgroundColor(it.toInt()) }
		binding.groupIndicator.run {
			group.indicator?.also {
				val indicatorHeight = it.height
				val indicatorWidth = it.width
				if (indicatorHeight != null && indicatorWidth != null) {
					setSizePx(width = indicatorWidth.toInt(), height = indicatorHeight.toInt())
				}
			}
			loadImageFromDrawable(group.indicator?.collapsedIcon, null, false)
			visibility = if (group.indicator?.visibility == true) View.VISIBLE else View.GONE
			val marginLeft = convertDpToPixel(this, (group.indicator?.marginLeft ?: 0.toFloat())).toInt()
			val marginTop = convertDpToPixel(this, (group.indicator?.marginTop ?: 0.toFloat())).toInt()
			val marginRight = convertDpToPixel(this, (group.indicator?.marginRight ?: 0.toFloat())).toInt()
			val marginBottom = convertDpToPixel(this, (group.indicator?.marginBottom ?: 0.toFloat())).toInt()

			setMargin(marginLeft, marginTop, marginRight, marginBottom)
		}
	}

	/**
	 * Restores the collapsed look by resetting the background and icon and using the regular
	 * bottom padding, undoing setParentDataExpanded.
	 */
	fun setParentDataCollapsed(expandableListItem: ExpandableListItem) {
		expandableListItem.layoutBackgroundCollapsed?.also { binding.layout.setBackgroundColor(it.toInt()) }
		binding.groupIndicator.run {
			loadImageFromDrawable(expandableListItem.indicator?.collapsedIcon, null, false)
		}
		binding.text.run {
			val textLPadding = convertDpToPixel(this, expandableListItem.text?.textLeftPadding ?: 0f).toInt()
			val textTPadding = convertDpToPixel(this, expandableListItem.text?.textTopPadding ?: 0f).toInt()
			val textRPadding = convertDpToPixel(this, expandableListItem.text?.textRightPadding ?: 0f).toInt()
			val textBPadding = convertDpToPixel(this, expandableListItem.text?.textBottomPadding ?: 0f).toInt()

			setPadding(textLPadding, textTPadding, textRPadding, textBPadding)
		}
	}

	/**
	 * Changes only the background and text padding; the indicator icon is left as the last call
	 * set it.
	 */
	fun setParentDataExpanded(parentModel: ExpandableListItem) {
		parentModel.layoutBackgroundExpanded?.also { binding.layout.setBackgroundColor(it.toInt()) }

		binding.text.run {
			val textLPadding = convertDpToPixel(this, parentModel.text?.textLeftPadding ?: 0f).toInt()
			val textTPadding = convertDpToPixel(this, parentModel.text?.textTopPadding ?: 0f).toInt()
			val textRPadding = convertDpToPixel(this, parentModel.text?.textRightPadding ?: 0f).toInt()
			// Only the bottom padding has an expanded variant; if it is null the bottom padding
			// becomes 0, not the collapsed value.
			val textBPadding = convertDpToPixel(this, parentModel.text?.textBottomPaddingExpanded ?: 0f).toInt()

			setPadding(textLPadding, textTPadding, textRPadding, textBPadding)
		}
	}
}
