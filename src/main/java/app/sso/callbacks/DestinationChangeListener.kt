/*
 * Reacts to navigation destination changes in one of several ways, chosen by variant. For variants
 * 0 to 2 it runs a stored action when the new destination's route contains a given SSO page route.
 * For variant 3 it updates MainFragment's bottom-bar state and sends analytics for the selected
 * tab. For any other value it records on MainActivity2's preference helper whether the RN screen
 * is showing. target is cast on every call, so its type is checked only when a destination change
 * arrives.
 */
package app.sso.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.sso.ui.SsoPages
import com.lannotix.ui.main.MainFragment

/**
 * Shape of target depends on variant: 0, 1 and 2 need an action to run (2 is the SSO screen's
 * ViewModelFlowProvider that resets the signup form), 3 MainFragment, and any other value
 * MainActivity2. A mismatch throws on the first destination change.
 */
class DestinationChangeListener(private val target: Any, private val variant: Int) :
    NavController.OnDestinationChangedListener {

    /**
     * NavController calls this on each destination change; no branch reads arguments.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (variant) {
            0 -> {
                val dest = destination.route
                // Matching uses contains, so a route that holds the Login route plus appended
                // arguments still fires, and a destination with a null route never does. Variants
                // 1 and 2 use the same test with other pages.
                if (dest != null && dest.contains(SsoPages.Login.route)) {
                    (target as () -> Any?).invoke()
                }
            }

            1 -> {
                val dest = destination.route
                if (dest != null && dest.contains(SsoPages.RequestOTP.route)) {
                    (target as () -> Any?).invoke()
                }
            }

            2 -> {
                val dest = destination.route
                if (dest != null && dest.contains(SsoPages.SignupForm.route)) {
                    (target as () -> Any?).invoke()
                }
            }

            3 -> {
                // Bottom navigation tab tracking
                val navDestinationId = destination.id
                val fragment = target as MainFragment
                val screenNameMap = CleverTapHolderHelper.getScreenNameMap()
                // Matching is by destination id; any id not listed below leaves the fragment and
                // analytics untouched.
                when (navDestinationId) {
                    // Returning home hides the check-in item and clears the purchases selection,
                    // undoing what the check-in and purchases branches set.
                    R.id.nav_bottom_home -> {
                        fragment.showCheckInItem(false)
                        fragment.setPurchasesTabSelected(false)
                        fragment.analyticsWrapper.trackUhfTap("home")
                    }

                    R.id.nav_bottom_my_orders -> {
                        fragment.analyticsWrapper.trackUhfTap("my bookings")
                        // The map from getScreenNameMap is written before each screenload push.
                        // The orders, bookings and purchases tabs all report the screen as Orders
                        // and the tap as my bookings.
                        screenNameMap["Screen Name"] = "Orders"
                        fragment.analyticsWrapper.pushEvent("aa_all_app_screenload", screenNameMap)
                    }

                    R.id.nav_bottom_my_bookings -> {
                        fragment.analyticsWrapper.trackUhfTap("my bookings")
                        // Only this tab clears its bottom-bar badge; the call is skipped when
                        // binding is null.
                        fragment.binding?.homeBottomBar?.removeBadge(R.id.nav_bottom_my_bookings)
                        screenNameMap["Screen Name"] = "Orders"
                        fragment.analyticsWrapper.pushEvent("aa_all_app_screenload", screenNameMap)
                    }

                    R.id.nav_bottom_messages_send_bird -> {
                        fragment.chatAnalytics.value.trackHomeChatBottomNavTap()
                    }

                    R.id.action_global_nav_bottom_new_account_menu -> {
                        fragment.analyticsWrapper.trackUhfTap("account button")
                        fragment.analyticsWrapper.pushEvent(
                            "aa_all_app_actions",
                            CleverTapHolderHelper.getHomeProfileIconMap("Profile page")
                        )
                        screenNameMap["Screen Name"] = "Account"
                        fragment.analyticsWrapper.pushEvent("aa_all_app_screenload", screenNameMap)
                    }

                    R.id.checkInFragmentV2 -> {
                        fragment.showCheckInItem(true)
                        screenNameMap["Screen Name"] = "Check-in"
                        fragment.analyticsWrapper.pushEvent("aa_all_app_screenload", screenNameMap)
                        fragment.analyticsWrapper.trackUhfTap("check in")
                    }

                    R.id.nav_bottom_purchases -> {
                        fragment.setPurchasesTabSelected(true)
                        fragment.analyticsWrapper.trackUhfTap("my bookings")
                        screenNameMap["Screen Name"] = "Orders"
                        fragment.analyticsWrapper.pushEvent("aa_all_app_screenload", screenNameMap)
                    }
                }
            }

            else -> {
                val iprefHelper = (target as MainActivity2).iPreferenceHelper2

                // The flag is written on every change, so it is true only while RNFragment is the
                // destination and goes back to false on leaving it.
                val isSpecialFlow = destination.id == R.id.RNFragment
                iprefHelper.setIsRNScreen(isSpecialFlow)
            }
        }
    }
}
