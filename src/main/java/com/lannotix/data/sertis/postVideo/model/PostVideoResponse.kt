/*
 * Holds the fields of an upload reply, and any of them may be absent.
 */
package com.lannotix.data.sertis.postVideo.model

data class PostVideoResponse(
        val result: String? = null,
        val name: String? = null,
        val status: String? = null
)
