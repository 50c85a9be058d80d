/*
 * Holds one language entry's id, optional name and selection flag, with a hand-built toString
 * matching the usual data class format.
 */
package com.lannotix.sso.ui.pages

data class LanguageItem(
    val id: String,
    val language: String? = null,
    val isLanguageSelected: Boolean = false,
) {
    override fun toString(): String {
        return StringBuilder().apply {
            append("LanguageItem")
            append("(id=")
            append(id)
            append(", language=")
            // A null language is appended as the text null.
            append(language)
            append(", isLanguageSelected=")
            append(isLanguageSelected)
            append(")")
        }.toString()
    }
}
