/*
 * Shows the final step of wallet registration. When the view is created, it marks the wallet
 * acknowledgement preference as done. The action button calls informCloseService and then finishes
 * the hosting activity. Back only finishes the activity.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletFragmentWalletRegistrationCompleteBinding
import org.koin.android.ext.android.inject

/** [Fragment] Displays screen when registration is completed. */
class WalletRegistrationCompleteFragment :
  BaseFragment<WalletFragmentWalletRegistrationCompleteBinding>() {

  private val analyticsWrapper: AnalyticsWrapper by inject()

  override val toolbarView: Toolbar? get() {
    return binding?.toolbar
  }


  override val layoutId: Int get() {
    return R.layout.wallet_fragment_wallet_registration_complete
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set as soon as the view is created, before the user taps anything.
    getIPreferenceHelper().walletBrirazoAcknowledged = true
    binding?.run {
      actionButton.setOnClickListener {
          // Only this path calls informCloseService; the back press finishes the activity without
          // it.
          getIBriraZoConfig().informCloseService()
          activity?.finish()
      }
    }
  }

  override fun getPressBackCallback(): OnBackPressedCallback {
    return onBackPressedCallback
  }

  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      this.isEnabled = false
      activity?.finish()
    }
  }
}
