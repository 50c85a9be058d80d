package app.home.callbacks

import com.lannotix.core.mvvm.Resource
import com.lannotix.homepage.v3.util.HomePageUtils
import com.lannotix.payment.models.Balance
import com.lannotix.wallet.databinding.WalletFragmentRecentTransactionDetailsBinding

/**
 * One result callback per kind. Kind 2 observes the BriraZo balance of the recent-transaction
 * screen (target is its binding): a successful result puts the first account's currency and
 * formatted amount into the header, other states leave it as it is. Kind 0, the home page's
 * wallet-card flip (target is its AnalyticsWrapper), tracks nothing so far.
 */
class ResultHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val resource = value as Resource<*>
                if (resource.status != Resource.Status.SUCCESS) return
                val amount = ((resource.data as List<*>?)?.getOrNull(0) as Balance?)?.amount ?: return
                val binding = target as WalletFragmentRecentTransactionDetailsBinding
                binding.tvCurrencyName.text = amount.currency
                binding.tvCurrentBalanceNumber.text = HomePageUtils.formatBriraZoAmount(amount.amount) ?: amount.amount
            }
        }
    }
}
