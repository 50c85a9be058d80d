/*
 * Callback for a search flow. Mode 0 receives a station list and any other mode receives one
 * chosen station.
 */
package app.callbacks4

import com.lannotix.core.model.Station
import com.lannotix.core.model.StationModel
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.SearchStateFragment

class SearchResultHandler(val fragment: SearchStateFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<StationModel>?
                if (!list.isNullOrEmpty()) {
                    fragment.searchStateAdapter.submitList(list)
                }
            }
            else -> {
                val station = value as Station?
                val stationName = station?.stationName
                val stationCode = station?.stationCode
                // A null value still posts a Station, with both fields null, and the screen then
                // closes.
                fragment.viewModel.selectedStation.postValue(Station(stationName, stationCode))
                fragment.onBackPressed()
            }
        }
    }
}
