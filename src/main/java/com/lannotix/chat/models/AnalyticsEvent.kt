/*
 * Serializable pair of optional text fields that describe an analytics event by category and
 * label.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEvent(
	val category: String? = "",
	val label: String? = ""
) {
	override fun toString() =
		"AnalyticsEvent(" +
				"category=$category, " +
				"label=$label" +
				")"
}
