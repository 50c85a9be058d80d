/*
 * Fetches the station list for the stored preference language over HTTP and converts such a list
 * into StationModel rows stored under that language. Both the API service and the preference
 * helper are injected lazily by Koin on first use. getStationList never throws to its caller and
 * reports a failed request by calling the callback with null. insertStations is independent of the
 * fetch, and the caller must pass it the list the callback received.
 */
package com.lannotix.stationsearch

import com.lannotix.core.model.StationModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.model.NewStationModel
import com.lannotix.util.SqlHelperLocalizeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetStationRepository : KoinComponent {
    private val stationApiService by inject<StationApiService>()
    private val preferenceHelper by inject<IPreferenceHelper>()

    suspend fun getStationList(callback: (List<NewStationModel>?) -> Unit) {
        var response: List<NewStationModel>? = null
        val locale = preferenceHelper.languageOrDefault

        try {
            response = stationApiService.getStationList(locale)
        } catch (e: Exception) {
            callback(null)
            return
        }
        // A failing callback is invoked once more with null
        try {
            callback(response)
        } catch (e: Exception) {
            callback(null)
        }
    }

    fun insertStations(stationModels: List<NewStationModel>) {
        val locale = preferenceHelper.languageOrDefault
        val appModel = stationModels.map {
            // The constructor already receives code, name, country and airport, and apply then
            // sets the remaining fields from the same source item.
            StationModel(it.stationCode, it.stationName, it.countryName, it.airportName).apply {
                countryName = it.countryName
                airportName = it.airportName
                setCountryNameAndCode(it.countryName)
                countryCode = it.countryCode
                gmtOffSet = it.getTimeZone()
                stationType = it.stationType.toString()
                stationName = it.stationName
                alternateName = it.alternativeName
                stationNamePinYin = it.pinYin
                // The English name fields take the same fetched values as the localized ones.
                airportNameEn = it.airportName
                countryNameEn = it.countryName
                stationNameEn = it.stationName
                // Coordinates are stored as their toString text.
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
            }
        }
        // Rows are written only when locale is non-null.
        locale?.let {
            SqlHelperLocalizeViewModel.insertStationsList(it, appModel)
        }
    }
}
