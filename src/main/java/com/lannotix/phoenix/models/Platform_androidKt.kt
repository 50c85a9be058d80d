/*
 * Reads the current display metrics through a Context or Resources. It sorts the screen density
 * into a resource-bucket key, converts pixels to dp, and reports the screen size in pixels.
 */
@file:JvmName("Platform_androidKt")

package com.lannotix.phoenix.models

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

internal fun Resources.getDpiKey(): String {
    // Densities not listed fall through to "xhdpi", and the TV density is grouped with "hdpi".
    return when (displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_LOW -> "ldpi"
        DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        DisplayMetrics.DENSITY_TV -> "hdpi"
        DisplayMetrics.DENSITY_HIGH -> "hdpi"
        DisplayMetrics.DENSITY_260 -> "xhdpi"
        DisplayMetrics.DENSITY_280 -> "xhdpi"
        DisplayMetrics.DENSITY_300 -> "xhdpi"
        DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        DisplayMetrics.DENSITY_340 -> "xxhdpi"
        DisplayMetrics.DENSITY_360 -> "xxhdpi"
        DisplayMetrics.DENSITY_400 -> "xxhdpi"
        DisplayMetrics.DENSITY_420 -> "xxhdpi"
        DisplayMetrics.DENSITY_440 -> "xxhdpi"
        DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        DisplayMetrics.DENSITY_560 -> "xxxhdpi"
        DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
        else -> "xhdpi"
    }
}

fun Context.getDpiKey(): String = resources.getDpiKey()

fun Context.pxToDp(px: Int): Int {
    // Divides by the density scale and truncates toward zero, so 100 px at density 2.625 gives
    // 38.09, returned as 38.
    return (px / resources.displayMetrics.density).toInt()
}

fun Context.getScreenWidth() = resources.displayMetrics.widthPixels

fun Context.getScreenHeight() = resources.displayMetrics.heightPixels
