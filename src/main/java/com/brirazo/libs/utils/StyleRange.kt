/*
 * Parcelable spec for one segment of buildAnnotatedStringWithStyles: textValue, when set,
 * overrides textResId, and a non-empty url adds a URL annotation.
 */
package com.brirazo.libs.utils

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.brirazo.libs.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleRange(
    @StringRes val textResId: Int = R.string.brirazo_empty,
    @ColorRes val colorId: Int,
    val isClickable: Boolean = false,
    val url: String? = null,
    val textValue: String? = null,
    val isBold: Boolean = false
) : Parcelable
