package com.lannotix.phoenix.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * [value] dp in pixels, as the views' sizes and margins take them.
 */
fun dp(value: Int): Int = value.dp()

/**
 * [value] sp in pixels, as setTextSize with COMPLEX_UNIT_PX takes them.
 */
fun sp(value: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    value.toFloat(),
    Resources.getSystem().displayMetrics
)
