/*
 * Serializable holder for a single required, non-null avatar URL.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
	val url: String
) {
	override fun toString() =
		"Avatar(" +
				"url=$url" +
				")"

}
