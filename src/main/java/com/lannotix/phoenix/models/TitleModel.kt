package com.lannotix.phoenix.models

/**
 * Model class to structure title with some properties defined.
 *
 * @param text Text to display
 * @param textColor Color of the displayed text
 * @param titleSize Size of the text
 * @param paddingHorizontal Left + Right padding
 * @param paddingVertical Top + Bottom padding
 * @param marginTop Top margin
 * @param marginLeft Left margin
 * @param marginRight Right margin
 * @param marginBottom Bottom margin
 * @param constrainWidth Whether the width is constrained
 */
data class TitleModel(
    val text: String? = null,
    val textColor: Int? = null,
    val titleSize: Float? = null,
    val paddingHorizontal: Float? = null,
    val paddingVertical: Float? = null,
    val marginTop: Float? = null,
    val marginLeft: Float? = null,
    val marginRight: Float? = null,
    val marginBottom: Float? = null,
    val constrainWidth: Boolean = false
)
