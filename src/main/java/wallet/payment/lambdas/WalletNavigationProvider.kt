package wallet.payment.lambdas

import androidx.navigation.fragment.NavHostFragment
import com.lannotix.wallet.PressBackCallback
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletActivity

// Lazy values of the wallet activity: 0 gives the nav controller, otherwise the back press callback.
internal class WalletNavigationProvider(
    private val activity: WalletActivity,
    private val caseIndex: Int,
) : Function0<Any> {
    
    override fun invoke(): Any {
        // Each call with a nonzero index builds a new PressBackCallback.
        return when (caseIndex) {
            0 -> {
                // The cast throws if no fragment has this id or if it is not a NavHostFragment.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                (fragment as NavHostFragment).navController
            }
            else -> PressBackCallback(activity)
        }
    }
}
