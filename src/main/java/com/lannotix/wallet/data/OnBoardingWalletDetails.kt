/*
 * Content of one onboarding page: optional Int image value, title and description.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class OnBoardingWalletDetails(
    val onBoardingImage: Int? = null,
    val title: String? = null,
    val description: String? = null
)
