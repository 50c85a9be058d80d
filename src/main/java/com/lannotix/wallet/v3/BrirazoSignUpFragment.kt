package com.lannotix.wallet.v3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.wallet.BrirazoActionFunction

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
            goToOtpScreen = BrirazoActionFunction(this, 0),
            linkYourAccount = BrirazoActionFunction(this, 1),
            onBackIconClicked = BrirazoActionFunction(this, 2)
        )
    }

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires. The wallet SDK's activity answers RESULT_OK with
     * clearSignupScreen when its user leaves the sign-up; this screen then leaves too. Any other
     * result, including cancellation, leaves the user on this screen.
     */
    val signUpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data?.getBooleanExtra("clearSignupScreen", false) == true) {
                findNavController().popBackStack()
            }
        }
}
