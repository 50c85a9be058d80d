/*
 * Loads and holds the signed-in user's profile data for the UI. fetchLifeProfileInfo asks the
 * repository for the life profile and only drives an optional fragment's loading dialog, error
 * display and a finish callback; it keeps no result here. fetchLocalLifeProfileInfo follows the
 * stored account for the current user id and copies its life profile into socialProfileInfo.
 * ssoGetUserInfo loads user info in the background and posts the outcome to getUserInfoLiveData.
 */
package com.lannotix.sso.userInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.userInfo.model.UserInfoResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class UserInfoViewModel : ViewModel(),
    KoinComponent {

    private val userInfoApiRepository: UserInfoApiRepository by inject()

    /**
     * The property is read and its value discarded, so any effect comes from the repository's
     * getter when the view model is built.
     */
    init {
        userInfoApiRepository.immutableCachedLiveData
    }

    private val userInfoLiveData: MutableLiveData<Resource<UserInfoResponse>> =
        MutableLiveData()

    val getUserInfoLiveData: LiveData<Resource<UserInfoResponse>>
        get() = userInfoLiveData

    val accountLocalRepository: AccountLocalRepository by inject()

    /**
     * The user id is read on each use, so a login after the view model was built is seen.
     */
    val accountLiveData: LiveData<Account?> get() = accountLocalRepository.liveData(SsoManager.getUserId())

    /**
     * The flow starts with an empty LifeProfile and is only ever given non-null values, so
     * socialProfileInfo never emits null despite its nullable type.
     */
    private val lifeProfileState = MutableStateFlow(LifeProfile());

    val socialProfileInfo: StateFlow<LifeProfile?> = lifeProfileState

    fun fetchLifeProfileInfo(
        finish: (() -> Unit)? = null,
        fragment: BaseFragment<*>? = null,
        coroutineScope: CoroutineScope = viewModelScope()
    ) {
        fragment?.showLoadingDialog()

        // The call runs on the IO dispatcher; UI work is switched to Main below.
        coroutineScope.launch(DispatchersProvider.IO) {
            val response = userInfoApiRepository.fetchLifeUserInfo()
            Timber.d("fetchMenuProfileBigPoint UserInfoViewModel response: %s", response)
            withContext(Dispatchers.Main) {
                // If a fragment was passed but is no longer added, or is detached, the block
                // returns early, so the dialog is not hidden and finish is not called.
                if (fragment != null && (!fragment.isAdded || fragment.isDetached))
                    return@withContext
                // On LOADING the dialog stays visible, but finish still runs after this when.
                when (response.status) {
                    Resource.Status.LOADING -> {
                        // do nothing
                    }
                    Resource.Status.SUCCESS -> {
                        fragment?.hideLoadingDialog()
                    }
                    Resource.Status.ERROR, Resource.Status.NETWORK_NOT_CONNECTED -> {
                        fragment?.hideLoadingDialog()
                        fragment?.showError(response.message.orEmpty())
                    }
                    else -> {}
                }
                finish?.invoke()
            }
        }
    }

    fun fetchLocalLifeProfileInfo(
    ) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }
        // The collector lives until viewModelScope is cancelled; collectLatest drops unfinished
        // work for an older account when a newer one arrives.
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            accountLiveData.asFlow().collectLatest {
                // A null account or a null lifeProfile leaves the last profile in place rather
                // than clearing it.
                it?.let {
                    it.lifeProfile?.let {
                        // Only the listed fields are copied into a new LifeProfile.
                        lifeProfileState.value =
                            LifeProfile(
                                avatar = it.avatar,
                                backgroundImage = it.backgroundImage,
                                firstName = it.firstName,
                                lastName = it.lastName,
                                nickname = it.nickname,
                                socialJobPosition = it.socialJobPosition,
                                socialCompanyName = it.socialCompanyName,
                                url = it.url,
                            )
                    }
                }
            }
        }


    }
    fun ssoGetUserInfo() {
        // A failure posts an error Resource with no data, using the throwable's message or an
        // empty string, and is also logged.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            userInfoLiveData.postValue(Resource.error(null, throwable.message?:""))
            CrashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {

            val response = userInfoApiRepository.getUserInfoPreset()
            // postValue is used because this runs off the main thread.
            userInfoLiveData.postValue(Resource.success(response))
        }
    }
}
