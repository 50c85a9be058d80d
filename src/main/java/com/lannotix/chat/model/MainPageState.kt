/*
 * Two-state marker for the main page: still loading, or loaded successfully.
 */
package com.lannotix.chat.model

sealed class MainPageState {
    object Loading : MainPageState()
    object Success : MainPageState()
}
