/*
 * Loads all stations on the IO dispatcher, adds pinyin to names when the Chinese simplified
 * setting is on, inserts one header per leading character of stationChineseSimplifyName and sorts
 * so each header comes before its group. The result is kept in sortedList and posted to
 * stationList, the one LiveData the screen observes; filterStation and updateMutableLiveData post
 * to the same LiveData, so the last post wins.
 */
package com.lannotix.mobile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.model.Station
import com.lannotix.core.model.StationModel
import com.lannotix.core.ui.countryCodeSearch.PinyinUtils
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SearchStateViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {
    private val stationList = MutableLiveData<List<StationModel>>()
    val selectedStation = MutableLiveData<Station>()
    /**
     * Full sorted list with headers; null until a load completes or after the fragment clears it.
     */
    var sortedList: List<StationModel>? = null
    fun getStationListLiveData(): LiveData<List<StationModel>> {
        return stationList
    }

    private val iPreferenceHelper: IPreferenceHelper by inject()

    fun fetchCountryList() {
        viewModelScope().launchSafe(DispatchersProvider.IO) {

            // A null result from the helper is treated as an empty list.
            val metrics: List<StationModel> = com.lannotix.util.SqlHelperLocalizeViewModel.getAllStations() ?: arrayListOf()

            val isChineseSimplify = CoreConstantHelper.isChineseSimplify(iPreferenceHelper)

            for (station in metrics) {
                if (station.stationName != null) {
                    if (station.stationName!!.trim()
                            .isNotEmpty() && station.stationName != "null" && isChineseSimplify
                    ) {
                        station.stationNamePinYin = PinyinUtils.getPinYin(
                            station.stationName?.trim()
                        )
                    }
                }
            }

            // Insert a header entry before the first station of each leading character
            val list = ArrayList<StationModel>()
            // Tracks leading characters that already have a header; a station with a null name
            // yields the key null, whose header gets the name "null".
            val done = HashSet<Char?>()
            for (station in metrics) {
                list.add(station)
                val firstChar = station.stationChineseSimplifyName?.get(0)
                if (firstChar !in done) {
                    done.add(firstChar)
                    list.add(
                        StationModel(
                            countryCode = firstChar.toString(),
                            stationName = firstChar.toString(),
                            isHeader = true
                        )
                    )
                }
            }

            // Nulls sort first and a header's key is a prefix of its stations' names, so header 北
            // sorts before 北京 and 北海; the second key puts a header ahead of a station whose name
            // equals that key.
            sortedList = list.sortedWith(
                compareBy({ sortKey(it) }, { if (it.isHeader == true) 0 else 1 })
            )

            stationList.postValue(sortedList)
        }
    }

    fun filterStation(stations: List<StationModel>?, text: String) {
        val filteredList = ArrayList<StationModel>()
        Timber.d("filter station!")
        val keyword = text.lowercase()
        // An empty keyword posts the input list, but the loop below still runs: every string
        // contains the empty string, so it then posts every item with at least one non-null field.
        if (keyword.isEmpty()) {
            updateMutableLiveData(stations)
        }
        if (stations != null) {
            stations.forEach { item ->
                val test = listOf(
                    item.countryCode,
                    item.stationName,
                    item.stationChineseSimplifyName,
                    item.countryName,
                    item.key
                )
                // Null fields are skipped and matching ignores case, so the keyword "bei" matches
                // a stationName of "Beijing".
                if (test.filterNotNull().any { it.lowercase().contains(keyword) }) {
                    filteredList.add(item)
                }
            }
            // With null stations and a non-empty keyword nothing is posted, so the list on screen
            // stays as it was.
            stationList.postValue(filteredList)
        }
    }

    // A header's one-character name is its group key; the header for stations without a name has key null.
    private fun sortKey(item: StationModel): String? =
        if (item.isHeader == true) item.stationName?.takeIf { it.length == 1 } else item.stationChineseSimplifyName

    fun updateMutableLiveData(stations: List<StationModel>?) {
        stationList.postValue(stations)
    }
}
