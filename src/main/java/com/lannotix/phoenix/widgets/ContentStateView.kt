/*
 * Holds the settings for a content state view, grouping an optional image or Lottie animation,
 * primary and secondary text, an optional button and a click callback.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.base.LottieModel
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView

class ContentStateView {
    /**
     * Every field has a default, so Model() with no arguments is valid: texts are empty, optional
     * parts are null and onClick does nothing.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val image: ImageView.Model? = null,
        val primaryText: String = "",
        val secondaryText: String = "",
        val buttonText: String? = null,
        val primaryTextModel: TextView.Model? = null,
        val secondaryTextModel: TextView.Model? = null,
        val buttonModel: ButtonView.ButtonModel? = null,
        val lottie: LottieModel? = null,
        val onClick: () -> Unit = {}
    )
}
