package com.tallevel.litecore.common

import com.tallevel.litecore.models.domain.Country
import java.util.Locale

/**
 * Countries as the wallet service names them: ISO 3166 alpha-3 ids (the form of the SDK's region,
 * e.g. "MYS"). No file names blocked, high-risk or popular nationalities: those lists are empty.
 */
object CountryUtil {

    /** Alpha-3 code to alpha-2 code, e.g. "MYS" to "MY". */
    val alphaCodeMapping: Map<String, String> = Locale.getISOCountries().associateBy { Locale("", it).isO3Country }

    /** Every country, by alpha-3 id with its English name, in order of name. */
    val nationalityList: List<Country> = alphaCodeMapping.map { (alpha3, alpha2) ->
        Country(alpha3, Locale("", alpha2).getDisplayCountry(Locale.ENGLISH))
    }.sortedBy { it.name }

    val blackListNationalityList: List<String> = emptyList()

    val highRiskNationalityLit: List<String> = emptyList()

    val popularNationalityList: List<String> = emptyList()
}
