/*
 * Uploads device data collected by the CaldeBex SDK to the datasets endpoint, at most once per
 * configured gap. buildCaldeBexServiceAndUpload checks the stored last-upload time, collects on
 * the IO dispatcher, and on success hands the payload to CredolabRepository, which calls
 * CredolabService. Progress and outcome are posted to credolabLiveData as loading, then success or
 * error. Only a successful upload moves the stored time forward, so a failed one is retried on the
 * next call.
 */
package com.lannotix.homepage.credolab

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.homepage.model.CredolabUploadData
import caldebex.CaldeBexResult
import caldebex.CaldeBexService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber

class CredolabViewModel(application: Application) :
    AndroidViewModel(application),
    KoinComponent {

    companion object {
        /** The remote flag that turns the device-data upload on (the same key the app's flag supplier reads). */
        const val CREDO_SDK_LOGGING_ENABLED = "enable_credolab_sdk"
    }

    private val repository by inject<CredolabRepository>()
    private val preferenceHelper by inject<IPreferenceHelper>()
    /**
     * Observed by the UI; it is written only with postValue, because every write happens off the
     * main thread.
     */
    val credolabLiveData = MutableLiveData<Resource<Response<Unit>>>()
    /**
     * Read from the remote flag on first access and cached for this view model's lifetime;
     * buildCaldeBexServiceAndUpload never checks it, so callers gate on isCredoSdkEnabled.
     */
    private val credoSdkEnabled by lazy { isRemoteFlagEnabled(CREDO_SDK_LOGGING_ENABLED) }

    fun buildCaldeBexServiceAndUpload() {


        // Gap in minutes between uploads, taken from remote config with a default of 43200, which
        // is 30 days.
        val repeatEventAfter = CoreManager.getInt(

            "credolab_events_gap_duration_in_mins",
            43200)
        // The next allowed upload time is the last upload plus the gap: a last upload at time T
        // with the default gives T plus 30 days.
        val calendar1: Calendar = Calendar.getInstance()
        calendar1.timeInMillis = preferenceHelper.credolabUploadInfoTime
        calendar1.add(Calendar.MINUTE, repeatEventAfter)

        // Before that moment the call does nothing at all, not even a LiveData update.
        if (Date().time >= calendar1.timeInMillis) {
            viewModelScope.launchSafe(DispatchersProvider.getIO()) {
                // A null context makes caldeBexService return null, so the when sees null and
                // falls through to the else branch.
                when (val result = caldeBexService(applicationContext)?.collect()) {
                    is CaldeBexResult.Success -> {
                        // Catches any exception thrown in the upload coroutine below, such as a
                        // network failure from the suspend call, logs it and posts an error
                        // Resource; the stored upload time stays unchanged.
                        val exceptionHandler =
                            CoroutineExceptionHandler { _, throwable ->
                                run {
                                    CrashlyticsHolder.logException(throwable)
                                    CaldeBexResult.Error("Error: ${throwable.message}", 0)
                                    credolabLiveData.postValue(
                                        Resource.error(
                                            message = throwable.message ?: "ERROR")
                                    )
                                }
                            }
                        // Started as a new viewModelScope coroutine that carries the handler, so
                        // it is cancelled together with the view model.
                        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
                            credolabLiveData.postValue(Resource.loading())
                            val caldeBexPayload = result.value
                            // Locale.ENGLISH keeps the digits ASCII; the time uses the device's
                            // default zone and carries no offset.
                            val simpleDateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date())
                            // The token is chosen by environment and prefixed with Bearer; the
                            // dataset id is the user id, a plus sign and that timestamp, so two
                            // uploads by one user within the same second share an id.
                            val response =
                                repository.upload(
                                    "Bearer ".plus(
                                        if (CoreManager.isProduction()) SecretsHolder.credolabProductionToken
                                        else SecretsHolder.credolabStagingToken),
                                    CredolabUploadData(
                                        SsoManager.getUserId() + "+" + simpleDateFormat,
                                        caldeBexPayload
                                    )
                                )
                            // Only a 2xx response records the new upload time, so the next gap
                            // starts from now.
                            if (response.isSuccessful) {
                                preferenceHelper.setCredolabUploadInfoTime(Date().time)
                                credolabLiveData.postValue(Resource.success(data = response))
                            } else {
                                // A non-2xx response reports the error body text; when there is no
                                // body, the message ends in null.
                                val errorMessage = "Error with status code: ${
                                    response.errorBody()?.string()
                                }"
                                credolabLiveData.postValue(Resource.error(message = errorMessage))
                            }
                        }

                    }
                    is CaldeBexResult.Error -> {
                        Timber.d(result.message)
                    }
                    else -> {
                        Timber.d("Failed to initialize credo app service")
                    }
                }
            }
        }
    }

    /**
     * Builds a new CaldeBex service on every call and returns null when no context is given.
     */
    internal fun caldeBexService(applicationContext: Context?) =
        applicationContext?.let { context ->
            CaldeBexService.Builder(
                context
            ).build()
        }

    fun isCredoSdkEnabled() = credoSdkEnabled

    /**
     * The result is cached through credoSdkEnabled, so this runs at most once per view model.
     */
    private fun isRemoteFlagEnabled(flag: String) = CoreManager.isFlagEnabled(flag, -1)

}
