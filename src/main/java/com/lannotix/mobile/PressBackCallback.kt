package com.lannotix.mobile

import androidx.activity.OnBackPressedCallback

class PressBackCallback(private val activity: LoginActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // At the start destination nothing pops, so the activity closes.
        val popped = activity.navController.popBackStack()
        if (!popped) {
            activity.finish()
        }
    }
}
