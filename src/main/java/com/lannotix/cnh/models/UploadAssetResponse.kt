/*
 * Serializable record of an uploaded asset's file, uri and template strings.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class UploadAssetResponse(
    val file: String,
    val uri: String,
    val template: String
) {

    companion object {

    }
}
