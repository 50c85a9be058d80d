package com.lannotix.phoenix.ui.pages

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.ui.components.ImageView

class OnboardingPageView {

    /**
     * Either a lottieUrl or an inline lottieJsonString can describe the animation. When lottieSize
     * is null, no explicit size is given for it.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val imageModel: ImageView.Model,
        val lottieUrl: String,
        val lottieJsonString: String? = null,
        val lottieAlignment: Alignment = Alignment.Center,
        val lottieSize: Dp? = null,
    )
}
