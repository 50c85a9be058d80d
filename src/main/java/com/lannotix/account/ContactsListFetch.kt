/*
 * Delegates contact lookup for the given numbers to the view model's accountRepository.
 */
package com.lannotix.account

import com.lannotix.chat.model.Contacts

internal suspend fun AccountViewModelV2.fetchContactsList(verifiedPhoneNumbers: List<Contacts>) =
    accountRepository.fetchLifeContacts(verifiedPhoneNumbers)
