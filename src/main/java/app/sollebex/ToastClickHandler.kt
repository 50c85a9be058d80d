/*
 * Forwards a text value and an extra argument to one of the form view model's field handlers,
 * chosen by the selector. Most selectors cast the extra to Boolean and pass it along with the
 * text. Selector 0 instead reads the emergency contact's dialing code and number from a Bundle and
 * sets both fields.
 */
package app.sollebex

import android.os.Bundle
import com.lannotix.sso.solleBex.SolleBexFragmentV2

class ToastClickHandler(
    val fragment: SolleBexFragmentV2,
    val selector: Int
    ) :((String, Any?) -> Unit){
    override fun invoke(text: String, extra: Any?){
        when(selector) {
            0 ->{
                // Throws if the extra is null or not a Bundle.
                val data = extra as Bundle
                val dialCode = data.getString("dial_code") ?: ""
                // The displayed code keeps a space after the plus, so dial code 44 becomes "+ 44".
                val countryCode = "+ $dialCode"
                // the stored number may still carry the dialing code in front
                val phoneNumber = data.getString("mobile_number")?.removePrefix(dialCode) ?: ""
                // Sets the dialing code before the phone number.
                fragment.solleBexViewModel.onEmergencyContactDialingCodeChange(countryCode)
                fragment.solleBexViewModel.onEmergencyContactPhoneNumberChange(phoneNumber, false)
            }
            1 -> {
                // Selectors 1 and 6 ignore the extra.
                fragment.solleBexViewModel.onNationalIDChange(text)
            }
            2 -> {
                fragment.solleBexViewModel.onNationalIDIssueCountryChange(
                text,
                extra as Boolean
                )
            }
            3 -> {
                fragment.solleBexViewModel.onEmergencyContactFirstNameChange(
                text,
                extra as Boolean
                )
            }
            4->{
                fragment.solleBexViewModel.onEmergencyContactLastNameChange(
                text,
                extra as Boolean
                )
            }
            5->{
                fragment.solleBexViewModel.onEmergencyContactPhoneNumberChange(
                text,
                extra as Boolean )
            }

            6-> {
                fragment.solleBexViewModel.onPassportNumberChange(text)
            }
            else -> {
                // Any selector other than 0 to 6 sets the passport issuing country.
                fragment.solleBexViewModel.onPassportIssuingCountryChange(
                text,
                extra as Boolean
                )
            }
        }
    }
}
