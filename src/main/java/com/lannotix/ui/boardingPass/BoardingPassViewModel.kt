/*
 * Keeps a boarding-pass token repository and an analytics wrapper as Koin-injected fields,
 * resolved lazily on first use; no methods are declared.
 */
package com.lannotix.ui.boardingPass

import androidx.lifecycle.ViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.model.boardingpass.BoardingPassTokenRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BoardingPassViewModel : ViewModel(), KoinComponent {

    private val repository: BoardingPassTokenRepository by inject()
    private val analytics: AnalyticsWrapper by inject()
}
