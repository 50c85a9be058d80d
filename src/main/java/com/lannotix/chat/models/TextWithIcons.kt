/*
 * Serializable label with optional left and right icon URLs, where the checks treat null and empty
 * URLs alike as absent.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class TextWithIcons(
    val iconUrlLeft: String? = "",
    val text: String? = "",
    val iconUrlRight: String? = ""
)
{
    fun hasIconLeft(): Boolean {
        return !iconUrlLeft.isNullOrEmpty()
    }

    fun hasIconRight(): Boolean {
        return !iconUrlRight.isNullOrEmpty()
    }

}
