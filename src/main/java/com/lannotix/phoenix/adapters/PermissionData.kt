/*
 * Holds one permission row's terms text and icon; both are optional.
 */
package com.lannotix.phoenix.adapters

import androidx.annotation.Keep
import com.lannotix.phoenix.pages.IconData

@Keep
data class PermissionData(
    var termsText: String? = null,
    var termsIcon: IconData? = null
)
