/*
 * Finishes an SSO login that started in a web view. When the OTP result arrives, the SSO client is
 * refreshed with its tokens. completeLogin then loads the user's profile data and hands the user
 * info to the subclass to track the login. User info, favorite members, passport data and the
 * life-user info are requested side by side on the IO dispatcher, and what they return is written
 * to the preference helper. Subclasses supply the parsing of user info, the login tracking and the
 * logout, and doLogout runs when an awaited step or the tracking throws.
 */
package com.lannotix.sso.webview

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.lambdas.ActionDispatcher
import com.lannotix.core.manager.ChatManager
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.valleLia.ValleLiaResponse
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.sso.solleBex.SolleBexApiService
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.solleBex.model.toSolleBexResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.UserInfoApiService
import com.lannotix.sso.userInfo.model.UserInfoResponse
import io.quateza.kmp.core.await
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Base ViewModel for SSO web views.
 * Provides shared login completion logic.
 */
abstract class SSOWebViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Koin resolves each dependency lazily, so nothing is looked up until its value is first read.
     */
    private val userInfoApiServiceLazy = inject<UserInfoApiService>()
    private val userInfoRepositoryLazy = inject<UserInfoApiRepository>()
    private val pushNotificationRepositoryLazy =
        KoinJavaComponent.injectOrNull<PushNotificationRepository>(PushNotificationRepository::class.java)

    private val preferenceHelperLazy = inject<IPreferenceHelper>()
    val preferenceHelper get() = preferenceHelperLazy.value

    private val solleBexServiceLazy = inject<SolleBexApiService>()
    private val sessionTokenManagerLazy = inject<SessionTokenManager>()
    private val chatManagerLazy = inject<ChatManager>()
    val chatManager get() = chatManagerLazy.value

    private val userInfoApiRepositoryLazy = inject<UserInfoApiRepository>()
    val userInfoApiRepository get() = userInfoApiRepositoryLazy.value
    private val ssoClientManagerLazy = inject<SsoClientManager>()
    val ssoClientManager get() = ssoClientManagerLazy.value

    val ssoActionLiveData = MutableLiveData<Pair<Int, Any>>()

    abstract fun userInfoDataParse(userInfoResponse: UserInfoResponse)
    abstract fun trackUserLogin(userInfo: UserInfoResponse)
    abstract fun doLogout()

    /**
     * Blanks the stored passport number, date and country so no partial passport data stays
     * behind. The passport status is left as it was.
     */
    private fun clearSolleBexDataOnError() {
        preferenceHelper.setUserPassport("")
        preferenceHelper.setUserPassportDate("")
        preferenceHelper.setUserPassportCountry("")
    }

    /**
     * The subclass parses the response before the DataVisor SDK is initialized, so SDK setup runs
     * only after that parse returns.
     */
    private suspend fun getUserInfoData(): UserInfoResponse {
        val userInfoResponse = userInfoApiServiceLazy.value.getUsersInfo(SsoManager.getUserId())
        Timber.d("WebViewModel getUserInfo response: %s", userInfoResponse.toString())
        userInfoDataParse(userInfoResponse)
        CoreUtils.initDataVisorSDK(getApplicationContext(), preferenceHelper.sharedPreference)
        return userInfoResponse
    }


    /**
     * Each field is written only when it is non-null, so a missing field keeps its earlier stored
     * value. The status becomes "Y" only when isSet holds for the number, and it is never cleared
     * here.
     */
    private fun solleBexDataParse(solleBexResponse: SolleBexResponse) {

        solleBexResponse.passportNumber?.let {
            preferenceHelper.setUserPassport(it)
            if (it.isSet())
                preferenceHelper.setUserPassportStatus("Y")
        }
        solleBexResponse.expiryDate?.let {
            preferenceHelper.setUserPassportDate(it)
        }
        solleBexResponse.passportIssueCountry?.let {
            preferenceHelper.setUserPassportCountry(it)
        }
    }

    private fun getSolleBexData() {
        // The call returns as soon as the coroutine is launched. Failures inside the coroutine
        // reach the exception handler, which logs them and clears the passport fields.
        try {
            viewModelScope().launch(
                DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
                    CrashlyticsHolder.logException(throwable)
                    clearSolleBexDataOnError()
                }
            ) {
                val solleBexResponse: SolleBexResponse
                // A null bridge counts as the flag being off, so the legacy service is used unless
                // the bridge exists and reports V3 enabled.
                if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() != true) {
                    // The !! turns a null response into a NullPointerException, which the handler
                    // logs before it clears the passport data.
                    solleBexResponse = solleBexServiceLazy.value.getUserInfo(SsoManager.getUserId())!!
                } else {
                    solleBexResponse = ssoClientManager.getSolleBex().await().toSolleBexResponse()
                }

                Timber.d("WebViewModel getSolleBex response: %s", solleBexResponse.toString())
                solleBexDataParse(solleBexResponse)
            }
        } catch (ex: Throwable) {
            clearSolleBexDataOnError()
        }
    }

    private fun valleLiaDataParse(valleLiaResponse: ValleLiaResponse) {
        // Only the number of favorite members is stored, as a string. A null list leaves the
        // stored count unchanged, and an empty list stores "0".
        val valleLia = valleLiaResponse.favoriteMembers
        valleLia?.let {
            preferenceHelper.setUserFnFCount(it.size.toString())
        }
    }

    private fun getValleLiaData() {
        // Runs in viewModelScope and returns at once. Exceptions are only logged and are not
        // passed back to the caller.
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }) {
            val valleLiaResponse = userInfoApiServiceLazy.value.getValleLia(SsoManager.getUserId())
            Timber.d("WebViewModel getValleLia response: %s", valleLiaResponse.toString())
            valleLiaDataParse(valleLiaResponse)
        }
    }

    /**
     * Passes the page's message, with this view model, to ActionDispatcher on the IO dispatcher
     * inside tryRun. Because it runs in GlobalScope, clearing the view model does not cancel it.
     */
    fun handleMessage(message: String) {
        GlobalScope.launch(DispatchersProvider.IO) {
            tryRun {
                ActionDispatcher(24, message, this@SSOWebViewModel).invoke()
            }
        }
    }

    fun completeLogin() {
        // GlobalScope lets the login finish even if the view model is cleared. The handler logs
        // anything that escapes the try block, including an exception thrown by doLogout.
        GlobalScope.launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }) {
            try {
                // Load all profile data in parallel before tracking the login
                val userInfoDeferred = async {
                    getUserInfoData()
                }
                val valleLiaDeferred = async {
                    getValleLiaData()
                }
                val solleBexDeferred = async {
                    getSolleBexData()
                }
                val bigPointDeferred = async {
                    userInfoRepositoryLazy.value.fetchLifeUserInfo()
                }

                // trackUserLogin needs the user info, so its result is awaited. Each await also
                // rethrows a failure of its own block into the catch below.
                val userInfo = userInfoDeferred.await()
                valleLiaDeferred.await()
                solleBexDeferred.await()
                bigPointDeferred.await()

                trackUserLogin(userInfo)
            } catch (ex: Throwable) {
                CrashlyticsHolder.logException(ex)
                // Any failure while loading or tracking ends the session instead of leaving a
                // half-completed login.
                doLogout()
            }
        }
    }

    /**
     * The OTP verification the web page redirected to hands back its session: the SSO client takes
     * it and the login completes. A result without a response does nothing.
     */
    fun onVerificationResponse(key: String, data: Bundle) {
        // The single-argument getParcelable is deprecated on newer Android versions, and the
        // suppression keeps it. A missing parcelable ends the call through the elvis return.
        @Suppress("DEPRECATION")
        val response = data.getParcelable<VerifyOtpResponse>(key) ?: return
        // This refresh runs before completeLogin, so the client holds this response's tokens, user
        // id and the "WEB" value before any profile fetch starts.
        SsoManager.refreshSsoClient(response.refreshToken, response.accessToken, response.userId, "WEB")
        completeLogin()
    }
}
