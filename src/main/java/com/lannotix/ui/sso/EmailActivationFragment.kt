/*
 * Shows the account-activation screen in one of two modes, chosen by the newUserEmail navigation
 * argument: a changed-email check when it is set, or the sign-up flow otherwise, which uses the
 * sign-up request read from preferences. onViewCreated builds the timer, fills the texts for the
 * chosen mode, stores the email as username and then starts a 59-second countdown. Each tick
 * rewrites the not-received hint with the seconds left. When the countdown finishes, the hint
 * becomes a tappable link that either goes back or, in sign-up mode, restarts the countdown and
 * asks SSOViewModel to resend the activation email.
 */
package com.lannotix.ui.sso

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.account.AccountViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentEmailActivationBinding
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.getEmailName
import com.lannotix.sso.otp.data.verifyOtp.model.isEmailOPenedInIAB
import com.lannotix.util.AppUtils
import org.koin.android.ext.android.inject

class EmailActivationFragment : BaseFragment<FragmentEmailActivationBinding>() {

    val args: EmailActivationFragmentArgs by navArgs()
    private val ssoViewModel: SSOViewModel by activityViewModels()
    private val analyticsWrapper by inject<AnalyticsWrapper>()
    val accountViewModel: AccountViewModel by activityViewModels()

    override val layoutId: Int
        get() = R.layout.fragment_email_activation
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            visibleScreenName = "activate-account",
            productName = "ACCOUNT",
            gsheetName = "general"
        )

    /**
     * Sign-up data read from preferences; stays null in update-email mode because only
     * initSignUpActivationView loads it.
     */
    private var signUpRequest: SignUpModelRequest? = null
    /**
     * Replaced by each setUpTimer call and restarted by the resend link, so it must be created
     * before onViewCreated calls start().
     */
    var countDownTimer: CountDownTimer? = null
    var currentEmail: String? = null

    /**
     * Sign-up mode: tracks the screen, loads signUpRequest, and labels the button with the inbox
     * name when the email passes isEmailOPenedInIAB, else with the login text.
     */
    fun initSignUpActivationView() {
        analyticsWrapper.trackScreenEvent("SignUp_Submit")
        analyticsWrapper.trackSignUpActivateAccount()
        // Must run before the currentEmail and username steps in onViewCreated, which both read
        // signUpRequest.
        signUpRequest = AppUtils.fetchSignupModel(iPreferenceHelper.sharedPreference)
        binding?.apply {
            textEmail.text = signUpRequest?.email
            textActivateYourAccount.text =
                this@EmailActivationFragment.resources.getString(R.string.activate_your_account)
            textActivationDescription.text =
                this@EmailActivationFragment.resources.getString(R.string.we_ve_sent_an_activation_link_to_your_email)
            buttonSignup.text = if (signUpRequest?.email?.isEmailOPenedInIAB() == true) {
                "Go to ${signUpRequest?.email?.getEmailName()} inbox"
            } else {
                getString(R.string.login)
            }
        }
    }

    /**
     * Update-email mode: hides the email line and shows a description built from HTML, with the
     * new email inserted into the string resource.
     */
    fun initUpdateEmailActivationView() {
        binding?.apply {
            textEmail.hide()
            textActivateYourAccount.text =
                this@EmailActivationFragment.resources.getString(R.string.verify_its_you)
            textActivationDescription.text =
                Html.fromHtml(
                    this@EmailActivationFragment.resources.getString(
                        R.string.verify_your_new_email,
                        args.newUserEmail
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            buttonSignup.text = if (args.newUserEmail?.isEmailOPenedInIAB() == true) {
                "Go to ${args.newUserEmail?.getEmailName()} inbox"
            } else {
                getString(R.string.login)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTimer()
        if (args.newUserEmail.isSet()) {
            initUpdateEmailActivationView()
        } else {
            initSignUpActivationView()
        }
        currentEmail = args.newUserEmail ?: signUpRequest?.email
        binding?.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // The button leads to the dashboard after an email change, or to login after sign-up.
            buttonSignup.setOnClickListener {
                if (args.newUserEmail.isSet()) {
                    findNavController().navigate(R.id.action_dashboard_main)
                } else {
                    findNavController().navigate(R.id.action_login)
                }
            }
        }

        // Saves the email this screen is about as the stored username; in the sign-up branch,
        // signUpRequest was loaded by initSignUpActivationView earlier in onViewCreated.
        if (args.newUserEmail.isSet()) {
            if (!TextUtils.isEmpty(args.newUserEmail)) {
                args.newUserEmail?.let { email ->
                    iPreferenceHelper.setUsername(email)
                }
            }
        } else {
            if (!TextUtils.isEmpty(this@EmailActivationFragment.signUpRequest!!.email)) {
                signUpRequest?.email?.let { email ->
                    iPreferenceHelper.setUsername(email)
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Asks SSOViewModel to resend the activation mail to the sign-up email; only the sign-up path
     * of the link calls this.
     */
    private fun callActivationEmailSSO() {
        ssoViewModel.callActivationEmailService(signUpRequest?.email)
    }

    /**
     * Cancels any earlier timer so an older one stops writing to the hint text, then builds a new
     * one without starting it.
     */
    fun setUpTimer() {
        countDownTimer?.cancel()
        // 59000 ms total at 1000 ms ticks; remainingTime holds the displayed seconds and is
        // counted down per tick instead of derived from millisUntilFinished.
        countDownTimer = object : CountDownTimer(59000, 1000) {
            var remainingTime = 59

            override fun onTick(millisUntilFinished: Long) {
                // Skips updates once the fragment is detached, since getString and binding need it
                // attached; the >= 0 check keeps the shown number from going negative.
                if (activity != null && isAdded && remainingTime >= 0) {
                    val resendEmailVerificationTextWithTimer = if (args.newUserEmail.isSet()) {
                        getString(
                            R.string.verification_mail_not_recieved_instruction,
                            remainingTime
                        )
                    } else {
                        getString(
                            R.string.mail_not_recieved_instruction,
                            remainingTime
                        )
                    }
                    binding?.textActivationMailNotReceivedInstruction?.text =
                        Html.fromHtml(resendEmailVerificationTextWithTimer)
                    // Decremented after display, so the first tick shows 59 and each later tick
                    // shows one less.
                    remainingTime--
                }
            }

            // When the countdown ends, the hint is replaced by text in which a fixed character
            // range becomes a tappable link.
            override fun onFinish() {
                if (activity != null && isAdded) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            // In update-email mode the link goes back; in sign-up mode it resets
                            // the seconds, restarts the same timer, confirms with a toast, tracks
                            // the tap and resends the mail.
                            if (args.newUserEmail.isSet()) {
                                onBackPressed()
                            } else {
                                // Reset before start() so the restarted countdown shows 59 again
                                // rather than the value left by the last run.
                                remainingTime = 59
                                countDownTimer!!.start()
                                if (isAdded) {
                                    Toast.makeText(
                                        activity,
                                        "Email has been sent. Please check your mail box.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                analyticsWrapper.trackSignUpTap(
                                    "SignUp_Submit",
                                    "Request Another Email"
                                )
                                callActivationEmailSSO()
                            }
                        }

                        // Colors the link by mode and makes it bold; underline is cleared after
                        // super because ClickableSpan's default draw state turns underlining on.
                        override fun updateDrawState(ds: TextPaint) {
                            if (args.newUserEmail.isSet()) {
                                ds.linkColor =
                                    resources.getColor(R.color.color_4B4FA6, null)
                            } else {
                                ds.linkColor =
                                    resources.getColor(R.color.primaryColor, null)
                            }
                            ds.typeface = Typeface.DEFAULT_BOLD
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }

                    }
                    // The span offsets are fixed character positions within each mode's string
                    // resource, so editing that text means updating them too.
                    val requestAnotherEmailText: SpannableString =
                        if (args.newUserEmail.isSet()) {
                            SpannableString(getString(R.string.verification_mail_not_recieved_instruction_without_countdown))
                                .apply {
                                    setSpan(
                                        clickableSpan,
                                        59,
                                        83,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        } else {
                            SpannableString(getString(R.string.mail_not_recieved_instruction_without_countdown))
                                .apply {
                                    setSpan(
                                        clickableSpan,
                                        59,
                                        80,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        }

                    binding?.textActivationMailNotReceivedInstruction?.text =
                        requestAnotherEmailText

                    binding?.textActivationMailNotReceivedInstruction?.highlightColor =
                        Color.TRANSPARENT
                    // LinkMovementMethod lets the ClickableSpan receive taps; the transparent
                    // highlight avoids a colored flash over the pressed link.
                    binding?.textActivationMailNotReceivedInstruction?.movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
        }
    }

}
