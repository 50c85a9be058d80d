/*
 * Wraps one theme colour for an avatar ring's state, defaulting to the state_high20 token, with
 * equality and hashing based only on that colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class AvatarRingStateColour(
    val colour: Colour = ThemeRegistry.instance.sys.colour.state_high20
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AvatarRingStateColour) return false
        if(colour != other.colour) return false
        return true
    }
    override fun hashCode(): Int {
        var result = colour.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarRingStateColour(colour=$colour)"
    }
}
