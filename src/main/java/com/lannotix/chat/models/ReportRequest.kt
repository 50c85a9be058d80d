/*
 * Serializable report payload; description and custom category default to empty strings.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ReportRequest(
    val reportCategory: String,
    val offendingUserId: String,
    val reportDescription: String? = "",
    val customReportCategoryName: String? = ""
)
