/*
 * Holds a Lottie animation source, as a URL or inline JSON, with its alignment.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.ui.Alignment

data class LottieModel(
    val url: String? = null,
    val json: String? = null,
    val alignment: Alignment = Alignment.Center,
)
