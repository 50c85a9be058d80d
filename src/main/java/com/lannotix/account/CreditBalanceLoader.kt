package com.lannotix.account

import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.CreditAccountBalanceResponse

/**
 * Populates [Account.creditBalance], falling back to an empty response when none is returned.
 */
internal suspend fun AccountViewModelV2.loadCreditBalance(account: Account) {
    // After this call, creditBalance is always non-null.
    account.creditBalance = getCreditAccountBalance() ?: CreditAccountBalanceResponse()
}
