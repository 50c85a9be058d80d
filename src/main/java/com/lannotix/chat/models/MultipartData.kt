/*
 * Serializable multipart part holding field name, file name, media type and raw bytes.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MultipartData(
    val fieldName: String,
    val fileName: String,
    val mediaType: String,
    val data: ByteArray
)
