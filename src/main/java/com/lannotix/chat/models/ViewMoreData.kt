package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * ViewMoreData
 *
 */@Serializable
data class ViewMoreData(public val redirection: String? = "",
                        public val analyticsEvent: AnalyticsEvent? = null){
}
