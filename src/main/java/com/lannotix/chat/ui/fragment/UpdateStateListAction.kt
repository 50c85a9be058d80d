package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.MutableState

/** Action to put the list into the state. */
internal class UpdateStateListAction(
    private val state: MutableState<List<Any>>,
    private val list: List<Any>,
) {
    fun run() {
        // Replaces the list wholesale, so observers see one new value.
        state.value = list
    }
}
