/*
 * Collects the reset-passcode result and reflects its response state on the passcode screen: a
 * loading dialog while loading, then navigation to the dashboard on success.
 */
package com.brirazo.libs.ui.fragment

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.models.State
import kotlinx.coroutines.flow.collectLatest

/** * Observes and handles reset password state changes.
 */
suspend fun observeResetPassCodeState(fragment: PassCodeFragment) {
   fragment.loginViewModel.resetPassCode.collectLatest { resetData ->
        when (resetData.responseData?.state) {
            State.LOADING -> fragment.showLoadingDialog()
            State.SUCCESS -> {
                fragment.hideLoadingDialog()
                fragment.findNavController().navigate(PassCodeFragmentDirections.actionPassCodeFragmentToDashBoardFragment())
            }
            else -> fragment.hideLoadingDialog()
        }
    }
}
