/*
 * Installs, once per entry into composition, a LocalTheme locale-change callback that copies each
 * new locale into the given state and DateTimeParser.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.lannotix.common.models.AALocale
import com.lannotix.common.models.DateTimeParser
import com.lannotix.phoenix.ui.preview.LocalTheme

@Composable
internal fun observeLocaleChanges(currentLocale: MutableState<AALocale>) {
    // The Unit key never changes, so the assignment is not repeated on recomposition; the callback
    // keeps the MutableState from the first run.
    LaunchedEffect(Unit) {
        LocalTheme.onLocaleChanged = {
            currentLocale.value = it
            DateTimeParser.defaultLocale = it
        }
    }
}
