package app.home.callbacks

import androidx.lifecycle.lifecycleScope
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.NavigateToRequestOtpEffect
import kotlinx.coroutines.launch

/**
 * Posted by the phone verification dialog of HomeFragmentV3; [kind] 0 opens the request OTP page.
 */
class OtpNavigationHandler(private val fragment: HomeFragmentV3, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.viewLifecycleOwner.lifecycleScope.launch { NavigateToRequestOtpEffect(fragment)() }
        }
    }
}
