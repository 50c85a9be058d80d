/*
 * Implements several splash-screen callbacks as one function type, where the integer type picks
 * the role and how the argument is cast. Types 0 and 1 react to onboarding and wallet-data
 * resources by navigating to recent transactions, finishing the activity, or hiding the animation
 * and calling navigateNext. On one specific onboarding error with a stored temporary wallet id,
 * type 0 opens an alert that a type 2 instance configures. Its positive button is a type 3
 * instance, which dismisses the dialog and resends the temporary wallet id through updateUserInfo.
 * An argument of the wrong class for the type makes the cast throw.
 */
package app.callbacks

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.safeNavigate
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.wallet.R
import com.lannotix.wallet.data.OnBoarding
import com.lannotix.wallet.data.WalletData
import com.lannotix.wallet.fragment.WalletSplashFragment
import com.lannotix.wallet.fragment.WalletSplashFragmentDirections
import com.lannotix.wallet.helper.positiveButton
import com.lannotix.wallet.helper.showAlert
import android.content.DialogInterface

/**
 * Handles the onboarding and wallet results on the splash screen
 * and the retry alert for the wallet id upload.
 * @see WalletSplashFragment
 */
class WalletSplashCallback(
    private val fragment: WalletSplashFragment,
    private val type: Int
): Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when(type) {
            0 -> {
                // The cast checks only for Resource; the OnBoarding type argument is erased, so a
                // mismatched payload shows up only when data is read.
                val onBoarding = obj as Resource<OnBoarding>
                when(onBoarding.status) {
                    Resource.Status.SUCCESS -> {
                        // Branches are tried in order, so the PIN flag beats the OTP and
                        // registration flags; only a null PIN flag lets the later checks run.
                        when {
                            onBoarding.data?.isCDCVMPinSetSuccessfully == true -> fragment.findNavController().safeNavigate(
                                WalletSplashFragmentDirections.actionSplashFragmentToWalletRecentTransactionFragment()
                            )
                            onBoarding.data?.isCDCVMPinSetSuccessfully == false -> fragment.activity?.finish()
                            onBoarding.data?.isOTPAuthenticationRequired == true -> {
                                // 2 is the production server type
                                if (CoreManager.SERVER_TYPE != 2) {
                                    Toast.makeText(fragment.context, onBoarding.data?.otpPacNo, Toast.LENGTH_LONG).show()
                                }
                            }
                            // Registration success with no other flag set does nothing, which
                            // keeps it out of the toast below.
                            onBoarding.data?.isRegistrationSuccessful == true -> {}
                            else -> {
                                fragment.showToast("Redirection not handled")
                            }
                        }
                    }
                    Resource.Status.ERROR -> {

                        if (onBoarding.message == "wallet_id_failed _to_upload"
                            && fragment.preferenceHelper.value.tempWalletID.isNotEmpty()) {
                            // The lambda's receiver goes to a type 2 instance, which casts it to
                            // an AlertDialog.Builder.
                            fragment.context?.showAlert { WalletSplashCallback(fragment, 2).invoke(this) }
                        } else {
                            fragment.binding?.animationView?.hide()
                            fragment.navigateNext()
                        }

                    }
                    Resource.Status.EXCEPTION -> {
                        // unhandled case.
                    }
                    else -> {
                        // Any status other than the three named ones takes the same path as an
                        // error.
                        fragment.binding?.animationView?.hide()
                        fragment.navigateNext()
                    }
                }
            }

            1 -> {
                val result = obj as Resource<WalletData>
                when(result.status) {
                    Resource.Status.SUCCESS -> {
                        // Only these two PIN statuses navigate; any other value or null data
                        // neither navigates nor hides the animation.
                        if (result.data?.isCDCVMPinActive == "CDCVMPinStatusTypeActive"
                            || result.data?.isCDCVMPinActive == "CDCVMPinStatusTypeBlocked") {
                            fragment.findNavController().safeNavigate(
                                WalletSplashFragmentDirections.actionSplashFragmentToWalletRecentTransactionFragment()
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.binding?.animationView?.hide()
                        fragment.navigateNext()
                    }
                    Resource.Status.EXCEPTION -> {
                        // unhandled case
                    }
                    else -> {
                        fragment.binding?.animationView?.hide()
                        fragment.navigateNext()
                    }
                }
            }

            2 -> {
                val builder = obj as AlertDialog.Builder
                builder.setMessage(fragment.getString(R.string.wallet_registration_text_popup_err_sso_message))
                // Back presses and outside touches cannot dismiss the alert, so the retry button
                // is the way out.
                builder.setCancelable(false)
                // The type 3 instance becomes the click handler and runs the DialogInterface
                // branch below.
                builder.positiveButton(fragment.getString(R.string.wallet_registration_text_popup_err_sso_retry), WalletSplashCallback(fragment, 3))
            }

            else -> {
                // Every type other than 0, 1 and 2 lands here and expects the dialog handed to a
                // button click.
                val dialog = obj as DialogInterface
                dialog.dismiss()
                // The request carries only the stored temporary wallet id, the same value whose
                // presence allowed the alert to be shown.
                fragment.splashViewModel.updateUserInfo(
                    UpdateUserInfoRequest(
                        tempWalletID = fragment.preferenceHelper.value.tempWalletID
                    )
                )

            }
        }
    }
}
