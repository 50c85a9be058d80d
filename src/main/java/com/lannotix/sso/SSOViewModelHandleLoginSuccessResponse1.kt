/*
 * Finishes a login after tokens are issued: it identifies the user for messaging, loads user info,
 * builds the member model, and posts it to the LiveData for the login type plus the shared login
 * LiveData. Analytics events and the stored login type follow. Any failure is mapped to an SSO
 * error type, reported to analytics and posted as an error to the type-specific LiveData only.
 */
package com.lannotix.sso

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.sso.remote.login.model.LoginResponse
import com.google.gson.Gson
import kotlinx.coroutines.launch

internal fun SSOViewModel.handleLoginSuccessResponse(loginResponse: LoginResponse?, preferences: SharedPreferences?, loginType: String) {
    // Work runs on viewModelScope, and the handler sees only what escapes the catch below.
    viewModelScope.launch(handleLoginSuccessResponseExceptionHandler()) {
        try {
            moengageManager.identifyUser(applicationContext, SsoManager.getUserId())

            val userInfoResponse = userInfoApiRepository.getUserInfoPreset()
            // Skipped when no bridge is set.
            SSOViewModel.bridge?.clearMenuTables()

            val member = userInfoApiRepository.setupMemberInfoModel(
                userInfoResponse,
                "true",
                null
            )
            // The raw user info is serialized to JSON and sent alongside the member in each
            // success Resource.
            val contactDetailPerData = Gson().toJson(userInfoResponse)

            // Types other than email, facebook or google post nothing here, but they still reach
            // the shared LiveData below.
            when (loginType) {
                "email" -> _ssoLoginLiveData.postValue(
                    Resource.success(member, contactDetailPerData)
                )
                "facebook" -> _facebookLoginLiveData.postValue(
                    Resource.success(member, contactDetailPerData)
                )
                "google" -> _googleLoginLiveData.postValue(
                    Resource.success(member, contactDetailPerData)
                )
            }
            _loginLiveData.postValue(Resource.success(member, contactDetailPerData))

            CleverTapHolderHelper.userPushEvent(SsoManager.getUserId())

            analyticsWrapper.pushEvent(
                "aa_all_login_successful",
                CleverTapHolderHelper.getLoginSuccessfulMap(
                    userInfoResponse.loyaltyId
                )
            )
            preferenceHelper.loginType = loginType

            CoreUtils.initDataVisorSDK(applicationContext, preferences!!)
        } catch (exception: Throwable) {
            // The mapped error type supplies both the user-facing text and the name sent with the
            // error event.
            val ssoErrorType = SsoStateHelper.convertToCause(exception)
            val message = applicationContext.getString(ssoErrorType.errorCause)
            analyticsWrapper.trackLoginErrorApiLogin(message)
            // The error event records a URL built from the SSO base URL and the current user id.
            val url = "${ConstantHolder.getSSOBaseURL()}um/v2/users/${SsoManager.getUserId()}"
            val eventValue = CleverTapHolderHelper.getAPIError(
                ssoErrorType.name, applicationContext.getString(ssoErrorType.errorCause), url, "Login"
            )
            analyticsWrapper.pushEvent("aa_all_app_errors", eventValue as HashMap<String, Any>)
            when (loginType) {
                "email" -> _ssoLoginLiveData.postValue(
                    Resource.error(null, "$ssoErrorType")
                )
                "facebook" -> _facebookLoginLiveData.postValue(
                    Resource.error(null, "$ssoErrorType")
                )
                "google" -> _googleLoginLiveData.postValue(
                    Resource.error(null, "$ssoErrorType")
                )
            }
        }
    }
}
