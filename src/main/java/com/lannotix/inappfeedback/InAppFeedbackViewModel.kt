/*
 * Loads the feedback widget configuration for a named sheet and submits a user's feedback,
 * publishing each request's loading, success, error or offline state through its own Resource
 * LiveData. Both paths check connectivity first and report a network error without starting work,
 * then run the repository call in viewModelScope on the IO dispatcher. The configuration load
 * retries once with the default sheet when the server answers 404 for another sheet name. The
 * remaining LiveData fields hold the user's current score, option and thank-you content for the UI
 * to read and write.
 */
package com.lannotix.inappfeedback

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.inappfeedback.remote.FeedbackThankYou
import com.lannotix.inappfeedback.remote.InAppFeedback
import com.lannotix.inappfeedback.remote.InAppFeedbackRepository
import com.lannotix.inappfeedback.remote.InAppFeedbackResponse
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * The backing MutableLiveData arrive through the constructor, defaulting to fresh instances, and
 * are exposed read-only through the two getters below.
 */
class InAppFeedbackViewModel(
    private val feedbackConfigMutableLiveData: MutableLiveData<Resource<InAppFeedbackResponse>> = MutableLiveData(),
    private val sendFeedbackMutableLiveData: MutableLiveData<Resource<Nothing>> = MutableLiveData()
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val repository: InAppFeedbackRepository by inject()
    private val prefHelper: IPreferenceHelper by inject()

    val feedbackConfigLiveData: LiveData<Resource<InAppFeedbackResponse>>
        get() = feedbackConfigMutableLiveData
    val sendFeedbackLiveData: LiveData<Resource<Nothing>>
        get() = sendFeedbackMutableLiveData

    val scoreSelected = MutableLiveData<String>()
    val selectedOptionId = MutableLiveData<String>()
    val thankYouInfo = MutableLiveData<FeedbackThankYou>()
    val closeBtnText = MutableLiveData<String>()

    /**
     * Gives the score, option and thank-you holders starting values so observers never read null;
     * closeBtnText gets none here.
     */
    init {
        scoreSelected.value = ""
        selectedOptionId.value = ""
        thankYouInfo.value = FeedbackThankYou()
    }

    fun getFeedbackSettings(gSheetName: String) {
        if (NetWorkManager.isDisconnected()) {
            feedbackConfigMutableLiveData.toNetworkError()
        } else {
            viewModelScope().launch(DispatchersProvider.IO) {
                feedbackConfigMutableLiveData.toLoading()
                // A missing language preference falls back to en-gb, and the code is lowercased
                // before it reaches the repository.
                val language = prefHelper.languageOrDefault ?: LANG_EN
                try {
                    feedbackConfigMutableLiveData.toSuccess(
                        repository.fetchFeedbackConfig(gSheetName.ifBlank { DEFAULT_GSHEET_NAME },
                            language.lowercase())
                    )
                } catch (e: Throwable) {
                    when(e){
                        is HttpException -> {
                            // Only a 404 leads to the fallback; any other HTTP status is reported
                            // with the exception's message.
                            if (e.code() == 404) {
                                // Fall back to the default sheet when the requested one does not exist
                                if (gSheetName != DEFAULT_GSHEET_NAME) {
                                    // If the fallback also fails, its own error is reported, not
                                    // the original 404.
                                    try {
                                        feedbackConfigMutableLiveData.toSuccess(
                                            repository.fetchFeedbackConfig(DEFAULT_GSHEET_NAME,
                                                language.lowercase())
                                        )
                                    } catch (fallbackError: Throwable) {
                                        feedbackConfigMutableLiveData.toError(message = fallbackError.message ?: "")
                                    }
                                } else {
                                    feedbackConfigMutableLiveData.toError(message = e.message ?: "")
                                }
                            }else{
                                feedbackConfigMutableLiveData.toError(message = e.message ?: "")
                            }
                        }
                        else -> {
                            feedbackConfigMutableLiveData.toError(message = e.message ?: "")
                        }
                    }
                }
            }
        }
    }

    fun sendAppFeedback(
        widget: InAppFeedbackWidget,
        score: String,
        optionId: String,
        feedback: String
    ) {
        // Flattens the widget's JSON into lines of key: value, so {"plan":"pro"} gives "\nplan:
        // pro"; a null value parses as {} and gives an empty string, and text that is not a JSON
        // object is kept as is. The app version line is appended in every case.
        val additionalInfo = try {
            val jsonObject = JSONObject(widget.additionalinfo ?: "{}")
            val strBuilder = StringBuilder()
            jsonObject.keys().forEach {
                strBuilder.append("\n$it: ${jsonObject.get(it)}")
            }
            strBuilder.toString()
        } catch (e: Exception) {
            widget.additionalinfo ?: ""
        }.plus(
            "\n$APP_VERSION: "
        ).plus(
            CoreManager.appVersionName
        )

        // Arguments before workplaceToken are positional, so their order must match
        // InAppFeedback's parameter order; the device field joins brand, model and OS release.
        val request = InAppFeedback(
            prefHelper.userGAClientId,
            SsoManager.userId,
            prefHelper.personalEmail,
            widget.product,
            widget.screenName,
            feedback,
            optionId,
            score,
            widget.url ?: "",
            ANDROID,
            UiUtils.getScreenWidth().toString(),
            widget.gsheetName,
            (prefHelper.languageOrDefault ?: LANG_EN).lowercase(),
            "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}",
            additionalInfo,
            prefHelper.geoCountryCode,
            widget.spacesKey,
            widget.spacesToken,
            workplaceToken = widget.workplaceToken,
            image = widget.imageFileSS
        )

        // The request is built before the connectivity check, so when offline every preference is
        // still read but nothing is sent.
        if (NetWorkManager.isDisconnected()) {
            sendFeedbackMutableLiveData.toNetworkError()
        } else {
            viewModelScope().launch(DispatchersProvider.IO) {
                sendFeedbackMutableLiveData.toLoading()
                try {
                    repository.sendAppFeedback(request)
                    // Success carries no data, matching the Resource<Nothing> type.
                    sendFeedbackMutableLiveData.toSuccess()
                } catch (e: Throwable) {
                    sendFeedbackMutableLiveData.toError(message = e.message ?: "")
                }
            }
        }
    }

    companion object {
        /**
         * Used when the requested sheet name is blank and as the 404 fallback.
         */
        private const val DEFAULT_GSHEET_NAME = "homepage"
        private const val LANG_EN = "en-gb"
        private const val APP_VERSION = "appVersion"
        private const val ANDROID = "android"
    }
}
