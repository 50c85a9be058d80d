package com.lannotix.wallet.view

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.wallet.R

@Keep
data class WalletPayViaScanForm(var amountEntered: String? = null,
                                var currentBalance: String? = null) {

    fun getAmountErrorMessage(context: Context): String {
        var error = ""
        amountEntered?.apply {
            // A null amount gives an empty message and an empty amount gives a single space. For
            // example, amount 5 against balance 3 fails isAmountValid and gives the
            // not-enough-balance text, while 0.001 gives the zero-amount text.
            error = if (this.isEmpty()) {
                " "
            } else {
                when {
                    this.toDouble() < 0.01 ->
                        context.getRemoteString(R.string.wallet_transfer_text_err_amount_zero)
                    !isAmountValid() -> context.getRemoteString(R.string.wallet_pay_text_err_not_enough_balance)
                    isAmountValid() -> ""
                    else -> ""
                }
            }
        }
        return error
    }

    /**
     * True only when both strings are non-empty, the amount is at least 0.01 and the balance is at
     * least the amount; 10.00 against 10 passes.
     */
    fun isAmountValid() =
        currentBalance.orEmpty().isNotEmpty() && amountEntered.orEmpty().isNotEmpty() &&
                (amountEntered?.toDouble() ?: 0.0) >= 0.01 && (currentBalance?.toDouble() ?: 0.0) >= (amountEntered?.toDouble() ?: 0.0)

    fun shouldShowAmountEndIcon() = amountEntered.isSet()

}
