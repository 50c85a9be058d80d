/*
 * Routes address-form field changes to the fragment's addressBookViewModel; the caseIndex fixed at
 * construction picks which setter each invoke call reaches. The first argument is cast to String
 * before the branch is chosen, so callers must pass a String even for case 0, which ignores it.
 * Cases 1 to 5 and the fallback forward the second argument unchanged as a Boolean flag. Every
 * branch returns Unit.
 */
package address.details.handlers

import android.os.Bundle
import com.lannotix.sso.account.addresses.view.AddressDetailsFragmentV2

// Field change handler of the address form; caseIndex selects the field.
internal class AddressFormCallback(
    private val fragment: AddressDetailsFragmentV2,
    private val caseIndex: Int,
) : Function2<Any, Any, Any> {
    
    override fun invoke(first: Any, second: Any): Any {
        val str = first as String
        return when (caseIndex) {
            0 -> {
                // Result of the dialing code / mobile number picker
                val data = second as Bundle
                // A missing dial_code becomes an empty string, so the removePrefix on the next
                // line then strips nothing.
                val dialCode = data.getString("dial_code") ?: ""
                // Strips the dial code from the front of the number. For example, dial_code "65"
                // and mobile_number "6591234567" give "91234567". A number that does not start
                // with the code is kept whole, and a missing number gives "".
                val contactNumber = data.getString("mobile_number")?.removePrefix(dialCode) ?: ""
                // Adds "+ " with a space, so "65" is sent as "+ 65". An absent code still sends "+
                // ".
                fragment.addressBookViewModel.onDialingCodeChange("+ $dialCode")
                // Passes a fixed false here, while case 5 forwards the caller's Boolean.
                fragment.addressBookViewModel.onContactNumberChange(contactNumber, false)
                Unit
            }
            1 -> {
                fragment.addressBookViewModel.onLabelChange(str, second as Boolean)
                Unit
            }
            2 -> {
                fragment.addressBookViewModel.onPostCodeChange(str, second as Boolean)
                Unit
            }
            3 -> {
                fragment.addressBookViewModel.onCityChange(str, second as Boolean)
                Unit
            }
            4 -> {
                fragment.addressBookViewModel.onContactNameChange(str, second as Boolean)
                Unit
            }
            5 -> {
                fragment.addressBookViewModel.onContactNumberChange(str, second as Boolean)
                Unit
            }
            else -> {
                // Catches every index outside 0..5, negatives included.
                fragment.addressBookViewModel.onAddressLineChange(str, second as Boolean)
                Unit
            }
        }
    }
}
