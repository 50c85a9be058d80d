/*
 * Builds a round drawable from a name's text, with its size taken from the screen width and its
 * colours taken from resources.
 */
package com.lannotix.chat.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import com.lannotix.chat.R
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.getColorCompat
import com.lannotix.phoenix.utils.TextDrawable

fun Context.getInitialDrawable(
    name: String,
    color: Int? = null
): Drawable? {
    // Font size is an eighteenth of the screen width, so 1080 px gives 60. The color argument is a
    // color resource id. Any builder step that returns null makes the whole result null.
    return TextDrawable.Builder()
        .beginConfig()
        .fontSize(UiUtils.getScreenWidth() / 18)
        ?.textColor(getColorCompat(R.color.color_4B4FA6))
        ?.toUpperCase()
        ?.endConfig()
        ?.buildRound(name, getColorCompat(color ?: R.color.color_sentiment_low_container))
        ?.current
}
