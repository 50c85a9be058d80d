/*
 * Holds the show-or-hide state of the settings dialog in a private mutable flow and publishes it
 * read-only; onShowDialog and onDismiss change only the showDialog flag through copy, keeping the
 * model's other fields.
 */
package com.lannotix.wallet.v3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent

class WalletSettingsViewModel(
    application: Application
) : AndroidViewModel(application), KoinComponent {

    /**
     * Starts hidden, so no dialog is requested until onShowDialog is called.
     */
    private val dialogStateFlow: MutableStateFlow<DialogStateModel> =
        MutableStateFlow(DialogStateModel(showDialog = false))

    val dialogStateModel: StateFlow<DialogStateModel>
        get() = dialogStateFlow.asStateFlow()

    fun onDismiss() {
        dialogStateFlow.update {
            it.copy(showDialog = false)
        }
    }

    fun onShowDialog() {
        dialogStateFlow.update {
            it.copy(showDialog = true)
        }
    }

}
