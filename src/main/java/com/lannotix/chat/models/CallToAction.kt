/*
 * Serializable call-to-action model whose computed flags compare type and actionType, ignoring
 * case, against the ICON/TEXT and EXPAND/NAVIGATE constants; a null field makes its flags false.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so an omitted constructor argument or a missing JSON
 * key yields "".
 */
@Serializable
data class CallToAction(
	val type: String? = "",
	val iconUrl: String? = "",
	val text: String? = "",
	val actionType: String? = "",
	val redirection: String? = ""
) {
	val isIcon: Boolean
		get() = type.equals(CTA_TYPE.ICON, ignoreCase = true)

	val isText: Boolean
		get() = type.equals(CTA_TYPE.TEXT, ignoreCase = true)

	val isExpand: Boolean
		get() = actionType.equals(ACTION_TYPE.EXPAND, ignoreCase = true)

	val isNavigate: Boolean
		get() = actionType.equals(ACTION_TYPE.NAVIGATE, ignoreCase = true)

	companion object {
		object CTA_TYPE {
			const val ICON = "ICON"
			const val TEXT = "TEXT"
		}

		object ACTION_TYPE {
			const val EXPAND = "EXPAND"
			const val NAVIGATE = "NAVIGATE"
		}
	}
}
