/*
 * Bundles a user id, an expiry date and a multipart file for document verification.
 */
package com.lannotix.data.sertis.verifyDoc.model

import okhttp3.MultipartBody

data class VerifyDocRequest(
    val userId: String?,
    val expiryDate: String,
    val file: MultipartBody.Part
)
