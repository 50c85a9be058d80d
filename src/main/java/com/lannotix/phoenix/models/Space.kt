/*
 * Holds one spacing value in pixels and rem; sw yields a new SwSpaceBuilder per access.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Space(
    val px: Int,
    val rem: Float,
) {
    companion object {
        val sw: SwSpaceBuilder
            get() = SwSpaceBuilder("_width", false)
    }
}
