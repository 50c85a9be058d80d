/*
 * Holds next-tier progress figures and a currency amount; every field is nullable with a null
 * default, so a no-argument instance is valid.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
data class RewardsPointsData(
    val nextTier: String? = null,
    val tierOrder: Int? = null,
    val totalSector: Int? = null,
    val nextTierMinSector: Double? = null,
    val nextTierRequiredSector: Double? = null,
    val currency: String? = null,
    val amount: Double? = null
)
