/*
 * Sets the letter state from each emitted index: index 0 gives '#', any other index gives the
 * first character of that item.
 */
package com.brirazo.libs.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class HeaderLetterCollector(private val letter: MutableState<Char?>, private val items: ArrayList<String>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when {
            value == 0 -> {
                letter.value = '#'
            }
            else -> {
                // Out-of-range indexes and empty strings leave the letter unchanged, e.g. index 1
                // with items ["Ann"].
                items.getOrNull(value)?.firstOrNull()?.let { firstLetter ->
                    letter.value = firstLetter
                }
            }
        }
    }
}
