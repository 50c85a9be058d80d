/*
 * Serializable pair of nullable names; the empty companion hosts extension converters.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckFacesAttempts(
    var firstName: String? = null,
    var lastName: String? = null
) {
    companion object
}
