/*
 * One click listener serves the buttons of the signup detail screen, and the action code given at
 * construction picks what a click does. Field text comes from the fragment's binding and field
 * states from its signup view model. Error states are written back to that view model, and clicks
 * and field errors go to the fragment's analytics. On continue it checks every field and fills the
 * stored signup model with the form values. It then updates user info, signs up, or requests an
 * OTP, depending on a preference flag and the social platform.
 */
package app.fragment.actions

import android.app.DatePickerDialog
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.screenshot.DatePickerListener
import app.util.CommonHelpers
import com.lannotix.fragment.SignupDetailFragment
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.layout.UiUtil
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentProfileUpdateBinding
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.util.AppUtils
import com.lannotix.util.StringUtils
import com.lannotix.util.ViewUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Each button gets its own instance. `action` should be one of the companion constants, and any
 * other value falls through to the password visibility toggle.
 */
class SignupDetailClickListener(val fragment: SignupDetailFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            SIGNUP_ACTION_BACK -> {
                fragment.activity?.run {
                    // The keyboard is hidden first, so it is already dismissed when back
                    // navigation runs on the line below.
                    UiUtil.hideKeyBoard(this)
                }
                fragment.activity?.onBackPressed()
            }
            SIGNUP_ACTION_CODE -> {
                fragment.analytics.trackSignupCodeClick()
                CountryListingHelper.launcher(
                    fragment, CountryListingHelper.TYPE.COUNTRY_DIALING_CODES, null, null,
                    fragment.resultLauncher
                )
            }
            SIGNUP_ACTION_DOB -> {
                fragment.activity?.apply {

                    var noYear: Int
                    var noDay: Int
                    var monthOfYear: Int

                    fragment.analytics.trackSignupDobClick()

                    // A non-empty field must have at least ten characters, with day, month and
                    // year at fixed positions. For example, "07/03/1990" gives day 7, month index
                    // 2 and year 1990.
                    val todaysDate = fragment.binding?.editTextDob?.text?.toString() ?: ""

                    if (todaysDate.isNotEmpty()) {
                        noDay = todaysDate.substring(0, 2).toInt()
                        // The minus one is needed because DatePickerDialog counts months from
                        // zero, while the field counts from one.
                        monthOfYear = todaysDate.substring(3, 5).toInt() - 1
                        noYear = todaysDate.substring(6, 10).toInt()
                    } else {
                        // With an empty field, the picker opens on today's date moved back 18
                        // years. Calendar.add clamps a 29 February to 28 February when the target
                        // year is not a leap year.
                        val calendar = Calendar.getInstance(Locale.ENGLISH)

                        calendar.time = Date()
                        calendar.add(Calendar.YEAR, -18)

                        noYear = calendar.get(Calendar.YEAR)
                        monthOfYear = calendar.get(Calendar.MONTH)
                        noDay = calendar.get(Calendar.DAY_OF_MONTH)
                    }

                    val dialog = DatePickerDialog(this, DatePickerListener(fragment, 1), noYear, monthOfYear, noDay)
                    // The picker's upper limit is the current moment, so no future date can be
                    // chosen. The starting date from the field is not checked against this limit.
                    dialog.datePicker.maxDate = Date().time
                    dialog.show()
                }
            }
            SIGNUP_ACTION_CONTINUE -> {
                fragment.analytics.trackSignupContinueClick()

                val sso = fragment.args.socialPlatform
                var isValid = true

                // Collects a key for each failing field, which is reported to analytics in one
                // call.
                var notsatisfied = ArrayList<String>()

                // Field error states: 2 means valid, 1 means incomplete
                if (sso != null) {
                    // For social signup, email and password are marked valid before the checks, so
                    // those two checks always pass.
                    fragment.signUpDetailViewModel.emailErrorLiveData.value = 2
                    fragment.signUpDetailViewModel.passwordErrorLiveData.value = 2
                }

                // Any value other than 2, including null when the state was never set, counts as
                // incomplete and is overwritten with 1.
                if (fragment.signUpDetailViewModel.emailErrorLiveData.value != 2) {
                    fragment.signUpDetailViewModel.emailErrorLiveData.value = 1
                    isValid = false
                    notsatisfied.add("email")
                }
                if (fragment.signUpDetailViewModel.passwordErrorLiveData.value != 2) {
                    fragment.signUpDetailViewModel.passwordErrorLiveData.value = 1
                    // A failing password also resets all three password condition indicators to 0.
                    fragment.signUpDetailViewModel.passwordCondition1.value = 0
                    fragment.signUpDetailViewModel.passwordCondition2.value = 0
                    fragment.signUpDetailViewModel.passwordCondition3.value = 0
                    isValid = false
                    notsatisfied.add("password")
                }
                if (fragment.signUpDetailViewModel.firstNameErrorLiveData.value != 2) {
                    fragment.signUpDetailViewModel.firstNameErrorLiveData.value = 1
                    isValid = false

                    notsatisfied.add("givenname")
                }
                if (fragment.signUpDetailViewModel.lastNameErrorLiveData.value != 2) {
                    fragment.signUpDetailViewModel.lastNameErrorLiveData.value = 1
                    isValid = false

                    notsatisfied.add("surname")
                }

                if (fragment.signUpDetailViewModel.mobilePhoneErrorLiveData.value != 2) {
                    fragment.signUpDetailViewModel.mobilePhoneErrorLiveData.value = 1
                    isValid = false

                    notsatisfied.add("mobile")
                }

                // Date of birth and dialing code are checked by their field text, not by a view
                // model state. The dialing code has no error state that is cleared here.
                if (fragment.binding?.editTextDob?.text.toString().isEmpty()) {
                    fragment.signUpDetailViewModel.dateOfBirthErrorLiveData.value = 1
                    isValid = false

                    notsatisfied.add("dob")
                }

                if (fragment.binding?.editTextDialCode?.text.toString().isEmpty()) {
                    notsatisfied.add("code")
                    fragment.signUpDetailViewModel.dialingCodeErrorLiveData.value = 1
                    isValid = false
                }

                // Every check runs even after one fails, so the error list and the error states
                // cover every failing field at once.
                if (!isValid) {
                    fragment.analytics.trackSignupFieldError(notsatisfied)

                }
                if (isValid) {
                    val email = fragment.binding?.etEmail?.text.toString()
                    val password = fragment.binding?.etPassword?.text.toString()

                    val prefs = fragment.lazyStyleProvider.value
                    val signupReq = SignUpModelRequest()
                    signupReq.email = email
                    signupReq.password = password
                    // Email and password are saved through the lazily provided preferences before
                    // the full signup model is built.
                    AppUtils.saveEmailAndPassword(prefs, signupReq)

                    Timber.d("is VALID!!!!")
                    ViewUtils.hideKeyboard(fragment.activity)
                    fragment.binding?.etEmail?.clearFocus()

                    val dob = StringUtils.getddMMYYYYfromddMMyyyyy(fragment.binding?.editTextDob?.text.toString())
                    // The `!!` throws if the binding is missing. Any state other than male
                    // checked, including no selection, gives "female".
                    val gender = if (fragment.binding?.radioButtonMale?.isChecked!!) {
                        "male"
                    } else {
                        "female"
                    }

                    val preferenceHelper = fragment.iPreferenceHelper
                    val sharedPreference = preferenceHelper.sharedPreference
                    // The model is loaded from shared preferences, and only the fields set below
                    // are replaced. Other stored values, such as the password, carry through.
                    val signupModel = AppUtils.fetchSignupModel(sharedPreference)
                    signupModel.dateOfBirth = dob
                    signupModel.gender = gender
                    signupModel.firstName = fragment.binding?.etFirstName?.text.toString()
                    signupModel.lastName = fragment.binding?.etLastName?.text.toString()

                    if (fragment.args.socialPlatform != null) {
                        // For social signup, email and state come from the navigation arguments
                        // and override what is stored.
                        signupModel.email = fragment.args.Email
                        signupModel.state = fragment.args.State
                    }

                    signupModel.emailLanguageCode = preferenceHelper.languageOrDefault
                    signupModel.sendEmail = true

                    signupModel.mobileNo = fragment.binding?.etMobilePhone?.text.toString()
                    val dialingCode = fragment.binding?.editTextDialCode?.text.toString()
                    // Spaces and plus signs are removed, so "+ 44" becomes "44".
                    signupModel.dialingCode = dialingCode.replace(" ", "").replace("+", "")
                    signupModel.dvToken = preferenceHelper.dataVisorToken

                    // The model is only saved and submitted when it has an email. Otherwise
                    // nothing is sent, but the tap is still tracked below.
                    if (signupModel.email != null) {
                        AppUtils.saveSignupModel(sharedPreference, signupModel)

                        signupModel.run {
                            val isOtpEnabled = preferenceHelper.isEnabledOtpFromSsoPublic
                            // `&&` binds tighter than `||`, so this branch runs only when OTP is
                            // disabled and the platform is GOOGLE or FACEBOOK. Such users get a
                            // profile update instead of a signup.
                            if (isOtpEnabled.not() && fragment.args.socialPlatform == SocialPlatform.GOOGLE || isOtpEnabled.not() && fragment.args.socialPlatform == SocialPlatform.FACEBOOK) {
                                // Create a instance of UpdateUserInfoRequest with only the profile fields and the phone number
                                val updateUserInfoRequest = UpdateUserInfoRequest(firstName,
                                    lastName,
                                    gender,
                                    dateOfBirth,
                                    email,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    CommonHelpers.concatPair(this.dialingCode, mobileNo),
                                    null)
                                // The phone number is sent as the concatPair of the normalized
                                // dialing code and the mobile number. All other optional fields
                                // are null.
                                fragment.signUpDetailViewModel.updateUserInfo(updateUserInfoRequest)
                            } else if (isOtpEnabled.not()) {
                                // With OTP disabled and no GOOGLE or FACEBOOK platform, signup
                                // runs with no arguments, so it relies on the model saved just
                                // above.
                                fragment.signUpDetailViewModel.signup()
                            } else {
                                // With OTP enabled, the OTP request takes this signup model
                                // directly, whatever the platform.
                                fragment.requestOtpViewModel.generateOtp(this)
                            }
                        }
                    }
                    // This is tracked on every valid continue, whichever branch ran and even when
                    // no email was present.
                    fragment.analytics.trackSignUpTap("SignUp_Home","SignUp Button")
                } else {
                    // Listeners on the nudge views are cleared before the nudge is shown, so
                    // tapping them does nothing here.
                    fragment.binding?.completeProfileNudge?.setOnClickListener(null)
                    fragment.binding?.errorNudgeText?.setOnClickListener(null)

                    fragment.signUpDetailViewModel.shouldShowCompleteNudgeLiveData.value = true
                }
            }
            SIGNUP_ACTION_AVA_CHAT -> {
                fragment.context?.apply {
                    // The chat is opened with three empty strings and only when the fragment has a
                    // context.
                    AppUtils.openAVAChat(this, "", "", "")
                }
            }
            // Any other action toggles the password visibility
            else -> {
                // Compares the current transformation with the shared masking instance. If the
                // text is masked, it is revealed and the "on" icon is set, otherwise it is masked
                // again. The `!!` throws if the binding, the field or its transformation is null.
                if (fragment.binding?.etPassword?.transformationMethod?.equals(PasswordTransformationMethod.getInstance())!!) {
                    fragment.binding?.ivPassword?.setImageResource(R.drawable.ic_visibility_on_gray)
                    fragment.binding?.etPassword?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    fragment.binding?.ivPassword?.setImageResource(R.drawable.ic_visibility_off_gray)
                    fragment.binding?.etPassword?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * Action codes run from 0 to 4. Any other value passed to the constructor selects the password
     * toggle branch.
     */
    companion object {
        const val SIGNUP_ACTION_AVA_CHAT = 0
        const val SIGNUP_ACTION_DOB = 1
        const val SIGNUP_ACTION_CODE = 2
        const val SIGNUP_ACTION_CONTINUE = 3
        const val SIGNUP_ACTION_BACK = 4
    }
}
