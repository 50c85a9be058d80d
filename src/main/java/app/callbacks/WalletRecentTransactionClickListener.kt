/*
 * Turns a click into one of seven behaviours, chosen by the action code fixed at construction; the
 * clicked view is ignored. Every branch works through the owning fragment's binding, analytics
 * wrapper, view models or scanner launcher.
 */
package app.callbacks

import android.view.View
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.hide
import com.lannotix.wallet.fragment.WalletRecentTransactionFragment

/**
 * This class handles the click events for various views as per mapping.
* @see WalletRecentTransactionFragment
 */
class WalletRecentTransactionClickListener(
    private val fragment: WalletRecentTransactionFragment,
    private val action: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> fragment.binding?.stubSomethingWentWrong?.binding?.root?.hide()
            1 -> { // SCAN_TO_PAY_TRACKER
                fragment.analyticsWrapper.trackPocketHomeQrInitiated()
                fragment.scannerLauncher?.launch(null)
            }
            2 -> { //TOP_UP_TRACKER
                fragment.analyticsWrapper.trackPocketHomeTopupInitiated()
            }
            3 -> { //TRANSFER_TRACKER
                fragment.analyticsWrapper.trackPocketTransferWidgetClicked()
                // Only an explicit false shows the dialog; an empty live data value or any null
                // along the chain makes the comparison false.
                if (fragment.walletViewModel.walletLiveData.value?.data?.userData?.isVerified == false) {
                    fragment.showKycDialog()
                }
            }
            4 -> {
                fragment.analyticsWrapper.trackPocketReceiveWidgetClicked()
            }

            5 -> {
                // A detached fragment has no context, so the return leaves onClick without opening
                // anything; a null bridge also skips the call.
                CoreWebViewFragment.webViewModulesBridge?.handleDeeplink(
                    fragment.context ?: return,
                    fragment.paymentViewModel.briraZoTopUpUrl,
                    ""
                )
            }

            else -> {
                // Every action outside 0 to 5 lands here and opens the transfer URL.
                CoreWebViewFragment.webViewModulesBridge?.handleDeeplink(
                    fragment.context ?: return,
                    fragment.paymentViewModel.briraZoTransferUrl,
                    ""
                )
            }
        }

    }
}
