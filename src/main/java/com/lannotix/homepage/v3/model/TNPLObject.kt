/*
 * Carries optional link and description texts, a redirection URL and an action string, all
 * defaulting to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

import com.lannotix.core.utils.UiText

@Keep
data class TNPLObject(
    val linkText: UiText? = null,
    val descText: UiText? = null,
    val redirectionUrl: String? = null,
    val action: String? = null
)
