package com.lannotix.wallet.data

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.wallet.R

@Keep
data class TopUpModel(
    val list: List<TopUpMethod>? = null,
    var amount: String? = null,
    val selectedTopUpMethod: TopUpMethod? = null,
    var topUpCompleted: Boolean? = null,
    val maximumBalance: String? = null,
    val currentBalance: String? = null,
    val lowestTopUpAmount: String? = null,
    val maximumTopUpAmount: String? = null
) {
    /**
     * A null or empty amount is never valid; with lowest "10" and amount "25", the result is true
     * unless a maximum below 25 is set.
     */
    fun isAmountValid(): Boolean {
        return if (isAmountGreaterThanMax() || isAmountLessserThanMin()) {
            false
        } else !(amount.isNullOrEmpty())
    }

    fun shouldShowAmountEndIcon(): Boolean {
        return amount.isSet()
    }

    private fun isAmountLessserThanMin(): Boolean {
        return lowestTopUpAmount != null && !amount.isNullOrEmpty() && amount!!.toDouble() < lowestTopUpAmount.toDouble()
    }

    fun isAmountGreaterThanMax(): Boolean {
        return maximumTopUpAmount != null && !amount.isNullOrEmpty() && amount!!.toDouble() > maximumTopUpAmount.toDouble()
    }

    fun getAmountErrorMessage(context: Context): String {

        var finalAmountErrorMessage = ""

        // Amount shouldn't be empty and less than minimum reload amount
        // Amount shouldn't be more than maximum spending amount

        if (amount != null) {
            // The minimum is checked before the maximum, so lowest "10" with amount "5" gives the
            // minimum message. A null or in-range amount gives "", and an empty amount gives a
            // single space.
            finalAmountErrorMessage = when {
                amount!!.isEmpty() -> " "

                isAmountLessserThanMin() -> context.getRemoteString(
                    R.string.wallet_top_up_text_err_min_reload_amount,
                    lowestTopUpAmount.orEmpty()
                )

                isAmountGreaterThanMax() -> context.getRemoteString(R.string.wallet_pay_text_max_spending_msg, maximumBalance.orEmpty())

                else -> ""
            }
        }

        return finalAmountErrorMessage
    }
}
