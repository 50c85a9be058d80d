/*
 * Holds optional text and styling values for an expandable item, with a separate bottom padding
 * for the expanded state, and every field defaults to null.
 */
package com.lannotix.phoenix.widgets

import androidx.annotation.Keep

@Keep
data class ExpandableItemText(
    val textLeftPadding: Float? = null,
    val textRightPadding: Float? = null,
    val textTopPadding: Float? = null,
    val textBottomPadding: Float? = null,
    val textBottomPaddingExpanded: Float? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val typeface: Int? = null,
    val text: String? = null,
)
