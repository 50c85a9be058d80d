/*
 * Maps the screen's density DPI to an Android resource density bucket name, with Context
 * forwarding to its Resources.
 */
package com.lannotix.phoenix.models

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

val Resources.dpiKey: String
    get() {
        // Unlisted densities, such as 260 or 280, fall through to xhdpi.
        val type = when (displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH ->"xhdpi"
            // Densities from 340 up to xxhigh (480) round to xxhdpi, while 560 and xxxhigh round
            // to xxxhdpi.
            DisplayMetrics.DENSITY_340,
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_440,
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_560,
            DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> "xhdpi"
        }
        return type
    }


val Context.dpiKey: String
    get() = this.resources.dpiKey
