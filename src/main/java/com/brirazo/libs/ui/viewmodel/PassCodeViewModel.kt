/*
 * Drives a six-digit passcode keypad. enterKey and deleteKey edit one of two buffers, while
 * passInfo tracks the active step, the filled-dot count and a message id. Under SIGNUP, a passcode
 * is entered in Create, repeated in Confirm and then compared. Under LOGIN, it is sent as soon as
 * six digits are in. Finished passcodes leave through onPasscodeConfirmed, and setLoginType
 * restarts the flow for the chosen type.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirazo.libs.R
import com.brirazo.libs.models.PassInfo
import com.brirazo.libs.models.Step
import com.tallevel.litecore.models.LoginType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class PassCodeViewModel : ViewModel(), KoinComponent {

    private val passInfoState = MutableStateFlow(PassInfo())

    val passInfo = passInfoState.asStateFlow()

    /**
     * Shared flow with no replay, so a passcode emitted while nobody collects is not kept for
     * later collectors.
     */
    private val passcodeConfirmed = MutableSharedFlow<String>()
    val onPasscodeConfirmed: SharedFlow<String> = passcodeConfirmed.asSharedFlow()

    /**
     * Holds the first entry, typed in Create or Login; it is kept across a failed confirmation so
     * a retry is compared against it.
     */
    private val passcodeBuffer = StringBuilder()
    /**
     * Holds the repeated entry typed during Confirm and WrongPassword.
     */
    private val confirmBuffer = StringBuilder()

    /**
     * Also sets messageId from the step, replacing any message set by setRemainingTries.
     */
    private fun emitActiveStep(step: Step) {
        viewModelScope.launch {
            passInfoState.tryEmit(
                passInfoState.value.copy(
                    activeStep = step,
                    messageId = step.messageId,
                ),
            )
        }
    }

    private fun emitFilledDots(dots: Int) {
        viewModelScope.launch {
            passInfoState.tryEmit(passInfoState.value.copy(filledDots = dots))
        }
    }

    private fun emitOnPasscodeConfirmed(passcode: String) {
        viewModelScope.launch {
            passcodeConfirmed.emit(passcode)
        }
    }

    init {
        MutableSharedFlow<Any>().asSharedFlow()
        resetState()
    }

    /**
     * Picks Login only when loginType is LOGIN and Create otherwise, then empties both buffers;
     * called from init, from setLoginType and after a matching confirmation.
     */
    private fun resetState() {
        emitActiveStep(
            if (passInfoState.value.loginType == LoginType.LOGIN) Step.Login else Step.Create,
        )
        emitFilledDots(0)
        passcodeBuffer.clear()
        confirmBuffer.clear()
    }

    /**
     * Any step other than Create and Login edits the confirm buffer; on an empty buffer nothing is
     * removed and the count stays 0. The state is updated directly here, not through a launched
     * coroutine.
     */
    fun deleteKey() {
        val filledDots =
            if (passInfoState.value.activeStep != Step.Create && passInfoState.value.activeStep != Step.Login) {
                if (confirmBuffer.isNotEmpty()) confirmBuffer.deleteCharAt(confirmBuffer.length - 1)
                confirmBuffer.length
            } else {
                if (passcodeBuffer.isNotEmpty()) passcodeBuffer.deleteCharAt(passcodeBuffer.length - 1)
                passcodeBuffer.length
            }

        passInfoState.tryEmit(passInfoState.value.copy(filledDots = filledDots))

    }

    fun enterKey(key: String) {

        // Keys are ignored once six dots are filled, until a branch below resets the count.
        if (passInfoState.value.filledDots >= PASSCODE_LENGTH) return

        val filledDots =
            if (passInfoState.value.activeStep != Step.Create && passInfoState.value.activeStep != Step.Login) {
                confirmBuffer.append(key)
                confirmBuffer.length
            } else {
                passcodeBuffer.append(key)
                passcodeBuffer.length
            }

        emitFilledDots(filledDots)

        // Snapshot taken after emitFilledDots; the branches below test its filledDots, step and
        // login type.
        val value = passInfoState.value

        when {
            // Example: the sixth digit under SIGNUP in Create moves to Confirm with zero dots, and
            // passcodeBuffer keeps the six digits.
            value.filledDots == PASSCODE_LENGTH && value.activeStep == Step.Create && value.loginType == LoginType.SIGNUP -> {
                emitActiveStep(Step.Confirm)
                emitFilledDots(0)
            }

            // A match sends the code and resets. A mismatch shows WrongPassword and clears only
            // confirmBuffer, so the next six digits are again compared with the first entry.
            value.filledDots == PASSCODE_LENGTH && (value.activeStep == Step.Confirm || value.activeStep == Step.WrongPassword) && value.loginType == LoginType.SIGNUP -> {
                if (passcodeBuffer.toString() == confirmBuffer.toString()) {
                    emitOnPasscodeConfirmed(confirmBuffer.toString())
                    resetState()
                } else {
                    emitActiveStep(Step.WrongPassword)
                    emitFilledDots(0)
                    confirmBuffer.clear()
                }
            }

            // Login sends the passcode and clears the dots and both buffers but leaves the step
            // unchanged.
            value.filledDots == PASSCODE_LENGTH && value.loginType == LoginType.LOGIN -> {
                emitOnPasscodeConfirmed(passcodeBuffer.toString())
                emitFilledDots(0)
                passcodeBuffer.clear()
                confirmBuffer.clear()
            }

            else -> {
            }
        }
    }

    fun setLoginType(loginType: LoginType) {
        passInfoState.tryEmit(passInfoState.value.copy(loginType = loginType))
        resetState()
    }

    /**
     * Example: 3 remaining tries selects the wrong-password message; 2 or fewer selects the
     * pre-blocked one.
     */
    fun setRemainingTries(remainingTries: Int) {
        passInfoState.tryEmit(
            passInfoState.value.copy(
                remAttempt = remainingTries,
                messageId =
                    if (remainingTries > 2)
                        R.string.brirazo_passcode_screen_wrong_password
                    else
                        R.string.brirazo_passcode_screen_preBlocked,
            ),
        )
    }

    companion object {
        const val PASSCODE_LENGTH = 6
    }
}
