/*
 * Shows a full-screen Compose dialog filled from navigation arguments and sends its buttons either
 * to other navigation destinations or out of the host activity. The `navArgs` delegate turns the
 * fragment's argument bundle into `AccountLinkFragmentArgs` through `fromBundle`. The primary
 * button opens the recovery-code screen with the mobile number, and the secondary button opens the
 * passcode screen with the recovery code and mobile number. System back is intercepted to finish
 * the activity with an OK result, while the dialog's own back button only pops the navigation
 * stack.
 */
package com.brirazo.libs.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.brirazo.libs.ui.screens.FullScreenDialog

class AccountLinkFragment : Fragment() {

    /**
     * Parsed lazily on first read, and the navArgs delegate throws if the fragment has no
     * arguments, which is why the content checks arguments before touching it.
     */
    val navArgs by navArgs<AccountLinkFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to viewLifecycleOwner so the callback is removed with the view; being enabled, it
        // consumes back presses, so the default stack pop never runs while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Set the result for the calling activity
                val resultIntent = Intent().apply {
                    // The caller receives clearSignupScreen = true only through back;
                    // onSupportClicked finishes the activity without setting any result.
                    putExtra("clearSignupScreen", true)
                }
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)

                // Finish the current activity
                requireActivity().finish()
            }
        })
        return ComposeView(requireContext()).apply {
            setContent {
                // With no arguments, nothing is composed and the screen stays blank.
                if (arguments != null) {
                    // imageId arrives as a string and is converted to an Int resource id, and a
                    // null imageId gives a null icon; the recovery-code action needs a non-null
                    // number, so a missing mobile number is sent as an empty string.
                    FullScreenDialog(
                        iconResId = navArgs.imageId?.toInt(),
                        title = navArgs.title,
                        message = navArgs.subTitle,
                        subMessage = navArgs.description,
                        linkRanges = navArgs.textHelperStyleRanges,
                        primaryButtonText = navArgs.btnOneText,
                        secondaryButtonText = navArgs.btnTwoText,
                        onPrimaryClicked = {
                            findNavController().navigate(
                                AccountLinkFragmentDirections.actionAccountLinkFragmentToRecoveryCodeFragment(
                                    navArgs.mobileNumber.orEmpty()
                                )
                            )
                        },
                        onSecondaryClicked = {
                            findNavController().navigate(
                                AccountLinkFragmentDirections.actionAccountLinkFragmentToPassCodeFragment(
                                    navArgs.recoveryCode,
                                    navArgs.mobileNumber
                                )
                            )
                        },
                        onBackBtnClicked = { findNavController().popBackStack() },
                        onSupportClicked = { requireActivity().finish() },
                        showBackButton = navArgs.showBackButton,
                    )
                }
            }
        }
    }
}
