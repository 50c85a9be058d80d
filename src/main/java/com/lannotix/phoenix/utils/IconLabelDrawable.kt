/*
 * Builds a LabelView under the phoenix_IconLabelView theme and hands it to ViewDrawable. The init
 * block puts the optional icon at the start, sets the text and a label style, and then measures
 * the view. Drawing is delegated unchanged to ViewDrawable.
 */
package com.lannotix.phoenix.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View

import androidx.annotation.ColorInt

import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.extensions.convertDpToPixel

class IconLabelDrawable(
    @ColorInt backgroundColor: Int,
    @ColorInt textColor: Int,
    iconDrawable: Drawable?,
    text: String,
    context: Context
) : ViewDrawable(
    LabelView(
        ContextThemeWrapper(
            context,
            R.style.phoenix_IconLabelView
        )
    )
) {

    init {
        (view as LabelView).also {
            // With a null icon, no compound drawable is set and the label shows only text.
            if (iconDrawable !== null) {
                it.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
            }
            it.text = text
            it.setLabelStyle(
                backgroundColor,
                textColor,
                LabelView.LabelStyle(it.convertDpToPixel(4f), strokeWidth = 1, paddingHorizontal = 4f, paddingVertical = 4f)
            )
            // Unspecified measure specs let the label take its natural size for the text, icon and
            // padding.
            it.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    companion object
}
