/*
 * Carries a required reference number and data string, with the same key names for both Gson and
 * Moshi.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CredolabUploadData(
  @SerializedName("referenceNumber")
  val referenceNumber: String,
  @SerializedName("data")
  val data: String
)
