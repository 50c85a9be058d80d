/*
 * Dispatches single-value address-form events to addressBookViewModel or countryListingModel;
 * caseIndex picks the branch. Most branches return Unit. Case 2 returns whatever isValidMobile
 * yields, so a caller can read its result. Any index other than 0 to 3 takes the country branch
 * and needs a CountryListingModel argument.
 */
package address.details.handlers

import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.sso.account.addresses.view.AddressDetailsFragmentV2
import java.util.Locale

// Single-value handler of the address form; caseIndex selects the action.
internal class AddressSelectionCallback(
    private val fragment: AddressDetailsFragmentV2,
    private val caseIndex: Int,
) : Function1<Any, Any> {
    
    override fun invoke(value: Any): Any {
        return when (caseIndex) {
            0 -> {
                fragment.addressBookViewModel.onStateChange(value as String)
                Unit
            }
            1 -> {
                val isDefault = value as Boolean
                // When addressForm.isPreferred is true, the change is dropped whatever isDefault
                // holds.
                if (!fragment.addressForm.isPreferred) {
                    fragment.addressBookViewModel.onDefaultAddressChange(isDefault)
                }
                Unit
            }
            2 -> fragment.addressBookViewModel.isValidMobile(value as String)
            3 -> {
                fragment.addressBookViewModel.onDialingCodeChange(value as String)
                Unit
            }
            else -> {
                val model = value as CountryListingModel
                val countryCode = model.countryCode
                // States are fetched only when both code and name are non-null. The code is
                // lowercased with Locale.ROOT, so "SG" becomes "sg" on any device locale.
                if (countryCode != null) {
                    val countryName = model.countryName
                    if (countryName != null) {
                        fragment.countryListingModel.fetchStates(countryCode.lowercase(Locale.ROOT), countryName)
                    }
                }
                // The country change still goes through with a null code, as long as the name is
                // set. It always passes false as the flag.
                val countryName = model.countryName
                if (countryName != null) {
                    fragment.addressBookViewModel.onCountryChange(countryName, false)
                }
                Unit
            }
        }
    }
}
