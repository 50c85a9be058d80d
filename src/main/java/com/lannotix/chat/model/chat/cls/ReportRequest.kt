/*
 * Report payload with a required category and offending user id, plus an optional description and
 * custom category name that default to empty strings.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReportRequest(
    val reportCategory: String,
    val offendingUserId: String,
    val reportDescription: String? = "",
    val customReportCategoryName: String? = ""
)
