/*
 * Carries the eight optional strings that WalletInfoVerificationView displays; each defaults to
 * null and is shown as empty text.
 */
package com.lannotix.phoenix.widgets

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class WalletVerificationData(
    val fullName: String? = null,
    val identificationNo: String? = null,
    val fullNameTitle: String? = null,
    val identificationNoTitle: String? = null,
    val finalCheckHeading: String? = null,
    val finalCheckText: String? = null,
    val checkNowText: String? = null,
    val activateText: String? = null
)
