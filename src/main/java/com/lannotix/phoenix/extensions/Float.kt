/*
 * Converts a Float of density-independent pixels into pixels using the system display metrics.
 */
package com.lannotix.phoenix.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Float.dp(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}
