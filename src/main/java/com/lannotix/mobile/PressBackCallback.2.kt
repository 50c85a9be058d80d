package com.lannotix.mobile

import androidx.activity.OnBackPressedCallback
import com.lannotix.phoenix.widgets.ToolTipView
import com.lannotix.rn.RNFragment

class PressBackCallback(private val activity: MainActivity2) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A dismissed tooltip consumes the back press.
        if (ToolTipView.dismiss()) {
            return
        }
        activity.navController?.currentDestination?.apply {
            if (id == R.id.RNFragment) {
                val rnFragment = activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull() as? RNFragment
                // The RN screen handles back first. Pop only on false. A null fragment pops
                // nothing.
                if (rnFragment?.onBackPressed() == false) {
                    activity.navController?.popBackStack()
                }
                return
            }
        }
        activity.navController?.let {
            // Finish the activity when there is nothing left to pop.
            if (!it.popBackStack()) {
                activity.finish()
            }
        }
    }

}
