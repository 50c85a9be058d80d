/*
 * Describes an attachment choice by id, label and drawable resource, with equality based on all
 * three fields.
 */
package com.lannotix.chat.model.chat

import androidx.annotation.DrawableRes

class AttachmentType(
    val id: String,
    val label: String,
    @DrawableRes val iconRes: Int,
) {
    override fun toString(): String =
        "AttachmentType(id=" + id + ", label=" + label + ", iconRes=" + iconRes + ")"

    /**
     * Combines the three fields with the usual multiplier of 31, so objects that are equal under
     * equals also have equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + iconRes.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentType) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (iconRes != other.iconRes) return false
        return true
    }
}
