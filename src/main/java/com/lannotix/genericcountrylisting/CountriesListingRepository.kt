/*
 * Reads a country list bundled as a raw JSON resource and looks up country codes and names in it,
 * and fetches state lists through the injected service. The JSON is expected to be an object with
 * a "countries" array. Each entry is matched on "countryCode" or "countryCode3C". Both lookup
 * methods re-read and re-parse the whole resource on every call and scan the array in order.
 */
package com.lannotix.genericcountrylisting

import android.content.Context
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.genericcountrylisting.data.model.CountryState
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CountriesListingRepository(val service:CountryStateListingAPIService) {

    /**
     * Returns the full text of R.raw.new_country_list; use closes the reader once reading ends,
     * even if it throws.
     */
    suspend fun getCountries(context: Context):String=
        context.resources.openRawResource(R.raw.new_country_list).bufferedReader().use {
            it.readText()
        }

    /**
     * Reads the given stream to the end and closes it afterwards, so the stream cannot be reused.
     */
    fun getCountries(inputStream: InputStream):String=inputStream.bufferedReader().use {
        it.readText()
    }

    /**
     * Runs the service call on DispatchersProvider.getIO(), so callers may invoke it from the main
     * thread.
     */
    suspend fun fetchStatelists(countryCode:String,languageCode:String): List<CountryState>? =withContext(DispatchersProvider.getIO()){
                service.getCountryStates(countryCode,languageCode)
    }


    /**
     * Returns the first entry whose countryCode equals the argument, exactly and case-sensitively.
     * If that entry has no countryCode3C key, optString yields an empty string. Malformed JSON or
     * a missing "countries" array is caught and gives null.
     */
    suspend fun  getCountryCode3C(context: Context,countryCode: String): String? {
        return runCatching {
            val countryDataJsonString = getCountries(context)
            val countriesJSONArray:JSONArray =JSONObject(countryDataJsonString ?: "{}").getJSONArray("countries")
            for (index in 0 until countriesJSONArray.length()) {
                val jsonObject = countriesJSONArray.getJSONObject(index)
                if (jsonObject.optString("countryCode") == countryCode) {
                    // runCatching is inline, so this return leaves the whole method with the value
                    // rather than only the lambda.
                    return jsonObject.optString("countryCode3C")
                }

            }
            null
        }.getOrElse { null }
    }

    /**
     * Finds a country by its countryCode3C and returns its name. It uses the same scan and error
     * rules as getCountryCode3C: for example, with three entries and a match at index 1, the scan
     * stops there; with no match, it returns null.
     */
    suspend fun  getCountryNameFrom3C(context: Context,countryCode3C: String): String? {
        return runCatching {
            val countryDataJsonString = getCountries(context)
            val countriesJSONArray:JSONArray =JSONObject(countryDataJsonString ?: "{}").getJSONArray("countries")
            for (index in 0 until countriesJSONArray.length()) {
                val jsonObject = countriesJSONArray.getJSONObject(index)
                if (jsonObject.optString("countryCode3C") == countryCode3C) {
                    return jsonObject.optString("name")
                }

            }
            null
        }.getOrElse { null }
    }
}
