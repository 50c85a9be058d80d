/*
 * Shows the result of a QR payment made by scanning. When the view is created, it logs a view
 * event, plays a success sound and starts observing payment details and an optional banner. Both
 * come from the view model shared with the hosting activity. The close button and the system back
 * press both disable the back callback and then pop the navigation stack back to the
 * recent-transactions destination.
 */
package com.lannotix.wallet.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.image.ImageListener
import com.lannotix.core.utils.CoreUtils
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.PaymentData
import com.lannotix.wallet.databinding.WalletFragmentWalletPayViaScanSuccessBinding
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date

/** [Fragment] Displays screen when payment is successful. */
class WalletPayViaScanSuccessFragment :
  BaseFragment<WalletFragmentWalletPayViaScanSuccessBinding>() {

  /**
   * Scoped to the activity, so the payment and banner data are set by whichever screen of the same
   * activity ran the payment.
   */
  private val walletViewModel: WalletViewModel by activityViewModels()
  /**
   * Assigned in playSound; each call creates a new player, and the player releases itself when
   * playback completes.
   */
  private lateinit var mediaPlayer: MediaPlayer
  val analyticsWrapper: AnalyticsWrapper by inject()
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analyticsWrapper.trackPocketQrPaymentSuccessfulView()
    binding?.run {
      // Runs populateData on every emission, including the value already held when observation
      // starts.
      walletViewModel.paymentLiveData.observe(viewLifecycleOwner) {
        populateData(it)
      }
      // A null banner loads nothing, leaving the banner view as laid out.
      walletViewModel.aaMoneyBannerLiveData.observe(viewLifecycleOwner) { aaMoneyBanner ->
        if (aaMoneyBanner != null) {
          binding?.bannerImage?.loadImage(
            imageUrl = aaMoneyBanner.banner_display_url,
            widthPercentage = 100,
            heightPercentage = 100,
            imageListener = object : ImageListener {
              override fun onSuccess() {
                analyticsWrapper.trackPocketAABannerSuccessorFailure("success")
              }

              override fun onFailure() {
                analyticsWrapper.trackPocketAABannerSuccessorFailure("failure")
                // Hides the banner on a failed load so an empty image area is not left on screen.
                binding?.bannerImage?.visibility = View.GONE
              }
            })
        }
      }
      playSound()
      binding?.closeButton?.setOnClickListener {
        getPressBackCallback().isEnabled = false
        // Passing false keeps walletRecentTransactionFragment on the stack and removes only the
        // screens above it.
        findNavController().popBackStack(R.id.walletRecentTransactionFragment, false)
      }
    }
  }

  override val layoutId: Int get() {
    return R.layout.wallet_fragment_wallet_pay_via_scan_success
  }

  override fun getPressBackCallback(): OnBackPressedCallback {
    return onBackPressedCallback
  }

  fun playSound() {
    mediaPlayer = MediaPlayer.create(activity, R.raw.success)
    mediaPlayer.setOnCompletionListener { it.release() }
    mediaPlayer.start()
  }

  fun populateData(paymentData: PaymentData) {
    binding?.run {
      transValue.text = paymentData.transactionID
      paymentDate.text =
        SimpleDateFormat("dd MMM yyyy").format(paymentData.date ?: Date())
      paidAmount.text = CoreUtils.valueInDecimalFormat(paymentData.amountPaid)
      merchantName.text = paymentData.merchantName
      // Unlike the paid amount, the balance is shown raw after the currency prefix, without
      // decimal formatting.
      remainingBalance.text = "MYR ${paymentData.currentBalance}"
      // Sends the formatted text read back from the view, not the raw amount.
      analyticsWrapper.trackPocketQrPaymentSuccessfulViewEcommerce(paidAmount.text.toString())
    }
  }

  /**
   * Enabled from creation, so back presses are intercepted as soon as the callback is handed out
   * by getPressBackCallback.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      this.isEnabled = false
      findNavController().popBackStack(R.id.walletRecentTransactionFragment, false)
    }
  }
}
