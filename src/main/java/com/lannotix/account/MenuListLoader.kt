package com.lannotix.account

import com.lannotix.sso.account.models.Account

/**
 * Populates [Account.menu] when a menu list is returned.
 */
internal suspend fun AccountViewModelV2.loadMenuList(account: Account) {
    // A null result keeps any menu already set on the account.
    fetchMenuList()?.let { account.menu = it }
}
