/*
 * Backs the sign-up details form. Text watchers and focus listeners check the first name, last
 * name, mobile number, email and password, and publish each field's state and icon through
 * LiveData that the layout observes. The password check also publishes three per-rule values next
 * to the overall field state. saveSignUpModel stores the form data as JSON in preferences, and
 * signup later reads that JSON back, sends it to the SSO client and stores the returned id, so
 * saveSignUpModel must run first. updateUserInfo sends profile changes and copies the non-null
 * fields of the reply into preferences, with all network work running on IO coroutines that post
 * Resource results.
 */
package com.lannotix.ui.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.mobile.R
import com.lannotix.sso.SsoAnalytics.trackSignupFirstNameClick
import com.lannotix.sso.SsoAnalytics.trackSignupLastNameClick
import com.lannotix.sso.SsoAnalytics.trackSignupMobileClick
import com.lannotix.sso.SsoAnalytics.trackSignupPasswordClick
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.emailCheckAPI.data.parameters.EmailCheckParameters
import com.lannotix.sso.emailCheckAPI.data.repository.EmailCheckRepository
import com.lannotix.sso.login.LoginErrorStateHelper
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.facebook.FacebookSdk
import com.google.android.material.textfield.TextInputEditText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.await
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SignUpDetailViewModel(
    private val emailCheckRepository: EmailCheckRepository,
    private val analyticsWrapper: AnalyticsWrapper,
    private val preferenceHelper: IPreferenceHelper,
    private val userInfoApiRepository: UserInfoApiRepository,
    private val ssoClientManager: SsoClientManager,
) : ViewModel(), KoinComponent {

    // Field states: -1 = untouched, 0 = invalid, 1 = empty, 2 = valid
    val firstNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val lastNameErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val mobilePhoneErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val emailErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val passwordErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val passwordCondition1: MutableLiveData<Int> = MutableLiveData(-1)
    val passwordCondition2: MutableLiveData<Int> = MutableLiveData(-1)
    val passwordCondition3: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * emailResId, errorIconPassword and dobResId hold the resource id of the field's end icon,
     * either a drawable or the transparent colour that serves as the no-icon default.
     */
    val emailResId: MutableLiveData<Int> = MutableLiveData(R.color.transparent_100_pc)
    val errorIconPassword: MutableLiveData<Int> = MutableLiveData(R.color.transparent_100_pc)
    val dobResId: MutableLiveData<Int> = MutableLiveData(R.color.transparent_100_pc)
    val dateOfBirthErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val dialingCodeErrorLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    val shouldShowCompleteNudgeLiveData = MutableLiveData(false)

    /**
     * Matches only text with at least one lowercase and one uppercase ASCII letter anywhere in it:
     * "abcDEF" matches, while "abcdef" and "ABCDEF" do not.
     */
    val passwordPatternAtLeastOne: Pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z]).+\$")
    /**
     * Matches any non-empty text that contains at least one digit anywhere.
     */
    val aNumberPattern = Pattern.compile("^(?=.*\\d).+\$")
    /**
     * The first character must be an ASCII letter, and the rest may be letters or whitespace:
     * "Mary Ann" passes, while " Ann", "O'Neil" and "José" fail and get state 0.
     */
    private val nameValidationPattern = Pattern.compile("^[a-zA-Z][a-zA-Z\\s]*\$")
    /**
     * On success this carries the HTTP status of the email check, which is only ever 200 or 400.
     */
    val emailInfoLiveData = MutableLiveData<Resource<Int>>()
    val signupLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    val updateUserInfoLiveData: MutableLiveData<Resource<UserInfoResponse>> = MutableLiveData()
    val errorIconIdFirstName = MutableLiveData(R.color.transparent_100_pc)
    val errorIconIdLastName = MutableLiveData(R.color.transparent_100_pc)
    val errorIconIdMobilePhone = MutableLiveData(R.color.transparent_100_pc)
    /**
     * Built on first use and shared by saveSignUpModel for writing and signup for reading, so both
     * sides use the same JSON shape.
     */
    private val signUpModelAdapter: JsonAdapter<SignUpModelRequest> by lazy {
        Moshi.Builder().build().adapter(SignUpModelRequest::class.java)
    }
    val handlingSocialSignUpPadding = MutableLiveData(-1)

    /**
     * Resolved from Koin on first access through KoinComponent, not passed in through the
     * constructor.
     */
    private val loginErrorStateHelper : LoginErrorStateHelper by inject()
    val pwdTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Each edit resets all three rules to 0 and then raises the passing ones to 1. postValue
        // delivers only the latest value posted before the main thread runs, so observers normally
        // see the final result and not the interim 0.
        override fun afterTextChanged(input: Editable?) {
            errorIconPassword.value = R.color.transparent_100_pc
            passwordCondition1.postValue(0)
            passwordCondition2.postValue(0)
            passwordCondition3.postValue(0)
            // The length rule is only checked for non-empty input, and "> 7" means at least 8
            // characters, which matches the ">= 8" in the final check below.
            if (input.toString().isNotEmpty())
                passwordCondition1.also {
                    val inputCount = input.toString().length > 7
                    if (inputCount) {
                        passwordCondition1.postValue(1)
                    }
                }
            passwordCondition2.also {
                if (passwordPatternAtLeastOne.matcher(input.toString()).matches())
                    passwordCondition2.postValue(1)
            }
            passwordCondition3.also {
                if (aNumberPattern.matcher(input.toString()).matches())
                    passwordCondition3.postValue(1)
            }
            when {
                // Empty input marks the field 1, and the else branch below then posts nothing more
                // for it.
                input.toString().isEmpty() -> {
                    passwordErrorLiveData.postValue(1)
                }
            }

            when {
                // When all three rules pass, the conditions go back to -1 and the field is marked
                // valid (2). Otherwise the conditions keep their 0/1 results and a non-empty field is
                // marked invalid (0).
                input.toString().length >= 8 &&
                        passwordPatternAtLeastOne.matcher(input.toString()).matches() &&
                        aNumberPattern.matcher(input.toString()).matches() -> {
                    // Example: "Abcdefg1" passes all three rules, so the conditions go to -1 and
                    // the field to 2. "abcdefg1" has no uppercase letter, so condition 2 stays 0,
                    // conditions 1 and 3 are 1, and the field is 0.
                    passwordCondition1.postValue(-1)
                    passwordCondition2.postValue(-1)
                    passwordCondition3.postValue(-1)
                    passwordErrorLiveData.postValue(2)
                }

                else -> if (input.toString().isNotEmpty()) passwordErrorLiveData.postValue(0)
            }
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    val emailTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Only a valid address changes state here, to 2 with a tick. Invalid or empty text keeps
        // the current state until focus leaves the field, when userEmailFocusChange sets 0 or 1.
        override fun afterTextChanged(input: Editable?) {
            if(input.toString().isValidEmail()){
                emailErrorLiveData.value =  2
                emailResId.value =  R.drawable.ic_tick_dark_green
            }
        }

    }

    val userFirstNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }

        // Results are set synchronously with value, which works because TextWatcher callbacks run
        // on the main thread. Example: "" gives 1, "Anna" gives 2 and "Anna1" gives 0.
        override fun afterTextChanged(inputValue: Editable) {
            when {
                inputValue.isEmpty() -> {
                    firstNameErrorLiveData.value = 1
                    errorIconIdFirstName.value = R.drawable.ic_error
                }
                nameValidationPattern.matcher(inputValue.toString()).matches() -> {
                    firstNameErrorLiveData.value = 2
                    errorIconIdFirstName.value = R.drawable.ic_tick_dark_green
                }
                else -> {
                    firstNameErrorLiveData.value = 0
                    errorIconIdFirstName.value = R.drawable.ic_error
                }
            }
        }
    }

    val userLastNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        }
        // Applies the same three-way rule and pattern as the first name, but writes the last-name
        // LiveData.
        override fun afterTextChanged(inputValue: Editable) {
            when {
                inputValue.isEmpty() -> {
                    lastNameErrorLiveData.value = 1
                    errorIconIdLastName.value = R.drawable.ic_error
                }
                nameValidationPattern.matcher(inputValue.toString()).matches() -> {
                    lastNameErrorLiveData.value = 2
                    errorIconIdLastName.value = R.drawable.ic_tick_dark_green
                }
                else -> {
                    lastNameErrorLiveData.value = 0
                    errorIconIdLastName.value = R.drawable.ic_error
                }
            }
        }
    }

    val mobilePhoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(p0: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Any non-empty text counts as valid; this watcher applies no format or length check to
        // the number.
        override fun afterTextChanged(inputValue: Editable) {
            if (inputValue.isEmpty()) {
                mobilePhoneErrorLiveData.value = 1
                errorIconIdMobilePhone.value = R.drawable.ic_error
            } else {
                mobilePhoneErrorLiveData.value = 2
                errorIconIdMobilePhone.value =
                    R.drawable.ic_tick_dark_green
            }
        }
    }

    /**
     * Returns the email field to its untouched state with no icon. postValue lets this be called
     * from any thread, but the change reaches observers later.
     */
    fun clearEmailValidation() {
        this.emailResId.postValue(R.color.transparent_100_pc)
        this.emailErrorLiveData.postValue(-1)
    }

    /**
     * Receives the form's root view and finds the field on it by id. Gaining focus only logs
     * analytics. Losing focus with empty text marks the field 1 with an error icon, while
     * non-empty text keeps whatever state the watcher set.
     */
    fun firstNameFocusChangeListener(view: View, firstNameFocus: Boolean) {
        if (firstNameFocus) {
            analyticsWrapper.apply {
                trackSignupFirstNameClick()
            }
        }
        if (!firstNameFocus) {
            if (view.findViewById<TextInputEditText>(R.id.et_first_name).text.toString().isEmpty()) {
                firstNameErrorLiveData.value = 1
                errorIconIdFirstName.value = R.drawable.ic_error
            }

        }
    }

    /**
     * Works like firstNameFocusChangeListener, but for et_last_name and the last-name LiveData.
     */
    fun lastNameFocusChangeListener(view: View, lastNameFocus: Boolean) {
        if (lastNameFocus) {
            analyticsWrapper.apply {
            trackSignupLastNameClick() }
        }
        if (!lastNameFocus) {
            if (view.findViewById<TextInputEditText>(R.id.et_last_name).text.toString().isEmpty()) {
                lastNameErrorLiveData.value = 1
                errorIconIdLastName.value = R.drawable.ic_error
            }
        }
    }

    /**
     * Works like the name listeners on edit_text_mobile_number; whether the content is valid is
     * left to mobilePhoneTextWatcher.
     */
    fun mobilePhoneFocusChangeListener(view: View, mobilePhoneFocus: Boolean) {
        if (mobilePhoneFocus) {
            analyticsWrapper.apply {
            trackSignupMobileClick() }
        }
        if (!mobilePhoneFocus) {
            if (view.findViewById<TextInputEditText>(R.id.edit_text_mobile_number).text.toString()
                    .isEmpty()
            ) {
                mobilePhoneErrorLiveData.value = 1
                errorIconIdMobilePhone.value = R.drawable.ic_error
            }
        }
    }

    /**
     * Stores the whole model as JSON for signup to read back, and also copies the fields the app
     * reads one by one. A null id, name or birth date is stored as "", while a null mobile number
     * or dial code is stored as null.
     */
    fun saveSignUpModel(model: SignUpModelRequest) {
        preferenceHelper.signUpModel = signUpModelAdapter.toJson(model)
        preferenceHelper.setSsoUserId(model.id ?: "")
        preferenceHelper.userFirstName = model.firstName ?: ""
        preferenceHelper.userLastName = model.lastName ?: ""
        preferenceHelper.setUserDob(model.dateOfBirth ?: "")
        preferenceHelper.mobileNumber = model.mobileNo ?: null
        preferenceHelper.userDialCode = model.dialingCode ?: null
    }

    /**
     * Posts loading at once, then works on the IO dispatcher. If the stored JSON parses to null,
     * the !! throws inside the try and the failure ends as an error Resource.
     */
    fun signup() {
        this.signupLiveData.postValue(Resource.loading())
        // The try below catches every Throwable, so this handler only sees failures raised outside
        // it, for example from the catch block itself.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
            CrashlyticsHolder.logException(exception)
            signupLiveData.postValue(Resource.error(exception.message.orEmpty()))
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val request = signUpModelAdapter.fromJson(preferenceHelper.signUpModel)!!
                // The stored username and password become "" when null; all other fields pass
                // through as they are, nulls included.
                val response = ssoClientManager.signUp(
                    SignUpRequestBody(
                        username = request.username ?: "",
                        password = request.password ?: "",
                        firstName = request.firstName,
                        lastName = request.lastName,
                        dateOfBirth = request.dateOfBirth,
                        gender = request.gender,
                        sendEmail = request.sendEmail,
                        mobilePhone = request.mobilePhone,
                        dialingCode = request.dialingCode,
                        state = request.state
                    )
                ).await()
                // The server id replaces the local one only when the response has one.
                // saveSignUpModel then stores the merged model, so preferences hold the server id.
                response.id?.let { request.id = it }

                saveSignUpModel(request)
                // The posted id may still be null if neither the response nor the stored model
                // supplied one.
                signupLiveData.postValue(Resource.success(request.id))
            } catch (exception: Throwable) {
                Timber.d(exception)
                // convertToCause maps the exception to an error whose type carries a string
                // resource id, errorCause. That id is resolved below through the application
                // context obtained from FacebookSdk.
                val error = loginErrorStateHelper.convertToCause(exception)
                // For these two types the Resource's first argument is the type name, so the UI
                // can branch on it. Every other failure carries the raw exception message instead,
                // which may be null.
                if (error.type.toString() == "MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT"
                    || error.type.toString() == "METHOD_IS_NOT_ALLOWED"
                ) {
                    signupLiveData.postValue(
                        Resource.error(
                            error.type.name, FacebookSdk.getApplicationContext().getString(
                                error.type.errorCause
                            )
                        )
                    )
                } else {
                    signupLiveData.postValue(
                        Resource.error(
                            exception.message,
                            FacebookSdk.getApplicationContext().getString(error.type.errorCause)
                        )
                    )
                }
            }
        }
    }

    /**
     * The body has no try/catch, so any failure, including from the repository call, goes to the
     * handler below.
     */
    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest) {
        // Failures are mapped by SsoStateHelper and reported with the localized errorCause text.
        // If no application context is available, a bare error is posted instead.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (FacebookSdk.getApplicationContext().applicationContext != null ) {
                val error =
                    SsoStateHelper.convertToCause(exception)

                updateUserInfoLiveData.postValue(
                    Resource.error(
                        null,
                        FacebookSdk.getApplicationContext().applicationContext.getString(error.errorCause)
                    )
                )
            }  else {
                updateUserInfoLiveData.postValue(Resource.error())
            }

        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Loading is posted from inside the coroutine, so it reaches observers asynchronously,
            // after the launch.
            updateUserInfoLiveData.postValue(Resource.loading())
            val res = userInfoApiRepository.updateUserInfo(updateUserInfoRequest)
            // Success is posted before the preferences below are written, so an observer that
            // reacts at once may still read the old stored values.
            this@SignUpDetailViewModel.updateUserInfoLiveData.postValue(
                Resource.success(
                    res
                )
            )
            // Only non-null reply fields overwrite preferences; a null leaves the stored value
            // unchanged.
            res.username?.let {
                preferenceHelper.setUsername(it)
            }
            res.firstName?.let {
                preferenceHelper.userFirstName = it
            }
            res.gender?.let {
                // "male" maps to 0, and any other non-null value, including "" or "Male", maps to
                // 1.
                preferenceHelper.userGender = if (it == "male") 0 else 1
            }
            res.lastName?.let {
                preferenceHelper.userLastName = it
            }
            res.dateOfBirth?.let {
                preferenceHelper.setUserDob(it)
            }
            res.mobilePhone?.let {
                preferenceHelper.mobileNumber = it
            }
            res.loyaltyId?.let {
                preferenceHelper.setUserLoyalty(it)
            }
        }
    }

    /**
     * Gaining focus logs analytics. Losing focus sorts the text three ways: empty gives 1, a valid
     * address gives 2 plus a server check, and anything else gives 0 with an error icon.
     */
    fun userEmailFocusChange(view: View, emailFocused: Boolean) {
        if (emailFocused) {
            analyticsWrapper.apply {
            trackSignupEmailClick() }
        }
        if (emailFocused.not()) {
            val emailId = view.findViewById<TextInputEditText>(R.id.et_email)
            when {
                emailId.text.toString().isEmpty() -> {
                    emailErrorLiveData.value = 1
                    emailResId.value = R.drawable.ic_error
                }
                emailId.text.toString().isValidEmail() -> {
                    emailErrorLiveData.value = 2
                    emailResId.value = R.drawable.ic_tick_dark_green
                    // The text is copied before the launch, so the check uses the address as it
                    // was when focus left, even if the field is edited later.
                    val email = emailId.text.toString()
                    viewModelScope().launch(
                        DispatchersProvider.io +
                            CoroutineExceptionHandler { _, exception ->
                                CrashlyticsHolder.logException(exception)
                                emailInfoLiveData.postValue(Resource.error())
                            }) {
                        val response = emailCheckRepository.checkEmail(
                            parameters = EmailCheckParameters(
                                userEmail = email
                            )
                        )
                        // Only statuses 200 and 400 are published, as success carrying the code.
                        // Any other status posts nothing, and a thrown exception is logged and
                        // posts an error.
                        if (response.code() == 200 || response.code() == 400) {
                            emailInfoLiveData.postValue(Resource.success(response.code()))
                        }
                    }
                }
                else -> {
                    emailErrorLiveData.value = 0
                    emailResId.value = R.drawable.ic_error
                }
            }
        }

    }

    /**
     * Gaining focus logs analytics. Losing focus sets the rule states to 0 and repeats the
     * watcher's full check, where an empty password gets 0 here, not 1. Example: "Passw0rd" gives
     * field 2 with the conditions at -1, and "password" gives 0.
     */
    fun userPwdFocusChange(view: View, pwdFocused: Boolean) {
        if (pwdFocused) {
            analyticsWrapper.apply {
            trackSignupPasswordClick() }
        }

        if (pwdFocused.not()) {
            // With the invalid branch the three rule states stay 0, even for rules the text
            // passes, since only the valid branch posts again.
            passwordCondition1.postValue(0)
            passwordCondition2.postValue(0)
            passwordCondition3.postValue(0)
            val pwdId = view.findViewById<TextInputEditText>(R.id.et_password)
            when {
                pwdId.text.toString().length > 7 &&
                        passwordPatternAtLeastOne.matcher(pwdId.text.toString())
                            .matches() && aNumberPattern.matcher(
                    pwdId.text.toString()
                ).matches() -> {
                    passwordErrorLiveData.postValue(2)
                    passwordCondition1.postValue(-1)
                    passwordCondition2.postValue(-1)
                    passwordCondition3.postValue(-1)
                    return
                }
                else -> {
                    passwordErrorLiveData.postValue(0)
                    return
                }
            }
        }
    }
}
