/*
 * Serializable font size option in which only id is required; name and value may be null, and
 * isSelected is the one mutable field, defaulting to null.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class FontSize(

	val id: String,

	val name: String?,

	val value: Int?,

	var isSelected: Boolean? = null
) {
	override fun toString(): String {
		return "FontSize(id=$id, " +
				"name=$name, " +
				"value=$value, " +
				"isSelected=$isSelected)"
	}
}
