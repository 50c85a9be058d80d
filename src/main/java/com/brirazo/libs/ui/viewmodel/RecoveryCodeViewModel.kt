/*
 * Validates a typed recovery code against the six-digit passcode length. The result is exposed as
 * RecoveryCodeError state holding an error message id, the code and an enabled flag.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.brirazo.libs.R
import com.brirazo.libs.models.RecoveryCodeError
import com.brirazo.libs.ui.viewmodel.PassCodeViewModel.Companion.PASSCODE_LENGTH
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RecoveryCodeViewModel : ViewModel() {

    private val recoveryCodeState = MutableStateFlow(RecoveryCodeError())

    val recoveryCode = recoveryCodeState.asStateFlow()

    /**
     * A code shorter than six gets the error message. Only exactly six enables it, so a longer
     * code shows no error yet stays disabled.
     */
    fun onRecoveryCode(recoverCode: String) {
        val recoveryCodeError =
            if (recoverCode.length < PASSCODE_LENGTH) R.string.brirazo_recovery_code_error else R.string.brirazo_empty
        val isEnabled = recoverCode.length == PASSCODE_LENGTH
        // Arguments go to copy by position, so they must follow RecoveryCodeError's parameter
        // order.
        recoveryCodeState.tryEmit(
            recoveryCodeState.value.copy(
                recoveryCodeError,
                recoverCode,
                isEnabled
            )
        )
    }

    /**
     * Changes only the error message, leaving the code and enabled flag as they were.
     */
    fun onRecoveryCodeMismatch() {
        recoveryCodeState.tryEmit(
            recoveryCodeState.value.copy(
                recoverCodeError = R.string.brirazo_recovery_code_mismatch
            )
        )
    }

    /**
     * Assigns a fresh default instead of copying, discarding every field.
     */
    fun resetRecoveryCode() {

        recoveryCodeState.value = RecoveryCodeError()
    }
}
