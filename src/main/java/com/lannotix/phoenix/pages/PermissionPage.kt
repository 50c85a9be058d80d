/*
 * Holds what a permission page shows: logo, permission and security texts, security icon and its
 * width percentage, button labels, permission items, a loading flag and clickable spans for the
 * security text.
 */
package com.lannotix.phoenix.pages

import androidx.annotation.Keep
import com.lannotix.phoenix.extensions.ClickableString

@Keep
data class PermissionPage(
    var logo: IconData? = null,
    var permissionText: String? = null,
    var securityText: String? = null,
    val securityIcon: IconData? = null,
    val securityIconSizePercentage: Float? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val permissionList: PermissionDataList = PermissionDataList(),
    val isLoading: Boolean = false,
    val securityClickableStrings: List<ClickableString>? = null,
)
