/*
 * Carries an icon as a drawable or URL, plus optional dimensions.
 */
package com.lannotix.phoenix.pages

import android.graphics.drawable.Drawable

data class IconData(
    val drawableIcon: Drawable? = null,
    val urlIcon: String? = null,
    val height: Int? = null,
    val width: Int? = null
)
