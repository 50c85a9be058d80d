/*
 * Holds the state of a wallet transfer form and derives the button label, whether the button is
 * enabled, the amount error text and the end-icon visibility from the entered amount and the
 * current balance. An amount above the balance switches the label to a top-up text. In that case
 * the button stays enabled only while the "android_enable_pocket_top_up_version" flag is on.
 */
package com.lannotix.wallet.data

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.wallet.R

@Keep
data class WalletContactFormModel (
    var amount: String? = null,
    var remainingBalance: String? = null,
    val currentBalance: String? = null,
    val receiverWalletId: String? = null,
    val p2pData: PaymentData? = null
) {
    fun getButtonDisplayMessage(context: Context): String = if (isTransferAmountGreater() && CoreManager.isFlagEnabled("android_enable_pocket_top_up_version")) {
        context.getRemoteString(R.string.wallet_transfer_button_top_up_continue)
    } else {
        context.getRemoteString(R.string.wallet_transfer_button_transfer)
    }

    fun getEnabledButton(): Boolean {
        // With amount "50", balance "30" and the flag off this gives false. With the flag on it
        // gives true.
        return !amount.isNullOrEmpty() && (amount?.toDouble() ?: 0.0) > 0 && (!isTransferAmountGreater() || CoreManager.isFlagEnabled("android_enable_pocket_top_up_version"))
    }

    fun getTransferAmountErrorMessage(context: Context): String =
        amount?.let {
            when {
                // A null amount yields "", an empty one a single space, and an amount below 0.01
                // such as "0.005" the zero-amount message.
                amount?.isEmpty() == true -> " "
                it.toDouble() < 0.01 -> context.getRemoteString(R.string.wallet_transfer_text_err_amount_zero)
                else -> ""
            }
        }.orEmpty()

    fun isTransferAmountGreater(): Boolean =
        amount?.let { it.isNotEmpty() && currentBalance?.isNotEmpty() == true && it.toDouble() > currentBalance.toDouble() } == true

    fun shouldShowAmountEndIcon(): Boolean = amount.isSet()
}
