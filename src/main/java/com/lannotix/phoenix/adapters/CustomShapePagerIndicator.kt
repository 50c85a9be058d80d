package com.lannotix.phoenix.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.lambdas.MultiCallback

/**
 * The carousel's page indicator: the looping pager's indicator with one dot a page, in the unselected drawable (or
 * the indicator's own) at the given opacity, and a dot in the indicator's drawable that moves over them.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator(context, attrs) {

    /** highlighterParams is the size of a dot in pixels; indicatorSpacing the gap between two dots. */
    @Suppress("UNCHECKED_CAST")
    fun setIndicator(
        drawable: Drawable,
        itemCount: Int,
        opacity: Float?,
        highlighterParams: Int,
        unselectedDrawable: Drawable? = null,
        indicatorSpacing: Int,
    ) {
        highlighterViewDelegate = MultiCallback(this, highlighterParams, drawable) as (ViewGroup) -> View
        unselectedViewDelegate = {
            View(context).apply {
                layoutParams = LinearLayout.LayoutParams(highlighterParams, highlighterParams).apply {
                    setMargins(indicatorSpacing / 2, 0, indicatorSpacing / 2, 0)
                }
                background = unselectedDrawable ?: drawable
                alpha = opacity ?: 1.0f
            }
        }
        updateIndicatorCounts(itemCount)
    }

    companion object {
        /** Flags of the indicator's views: none are set. */
        const val INDICATOR_FLAGS = 0
    }
}
