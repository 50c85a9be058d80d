/*
 * Starts linking or balance-fetch calls on viewModel.briraZoClient and attaches result handlers
 * chosen by index. Index 0 requests approved linking, and its outcome reaches
 * PaymentResultCallback cases 4 and 5. Any other index refreshes the balance. Both branches return
 * Unit, and results arrive only through the attached handlers.
 */
package wallet.payment.lambdas

import com.lannotix.core.mvvm.toLoading
import com.lannotix.wallet.PaymentViewModel
import wallet.balance.BalanceResultCallback

// BriraZo linking and balance actions; caseIndex selects the action.
internal class PaymentLinkingAction(
    private val viewModel: PaymentViewModel,
    private val caseIndex: Int,
) : Function0<Any> {
    
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                viewModel.briraZoClient.linkBriraZoApproved()
                    .onSuccess(PaymentResultCallback(viewModel, 4))
                    .onFailure(PaymentResultCallback(viewModel, 5))
                Unit
            }
            else -> {
                val personalEmail = viewModel.userProfile.personalEmail
                // Fetches the balance only when the linking flag is enabled for the profile's
                // personal email and the client reports a linked account. Otherwise nothing
                // happens.
                if (PaymentViewModel.isBriraZoLinkingFlagEnabled(personalEmail) && viewModel.briraZoClient.isBriraZoLinked()) {
                    // Show loading only once while a fetch is in progress
                    if (!viewModel.isFetchingBriraZoBalance) {
                        // Guards the loading state. PaymentResultCallback cases 6 and 7 reset the
                        // flag on failure. A second call during a fetch still sends another
                        // request but does not re-enter loading.
                        viewModel.isFetchingBriraZoBalance = true
                        viewModel.briraZoBalanceResource.toLoading()
                    }
                    // The enableBriraZoTNPL switch picks the plural fetch with handlers 4 and 6,
                    // or the single fetch with 5 and 7. Failure handlers 6 and 7 differ only in
                    // their log message.
                    if (PaymentViewModel.enableBriraZoTNPL) {
                        viewModel.briraZoClient.fetchBriraZoBalances()
                            .onSuccess(BalanceResultCallback(4))
                            .onFailure(PaymentResultCallback(viewModel, 6))
                    } else {
                        viewModel.briraZoClient.fetchBriraZoBalance()
                            .onSuccess(BalanceResultCallback(5))
                            .onFailure(PaymentResultCallback(viewModel, 7))
                    }
                }
                Unit
            }
        }
    }
}
