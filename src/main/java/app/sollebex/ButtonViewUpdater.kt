/*
 * Routes a single input to one of the form view model's change handlers, chosen by the selector.
 * The input is cast to the type that handler expects.
 */
package app.sollebex

import com.lannotix.sso.solleBex.SolleBexFragmentV2

class ButtonViewUpdater(
    val fragment: SolleBexFragmentV2,
    val selector: Int
    ):(Any?)-> Any?{
    override fun invoke(input: Any?): Any? {
        when(selector) {
            0->{
                // The casts are unchecked, so input of the wrong type throws ClassCastException.
                fragment.solleBexViewModel.onNationalIDExpiryDateChange(input as String)
            }
            1-> {
                fragment.solleBexViewModel.onNationalIDExpiryDateRequiredChange(
                    input as Boolean
                )
            }
            2-> {
                fragment.solleBexViewModel.onEmergencyContactRelationChange(input as String)
            }
            3-> {
                fragment.solleBexViewModel.onEmergencyContactDialingCodeChange(input as String)
            }
            4 ->{
                // Only selector 4 returns a meaningful value, the mobile-number validity result;
                // every other branch falls through to Unit.
                return fragment.solleBexViewModel.isValidMobile(input as String)
            }

            else->{
                // Any selector outside 0 to 4 updates the passport expiry date.
                fragment.solleBexViewModel.onPassportExpiryDateChange(input as String)
            }
        }
        return Unit
    }
}
