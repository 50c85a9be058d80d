/*
 * Dispatches SSOViewModel results by branch: each number maps to one success or failure handler.
 * The handler casts the value to the expected response or to ClientException and posts a Resource
 * to one of the model's LiveData fields, often after logging to Crashlytics or analytics. Branch 0
 * starts a logout and creates new instances with branches 13 and 14 as its success and failure
 * handlers. invoke always returns Unit, and a value of the wrong type makes the cast throw.
 */
package app.sso.callbacks2

import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.R
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.passkey.isUserCancelled
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.User
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.models.VerificationByPhoneResponse
import com.lannotix.sso.userInfo.model.toUserInfoResponse
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException

// Success and failure callbacks of SSOViewModel, selected by branch.
class SsoViewModelCallback(
    private val model: SSOViewModel,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            // None of the ClientKeyResponse fields are read; the logout result goes to branch 13
            // on success and to branch 14 on failure.
            0  -> (value as ClientKeyResponse).run {
                model.ssoClientManager.logout()
                    .onSuccessUI { SsoViewModelCallback(model, 13)(it) }
                    .onFailure { SsoViewModelCallback(model, 14)(it) }
            }
            // A phone verification response only marks verification as succeeded; no token is
            // stored here.
            1  -> (value as VerificationByPhoneResponse).run {
                mobileOtpAuthToken
                model.verificationStatusLiveData.postValue(Resource.success(true))
            }
            2  -> (value as ClientException).run {
                CrashlyticsHolder.logException(this)
                val status = SsoStateHelper.mapToVerifyOtpError(this)
                // If the mapped status has no error model, nothing is posted, so observers of
                // verificationStatusLiveData get no update for that failure.
                status.errorModel?.let { errorModel ->
                    model.verificationStatusLiveData.postValue(
                        Resource.error(status, errorModel.message.orEmpty())
                    )
                }
            }
            3  -> (value as ClientException).run {
                // Branches 3, 12 and 17 all hand the exception to handleApiError unchanged.
                model.handleApiError(this)
            }
            4  -> (value as ClientException).run {
                CrashlyticsHolder.logException(this)
                val status = SsoStateHelper.mapToVerifyOtpError(this)
                // Unlike branches 2 and 6, this OTP failure goes to the login LiveData and is also
                // sent to login error analytics.
                status.errorModel?.let { errorModel ->
                    model._ssoLoginLiveData.postValue(
                        Resource.error(status, errorModel.message.orEmpty())
                    )
                    // The label is the message followed by a fixed suffix, e.g. "Expired| Couldn't
                    // verify the OTP for logged in user"; a null message is written as "null".
                    model.analyticsWrapper.trackLoginErrorApiLogin("${errorModel.message}| Couldn't verify the OTP for logged in user")
                }
            }
            5  -> (value as VerificationByEmailResponse).run {
                emailOtpAuthToken
                // An email verification response is handled the same way as the phone response in
                // branch 1.
                model.verificationStatusLiveData.postValue(Resource.success(true))
            }
            6 -> (value as ClientException).run {
                CrashlyticsHolder.logException(this)
                val status = SsoStateHelper.mapToVerifyOtpError(this)
                status.errorModel?.let { errorModel ->
                    model.verificationStatusLiveData.postValue(
                        Resource.error(status, errorModel.message.orEmpty())
                    )
                }
            }
            7 -> (value as User).run {
                model.phoneNumberUpdateStatusLiveData.postValue(
                    Resource.success(toUserInfoResponse())
                )
                // The stored mobile number is set from the User returned in the response, not from
                // what was typed.
                model.preferenceHelper.mobileNumber = mobilePhone
                model.analyticsWrapper.trackEditPhoneNumberSuccess(this.toString())
            }
            8 -> (value as ClientException).run {
                CrashlyticsHolder.logException(this)
                // The message fills the first two arguments, the code comes from
                // asClientException, and the fifth argument is an empty string.
                model.analyticsWrapper.trackApiErrors(
                    message,
                    message,
                    asClientException().code,
                    "account-personal-info",
                    "",
                    message.orEmpty(),
                    "SSO|editphonenumber",
                    "SSO|SSO"
                )
                val status = SsoStateHelper.mapToVerifyOtpError(this)
                status.errorModel?.let { errorModel ->
                    model.phoneNumberUpdateStatusLiveData.postValue(
                        Resource.error(status, errorModel.message.orEmpty())
                    )
                }
            }
            9 -> (value as User).run {
                // Member info is set up before the passkey login success is posted.
                model.userInfoApiRepository.setupMemberInfoModel(toUserInfoResponse(), "true", null)
                model._passkeyLoginLiveData.postValue(Resource.success(this))
            }
            10 -> (value as ClientException).run {
                // A cancellation gets its own analytics event and posts the plain "USER_CANCELLED"
                // error, with no cause from loginErrorStateHelper.
                if (isUserCancelled()) {
                    model.analyticsWrapper.trackPasskeyLoginUserCancelled(
                        errorBody?.code,
                        message
                    )
                    model._passkeyLoginLiveData.postValue(
                        Resource.error("USER_CANCELLED")
                    )
                } else {
                    // Only AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE selects the
                    // already-deleted text; any other code, or a null errorBody, selects the
                    // no-matching-passkey text. The same test picks the resource name sent to
                    // analytics, so that name and the text always match.
                    val errorMessage = if (errorBody?.code == "AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE") {
                        model.getApplicationContext().getRemoteString(R.string.sso_login_text_passkey_already_deleted)
                    } else {
                        model.getApplicationContext().getRemoteString(R.string.sso_login_text_could_not_find_a_matching_passkey)
                    }
                    model.analyticsWrapper.trackPasskeyApiError(
                        errorBody?.code,
                        message,
                        if (errorBody?.code == "AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE") {
                            "sso_login_text_passkey_already_deleted"
                        } else {
                            "sso_login_text_could_not_find_a_matching_passkey"
                        },
                        errorMessage
                    )
                    // The posted error carries the cause from loginErrorStateHelper together with
                    // the chosen text.
                    val loginError = model.loginErrorStateHelper.convertToCause(this)
                    model._passkeyLoginLiveData.postValue(
                        Resource.error(loginError, errorMessage)
                    )
                }
            }
            11 -> (value as Boolean).run {
                model._ssoLoginLiveData.postValue(Resource.success(this))
            }
            12 -> (value as ClientException).run {
                model.handleApiError(this)
            }
            13 -> {
                model.logoutReset()
                model._logoutLiveData.postValue(Resource.success(true))
            }
            14 -> (value as ClientException).run {
                // For example, status 401 with message "Unauthorized" gives "401| Unauthorized".
                model.analyticsWrapper.trackLogoutErrorApiLogout("${httpStatusCode}| $message")
                model.analyticsWrapper.trackLogoutFailed(message)
                // Failure is posted as Resource.error(false), yet local data is still cleared
                // below with LogoutMethod.LOGOUT.
                model._logoutLiveData.postValue(Resource.error(false))
                // The path is appended directly, so the base URL must end with a slash to form a
                // valid address.
                val logoutUrl = ConstantHolder.getSSOBaseURL() + "auth/v2/logout"
                // The result is cast to HashMap; any other map type throws here.
                val apiError = CleverTapHolderHelper.getAPIError(
                    httpStatusCode.toString(),
                    message.orEmpty(),
                    logoutUrl,
                    "Logout"
                ) as HashMap<String, Any>
                model.analyticsWrapper.pushEvent("aa_all_app_errors", apiError)
                model.ssoClientManager.clearData(LogoutMethod.LOGOUT)
            }
            15 -> (value as NoContentResponse).run {
                // No field of the response is used; success only posts true.
                model.changeUserNameLiveData.postValue(Resource.success((true)))
            }
            16 -> (value as ClientException).run {
                // Only the username limit code triggers the extra analytics event, but the error
                // is posted in every case with null data.
                if (errorBody?.code == "UPDATE_USERNAME_LIMIT_EXCEEDED") {
                    model.analyticsWrapper.trackEditLimitError(message,this.errorBody?.code)
                }
                model.changeUserNameLiveData.postValue(Resource.error(null,
                    message.orEmpty()
                ))
            }
            17 -> (value as ClientException).run {
                model.handleApiError(this)
            }
            // A successful OTP request only posts true to requestOtpOnPhoneNumberStatusLiveData.
            18 -> (value as GenerateOtpResponse).run {
                createdAt
                model.requestOtpOnPhoneNumberStatusLiveData.postValue(Resource.success(true))
            }
            else    -> (value as ClientException).run {
                CrashlyticsHolder.logException(this)
                // Only the phone limit code triggers the limit event, as branch 16 does for
                // usernames.
                if (errorBody?.code == "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED") {
                    model.analyticsWrapper.trackEditLimitError(message,this.errorBody?.code)
                }
                // Mapping and posting run inside tryRun. Unlike branches 2 and 6, the error is
                // posted even when the status has no error model, using an empty message.
                tryRun {
                    val status = SsoStateHelper.mapToVerifyOtpError(this@run)
                    model.verificationStatusLiveData.postValue(
                        Resource.error(status, status.errorModel?.message.orEmpty())
                    )
                }
            }
        }
        return Unit
    }
}
