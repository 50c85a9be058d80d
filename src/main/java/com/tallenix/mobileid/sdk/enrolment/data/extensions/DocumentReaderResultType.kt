/*
 * Holds two ordered lists of integer source codes, one passed to the text field lookups and one
 * tried in turn for graphic field images.
 */
package com.tallenix.mobileid.sdk.enrolment.data.extensions

internal data class DocumentReaderResultType(
    val textSourceType: List<Int>,
    val graphicSourceType: List<Int>
)
