package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Width and height default to 0 when omitted; url has no default.
 */
@Serializable
data class OgMetaImage(
    var url: String?,
    var width: Int? = 0,
    var height: Int? = 0,
) {
    companion object // receiver for the converter extensions
}
