package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings; ogMetaImage decodes to null.
 */
@Serializable
data class OgMetaData(
    var title: String? = "",
    var description: String? = "",
    var url: String? = "",
    var ogMetaImage: OgMetaImage? = null,
    var type: String? = ""
) {
    //Start Generated Companion Object
    companion object {}//End of Companion Generated Code
}
