/*
 * Reacts to state changes on the sign-up detail screen, with caseIndex picking what the input is:
 * an OTP request status, an OTP rate-limit code, an email-check result, a result that restarts the
 * main activity, or a sign-up submission result. Each branch works through the
 * SignupDetailFragment's loading dialog, view models and navigation. Several branches reset
 * requestOtpViewModel's API status once they have acted. invoke always returns Unit, and a wrong
 * input type fails its cast.
 */
package app.fragment.actions

import android.text.Spanned
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.tryRun
import com.lannotix.fragment.SignupDetailFragment
import com.lannotix.fragment.SignupDetailFragmentDirections
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.sso.R as SsoR
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.ui.sso.RequestOtpFragmentDirections
import com.lannotix.util.AppUtils
import com.lannotix.util.DialogUtils
import profileinfo.callbacks.ActionInvoker
import android.content.Intent
import java.net.HttpURLConnection

/**
 * caseIndex is fixed per instance, and every value above 3 shares the last branch, which expects a
 * Resource<String>.
 */
class SignupDetailStateHandler(
    val fragment: SignupDetailFragment,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(caseInput: Any?): Any? {
        when (caseIndex) {
            // A null status only resets the view model's API status.
            0 -> (caseInput as STATUS?).let { status ->
                when (status) {
                    null -> fragment.apply {
                        requestOtpViewModel.resetApiStatus()
                    }

                    STATUS.LOADING -> fragment.apply {
                        showLoadingDialog()
                    }

                    // On success, the sign-up fields saved in shared preferences are copied into
                    // an OtpModel, with mobileNo becoming mobilePhone. The model goes to the
                    // verify-OTP screen with fromSignUp set to true and the social platform from
                    // the fragment's arguments.
                    STATUS.SUCCESS -> fragment.apply {
                        hideLoadingDialog()
                        val signupModel = AppUtils.fetchSignupModel(iPreferenceHelper.sharedPreference)
                        val data = OtpModel(
                            email = signupModel.email,
                            password = signupModel.password,
                            firstName = signupModel.firstName,
                            lastName = signupModel.lastName,
                            gender = signupModel.gender,
                            dialingCode = signupModel.dialingCode,
                            mobilePhone = signupModel.mobileNo,
                            state = signupModel.state
                        )
                        findNavController().navigate(
                            SignupDetailFragmentDirections.actionSignupDetailFragmentToVerifyOtpFragment(
                                args.socialPlatform,
                                data,
                                fromSignUp = true
                            )
                        )
                        // The reset comes after navigating, so the view model stops reporting
                        // SUCCESS once it has been acted on.
                        requestOtpViewModel.resetApiStatus()
                    }

                    // The ERROR branch hides the loading dialog. A null or blank message
                    // falls back to the remote unknown-error string.
                    STATUS.ERROR -> fragment.apply {
                        hideLoadingDialog()
                        val message = status?.msg.let { if (it.isNullOrBlank()) getRemoteString(SsoR.string.sso_signup_form_text_error_unknown) else it }
                        Toast.makeText(
                            activity,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                        requestOtpViewModel.resetApiStatus()
                    }

                    else -> fragment.apply {
                        hideLoadingDialog()
                    }
                }
            }

            // Only a positive code opens the rate-limit screen, and null, zero or negative codes
            // only reset the API status. For code 60, the rate-limit live data is reset and 60 is
            // passed as the navigation argument.
            1 -> (caseInput as Int?).let { code ->
                fragment.apply {
                    requestOtpViewModel.resetApiStatus()
                    if (code != null && code > 0) {
                        requestOtpViewModel.resetOtpLimitFragmentLiveData()
                        // The action must start from the current destination. When the controller
                        // is not on signupDetailFragment the request-OTP action is used; otherwise
                        // the sign-up detail action is used.
                        if (this.findNavController().currentDestination?.id != R.id.signupDetailFragment)
                            findNavController().navigate(RequestOtpFragmentDirections.actionRequestOtpFragmentToOtpRateLimitFragment(code))
                        else
                            findNavController().navigate(SignupDetailFragmentDirections.actionSignupDetailFragmentToOtpRateLimitFragment(code))
                    }
                }
            }

            2 -> (caseInput as Resource<Int>).let { data ->
                fragment.apply {
                    when (data.status) {
                        // Only SUCCESS is handled, and the HTTP code in data picks the dialog. 200
                        // opens the account-found dialog and 400 the invalid-email dialog, both
                        // with an empty title, the fragment as listener, the same two buttons and
                        // false last. Any other code sets dialog to null.
                        Resource.Status.SUCCESS -> {
                            // Email validation is cleared before the dialog is chosen, whatever
                            // the code.
                            signUpDetailViewModel.clearEmailValidation()
                            when (data.data) {
                                HttpURLConnection.HTTP_OK -> {
                                    //show pop up for account found
                                    dialog = DialogUtils.showConfirmationDialog(
                                        activity,
                                        "",
                                        getRemoteString(R.string.sso_signup_form_dialog_email_message),
                                        this,
                                        getRemoteString(
                                            R.string.sso_signup_form_dialog_go_to_login_page
                                        ),
                                        getRemoteString(
                                            R.string.sso_signup_form_dialog_change_registered_email
                                        ),
                                        false
                                    )
                                }

                                HttpURLConnection.HTTP_BAD_REQUEST -> {
                                    //show a pop up for invalid email
                                    dialog = DialogUtils.showConfirmationDialog(
                                        activity,
                                        "",
                                        getRemoteString(R.string.sso_signup_form_dialog_invalid_email),
                                        this,
                                        getRemoteString(
                                            R.string.sso_signup_form_dialog_go_to_login_page
                                        ),
                                        getRemoteString(
                                            R.string.sso_signup_form_dialog_change_registered_email
                                        ),
                                        false
                                    )
                                }

                                else -> {
                                    //account not found
                                    dialog = null
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            3 -> (caseInput as Resource<Int>).let { data ->
                fragment.apply {
                    when (data.status) {
                        // On success, MainActivity2 starts with CLEAR_TASK and NEW_TASK, which
                        // clears the existing task's activities, and the current activity is
                        // finished as well.
                        Resource.Status.SUCCESS -> {
                            val intent = Intent(context, MainActivity2::class.java)
                            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            activity?.finish()
                        }

                        // A null error message shows an empty snackbar text, and other statuses do
                        // nothing.
                        Resource.Status.ERROR -> {
                            hideLoadingDialog()
                            showSnackBar(data.message.orEmpty())
                        }
                        else -> {}
                    }
                }
            }

            else -> (caseInput as Resource<String>).let { data ->
                fragment.apply {
                    // The branch is chosen by status ordinal, so reordering the Resource.Status
                    // constants changes which block runs.
                    when (data.status.ordinal) {
                        1 -> {
                            hideLoadingDialog()
                            // Two server codes get an HTML error nudge instead of a toast and set
                            // shouldShowCompleteNudgeLiveData to true. METHOD_IS_NOT_ALLOWED picks
                            // the security text, and MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT picks
                            // the linked-number text.
                            if (data.data == "METHOD_IS_NOT_ALLOWED" || data.data == "MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT") {
                                signUpDetailViewModel.shouldShowCompleteNudgeLiveData.value = true
                                val textToDisplay = if (data.data == "METHOD_IS_NOT_ALLOWED") {
                                    getString(R.string.sso_signup_form_text_unable_to_process_your_signup_request_due_to_security_reasons)
                                } else {
                                    getString(R.string.sso_signup_form_text_number_linked_to_an_existing_account)
                                }
                                // Newlines become <br /> because HTML parsing treats a raw newline
                                // as plain whitespace.
                                val spannedText: Spanned = HtmlCompat.fromHtml(textToDisplay.replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                binding?.errorNudgeText?.text = spannedText

                                binding?.errorNudgeText?.setOnClickListener(SignupDetailClickListener(this, 0))
                            }
                            else {
                                // A null data value falls back to the fixed text.
                                Toast.makeText(context, data.data ?: "Something went wrong", Toast.LENGTH_SHORT).show()
                            }

                            // The ActionInvoker call runs inside tryRun, after either the nudge or
                            // the toast.
                            tryRun {
                                ActionInvoker(26, this, data).invoke()
                            }
                        }

                        // Ordinal 3 shows the loading dialog and sets the nudge flag back to
                        // false.
                        3 -> {
                            showLoadingDialog()
                            signUpDetailViewModel.shouldShowCompleteNudgeLiveData.value = false
                        }

                        else -> {
                            // Every other ordinal hides the loading dialog, and moves to the
                            // activation screen only when data is non-null.
                            hideLoadingDialog()
                            if (data.data != null) {
                                val directions = SignupDetailFragmentDirections.actionSignupDetailFragmentToSignupActivationFragment()
                                findNavController().navigate(directions)
                            }
                        }

                    }
                }
            }
        }
        return Unit
    }

}
