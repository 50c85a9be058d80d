/*
 * Serializable model holding one optional id; it stays null when the JSON omits it.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
class AddFavouriteMemberResponse(
    val id: String? = null
) {
    /**
     * Empty companion, so the JSON converter extensions have a Companion receiver to attach to.
     */
    companion object
}
