/*
 * Holds the text to make clickable and how to style it, with value-based equality, hashing and a
 * readable dump. The onClick lambda takes part in equality, so two instances built with different
 * lambda objects are unequal even when every other field matches.
 */
package com.lannotix.phoenix.extensions

class ClickableString(
    val clickableValue: String,
    val colorRes: Int? = null,
    val isBold: Boolean = false,
    val isUnderLined: Boolean = false,
    val appendIfNotExist: Boolean = false,
    val onClick: ((String) -> Unit)? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableString) return false

        if (clickableValue != other.clickableValue) return false
        if (colorRes != other.colorRes) return false
        if (isBold != other.isBold) return false
        if (isUnderLined != other.isUnderLined) return false
        if (appendIfNotExist != other.appendIfNotExist) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clickableValue.hashCode()
        // A null colorRes counts as 0 here, so it hashes the same as a colorRes of 0, though
        // equals still tells the two apart.
        result = 31 * result + (colorRes ?: 0)
        result = 31 * result + isBold.hashCode()
        result = 31 * result + isUnderLined.hashCode()
        result = 31 * result + appendIfNotExist.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickableString(clickableValue=$clickableValue, colorRes=$colorRes, isBold=$isBold, isUnderLined=$isUnderLined, appendIfNotExist=$appendIfNotExist, onClick=$onClick)"
    }
}
