package com.lannotix.phoenix.ui.widgets

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.base.LottieModel
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView

class ContentStateView {
    /**
     * Every field has a default, so callers pass only what they need. buttonText defaults to an
     * empty string rather than null.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val image: ImageView.Model? = null,
        val primaryText: String = "",
        val secondaryText: String = "",
        val buttonText: String? = "",
        val primaryTextModel: TextView.Model? = null,
        val secondaryTextModel: TextView.Model? = null,
        val buttonModel: ButtonView.Model? = null,
        val lottie: LottieModel? = null,
        val onClick: () -> Unit = {},
    )
}
