package com.lannotix.mobile

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.lannotix.phoenix.widgets.ToolTipView
import com.lannotix.rn.RNFragment

/**
 * Back handling of both hosts. LoginActivity only pops its graph; MainActivity2 first lets a
 * tooltip or a React Native screen take the press.
 */
class PressBackCallback private constructor(
    private val activity: FragmentActivity,
    private val navController: () -> NavController?,
    private val isMainActivity: Boolean
) : OnBackPressedCallback(true) {

    constructor(activity: LoginActivity) : this(activity, { activity.navController }, false)

    constructor(activity: MainActivity2) : this(activity, { activity.navController }, true)

    override fun handleOnBackPressed() {
        if (isMainActivity) {
            // A dismissed tooltip consumes the back press.
            if (ToolTipView.dismiss()) {
                return
            }
            navController()?.currentDestination?.apply {
                if (id == R.id.RNFragment) {
                    val rnFragment = activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull() as? RNFragment
                    // The RN screen handles back first. Pop only on false. A null fragment pops
                    // nothing.
                    if (rnFragment?.onBackPressed() == false) {
                        navController()?.popBackStack()
                    }
                    return
                }
            }
        }
        navController()?.let {
            // At the start destination (no previous entry) the activity closes instead of popping
            // to an empty host.
            if (it.previousBackStackEntry == null || !it.popBackStack()) {
                activity.finish()
            }
        }
    }
}
