package com.lannotix.ui.sso

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.clicklisteners.ClickDispatcher
import app.dispatch8.VerifyOtpObserver
import app.dispatch8.VerifyOtpValueProvider
import app.request.DispatchTask
import com.lannotix.account.AccountViewModelV2
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.OtpSharedViewModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpErrorModel
import com.lannotix.sso.otp.verification.VerifyOtpViewModel
import com.lannotix.sso.solleBex.SolleBexViewModel
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.poovam.pinedittextfield.PinField
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profileinfo.callbacks.ActionInvoker

/**
 * OTP verification screen of the login graph. The entered code goes through DispatchTask kind 4
 * (the verification call that suits the flow), the submit button through ClickDispatcher kind 28,
 * and every result through one VerifyOtpObserver case.
 */
class VerifyOtpFragment : BaseFragment<FragmentOtpVerifyBinding>() {

    val args: VerifyOtpFragmentArgs by navArgs()
    val ssoViewModel: SSOViewModel by activityViewModels()
    val verifyOtpViewModel: VerifyOtpViewModel by viewModel()
    val solleBexViewModel: SolleBexViewModel by inject()
    val userInfoViewModel: UserInfoViewModel by activityViewModels()
    val accountViewModelV2: AccountViewModelV2 by activityViewModels()
    val otpSharedViewModel: OtpSharedViewModel by activityViewModels()
    // The JVM getter is renamed so that getAnalyticsWrapper(), which the dispatchers call, can stand.
    @get:JvmName("analyticsWrapperInstance")
    val analyticsWrapper: AnalyticsWrapper by inject()
    var visibleViewName: String = "others"
    private var requestNewOtpTimer: RequestNewOtpTimer? = null

    val otpModel: OtpModel? by lazy { VerifyOtpValueProvider(this, 0).invoke() as OtpModel? }
    val isOldOtp: Boolean by lazy { VerifyOtpValueProvider(this, 1).invoke() as Boolean }
    val socialPlatform: SocialPlatform by lazy { VerifyOtpValueProvider(this, 2).invoke() as SocialPlatform }

    /** The shake played on the PIN field when a code is rejected. */
    val shakeAnimation: Animation by lazy { VerifyOtpValueProvider(this, 3).invoke() as Animation }
    private val noOtpMessage by lazy { VerifyOtpValueProvider(this, 4).invoke() as String }
    private val requestNewOtpMessage by lazy { VerifyOtpValueProvider(this, 5).invoke() as String }
    private val updatePhoneNumberText by lazy { VerifyOtpValueProvider(this, 6).invoke() as String }
    private val noOtpOnEmailMessage by lazy { VerifyOtpValueProvider(this, 7).invoke() as String }
    private val orText by lazy { VerifyOtpValueProvider(this, 8).invoke() as String }

    /** The code goes to an email address in the email 2FA and email-to-phone flows. */
    private val otpOnEmail: Boolean get() = args.email2FA || args.emailOtpToPhoneNumber

    override val layoutId: Int get() {
        return R.layout.fragment_otp_verify
    }

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel("verify_otp", "ACCOUNT", "general")
    }

    fun getAnalyticsWrapper(): AnalyticsWrapper = analyticsWrapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.textViewMessage.text = getRemoteString(
                R.string.otp_verify_retry_message,
                otpModel?.dialingCode ?: args.dialingCode,
                (otpModel?.mobilePhone ?: args.phoneNumber).let { number ->
                    // Characters 4 to 7 are masked, e.g. "1234567890" shows "1234xxxx90".
                    if (number.length > 7) number.replaceRange(4, 8, "xxxx") else number
                }
            )
            binding.submitButton.text = getRemoteString(R.string.sso_verify_otp_button_submit)
            binding.submitButton.visibility = View.GONE
            binding.submitButton.setOnClickListener(ClickDispatcher(28, this, binding))
            binding.pinEditText.onTextCompleteListener = object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    DispatchTask(this@VerifyOtpFragment, 4, binding, enteredText).run()
                    return true
                }
            }
            binding.toolbar.setNavigationOnClickListener(chat.ui.callbacks.ClickDispatcher(this, 9))
        }

        verifyOtpViewModel.getOtpVerificationStatus().observe(viewLifecycleOwner, VerifyOtpObserver(this, 0))
        verifyOtpViewModel.getLoggedInUserVerificationStatus().observe(viewLifecycleOwner, VerifyOtpObserver(this, 1))
        solleBexViewModel.immutableTravelInfoLiveData.observe(viewLifecycleOwner, VerifyOtpObserver(this, 2))
        ssoViewModel.loginLiveData.observe(viewLifecycleOwner, VerifyOtpObserver(this, 3))
        verifyOtpViewModel.getRequestOtpStatus().observe(viewLifecycleOwner, VerifyOtpObserver(this, 4))
        verifyOtpViewModel.getSwitchToOtpRateLimitFragmentLiveData().observe(viewLifecycleOwner, VerifyOtpObserver(this, 5))
        ssoViewModel.verificationStatusLiveData.observe(viewLifecycleOwner, VerifyOtpObserver(this, 6))
        ssoViewModel.phoneNumberUpdateStatusLiveData.observe(viewLifecycleOwner, VerifyOtpObserver(this, 7))

        // An old code was requested earlier, so a new one may be asked for at once.
        if (isOldOtp) {
            showRequestNewOtpText(0)
        } else {
            startRequestNewOtpTimer()
        }
    }

    /** Starts the 60 second countdown, cancelling one still running, so only one updates the line. */
    fun startRequestNewOtpTimer() {
        requestNewOtpTimer?.cancel()
        requestNewOtpTimer = RequestNewOtpTimer(60000, this).also { it.start() }
    }

    override fun onDestroyView() {
        requestNewOtpTimer?.cancel()
        requestNewOtpTimer = null
        super.onDestroyView()
    }

    /** Shows the "no code" line with the seconds left, or with the request link at zero. */
    fun showRequestNewOtpText(remainingSeconds: Long) {
        binding?.textViewNoOtp?.let { textView ->
            textView.text = getCountDownSpannableText(remainingSeconds)
            // ClickableSpan only gets taps with LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
            textView.isEnabled = remainingSeconds <= 0
            textView.isClickable = remainingSeconds <= 0
        }
    }

    /**
     * While seconds remain, the line shows the countdown; at zero the request text becomes a link
     * that asks for a new code. Phone flows add a link back to change the number.
     */
    fun getCountDownSpannableText(remainingSeconds: Long): SpannableString {
        val request = if (remainingSeconds > 0) {
            "$requestNewOtpMessage ${getRemoteString(R.string.otp_verify_retry_count_down, remainingSeconds)}"
        } else {
            requestNewOtpMessage
        }
        val text = if (otpOnEmail) {
            "$noOtpOnEmailMessage $request"
        } else {
            "$noOtpMessage $request $orText $updatePhoneNumberText"
        }
        return SpannableString(text).apply {
            if (remainingSeconds <= 0) {
                setSpan(link {
                    verifyOtpViewModel.requestOtp(
                        otpModel?.dialingCode ?: args.dialingCode,
                        otpModel?.mobilePhone ?: args.phoneNumber,
                        otpModel?.email ?: args.username,
                        args.email2FA, args.emailOtpToPhoneNumber,
                        args.updatePhoneNumber, args.phoneOtpToEmailUpdate
                    )
                }, text.indexOf(requestNewOtpMessage), text.indexOf(requestNewOtpMessage) + requestNewOtpMessage.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (!otpOnEmail) {
                // Going back lets the user change the number on the previous screen.
                setSpan(link { onBackPressed() }, text.lastIndexOf(updatePhoneNumberText),
                    text.lastIndexOf(updatePhoneNumberText) + updatePhoneNumberText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun link(onClick: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(textPaint: TextPaint) {
            context?.let { textPaint.linkColor = ContextCompat.getColor(it, R.color.otp_highlighted_text_color) }
            textPaint.typeface = Typeface.DEFAULT_BOLD
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = false
        }
    }

    /** The message shows in the error card above the PIN field. */
    override fun showError(message: String): Boolean {
        binding?.txtOtpErrorMsg?.text = message
        binding?.otpErrorCard?.visibility = View.VISIBLE
        return true
    }

    /**
     * Reports the failed validation, then shows the attempts left, the max-attempt message at
     * zero, or the server message when no count came back.
     */
    fun showVerifyOtpError(errorModel: VerifyOtpErrorModel?) {
        ActionInvoker(21, this, errorModel).invoke()
        val attemptsLeft = errorModel?.attemptsLeft
        val message = when {
            attemptsLeft == null -> errorModel?.message
            attemptsLeft == 0 -> getRemoteString(R.string.sso_verify_otp_text_reached_max_otp_attempt)
            else -> resources.getQuantityString(R.plurals.invalid_otp, attemptsLeft, attemptsLeft)
        }
        message?.let { showError(it) }
    }

    /** The user is signed in: the activity result is set and the flow leaves for its caller or home. */
    fun updateIntent() {
        ProfileInfoFragment.ssoBridge?.updateIntent(activity)
        if (args.startForResult || activity?.intent?.hasExtra("startForResult") == true) {
            onBackPressed()
        } else {
            context?.let { ProfileInfoFragment.ssoBridge?.navigateToMainFragment(it) }
        }
    }

    val preferenceHelperLazy = inject<com.lannotix.core.utils.prefrences.IPreferenceHelper>()
}
