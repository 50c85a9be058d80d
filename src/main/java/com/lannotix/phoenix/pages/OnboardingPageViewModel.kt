/*
 * Per-page data that OnboardingPageView reads at the current page index.
 */
package com.lannotix.phoenix.pages

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.components.ImageView
import com.airbnb.lottie.compose.LottieConstants

object OnboardingPageView {
    /**
     * lottieUrl is required but is used only when lottieJsonString is null; by default,
     * lottieIterations loops forever.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val imageModel: ImageView.Model,
        val lottieUrl: String,
        val lottieJsonString: String? = null,
        val lottieAlignment: Alignment = Alignment.Center,
        val lottieSize: Dp? = null,
        val lottieIterations: Int = LottieConstants.IterateForever
    )
}
