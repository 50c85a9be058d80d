/*
 * Describes one file in a push. Its ExtraData is read from the JSON key custom.
 */
package com.lannotix.chat.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class File(
    @Json(name = "custom")
    val data: ExtraData?
) {
    override fun toString(): String {
        return "File(data=${data})"
    }
}
