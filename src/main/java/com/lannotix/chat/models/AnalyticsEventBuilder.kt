/*
 * Chainable builder for AnalyticsEvent. Unset fields are passed as null, so they do not get the
 * class's empty-string defaults.
 */
package com.lannotix.chat.models

class AnalyticsEventBuilder {

	private var _category: String? = null
	private var _label: String? = null

	fun build() =
		AnalyticsEvent(
			_category,
			_label
		)

	fun category(category: String?) = apply {
		_category = category
	}

	fun label(label: String?) = apply {
		_label = label
	}

	companion object {
		@JvmStatic
		fun builder() = AnalyticsEventBuilder()
	}
}
