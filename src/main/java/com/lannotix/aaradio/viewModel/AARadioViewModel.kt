/*
 * Exposes auth, station and stream-detail results to the UI as LiveData holding a Resource, with
 * state moving through loading and then success or error. Each request first checks connectivity
 * and posts a network error without launching work if offline. Otherwise it runs the repository
 * call on the IO dispatcher. Authentication reuses a token the repository already holds and only
 * fetches a new one when that is null or blank, saving the new token in preferences.
 */
package com.lannotix.aaradio.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.aaradio.AARadioRepository
import com.lannotix.aaradio.AutheticationResponse
import com.lannotix.aaradio.StationsData
import com.lannotix.aaradio.StreamData
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.ConnectException

internal class AARadioViewModel : ViewModel(), KoinComponent {
    private val repository: AARadioRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()

    val authLiveData: MutableLiveData<Resource<AutheticationResponse>> =
        MutableLiveData<Resource<AutheticationResponse>>()

    val stationsLiveData = MutableLiveData<Resource<StationsData?>>()

    val streamDetailsLiveData = MutableLiveData<Resource<StreamData>>()

    /**
     * Posts loading, then success with either the existing token or a freshly fetched response, or
     * error if anything is thrown.
     */
    fun getAuthToken() {
        if (NetWorkManager.isDisconnected()) {
            authLiveData.toNetworkError()
            return
        }

        viewModelScope.launch(DispatchersProvider.IO) {
            authLiveData.toLoading()

            try {
                val serverToken = repository.getRadioAuthToken()
                // A non-blank token is wrapped in a new response and reported without calling
                // fetchAuthToken.
                if (!serverToken.isNullOrBlank()) {
                    authLiveData.toSuccess(AutheticationResponse(data = serverToken))
                } else {
                    val authResponse = repository.fetchAuthToken()
                    // The token is persisted only when both the response and its data are
                    // non-null. The possibly null response is still posted as success.
                    authResponse?.data?.let { token ->
                        preferenceHelper.radioAuthToken = token // persist string
                    }
                    authLiveData.toSuccess(authResponse)
                }
            } catch (ex: Throwable) {
                authLiveData.toError(message = ex.message ?: "")
            }
        }
    }

    /**
     * Loads stream details for one station code and reports them through streamDetailsLiveData.
     */
    fun getStreamDetails(
        stationCode: String
    ) {
        if (NetWorkManager.isDisconnected()) {
            streamDetailsLiveData.toNetworkError()
            return
        }

        viewModelScope.launch(DispatchersProvider.IO) {
            streamDetailsLiveData.toLoading()
            try {
                val response = repository.fetchStreamDetails(stationCode)
                streamDetailsLiveData.toSuccess(response)
            } catch (ex: Exception) {
                // A ConnectException thrown mid-request is reported the same way as being offline.
                // Other exceptions become a generic error carrying their message.
                if (ex is ConnectException) {
                    streamDetailsLiveData.toNetworkError()
                } else {
                    streamDetailsLiveData.toError(message = ex.message ?: "")
                }
            }
        }
    }

}
