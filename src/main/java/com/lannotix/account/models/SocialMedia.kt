/*
 * Display entry for a social media row, with an icon resource id, a title and a subtitle.
 */
package com.lannotix.account.models

data class SocialMedia(
    val icon: Int?,
    val title: String?,
    val subtitle: String?
)
