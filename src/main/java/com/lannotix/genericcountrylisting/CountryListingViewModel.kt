/*
 * Loads country and state data, turns it into header and body rows for a list screen, and filters
 * those rows as the user types. Country JSON comes from the repository through a Context or an
 * InputStream, and states come from fetchStatelists. Each fetch runs on the IO dispatcher inside
 * viewModelScope. Results go out either as Resource values on searchListLiveData or through the
 * countryListState and countryStateListState flows. Every fetch also replaces dataItems, which the
 * TextWatcher from getTextWatcher filters through searchText on an RxJava IO scheduler. Set
 * listingType and listingCountryCode before fetching, because the row builders and
 * fetchCountryStates read them.
 */
package com.lannotix.genericcountrylisting

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SchedulersProvider
import com.lannotix.core.utils.removeWhiteSpaces
import com.lannotix.genericcountrylisting.data.model.CountryState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.InputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * AndroidViewModel supplies the application context that the fetch methods use as their default
 * Context. KoinComponent is what allows the repository to be resolved with inject.
 */
class CountryListingViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {
    /**
     * Resolved lazily through Koin the first time a fetch touches it.
     */
    private val countriesRepository by inject<CountriesListingRepository>()
    private val countryCodeToDialingCodeLiveData = MutableLiveData<Map<String?, String?>>()
    /**
     * Filled by fetchCountryList with country code to dialing code, for example "GB" to "44". It
     * holds the same mutable map instance on every post.
     */
    val countryCodeToDialingCode = MutableLiveData<Map<String?, String?>>()
    val _searchListLiveData = MutableLiveData<Resource<List<DataItem>>>()
    val searchListLiveData: LiveData<Resource<List<DataItem>>>
        get() = _searchListLiveData
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest search subscription so that the next keystroke, or clearing the box, can
     * remove and dispose it.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Copied into every DataItem.Body by the builders. The text watcher also uses it to choose how
     * filterList matches.
     */
    var listingType = CountryListingHelper.TYPE.COUNTRY_STATES
    /**
     * Read once at the start of fetchCountryStates. Changing it afterwards does not affect a
     * request already in flight.
     */
    var listingCountryCode: String = String()
    /**
     * Whichever fetch finished last replaces this list. The text watcher filters it and posts it
     * back unchanged when the search text is cleared.
     */
    private var dataItems = ArrayList<DataItem>()

    // dialing code -> country code
    private val _countryCodeToDialingCode = mutableMapOf<String?, String?>()
    // country code -> dialing code
    private val _countryCodesWithDialingCode = mutableMapOf<String?, String?>()

    /**
     * The first list holds the rows found under categoryListHeader. The second holds every other
     * country row, in grouped and sorted order.
     */
    private val _countryListFlow = MutableStateFlow<Pair<List<CountryListingModel>, List<CountryListingModel>>>(
        Pair(emptyList(), emptyList()))
    val countryListState = _countryListFlow.asStateFlow()

    /**
     * Each entry carries a cleaned state name and a "state, country" description produced by
     * fetchStates.
     */
    private val _countryStateListFlow = MutableStateFlow<List<CountryState>>(emptyList())
    val countryStateListState = _countryStateListFlow.asStateFlow()

    /**
     * fetch all countries list from json
     *
     * @param categoryListHeader is the header that should be used to present the popular countries in a list
     */
    fun fetchCountryList(
        context: Context = getApplication<Application>().applicationContext,
        categoryListHeader: String
    ) {
        // Catches anything thrown in the launched block, such as a missing JSON key or a failed
        // parse. It posts an error Resource with null data, so observers leave the loading state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            /**
             * Will be called in case of an exception from any coroutine executed by the coroutine
             * scope
             *
             * This exception is handled.
             */
            Timber.e(
                throwable,
                "Something Went Wrong in fetchCountryList"
            )
            _searchListLiveData.postValue(
                Resource.error(
                    null,
                    "Something Went Wrong in fetchCountryList"
                )
            )
        }
        // The launch carries the handler in its context, so an exception is passed to the handler
        // instead of reaching the thread.
        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            val jsonString = countriesRepository.getCountries(context)
            if (jsonString != null) {
                // The cast succeeds because buildCountryList builds its result with mutableListOf,
                // which creates an ArrayList.
                dataItems = buildCountryList(JSONObject(jsonString), categoryListHeader) as ArrayList<DataItem>
                // When several countries share a dialing code, the last Body row in dataItems wins
                // in the dialing-code map. For example, two entries with code "1" leave only the
                // later one's country code. The maps are never cleared, so entries from earlier
                // calls remain.
                dataItems.forEach {
                    if (it is DataItem.Body) {
                        _countryCodeToDialingCode[it.countryModel.dialingCode] =
                            it.countryModel.countryCode
                        _countryCodesWithDialingCode[it.countryModel.countryCode] =
                            it.countryModel.dialingCode
                    }
                }

                _searchListLiveData.postValue(
                    Resource.success(
                        dataItems
                    )
                )
                // Both maps are posted only after every Body row has been added to them.
                countryCodeToDialingCodeLiveData.postValue(_countryCodeToDialingCode)
                countryCodeToDialingCode.postValue(_countryCodesWithDialingCode)
            } else {
                // A null JSON string is turned into a single Empty row, so the list shows an empty
                // state rather than an error.
                _searchListLiveData.postValue(
                    Resource.success(
                        listOf(DataItem.Empty.EMPTY)
                    )
                )
            }
        }
    }

    /**
     * fetch all countries list from json
     *
     * @param inputStream country configuration json stream
     * @param categoryListHeader is the header that should be used to present the popular countries in a list
     */
    fun fetchCountries(
        inputStream: InputStream,
        categoryListHeader: String
    ) {
        // These lists are fresh for each call, so results from an earlier call cannot leak into
        // this one.
        val commonList = ArrayList<CountryListingModel>()
        val allCountriesList = ArrayList<CountryListingModel>()
        // Any failure, including a missing JSON key, is logged and resets both lists to empty.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Something Went Wrong in fetchCountries")
            // Unlike fetchCountryList, a failure here only resets the flow and never touches
            // searchListLiveData.
            _countryListFlow.update { Pair(emptyList(), emptyList()) }
        }
        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            val jsonString = countriesRepository.getCountries(inputStream)
            dataItems = buildCountryList(JSONObject(jsonString), categoryListHeader) as ArrayList<DataItem>
            var headerText: String? = null
            // Each Body row is assigned by the nearest Header above it. With header "Popular" and
            // rows GB and FR under it, then header "A" and Albania, GB and FR go to the first list
            // and Albania to the second. A letter header equal to categoryListHeader would also
            // count as popular.
            dataItems.forEach {
                if (it is DataItem.Header) {
                    headerText = it.title
                } else if (it is DataItem.Body) {
                    if (headerText.equals(categoryListHeader)) {
                        commonList.add(it.countryModel)
                    } else {
                        allCountriesList.add(it.countryModel)
                    }
                }
            }
            _countryListFlow.update { Pair(commonList, allCountriesList) }
        }
    }

    /**
     *  fetch all states of a country
     */
    fun fetchCountryStates() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            /**
             * Will be called in case of an exception from any coroutine executed by the coroutine
             * scope
             *
             * This exception is handled.
             */
            if (throwable is NetWorkDisconnectedException) {
                _searchListLiveData.postValue(
                    Resource.networkError()
                )
            } else {
                Timber.e(throwable, "Something Went Wrong in fetchCountryStates")
                _searchListLiveData.postValue(
                    Resource.error(null, "Something Went Wrong in fetchCountryStates")
                )
            }
        }
        // The code is captured before launching, so the coroutine uses the value current at call
        // time.
        val countryCode = listingCountryCode
        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            // The exception is thrown inside the coroutine so that the handler can turn it into
            // Resource.networkError.
            if (NetWorkManager.isDisconnected()) {
                throw NetWorkDisconnectedException()
            }
            val stateList = countriesRepository.fetchStatelists(
                countryCode = countryCode,
                languageCode = "en-gb"
            )
            // A null or empty response shows the Empty row instead of the state list.
            if (!stateList.isNullOrEmpty()) {
                dataItems = buildCountryStateList(
                    stateList,
                    listingType
                ) as ArrayList<DataItem>
                _searchListLiveData.postValue(
                    Resource.success(
                        dataItems
                    )
                )
            } else {
                _searchListLiveData.postValue(
                    Resource.success(
                        listOf(DataItem.Empty.EMPTY)
                    )
                )
            }
        }
    }

    /**
     *  fetch all states of a country
     *  @param countryCode the selected country code
     *  @param countryName the selected country name
     */
    fun fetchStates(countryCode: String, countryName: String) {
        val stateCountryList = ArrayList<CountryListingModel>()
        val resultList = ArrayList<CountryState>()
        // Any failure clears the state list without logging anything.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _countryStateListFlow.update { emptyList() }
        }
        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            val stateList = countriesRepository.fetchStatelists(
                countryCode = countryCode,
                languageCode = "en-gb"
            )

            // A null response becomes an empty list, which ends with an empty flow value rather
            // than an error.
            dataItems = buildCountryStateList(
                stateList.orEmpty(),
                listingType
            ) as ArrayList<DataItem>

            dataItems.forEach {
                if (it is DataItem.Body) {
                    stateCountryList.add(it.countryModel)
                }
            }
            // Builds each description by joining the cleaned state name and the country name, for
            // example "Bavaria" and "Germany" give "Bavaria, Germany".
            stateCountryList.forEach {
                val stateName = it.stateName
                if (stateName != null) {
                    val stateDescription = StringBuilder(stateName).append(", ").append(countryName).toString()
                    resultList.add(
                        CountryState(
                            name = stateName,
                            stateDescription = stateDescription
                        )
                    )
                }
            }
            _countryStateListFlow.update { resultList }
        }
    }

    /**
     * fetch supported countries list from json
     *
     * @param supportedCountryCodes contains all the supported countries codes
     */
    fun fetchSupportedCountryList(
        context: Context = getApplication<Application>().applicationContext,
        supportedCountryCodes: ArrayList<String>? = null
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            /**
             * Will be called in case of an exception from any coroutine executed by the coroutine
             * scope
             *
             * This exception is handled.
             */
            Timber.e(
                throwable,
                "Something Went Wrong in fetchCountryList"
            )
            _searchListLiveData.postValue(
                Resource.error(
                    null,
                    "Something Went Wrong in fetchCountryList"
                )
            )
        }
        viewModelScope.launch(DispatchersProvider.getIO() + exceptionHandler) {
            val jsonString =
                countriesRepository.getCountries(context)
            if (jsonString != null) {
                // When supportedCountryCodes is null, an empty list is passed instead, which
                // produces only the header row.
                dataItems = buildSupportedCountryList(
                    JSONObject(jsonString),
                    context,
                    supportedCountryCodes ?: ArrayList()
                ) as ArrayList<DataItem>
                _searchListLiveData.postValue(
                    Resource.success(
                        dataItems
                    )
                )
            } else {
                _searchListLiveData.postValue(
                    Resource.success(
                        listOf(DataItem.Empty.EMPTY)
                    )
                )
            }
        }
    }

    /**
     * Builds the rows in this order: one header named categoryListHeader followed by the popular
     * countries in JSON order, then one header per first letter followed by that letter's
     * countries sorted by name. The rows use the current listingType. A missing "popularCountries"
     * or "countries" array throws JSONException.
     */
    fun buildCountryList(
        jsonObject: JSONObject,
        categoryListHeader: String
    ): List<DataItem> {
        val dataItems = mutableListOf<DataItem>()
        // Fetch list of popular countries
        val popularCountriesArray = jsonObject.getJSONArray("popularCountries")
        val popularCountryList = getCountriesInJsonObject(popularCountriesArray)
        // Fetch list of all other countries
        val countriesArray = jsonObject.getJSONArray("countries")
        val allCountries = getCountriesInJsonObject(countriesArray)
        // Add header to the UI list
        dataItems.add(DataItem.Header(categoryListHeader))
        // Add Items of popular countries
        popularCountryList.forEach {
            // A country with a null name gets no row. The label adds "+" to the raw code, so "44"
            // becomes "+44".
            it.countryName?.let { countryName ->
                dataItems.add(
                    DataItem.Body(
                        title = countryName,
                        listingType = listingType,
                        countryModel =
                        it,
                        dialingCodeLabel = "+${it.dialingCode}"
                    )
                )
            }
        }

        // Group all countries by their first letter, each group under its own header
        val allCountriesGroup = allCountries.groupBy({ it.countryName?.get(0)?.toString() ?: "Others" }, {it})
        // Group keys are single characters compared in natural String order. For Belgium, Albania
        // and Austria, this gives header "A" with Albania and Austria, then header "B" with
        // Belgium. An empty name throws on get(0).
        allCountriesGroup.toSortedMap().forEach { entry ->
            dataItems.add(DataItem.Header(entry.key))
            // Within a group, countries sort by name, and null names sort first.
            val countries = entry.value.sortedWith(compareBy { it.countryName })
            countries.forEach {
                it.countryName?.let { countryName ->
                    dataItems.add(
                        DataItem.Body(
                            title = countryName,
                            listingType = listingType,
                            countryModel =
                            it,
                            dialingCodeLabel = "+${it.dialingCode}"
                        )
                    )
                }
            }
        }
        return dataItems
    }

    /**
     * Turns the repository states into Body rows sorted by their raw name. Each row carries the
     * cleaned name as stateName and provinceStateCode as stateKey, and the list has no header.
     */
    fun buildCountryStateList(
        list: List<CountryState>,
        listingType: CountryListingHelper.TYPE
    ):
            List<DataItem> {
        val dataItems = mutableListOf<DataItem>()
        // Sorting uses the raw name, so "N/A" sorts among the N's even though it is shown as
        // "Other".
        val sortedStateList = list.sortedWith(compareBy { it.name })
        sortedStateList.forEach {
            val countryModel = CountryListingModel()
            it.name?.let { name ->
                var stateName = name
                // "N/A" is matched in any case, for example "n/a".
                if (stateName.equals("N/A", ignoreCase = true)) {
                    stateName = "Other"
                }
                // The bracket cleanup runs after the "N/A" rename, so the rename is never affected
                // by it.
                countryModel.stateName = removeWordsInBracesAndIllegalChars(stateName)
            }
            countryModel.stateKey = it.provinceStateCode
            // A state with a null name gets no row.
            countryModel.stateName?.let { stateName ->
                dataItems.add(
                    DataItem.Body(
                        title = stateName,
                        listingType = listingType,
                        countryModel =
                        countryModel
                    )
                )
            }
        }
        return dataItems
    }

    /**
     * Keeps the JSON order and adds only countries whose countryCode exactly matches one of
     * supportedCountryList, under a single header taken from a string resource. No per-letter
     * headers are added.
     */
    fun buildSupportedCountryList(
        jsonObject: JSONObject,
        context: Context,
        supportedCountryList: ArrayList<String>
    ): List<DataItem> {
        val dataItems = mutableListOf<DataItem>()
        // Fetch list of all countries
        val countriesArray = jsonObject.getJSONArray("countries")
        val allCountries = getCountriesInJsonObject(countriesArray)
        // Add header to the UI list
        dataItems.add(
            DataItem.Header(context.getString(R.string.supported_countries))
        )

        val supportedList = mutableListOf<CountryListingModel>()
        allCountries.forEach {
            // The match is case-sensitive, so "gb" does not match "GB".
            if (supportedCountryList.contains(it.countryCode)) {
                supportedList.add(it)
            }
        }

        // Add Items of all supported countries
        supportedList.forEach {
            // A null name becomes an empty title, so the row is still shown.
            dataItems.add(
                DataItem.Body(
                    title = it.countryName ?: "",
                    listingType = listingType,
                    countryModel =
                    it,
                    dialingCodeLabel = "+${it.dialingCode}"
                )
            )
        }
        val groupedItems = supportedList.groupBy({ it.countryName?.get(0)?.toString() ?: "Others" }, {it})
        return dataItems
    }

    /**
     * search list
     * @param text is the text typed in the widget
     * @param listToFilter the items to search in
     */
    fun filterList(
        text: String,
        listingType: CountryListingHelper.TYPE,
        listToFilter: ArrayList<DataItem>
    ): List<DataItem> {
        // Keeps only Body rows, so headers vanish from search results, and distinct removes
        // duplicate equal rows. For COUNTRY_STATES, the match is on the title or the raw
        // dialingCode. For any other type, only the title is checked. All matching is
        // case-sensitive.
        return when (listingType) {
            CountryListingHelper.TYPE.COUNTRY_STATES -> {
                val allCountryList = mutableListOf<DataItem>()
                listToFilter.forEach {
                    if (it is DataItem.Body) {
                        allCountryList.add(it)
                    }
                }
                allCountryList.filter { item ->
                    item as DataItem.Body
                    (item.countryModel.dialingCode ?: "").contains(text) || item.title.contains(text)
                }.distinct()
            }
            else -> {
                val allCountryList = mutableListOf<DataItem>()
                listToFilter.forEach {
                    if (it is DataItem.Body) {
                        allCountryList.add(it)
                    }
                }
                allCountryList.filter { item ->
                    item as DataItem.Body
                    item.title.contains(text)
                }.distinct()
            }
        }
    }

    /**
     * Reads name, dialingCode, countryCode and countryCode3C from each element. A missing key
     * throws JSONException, which aborts the whole list rather than skipping the entry.
     */
    fun getCountriesInJsonObject(jsonArray: JSONArray): List<CountryListingModel> {
        val countriesList = ArrayList<CountryListingModel>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val countryModel = CountryListingModel()
            countryModel.countryName = jsonArray.getJSONObject(i).getString("name").toString()
            countryModel.dialingCode = jsonArray.getJSONObject(i).getString("dialingCode").toString()
            countryModel.countryCode = jsonArray.getJSONObject(i).getString("countryCode").toString()
            countryModel.countryCode3C =
                jsonArray.getJSONObject(i).getString("countryCode3C").toString()
            countriesList.add(countryModel)
        }
        return countriesList
    }

    /**
     * Text watcher for the search country box
     */
    fun getTextWatcher(): TextWatcher? {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // An empty box cancels any pending search and restores the full dataItems list.
                // Before any fetch has filled dataItems, nothing is posted.
                if (TextUtils.isEmpty(charSequence)) {
                    searchDisposable?.let { disposables.remove(it) }
                    if (dataItems.isNotEmpty()) {
                        _searchListLiveData.postValue(Resource.success(dataItems))
                    }
                } else {
                    // The whitespace helper runs before searching, and searches are skipped until
                    // a fetch has produced rows.
                    if (dataItems.isNotEmpty()) {
                        searchText(
                            charSequence.toString().removeWhiteSpaces(), listingType, dataItems
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending search subscription. The coroutines are cancelled by viewModelScope
        // itself.
        disposables.clear()
    }

    fun removeWordsInBracesAndIllegalChars(value: String?): String? {
        // Removes the first three patterns, which cover text between asterisks, square brackets
        // and parentheses. It then trims, turns hyphens into spaces and trims again. For example,
        // "Rhineland-Palatinate (DE)" becomes "Rhineland Palatinate".
        val regex = Regex("\\*.+?\\*+|\\[.+?]+|\\(.+?\\)")
        return value?.replace(regex, "")?.trim()?.replace("-", " ")?.trim()
    }

    /**
     * Filters the list off the main thread and posts the result
     */
    fun searchText(
        text: String, listingType: CountryListingHelper.TYPE,
        countryModelList: ArrayList<DataItem>
    ) {
        // Every call cancels the earlier search before adding its own subscription.
        searchDisposable?.let { disposables.remove(it) }
        // Filtering runs on the IO scheduler, and the result is delivered on main before being
        // posted.
        val disposable =
            Single.fromCallable {
                filterList(
                    text,
                    listingType,
                    countryModelList
                )
            }.subscribeOn(SchedulersProvider.IO).observeOn(SchedulersProvider.main)
                .subscribe { filteredList ->
                    _searchListLiveData.postValue(Resource.success(filteredList))
                }
        // Stored so that the next call can dispose this subscription. Without it, a slow older
        // search could post its results after a newer one.
        searchDisposable = disposable
        disposables.add(disposable)
    }
}
