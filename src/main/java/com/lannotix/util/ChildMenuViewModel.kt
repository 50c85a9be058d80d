/*
 * Builds the entries of a child menu as one list of Item values, filled with either languages or
 * currencies, and exposes that list through a read-only StateFlow. Currency entries come from one
 * of three paths: getCurrencyData fetches from the repository and reports its progress in a
 * separate Resource state, updateStateFlowFromAPI builds entries from a ready map, and
 * getCurrencyFromCache reads a JSON string from the key-value store and parses it with
 * parseCurrencyList. Each path replaces the whole list, so the last one to finish decides what the
 * menu shows. Failures are logged to CrashlyticsHolder instead of reaching the caller.
 */
package com.lannotix.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.account.currency.CurrencyRepository
import com.lannotix.account.currency.CurrencyResponseModel
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.model.MenuCurrencyModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ChildMenuViewModel : ViewModel(), KoinComponent {

    private val keyValueRepository: KeyValueRepository by inject()
    private val currencyRepository: CurrencyRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()
    /**
     * Shared by the language and currency paths; every update replaces the list rather than
     * merging into it.
     */
    private val childMenuItems = MutableStateFlow<List<Item>>(emptyList())
    val childMenuItemsStateModel: StateFlow<List<Item>>
        get() = childMenuItems.asStateFlow()

    /**
     * Starts as success with no data, so nothing shows as loading or failed before getCurrencyData
     * runs.
     */
    private val currencyUiState = MutableStateFlow<Resource<Unit>>(Resource.success(null))
    val currencyUIState: StateFlow<Resource<Unit>>
        get() = currencyUiState.asStateFlow()

    val currencyFlowData: Flow<CurrencyResponseModel?> =
        currencyRepository.getFlowData()

    fun clearCurrencyData() {
        viewModelScope.launch {
            currencyRepository.clearCurrencyData()
        }
    }

    fun getCurrencyData() {
        // Handles any exception thrown in the fetch coroutine below, including the null-result
        // case. It sets the error state and then fills the menu from the cache key for the current
        // language.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            currencyUiState.update {
                Resource.error<Unit>()
            }
            val apiKeyKey =
                ConstantHolder.getCurrencyApiKeyForLocalCache(preferenceHelper.languageOrDefault)
            getCurrencyFromCache(apiKeyKey)
        }

        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            // Loading is shown only when nothing is cached. With cached data, the fetch runs
            // without a loading state.
            if (!currencyRepository.isDataCached()) {
                currencyUiState.update {
                    Resource.loading()
                }
            }
            // A null fetch result is treated as a failure, so the handler above sets the error
            // state and fills the menu from the cache.
            val currencyModel = currencyRepository.fetchCurrency()
                ?: throw IllegalStateException("Currency data unavailable")
            // Saving comes before the success state, so a failed save goes to the handler and no
            // success state is set.
            currencyRepository.saveCurrencyData(currencyModel)
            currencyUiState.update {
                Resource.success(Unit)
            }
        }
    }

    fun getCurrencyFromCache(key: String) {
        viewModelScope.launchSafe(DispatchersProvider.getIO()) {
            // keys containing "th-TH" are looked up in lower case
            keyValueRepository.get(
                key.takeIf {
                    !it.contains("th-TH")
                } ?: key.lowercase(),
            )?.value?.data?.takeIf {
                // Only a String value is parsed. A missing key or a value of another type leaves
                // the current menu unchanged.
                it is String
            }?.let {
                updateCurrencyStateFlow(it as String)
            }
        }
    }

    /**
     * Entries are sorted by culture key, and each label is the uppercased part before the first
     * dash plus the language name. For example, key "en-US" gives "EN - " followed by its
     * language. Only the entry whose key equals currentLanguage is selected, so a null argument
     * selects none.
     */
    fun getLanguageList(currentLanguage: String?) {
        try {
            val cultureCodeList = CoreUtils.getCultureCodeList()
            childMenuItems.update {
                cultureCodeList
                    .sortedBy { languageModel ->
                        languageModel.key
                    }.map { languageModel ->
                        Item(
                            languageModel.key,
                            "${
                                languageModel.key.split("-")[0].uppercase()
                            } - ${languageModel.language}",
                            (languageModel.key == currentLanguage),
                            languageModel,
                        )
                    }
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    fun updateStateFlowFromAPI(currencyMap: Map<String, String>?) {
        try {
            // toSortedMap orders the entries by currency code and drops pairs with an empty code
            // or name. For example, {"USD" to "Dollar", "EUR" to ""} gives a single item labelled
            // "USD - Dollar". A null map gives an empty list and so clears the menu.
            val items = (
                currencyMap?.toSortedMap()
                    ?.toList()?.mapNotNull { pair ->
                        if (pair.first.isNullOrEmpty() || pair.second.isNullOrEmpty()) {
                            return@mapNotNull null
                        }
                        return@mapNotNull Item(
                            pair.first,
                            "${pair.first} - ${pair.second}",
                            (pair.first == preferenceHelper.userCurrency),
                            null,
                        )
                    } ?: listOf()
                )
            childMenuItems.update {
                items
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    /**
     * Used only by the cache path. Sorting by code gives the same order as the map path, because
     * parseCurrencyList keeps the order of the JSON keys.
     */
    private fun updateCurrencyStateFlow(currencyData: String) {
        try {
            val currencyList = parseCurrencyList(currencyData)
            childMenuItems.update {
                currencyList
                    .sortedBy { currencyModel ->
                        currencyModel.currency
                    }.map { currencyModel ->
                        Item(
                            currencyModel.currency,
                            "${currencyModel.currency} - ${currencyModel.currencyName}",
                            (currencyModel.currency == preferenceHelper.userCurrency),
                            currencyModel,
                        )
                    }
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    companion object {
        /**
         * Expects an object holding a "currency" object that maps each code to its name. For
         * example, {"currency":{"EUR":"Euro"}} gives one model with currency EUR and name Euro.
         * Empty input gives an empty list. Invalid JSON or a missing "currency" field is logged
         * and gives an empty list.
         */
        fun parseCurrencyList(result: String): ArrayList<MenuCurrencyModel> {
            val crashlytics = CrashlyticsHolder
            val currencyList = arrayListOf<MenuCurrencyModel>()
            try {
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val dataJB = jsonObject.getJSONObject("currency")
                    if (dataJB.length() > 0) {
                        for (currencyName in dataJB.keys()) {
                            try {
                                val currencyCountry = dataJB[currencyName] as String
                                val currencyModel = MenuCurrencyModel()
                                currencyModel.currency = currencyName
                                currencyModel.currencyName = currencyCountry
                                currencyList.add(currencyModel)
                            } catch (e: JSONException) {
                                // A failure on one key is logged and the loop moves on to the next
                                // key, so one bad entry does not drop the others.
                                crashlytics.logException(e)
                            }
                        }
                    }
                    Timber.d("currency model list: $currencyList")
                }
            } catch (e: Exception) {
                crashlytics.logException(e)
            }
            return currencyList
        }
    }
}
