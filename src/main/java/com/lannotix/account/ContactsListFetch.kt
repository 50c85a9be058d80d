package com.lannotix.account

import com.lannotix.sso.account.models.SocialFriend

/**
 * Suspends on the repository call; failures propagate to the calling coroutine.
 */
internal suspend fun AccountViewModelV2.fetchContactsList(verifiedPhoneNumbers: List<SocialFriend>) =
    accountRepository.fetchLifeContacts(verifiedPhoneNumbers)
