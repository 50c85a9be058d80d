/*
 * Loads credit history into LiveData for the screen and builds a localized FAQ link.
 * fetchCreditHistoryDetails posts a loading state, then runs the repository call on the IO
 * dispatcher. A successful call posts the response; any thrown exception is logged and posted as
 * an error state instead. The UI observes these states through
 * getCreditAccountDetailsResponseLiveData.
 */
package com.lannotix.account.creditAccount.viewModel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannotix.account.creditAccount.model.CreditHistoryResponse
import com.lannotix.account.creditAccount.repository.CreditHistoryRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.util.SSOHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class CreditAccountViewModel:  ViewModel(),KoinComponent {

    private val preferenceHelper: Lazy<IPreferenceHelper> = inject()
    private val faqUrl ="https://support.example/s/article/How-do-I-use-my-credit-account?"
    private val creditHistoryRepository: Lazy<CreditHistoryRepository> = inject()
    private val detailsLiveData = MutableLiveData<Resource<CreditHistoryResponse?>>()

    fun fetchCreditHistoryDetails() {
        // postValue is used because later states arrive from a background thread, and loading is
        // posted before the coroutine starts.
        detailsLiveData.postValue(Resource.loading())
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                // Exceptions thrown inside the launched coroutine end up here, so the screen
                // receives an error state instead of staying on loading.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    CrashlyticsHolder.logException(exception)
                    detailsLiveData.postValue(Resource.error<CreditHistoryResponse?>())
                }
            }

        viewModelScope().launch(DispatchersProvider.getIO() + exceptionHandler) {
            val response = creditHistoryRepository.value.getCreditAccountData()
            Timber.d("####$response ")
            // A null response from the repository is still wrapped and posted as success.
            detailsLiveData.postValue(Resource.success(response))
        }
    }

    fun getCreditAccountDetailsResponseLiveData(): LiveData<Resource<CreditHistoryResponse?>> = detailsLiveData
    fun getFAQUrl(): String {
       // Adds a language query parameter, taken from the stored language preference through
       // SSOHelper, so the FAQ opens in the user's language.
       return Uri.parse(faqUrl)
            .buildUpon()
            .appendQueryParameter(
                "language",
                SSOHelper.getLanguage(preferenceHelper.value.languageOrDefault)
            )
            .build().toString()
    }
}
