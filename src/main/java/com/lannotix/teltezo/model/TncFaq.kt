package com.lannotix.teltezo.model

import android.content.Context
import androidx.annotation.Keep

/**
 * Carries a Context, so any holder of an instance keeps that Context reachable.
 */
@Keep
data class TncFaq(
    val context: Context,
    val slug: String? = null,
    val country: String? = null,
    val language: String? = null,
)
