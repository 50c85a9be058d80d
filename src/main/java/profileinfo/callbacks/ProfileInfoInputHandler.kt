/*
 * Routes a single profile-form input to one view-model handler chosen by the kind fixed at
 * construction, and returns whatever that handler returns. Each kind expects one input type: a
 * Gender for kind 0, a Boolean for kind 12 and a String for the rest. Input of the wrong type
 * throws on the cast, and so does null.
 */
package profileinfo.callbacks

import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.view.ProfileInfoFragment

class ProfileInfoInputHandler (
    val profileFragment: ProfileInfoFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Kinds 0 through 12 each map to one field handler, and any other kind, for example 13 or
        // -1, runs the mobile-number validity check.
        return when (kind) {
            0 -> profileFragment.profileInfoViewModel.onGenderChange(input as Gender)
            1 -> profileFragment.profileInfoViewModel.onFistNameChange(input as String)
            2 -> profileFragment.profileInfoViewModel.onLastNameChange(input as String)
            3 -> profileFragment.profileInfoViewModel.onDobChange(input as String)
            4 -> profileFragment.profileInfoViewModel.onEmailChange(input as String)
            5 -> profileFragment.profileInfoViewModel.onDialingCodeChange(input as String)
            6 -> profileFragment.profileInfoViewModel.onPhoneNumberChange(input as String)
            7 -> profileFragment.profileInfoViewModel.onGuardianFirstNameChange(input as String)
            8 -> profileFragment.profileInfoViewModel.onGuardianLastNameChange(input as String)
            9 -> profileFragment.profileInfoViewModel.onRelationChange(input as String)
            10 -> profileFragment.profileInfoViewModel.onGuardianDocChange(input as String)
            11 -> profileFragment.profileInfoViewModel.onGuardianEmailChange(input as String)
            // Kind 12 toggles whether the emergency contact is used instead of editing a text
            // field.
            12 -> profileFragment.profileInfoViewModel.useEmergencyContact(input as Boolean)
            else -> profileFragment.profileInfoViewModel.isValidMobile(input as String)
        }
    }

}
