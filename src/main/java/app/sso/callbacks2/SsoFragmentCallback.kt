/*
 * Runs one of three SSOFragment actions chosen by branch. Branch 0 builds an SsoViewModel, branch
 * 1 navigates to the main fragment, and any other branch posts a visible screen update.
 */
package app.sso.callbacks2

import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.sso.SSOFragment
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.ui.SsoViewModel

// Callbacks of SSOFragment; the branch selects the view model factory, the login success or the visible screen update.
class SsoFragmentCallback(
    private val fragment: SSOFragment,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            // The core flag is read on each call, so every new view model gets its value at that
            // moment.
            0 -> SsoViewModel(
                fragment.ssoClientManager,
                CoreManager.isFlagEnabled("default_mobile_login_screen")
            )
            1 -> {
                // If the fragment has no context or no bridge is set, nothing happens.
                fragment.context?.let { context ->
                    ProfileInfoFragment.ssoBridge?.navigateToMainFragment(context)
                }
                Unit
            }
            else -> {
                // arg must be a String here, or the cast throws.
                fragment.updateVisibleScreenArgument(
                    VisibleScreenModel(
                        arg as String,
                        "ACCOUNT",
                        "general"
                    )
                )
                Unit
            }
        }
    }
}
