/*
 * Serializable wrapper around the list of per-asset upload responses.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class UploadAssetsResponse(
    val assets: List<UploadAssetResponse>,
)
