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

    override var customStyleId: Int? = R.style.MaterialTheme

    val analytics by inject<AnalyticsWrapper>()

    val args by navArgs<SignupDetailFragmentArgs>()

    var dialog: AlertDialog? = null

    /**
     * registerForActivityResult has to be called before the fragment is created, so this stays a
     * property initializer. Only RESULT_OK closes the host activity; any other result leaves it
     * open.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) requireActivity().finish()
    }

    override val layoutId: Int
        get() = MobileR.layout.fragment_profile_update

    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            "signup-details",
            "ACCOUNT",
            "general",
        )

    val requestOtpViewModel by viewModel<RequestOtpViewModel>()

    val signUpDetailViewModel by viewModel<SignUpDetailViewModel>()

    // Any result delivered back to this fragment closes the host activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack tracks these events
        // again.
        analytics.trackEventMembersSignup()

        analytics.trackScreenEvent("Profile Travel Doc")

        binding?.apply {
            viewModel = signUpDetailViewModel
            dividerTop.setOnClickListener(clickListener)
            dividerBottom.setOnClickListener(clickListener)
            femaleRadio.text = getRemoteString(MobileR.string.sso_signup_form_text_male)
            maleRadio.text = getRemoteString(MobileR.string.sso_signup_form_text_female)

            nameLayout.hint = getRemoteString(MobileR.string.sso_signup_form_text_email)
            cityLayout.hint = getRemoteString(MobileR.string.sso_signup_form_text_password)
            headerText.text = getRemoteString(MobileR.string.sso_signup_form_text_8_16_characters)
            subtitleText.text = getRemoteString(MobileR.string.sso_signup_form_text_a_lowercase_and_uppercase_letter_a_z_a_z)
            footerText.text = getRemoteString(MobileR.string.sso_signup_form_text_a_number_0_9)

            addressLayout.hint = getRemoteString(MobileR.string.sso_signup_form_text_given_name)
            phoneLayout.hint = getRemoteString(MobileR.string.sso_signup_form_text_family_name)
            stateLayout.hint = getRemoteString(MobileR.string.sso_signup_form_text_dialing_code)
            postcodeLayout.hint = getRemoteString(MobileR.string.sso_signup_text_mobile_phone)
            saveButton.text = getRemoteString(MobileR.string.sso_signup_form_button_continue)
        }

        binding?.saveButton?.setOnTapListener {
            // A social sign-up skips the email request and updates user info directly.
            if (args.socialPlatform != null) {
                updateUserLegalInfo()
            } else {
                requestEmail()
            }
        }

        binding?.backImage?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.calendarIcon?.setOnClickListener {
            openCalender()
        }

        // Social sign-up hides the name, city and calendar controls and prefills both name fields
        // from the args. A name that arrives set is marked with value 2 and the tick icon.
        args.socialPlatform?.run {
            binding?.nameLayout?.hide()
            binding?.cityLayout?.hide()
            binding?.calendarIcon?.hide()
            signUpDetailViewModel.handlingSocialSignUpPadding.postValue(0)
            binding?.cityInput?.setText(args.firstName)
            binding?.stateInput?.setText(args.lastName)
            if (args.firstName.isSet()) {
                // postValue delivers later on the main thread, while .value is set at once. The
                // icon can therefore update before the error state does.
                signUpDetailViewModel.firstNameErrorLiveData.postValue(2)
                signUpDetailViewModel.errorIconIdFirstName.value = MobileR.drawable.ic_tick_dark_green
            }
            if (args.lastName.isSet()) {
                signUpDetailViewModel.lastNameErrorLiveData.postValue(2)
                signUpDetailViewModel.errorIconIdLastName.value = MobileR.drawable.ic_tick_dark_green
            }
        }

        args.socialPlatform?.run {
            binding?.nameLayout?.hide()
            binding?.cityLayout?.hide()
            binding?.calendarIcon?.hide()
            signUpDetailViewModel.handlingSocialSignUpPadding.postValue(0)
        }

        with(signUpDetailViewModel) {
            emailInfoLiveData.observe(viewLifecycleOwner) { uiEvent ->
                uiEvent?.handle(
                    onSuccess = {
                        hideLoadingDialog()
                        findNavController().navigate(SignupDetailFragmentDirections.actionNavSignupDetailToNavMobileVerification(associatedUserId = it?.associatedUserId.toString()))
                    },
                    onLoading = {
                        showLoadingDialog()
                    },
                    onError = { requestError ->
                        hideLoadingDialog()
                        requestError?.handle(
                            onDuplicateRequest = {
                            },
                        )
                    },
                )
            }
        }

        with(signUpDetailViewModel) {
            updateUserInfoLiveData.observe(viewLifecycleOwner) { uiEvent ->
                uiEvent?.handle(
                    onSuccess = {
                        hideLoadingDialog()
                        if (it?.userActive == true) {
                            // An active user continues through resultLauncher, where RESULT_OK
                            // closes this activity. Any other user goes to the login screen.
                            resultLauncher.launch(getNavigationIntent())
                        } else {
                            findNavController().navigate(SignupDetailFragmentDirections.actionSignupDetailFragmentToLoginFragment())
                        }
                    },
                    onLoading = {
                        showLoadingDialog()
                    },
                    onNoInternetAvailable = {
                        hideLoadingDialog()
                        val request = requestOtpViewModel.getOtpRequest()
                        if (request != null) {
                            requestOtpViewModel.sendOtpRequest(request.globalNumber, request.deviceId, request.visibleScreenModel, "login_registration")
                        } else {
                            showToast("Try again!")
                        }
                    },
                    onError = {
                        hideLoadingDialog()
                        it?.handle(
                            onInvalidEmailFormat = { ssoErrorEvent ->
                                signUpDetailViewModel.errorIconIdLastName.value = 0
                                signUpDetailViewModel.emailErrorLiveData.postValue(1)
                                signUpDetailViewModel.titleError.value = activity?.getRemoteString(MobileR.string.sso_signup_form_error_text_invalid_input_format_alphabet_only)
                            },
                            onInvalidPhoneNumber = { phoneNumberError ->
                                signUpDetailViewModel.errorIconIdLastName.value = 0
                                signUpDetailViewModel.emailErrorLiveData.postValue(1)
                                signUpDetailViewModel.titleError.value = activity?.getRemoteString(MobileR.string.sso_signup_text_invalid_phone_number_0_9)
                            },
                            onInvalidPassword = { invalidPassword ->
                                signUpDetailViewModel.titleError.value = signUpDetailViewModel.generatePasswordError(
                                    invalidPassword.firstTimeAttempts,
                                    invalidPassword.secondTimeAttempts,
                                )
                            },
                        )
                    },
                )
            }
        }

        with(signUpDetailViewModel) {
            signupLiveData.observe(viewLifecycleOwner) { uiEvent ->
                uiEvent?.handle(
                    onSuccess = {
                        if (signUpDetailViewModel.optInStatus) {
                            analytics.trackEventOptInPromotion(true)
                            // The password is passed on as its toString() form.
                            findNavController().navigate(SignupDetailFragmentDirections.actionSignupDetailFragmentToNavAllowMarketing(email = args.userName, password = signUpDetailViewModel.password.toString(), detailScreenTypo = args.typo))
                        }
                    },
                    onLoading = {
                        showLoadingDialog()
                    },
                    onError = {
                        hideLoadingDialog()
                        it?.handle(
                            onInvalidEmailFormat = { ssoErrorEvent ->
                                signUpDetailViewModel.errorIconIdLastName.value = 0
                                signUpDetailViewModel.emailErrorLiveData.postValue(1)
                                signUpDetailViewModel.titleError.value = activity?.getRemoteString(MobileR.string.sso_signup_form_error_text_invalid_input_format_alphabet_only)
                            },
                            onInvalidPhoneNumber = { phoneNumberError ->
                                signUpDetailViewModel.errorIconIdLastName.value = 0
                                signUpDetailViewModel.emailErrorLiveData.postValue(1)
                                signUpDetailViewModel.titleError.value =
                                    activity?.getRemoteString(MobileR.string.sso_signup_text_invalid_phone_number_0_9)
                            },
                            onInvalidPassword = { invalidPassword ->
                                signUpDetailViewModel.titleError.value = signUpDetailViewModel.generatePasswordError(
                                    invalidPassword.firstTimeAttempts,
                                    invalidPassword.secondTimeAttempts,
                                )
                            },
                            onDuplicateRequest = { duplicateRequestError ->
                                dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme).apply {
                                    setMessage(getString(MobileR.string.sso_signup_form_text_email_already_exist))
                                    setPositiveButton(activity?.getRemoteString(MobileR.string.sso_signup_form_button_yes)) { _, _ ->
                                        this@SignupDetailFragment.onYesClick()
                                    }
                                    setNegativeButton(activity?.getRemoteString(MobileR.string.sso_signup_form_button_no)) { _, _ ->
                                        this@SignupDetailFragment.onNoClick()
                                    }
                                }.create()
                                dialog?.show()
                            },
                            onUnauthorizedRequest = { _ ->
                            },
                        )
                    },
                )
            }
        }

        with(requestOtpViewModel) {
            statusLiveData.observe(viewLifecycleOwner) { uiEvent ->
                uiEvent.handle(onSuccess = {
                    hideLoadingDialog()
                    if (binding?.nameInput?.text.isNullOrEmpty()) {
                        signUpDetailViewModel.updatePaxDetail(
                            countryCode = binding?.addressInput?.text.toString() ?: "",
                            dateOfBirth = "",
                            phoneNumber = binding?.phoneInput?.text.toString() ?: "",
                            givenName = args.firstName,
                            familyName = args.lastName,
                            title = binding?.idNumberInput?.text.toString() ?: "",
                            typo = args.typo,
                        )
                    } else {
                        signUpDetailViewModel.updatePaxDetail(
                            countryCode = binding?.addressInput?.text.toString() ?: "",
                            dateOfBirth = "",
                            phoneNumber = binding?.phoneInput?.text.toString() ?: "",
                            givenName = args.lastName,
                            familyName = args.firstName,
                            title = binding?.idNumberInput?.text.toString() ?: "",
                            typo = args.typo,
                        )
                    }
                }, onLoading = {
                    showLoadingDialog()
                }, onError = {
                    hideLoadingDialog()
                    it?.handle(onInvalidOtpReferenceId = { invalidOtpReferenceId ->
                        if (invalidOtpReferenceId.attemptsLimitReached == true) {
                            binding?.viewModel?.emailErrorLiveData?.postValue(1)
                            binding?.viewModel?.emailInputText?.value = "500 | We seem to be taking more time than usual. Our team is working on the issue and it will be back soon."
                        } else {
                            findNavController().navigate(MobileR.id.navResendOtpError)
                        }
                    }, onDuplicateRequest = {
                    }, onNoInternetAvailable = {
                        hideLoadingDialog()
                        requestOtpViewModel.apply {
                            // Retries the last stored OTP request, this time with the email
                            // attached. If nothing is stored, nothing happens.
                            getOtpRequest()?.let {
                                sendOtpRequest(
                                    countryCodePhoneNumber = it.globalNumber,
                                    deviceId = it.deviceId,
                                    visibleScreenModel = it.visibleScreenModel,
                                    requestFor = "login_registration",
                                    email = args.userName,
                                )
                            }
                        }
                    })
                })
            }
        }

        // Acts only when the event is an OtpRequestedEvent carrying a rate-limit reference id and
        // an OTP request is stored. Otherwise the event is dropped silently.
        requestOtpViewModel.switchToOtpRateLimitFragmentLiveData.observe(viewLifecycleOwner) { event ->
            event.handle(onSuccess = {
                val request = requestOtpViewModel.getOtpRequest()
                val otpReferenceId = (it as? JourneyEvent.OtpRequestedEvent)?.otpRateLimitReferenceId
                if (it != null && otpReferenceId != null && request != null) {
                    (activity as IncomingRequestData).getIncomingRequestActivity()?.let { intent ->
                        intent.putExtra("OTP_REFERENCE_ID", otpReferenceId)
                        intent.putExtra("CC_NUMBER", request.globalNumber)
                        intent.putExtra("CC_DEVICE_ID", request.deviceId)
                        intent.putExtra("CC_ENTITLEMENT_DETAILS", request.visibleScreenModel)
                        intent.putExtra("EMAIL", args.userName)
                        // Launched through resultLauncher, so a RESULT_OK from the rate-limit
                        // screen also finishes this activity.
                        resultLauncher.launch(
                            intent,
                        )
                    }
                }
            }, onError = {
            })
        }
    }

    /**
     * Confirming the duplicate-email prompt sends the user to login instead of retrying sign-up.
     */
    override fun onYesClick() {
        findNavController().navigate(SignupDetailFragmentDirections.actionSignupDetailFragmentToLoginFragment())
    }

    /**
     * Clears and refocuses the email field, then resets its error state to -1 with a transparent
     * colour.
     */
    override fun onNoClick() {
        binding?.addressInput?.setText("")
        binding?.addressInput?.requestFocus()
        signUpDetailViewModel.emailResId.postValue(MobileR.color.transparent_100_pc)
        signUpDetailViewModel.emailErrorLiveData.postValue(-1)
    }

    private val clickListener = View.OnClickListener { view: View? ->
        when (view?.id) {
            // Both dividers write the same title string into idNumberInput and move the cursor to
            // its end.
            MobileR.id.divider_top -> {
                binding?.idNumberInput?.setText(MobileR.string.sso_signup_profile_title)
                binding?.idNumberInput?.let { it.setSelection(it.length()) }
            }

            MobileR.id.divider_bottom -> {
                binding?.idNumberInput?.setText(MobileR.string.sso_signup_profile_title)
                binding?.idNumberInput?.let { it.setSelection(it.length()) }
            }
        }
    }

    private fun requestEmail() {
        // When nameInput is empty, the names come from cityInput and stateInput, the fields
        // prefilled from the args in social sign-up.
        if (binding?.nameInput?.text.isNullOrEmpty()) {
            signUpDetailViewModel.sendEmailRequest(
                emailAddress = args.userName,
                firstName = binding?.cityInput?.text.toString() ?: binding?.nameInput?.text.toString(),
                lastName = binding?.stateInput?.text.toString() ?: binding?.addressInput?.text.toString(),
                typo = args.typo,
            )
        } else {
            signUpDetailViewModel.sendEmailRequest(
                emailAddress = args.userName,
                firstName = binding?.nameInput?.text.toString(),
                lastName = binding?.addressInput?.text.toString(),
                typo = args.typo,
            )
        }
    }

    /**
     * Only the email, typo and authMethod carry values. Every other field is sent blank, and the
     * lock count is sent as zero.
     */
    private fun updateUserLegalInfo() {
        signUpDetailViewModel.updateUserInfo(
            primaryEmail = args.userName,
            primaryPhone = "",
            personalStatePat = "",
            accessToken = "",
            idToken = "",
            userEnterOrSelectedOther = "",
            userEnterOrSelectedGanderType = "",
            userEnterOrSelectedEthnicityType = "",
            userEnterOrSelectedResidenceType = "",
            userEnterOrSelectedMaritalStatusType = "",
            userEnterOrSelectedEducationType = "",
            userEnterOrSelectedAltEmailType = "",
            selectedAreaCode = "",
            screenModel = "",
            rawPin = "",
            screenType = "",
            userEnterOrSelectedAltPhoneType = "",
            userEnterOrSelectedAltAreaCodeStr = "",
            invalidLoginLockCount = 0,
            userEnterOrSelectedAddCountryStr = "",
            typo = args.typo,
            authMethod = args.authMethod,
        )
    }

    private fun openCalender() {
        // The picker opens on today's date, which lies after the maxDate set below.
        val m = Calendar.getInstance()
        val d = m.get(Calendar.DATE)
        val mon = m.get(Calendar.MONTH)
        val y = m.get(Calendar.YEAR)
        val picker = DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                binding?.stateInput?.setText(String.format("${if (dayOfMonth < 10) "0" else ""}$dayOfMonth-${if ((monthOfYear + 1) < 10) "0" else ""}${(monthOfYear + 1)}-$year"))
                // Reads the text just written above, so this call has to stay after setText.
                analytics.trackEventSurrogateProvidedDOB(binding?.stateInput?.text.toString())
            },
            y,
            mon,
            d,
        )
        // The same calendar is shifted twice. maxDate is 12 years before today, and minDate is a
        // further 100 years back. Only birth dates between 112 and 12 years ago can be picked.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -12)
        picker.datePicker.maxDate = calendar.timeInMillis
        calendar.add(Calendar.YEAR, -100)
        picker.datePicker.minDate = calendar.timeInMillis
        picker.show()
    }

    /**
     * A dialog still showing when the view goes away would outlive it. It is dismissed and dropped
     * before the view is torn down.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
