/*
 * Pairs a credit account's balance response with its transaction response so both travel as one
 * object; Moshi handles it through a generated adapter, and @Keep stops shrinking from removing or
 * renaming it.
 */
package com.lannotix.account.creditAccount.model

import androidx.annotation.Keep
import com.lannotix.ui.menu.creditAccount.model.CreditAccountTransactionsModel
import com.lannotix.ui.menu.creditAccount.model.CreditBalanceResponseModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreditAccountResponseModule(
    var creditAccountBalanceModel: CreditBalanceResponseModel,
    var creditTransactionModel: CreditAccountTransactionsModel
)
