/*
 * Describes a chat action by id, drawable resource and action name, and compares and hashes by all
 * three fields.
 */
package com.lannotix.chat.model.chat

import androidx.annotation.DrawableRes

class ChatActionItem(
    val id: String,
    @DrawableRes val resId: Int,
    val actionName: String,
) {
    override fun toString(): String =
        "ChatActionItem(id=" + id + ", resId=" + resId + ", actionName=" + actionName + ")"

    /**
     * Combines id, resId and actionName with a multiplier of 31, matching the fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + resId.hashCode()
        result = 31 * result + actionName.hashCode()
        return result
    }

    /**
     * The identity check comes first, and anything that is not a ChatActionItem, including null,
     * is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatActionItem) return false
        if (id != other.id) return false
        if (resId != other.resId) return false
        if (actionName != other.actionName) return false
        return true
    }

    companion object
}
