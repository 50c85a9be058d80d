/*
 * Caches stations fetched through the Avalon client per language, in a companion object shared by
 * every caller. getStation fills a language's entry on its first miss, while insertStationsList
 * and reload overwrite it. Languages are lowercased before every cache read or write, so "EN" and
 * "en" share one entry.
 */
package com.lannotix.util

import androidx.lifecycle.ViewModel
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.model.StationModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.di.avalonClientSDKModule
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SqlHelperLocalizeViewModel : ViewModel() {

    companion object : KoinComponent {


        private val keyValueRepository : KeyValueRepository by inject()
        val iPreferenceHelper : IPreferenceHelper by inject()
        /**
         * Resolved from Koin on every access instead of being held, so calls made after reload
         * swaps the module go through whatever the reloaded module provides.
         */
        val avalonClientManager : AvalonClientManager get() = get()
        /**
         * Inner maps key stations by code. A null key is stored under the empty string, and with
         * duplicate codes the later station wins.
         */
        val stationsMap = HashMap<String, Map<String, StationModel>>()
        suspend fun getAllStations(
        ): List<StationModel>? {
            val language = iPreferenceHelper.languageOrDefault.lowercase()
           return avalonClientManager.getStations(language).awaitOrNull()?.map { station ->
               StationModel(
                   key = station.code,
                   stationName = station.name,
                   stationNameEn = station.name,
                   countryName = station.countryName,
                   airportName = station.airportName,
                   countryCode = station.countryCode,
                   airportNameEn = station.airportName,
                   countryNameEn = station.countryName,
                   alternateName = station.alternativeName,
                   stationType = station.type ?: "0",
                   stationNamePinYin = station.pinYin,
                   timezone = station.timeZone,
                   latitude = station.lat,
                   longitude = station.long,
               ).also { stationModel ->
                       stationModel.setCountryNameAndCode(station.countryName)
                       stationModel.gmtOffSet = stationModel.getTimeZone()
                       // The stationType set above, "0" when the source type is null, is
                       // overwritten here with stationByType's text, so this step must run after
                       // construction.
                       stationModel.stationType = stationModel.stationByType.toString()
                   }
            }
        }

        /** The station of [stationCode] in the user's language, from the stations fetched once per language. */
        private suspend fun getStation(stationCode: String): StationModel? {
            val language = iPreferenceHelper.languageOrDefault.lowercase()
            // If the fetch yields null, nothing is stored, so the next lookup fetches again. A
            // cached map that lacks the code is still reused and gives null.
            val stations = stationsMap[language]
                ?: getAllStations()?.associateBy { it.key.orEmpty() }?.also { stationsMap[language] = it }
            return stations?.get(stationCode)
        }

        suspend fun getStationCountry(stationCode: String): String? = getStation(stationCode)?.countryCode

        suspend fun getStationName(stationCode: String): String? = getStation(stationCode)?.stationName

        /** Keeps [stations] as the stations of [language], in place of any fetched before. */
        fun insertStationsList(language: String, stations: List<StationModel>) {
            // Lowercasing here matches getStation's key, so reload's raw language, e.g. "EN",
            // lands under "en".
            stationsMap[language.lowercase()] = stations.associateBy { it.key.orEmpty() }
        }

        // Recreates the Avalon client module, waits, then fetches the stations again
        fun reload() {
            Task.Builder()
                .withScope().execute(TaskConfig(0, 0, 0)) {
                    // The old client is destroyed before its module is unloaded and loaded again,
                    // and the five-second wait comes before the first fetch through the reloaded
                    // module.
                    avalonClientManager.destroy()
                    unloadKoinModules(avalonClientSDKModule)
                    loadKoinModules(avalonClientSDKModule)
                    delay(5000)
                    // The fetched list replaces the cached stations; callers get no result from reload.
                    getAllStations()?.let { insertStationsList(iPreferenceHelper.languageOrDefault, it) }
                }
        }


    }




}
