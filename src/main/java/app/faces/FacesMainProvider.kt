/*
 * Each call either returns the activity's NavController from its nav host fragment (mode 0) or
 * builds a new PressBackCallback for the activity (any other mode).
 */
package app.faces

import androidx.navigation.fragment.NavHostFragment
import com.lannotix.faces.R
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.main.PressBackCallback

class FacesMainProvider(
    private val activity: FacesMainActivity,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // The cast throws if no fragment with this id is attached or if that fragment is
                // not a NavHostFragment.
                val navHostFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                navHostFragment.navController
            }
            else -> {
                PressBackCallback(activity)
            }
        }
    }
}
