/*
 * Collects the device-info response: loading shows the dialog, and success hides it and opens the
 * dashboard.
 */
package com.brirazo.libs.ui.fragment

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.models.State
import kotlinx.coroutines.flow.collectLatest

/** * Observes and handles device info state changes.
 */
suspend fun observeSendDeviceInfo(fragment: PassCodeFragment) {
   fragment.loginViewModel.callUserDeviceInfo.collectLatest { responseData ->
        when (responseData.state) {
            State.LOADING -> fragment.showLoadingDialog()
            State.SUCCESS -> {
                fragment.hideLoadingDialog()
                fragment.findNavController().navigate(PassCodeFragmentDirections.actionPassCodeFragmentToDashBoardFragment())
            }
            else -> fragment.hideLoadingDialog()
        }
    }
}
