/*
 * Supplies objects to the checkout activity on demand. Kind 0 returns the NavController of the
 * activity's nav_host_fragment, and any other kind builds a new back-press callback bound to the
 * activity.
 */
package app.addcard.lambdas

import androidx.navigation.fragment.NavHostFragment

import com.lannotix.faces.R
import com.lannotix.ui.menu.BriraZoCheckoutActivity
import com.lannotix.ui.menu.BriraZoCheckoutPressBackCallback

class BriraZoCheckoutSupplier(
    val activity: BriraZoCheckoutActivity,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navHostFragment.navController
        }

        else -> BriraZoCheckoutPressBackCallback(activity)
    }
}
