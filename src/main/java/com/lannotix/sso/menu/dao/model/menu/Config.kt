/*
 * Pairs a fixed chevron-visibility flag with a mutable expanded flag, neither defaulted.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Config(
    val isChevronVisible: Boolean,
    var isExpanded: Boolean
)
