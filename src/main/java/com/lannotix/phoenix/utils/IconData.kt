/*
 * Holds an icon as a drawable or a URL, with an optional size and a required placeholder resource.
 */
package com.lannotix.phoenix.utils

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

data class IconData(
    val drawableIcon: Drawable? = null,
    val urlIcon: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    @DrawableRes val placeholder: Int
)
