/*
 * Carries the uploader's personal fields, all optional, with the video as a required multipart
 * part.
 */
package com.lannotix.data.sertis.postVideo.model

import okhttp3.MultipartBody

data class PostVideoRequest(
        val name: String? = null,
        val firstName: String? = null,
        val lastname: String? = null,
        val dateOfBirth: String? = null,
        val rotationAngle: String? = null,
        val file: MultipartBody.Part
)
