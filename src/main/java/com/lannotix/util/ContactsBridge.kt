/*
 * Converts app contacts and one-on-one chat channels into a single friend list and saves it to the
 * account cache.
 */
package com.lannotix.util

import com.lannotix.account.models.toSocialFriend
import com.lannotix.account.repository.AccountRepository
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.data.contacts.model.ContactsItem
import org.koin.java.KoinJavaComponent

/** Bridges the contacts feature's [ContactsFragment.Bridge] to the account cache. */
class ContactsBridge : ContactsFragment.Bridge {
    override suspend fun saveAppContactsAsFriends(
        appContacts: List<ContactsItem>,
        oneOnOneFriends: List<GroupChannel>
    ) {
        // App contacts come first and channel friends are appended after them. Duplicates between
        // the two lists are not removed.
        val friends = appContacts.map { it.toSocialFriend() }.toMutableList()
        friends.addAll(oneOnOneFriends.map { it.toSocialFriend() })
        // The repository is resolved from Koin on every call, so Koin must already be started.
        KoinJavaComponent.get<AccountRepository>(AccountRepository::class.java).saveFriendsToCache(friends)
    }
}
