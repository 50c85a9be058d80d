/*
 * Maps each emitted index to a letter: '#' within the header range, else the uppercased first
 * character of that item.
 */
package com.brirazo.libs.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class LetterCollector(
    private val items: ArrayList<String>,
    private val headerIndices: List<*>?,
    private val letter: MutableState<Char?>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val firstLetter = items.getOrNull(value)?.firstOrNull()?.toString()?.uppercase()
        if (headerIndices != null) {
            // With three headers, index 3 still gives '#' and index 4 the item's letter; a missing
            // or empty item sets null.
            if (value <= headerIndices.size) {
                letter.value = '#'
            } else {
                letter.value = firstLetter?.firstOrNull()
            }
        } else {
            letter.value = firstLetter?.firstOrNull()
        }
    }
}
