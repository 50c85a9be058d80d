/*
 * Shows the account's personal-details form in Compose and runs its save and OTP flows through
 * ProfileInfoViewModel. On first entry it loads the user and the country list, fills the form once
 * the account arrives, then reacts to several view-model state flows. Most of these are handled in
 * the composition body and then set back to null, so the next recomposition does not act on them
 * again. A save runs submitChanges, then checkVerificationRequiredState, then either OTP
 * navigation through the static ssoBridge or updateUserInfo. When the view is destroyed, the
 * edited names and birth date go to the static CallbackRegistry listener, which is then cleared.
 */
package com.lannotix.sso.account.view

import android.app.Activity
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.nullIfEmpty
import com.lannotix.core.utils.tryRun
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.R
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.account.ui.ProfileInfoPage
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Three view models are held here: ProfileInfoViewModel owns the form and its request states,
 * CountryListingViewModel supplies the dialing-code lists, and SsoViewModel supplies
 * userDetailsChangeState.
 */
class ProfileInfoFragment : ThemedFragment() {
    /**
     * Resolved through Koin's viewModel(), while the two below come from androidx viewModels();
     * all three are scoped to this fragment, so they and their flags outlive a view recreation.
     */
    val profileInfoViewModel: ProfileInfoViewModel by viewModel()
    private val countryListingModel: CountryListingViewModel by viewModels()
    private val ssoViewModel: SsoViewModel by viewModels()

    /**
     * These three are set only by the form's change callbacks, never when the form is filled from
     * the account, so each stays null unless the user edits that field; onDestroyView reports
     * them.
     */
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: String? = null

    /**
     * Callbacks supplied by the host through the companion's ssoBridge; this fragment itself calls
     * only navigationToOtp and navigationToOtpRateLimit.
     */
    interface SSOBridge {
        fun onLoginSuccess()

        fun onEmailOpenedInAppBrowser(
            context: Context?,
            url: String,
            title: String,
        )

        fun openFeedBack(
            fragment: Fragment?,
            url: String,
        )

        fun openAvaChatActivity(
            activity: Activity,
            cipheredText: String,
            source: String,
        )

        fun splashFinished()

        fun isPasskeyEnabled(): Boolean

        fun onboardingEnabled(): Boolean

        fun updateIntent(activity: Activity?)

        fun navigateToMainFragment(context: Context)

        fun navigateToOnboardingFragment(
            context: Context,
        )

        fun navigationToOtp(
            fragment: Fragment,
            otpModel: OtpModel,
        )

        fun navigationToOtpRateLimit(fragment: Fragment, otpRateLimit: Int)

        /**
         * This function used to get google web client id
         */
        fun getGoogleDefaultWebClientId(context: Context?): String?

        fun onLanguageChanged(
            activity: Activity?,
            settingsModel: SettingsModel,
        )

        fun isSSOV3FlagEnabled(): Boolean
    }

    /**
     * Holds one listener for the whole process; onDestroyView invokes it and then clears it, so a
     * listener set once is called at most once.
     */
    object CallbackRegistry {
        var profileInfoClosedCallback: ((Any?) -> Unit)? = null
    }

    /**
     * Payload for profileInfoClosedCallback; a field is null when the user did not edit it, and
     * dateOfBirth arrives with its slashes removed.
     */
    data class UserPersonalInfoData(val firstName: String?, val lastName: String?, val dateOfBirth: String?)

    companion object {
        /**
         * Static and nullable: every ssoBridge?. call in this class does nothing while it is
         * unset.
         */
        var ssoBridge: SSOBridge? = null
    }

    /**
     * Screen identity read by ThemedFragment; a new model is built on each read.
     */
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            visibleScreenName = "account-personal-info",
            productName = "ACCOUNT",
            gsheetName = "accounts",
        )
    }

    /**
     * Collects every view-model flow as Compose state, runs the one-time load and the effects
     * keyed on the verification state and the account, handles pending results in the body, and
     * finally renders ProfileInfoPage inside PhoenixTheme.
     */
    @Composable
    override fun ThemedContent(
        theme: Theme,
    ) {
        // The current form values; the change callbacks below and the OTP models read it.
        val userInfo by profileInfoViewModel.userInfo.collectAsStateWithLifecycle()
        // The account starts as null, so the form is filled only once it arrives. The flow is
        // remembered: each read of accountState is a new flow, whose collection would restart
        // (and refill the form) on every recomposition.
        val account by androidx.compose.runtime.remember { profileInfoViewModel.accountState }
            .collectAsStateWithLifecycle(initialValue = null)
        val checkVerificationRequired by profileInfoViewModel.checkVerificationRequiredState.collectAsStateWithLifecycle()
        val updateUserState by profileInfoViewModel.updateUserInfoState.collectAsStateWithLifecycle()
        val showGuardianInfo by profileInfoViewModel.showGuardianInfo.collectAsStateWithLifecycle()

        val requestPhoneOtpState by profileInfoViewModel.requestPhoneOtpState.collectAsStateWithLifecycle()
        val requestEmailOtpState by profileInfoViewModel.requestEmailOtpState.collectAsStateWithLifecycle()

        val mRateLimit by profileInfoViewModel.switchToOtpRateLimitFragmentState.collectAsStateWithLifecycle()
        val countryList by countryListingModel.countryListState.collectAsStateWithLifecycle()
        val userDetailsChange by ssoViewModel.userDetailsChangeState.collectAsStateWithLifecycle()
        val context = LocalContext.current

        // This runs on every recomposition, and each registration for the same key replaces the
        // last, so the listener saves the account captured by the latest composition. A result
        // under this key saves directly, with no second verification check.
        setFragmentResultListener("verified_number") { _, _ ->
            showSnackBar(getRemoteString(R.string.account_profile_info_dialog_saving))
            profileInfoViewModel.updateUserInfo(account)
        }

        // LaunchedEffect(Unit) reruns whenever the view is rebuilt, so the flag kept on the
        // fragment-scoped view model stops a second fetch of the user and the countries.
        LaunchedEffect(Unit) {
            if (!profileInfoViewModel.isExecuteOnceContentCompleted) {
                profileInfoViewModel.fetchUserInfo()
                countryListingModel.fetchCountries(
                    context.resources.openRawResource(R.raw.new_country_list),
                    categoryListHeader = getRemoteString(R.string.account_profile_info_text_popular_countries_region),
                )
                profileInfoViewModel.isExecuteOnceContentCompleted = true
            }
        }

        /* checking if phone verification is required before saving */
        LaunchedEffect(checkVerificationRequired) {
            // Reruns each time the pair changes; the function resets the state to null at its end,
            // and that rerun with null returns at once.
            checkVerificationRequiredState(checkVerificationRequired, account, userInfo)
        }

        /* filling the form from the account */
        LaunchedEffect(account) {
            with(account) {
                this?.let {
                    (it.info)?.let { info ->
                        profileInfoViewModel.onGenderChange(if (info.gender.equals("male", true)) Gender.MALE else Gender.FEMALE)
                        // The three change counters are copied only when the account carries them;
                        // otherwise the view model keeps its current values.
                        info.updateNamesCount?.let { it1 -> profileInfoViewModel.updateNameCount(it1) }
                        info.updateUsernameCount?.let { it1 -> profileInfoViewModel.updateUserNameCount(it1) }
                        info.updateMobilePhoneCount?.let { it1 -> profileInfoViewModel.updateMobilePhoneCount(it1) }
                        profileInfoViewModel.onFistNameChange(info.firstName.orEmpty())
                        profileInfoViewModel.onLastNameChange(info.lastName.orEmpty())
                        profileInfoViewModel.onDobChange(info.dateOfBirth.orEmpty())
                        profileInfoViewModel.onEmailChange(info.username.orEmpty())
                        // When the account's dialingCode is not set, 60 is used. For example, "65"
                        // becomes "+65" and an unset code becomes "+60".
                        profileInfoViewModel.onDialingCodeChange("+${if (info.dialingCode.isSet()) info.dialingCode else 60}")
                        profileInfoViewModel.onPhoneNumberChange(info.phoneNumber.orEmpty())
                        // The last space-separated word of the guardian's full name becomes the
                        // last name and the rest becomes the first name, so "Ann Marie Lee" gives
                        // "Ann Marie" and "Lee".
                        val guardianLastName = info.parentGuardianFullName?.split(" ")?.last()
                        profileInfoViewModel.onGuardianFirstNameChange(
                            info.parentGuardianFullName?.removeSuffix(" $guardianLastName").orEmpty(),
                        )
                        profileInfoViewModel.onGuardianLastNameChange(
                            guardianLastName.orEmpty(),
                        )
                        profileInfoViewModel.onGuardianDocChange(info.parentGuardianDocNumber.orEmpty())
                        profileInfoViewModel.onGuardianEmailChange(info.parentGuardianEmail.orEmpty())
                        // Uses the guardian relationship when present, otherwise the emergency
                        // relationship, otherwise an empty string.
                        profileInfoViewModel.onRelationChange(
                            info.parentGuardianRelationship ?: info.emergencyRelationship.orEmpty(),
                        )
                        // Turns the emergency-contact option on only when an emergency first name
                        // exists; it is never turned off here.
                        if (!info.emergencyFirstName.isNullOrEmpty()) {
                            profileInfoViewModel.useEmergencyContact(true)
                        }
                    }
                }
            }
        }
        /* observing update user info state */

        updateUserState?.let {
            // Handled in the composition body: a Success shows a confirmation and resets the
            // state, and an Error resets the state and shows its message.
            val state = it.state
            if (state is com.lannotix.sso.account.models.State.Success) {
                showSnackBar(
                    getRemoteString(R.string.account_changes_saved_successfully),
                )

                // When the screen was opened with coming_from equal to "editSocialProfile"
                // (ignoring case), a save reports success to the previous screen and leaves right
                // away.
                arguments?.let { bundle ->
                    bundle.getString("coming_from")?.let { comingFrom ->
                        if (comingFrom.equals("editSocialProfile", true)) {
                            setSuccessInfoUpdate(true)
                            findNavController().navigateUp()
                        }
                    }
                }

                preferenceHelper.isPhoneVerificationRequired = false
                // Cleared so later recompositions do not show the snack bar or navigate again.
                profileInfoViewModel._updateUserInfoState.value = null
                // Fetches the user again after the save, on the fragment's lifecycleScope, since
                // the composition body cannot await it.
                lifecycleScope.launch {
                    profileInfoViewModel.fetchUserInfo()
                }
            } else if (state is com.lannotix.sso.account.models.State.Error) {
                tryRun {
                    profileInfoViewModel._updateUserInfoState.value = null
                }
                hideLoadingDialog()
                // Errors with either of these two message ids show no snack bar here; any other id
                // is shown, and a null id shows nothing.
                val messageId = state.error.messageId
                if (messageId != R.string.account_profile_info_text_number_linked_to_an_existing_account &&
                    messageId != R.string.account_profile_info_text_unable_to_process_your_signup_request_due_to_security_reasons
                ) {
                    messageId?.let { id ->
                        showSnackBar(getRemoteString(id))
                    }
                }
            }
        }

        // A successful phone OTP request opens the OTP screen for an email change (purpose
        // USERNAME_CHANGE). Each field prefers the non-empty stored preference and falls back to
        // the form value, with "+" stripped from the form's dialing code.
        requestPhoneOtpState?.let {
            with(it) {
                when (this) {
                    is com.lannotix.sso.account.models.State.Success -> {
                        hideLoadingDialog()
                        ssoBridge?.navigationToOtp(
                            fragment = this@ProfileInfoFragment,
                            otpModel =
                                OtpModel(
                                    email = preferenceHelper.personalEmail,
                                    firstName =
                                        preferenceHelper.userFirstName.nullIfEmpty()
                                            ?: userInfo.firstName,
                                    lastName =
                                        preferenceHelper.userLastName.nullIfEmpty()
                                            ?: userInfo.lastName,
                                    purpose = Purpose.USERNAME_CHANGE.purpose,
                                    dialingCode =
                                        preferenceHelper.dialingCode.nullIfEmpty()
                                            ?: userInfo.dialingCode?.replace("+", ""),
                                    mobilePhone =
                                        preferenceHelper.phoneNumberWithoutDial.nullIfEmpty()
                                            ?: userInfo.phoneNumber,
                                ),
                        )
                        // Reset after navigating so that returning to this screen does not open
                        // the OTP screen again.
                        profileInfoViewModel._requestPhoneOtpState.value = null
                    }

                    is com.lannotix.sso.account.models.State.Error -> {
                        tryRun {
                            hideLoadingDialog()
                        }
                        hideLoadingDialog()
                        (this as? com.lannotix.sso.account.models.State.Error)?.error?.message?.let { message ->
                            showSnackBar(message)
                        }
                        // Reset so the same error message is not shown again on the next
                        // recomposition.
                        profileInfoViewModel._requestPhoneOtpState.value = null
                    }

                    else -> {}
                }
            }
        }

        // A successful email OTP request opens the OTP screen for a phone change; unlike the phone
        // flow, no dialing code or mobile number is passed.
        requestEmailOtpState?.let {
            with(it) {
                when (this) {
                    is com.lannotix.sso.account.models.State.Success -> {
                        hideLoadingDialog()
                        ssoBridge?.navigationToOtp(
                            fragment = this@ProfileInfoFragment,
                            otpModel =
                                OtpModel(
                                    email = preferenceHelper.personalEmail,
                                    firstName =
                                        preferenceHelper.userFirstName.nullIfEmpty()
                                            ?: userInfo.firstName,
                                    lastName =
                                        preferenceHelper.userLastName.nullIfEmpty()
                                            ?: userInfo.lastName,
                                    purpose = Purpose.PHONE_CHANGE.purpose,
                                ),
                        )
                        profileInfoViewModel._requestEmailOtpState.value = null
                    }

                    is com.lannotix.sso.account.models.State.Error -> {
                        tryRun {
                            hideLoadingDialog()
                        }
                        hideLoadingDialog()
                        (this as? com.lannotix.sso.account.models.State.Error)?.error?.message?.let { showSnackBar(it) }
                        profileInfoViewModel._requestEmailOtpState.value = null
                    }

                    else -> {}
                }
            }
        }

        /**
         * Function to call if the user crosses the otp request limit.
         */
        mRateLimit?.let {
            // Only a positive limit navigates, so null or 0 does nothing; the state is reset first
            // so that later recompositions do not navigate again.
            if (it > 0) {
                profileInfoViewModel.resetOtpLimitFragmentLiveData()
                ssoBridge?.navigationToOtpRateLimit(this, it)
            }
        }

        PhoenixTheme(theme, false) {
            ProfileInfoPage(
                alertText = updateEmailPhoneNumberLabelText(),
                userScreenInfo = userInfo,
                data = updateUserState,
                userDetailChangeData = userDetailsChange,
                hasGuardian = showGuardianInfo,
                countryList = countryList.second.map {
                    ListView.Model.Default(
                        id = it.dialingCode.orEmpty(),
                        primaryText = it.countryName + "(+${it.dialingCode})",
                    )
                }.toImmutableList(),
                prefixList = countryList.first.map {
                    ListView.Model.Default(
                        id = it.dialingCode.orEmpty(),
                        primaryText = it.countryName + "(+${it.dialingCode})",
                    )
                }.toImmutableList(),
                onFirstNameChange = {
                    firstName = it
                    profileInfoViewModel.onFistNameChange(it)
                },
                onLastNameChange = {
                    lastName = it
                    profileInfoViewModel.onLastNameChange(it)
                },
                onDOBChange = {
                    dateOfBirth = it
                    profileInfoViewModel.onDobChange(it)
                },
                onEmailChange = {
                    profileInfoViewModel.onEmailChange(it)
                },
                onDialingCodeChange = {
                    profileInfoViewModel.onDialingCodeChange(it)
                },
                onMobileNumberChange = {
                    profileInfoViewModel.onPhoneNumberChange(it)
                },
                onGuardianFirstNameChange = {
                    profileInfoViewModel.onGuardianFirstNameChange(it)
                },
                onGuardianLastNameChange = {
                    profileInfoViewModel.onGuardianLastNameChange(it)
                },
                onGuardianDocChange = {
                    profileInfoViewModel.onGuardianDocChange(it)
                },
                onGuardianEmailChange = {
                    profileInfoViewModel.onGuardianEmailChange(it)
                },
                dropDownSelectionChange = {
                    profileInfoViewModel.onRelationChange(it)
                },
                useEmergencyContact = {
                    profileInfoViewModel.useEmergencyContact(it)
                },
                onGenderChange = {
                    profileInfoViewModel.onGenderChange(it)
                },
                onSubmitClick = {
                    submitChanges()
                },
                // Changing the email is confirmed by a code sent to the stored phone number; the
                // request's success opens the code screen (requestPhoneOtpState above).
                onEmailEditClick = {
                    showLoadingDialog()
                    profileInfoViewModel.requestPhoneOtpForEmailUpdate(
                        preferenceHelper.dialingCode, preferenceHelper.phoneNumberWithoutDial
                    )
                },
                // Changing the phone number is confirmed by a code sent to the stored email.
                onMobileNumberEditClick = {
                    showLoadingDialog()
                    profileInfoViewModel.requestEmailOtpForPhoneNumberUpdate(preferenceHelper.personalEmail)
                },
                onBackButtonClick = {
                    setSuccessInfoUpdate(false)
                    findNavController().navigateUp()
                },
                isMobileValid = {
                    profileInfoViewModel.isValidMobile(it)
                },
                openAskBo = {
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        requireContext(),
                        CoreManager.getString("update_name_error_askbo_url"),
                        getRemoteString(R.string.account_profile_info_text_askbo),
                    )
                },
            )
        }
    }

    /**
     * Handles the result of checkIfVerificationRequired, a pair of request state and "needs
     * verification". A non-Success state returns before the reset at the end, and an Error first
     * shows its message id. On Success, true opens phone-verification OTP when the user's email is
     * set, false saves at once, and null only resets.
     */
    suspend fun checkVerificationRequiredState(
        verificationState: Pair<com.lannotix.sso.account.models.State?, Boolean?>?,
        account: Account?,
        userInfo: UserScreenInfo,
    ) {
        val state = verificationState?.first
        if (state !is com.lannotix.sso.account.models.State.Success) {
            if (state is com.lannotix.sso.account.models.State.Error) {
                tryRun {
                    (verificationState?.first as? com.lannotix.sso.account.models.State.Error)?.error?.messageId?.let {
                        showSnackBar(getRemoteString(it))
                    }
                }
            }
            return
        }
        if (verificationState?.second == true) {
            // A suspend call, which is why this function is suspend and is run from
            // LaunchedEffect.
            val email = SsoManager.suspendGetUserEmail()
            if (email.isSet()) {
                // the phone number has to be verified with an OTP before the profile is saved
                ssoBridge?.navigationToOtp(
                    this,
                    OtpModel(
                        email,
                        preferenceHelper.userFirstName.nullIfEmpty() ?: userInfo.firstName,
                        preferenceHelper.userLastName.nullIfEmpty() ?: userInfo.lastName,
                        if (preferenceHelper.userGender == 0) "male" else "female",
                        userInfo.dialingCode?.replace("+", ""),
                        userInfo.phoneNumber,
                        purpose = Purpose.PHONE_VERIFICATION.purpose,
                    ),
                )
            }
        } else if (verificationState?.second == false) {
            showSnackBar(getRemoteString(R.string.account_profile_info_dialog_saving))
            profileInfoViewModel.updateUserInfo(account)
        }
        // Setting the state to null reruns the LaunchedEffect above, which then returns through
        // the non-Success branch.
        profileInfoViewModel._checkVerificationRequiredState.value = null
    }

    /**
     * Starts a save: when the form passes validation, it asks the view model whether the phone
     * needs verification. The answer arrives through checkVerificationRequiredState, not as a
     * return value.
     */
    fun submitChanges() {
        if (profileInfoViewModel.validateForm()) {
            profileInfoViewModel.updateSaveClicked(false)
            val userInfo = profileInfoViewModel.userInfo.value
            // The phone number is sent without its dialing-code prefix. With dialingCode "+60" and
            // phoneNumber "+60123", the body gets "+60" and "123"; a number that lacks the prefix
            // is sent unchanged.
            profileInfoViewModel.checkIfVerificationRequired(
                VerificationRequiredRequestBody(
                    userInfo.dialingCode.orEmpty(),
                    profileInfoViewModel.userInfo.value.phoneNumber
                        ?.removePrefix(profileInfoViewModel.userInfo.value.dialingCode.orEmpty())
                        .orEmpty(),
                ),
            )
        }
    }

    /**
     * Picks the label text from two feature flags. With both off, the email-or-mobile wording is
     * used; with only update_emailId off, the email wording; with only update_mobile_number off,
     * the mobile wording; with both on, an empty string.
     */
    private fun updateEmailPhoneNumberLabelText(): String {
        return if (!CoreManager.isFlagEnabled("update_emailId")) {
            if (!CoreManager.isFlagEnabled("update_mobile_number")) {
                resources.getString(
                    R.string.account_profile_info_dialog_change_email_or_mobile_message,
                    resources.getString(R.string.account_profile_info_text_change_email_or_mobile_substring),
                )
            } else {
                resources.getString(
                    R.string.account_profile_info_dialog_change_email_or_mobile_message,
                    resources.getString(R.string.account_profile_info_text_change_email_substring),
                )
            }
        } else if (!CoreManager.isFlagEnabled("update_mobile_number")) {
            resources.getString(
                R.string.account_profile_info_dialog_change_email_or_mobile_message,
                resources.getString(R.string.account_profile_info_text_change_mobile_substring),
            )
        } else {
            ""
        }
    }

    /**
     * The system back button behaves like the page's back button: it reports no successful update,
     * then navigates up.
     */
    override val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setSuccessInfoUpdate(false)
                findNavController().navigateUp()
            }
        }

    /**
     * Writes the flag into the previous back-stack entry's SavedStateHandle under
     * "success_info_update", but only when coming_from is "editSocialProfile" (ignoring case).
     * Without that argument or a previous entry, nothing is written.
     */
    fun setSuccessInfoUpdate(successInfoUpdate: Boolean) {
        arguments?.let { bundle ->
            bundle.getString("coming_from")?.let { comingFrom ->
                if(comingFrom.equals("editSocialProfile", true)) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("success_info_update", successInfoUpdate)
                }
            }
        }
    }

    /**
     * Returns null for null or empty input and otherwise drops every "/", so "dd/mm/yyyy" becomes
     * "ddmmyyyy".
     */
    fun removeSlashes(input: String?): String? {
        return if (input.isNullOrEmpty()) {
            null
        } else {
            input.replace("/", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener gets null when none of the three fields was edited; otherwise it gets all
        // three, with null for any field left unedited.
        val data =
            if (firstName == null &&
                lastName == null &&
                dateOfBirth == null
            ) {
                null
            } else {
                UserPersonalInfoData(
                    firstName = this.firstName,
                    lastName = this.lastName,
                    dateOfBirth = removeSlashes(this.dateOfBirth),
                )
            }
        CallbackRegistry.profileInfoClosedCallback?.invoke(data)
        // Cleared after the call, so a later view destruction does not notify the same listener
        // again.
        CallbackRegistry.profileInfoClosedCallback = null
    }

    /**
     * Resolves AnalyticsWrapper from Koin on each call; JvmName exposes it to Java as
     * analyticsWrapperOf.
     */
    @JvmName("analyticsWrapperOf") fun getAnalyticsWrapper(): AnalyticsWrapper = get()
}
