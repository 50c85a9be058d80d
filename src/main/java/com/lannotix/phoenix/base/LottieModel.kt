/*
 * Lottie animation settings: source by url or json, alignment, iteration count.
 */
package com.lannotix.phoenix.base

import androidx.compose.ui.Alignment

data class LottieModel(
    val url: String? = null,
    val json: String? = null,
    val alignment: Alignment = Alignment.Center,
    val iterations: Int = Int.MAX_VALUE
)
