/*
 * Routes a text value and a boolean flag from ValleLiaDetailFragmentV2 to one of four handlers on
 * valleLiaViewModel, chosen by kind. Kind 0 goes to onFistNameChange, 1 to onLastNameChange, 2 to
 * onPassportNumberChange, and any other value to onPassportIssuingCountryChange.
 */
package app.pelvirex

import com.lannotix.sso.account.valleLia.view.ValleLiaDetailFragmentV2

/**
 * Because the class implements (String, Boolean) -> Unit, an instance can be passed wherever such
 * a function is expected. Both arguments are forwarded unchanged.
 */
class FragmentPairCallback(val fragment: ValleLiaDetailFragmentV2, val kind: Int) : (String, Boolean) -> Unit {

    override fun invoke(value: String, flag: Boolean) {
        when (kind) {
            0 -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                viewModel.onFistNameChange(value, flag)
                return
            }
            1 -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                viewModel.onLastNameChange(value, flag)
                return
            }
            2 -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                viewModel.onPassportNumberChange(value, flag)
                return
            }
            else -> {
                val host = fragment
                val viewModel = host.valleLiaViewModel
                viewModel.onPassportIssuingCountryChange(value, flag)
                return
            }
        }
    }
}
