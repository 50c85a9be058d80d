package com.lannotix.account

import com.lannotix.sso.account.models.Account

/**
 * Loads the life profile and stores it in [Account.lifeProfile] when one is returned;
 * otherwise the field is left unchanged.
 */
internal suspend fun AccountViewModelV2.loadLifeProfile(account: Account) {
    // Mutates the passed account in place rather than returning a copy.
    getProfileData()?.let { account.lifeProfile = it }
}
