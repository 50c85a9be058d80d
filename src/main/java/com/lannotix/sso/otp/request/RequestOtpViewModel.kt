/*
 * Backs an OTP request screen: it holds the form fields and their error flags as LiveData,
 * validates them, and asks the SSO client to send a verification code. Either requestOtp, which
 * reads the form fields, or generateOtp, which reads a sign-up model, sets statusLiveData to
 * LOADING, builds an OTPGenerateRequestBody on the IO dispatcher, and picks the logged-out or
 * logged-in endpoint from ssoClientManager. Success posts SUCCESS. A failure reaches a
 * CoroutineExceptionHandler that reports it, then either posts the seconds left to
 * switchToOtpRateLimitFragmentLiveData or posts an ERROR status with the server message.
 * resetApiStatus and resetOtpLimitFragmentLiveData put those two signals back to their idle
 * values.
 */
package com.lannotix.sso.otp.request

import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.remote.otp.generateOtp.GenerateOTPStateHelper
import io.quateza.kmp.core.await
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gets the analytics wrapper through the constructor, while preferences and the SSO client are
 * pulled lazily from Koin through KoinComponent.
 */
class RequestOtpViewModel(app: Application, private val analyticsWrapper: AnalyticsWrapper) :
    AndroidViewModel(app),
    KoinComponent {


    /**
     * Moves from NO_ACTION to LOADING, then to SUCCESS or ERROR for each request; ERROR carries
     * its text in msg.
     */
    val statusLiveData: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)

    val dialingCode = MutableLiveData<String>()
    /**
     * Each error flag starts false, is set true by requestOtp when its field is empty, and is
     * cleared by textWatcher once that field holds text.
     */
    val dialingCodeError = MutableLiveData(false)

    val phoneNumber = MutableLiveData<String>()
    val phoneNumberError = MutableLiveData(false)

    val givenName = MutableLiveData<String>()
    val givenNameError = MutableLiveData(false)

    val lastName = MutableLiveData<String>()
    val lastNameError = MutableLiveData(false)


    internal val preferenceHelper by inject<IPreferenceHelper>()

    /**
     * Read from preferences on every access, so it follows the current language setting.
     */
    val cultureCode
        get() = preferenceHelper.languageOrDefault

    /**
     * Carries the seconds left before another OTP may be requested; a value posted here is the
     * signal to show the rate-limit screen.
     */
    val switchToOtpRateLimitFragmentLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    private val ssoClientManager by inject<SsoClientManager>()

    /**
     * Each access builds a new watcher. Only afterTextChanged acts: on any edit it rechecks all
     * four fields, not just the edited one, and clears the flag of every field that now holds
     * text. It never sets a flag to true.
     */
    val textWatcher: TextWatcher?
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(dialingCode.value)) {
                    dialingCodeError.value = false
                }
                if (!TextUtils.isEmpty(phoneNumber.value)) {
                    phoneNumberError.value = false
                }
                if (!TextUtils.isEmpty(givenName.value)) {
                    givenNameError.value = false
                }
                if (!TextUtils.isEmpty(lastName.value)) {
                    lastNameError.value = false
                }
            }
        }

    /**
     * Generates a phone verification OTP from the given sign-up details.
     */

    fun generateOtp(model: SignUpModelRequest) {
        // Set with value rather than postValue because this runs on the caller's main thread,
        // before the coroutine starts.
        statusLiveData.value = STATUS.LOADING
        // Read once here so the coroutine uses the language in effect when the call was made.
        val cultureCode = cultureCode

        // Runs for any exception thrown inside the launched coroutine, including failures surfaced
        // by await, on the coroutine's IO thread; that is why it uses postValue.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            analyticsWrapper.trackGenerateOTPFailure(exception.message)

            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIErrorMap(
                    exception,
                    "${ConstantHolder.getSSOFaceURL()}um/v2/users/otp",
                    "Otp Screen",
                    true
                )
            )
            val status = STATUS.ERROR
            status.msg = exception.message.orEmpty()

            GenerateOTPStateHelper.convertToCause(exception).also {
                // A null secondsLeft does not match the range, so it falls to the else branch.
                // Example: secondsLeft 45 posts 45 to the rate-limit LiveData and leaves
                // statusLiveData at LOADING, while null or a negative value posts ERROR with the
                // server message.
                when (it.errorModel?.secondsLeft) {
                    in (0..Int.MAX_VALUE) -> {
                        switchToOtpRateLimitFragmentLiveData.postValue(it.errorModel?.secondsLeft)
                        analyticsWrapper.trackMultipleOTPRequest(it.errorModel?.message)

                    }

                    else -> {
                        if (it.errorModel?.code.equals("INVALID_MOBILE_PHONE")) {
                            analyticsWrapper.trackInvalidMobileNumber(it.errorModel?.message)
                        }
                        // Replaces the exception message with the server message; when errorModel
                        // or its message is null, msg becomes an empty string.
                        status.msg =
                            it.errorModel?.message.orEmpty()
                        statusLiveData.postValue(status)
                    }
                }
            }
        }
        viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
            val emailId: String?
            val dialingCode: String?
            val mobileNo: String?
            val response = model.run {
                emailId = model.email
                dialingCode = model.dialingCode
                mobileNo = model.mobileNo

                // If any of the four values is null, no body is built, no request is sent, and
                // SUCCESS is still posted.
                if (emailId == null || cultureCode == null || dialingCode == null || mobileNo == null) null
                else {
                    OTPGenerateRequestBody(
                        emailId,
                        dialingCode,
                        mobileNo,
                        cultureCode,
                        purpose = Purpose.PHONE_VERIFICATION.purpose
                    )
                }
            }.let { data ->
                when {
                    // User is not logged in
                    !ssoClientManager.isLoggedIn() -> data?.copy(purpose = null)?.let {
                        // The logged-out call sends a copy with purpose set to null, while the
                        // logged-in call keeps the PHONE_VERIFICATION purpose.
                        ssoClientManager.generateOTP(
                            it
                        ).await()
                    }
                    // User is logged in
                    else -> data?.let {
                        ssoClientManager.generateOTPLoggedIn(
                            it
                        ).await()
                    }
                }
            }
            response?.apply {
                createdAt
            }
            // Reached only when no exception was thrown; the response content is not read.
            statusLiveData.postValue(STATUS.SUCCESS)

        } // End of IO scope
    }

    /**
     * Validates the form and, if it is valid, requests an OTP for the given email and purpose
     * using the form's dialing code and phone number. The given name and last name are checked for
     * emptiness but are not sent.
     */
    fun requestOtp(email: String, purpose: String) {
        analyticsWrapper.trackOtpRequestOtpClick()
        val fieldEmpty: MutableList<String> = mutableListOf()
        // Validate the required fields
        var isFormValid = true
        // Every check runs without an early return, so all empty fields are flagged at once.
        // Example: an empty dialing code and surname flag those two fields and report ["code",
        // "surname"] to analytics.
        if (TextUtils.isEmpty(dialingCode.value)) {
            dialingCodeError.value = true
            isFormValid = false
            fieldEmpty.add("code")
        }
        if (TextUtils.isEmpty(phoneNumber.value)) {
            phoneNumberError.value = true
            isFormValid = false
            fieldEmpty.add("mobile")
        }
        if (TextUtils.isEmpty(this.givenName.value)) {
            givenNameError.value = true
            isFormValid = false
            fieldEmpty.add("givenname")
        }
        if (TextUtils.isEmpty(this.lastName.value)) {
            lastNameError.value = true
            isFormValid = false
            fieldEmpty.add("surname")
        }
        if (!isFormValid) {
            analyticsWrapper.trackOtpFieldEmpty(false, fieldEmpty)
        }
        if (isFormValid) {
            statusLiveData.value = STATUS.LOADING

            // Follows the same steps as the handler in generateOtp: it reports the failure, then
            // splits between the rate-limit signal and an ERROR status depending on secondsLeft.
            val errorHandler = CoroutineExceptionHandler { _, exception ->
                CrashlyticsHolder.logException(exception)
                // Use this tryRun which will handle try catch for you.
                tryRun {
                    val cultureCode = this@RequestOtpViewModel.cultureCode

                    analyticsWrapper.pushEvent(
                        "aa_all_app_errors",
                        CleverTapHolderHelper.getAPIErrorMap(
                            exception,
                            "https://sso.carrier.example/um/v2/users/otp",
                            "Otp Screen",
                            true
                        )
                    )
                    analyticsWrapper.trackSignupErrorApiRequestOtp(exception.message + "| Couldn't generate the OTP")
                    val status = STATUS.ERROR
                    status.msg = exception.message.orEmpty()


                    GenerateOTPStateHelper.convertToCause(exception).also {
                        // Same range rule as in generateOtp: only a non-negative secondsLeft goes
                        // to the rate-limit screen, and null or a negative value posts ERROR.
                        when (it.errorModel?.secondsLeft) {
                            in (0..Int.MAX_VALUE) -> {
                                switchToOtpRateLimitFragmentLiveData.postValue(it.errorModel?.secondsLeft)
                                analyticsWrapper.trackMultipleOTPRequest(it.errorModel?.message)
                            }

                            else -> {
                                if (it.errorModel?.code.equals("INVALID_MOBILE_PHONE")) {
                                    analyticsWrapper.trackInvalidMobileNumber(it.errorModel?.message)
                                }
                                status.msg =
                                    it.errorModel?.message.orEmpty()
                                statusLiveData.postValue(status)
                            }
                        }
                    }
                }
            }
            viewModelScope().launch(DispatchersProvider.IO + errorHandler) {
                // Reads the LiveData from the IO thread; reading a value has no thread
                // requirement, unlike setting it with value.
                val value = dialingCode.value
                // Keeps only digits, so "+60" becomes "60".
                val dialingCode = value?.filter { itt ->
                    itt.isDigit()
                }
                // If the dialing code or phone number is null, data is null and neither endpoint
                // is called, yet SUCCESS is still posted.
                val response = (dialingCode?.let { code ->
                    phoneNumber.value?.let {
                        OTPGenerateRequestBody(
                            email,
                            cultureCode = cultureCode,
                            dialingCode = code,
                            phoneNumber = it,
                            purpose = purpose
                        )
                    }
                }).let { data ->
                    when {
                        // User is not logged in
                        !ssoClientManager.isLoggedIn() -> data?.copy(purpose = null)?.let {
                            // As in generateOtp, logged-out users get a body whose purpose is
                            // null, and logged-in users keep the caller's purpose.
                            ssoClientManager.generateOTP(
                                it
                            ).await()
                        }
                        // User is logged in
                        else -> data?.let {
                            ssoClientManager.generateOTPLoggedIn(
                                it
                            ).await()
                        }
                    }
                }

                response?.apply {
                    createdAt
                }
                // Only reached when neither the call nor await threw; any exception goes to
                // errorHandler instead.
                statusLiveData.postValue(STATUS.SUCCESS)
            }
        }
    }

    fun resetApiStatus() {
        // Uses value, so it must be called on the main thread.
        statusLiveData.value = STATUS.NO_ACTION
    }

    fun resetOtpLimitFragmentLiveData() {
        // Sets 0 with value, so it must be called on the main thread; observers receive 0 as a new
        // value.
        switchToOtpRateLimitFragmentLiveData.value = 0
    }
}
