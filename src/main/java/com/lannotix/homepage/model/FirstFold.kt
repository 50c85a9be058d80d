/*
 * Moshi model for a homepage section: a mutable module list and a type string.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FirstFold(
    var modules: MutableList<Module>? = null,
    var type: String? = null
)
