/*
 * Collects a required assets list and builds an UploadAssetsResponse that holds that list.
 */
package com.lannotix.cnh.models

/**
 * Builder for [UploadAssetsResponse].
 */
class UploadAssetsResponseBuilder(
  private val _assets: List<UploadAssetResponse>
) {
    fun build() = UploadAssetsResponse(
        assets = _assets
    )

    companion object {
        // Lets Java callers call builder(...) on the class itself.
        @JvmStatic
        fun builder(
            assets: List<UploadAssetResponse>
        ) = UploadAssetsResponseBuilder(
            _assets = assets
        )
    }
}
