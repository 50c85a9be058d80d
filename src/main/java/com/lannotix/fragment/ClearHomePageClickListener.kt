/*
 * Handles a tap on the debug screen: it starts the fragment's clearHomePageV2Table in the
 * view-lifecycle coroutine scope, then shows a short confirmation toast.
 */
package com.lannotix.fragment

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lannotix.mobile.R
import kotlinx.coroutines.launch

class ClearHomePageClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment
        activity.viewLifecycleOwner.lifecycleScope.launch {
            activity.clearHomePageV2Table()
        }
        // The toast appears as soon as the coroutine is launched, so it can show before clearing
        // has finished.
        Toast.makeText(activity.activity,
            activity.getString(com.lannotix.mobile.R.string.clear_homepage), Toast.LENGTH_SHORT)
            .show()
    }
}
