/*
 * Runs the one-time-code step of wallet onboarding: the user types a code into a pin field, and
 * the code is checked through the activity-scoped WalletViewModel. A 60-second CountDownTimer
 * rebuilds a clickable text under the field on each tick, and that text swaps in a resend link
 * when time runs out. Observers on three of the view model's LiveData streams show or hide the
 * loading dialog, show errors and choose the next destination. The timer is started in
 * onViewCreated and cancelled in onDestroyView, while the back button and the change-number link
 * both clear OTPAuthenticationRequired before leaving.
 */
package com.lannotix.wallet.fragment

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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.poovam.pinedittextfield.PinField
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class WalletVerifyOtpFragment : BaseFragment<FragmentOtpVerifyBinding>() {

    /**
     * Scoped to the activity, so this fragment reads and writes the same onboarding state as the
     * other fragments hosted there.
     */
    private val walletViewModelLazy = activityViewModels<WalletViewModel>()
    private val walletViewModel
        get() = walletViewModelLazy.value

    /**
     * Scoped to this fragment and only touched in the login flow, so the country list is fetched
     * again for each new fragment instance.
     */
    private val countryListingViewModelLazy = viewModels<CountryListingViewModel>()

    private val fragmentLazy = lazy {
        this
    }


    /**
     * Koin resolves the tracker on the first read of value, not when the fragment is constructed.
     */
    private val analyticsWrapperLazy = inject<AnalyticsWrapper>()

    /**
     * Enabled from construction, so it handles every back press while this fragment's callback is
     * registered.
     */
    override val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Clears the flag on the current onboarding data, the same step the change-number
                // link takes; if there is no value or no data, nothing is cleared.
                walletViewModel.onBoardingLiveData.value?.data?.OTPAuthenticationRequired = null

                // Outside the login flow the previous screen is shown again; in the login flow the
                // whole activity is closed.
                if (!walletViewModel.isLoginFlow) {

                    findNavController().popBackStack()
                } else {
                    activity?.finish()
                }
            }
        }

    /**
     * Overwrites the first four characters and keeps the length, e.g. "0712345678" becomes
     * "xxxx345678"; a value of four characters or fewer, including an empty one, is shown
     * unmasked.
     */
    private fun maskMobileNumber(s: String): String {
        if (s.length > 4) {
            return s.replaceRange(0, 4, "xxxx")
        }
        return s
    }

    /**
     * Builds one of four texts from whether time remains and whether onboarding data has a dialing
     * code; only the dialing-code variants carry the change-number link, and only the expired
     * variants carry the resend link. Returns an empty text when the fragment has no context.
     */
    fun getCountDownSpannableText(secondsLeft: Long): SpannableString {

        var requestNewOtpSpannableForApiLevel26: SpannableString? = null

        // Holds a Context despite its name; it supplies the link colour and the formatted strings.
        val fragment = context ?: return SpannableString("")

        val changeNumberSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                walletViewModel.onBoardingLiveData.value?.data?.OTPAuthenticationRequired = null
                findNavController().popBackStack()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link colour is set before super because ClickableSpan's default drawing
                // paints the text in linkColor, and underline is cleared after super because super
                // turns it on.
                ds.linkColor = ContextCompat.getColor(fragment, R.color.color_purple)
                ds.typeface = Typeface.DEFAULT_BOLD
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        return when (secondsLeft > 0) {
            true -> {

                if (walletViewModel.onBoardingLiveData.value?.data?.dialingCode != null) {
                    // With 42 seconds left this gives prefix, a space, the message formatted with
                    // 42, a space, the countdown text and then the change-number text with no
                    // space before it.
                    val requestNewOtpTextForApiLevel26 =
                        prefixTextLazy.value + " " + getRemoteString(
                            fragment,
                            R.string.wallet_verify_otp_code_text_request_new_otp_message,
                            secondsLeft
                        ) + " " + countdownTextLazy.value + changeNumberText

                    requestNewOtpSpannableForApiLevel26 =
                        SpannableString(requestNewOtpTextForApiLevel26).apply {
                            // indexOf finds the first occurrence, so if the change-number text
                            // also appears earlier in the string, the link lands on that earlier
                            // copy.
                            setSpan(
                                changeNumberSpan,
                                requestNewOtpTextForApiLevel26.indexOf(changeNumberText),
                                requestNewOtpTextForApiLevel26.indexOf(changeNumberText) + changeNumberText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                } else {
                    // Without a dialing code there is no link at all while counting down.
                    val requestNewOtpTextForApiLevel26 =
                        prefixTextLazy.value + " " + getRemoteString(
                            fragment,
                            R.string.wallet_verify_otp_code_text_request_new_otp_message,
                            secondsLeft
                        )

                    requestNewOtpSpannableForApiLevel26 =
                        SpannableString(requestNewOtpTextForApiLevel26)
                }

                requestNewOtpSpannableForApiLevel26
            }
            // Reached with 0 from onFinish, and also with 0 from a tick that has less than 1000 ms
            // left, because the seconds are truncated.
            false -> {

                if (walletViewModel.onBoardingLiveData.value?.data?.dialingCode != null) {
                    val requestNewOtpTextForApiLevel26 =
                        prefixTextLazy.value + " " + resendOtpTextLazy.value + " " + countdownTextLazy.value + " " + changeNumberText

                    requestNewOtpSpannableForApiLevel26 =
                        SpannableString(requestNewOtpTextForApiLevel26).apply {
                            setSpan(
                                changeNumberSpan,
                                requestNewOtpTextForApiLevel26.indexOf(changeNumberText),
                                requestNewOtpTextForApiLevel26.indexOf(changeNumberText) + changeNumberText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                } else {

                    val requestNewOtpTextForApiLevel26 =
                        prefixTextLazy.value + " " + resendOtpTextLazy.value

                    requestNewOtpSpannableForApiLevel26 =
                        SpannableString(requestNewOtpTextForApiLevel26)
                }

                // Shows the loading dialog before asking for a new code; the request goes through
                // only while an activity is attached.
                val resendOtpSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        showLoadingDialog()

                        activity?.let {
                            walletViewModel.resendOtp(it)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        context?.let { context ->
                            ds.linkColor = ContextCompat.getColor(context, R.color.color_purple)
                        }
                        ds.typeface = Typeface.DEFAULT_BOLD
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                // In the dialing-code variant this is the second span, so the text then has two
                // links: resend and change number.
                requestNewOtpSpannableForApiLevel26.apply {
                    this.setSpan(
                        resendOtpSpan,
                        this.indexOf(resendOtpTextLazy.value),
                        this.indexOf(resendOtpTextLazy.value) + resendOtpTextLazy.value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Each lazy string is resolved once, on first read, and then cached for the fragment instance,
     * so a later change in the remote value is not shown until the fragment is created again.
     */
    private val prefixTextLazy = lazy {
        getRemoteString(context, R.string.wallet_verify_otp_code_text_prefix)
    }

    private val resendOtpTextLazy = lazy {
        getRemoteString(context, R.string.wallet_verify_otp_code_action_resend_otp)
    }

    private val changeNumberTextLazy = lazy {
        getRemoteString(context, R.string.wallet_verify_otp_code_action_change_mobile_number)
    }

    private val countdownTextLazy = lazy {
        getRemoteString(context, R.string.wallet_verify_otp_code_text_request_countdown)
    }

    private val changeNumberText
        get() = changeNumberTextLazy.value

    /**
     * One timer object per fragment instance: 60 000 ms in total with a tick about every 1000 ms.
     */
    private val requestNewOtpTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Once the binding is gone, ticks do nothing.
            binding?.apply {
                requestNewOtp.apply {
                    // toSeconds truncates, so 59 400 ms shows as 59 and 800 ms shows as 0.
                    text = getCountDownSpannableText(
                        TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished
                        )
                    )
                    // Without LinkMovementMethod the ClickableSpans get no taps, and the
                    // transparent highlight hides the selection tint when a link is pressed.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            }
        }

        override fun onFinish() {
            binding?.apply {
                requestNewOtp.apply {
                    text = getCountDownSpannableText(
                        TimeUnit.MILLISECONDS.toSeconds(0)
                    )
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            }
        }

    }

    override val layoutId: Int
        get() = R.layout.fragment_otp_verify

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsWrapperLazy.value.trackPocketOtpScreen()

        binding?.apply {

            // Outside the login flow the description uses the onboarding dialing code and the
            // masked number, with empty strings if either is missing; with no context the text is
            // set to null.
            if (!walletViewModel.isLoginFlow) {

                description.text = context?.let {
                    getRemoteString(
                        it,
                        R.string.wallet_verify_otp_code_text_description,
                        walletViewModel.onBoardingLiveData.value?.data?.dialingCode ?: "",
                        maskMobileNumber(
                            walletViewModel.onBoardingLiveData.value?.data?.mobileNumber ?: ""
                        )
                    )
                }


            } else {

                // In the login flow the description is only filled when a dialing code is stored,
                // and it waits for the country list to emit a pair.
                if (iPreferenceHelper.dialingCode.isNotEmpty()) {
                    countryListingViewModelLazy.value
                        .countryCodeToDialingCode
                        .observe(viewLifecycleOwner) { pair ->
                            binding?.apply {

                                // pair.second fills the same slot as the dialing code in the
                                // non-login branch, and the masked onboarding number fills the
                                // masked-number slot.
                                description.text = getRemoteString(
                                    context,
                                    R.string.wallet_verify_otp_code_text_description,
                                    pair.second,
                                    maskMobileNumber(
                                        walletViewModel.onBoardingLiveData.value?.data?.mobileNumber ?: ""
                                    )
                                )
                            }
                        }
                    // The observer above is attached before this fetch starts, and the fetch runs
                    // only with a context.
                    context?.let {
                        countryListingViewModelLazy.value.fetchCountryList(
                            it,
                            getRemoteString(
                                this@WalletVerifyOtpFragment,
                                com.lannotix.genericcountrylisting.R.string.popular_countries
                            )
                        )
                    }
                }

            }

            // Pops straight back without clearing OTPAuthenticationRequired, unlike the back
            // callback.
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

        }



        binding?.otpInputField?.onTextCompleteListener =
            object : PinField.OnTextCompleteListener {
                // Fires once every pin cell is filled; the typed text goes to the view model for
                // checking.
                override fun onTextComplete(enteredText: String): Boolean {
                    activity?.let {
                        walletViewModel.validateOtp(it, enteredText)
                    }
                    return true
                }
            }

        // Counts from a full 60 seconds each time the view is created, because onDestroyView
        // cancelled the earlier run.
        requestNewOtpTimer.start()

        // LiveData hands the current value to a new observer, so this snapshot lets the check
        // below skip that replayed Success instead of moving straight to the register screen.
        val storedOnBoardingResult = walletViewModel.onBoardingLiveData.value
        walletViewModel.onBoardingLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success && result === storedOnBoardingResult) return@observe
            when (result) {
                is Resource.Success -> {
                    hideLoadingDialog()
                    findNavController().navigate(WalletVerifyOtpFragmentDirections.actionVerifyOtpToRegisterFragment())
                }

                is Resource.Error -> {
                    hideLoadingDialog()
                    result.error?.let { showError(it) }
                }

                is Resource.Loading -> showLoadingDialog()
            }
        }

        // A Success here pops this screen after tracking it.
        walletViewModel.walletLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    analyticsWrapperLazy.value.trackPocketOtpSuccess()
                    hideLoadingDialog()
                    findNavController().popBackStack()

                }

                is Resource.Error -> {
                    hideLoadingDialog()
                    result.error?.let { showError(it) }
                }

                is Resource.Loading -> showLoadingDialog()
            }
        }

        walletViewModel.validatePinActionLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    hideLoadingDialog()
                    analyticsWrapperLazy.value.trackPocketOtpValidatePinSuccess()

                    val navController = findNavController()

                    // Navigates only while this fragment is still the current destination, so a
                    // second Success, or one that arrives after the user has left, does not run an
                    // action from the wrong destination.
                    if (navController.currentDestination?.id == R.id.walletVerifyOtpFragment) {

                        // A profile email that is present, even an empty one, leads to the set-pin
                        // screen; a null email leads to the verify-email screen.
                        val hasEmail: Boolean =
                            walletViewModel.onBoardingLiveData.value?.data?.userProfile?.email != null

                        if (hasEmail) {

                            val action = WalletVerifyOtpFragmentDirections
                                .actionVerifyOtpToSetPinFragment()

                            navController.navigate(action)
                        } else {

                            val action = WalletVerifyOtpFragmentDirections
                                .actionVerifyOtpToVerifyEmailFragment()

                            navController.navigate(action)
                        }
                    }
                }

                is Resource.Error -> {
                    // The analytics event gets an empty message when the error text is null.
                    result.error?.let { showError(it) }
                    hideLoadingDialog()
                    analyticsWrapperLazy.value.trackPocketOtpValidatePinFailure(
                        eventMessage = result.error ?: ""
                    )
                }

                is Resource.Loading -> showLoadingDialog()
            }
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no further tick tries to update
        // it.
        requestNewOtpTimer.cancel()
        super.onDestroyView()
    }

    override fun showError(message: String): Boolean {
        // The inline error layout is filled only when the base class reports that it handled the
        // message, and that same result is returned.
        if (super.showError(message)) {
            binding?.errorTextView?.text = message
            binding?.errorLayout?.isVisible = true
            return true
        }

        return false
    }

}
