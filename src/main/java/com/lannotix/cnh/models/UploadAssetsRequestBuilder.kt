/*
 * Takes the required service reference and files at construction and an optional subfolder through
 * a chained setter, then build turns them into an UploadAssetsRequest.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.models.FileRequest

class UploadAssetsRequestBuilder(
    private val _serviceRef: String,
    private val _base64Files: Array<FileRequest>,
) {
    companion object {
        @JvmStatic
        fun builder(
            serviceRef: String,
            base64Files: Array<FileRequest>,
        ) = UploadAssetsRequestBuilder(serviceRef, base64Files)
    }

    private var _subfolder: String? = null

    /**
     * apply returns this builder so calls can chain; passing null sets the subfolder back to null.
     */
    fun subfolder(subfolder: String?) = apply { this._subfolder = subfolder }

    fun build() = UploadAssetsRequest(
            serviceRef = _serviceRef,
            base64Files = _base64Files,
            subfolder = _subfolder
    )
}
