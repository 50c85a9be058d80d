package profileinfo.callbacks

import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.view.ProfileInfoFragment

/**
 * kind picks which view model handler receives the input.
 */
class ProfileInfoInputHandler (
    val profileFragment: ProfileInfoFragment,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The input must match the handler's type or the cast throws. Any kind outside 0..12 goes to
     * isValidMobile, which also expects a String.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Only this branch takes a Gender.
            0 -> profileFragment.viewModel.onGenderChange(input as Gender)
            1 -> profileFragment.viewModel.onFistNameChange(input as String)
            2 -> profileFragment.viewModel.onLastNameChange(input as String)
            3 -> profileFragment.viewModel.onDobChange(input as String)
            4 -> profileFragment.viewModel.onEmailChange(input as String)
            5 -> profileFragment.viewModel.onDialingCodeChange(input as String)
            6 -> profileFragment.viewModel.onPhoneNumberChange(input as String)
            7 -> profileFragment.viewModel.onGuardianFirstNameChange(input as String)
            8 -> profileFragment.viewModel.onGuardianLastNameChange(input as String)
            9 -> profileFragment.viewModel.onRelationChange(input as String)
            10 -> profileFragment.viewModel.onGuardianDocChange(input as String)
            11 -> profileFragment.viewModel.onGuardianEmailChange(input as String)
            // Only this branch takes a Boolean.
            12 -> profileFragment.viewModel.useEmergencyContact(input as Boolean)
            else -> profileFragment.viewModel.isValidMobile(input as String)
        }
    }

}
