/*
 * Shows the recovery-code entry screen and handles the result of submitting it. The screen reads
 * and edits input through RecoveryCodeViewModel's recoveryCode state. Submitting sends the code
 * and the mobile number from the navigation arguments to LoginViewModel. A LaunchedEffect collects
 * LoginViewModel's submitPassCode events to show or hide the loading dialog, navigate on success,
 * or flag an invalid code. displayDialogEventFlow drives a separate alert dialog, and the
 * recoveryCode field carries the submitted code from the submit callback to the success handler.
 */
package com.brirazo.libs.ui.fragment

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.State
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.RecoveryCodeScreen
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.ui.viewmodel.RecoveryCodeViewModel
import com.tallevel.litecore.models.RecoveryCodeError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecoveryCodeFragment : BaseFragment() {

    internal val viewModel: RecoveryCodeViewModel by viewModel()
    internal val loginViewModel: LoginViewModel by viewModel()
    val args: RecoveryCodeFragmentArgs by navArgs()
    /**
     * Assigned in the submit callback; reading it before assignment throws, so the success handler
     * checks isInitialized and falls back to the view model's current value.
     */
    lateinit var recoveryCode: String

    @Composable
    override fun FragmentContent() {
        // Runs on every composition of this content, so the window pans rather than resizes while
        // the keyboard is open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val recoveryCodeState = viewModel.recoveryCode.collectAsStateWithLifecycle()
        RecoveryCodeScreen(
            { findNavController().popBackStack() },
            { viewModel.resetRecoveryCode() },
            {
                // Takes the code as it stands at the moment of submit; a null code becomes an
                // empty string.
                recoveryCode = recoveryCodeState.value.recoverCode.orEmpty()
                loginViewModel.submitRecoveryCode(args.mobileNumber, recoveryCode)
            },
            { viewModel.onRecoveryCode(it) },
            recoveryCodeState,
            recoveryCodeState.value.buttonEnabled?:false
        )
        // A null value means no alert, because HandleAlertDialog draws nothing for null.
        val errorMessageState = loginViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        HandleLoadingDialogsAndNavigation()
        HandleAlertDialog(errorMessageState.value)
    }

    @Composable
    fun HandleAlertDialog(errorMessage: DialogViewUiState?) {
        // Nothing is drawn when there is no dialog state or the fragment has no context. Each text
        // field is a string resource id, and a null id stays null.
        errorMessage?.let {
            context?.let { context->
                DialogView(
                    title = it.title?.let {
                        context.getString(it)
                    },
                    description = it.subTitle?.let {
                        context.getString(it)
                    },
                    buttonText = it.btnOneText?.let {
                        context.getString(it)
                    },
                    onButtonClicked = {
                        loginViewModel.onDismissDialog()
                    })
            }
        }
    }

    @Composable
    fun HandleLoadingDialogsAndNavigation() {
        // The Unit key starts the collector once when this enters composition and keeps it across
        // recompositions. collectLatest cancels the handling of an older event when a newer one
        // arrives.
        LaunchedEffect(Unit) {
            launch {
                loginViewModel.submitPassCode.collectLatest { event ->
                    when (event.responseData?.state) {
                        State.LOADING -> {
                            showLoadingDialog()
                        }
                        State.SUCCESS -> {
                            hideLoadingDialog()
                            // A null lock time goes to the set-new-passcode flow. Any lock time
                            // instead goes to the same destination with the max-attempts texts.
                            if (event.accountLockTime == null) {
                                if (!::recoveryCode.isInitialized) {
                                    recoveryCode = viewModel.recoveryCode.value.recoverCode.orEmpty()
                                }
                                // The code is passed uppercased, so typing "ab12" yields "AB12".
                                findNavController().navigate(
                                    RecoveryCodeFragmentDirections.actionRecoveryFragmentToAccountLinkFragment(
                                        "SetNewPasscode", args.mobileNumber, recoveryCode.uppercase(),
                                        getString(R.string.brirazo_recovery_code_new_passcode),
                                        getString(R.string.brirazo_recovery_code_new_passcode_desc),
                                        null,
                                        getString(R.string.brirazo_recovery_code_new_passcode_btn),
                                    )
                                )
                                // Runs after navigate is requested and clears both the submit
                                // result and the entered code held by the two view models.
                                loginViewModel.resetSubmitRecoveryCode()
                                viewModel.resetRecoveryCode()
                            } else {
                                // The first three arguments are null here, and the lock time
                                // appears as text inside the description string.
                                findNavController().navigate(
                                    RecoveryCodeFragmentDirections.actionRecoveryFragmentToAccountLinkFragment(
                                        null, null, null,
                                        getString(R.string.brirazo_recovery_code_max_attempts_title),
                                        getString(R.string.brirazo_recovery_code_max_attempts_sub_title),
                                        getString(
                                            R.string.brirazo_recovery_code_max_attempts_desc,
                                            event.accountLockTime.toString()
                                        ),
                                        getString(R.string.brirazo_resend_limit_dialog_btn_okay)
                                    )
                                )
                            }
                        }
                        State.ERROR -> {
                            hideLoadingDialog()
                            // Only INVALID_CODE marks a mismatch; other errors just hide the
                            // loader, as do null or other states in the else branch.
                            if (event.recoveryCodeError == RecoveryCodeError.INVALID_CODE) {
                                viewModel.onRecoveryCodeMismatch()
                            }
                        }
                        else -> hideLoadingDialog()
                    }
                }
            }
        }
    }
}
