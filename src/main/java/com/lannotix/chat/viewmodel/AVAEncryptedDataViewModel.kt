/*
 * Builds a request carrying the signed-in user's session credentials and profile fields, sends it
 * to a repository for encryption, and publishes the outcome to the UI as a loading, success or
 * error resource. fetchAVAEncryptedString runs the flow on an IO coroutine and uses
 * prepareRequestParams to assemble the payload. getAvaResponse hands observers the same LiveData
 * the fetch posts into. Failures are sent to analytics and logged before the error state is
 * posted.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.ava.model.AVAEncryptedAPIRequest
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.chat.ava.repository.AVAEncryptedRepository
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.viewModelScope
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.session.SessionRepository
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class AVAEncryptedDataViewModel(
    application: Application,
    private val avaEncryptedRepository: AVAEncryptedRepository?,
    private val preferenceHelper: IPreferenceHelper,
    sessionRepository: SessionRepository,
    private val avaEncryptedResponseStatus: MutableLiveData<Resource<AVAEncryptedAPIResponse>> = MutableLiveData()
) : AndroidViewModel(application) {

    /**
     * Resolved lazily through Koin, so the analytics lookup happens only when the first error is
     * reported.
     */
    private val analyticsWrapper: Lazy<AnalyticsWrapper> = KoinJavaComponent.inject(AnalyticsWrapper::class.java)

    /**
     * Each suspend getter is awaited in turn, and the JSON object is serialized to a string and
     * wrapped with the "encrypt" action. With org.json, putting a null value removes the key, so
     * missing profile or session values are left out of the payload.
     */
    private suspend fun prepareRequestParams(): AVAEncryptedAPIRequest {
        val requestParams: JSONObject = JSONObject().apply {
            put("username", SsoManager.suspendGetUserEmail())
            put("ssoClientId", SsoManager.suspendGetClientId())
            put("ssoApiKey", SsoManager.suspendGetApiKey())
            put("ssoAuthRefreshToken", SsoManager.suspendGetRefreshToken())
            put("ssoUserId", SsoManager.getUserId())
            put("firstName", preferenceHelper.userFirstName)
            put("lastName", preferenceHelper.userLastName)
            put("dateOfBirth", preferenceHelper.DOB)
        }
        return AVAEncryptedAPIRequest("encrypt", requestParams.toString())
    }

    fun fetchAVAEncryptedString() {
        viewModelScope().launchSafe(DispatchersProvider.IO) {
            // postValue is needed because this runs on an IO thread rather than the main thread.
            avaEncryptedResponseStatus.postValue(Resource.Companion.loading())
            try {
                // prepareRequestParams runs inside the try, so its failures are caught too. If the
                // repository is null, the safe call yields null and a success with null data is
                // posted.
                val response = avaEncryptedRepository?.getAvaEncrypted(prepareRequestParams())
                avaEncryptedResponseStatus.postValue(Resource.Companion.success(response))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                val errorMap = CleverTapHolderHelper.getAPIErrorMap(
                    throwable,
                    ConstantHolder.getAVAEncryptedURL() + "EncyptData", "OurChat AVA", true
                )
                analyticsWrapper.value.pushEvent("aa_all_app_errors", errorMap)
                Timber.e("error on creating ava json %s", throwable.message)
                avaEncryptedResponseStatus.postValue(Resource.Companion.error())
            }
        }
    }

    /**
     * Exposed as read-only LiveData so observers cannot post values themselves.
     */
    fun getAvaResponse(): LiveData<Resource<AVAEncryptedAPIResponse>> {
        return avaEncryptedResponseStatus
    }
}
