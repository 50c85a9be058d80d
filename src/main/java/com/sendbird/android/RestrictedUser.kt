/*
 * Extends User with restriction details parsed from the same JSON object under the given
 * RestrictionType; toJson adds them back onto the parent's JSON output.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class RestrictedUser internal constructor(el: JsonElement, restrictionType: RestrictionType) : User(el) {
    companion object {
        private val serializer = object : ByteSerializer<RestrictedUser>() {}
    }

    val restrictionInfo: RestrictionInfo = RestrictionInfo.newInstance(el.asJsonObject, restrictionType)

    internal override fun toJson(): JsonObject {
        val o = super.toJson()
        return o.asJsonObject.apply {
            restrictionInfo.applyJson(this)
        }
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=$restrictionInfo) ${super.toString()}"
    }
}
