/*
 * Holds one photo-match result; the defaults mean no match and no error.
 */
package com.lannotix.faces.helper

import androidx.annotation.Keep

@Keep
data class MatchReport(
    val photosMatched: Boolean = false,
    val template: String? = null,
    val errorData: ErrorData? = null
)
