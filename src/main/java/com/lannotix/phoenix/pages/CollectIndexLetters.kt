/*
 * Watches the selected index through snapshotFlow and hands each new value to
 * IndexLetterCollector, which sets the selected character; suspends until cancelled.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectIndexLetters(
    selectedIndexState: MutableIntState,
    initialLetters: ArrayList<String?>,
    selectedCharAction: MutableState<Char?>
) {
    snapshotFlow {
        selectedIndexState.intValue
    }.collect(IndexLetterCollector(selectedCharAction, initialLetters))
}
