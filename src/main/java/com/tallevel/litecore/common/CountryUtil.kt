package com.tallevel.litecore.common

import com.tallevel.litecore.models.domain.Country
import java.util.Locale

/**
 * Countries as the wallet service names them: ISO 3166 alpha-3 ids (the form of the SDK's region,
 * e.g. "MYS"), the nationalities offered at sign-up and the ones sign-up does not offer.
 */
object CountryUtil {

    /** Alpha-3 code to alpha-2 code, e.g. "MYS" to "MY". */
    val alphaCodeMapping: Map<String, String> = Locale.getISOCountries().associateBy { Locale("", it).isO3Country }

    /** Every country, by alpha-3 id with its English name, in order of name. */
    val nationalityList: List<Country> = alphaCodeMapping.map { (alpha3, alpha2) ->
        Country(alpha3, Locale("", alpha2).getDisplayCountry(Locale.ENGLISH))
    }.sortedBy { it.name }

    /** The jurisdictions under a call for action of the FATF: no wallet is opened for their nationals. */
    val blackListNationalityList: List<String> = listOf("PRK", "IRN", "MMR")

    /** Nationalities that need checks the lite wallet does not make; none is held here beyond the list above. */
    val highRiskNationalityLit: List<String> = emptyList()

    /** The nationalities shown first: Malaysia's and its neighbours'. */
    val popularNationalityList: List<String> = listOf("MYS", "SGP", "IDN", "THA", "BRN", "PHL", "VNM")
}
