/*
 * Describes one row of the top-up list: either a selectable method or a layout row (header, amount
 * buttons, message), told apart by the negative ids below. The companion factories build each
 * layout row with only the fields it needs. Most fields are var, so selection, chosen amount and
 * balances can change on an existing instance.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class TopUpMethod(
    val id: Int? = null,
    val name: String? = null,
    var selected: Boolean = false,
    var maximumBalance: String? = null,
    var currentBalance: String? = null,
    var btnInput: List<TopUpButtons>? = null,
    var amountSelected: String? = null
) {
    companion object {
        // Placeholder ids for the non-method rows of the top-up list
        const val TOP_UP_METHODS_TEXT_VIEW_ID = -1
        const val TOP_UP_AMOUNT_INPUT_TEXT_VIEW_ID = -2
        const val TOP_UP_AMOUNT_BUTTON_ID = -3
        const val TOP_UP_AMOUNT_TEXT_VIEW_ID = -4
        const val TOP_UP_HEADER_ID = -5
        const val TOP_UP_MESSAGE_ID = -6

        /**
         * The only factory that fills in the balances; the other layout rows leave them null.
         */
        fun getHeader(maximumBalance: String?, currentBalance: String?): TopUpMethod {
            return TopUpMethod(id = TOP_UP_HEADER_ID, maximumBalance = maximumBalance, currentBalance = currentBalance)
        }

        fun getTopUpAmountTextView(): TopUpMethod {
            return TopUpMethod(id = TOP_UP_AMOUNT_TEXT_VIEW_ID)
        }

        fun getInputAmountTextView(): TopUpMethod {
            return TopUpMethod(id = TOP_UP_AMOUNT_INPUT_TEXT_VIEW_ID)
        }

        fun getTopUpMethodsTextView(): TopUpMethod {
            return TopUpMethod(id = TOP_UP_METHODS_TEXT_VIEW_ID)
        }

        /**
         * Preset amounts, each pairing a position index 0 to 4 with an amount string; for example,
         * index 2 is "50".
         */
        fun getTopUpButtons(): TopUpMethod {
            val btnInput = listOf(
                TopUpButtons(0, "10"),
                TopUpButtons(1, "20"),
                TopUpButtons(2, "50"),
                TopUpButtons(3, "100"),
                TopUpButtons(4, "200")
            )

            return TopUpMethod(id = TOP_UP_AMOUNT_BUTTON_ID, btnInput = btnInput)
        }

        fun getTopUpMessageView(): TopUpMethod {
            return TopUpMethod(id = TOP_UP_MESSAGE_ID)
        }
    }
}
