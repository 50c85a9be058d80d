/*
 * Drives the account-deletion flow: it re-authenticates the user with the stored personal email,
 * asks for the account to be deleted, and refreshes the cached credit balance. Login and deletion
 * each check the bridge's V3 flag on every call and go either through the SSO client manager or
 * through the deletion repository. Outcomes reach observers through LiveData: login as a
 * LoginState, deletion as a Resource holding the scheduled deletion time, and failures as text
 * from handleHttpErrorMessage. The balance fetch posts nothing itself and only updates the
 * repository cache that cachedAccountLiveData exposes. All network work runs on the io dispatcher
 * inside the view model scope.
 */
package com.lannotix.sso.account.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.AccountDeletionResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import io.quateza.kmp.core.await
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Callers may pass their own LiveData holders; by default each instance gets fresh, empty ones
 * that are exposed read-only below.
 */
class AccountDeletionViewModel(
    private val loginMutableLiveData: MutableLiveData<LoginState> = MutableLiveData(),
    private val deleteAccountMutableLiveData: MutableLiveData<Resource<Long>> = MutableLiveData()
) : ViewModel(), KoinComponent {


    /**
     * Koin resolves these lazily, on first access, not at construction.
     */
    private val preferenceHelper: IPreferenceHelper by inject()
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val accountDeletionRepository: AccountDeletionRepository by inject()
    private val ssoClientManager: SsoClientManager by inject()

    val loginLivedata: LiveData<LoginState>
        get() = loginMutableLiveData
    /** Set by the deletion progress screen: its default when the user retries, null once feedback is done. */
    val statusLiveData: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Reads the repository's shared cache directly, so a balance stored at the update in
     * getCreditAccountBalance shows up here without this class posting anything.
     */
    val cachedAccountLiveData: LiveData<Account?>
        get() = userInfoApiRepository.immutableCachedLiveData

    fun getDeleteAccountLiveData(): LiveData<Resource<Long>> {
        return deleteAccountMutableLiveData
    }

    // For HTTP errors only the parsed SSO error message is used; otherwise the exception message
    private fun handleHttpErrorMessage(e: Throwable): String {
        // For an HttpException the raw exception text is dropped: if the error body cannot be
        // parsed the result is an empty string, not the status message; a non-HTTP error with a
        // null message also yields an empty string.
        var message = e.message
        if (e is HttpException) {
            val error = accountDeletionRepository.getError(e.response()?.errorBody()?.string())
            message = null
            if (error != null) {
                message = error.message
            }
        }
        return message ?: ""
    }

    fun deleteAccount() {
        viewModelScope().launch(DispatchersProvider.io) {
            try {
                // Comparing with true sends a null bridge or a null flag result to the legacy
                // repository path.
                if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
                    val task = ssoClientManager.deleteAccount()
                    // If the awaited result is not an AccountDeletionResponse the cast throws, and
                    // the catch below posts that as an error.
                    val response = task.await() as AccountDeletionResponse
                    // On this path a null deleteScheduledAt posts nothing, so observers stay in
                    // their previous state.
                    response.deleteScheduledAt?.let { deleteScheduledAt ->
                        deleteAccountMutableLiveData.toSuccess(deleteScheduledAt.toLong())
                    }
                } else {
                    val response = accountDeletionRepository.deleteAccount(SsoManager.getUserId())
                    // Unlike the V3 path, this posts success even when the response or its time is
                    // null.
                    deleteAccountMutableLiveData.toSuccess(response?.deleteScheduledAt)
                }
                // The pause comes after the result is posted, so it does not hold back observers.
                delay(2000)
            } catch (e: Throwable) {
                deleteAccountMutableLiveData.toError(message = handleHttpErrorMessage(e))
            }
        }
    }

    fun getCreditAccountBalance(
        jwtTokenUserName: String,
        jwtCreditAccountPassword: String
    ) {
        viewModelScope().launch(DispatchersProvider.io) {
            try {
                val creditAccountTokenRequest =
                    CreditAccountTokenRequest(
                        jwtTokenUserName,
                        jwtCreditAccountPassword,
                    )
                val gettingJwtToken = userInfoApiRepository.getJwtToken(creditAccountTokenRequest)
                // Without a token no balance request is made; any failure is only logged, and
                // observers get no error state.
                if (gettingJwtToken.isSet()) {
                    val jwt = "Bearer $gettingJwtToken"
                    val currency = preferenceHelper.userCurrency
                    val customerId = preferenceHelper.customerId
                    val response = userInfoApiRepository.getCreditAccountBalance(jwt, "Default", currency, customerId)
                    if (response.creditBalance.isSet()) {
                        // The balance is cached under the current SSO user id, and only when a
                        // credit balance value is present.
                        userInfoApiRepository.updateAccountBalCache(SsoManager.getUserId(), response)
                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception, "Something Went Wrong getting response")
            }
        }
    }

    fun loginUsingEmail(password: String) {
        viewModelScope().launch(DispatchersProvider.io) {
            try {
                if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
                    val task = ssoClientManager.login(
                        preferenceHelper.personalEmail,
                        password,
                        false
                    )
                    task.await()
                } else {
                    accountDeletionRepository.newLogin(
                        preferenceHelper.personalEmail,
                        password
                    )
                }
                // Runs only when the chosen login call returns without throwing; postValue is used
                // because this runs off the main thread.
                loginMutableLiveData.postValue(LoginState.SUCCESS)
            } catch (e: Throwable) {
                loginMutableLiveData.postValue(LoginState.Error(handleHttpErrorMessage(e)))
            }
        }
    }

    /** The re-login's outcome as the terms screen reads it; an error reads as its message. */
    sealed class LoginState {
        object SUCCESS : LoginState()
        object SOCIAL_ACCOUNT : LoginState()
        object WRONG_ACCOUNT_TYPE : LoginState()
        class Error(private val message: String) : LoginState() {
            override fun toString() = message
        }
    }
}
