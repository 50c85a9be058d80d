/*
 * Forwards one untyped value from ValleLiaDetailFragmentV2 to valleLiaViewModel, with kind
 * choosing both the cast and the handler. Kind 0 casts to Gender for onGenderChange, 1 casts to
 * String for onDobChange, and any other kind casts to String for onPassportExpiryDateChange.
 */
package app.pelvirex

import com.lannotix.sso.account.valleLia.view.ValleLiaDetailFragmentV2
import com.lannotix.sso.account.models.Gender

class FragmentValueCallback(val fragment: ValleLiaDetailFragmentV2, val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                // A value of the wrong type throws ClassCastException here, before the view model
                // is reached; the same holds for the String casts below.
                val gender = value as Gender
                viewModel.onGenderChange(gender)
                return
            }
            1 -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                val dob = value as String
                viewModel.onDobChange(dob)
                return
            }
            else -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                val expiryDate = value as String
                viewModel.onPassportExpiryDateChange(expiryDate)
                return
            }
        }
    }
}
