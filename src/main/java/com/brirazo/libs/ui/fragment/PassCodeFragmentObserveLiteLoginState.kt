/*
 * Collects the view model's lite-login state and decides the next step after a login attempt. A
 * success triggers sending device info. An error is handled by its LoginError: a failed token
 * request re-runs the pre-login check, an invalid device login moves to the account-link screen,
 * and anything else shows a toast.
 */
package com.brirazo.libs.ui.fragment

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.brirazo.libs.R
import com.brirazo.libs.models.State
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.LoginError
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PassCodeFragment.observeLiteLoginState() {
    loginViewModel.liteLoginState.collectLatest {
        // A null responseData matches no state, so it falls to the else branch.
        when (it.responseData?.state) {
            State.SUCCESS -> {
                hideLoadingDialog()
                // Device info is sent only after a successful login.
                loginViewModel.callSendUserDeviceInfo()
            }

            State.LOADING -> {
                showLoadingDialog()
            }

            State.ERROR -> {
                hideLoadingDialog()
                // The pre-login state is fetched again only when mobileNumber is non-null. Without
                // it, the error branch ends after hiding the dialog.
                if (it.loginUserError == LoginError.TOKEN_REQUEST_FAILED) {
                    args.mobileNumber?.let { mobileNumber ->
                        loginViewModel.getPreLoginState(mobileNumber)
                    }
                } else if (it.loginUserError == LoginError.INVALID_DEVICE_LOGIN) {
                    // The action carries fixed string and colour resources. Each StyleRange pairs
                    // a string with a colour, and the second also passes true.
                    val accountLinkingAction = PassCodeFragmentDirections
                        .actionPassCodeFragmentToAccountLinkFragment(
                            title = getString(R.string.brirazo_login_token_error_title),
                            description = getString(R.string.brirazo_login_token_error_description),
                            btnOneText = getString(R.string.brirazo_back_to_super_app),
                            showBackButton = false,
                            textHelperStyleRanges = arrayOf(
                                StyleRange(
                                    R.string.brirazo_account_need_help,
                                    R.color.neutral70
                                ),
                                StyleRange(
                                    R.string.brirazo_account_get_support,
                                    R.color.red70,
                                    true
                                )
                            )
                        )
                    findNavController().navigate(accountLinkingAction)
                } else {
                    // Every other error, including a null loginUserError, ends in this long toast.
                    Toast.makeText(
                        context,
                        R.string.brirazo_login_error_msg,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                // This covers a null state as well as INITIAL and OTP_RESEND.
                hideLoadingDialog()
            }
        }
    }
}
