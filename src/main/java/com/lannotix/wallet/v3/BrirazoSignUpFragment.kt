package com.lannotix.wallet.v3

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import com.lannotix.core.ui.ThemedFragment
import com.lannotix.phoenix.models.Theme

class BrirazoSignUpFragment : ThemedFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks when the flag is false or absent, but not when the fragment has no arguments
        // bundle.
        if (arguments?.getBoolean("isSignUpDisabled", false) == false) {
            analyticsWrapper.trackBriraZoSignUp()
        }
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // A missing flag or missing arguments bundle shows the screen with sign-up enabled.
        BrirazoSignUpScreen(
            arguments?.getBoolean("isSignUpDisabled") ?: false,
            onBackClick = { findNavController().popBackStack() },
            fromWallet = ::finishWallet,
            onSignUpClick = ::goToCreateBriraZoAccount
        )
    }

    /**
     * Does nothing when hosted by any other activity.
     */
    private fun finishWallet() {
        (activity as? WalletEntryActivity)?.finish()
    }

    private fun goToCreateBriraZoAccount() {
        signUpLauncher.launch(Intent(requireContext(), CreateBrirazoAccountActivity::class.java))
    }

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    val signUpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                // Any other result code, including cancellation, leaves the user on this screen.
                AppConstants.CREATE_NEW_ACCOUNT_SUCCESS_RESULT -> (activity as? WalletEntryActivity)?.initiateCheckOut()
            }
        }
}
