/*
 * Data for a static list entry; @Keep stops code shrinking from removing or renaming it.
 */
package com.lannotix.account.ui

import androidx.annotation.Keep

import com.lannotix.phoenix.components.IconView

@Keep
data class StaticItem(
    val title: Title? = null,
    val showToggle: Boolean? = false,
    val menuIcon: IconView.Model? = null,
    val itemType: ItemType? = null
)
