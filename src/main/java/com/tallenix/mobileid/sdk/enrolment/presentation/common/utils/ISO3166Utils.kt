/*
 * Maps a two- or three-letter ISO country code to the country's name in the default locale. It
 * rebuilds the full country list on each call, and returns an empty string for unknown codes or
 * any other length.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.utils

import java.util.Locale

object ISO3166Utils {
    fun countryNameFromISO(iso: String): String {
        val locales = Locale.getISOCountries()

        val countries = locales.map {
            val locale = Locale("", it)
            Country(locale.isO3Country, locale.country, locale.displayCountry)
        }.toList()

        // Two letters match the alpha-2 code and three match the alpha-3 code, so "FR" and "FRA"
        // give the same name.
        if (iso.length == 2) return countries.firstOrNull { it.code == iso }?.name ?: ""
        else if (iso.length == 3) return countries.firstOrNull { it.iso == iso }?.name ?: ""
        return ""
    }

    data class Country(val iso: String, val code: String, val name: String)
}
