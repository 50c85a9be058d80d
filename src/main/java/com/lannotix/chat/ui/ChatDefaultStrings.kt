package com.lannotix.chat.ui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Gives Compose the chat strings, falling back to ChatStrings.default() when no provider sets a
 * value.
 */
val localChatStrings = staticCompositionLocalOf { ChatStrings.default() }
