/*
 * Runs one passcode-screen behaviour, chosen by an integer code fixed at construction. The
 * behaviours are deleting a key, going back, opening the account link screen for a passcode reset,
 * finishing the activity, or dismissing the login dialog.
 */
package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.R
import com.brirazo.libs.ui.fragment.PassCodeFragment
import com.brirazo.libs.ui.fragment.PassCodeFragmentDirections

class PassCodeActions(val fragment: PassCodeFragment, val action: Int) : (() -> Unit) {

    override fun invoke() {
        when (action) {
            0 -> {
                fragment.viewModel.deleteKey()
            }

            // popBackStack returns false when nothing can be popped, so the activity is finished
            // instead.
            1 -> if (!fragment.findNavController().popBackStack()) {
                fragment.requireActivity().finish();
            }
            2 -> {
                fragment.findNavController().navigate(
                    PassCodeFragmentDirections.actionPassCodeFragmentToAccountLinkFragment(
                        "ResetPassCode",
                        title = fragment.getString(R.string.brirazo_reset_pass_code_title),
                        description = fragment.getString(R.string.brirazo_reset_pass_code_description),
                        btnOneText = fragment.getString(R.string.brirazo_account_blocked_button),
                        btnTwoText = fragment.getString(R.string.brirazo_recovery_code),
                        showBackButton = true,
                        imageId = R.drawable.brirazo_recovery_code.toString()
                    )
                )
            }

            in 3..5 -> {
                // Codes 3, 4 and 5 all finish the activity.
                fragment.requireActivity().finish();
            }

            else -> {
                // Only negative codes and codes above 5 reach this branch.
                fragment.loginViewModel.onDismissDialog()
            }
        }
    }
}
