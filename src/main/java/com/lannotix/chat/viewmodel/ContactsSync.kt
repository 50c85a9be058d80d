package com.lannotix.chat.viewmodel

import com.lannotix.chat.getConversationMember
import com.lannotix.chat.model.Contacts
import com.lannotix.chat.model.ContactsRequest
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.data.contacts.model.ContactsItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Looks up which of the given contacts are app users and saves them as friends
 * together with the user's joined private conversations.
 * Sync process -
 * Fetch the matching app users with the getContacts api, in batches of 100
 * Fetch the joined private conversations that have another member with a nickname
 * Save the app users that have an id through the ContactsFragment bridge
 */
suspend fun CoroutineScope.syncContacts(
    contacts: ArrayList<ContactsItem>,
    model: ContactsViewModel
) {
    // Cancellation is rethrown; a failure in any batch discards every batch: the list becomes
    // empty, but conversations are still fetched and saved.
    val list = try {
        // Each request carries at most 100 contacts; 250 contacts become three concurrent calls of
        // 100, 100 and 50.
        contacts.chunked(100).map { batch ->
            async {
                model.chatLifeRepository.getContacts(ContactsRequest(batch.map { Contacts(it.name.orEmpty(), it.phone.orEmpty()) }))
            }
        }.awaitAll().flatten()
    } catch (err: CancellationException) {
        throw err
    } catch (err: Throwable) {
        CrashlyticsHolder.logException("chat getContacts err= $err")
        emptyList()
    }

    val query = GetGroupChannelDto(
        "conversation",
        model.conversationController.getCurrentUserSsoID(),
        "latest_last_message",
        true,
        true,
        "all",
        99
    )

    val conversations =
        model.conversationController.getAllPrivateChannels(query).filter {
            // Keeps joined conversations with more than one member whose getConversationMember
            // nickname is non-empty; null members count as zero.
            it.isJoined() && (it.members?.count()
                ?: 0) > 1 && (it.getConversationMember()?.nickname?.isNotEmpty() == true)
        }
    // Nothing is saved when no bridge is set.
    ContactsFragment.bridge?.saveAppContactsAsFriends(list.filter { it.id != null },
        conversations)
}
