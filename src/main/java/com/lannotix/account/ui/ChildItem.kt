/*
 * Holds one list entry: required id and title, optional url, icon and text, divider on by default.
 */
package com.lannotix.account.ui

import androidx.annotation.Keep
import com.lannotix.phoenix.components.ImageView

@Keep
data class ChildItem(
    val id: String,
    val title: Title,
    val url: String? = null,
    val icon: ImageView.Model? = null,
    val text: String? = null,
    val showDivider: Boolean = true
)
