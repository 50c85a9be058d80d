/*
 * Serializable upload request holding a service reference, a files array and an optional
 * subfolder, made directly or through UploadAssetsRequestBuilder. Because the files are an array,
 * equality, hashing and toString are overridden to use array contents instead of array identity.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.models.FileRequest
import kotlinx.serialization.Serializable

@Serializable
data class UploadAssetsRequest(
    val serviceRef: String,
    val base64Files: Array<FileRequest>,
    val subfolder: String? = null
) {
    companion object {
        @JvmStatic
        fun builder(serviceRef: String, files: Array<FileRequest>) =
            UploadAssetsRequestBuilder(
                serviceRef,
                files
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadAssetsRequest

        if (serviceRef != other.serviceRef) return false
        // contentEquals compares FileRequest elements pairwise in order, so two requests with
        // equal files in the same order are equal.
        if (!base64Files.contentEquals(other.base64Files)) return false
        if (subfolder != other.subfolder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceRef.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + base64Files.contentHashCode()
        // A null subfolder adds 0 to the hash.
        result = 31 * result + (subfolder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadAssetsRequest(serviceRef=$serviceRef, base64Files=${base64Files.contentToString()}, subfolder=$subfolder)"
    }
}
