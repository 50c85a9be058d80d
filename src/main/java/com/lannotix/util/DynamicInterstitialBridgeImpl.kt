/*
 * Routes both failures and cancellations of DynamicInterstitialFragment to the same fallback
 * fragment through its Navigation action, ignoring the error code.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.fregments.DynamicInterstitialFragment
import com.lannotix.core.ui.fregments.DynamicInterstitialFragmentDirections

class DynamicInterstitialBridgeImpl : DynamicInterstitialFragment.DynamicInterstitialBridge {
    /**
     * findNavController throws IllegalStateException if the fragment is not hosted in a NavHost,
     * so callers must pass a fragment that sits inside a navigation graph.
     */
    override fun onFailed(fragment: Fragment, errorCode: Int) {
        fragment.findNavController().navigate(
            DynamicInterstitialFragmentDirections.actionDynamicInterstitialFragmentToDynamicInterstitialFallbackFragment()
        )
    }

    override fun onCancelled(fragment: Fragment) {
        fragment.findNavController().navigate(
            DynamicInterstitialFragmentDirections.actionDynamicInterstitialFragmentToDynamicInterstitialFallbackFragment()
        )
    }
}
