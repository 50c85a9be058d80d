/*
 * Callback an activity uses to receive the country row the user tapped.
 */
package com.lannotix.core.ui.countryCodeSearch

interface DialingCodeClickListener {
    fun onDialingCodeSelected(countryModel: CountryModel)
}
