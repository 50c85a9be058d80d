/*
 * Describes one supported country as parsed from JSON. It also provides a helper that maps a list
 * of these entries into CountryData, flattening the nested gps coordinates.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.phoenix.adapters.CountryData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SupportedCountry(
  val code: String? = null,
  val flag: String? = null,
  val gps: Gps? = null,
  val name: String? = null
) {
  companion object {
    /**
     * Always returns a new list, which is empty when dataList is null. Each entry becomes one
     * CountryData in the same order, flag is used as iconUrl, and a missing gps gives null
     * latitude and longitude.
     */
    fun createCountryData(dataList: List<SupportedCountry>?) : List<CountryData> {
      val countries : ArrayList<CountryData> = ArrayList()
      dataList?.asSequence()?.forEach {
        countries.add(
            CountryData(
                code = it.code,
                name = it.name,
                iconUrl = it.flag,
                latitude = it.gps?.latitude,
                longitude = it.gps?.longitude)
            )
      }
      return countries
    }
  }
}
