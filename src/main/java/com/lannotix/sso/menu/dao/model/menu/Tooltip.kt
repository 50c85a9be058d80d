/*
 * Tooltip text: header and body are both non-null, and body can be reassigned.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tooltip(
        val header: String,
        var body: String
)
