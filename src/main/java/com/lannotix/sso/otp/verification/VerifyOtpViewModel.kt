/*
 * Drives the OTP screens of the sign-in and sign-up flows. It asks the SSO client to send an OTP,
 * verifies entered codes for social, email and logged-in users, and can chain verification into
 * account creation. Each verify call first posts a loading state, then runs the client work in
 * viewModelScope on the IO dispatcher and reports the outcome through LiveData streams the UI
 * observes. Exceptions thrown while awaiting are caught by a CoroutineExceptionHandler built for
 * that call, which maps them to an error state and reports them to analytics. callOtpVerification,
 * callOtpVerificationForEmail and verifyThenSignup share one result stream, while the logged-in
 * flow has its own.
 */
package com.lannotix.sso.otp.verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponseStatus
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.remote.otp.generateOtp.GenerateOTPStateHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Preferences supply the language, the stored personal email and the serialized sign-up model, and
 * every SSO request shown here goes through ssoClientManager.
 */
class VerifyOtpViewModel(
    application: Application,
    private val preferenceHelper: IPreferenceHelper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val ssoClientManager: SsoClientManager,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Written by three different calls, so an observer sees whichever of them posted last and
     * cannot tell them apart by the value alone.
     */
    private val otpVerificationStatus = MutableLiveData<Resource<VerifyOtpResponseStatus>>()
    fun getOtpVerificationStatus(): MutableLiveData<Resource<VerifyOtpResponseStatus>> {
        return otpVerificationStatus
    }
    private val loggedInUserVerificationStatus = MutableLiveData<Resource<VerifyOtpResponseStatus>>()

    fun getLoggedInUserVerificationStatus(): MutableLiveData<Resource<VerifyOtpResponseStatus>> {
        return loggedInUserVerificationStatus
    }

    /**
     * Set to SUCCESS or ERROR by requestOtp; the fallback branch's handler can also fill msg on
     * ERROR before posting it.
     */
    internal val requestOtpStatus = MutableLiveData<STATUS>()

    fun getRequestOtpStatus(): MutableLiveData<STATUS> {
        return requestOtpStatus
    }

    /**
     * Holds the seconds left before another OTP may be requested; resetOtpLimitFragmentLiveData
     * writes 0 to it.
     */
    internal val switchToOtpRateLimitFragmentLiveData = MutableLiveData<Int>()

    fun getSwitchToOtpRateLimitFragmentLiveData(): MutableLiveData<Int> {
        return switchToOtpRateLimitFragmentLiveData
    }

    /**
     * The Moshi adapter is built on first use in verifyThenSignup and reused both to read and to
     * rewrite the sign-up JSON kept in preferences.
     */
    private val signUpModelAdapter: Lazy<JsonAdapter<SignUpModelRequest>> = lazy {
        Moshi.Builder().build().adapter(SignUpModelRequest::class.java)
    }

    fun callLoggedInUserOtpVerificationForEmail(request: LoggedInUserOtpRequest) {
        loggedInUserVerificationStatus.postValue(Resource.loading())
        // Catches anything thrown in the coroutine below, including the throw from await when the
        // client call fails.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            val mapErrorToVerifyStatus =
                SsoStateHelper.mapToVerifyOtpError(exception)
            // When the mapped status has no error model, nothing is posted and observers keep the
            // loading value. When it has one, the failure is tracked twice, once here with the
            // model's message and once below with the exception's message.
            mapErrorToVerifyStatus.errorModel?.let {
                loggedInUserVerificationStatus.postValue(
                    Resource.error(
                        mapErrorToVerifyStatus,
                    ),
                )
                analyticsWrapper.trackSignupErrorApiVerifyOtpLoggedIn("${it.message}| Couldn't verify the OTP for logged in user")
            }

            analyticsWrapper.trackSignupErrorApiVerifyOtpLoggedIn(
                "${exception.message}| Couldn't verify OTP for logged in user",
            )
            // Logs the failure to the shared app-errors event, with the current SSO user id placed
            // in the endpoint string.
            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIErrorMap(
                    exception,
                    "https://sso.identity.example/v2/users/{sso-user-id}/${SsoManager.userId}",
                    "Otp Verify",
                    true,
                ),
            )
        }

        viewModelScope.launch(coroutineExceptionHandler + DispatchersProvider.IO) {

            // await throws on a failed verification, which hands control to the handler, so the
            // success post below is reached only after verification succeeds.
            val accessTokenResponse = ssoClientManager.verifyOTPByLoggedInUser(request.otp, request.dialingCode, request.mobilePhone).await()

            // A failure to refresh the user profile does not fail the verification
            ssoClientManager.fetchUser().awaitOrNull()

            // Only the access token, refresh token and user id are taken from the verification
            // response.
            val otpData = VerifyOtpResponse(
                accessTokenResponse.accessToken,
                accessTokenResponse.refreshToken,
                accessTokenResponse.userId,
            )

            loggedInUserVerificationStatus.postValue(Resource.success(VerifyOtpResponseStatus(otpData)))
        }
    }

    fun callOtpVerification(socialPlatform: SocialPlatform, request: VerifyOtpRequest) {
        otpVerificationStatus.postValue(Resource.loading())

        // Follows the logged-in variant step for step, including the silent case of a null error
        // model, but posts to otpVerificationStatus.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            val mapErrorToVerifyStatus =
                SsoStateHelper.mapToVerifyOtpError(exception)
            mapErrorToVerifyStatus.errorModel?.let {
                otpVerificationStatus.postValue(
                    Resource.error(
                        mapErrorToVerifyStatus,
                    ),
                )
                analyticsWrapper.trackSignupErrorApiVerifyOtp("${it.message}| Couldn't verify the OTP")
            }
            analyticsWrapper.trackSignupErrorApiVerifyOtp(
                "${exception.message}| Couldn't verify the OTP",
            )
            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIErrorMap(
                    exception,
                    "https://sso.identity.example/v2/users/{sso-user-id}sso-user-id",
                    "Otp Verify",
                    true,
                ),
            )
        }

        viewModelScope.launch(coroutineExceptionHandler + DispatchersProvider.IO) {

            // The provider name travels as its own argument, while the body carries the phone
            // number, the code and the profile fields from the request.
            val accessTokenResponse = ssoClientManager.verifyOTPBySocial(
                socialProvider = socialPlatform.platformName,
                otpVerifyBySocialRequestBody = OTPVerifyBySocialRequestBody(
                    dialingCode = request.dialingCode,
                    phoneNumber = request.phoneNumber,
                    otp = request.otp,
                    firstName = request.firstName,
                    lastName = request.lastName,
                    gender = request.gender,
                    state = request.state,
                ),
            ).await()

            val otpData = VerifyOtpResponse(
                accessTokenResponse.accessToken,
                accessTokenResponse.refreshToken,
                accessTokenResponse.userId,
            )

            otpVerificationStatus.postValue(Resource.success(VerifyOtpResponseStatus(otpData)))
        }
    }

    fun callOtpVerificationForEmail(request: EmailVerifyOtpRequest) {
        otpVerificationStatus.postValue(Resource.loading())

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            val mapErrorToVerifyStatus =
                SsoStateHelper.mapToVerifyOtpError(exception)
            // Unlike the other two verify handlers, this one posts the mapped error whatever it
            // contains, so a failure always moves observers out of loading.
            otpVerificationStatus.postValue(
                Resource.error(
                    mapErrorToVerifyStatus,
                ),
            )
            analyticsWrapper.trackSignupErrorApiVerifyOtp(
                "${exception.message}| Couldn't verify the OTP",
            )
            analyticsWrapper.pushEvent(
                "aa_all_app_errors",
                CleverTapHolderHelper.getAPIErrorMap(
                    exception,
                    "https://sso.identity.example/v2/users/{sso-user-id}sso-user-id",
                    "Otp Verify",
                    true,
                ),
            )
        }

        viewModelScope.launch(coroutineExceptionHandler + DispatchersProvider.IO) {
            // Copies the request's fields into the body, with userName sent as username, so
            // credentials and phone details go out together with the code.
            val requestBody = with(request) {
                OTPVerifyByUserEmailRequestBody(
                    otp = otp,
                    username = userName,
                    password = password,
                    dialingCode = dialingCode,
                    phoneNumber = phoneNumber,
                )
            }
            val accessTokenResponse = ssoClientManager
                .verifyOTPByUserEmail(requestBody)
                .await()

            val otpData = VerifyOtpResponse(
                accessTokenResponse.accessToken,
                accessTokenResponse.refreshToken,
                accessTokenResponse.userId,
            )

            otpVerificationStatus.postValue(Resource.success(VerifyOtpResponseStatus(otpData)))
        }
    }

    /**
     * One branch runs, chosen by the first flag equal to true in the order email2Fa,
     * emailOtpToPhoneNumber, phoneOtpToEmailUpdate, updatePhoneNumber; a null flag counts as
     * false. With every flag null or false, the fallback generates an OTP for the given email and
     * phone. Example: email2Fa = null, phoneOtpToEmailUpdate = true and updatePhoneNumber = true
     * sends the phone OTP for an email update, never the phone-number update.
     */
    fun requestOtp(
        dialingCode: String,
        phoneNumber: String,
        email: String,
        email2Fa: Boolean?,
        emailOtpToPhoneNumber: Boolean?,
        updatePhoneNumber: Boolean?,
        phoneOtpToEmailUpdate: Boolean?,
    ) {
        // Only the fallback branch launches with this handler; the flagged branches report
        // failures through their own onFailure callbacks.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            tryRun {
                val errorModel = GenerateOTPStateHelper.convertToCause(exception)
                // A non-negative secondsLeft means the OTP request was rate limited
                if (errorModel.errorModel?.secondsLeft in 0..Int.MAX_VALUE) {
                    // Example: secondsLeft = 45 posts 45 here. A null or negative secondsLeft
                    // fails the range test, and the handler posts ERROR instead.
                    switchToOtpRateLimitFragmentLiveData.postValue(errorModel.errorModel?.secondsLeft)
                } else {
                    requestOtpStatus.postValue(
                        (
                            STATUS.ERROR.also {
                                it.msg = if (email2Fa == true) {
                                    errorModel.errorModel?.code.orEmpty()
                                } else {
                                    errorModel.errorModel?.message.orEmpty()
                                }
                            }
                            ),
                    )
                }
            }
        }

        // When this is null, the email branch builds no body, sends nothing and posts no status,
        // while both phone branches fall back to en-GB.
        val language = preferenceHelper.languageOrDefault
        when {
            email2Fa == true -> {
                // The flagged branches call the client directly rather than inside a launch, and
                // post SUCCESS or ERROR from the result callbacks.
                ssoClientManager.requestOtp()
                    .onSuccess {
                        requestOtpStatus.postValue(STATUS.SUCCESS)
                    }
                    .onFailure {
                        requestOtpStatus.postValue(STATUS.ERROR)
                    }
            }
            emailOtpToPhoneNumber == true -> {
                // The body exists only when a language is set; the OTP goes to the stored personal
                // email with the phone-change purpose.
                language?.let {
                    OTPGenerateByEmailRequestBody(
                        email = preferenceHelper.personalEmail,
                        cultureCode = it,
                        purpose = Purpose.PHONE_CHANGE.purpose,
                    )
                }?.let { body ->
                    ssoClientManager.requestEmailOtpForPhoneNumberUpdate(body)
                        .onSuccess {
                            requestOtpStatus.postValue(STATUS.SUCCESS)
                        }
                        .onFailure {
                            requestOtpStatus.postValue(STATUS.ERROR)
                        }
                }
            }

            phoneOtpToEmailUpdate == true -> {
                ssoClientManager.requestPhoneOtpForEmailUpdate(
                    requestOtpBody = RequestOtpBody(
                        dialingCode = dialingCode,
                        phoneNumber = phoneNumber,
                        cultureCode = language ?: "en-GB",
                    ),
                ).onSuccess {
                    requestOtpStatus.postValue(STATUS.SUCCESS)
                }
                    .onFailure {
                        requestOtpStatus.postValue(STATUS.ERROR)
                    }
            }

            updatePhoneNumber == true -> {
                ssoClientManager.requestOtpForPhoneNumberUpdate(
                    requestOtpBody = RequestOtpBody(
                        dialingCode = dialingCode,
                        phoneNumber = phoneNumber,
                        cultureCode = language ?: "en-GB",
                    ),
                ).onSuccess {
                    requestOtpStatus.postValue(STATUS.SUCCESS)
                }.onFailure {
                    requestOtpStatus.postValue(STATUS.ERROR)
                }
            }

            else -> {
                // The only branch that awaits inside a coroutine, so only its failures can reach
                // the rate-limit switch in the handler above.
                viewModelScope.launch(coroutineExceptionHandler + DispatchersProvider.IO) {
                    val request = OTPGenerateRequestBody(
                        email = email,
                        dialingCode = dialingCode,
                        phoneNumber = phoneNumber,
                        cultureCode = preferenceHelper.languageOrDefault,
                    )

                    // SUCCESS is posted only after the generate call returns without throwing.
                    ssoClientManager.generateOTP(request).await()
                    requestOtpStatus.postValue(STATUS.SUCCESS)
                }
            }
        }
    }

    /**
     * Sets value rather than calling postValue, so this must run on the main thread; observers
     * then receive 0 as the reset value.
     */
    fun resetOtpLimitFragmentLiveData() {
        switchToOtpRateLimitFragmentLiveData.value = 0
    }

    /**
     * Verifies the OTP, then creates the account from the sign-up model saved in preferences, then
     * writes the new id and profile fields back. A failure at any step skips all later steps,
     * including a null parse stopped by the non-null assertion, and posts a bare error with no
     * mapped model.
     */
    fun verifyThenSignup(otp: String, otpModel: OtpModel?) {
        otpVerificationStatus.postValue(Resource.loading())

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            otpVerificationStatus.postValue(Resource.error())
            analyticsWrapper.trackSignupErrorApiVerifyOtp(
                "${exception.message}| " + "Couldn't verify the OTP",
            )
        }

        viewModelScope.launch(coroutineExceptionHandler + DispatchersProvider.IO) {
            // A null otpModel sends an empty email, an empty dialing code and an empty phone
            // number.
            val request = OTPVerifyRequestBody(
                email = otpModel?.email.orEmpty(),
                dialingCode = otpModel?.dialingCode.orEmpty(),
                phoneNumber = otpModel?.mobilePhone.orEmpty(),
                otp = otp,
            )
            ssoClientManager.verifyOTP(request).await()

            // Throws when the stored JSON parses to null, which routes to the handler's error
            // post.
            val signUpRequestModel =
                signUpModelAdapter.value.fromJson(preferenceHelper.signUpModel)!!

            val requestSignUpModel = SignUpRequestBody(
                username = signUpRequestModel.username.orEmpty(),
                password = signUpRequestModel.password.orEmpty(),
                dateOfBirth = signUpRequestModel.dateOfBirth,
                firstName = signUpRequestModel.firstName,
                lastName = signUpRequestModel.lastName,
                gender = signUpRequestModel.gender,
                state = signUpRequestModel.state,
                sendEmail = signUpRequestModel.sendEmail,
                mobilePhone = signUpRequestModel.mobilePhone,
                dialingCode = signUpRequestModel.dialingCode,
            )

            // Reached only after verifyOTP succeeded, since the await above throws on failure.
            val response = ssoClientManager.signUp(requestSignUpModel).await()

            // The id returned by sign-up replaces the model's id before the model is saved back as
            // JSON; without a returned id the stored id stays as it was.
            response.id?.let {
                signUpRequestModel.id = it
            }
            preferenceHelper.signUpModel = signUpModelAdapter.value.toJson(signUpRequestModel)

            // Null names and a null birth date are stored as empty strings.
            preferenceHelper.userFirstName = signUpRequestModel.firstName.orEmpty()
            preferenceHelper.userLastName = signUpRequestModel.lastName.orEmpty()
            preferenceHelper.setDOB(signUpRequestModel.dateOfBirth.orEmpty())
            preferenceHelper.mobileNumber = signUpRequestModel.mobileNo
            preferenceHelper.userDialCode = signUpRequestModel.dialingCode

            analyticsWrapper.trackSignupSuccessful("", "", "email")
            // Posts the success with VerifyOtpResponseStatus() and no token data, unlike the other
            // verify calls, which pass the tokens they received.
            otpVerificationStatus.postValue(Resource.success(VerifyOtpResponseStatus()))
        }
    }
}
