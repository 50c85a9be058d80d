package com.lannotix.chat.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import com.lannotix.chat.R
import com.lannotix.core.ui.views.TextDrawable
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.getColorCompat

/**
 * color is a color resource ID, not an ARGB value.
 */
fun getInitialDrawable(
    context: Context,
    name: String,
    color: Int? = null
): Drawable? {
    // Font size is screen width / 18, e.g. 1080 px gives 60; any null builder step returns null.
    return TextDrawable.Builder()
        .beginConfig()
        .fontSize(UiUtils.instance.getScreenWidth() / 18)
        ?.textColor(context.getColorCompat(R.color.color_4B4FA6))
        ?.toUpperCase()
        ?.endConfig()
        ?.buildRound(name, context.getColorCompat(color ?: R.color.color_sentiment_low_container))
        ?.current
}
