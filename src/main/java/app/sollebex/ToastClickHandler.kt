package app.sollebex

import android.os.Bundle
import com.lannotix.sso.solleBex.SolleBexFragmentV2

/**
 * Selector picks one view-model setter for the text. Selector 0 needs a Bundle as the extra and
 * most others need a Boolean, so any other extra fails the cast.
 */
class ToastClickHandler(
    val fragment: SolleBexFragmentV2,
    val selector: Int
    ) :((String, Any?) -> Unit){
    override fun invoke(p1: String, p2: Any?){
        when(selector) {
            0 ->{
                val data = p2 as Bundle
                val dialCode = data.getString("dial_code") ?: ""
                // A dial code of "60" is passed on as "+ 60".
                val countryCode = "+ $dialCode"
                // the stored number may still carry the dialing code in front
                val phoneNumber = data.getString("mobile_number")?.removePrefix(dialCode) ?: ""
                fragment.solleBexViewModel.onEmergencyContactDialingCodeChange(countryCode)
                fragment.solleBexViewModel.onEmergencyContactPhoneNumberChange(phoneNumber, false)
            }
            1 -> {
                fragment.solleBexViewModel.onNationalIDChange(p1)
            }
            2 -> {
                fragment.solleBexViewModel.onNationalIDIssueCountryChange(
                p1,
                p2 as Boolean
                )
            }
            3 -> {
                fragment.solleBexViewModel.onEmergencyContactFirstNameChange(
                p1,
                p2 as Boolean
                )
            }
            4->{
                fragment.solleBexViewModel.onEmergencyContactLastNameChange(
                p1,
                p2 as Boolean
                )
            }
            5->{
                fragment.solleBexViewModel.onEmergencyContactPhoneNumberChange(
                p1,
                p2 as Boolean )
            }

            6-> {
                fragment.solleBexViewModel.onPassportNumberChange(p1)
            }
            else -> {
                fragment.solleBexViewModel.onPassportIssuingCountryChange(
                p1,
                p2 as Boolean
                )
            }
        }
    }
}
