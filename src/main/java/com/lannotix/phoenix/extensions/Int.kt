/*
 * Unit conversions for Int sizes that truncate results to Int. Most go through TypedValue and the
 * system display metrics; pxToSp instead divides by the scaled density of the resources passed in.
 */
package com.lannotix.phoenix.extensions

import android.content.res.Resources
import android.util.TypedValue

/** The same value in the form the views read it: 20.dp. */
val Int.dp: Int get() = dp()

/**
 * For example, at density 2.75 the value 10 becomes 27.5 and truncates to 27.
 */
fun Int.dp(): Int{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Pixel units pass through unchanged, so this returns the same number.
 */
fun Int.px(): Int{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Int.pxToSp(
        resources: Resources
): Float {
    val scale = resources.displayMetrics.scaledDensity
    return toFloat() / scale
}

fun Int.sp(): Int{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}
