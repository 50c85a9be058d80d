/*
 * Hosts the OTP entry screen: once the PIN field is full, it sends the code to one of three
 * verification calls on VerifyOtpViewModel and reacts to the LiveData results. Success pushes the
 * outcome into the activity-scoped OtpSharedViewModel for the host to act on. Failure shakes the
 * PIN field and fills the error card. A 60-second countdown rebuilds the "no OTP" text each
 * second, and when it ends the text offers a tappable request-new-code link. A successful
 * re-request restarts the countdown, and arguments arrive through the bundle keys set in
 * newInstance.
 */
package com.lannotix.sso.otp.verification

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.CustomProgressDialog
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserVerifyOtpResponseStatus
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpErrorModel
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponseStatus
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.OtpSharedViewModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.request.STATUS
import com.poovam.pinedittextfield.PinField
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyOtpFragment : BaseFragment<FragmentOtpVerifyBinding>(), LifecycleOwner {

    private val verifyOtpViewModel: VerifyOtpViewModel by viewModel()

    private val otpSharedViewModel: OtpSharedViewModel by activityViewModels()

    /**
     * Nullable, so every read below falls back to an empty string or a placeholder when the model
     * is missing.
     */
    private val otpModel: OtpModel? by lazy {
        arguments?.getParcelable<OtpModel>("otp_model")
    }

    /**
     * Falls back to EMAIL when the argument is absent, which includes newInstance being given a
     * null platform.
     */
    private val socialPlatform: SocialPlatform by lazy {
        arguments?.getParcelable<SocialPlatform>("social_platform") ?: SocialPlatform.EMAIL
    }

    private val shakeAnimation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    private val preferenceHelper: IPreferenceHelper by inject()

    /**
     * Each of these phrases is resolved once on first access; if there is no context at that
     * moment, the empty fallback stays cached for the fragment's lifetime.
     */
    private val stringNoOtp: String by lazy {
        context?.getString(R.string.otp_verify_no_otp_message) ?: ""
    }

    private val stringRequestOtp: String by lazy {
        context?.getString(R.string.otp_verify_request_new_otp_message) ?: ""
    }

    private val stringUpdatePhoneNumber: String by lazy {
        context?.getString(R.string.otp_verify_update_phone_number) ?: ""
    }

    private val stringOr: String by lazy {
        context?.getString(R.string.otp_verify_or) ?: ""
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. It is built with the fragment, started in
     * onViewCreated and after each successful re-request, and cancelled in onDestroyView; the
     * binding null checks cover ticks that arrive without a view.
     */
    private val requestNewOtpTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(remainingTimeInMillis: Long) {
            binding?.textViewNoOtp?.let { textView ->
                textView.text = getCountDownSpannableText(TimeUnit.MILLISECONDS.toSeconds(remainingTimeInMillis))
                // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod;
                // the transparent highlight hides the tap background.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = Color.TRANSPARENT
            }
        }

        override fun onFinish() {
            binding?.textViewNoOtp?.let { textView ->
                textView.text = getCountDownSpannableText(TimeUnit.MILLISECONDS.toSeconds(0))
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = Color.TRANSPARENT
            }
        }
    }

    private var progressDialog: CustomProgressDialog? = null

    override val layoutId: Int get() {
        return R.layout.fragment_otp_verify
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress dialog is recreated for each view and is shared by all three observers
        // below.
        progressDialog = context?.let { it1 -> CustomProgressDialog(it1) }

        verifyOtpViewModel.verifyOtpResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    val response = (it.data as VerifyOtpResponseStatus?)?.response
                    // A SUCCESS status without a response body is reported as an unknown error
                    // instead of being published.
                    if (response != null)
                        otpSharedViewModel.verifyOtpResponse.value = response
                    else
                        showError(getString(R.string.otp_verify_unknown_error))
                }
                Resource.Status.LOADING -> {
                    showProgress()
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    binding?.pinEditText?.startAnimation(shakeAnimation)
                    showOtpError((it.data as VerifyOtpResponseStatus?)?.errorModel)
                }
            }
        })

        verifyOtpViewModel.loggedInUserVerifyOtpResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    val response = (it.data as LoggedInUserVerifyOtpResponseStatus?)?.response
                    // Copying the lazy property into a local lets the null check smart-cast it for
                    // the assignment.
                    val otpModel = otpModel
                    if (response != null && otpModel != null)
                        otpSharedViewModel.otpModelLiveData.value = otpModel
                    else
                        showError(getString(R.string.otp_verify_unknown_error))
                }
                Resource.Status.LOADING -> {
                    showProgress()
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    binding?.pinEditText?.startAnimation(shakeAnimation)
                    showOtpError((it.data as LoggedInUserVerifyOtpResponseStatus?)?.errorModel)
                }
            }
        })

        binding?.let { binding ->
            binding.submitButton.setOnClickListener {
                // This button only hides the error card; verification itself starts from the PIN
                // field's completion listener.
                binding.otpErrorCard.visibility = View.GONE
            }
            binding.textViewMessage.text = activity?.getString(R.string.otp_verify_retry_message,
                    otpModel?.dialingCode ?: "", (otpModel?.mobilePhone ?: "****").let { number ->
                if (number.length > 4) {
                    // The middle digits are masked. For "9876543210", replaceRange(4, 8, "xxxx")
                    // gives "9876xxxx10", and "98765" becomes "9876x". Numbers of four characters
                    // or fewer are left as they are, and a missing number shows "****".
                    number.replaceRange(4, minOf(number.length, 8), "x".repeat(minOf(number.length, 8) - 4))
                } else
                    number
            })
            binding.pinEditText.onTextCompleteListener = object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    // Branch order matters. A logged-in user takes the first call whatever the
                    // password holds; otherwise a null or empty password selects the
                    // social-platform request, and a non-empty one selects the email request.
                    when {
                        preferenceHelper.isLoggedIn() -> verifyOtpViewModel.verifyLoggedInUserOtp(LoggedInUserOtpRequest(
                                otpModel?.dialingCode ?: "",
                                "${otpModel?.dialingCode ?: ""}${otpModel?.mobilePhone ?: ""}", enteredText))
                        otpModel?.password.isNullOrEmpty() ->
                            verifyOtpViewModel.verifyOtp(socialPlatform, VerifyOtpRequest(otpModel?.dialingCode
                                    ?: "",
                                    otpModel?.mobilePhone ?: "", enteredText, otpModel?.firstName ?: "",
                                    otpModel?.lastName ?: "", otpModel?.gender ?: "", otpModel?.state ?: ""))
                        else -> verifyOtpViewModel.verifyOtp(EmailVerifyOtpRequest(
                                otpModel?.email ?: "",
                                otpModel?.password ?: "",
                                otpModel?.dialingCode ?: "",
                                otpModel?.mobilePhone ?: "",
                                enteredText))
                    }
                    return true
                }
            }
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        verifyOtpViewModel.requestOtpStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                STATUS.LOADING -> showProgress()
                STATUS.SUCCESS -> {
                    hideProgress()
                    // Restarting the timer swaps the request link back to a fresh 60-second
                    // countdown.
                    requestNewOtpTimer.start()
                    activity?.let { it1 ->
                        Toast.makeText(it1, R.string.otp_requested, Toast.LENGTH_SHORT).show()
                    }
                }
                STATUS.ERROR -> {
                    hideProgress()
                    // A blank server message falls back to the generic unknown-error text.
                    it.message.let { errorMessage ->
                        if (errorMessage.isBlank()) showError(getString(R.string.error_unknown)) else showError(errorMessage)
                    }
                }
                else -> {
                    //Do Nothing
                }
            }
        })
        verifyOtpViewModel.otpAttempts.observe(viewLifecycleOwner, Observer {
            hideProgress()
            // A positive count is forwarded and then reset to 0, so the same value is not
            // forwarded again. The reset itself re-fires this observer with 0, which only hides
            // progress.
            if (it > 0) {
                otpSharedViewModel.attemptsLeft.value = it
                verifyOtpViewModel.otpAttempts.value = 0
            }
        })
        // This first start makes the countdown text appear as soon as the view exists.
        requestNewOtpTimer.start()
    }

    /**
     * Returns the countdown/timer spannable text
     */
    fun getCountDownSpannableText(remainingSeconds: Long): SpannableString {
        // Stays empty when the fragment has no context, so the timer then shows blank text.
        var createdSpannableString: SpannableString = SpannableString("")
        context?.let { context ->
            val updatePhoneNumberClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    activity?.onBackPressed()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    context?.let {
                        textPaint.linkColor = ContextCompat.getColor(it, R.color.otp_highlighted_text_color)
                    }
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    // The base ClickableSpan applies linkColor as the text colour and turns
                    // underlining on, so the colour must be set before super and the underline
                    // cleared after it.
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                }
            }
            if (remainingSeconds > 0) {
                createdSpannableString = SpannableString("$stringNoOtp ${context.getString(R.string.otp_verify_retry_count_down, remainingSeconds)} $stringOr $stringUpdatePhoneNumber").apply {
                    // Span positions come from the first occurrence of the phrase within the
                    // assembled string.
                    setSpan(updatePhoneNumberClickableSpan, indexOf(stringUpdatePhoneNumber),
                            indexOf(stringUpdatePhoneNumber) + stringUpdatePhoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // At zero seconds the text carries two separate links: one requests a new OTP and
                // one goes back to update the number.
                createdSpannableString = SpannableString(("$stringNoOtp${" "}$stringRequestOtp${" "}$stringOr${" "}$stringUpdatePhoneNumber")).apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            // The request's LOADING, SUCCESS and ERROR states come back through
                            // the requestOtpStatus observer in onViewCreated.
                            verifyOtpViewModel.requestOtp(otpModel?.dialingCode ?: "", otpModel?.mobilePhone
                                    ?: "", otpModel?.email ?: "")

                        }

                        override fun updateDrawState(textPaint: TextPaint) {
                            // This reads the fragment's context at draw time rather than the one
                            // captured when the text was built.
                            this@VerifyOtpFragment.context?.let {
                                textPaint.linkColor = ContextCompat.getColor(it, R.color.otp_highlighted_text_color)
                            }
                            textPaint.typeface = Typeface.DEFAULT_BOLD
                            super.updateDrawState(textPaint)
                            textPaint.isUnderlineText = false
                        }
                    }, indexOf(stringRequestOtp), indexOf(stringRequestOtp) + stringRequestOtp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(updatePhoneNumberClickableSpan, indexOf(stringUpdatePhoneNumber),
                            indexOf(stringUpdatePhoneNumber) + stringUpdatePhoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return createdSpannableString
    }

    private fun showError(message: String) {
        binding?.txtOtpErrorMsg?.text = message
        binding?.otpErrorCard?.visibility = View.VISIBLE
    }

    private fun showProgress() {
        // The dialog is shown only while the fragment is attached to an activity that is not
        // finishing.
        if (activity != null && !requireActivity().isFinishing) progressDialog?.show()
    }

    private fun hideProgress() {
        // The dialog is dismissed only if it exists and is currently showing.
        if (progressDialog != null && progressDialog?.isShowing!!) progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Cancelling first stops ticks from touching a view that is being torn down, and hiding
        // the dialog keeps it from outliving the view.
        requestNewOtpTimer.cancel()
        hideProgress()
        super.onDestroyView()
    }

    /**
     * With attemptsLeft present, the plural message shows that count (for example 2 gives the "2
     * attempts" form); otherwise the server message is used. A count of 0 is then overwritten by
     * the max-attempts text, and a null error model shows nothing.
     */
    private fun showOtpError(errorObject: VerifyOtpErrorModel?) {
        errorObject?.attemptsLeft?.let { attemptsLeft ->
            errorObject.attemptsLeft?.let { it ->
                showError(resources.getQuantityString(R.plurals.invalid_otp,
                        it.toInt(), errorObject.attemptsLeft ?: 0))
            }
        } ?: errorObject?.message?.let { showError(it) }
        errorObject?.attemptsLeft?.let {
            if (it.toInt() == 0) {
                showError(getString(R.string.reached_max_otp_attempt))
            }
        }
    }

    companion object {
        /**
         * Stores both values under the same keys that the lazy otpModel and socialPlatform
         * properties read back.
         */
        fun newInstance(socialPlatform: SocialPlatform?, otpModel: OtpModel) =
                VerifyOtpFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("otp_model", otpModel)
                        putParcelable("social_platform", socialPlatform)
                    }
                }
    }
}
