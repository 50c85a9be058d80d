/*
 * Immutable voucher header display data: optional title, description, icon and title text size,
 * plus two optional tooltip title and description pairs.
 */
package com.lannotix.phoenix.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class VoucherHeader(
    val title: String? = null,
    val description: String? = null,
    val icon: Drawable? = null,
    val showIcon: Boolean = true,
    val titleTextSize: Float? = null,
    val tooltipTitle: String? = null,
    val tooltipDescription: String? = null,
    val tooltipTitle2: String? = null,
    val tooltipDescription2: String? = null,
)
