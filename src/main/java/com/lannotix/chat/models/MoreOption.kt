/*
 * Serializable model of one option entry: each string field defaults to empty and the analytics
 * event to null, so absent JSON keys decode to these values.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MoreOption(val id: String? = "",
                      val redirection: String? = "",
                      val name: String? = "",
                      val text: String? = "",
                      val bgColor: String? = "",
                      val textColor: String? = "",
                      val iconUrl: String? = "",
                      val analyticsEvent: AnalyticsEvent? = null)
