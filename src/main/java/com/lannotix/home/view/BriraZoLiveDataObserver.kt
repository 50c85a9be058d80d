/*
 * Shows a short snackbar saying the BriraZo account was unlinked, only when the observed value is
 * exactly true; false, null or a missing binding show nothing.
 */
package com.lannotix.home.view

import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.google.android.material.snackbar.Snackbar

internal class BriraZoLiveDataObserver(private val fragment: HomeFragmentV2) :
    Function1<Boolean?, Unit> {
    override fun invoke(unlinked: Boolean?) {
        if (unlinked == true) {
            fragment.binding?.root?.let {
                Snackbar.make(
                    it,
                    fragment.getString(R.string.you_ve_unlinked_your_brirazo_account),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    // Anchors the snackbar above the main activity's bottom app bar when that bar
                    // exists.
                    fragment.mainActivity()?.bottomAppBar?.let { anchorView ->
                        this.anchorView = anchorView
                    }
                }.show()
            }
        }
    }
}
