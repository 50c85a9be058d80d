package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.chat.cls.Message

/**
 * JumpTo carries an index and a message, ScrollToMessage a message id. ScrollToPrev and
 * ScrollToBottom carry no data.
 */
sealed class ScrollIntent {
    data class ScrollToNext(val message: Message) : ScrollIntent()
    data class JumpTo(val index: Int, val message: Message) : ScrollIntent()
    data object ScrollToPrev : ScrollIntent()
    data object ScrollToBottom : ScrollIntent()
    data class ScrollToMessage(val messageId: String) : ScrollIntent()
}

fun setScrollIntent(state: MutableState<ScrollIntent?>, intent: ScrollIntent?) {
    state.value = intent
}
