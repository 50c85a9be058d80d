package app.callbacks4

import androidx.navigation.fragment.NavHostFragment
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.PressBackCallback
import com.lannotix.mobile.R

/**
 * Lazy initializers for [LoginActivity]: case 0 yields the navigation controller,
 * any other case the back-press callback.
 */
class LoginLazyFactory(private val activity: LoginActivity, private val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast throws if no fragment with this id is attached yet or it is not a
                // NavHostFragment, so the value must only be requested after the layout is set.
                val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                navHostFragment.navController
            }
            else -> {
                PressBackCallback(activity)
            }
        }
    }
}
