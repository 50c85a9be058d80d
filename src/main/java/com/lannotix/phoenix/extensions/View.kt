/*
 * Extension functions that set a View's visibility, size, margins and ConstraintLayout
 * constraints. The size and margin helpers edit the existing layoutParams in place and assign them
 * back, which makes the view lay out again; they return early when there are no suitable params.
 * The Px-suffixed functions treat their arguments as dp and convert them through convertDpToPixel,
 * while setHeight and setWidth use the value as given. The constraint helpers clone the parent
 * ConstraintLayout's constraints into a ConstraintSet, change only this view's entry by id, and
 * apply the set back.
 */
package com.lannotix.phoenix.extensions

import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * invisible(false) makes the view VISIBLE, while visible(false) below uses GONE, so the view also
 * stops taking layout space.
 */
fun View.invisible(isInvisible: Boolean) = if (isInvisible) invisible() else visible()

fun View.visible(isVisible: Boolean) = if (isVisible) visible() else gone()

fun View.convertDpToPixel(dp: Float): Float{
    val resources = context.resources
    val metrics = resources.displayMetrics
    // 160 dpi is the dp baseline, so on a 480 dpi screen 10 dp becomes 10 × 3 = 30 px.
    return dp * (metrics.densityDpi / 160f)
}

fun View.getColorCompat(@ColorRes colorRes: Int) = context.getColorCompat(colorRes)

fun View.getDrawableCompat(id: Int) = ContextCompat.getDrawable(context, id)

fun View.gone() {
    visibility = View.GONE
}

/**
 * The view parameter defaults to the receiver, so hide() and show() act on the view itself.
 */
fun View.hide(view: View = this) = view.gone()

fun View.postDelayed(delayMillis: Long, action: Runnable) {
    postDelayed(action, delayMillis)
}

fun View.refreshView(boundView: View = this) {
    boundView.invalidate()
    boundView.requestLayout()
}

fun View.removeParentBottomConstrain() {
    // The cast throws unless the direct parent is a ConstraintLayout, and the view needs an id for
    // the set to address it.
    val layout = parent as ConstraintLayout
    ConstraintSet().run {
        clone(layout)
        clear(id, ConstraintSet.BOTTOM)
        applyTo(layout)
    }
}

fun View.setHeight(height: Int) {
    val params = this.layoutParams ?: return
    params.height = height
    this.layoutParams = params
}

fun View.setHeightPx(height: Int) {
    val params = this.layoutParams ?: return
    // The height is treated as dp: on a 480 dpi screen, 48 becomes 144 px.
    params.height = convertDpToPixel(height.toFloat()).toInt()
    this.layoutParams = params
}


fun View.setMargin(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
) {
    // Only MarginLayoutParams carry margins, so other params leave the view unchanged. A null side
    // keeps its current margin, so setMargin(top = 8) changes only the top.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
    )

    layoutParams = params
}

fun View.setMarginPx(
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
            left?.let { convertDpToPixel(it.toFloat()).toInt() } ?: params.leftMargin,
            top?.let { convertDpToPixel(it.toFloat()).toInt() } ?: params.topMargin,
            right?.let { convertDpToPixel(it.toFloat()).toInt() } ?: params.rightMargin,
            bottom?.let { convertDpToPixel(it.toFloat()).toInt() } ?: params.bottomMargin
    )

    layoutParams = params
}

fun View.setParentBottomConstrain() {
    val layout = parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layout)
    constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    constraintSet.applyTo(layout)
}

fun View.setPercentHeight(percent: Float) {
    val layout = parent as ConstraintLayout
    with (ConstraintSet()) {
        clone(layout)
        constrainPercentHeight(id, percent)
        applyTo(layout)
    }
}

fun View.setPercentWidth(percent: Float) {
    val layout = parent as ConstraintLayout
    with (ConstraintSet()) {
        clone(layout)
        constrainPercentWidth(id, percent)
        applyTo(layout)
    }
}

fun View.setSizePx(width: Int, height: Int) {
    layoutParams?.apply {
        this.height = convertDpToPixel(height.toFloat()).toInt()
        this.width = convertDpToPixel(width.toFloat()).toInt()
    }

    // When layoutParams is null, the apply block is skipped and null is assigned back.
    this.layoutParams = layoutParams
}

fun View.setWidth(width: Int) {
    layoutParams?.apply { this.width = width }
    this.layoutParams = layoutParams
}

fun View.show(view: View = this) = view.visible()
