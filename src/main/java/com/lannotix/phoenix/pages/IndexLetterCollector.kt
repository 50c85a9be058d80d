/*
 * Maps a selected index to the selected character: 0 gives '#', and other indexes take the first
 * character of that entry in initialLetters.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class IndexLetterCollector(
    private val selectedCharAction: MutableState<Char?>,
    private val initialLetters: ArrayList<String?>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 0) {
            selectedCharAction.value = '#'
        } else {
            val firstVisibleItemAirportName = initialLetters.getOrNull(value)
            val firstVisibleCharLetter = firstVisibleItemAirportName?.firstOrNull()
            // Out-of-range indexes and null or empty entries keep the previous character.
            if (firstVisibleCharLetter != null) {
                selectedCharAction.value = firstVisibleCharLetter
            }
        }
    }
}
