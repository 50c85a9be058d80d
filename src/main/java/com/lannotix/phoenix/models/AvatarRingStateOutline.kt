/*
 * Groups the outline colour of an avatar ring state, defaulting to a new AvatarRingStateColour, so
 * equality and hashing defer to that nested colour's value-based rules.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class AvatarRingStateOutline(
    val outline: AvatarRingStateColour = AvatarRingStateColour()
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AvatarRingStateOutline) return false
        if(outline != other.outline) return false
        return true
    }
    override fun hashCode(): Int {
        var result = outline.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarRingStateOutline(outline=$outline)"
    }
}
