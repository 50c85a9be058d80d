/*
 * Serves a LandingPageFragment in two roles: it labels tabs for a TabLayoutMediator, and it
 * handles toolbar menu clicks. Tab titles and the navigation bridge come from the
 * LandingPageFragment companion, and the selected order type comes from the given fragment.
 */
package postbooking.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.lannotix.postbooking.R
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class LandingPageToolbarHandler(private val fragment: LandingPageFragment) :
    TabLayoutMediator.TabConfigurationStrategy,
    Toolbar.OnMenuItemClickListener {

    /**
     * Sets [tab] text from [LandingPageFragment.Companion.tabTitleResIds] based on [position].
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Fails fast for positions beyond the title list. For example, with three titles, position
        // 3 throws.
        if (position >= LandingPageFragment.tabTitleResIds.size) {
            throw IllegalArgumentException("LandingPageFragment setting Tab text for position:${position} is not supported yet.")
        }
        // `requireContext` throws if the fragment is not attached, so tabs must be configured
        // while it is attached.
        tab.text =
            fragment.requireContext().getString(LandingPageFragment.tabTitleResIds[position])
    }

    /**
     * Item Click Listener for the menu items.
     *
     * if no menu item matches the [item] id, we return false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> {
                // The click counts as handled even when there is no selected order type or no
                // bridge. In that case nothing happens.
                fragment.selectedOrderType()?.let { orderType ->
                    LandingPageFragment.postBookingBridge?.navigateToFilterOrdersPage(
                        orderType,
                        fragment
                    )
                }
                return true
            }

            else -> {
                // Other item ids are reported as unhandled, so other listeners can still process
                // them.
                false
            }
        }
    }
}
