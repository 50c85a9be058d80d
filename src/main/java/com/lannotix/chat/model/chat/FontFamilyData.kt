/*
 * Pairs a font family id and optional name with an optional Weight as a Parcelable value whose
 * equality, hash and text all come from those three fields.
 */
package com.lannotix.chat.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FontFamilyData(
    val id: String,
    val name: String?,
    val weight: Weight?,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamilyData) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (weight != other.weight) return false
        return true
    }

    /**
     * Mixes the fields with the multiplier 31 and counts a null name or weight as 0, so objects
     * that are equal by equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontFamilyData(id=$id, name=$name, weight=$weight)"
    }

}
