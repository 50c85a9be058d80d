/*
 * Describes a serializable icon category by a name and an Icons.Style. Indexing by an icon name
 * returns an Icon for a fixed set of toggle, check box, radio button and star names. Equality,
 * hashing and the string form use only these two fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property _name is serialized under the key "name", while _style keeps "_style".
 */
@Serializable
class ToggleIconCategory(
    @SerialName("name") val _name: String,
    @SerialName("_style") val _style: Icons.Style
) {

    /**
     * Each of the thirteen accepted names builds a new Icon from the stored style, the stored name
     * and the requested name. Matching is exact and case-sensitive, so "Star" or any other name
     * returns null.
     */
    operator fun get(name : String): Icon? =
        when(name) {
            "toggle_on" -> Icon(_style, _name, name)
            "toggle_off" -> Icon(_style, _name, name)
            "check_box" -> Icon(_style, _name, name)
            "check_box_outline_blank" -> Icon(_style, _name, name)
            "indeterminate_check_box" -> Icon(_style, _name, name)
            "radio_button_checked" -> Icon(_style, _name, name)
            "radio_button_unchecked" -> Icon(_style, _name, name)
            "star" -> Icon(_style, _name, name)
            "star_border" -> Icon(_style, _name, name)
            "star_half" -> Icon(_style, _name, name)
            "star_outline" -> Icon(_style, _name, name)
            "star_border_purple500" -> Icon(_style, _name, name)
            "star_purple500" -> Icon(_style, _name, name)
            else -> null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleIconCategory) return false
        if (_name != other._name) return false
        if (_style != other._style) return false
        return true
    }

    /**
     * Combines as 31 * hash(_name) + hash(_style), consistent with equals.
     */
    override fun hashCode(): Int {
        var result = _name.hashCode()
        result = 31 * result + _style.hashCode()
        return result
    }

    override fun toString(): String = "ToggleIconCategory(_name=$_name, _style=$_style)"
}
