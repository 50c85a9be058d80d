/*
 * Click listener for the edit-name button: it records an analytics event, then navigates to the
 * activate-pass screen through launchSafe in the fragment's view lifecycle scope.
 */
package com.lannotix.teltezo.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.utils.launchSafe

/**
 * Handles a click on the edit name button.
 */
class RedeemPassEditNameListener(
  private val fragment: RedeemPassFragment
) : View.OnClickListener {

  override fun onClick(v: View?) {

    fragment.analyticsWrapper.trackTelteZoEditNameClicked()

    fragment.viewLifecycleOwner.lifecycleScope.launchSafe(
      block = { fragment.navigateToActivatePass() }
    )
  }
}
