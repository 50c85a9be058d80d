/*
 * Holds an avatar container's colour and corner shape, defaulting to theme tokens, with equality
 * and hashing over both fields so equal parts compare alike.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class AvatarContainer(
    val colour: Colour = ThemeRegistry.instance.sys.colour.sentiment_low_container,
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.full
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AvatarContainer) return false
        if(colour != other.colour) return false
        if(shape != other.shape) return false
        return true
    }
    override fun hashCode(): Int {
        var result = colour.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarContainer(colour=$colour, shape=$shape)"
    }
}
