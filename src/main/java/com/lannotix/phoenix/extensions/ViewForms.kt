package com.lannotix.phoenix.extensions

import android.view.View
import android.widget.TextView

/*
 * The extensions of View.kt and TextView.kt in the form that takes the view first, as the
 * widgets call them.
 */

fun convertDpToPixel(view: View, dp: Float): Float = view.convertDpToPixel(dp)

fun setTextOrHide(textView: TextView, text: String?) = textView.setTextOrHide(text)
