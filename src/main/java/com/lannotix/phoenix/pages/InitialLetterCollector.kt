/*
 * Receives first visible item indexes and writes a character into selectedCharAction for each one.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class InitialLetterCollector(
    private val initialLetters: ArrayList<String?>,
    private val items: List<*>?,
    private val selectedCharAction: MutableState<Char?>,
) : FlowCollector<Int> {


    override suspend fun emit(value: Int) {
        // getOrNull turns an index past the end into null instead of throwing.
        val firstVisibleItemAirportName = initialLetters.getOrNull(value)

        val firstVisibleCharLetter = firstVisibleItemAirportName?.firstOrNull()
        // Uppercased, so an entry starting with 'b' gives 'B'; null for missing or empty entries.
        val currentItemFirstChar: String? = firstVisibleCharLetter?.let {
            firstVisibleCharLetter.toString().uppercase()
        }


        if (items != null && value <= (items.size)) {
            selectedCharAction.value = '#'
        } else {
            selectedCharAction.value = currentItemFirstChar?.firstOrNull()
        }


    }
}
