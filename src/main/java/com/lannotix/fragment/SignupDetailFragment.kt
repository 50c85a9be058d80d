/*
 * Shows the sign-up details form, labels its fields with remote strings and sends its taps to
 * SignupDetailClickListener with an action code. The results of the form's requests come back
 * through view model LiveData and go to SignupDetailStateHandler. The fragment also acts as the
 * dialog callback: yes goes to login, and no clears the email field. The host activity is finished
 * when an activity result comes back, and any open dialog is dismissed when the view is torn down.
 */
package com.lannotix.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.actions.SignupDetailClickListener
import app.fragment.actions.SignupDetailStateHandler
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.R
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.setOnTapListener
import com.lannotix.mobile.R as MobileR
import com.lannotix.mobile.databinding.FragmentProfileUpdateBinding
import com.lannotix.sso.otp.request.RequestOtpViewModel
import com.lannotix.ui.signup.SignUpDetailViewModel
import com.lannotix.util.DialogInteraction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class SignupDetailFragment : BaseFragment<FragmentProfileUpdateBinding>(), DialogInteraction {

    /**
     * Replaces the base fragment's style with the Material theme, so that Material components such
     * as MaterialAlertDialogBuilder can inflate.
     */
    override var customStyleId: Int? = R.style.MaterialTheme

    val analytics by inject<AnalyticsWrapper>()

    val args by navArgs<SignupDetailFragmentArgs>()

    /**
     * Holds the dialog currently on screen, so that onDestroyView can dismiss it and the closed
     * view's window is not leaked.
     */
    var dialog: AlertDialog? = null

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires. Unlike onActivityResult, it closes the
     * activity only for RESULT_OK and ignores a cancelled result.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) requireActivity().finish()
    }

    override val layoutId: Int
        get() = MobileR.layout.fragment_profile_update

    /**
     * Identifies this screen to the base fragment with a name, a section and a category.
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            "signup-details",
            "ACCOUNT",
            "general",
        )

    /**
     * Both view models come from Koin and are scoped to this fragment, so they survive rotation
     * but are not shared with other screens.
     */
    val requestOtpViewModel by viewModel<RequestOtpViewModel>()

    val signUpDetailViewModel by viewModel<SignUpDetailViewModel>()

    // The preferences that the continue keeps the email and password in.
    val lazyStyleProvider = lazy { iPreferenceHelper.sharedPreference }

    // Any result delivered back to this fragment closes the host activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These events run each time the view is created, including after the user returns from
        // the back stack, not just once per fragment.
        analytics.trackEventMembersSignup()

        analytics.trackScreenEvent("Profile Travel Doc")

        binding?.apply {
            // Binding the view model lets the layout's expressions read its LiveData, such as the
            // error states and icons set below.
            setViewModel(signUpDetailViewModel)
            // Transparent interceptors over the date of birth and dial code fields take the tap,
            // so the fields open a picker through the listener instead of taking typed input.
            dateOfBirthTouchInterceptor.setOnClickListener(SignupDetailClickListener(this@SignupDetailFragment, SignupDetailClickListener.SIGNUP_ACTION_DOB))
            dialCodeTouchInterceptor.setOnClickListener(SignupDetailClickListener(this@SignupDetailFragment, SignupDetailClickListener.SIGNUP_ACTION_CODE))
            radioButtonMale.text = getRemoteString(MobileR.string.sso_signup_form_text_male)
            radioButtonFemale.text = getRemoteString(MobileR.string.sso_signup_form_text_female)

            tilEmail.hint = getRemoteString(MobileR.string.sso_signup_form_text_email)
            tilPassword.hint = getRemoteString(MobileR.string.sso_signup_form_text_password)
            tvPasswordCondition1.text = getRemoteString(MobileR.string.sso_signup_form_text_8_16_characters)
            tvPasswordCondition2.text = getRemoteString(MobileR.string.sso_signup_form_text_a_lowercase_and_uppercase_letter_a_z_a_z)
            tvPasswordCondition3.text = getRemoteString(MobileR.string.sso_signup_form_text_a_number_0_9)

            tilFirstName.hint = getRemoteString(MobileR.string.sso_signup_form_text_given_name)
            tilLastName.hint = getRemoteString(MobileR.string.sso_signup_form_text_family_name)
            tilDialCode.hint = getRemoteString(MobileR.string.sso_signup_form_text_dialing_code)
            tilMobilePhone.hint = getRemoteString(MobileR.string.sso_signup_text_mobile_phone)
            btnContinue.text = getRemoteString(MobileR.string.sso_signup_form_button_continue)
        }

        binding?.btnContinue?.setOnClickListener(SignupDetailClickListener(this, SignupDetailClickListener.SIGNUP_ACTION_CONTINUE))

        binding?.btnBack?.setOnClickListener(SignupDetailClickListener(this, SignupDetailClickListener.SIGNUP_ACTION_BACK))

        // Any other action of the listener shows or hides the password.
        binding?.ivPassword?.setOnClickListener(SignupDetailClickListener(this, -1))

        // Social sign-up hides the email, password and show-password controls and prefills both name fields
        // from the args. A name that arrives set is marked with value 2 and the tick icon.
        args.socialPlatform?.run {
            binding?.tilEmail?.hide()
            binding?.tilPassword?.hide()
            binding?.ivPassword?.hide()
            // A padding value of 0 adjusts the layout for the space left by the hidden email and
            // password fields.
            signUpDetailViewModel.handlingSocialSignUpPadding.postValue(0)
            binding?.etFirstName?.setText(args.FirstName)
            binding?.etLastName?.setText(args.LastName)
            if (args.FirstName.isSet()) {
                // postValue is applied later on the main thread, while the icon is set with value
                // at once, so the two can appear on screen a frame apart.
                signUpDetailViewModel.firstNameErrorLiveData.postValue(2)
                signUpDetailViewModel.errorIconIdFirstName.value = MobileR.drawable.ic_tick_dark_green
            }
            if (args.LastName.isSet()) {
                signUpDetailViewModel.lastNameErrorLiveData.postValue(2)
                signUpDetailViewModel.errorIconIdLastName.value = MobileR.drawable.ic_tick_dark_green
            }
        }

        args.socialPlatform?.run {
            binding?.tilEmail?.hide()
            binding?.tilPassword?.hide()
            binding?.ivPassword?.hide()
            signUpDetailViewModel.handlingSocialSignUpPadding.postValue(0)
        }

        // The continue's requests report here: the one-time code request and its rate limit, the
        // email check, the social sign-up's profile update and the sign-up itself.
        requestOtpViewModel.statusLiveData.observe(viewLifecycleOwner) { SignupDetailStateHandler(this, 0)(it) }
        // A new handler is built for each emission and is given this fragment and a number from 0
        // to 4 that is different for each source. Observing with viewLifecycleOwner stops delivery
        // once the view is destroyed.
        requestOtpViewModel.switchToOtpRateLimitFragmentLiveData.observe(viewLifecycleOwner) { SignupDetailStateHandler(this, 1)(it) }
        signUpDetailViewModel.emailInfoLiveData.observe(viewLifecycleOwner) { SignupDetailStateHandler(this, 2)(it) }
        signUpDetailViewModel.updateUserInfoLiveData.observe(viewLifecycleOwner) { SignupDetailStateHandler(this, 3)(it) }
        signUpDetailViewModel.signupLiveData.observe(viewLifecycleOwner) { SignupDetailStateHandler(this, 4)(it) }
    }


    override fun onYesClick() {
        // Called when yes is chosen in a dialog shown by this fragment, and moves the user to the
        // login screen.
        findNavController().navigate(SignupDetailFragmentDirections.actionSignupDetailFragmentToLoginFragment())
    }

    override fun onNoClick() {
        // Clears the email field and moves focus to it for a new entry. It then resets the email
        // field's color to transparent and the error state to -1, which clears the marker left by
        // the previous email check.
        binding?.etEmail?.setText("")
        binding?.etEmail?.requestFocus()
        signUpDetailViewModel.emailResId.postValue(MobileR.color.transparent_100_pc)
        signUpDetailViewModel.emailErrorLiveData.postValue(-1)
    }


    override fun onDestroyView() {
        // The dialog is dismissed and dropped before super, while its window and view still exist.
        // This way it never outlives the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
