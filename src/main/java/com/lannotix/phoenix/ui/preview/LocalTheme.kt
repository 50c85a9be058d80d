/*
 * Keeps app-wide theme state: the current theme as Compose state, starting from the light theme, a
 * grid toggle flow starting off, and a replaceable locale-change handler.
 */
package com.lannotix.phoenix.ui.preview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lannotix.common.models.AALocale
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.preview.app.CurrentTheme
import kotlinx.coroutines.flow.MutableStateFlow

object LocalTheme {
    /**
     * Compose code that reads its value recomposes when the value is set.
     */
    var current: MutableState<CurrentTheme> = mutableStateOf(CurrentTheme(Theme.lightTheme))

    var gridOn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var onLocaleChanged: (AALocale) -> Unit = { }

    /** What a locale change does before a handler is assigned: nothing. */
    fun themeForLocale(locale: AALocale) {}
}
