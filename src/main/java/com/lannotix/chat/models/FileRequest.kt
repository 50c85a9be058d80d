/*
 * Models a file upload of encoded content, a name and an optional MIME type; the @Transient
 * progress callback stays out of the serialized form.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoding yields the default no-op callback, because the progress function is never written to
 * JSON.
 */
@Serializable
data class FileRequest(
    val base64: String,
    val name: String,
    val contentType: String?,
    @Transient val progress: (Int) -> Unit = {}
){
    companion object {
        /** The progress callback of a request that reports none. */
        fun ignoreProgress(progress: Int) {}

        fun fromPngImage(base64: String, name: String, progress: (Int) -> Unit = {} ): FileRequest{
            return FileRequest(base64,name,"image/png",progress)
        }
    }
}
