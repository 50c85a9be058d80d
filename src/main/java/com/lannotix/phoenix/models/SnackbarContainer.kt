/*
 * Serializable snackbar container style holding a colour and a corner shape, defaulting to the max
 * container colour and the small corner from the shared design tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class SnackbarContainer(
    val colour: Colour = DesignTokens.instance.sys.colour.container_max,
    val shape: Corner = DesignTokens.instance.sys.shape.corner.small
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarContainer) return false

        if (colour != other.colour) return false
        if (shape != other.shape) return false

        return true
    }

    /**
     * Colour is weighted by 31 before shape is added, covering exactly the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = colour.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "SnackbarContainer(colour=$colour, shape=$shape)"
    }
}
