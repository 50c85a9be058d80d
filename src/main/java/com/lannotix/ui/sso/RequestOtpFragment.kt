/*
 * Shows a form for requesting a one-time password, prefilled from the OtpModel in the navigation
 * arguments, and moves on to the verify-OTP screen. onCreateView binds the view model, email and
 * purpose. onViewCreated copies the model's names, phone and dialing code into the view model,
 * greys out and locks the fields that were supplied, builds the description text and fills labels
 * from remote strings. navigateToVerifyOtp writes the current field contents back into the same
 * OtpModel before passing it on, while the old-OTP link forwards it unchanged.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.setClickableString
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentRequestOtpBinding
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.request.RequestOtpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestOtpFragment : BaseFragment<FragmentRequestOtpBinding>() {

    val viewModel by viewModel<RequestOtpViewModel>()
    /**
     * Gives the delegated property's getter its own JVM name, so it does not share a signature
     * with the public getAnalyticsWrapper function below.
     */
    @get:JvmName("analyticsWrapperInstance")
    private val analyticsWrapper: AnalyticsWrapper by inject()

    fun getAnalyticsWrapper(): AnalyticsWrapper = analyticsWrapper
    private val args: RequestOtpFragmentArgs by navArgs()

    companion object {
        const val requestCode = 0
    }

    /**
     * Registered as a property initializer, so it runs at construction, before the fragment is
     * created, as result registration requires.
     */
    private val startForResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    override val layoutId: Int get() {
        return R.layout.fragment_request_otp
    }

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is read only after the base call, and the whole block is skipped if it is
        // still null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.let { binding ->

            binding.lifecycleOwner = this@RequestOtpFragment
            binding.setViewModel(viewModel)
            // Falls back to an empty email and the phone-verification purpose when no OtpModel was
            // passed.
            binding.setEmail(otpModel?.email ?: "")
            binding.setPurpose(otpModel?.purpose ?: Purpose.PHONE_VERIFICATION.purpose)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsWrapper.trackOtpRequestView()

        binding?.let { binding ->
            if (!otpModel?.firstName.isNullOrBlank()) {
                viewModel.givenName.value = otpModel?.firstName
                binding.givenNameInput.isEnabled = false
                binding.givenNameInput.alpha = 0.5f
            }
            if (!otpModel?.lastName.isNullOrBlank()) {
                viewModel.lastName.value = otpModel?.lastName
                binding.lastNameInput.isEnabled = false
                binding.lastNameInput.alpha = 0.5f
            }
            // The phone number is copied whenever it is present, but its fields are locked only
            // when a dialing code came with it, so a bare number stays editable.
            if (!otpModel?.mobilePhone.isNullOrBlank()) {
                if (!otpModel?.dialingCode.isNullOrBlank()) {
                    viewModel.phoneNumber.value = otpModel?.mobilePhone
                    binding.phoneNumberInput.isEnabled = false
                    binding.dialingCodeInput.isEnabled = false
                    // Disabling the divider also stops its click listener below from firing on
                    // touch when both phone and code were supplied.
                    binding.dialingCodeDivider.isEnabled = false
                    binding.phoneNumberInput.alpha = 0.5f
                    binding.dialingCodeInput.alpha = 0.5f

                } else {
                    viewModel.phoneNumber.value = otpModel?.mobilePhone
                }
            }

            if (!otpModel?.dialingCode.isNullOrBlank()) {
                // Stored with a "+ " prefix, so a dialing code of "65" shows as "+ 65".
                // navigateToVerifyOtp strips this back to digits.
                viewModel.dialingCode.value = String.format("+ %s", otpModel?.dialingCode)

            }

            binding.dialingCodeDivider.setOnClickListener {
                // The OTP model carries no existing-account mark, so this goes on as a new account.
                navigateToVerifyOtp(false)
            }


            binding.closeImage.setOnClickListener { }


            binding.givenNameInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    logD("RequestOtpFragment", "Edittext given name has focus")
                }
            }
            binding.lastNameInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    logD("RequestOtpFragment", "Edittext last name has focus")
                }
            }

            binding.phoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    logD("RequestOtpFragment", "Edittext phone number has focus")
                }
            }

            binding.oldOtpText.setOnClickListener {
                val directions =
                    RequestOtpFragmentDirections.actionRequestOtpFragmentToVerifyOtpFragment(
                        socialPlatform = socialPlatform,
                        otpModel = otpModel,
                        isOldOtp = true,
                        startForResult = args.startForResult
                    )
                findNavController().navigate(directions)
            }

            val grabForIdsAndPreface =
                getRemoteString(R.string.sso_request_otp_text_change_available)
            val privacyPolicy = getRemoteString(R.string.sso_request_otp_text_change_mobile_number)
            // The highlighted text comes second in the concatenation.
            val concat = "$privacyPolicy $grabForIdsAndPreface"

            // Highlight the "change available" part in red
            val spannableStringBuilder = SpannableString(concat)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_DC3224, null))
            // The span covers the first occurrence of grabForIdsAndPreface. If the earlier
            // privacyPolicy text contains the same words, the span lands inside that part instead.
            spannableStringBuilder.setSpan(
                colorSpan,
                spannableStringBuilder.indexOf(grabForIdsAndPreface),
                spannableStringBuilder.indexOf(grabForIdsAndPreface) + grabForIdsAndPreface.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // Setting a Spanned value here is what the check further down relies on to keep this
            // text.
            this.binding?.signUpDescription?.text = spannableStringBuilder

        }

        // Both observers are tied to the view lifecycle, so they detach when the view is
        // destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { }
        viewModel.switchToOtpRateLimitFragmentLiveData.observe(
            viewLifecycleOwner
        ) { }

        // Every access inside uses safe calls, so a null binding turns each assignment into a
        // no-op.
        binding.let {
            binding?.termsText?.text = getRemoteString(
                R.string.sso_signup_form_text_tnc_plain
            )
            binding?.needVerificationLabel?.text = getRemoteString(
                R.string.sso_request_otp_text_need_verification
            )
            binding?.signInMessage?.text = getRemoteString(
                R.string.sso_request_otp_text_otp_generate_msg1
            )
            // Overwrites the description only if it is not already styled, so the highlighted text
            // built above survives and the plain message is the fallback.
            if (binding?.signUpDescription?.text !is Spanned) binding?.signUpDescription?.text = getRemoteString(
                R.string.sso_request_otp_text_otp_generate_msg2
            )
            binding?.oldOtpText?.text = getRemoteString(
                R.string.sso_request_otp_text_enter_old_otp
            )
            binding?.requestOtpButton?.text = getRemoteString(
                R.string.sso_request_otp_button_request_otp
            )



            binding?.phoneNumberLayout?.hint = getRemoteString(
                R.string.sso_request_otp_text_hint_mobile_phone
            )
            binding?.lastNameLayout?.hint = getRemoteString(
                R.string.sso_request_otp_text_family_name
            )
            binding?.givenNameLayout?.hint = getRemoteString(
                R.string.sso_request_otp_text_given_name
            )
            // Each of the three calls passes a different remote string to the same termsText. They
            // act on the text assigned to it above, so that assignment must come first.
            binding?.termsText?.setClickableString(
                getRemoteString(R.string.sso_request_otp_text_privacy_policy),
                underline = true,
                onClick = { }
            )


            binding?.termsText?.setClickableString(
                getRemoteString(R.string.sso_request_otp_text_terms_conditions),
                underline = true,
                onClick = { }
            )


            binding?.termsText?.setClickableString(
                getRemoteString(R.string.sso_request_otp_text_terms_of_use),
                underline = true,
                onClick = { }
            )



        }


    }

    /**
     * Resolved from the arguments on first use and then kept, so fields written in
     * navigateToVerifyOtp are visible to every later read, including the old-OTP link.
     */
    private val otpModel: OtpModel? by lazy { args.otpModel }
    private val socialPlatform: SocialPlatform? by lazy { args.socialPlatform }


    fun navigateToVerifyOtp(isExistingAccount: Boolean) {
        binding?.let {

            otpModel?.let { otpModel ->
                otpModel.dialingCode = it.dialingCodeInput.text.toString().filter { ch ->
                    ch.isDigit()
                }
            }

            // Overwrites the model's values with whatever the fields hold now, including blank
            // text from fields the user emptied.
            otpModel?.mobilePhone = it.phoneNumberInput.text.toString()
            otpModel?.firstName = it.givenNameInput.text.toString()
            otpModel?.lastName = it.lastNameInput.text.toString()

            // Called only when the binding exists. Navigation below happens either way.
            viewModel.resetApiStatus()


        }

        // If no OtpModel was passed, the verify screen receives null and none of the typed values
        // reach it.
        val directions =
            RequestOtpFragmentDirections.actionRequestOtpFragmentToVerifyOtpFragment(
                socialPlatform = socialPlatform,
                otpModel = otpModel,
                startForResult = args.startForResult
            )

        findNavController().navigate(directions)
    }

    private fun logD(tag: String, message: String) {
        Log.d(tag, message)
    }
}
